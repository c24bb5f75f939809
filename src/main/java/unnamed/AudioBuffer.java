package unnamed;

import com.valsavia.baselibrary.bean.AppUserTagBean;
import com.valsavia.baselibrary.bean.UserTagListBean;

import java.util.List;

/**
 * The saved filter of the home musician list (stored as JSON under "HOME_SINGER_ABILITY" plus
 * the user id): which tab was applied, "1" ability tags or "2" user tags, and the tags of each
 * tab with their isSelect flags. Not audio data, despite the name.
 */
public class AudioBuffer {
    public String type = "1";
    /**
     * Ability tags; entries with isStar are the starred user tags shown on the same panel.
     */
    public List<UserTagListBean> abilityTags;
    public List<AppUserTagBean> userTags;

    public void setAbilityTags(List<UserTagListBean> abilityTags) {
        this.abilityTags = abilityTags;
    }

    public void setUserTags(List<AppUserTagBean> userTags) {
        this.userTags = userTags;
    }
}
