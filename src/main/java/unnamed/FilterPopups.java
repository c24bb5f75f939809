/*
 * Builds and wires three dimmed, full-width drop-down filter popups on an EasyPopup: a brand sort
 * picker, a song filter, and a singer filter. Each one restores the user's earlier choices from
 * values saved under string keys through UserInfoManager. The show methods inflate a layout, look
 * up its views, preselect tabs from the stored values, put three-column grid adapters over the
 * caller's tag lists, and attach listeners that delegate to the static helpers below. Those
 * helpers change selection flags on the shared bean lists in place, refresh the adapter and keep
 * the "select all" checkbox in step. The confirm helpers write the choices back under the same
 * keys, report them through FilterCallback and dismiss the popup.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valsavia.baselibrary.bean.ActivityHasTags;
import com.valsavia.baselibrary.bean.AppUserTagBean;
import com.valsavia.baselibrary.bean.IdentifierBeanResp;
import com.valsavia.baselibrary.bean.IdentifierLangSp;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.baselibrary.bean.UserTagListBean;
import com.valsavia.hising.model.entity.HomeSelectBean;
import com.valsavia.hising.model.entity.HomeSingerSelectBean;
import com.valsavia.hising.model.entity.IdentifierBeanSp;
import com.valsavia.hising.model.entity.SingTag;
import com.valsavia.hising.model.resp.TagListDataResp;
import com.valsavia.hising.model.resp.TagListResp;
import com.valsavia.hising.ui.adapter.SelectAbilityAdapter;
import com.valsavia.hising.ui.adapter.SelectLangAdapter;
import com.valsavia.hising.ui.adapter.SelectSexAdapter;
import com.valsavia.hising.ui.adapter.SelectStyleAdapter;
import com.valsavia.hising.ui.adapter.SelectUserAdapter;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Has only static methods and no fields. All shared state lives in the views and bean lists passed
 * in and captured by the listener lambdas, so the same list objects are read by the adapters and
 * changed by the helpers.
 */
public class FilterPopups {

    /**
     * Shows the ability grid and hides the user grid. If the user tab was active before the
     * switch, each user tag's selection is copied onto the starred ability tag with the same id,
     * so choices made on the user panel carry over. Non-starred ability tags keep their own flags.
     * The inner break stops at the first starred match, so with duplicate ids only the first one
     * is updated. The tab flags are flipped only at the end, because the isSelected check must
     * still see the previous tab.
     */
    public static void switchToAbilityPanel(ConstraintLayout layoutAbilitySkill, RecyclerView recyclerViewSortAbility, ConstraintLayout layoutUserSkill, RecyclerView recyclerViewSortUser,  TextView textViewTagUser, List<AppUserTagBean> user_tags, List<UserTagListBean> abilityTags, ImageView itemCheckBox, SelectAbilityAdapter selectAbilityAdapter, TextView textViewTagAbility, View view) {
        layoutAbilitySkill.setVisibility(View.VISIBLE);
        recyclerViewSortAbility.setVisibility(View.VISIBLE);
        layoutUserSkill.setVisibility(View.GONE);
        recyclerViewSortUser.setVisibility(View.GONE);
        if (textViewTagUser.isSelected()) {
            for (AppUserTagBean bean : user_tags) {
                for (UserTagListBean tagBean : abilityTags) {
                    if (bean.id == tagBean.id && tagBean.isStar) {
                        tagBean.isSelect = bean.isSelect;
                        break;
                    }
                }
            }
            // Recomputed after the copy, because copied flags can make every ability tag selected,
            // or leave at least one unselected.
            updateAbilitySelectAll(itemCheckBox, abilityTags);
            selectAbilityAdapter.notifyDataSetChanged();
        }
        // The confirm step reads this tab flag to decide whether ability or user tags are saved,
        // so it must match the visible panel.
        textViewTagAbility.setSelected(true);
        textViewTagUser.setSelected(false);
    }

    /**
     * Acts as the singer popup's reset. It selects the "all" sort tab, marks every ability tag
     * selected, checks select-all, switches to the ability tab and shows its panel. The user panel
     * is hidden by the caller's reset lambda, and user tag flags are left untouched.
     */
    public static void selectAllAbilityTabs(TextView textViewAll, TextView textViewLatest, TextView textViewStars, List<UserTagListBean> abilityTags, SelectAbilityAdapter selectAbilityAdapter, ImageView itemCheckBox, TextView textViewTagAbility, TextView textViewTagUser, ConstraintLayout layoutAbilitySkill, RecyclerView recyclerViewSortAbility, View view) {
        textViewAll.setSelected(true);
        textViewLatest.setSelected(false);
        textViewStars.setSelected(false);
        for (UserTagListBean bean : abilityTags) {
            bean.isSelect = true;
        }
        selectAbilityAdapter.notifyDataSetChanged();
        itemCheckBox.setSelected(true);
        textViewTagAbility.setSelected(true);
        textViewTagUser.setSelected(false);
        layoutAbilitySkill.setVisibility(View.VISIBLE);
        recyclerViewSortAbility.setVisibility(View.VISIBLE);
    }

    /**
     * Makes the middle, latest-sort tab the only selected one of the three. Nothing is stored
     * until confirm, which reads these flags.
     */
    public static void selectAbilityTabTwo(TextView textViewAll, TextView textViewLatest, TextView textViewStars, View view) {
        textViewAll.setSelected(false);
        textViewLatest.setSelected(true);
        textViewStars.setSelected(false);
    }

    /**
     * The position picks the mode. 1 saves only the sort choice under HOME_TA_SORT. 0 builds a
     * HomeSelectBean from the style, sex, language, listened and sort choices. Any other value
     * just dismisses. In mode 0, if no style is selected, a toast is shown and the method returns
     * before dismiss, so the popup stays open for the user to correct it.
     */
    public static void confirmSingFilter(int position, TextView sortLatest, Activity activity, FilterCallback callback, List<SingTag> singTags, UserInfoData userInfo, TextView listenedCheckBox, List<IdentifierBeanResp> selectSex, List<IdentifierBeanResp> selectLang, ImageView allStylesCheck, EasyPopup easyPopup, View view) {
        // These collect the selected names, each followed by a space, and are trimmed before use.
        // For example, selected styles "Pop" and "Rock" build "Pop Rock ", which becomes "Pop
        // Rock".
        String style = "";
        String sex = "";
        String lang = "";
        if (position == 1) {
            if (sortLatest.isSelected()) {
                UserInfoManager.putString(activity, "HOME_TA_SORT", "latest");
                callback.onSortSelected("latest");
            } else {
                UserInfoManager.putString(activity, "HOME_TA_SORT", "");
                callback.onSortSelected("");
            }
        } else if (position==0){
            HomeSelectBean homeSelectBean = new HomeSelectBean();
            List<SingTag> styleList = new ArrayList<>();
            List<ActivityHasTags> filterList = new ArrayList<>();
            // Each selected style goes into styleList for the result bean. It also becomes an
            // ActivityHasTags holding only its id, and that list replaces the user's tags saved
            // through saveUserInfo.
            for (SingTag bean: singTags) {
                if (bean.selected){
                    styleList.add(bean);
                    style = style+bean.tag+" ";
                    ActivityHasTags tags = new ActivityHasTags();
                    tags.tag_id = bean.id;
                    filterList.add(tags);
                }
            }
            if (styleList.isEmpty()){
                ToastUtils.getInstance().show("至少选择一个歌曲风格！");
                return;
            } else {
                //保存风格标签
                userInfo.setTags(filterList);
                UserInfoManager.saveUserInfo(userInfo);
            }
            // The caller passes the unlistened tab here, so the stored HOME_SELECT_UNLISTENED flag
            // is true exactly when that tab is selected; showSingFilterPopup reads it back with a
            // default of false.
            if (listenedCheckBox.isSelected()){
                UserInfoManager.putBoolean(activity, "HOME_SELECT_UNLISTENED", true);
                homeSelectBean.selectListened = true;
            } else {
                UserInfoManager.putBoolean(activity, "HOME_SELECT_UNLISTENED", false);
                homeSelectBean.selectListened = false;
            }
            // The sort label text goes to the result bean for display, while sortValue and the
            // stored HOME_SING_SORT hold "latest" or "". The open code tests for "latest" to pick
            // the tab.
            if (sortLatest.isSelected()){
                homeSelectBean.sortStr = "最新排序";
                homeSelectBean.sortValue = "latest";
                UserInfoManager.putString(activity, "HOME_SING_SORT", "latest");
            } else {
                homeSelectBean.sortStr = "默认排序";
                homeSelectBean.sortValue = "";
                UserInfoManager.putString(activity, "HOME_SING_SORT", "");
            }
            // Copies the list structure only. The copies hold the same bean objects as the
            // caller's lists, so itemSelect flags are shared. They are wrapped and stored under
            // HOME_SELECT_SEX and HOME_SELECT_LANG, where the open code looks for beans whose
            // itemSelect is true.
            List<IdentifierBeanResp> selectList = new ArrayList<>();
            for (IdentifierBeanResp bean: selectSex){
                selectList.add(bean);
            }
            IdentifierBeanSp sp = new IdentifierBeanSp();
            sp.selectSex = selectList;
            UserInfoManager.putObject("HOME_SELECT_SEX", sp);
            homeSelectBean.setSelectSex(selectList);
            List<IdentifierBeanResp> list = new ArrayList<>();
            for (IdentifierBeanResp bean: selectLang){
                list.add(bean);
            }
            IdentifierLangSp sp1 = new IdentifierLangSp();
            sp1.selectLang = list;
            UserInfoManager.putObject("HOME_SELECT_LANG", sp1);
            homeSelectBean.setSelectLang(list);
            // The style label falls back to the "all styles" text when select-all is checked, or
            // when the gathered names trim to nothing. Otherwise it is the space-joined list of
            // selected style names.
            if (allStylesCheck.isSelected()){
                homeSelectBean.styleStr = "所有风格";
            } else {
                if (TextUtils.isEmpty(style.trim())){
                    homeSelectBean.styleStr = "所有风格";
                } else {
                    homeSelectBean.styleStr = style.trim();
                }
            }

            // isAllSex stays true only if every bean is selected; the language check below works
            // the same way. For example, with three sexes and two selected, sexStr is those two
            // names; with all three selected, or an empty list, it is the "all" text.
            boolean isAllSex = true;
            for (IdentifierBeanResp bean : selectSex){
                if (bean.itemSelect){
                    sex=sex+bean.name+" ";
                } else {
                    isAllSex = false;
                }
            }
            boolean isAllLang = true;
            for (IdentifierBeanResp bean : selectLang){
                if (bean.itemSelect){
                    lang=lang+bean.name+" ";
                } else {
                    isAllLang = false;
                }
            }
            if (!isAllSex){
                homeSelectBean.sexStr = sex.trim();
            } else {
                homeSelectBean.sexStr = "所有性别";
            }
            if (!isAllLang){
                homeSelectBean.langStr = lang.trim();
            } else {
                homeSelectBean.langStr = "所有语言";
            }

            // Replaces the copies set earlier with the caller's own lists. Both hold the same
            // beans, so the flags the callback sees are the same.
            homeSelectBean.setSelectSex(selectSex);
            homeSelectBean.setSelectLang(selectLang);
            homeSelectBean.setSelectTagList(styleList);
            callback.onSingFilterSelected(homeSelectBean);
        }
        // Reached in mode 1, in unknown modes, and after a successful mode 0. Only the empty-style
        // case above skips it.
        easyPopup.dismiss();
    }

    /**
     * Closes the brand popup without saving. The dismiss listener set in showBrandSortPopup then
     * calls onDismiss.
     */
    public static void dismissBrandSortPopup(EasyPopup easyPopup, View view) {
        easyPopup.dismiss();
    }

    /**
     * Closes the song filter without saving anything. The shared bean flags keep whatever the user
     * toggled, because they were changed in place.
     */
    public static void dismissSingFilterPopup(EasyPopup easyPopup, View view) {
        easyPopup.dismiss();
    }

    /**
     * Sort keys are per user: id 42 gives key "HOME_SINGER_SORT42". Latest wins if both latest and
     * activation are selected, and neither gives "". The caller passes the stars tab as
     * sortActivation. Type "1" stores the ability tags in the buffer and type "2" the user tags.
     * The other list in the buffer keeps its earlier contents, and the buffer is stored under a
     * per-user key. The result bean always carries abilityTags, whatever the type.
     */
    public static void confirmSingerFilter(TextView sortLatest, Activity activity, UserInfoData userInfoData, TextView sortActivation, TextView textViewTagAbility, AudioBuffer audioBuffer, List<UserTagListBean> abilityTags, List<AppUserTagBean> user_tags, FilterCallback callback, EasyPopup easyPopup, View view) {
        HomeSingerSelectBean homeSelectBean = new HomeSingerSelectBean();
        if (sortLatest.isSelected()) {
            UserInfoManager.putString(activity, "HOME_SINGER_SORT" + userInfoData.id, "latest");
            homeSelectBean.sortStr = "latest";
        } else if (sortActivation.isSelected()) {
            UserInfoManager.putString(activity, "HOME_SINGER_SORT" + userInfoData.id, "activation");
            homeSelectBean.sortStr = "activation";
        } else {
            UserInfoManager.putString(activity, "HOME_SINGER_SORT" + userInfoData.id, "");
            homeSelectBean.sortStr = "";
        }
        // The selected tab, not the panel visibility, decides the type. showSingerFilterPopup uses
        // the stored type "1" to reopen on the ability tab.
        if (textViewTagAbility.isSelected()) {
            //1技能 2用户
            audioBuffer.setAbilityTags(abilityTags);
            audioBuffer.type = "1";
            homeSelectBean.type = "1";
        } else {
            audioBuffer.type = "2";
            homeSelectBean.type = "2";
            audioBuffer.setUserTags(user_tags);
        }
        //保存筛选
        UserInfoManager.putObject("HOME_SINGER_ABILITY" + userInfoData.id, audioBuffer);
        homeSelectBean.setAbilityList(abilityTags);
        callback.onSingerFilterSelected(homeSelectBean);
        easyPopup.dismiss();
    }

    /**
     * Flips one ability tag at the clicked adapter position, which must be a valid index into the
     * list. It then recomputes select-all and redraws the whole grid, because the checkbox can
     * change with any single toggle.
     */
    public static void toggleAbilityItem(List<UserTagListBean> abilitiesList, ImageView itemCheckBox, SelectAbilityAdapter selectAbilityAdapter, BaseQuickAdapter adapter, View view, int position) {
        abilitiesList.get(position).isSelect = !abilitiesList.get(position).isSelect;
        updateAbilitySelectAll(itemCheckBox, abilitiesList);
        selectAbilityAdapter.notifyDataSetChanged();
    }

    /**
     * Hides the ability panel. The user panel is shown only if there are user tags; otherwise both
     * panels stay hidden, but the tab still switches. If the ability tab was active, each starred
     * ability tag's selection is copied onto the user tag with the same id, mirroring
     * switchToAbilityPanel. The caller passes the user panel's checkbox as itemCheckBox.
     */
    public static void switchToUserPanel(ConstraintLayout layoutAbilitySkill, RecyclerView recyclerViewSortAbility, List<AppUserTagBean> user_tags, ConstraintLayout layoutUserSkill, RecyclerView recyclerViewSortUser, TextView textViewTagAbility, List<UserTagListBean> abilityTags, ImageView itemCheckBox, SelectUserAdapter selectUserAdapter, TextView textViewTagUser, View view) {
        layoutAbilitySkill.setVisibility(View.GONE);
        recyclerViewSortAbility.setVisibility(View.GONE);
        if (user_tags != null && user_tags.size() > 0) {
            layoutUserSkill.setVisibility(View.VISIBLE);
            recyclerViewSortUser.setVisibility(View.VISIBLE);
            if (textViewTagAbility.isSelected()) {
                for (UserTagListBean bean : abilityTags) {
                    for (AppUserTagBean tagBean : user_tags) {
                        if (bean.isStar && bean.id == tagBean.id) {
                            tagBean.isSelect = bean.isSelect;
                            break;
                        }
                    }
                }
                updateUserSelectAll(itemCheckBox, user_tags);
                selectUserAdapter.notifyDataSetChanged();
            }
        }
        textViewTagAbility.setSelected(false);
        textViewTagUser.setSelected(true);
    }

    /**
     * The checkbox state decides the direction. Checked means clear every style and uncheck;
     * unchecked means select every style and check. This keeps the checkbox true only when all
     * styles are selected.
     */
    public static void toggleAllSingTags(ImageView allStylesCheck, List<SingTag> styleList, SelectStyleAdapter styleAdapter, View view) {
        List<SingTag> list = styleList;
        SelectStyleAdapter selectStyleAdapter = styleAdapter;
        if (allStylesCheck.isSelected()) {
            allStylesCheck.setSelected(false);
            for (SingTag bean : list) {
                bean.selected = false;
            }
            selectStyleAdapter.notifyDataSetChanged();
        } else {
            allStylesCheck.setSelected(true);
            for (SingTag bean : list) {
                bean.selected = true;
            }
            selectStyleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same all-or-nothing toggle as for styles, applied to the ability grid: the current checkbox
     * state decides whether every tag is cleared or set.
     */
    public static void toggleAllAbilityItems(ImageView itemCheckBox, List<UserTagListBean> abilitiesList, SelectAbilityAdapter selectAbilityAdapter, View view) {
        if (itemCheckBox.isSelected()) {
            itemCheckBox.setSelected(false);
            for (UserTagListBean bean : abilitiesList) {
                bean.isSelect = false;
            }
            selectAbilityAdapter.notifyDataSetChanged();
        } else {
            itemCheckBox.setSelected(true);
            for (UserTagListBean bean : abilitiesList) {
                bean.isSelect = true;
            }
            selectAbilityAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The latest tab maps to the value "comfirm_time", spelled exactly as showBrandSortPopup
     * compares it; otherwise the value is "". The value is stored under HOME_BRAND_SORT and passed
     * to onSortSelected before dismissing.
     */
    public static void confirmBrandSort(TextView sortLatest, Activity activity, FilterCallback callback, EasyPopup easyPopup, View view) {
        if (sortLatest.isSelected()) {
            UserInfoManager.putString(activity, "HOME_BRAND_SORT", "comfirm_time");
            callback.onSortSelected("comfirm_time");
        } else {
            UserInfoManager.putString(activity, "HOME_BRAND_SORT", "");
            callback.onSortSelected("");
        }
        easyPopup.dismiss();
    }

    /**
     * Restores the default choices on screen only: all-listened, default sort, and every style,
     * sex and language selected. Nothing is stored until confirm. Styles are touched only when
     * select-all is unchecked, because the toggle helpers keep that checkbox checked only when
     * every style is already selected.
     */
    public static void resetSingFilters(TextView textViewUnlistened, TextView textViewAllListened, TextView textViewSortDefault, TextView textViewSortLatest, ImageView allStylesCheck, List<SingTag> styleList, SelectStyleAdapter styleAdapter, List<IdentifierBeanResp> selectSex, SelectSexAdapter selectSexAdapter, List<IdentifierBeanResp> selectLang, SelectLangAdapter selectLangAdapter, View v) {
        textViewUnlistened.setSelected(false);
        textViewAllListened.setSelected(true);
        textViewSortDefault.setSelected(true);
        textViewSortLatest.setSelected(false);
        if (!allStylesCheck.isSelected()) {
            allStylesCheck.setSelected(true);
            for (SingTag bean : styleList) {
                bean.selected = true;
            }
            styleAdapter.notifyDataSetChanged();
        }
        for (int i = 0; i < selectSex.size(); i++) {
            selectSex.get(i).itemSelect = true;
        }
        selectSexAdapter.notifyDataSetChanged();
        for (int i = 0; i < selectLang.size(); i++) {
            selectLang.get(i).itemSelect = true;
        }
        selectLangAdapter.notifyDataSetChanged();
    }

    /**
     * Selects the all-listened tab and clears the unlistened one. Confirm treats the unlistened
     * tab as the listened filter flag.
     */
    public static void selectSecondSingSortTab(TextView textViewUnlistened, TextView textViewAllListened, View view) {
        textViewUnlistened.setSelected(false);
        textViewAllListened.setSelected(true);
    }

    /**
     * Selects the unlistened tab, which makes confirm store HOME_SELECT_UNLISTENED as true.
     */
    public static void selectSingSortDefaultTab(TextView textViewUnlistened, TextView textViewAllListened, View view) {
        textViewUnlistened.setSelected(true);
        textViewAllListened.setSelected(false);
    }

    /**
     * Bound to the sort view shown only in mode 1. A click there selects the default tab and
     * clears latest.
     */
    public static void selectLatestTaSortTab(TextView textViewSortAll, TextView sortLatest, View view) {
        textViewSortAll.setSelected(true);
        sortLatest.setSelected(false);
    }

    /**
     * All-or-nothing toggle for the user grid: checked clears every user tag, unchecked selects
     * every one, and the checkbox flips with them.
     */
    public static void toggleAllUserItems(ImageView itemCheckBox, List<AppUserTagBean> user_tags, SelectUserAdapter selectUserAdapter, View view) {
        if (itemCheckBox.isSelected()) {
            itemCheckBox.setSelected(false);
            for (AppUserTagBean userTagBean : user_tags) {
                userTagBean.isSelect = false;
            }
            selectUserAdapter.notifyDataSetChanged();
        } else {
            itemCheckBox.setSelected(true);
            for (AppUserTagBean userTagBean : user_tags) {
                userTagBean.isSelect = true;
            }
            selectUserAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the singer filter. It restores the sort tab and tag selections from per-user stored
     * values, picks the ability or user panel from the saved type, and wires every control to the
     * helpers. Visibility of the user panel is reset to gone before the saved type is applied, so
     * only one panel shows. The abilityTags and user_tags lists are changed in place and shared
     * with the adapters and the confirm step.
     */
    public static void showSingerFilterPopup(Activity activity, ViewGroup containerView, View anchorView, List<UserTagListBean> abilityTags, List<AppUserTagBean> user_tags, FilterCallback callback) {
        callback.onPopupOpening();
        WindowManager wm = activity.getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        // The popup is as wide as the display and half its height, with a 0.3 black dim drawn over
        // containerView rather than over the whole window.
        final EasyPopup easyPopup = EasyPopup.create().setContentView(activity, 2131493460).setFocusAndOutsideEnable(true).setBackgroundDimEnable(true).setWidth(width).setDimValue(0.3f).setDimColor(Color.BLACK).setDimView(containerView);
        easyPopup.setHeight(height / 2).apply();
        easyPopup.showAtAnchorView(anchorView, 2, 0, 0, 0);
        easyPopup.showAsDropDown(anchorView);
        RecyclerView recyclerViewSortAbility = (RecyclerView) easyPopup.findViewById(2131297584);
        View layoutAbilitySkillTitle = (LinearLayout) easyPopup.findViewById(2131297167);
        ImageView itemCheckBox = (ImageView) easyPopup.findViewById(2131296962);
        TextView textViewSortAll = (TextView) easyPopup.findViewById(2131297943);
        TextView sortLatest = (TextView) easyPopup.findViewById(2131298043);
        TextView textViewStars = (TextView) easyPopup.findViewById(2131297857);
        View reset = (TextView) easyPopup.findViewById(2131298110);
        View confirm = (TextView) easyPopup.findViewById(2131297916);
        View close = (TextView) easyPopup.findViewById(2131297898);
        ConstraintLayout layoutAbilityTag = (ConstraintLayout) easyPopup.findViewById(2131296490);
        TextView textViewTagAbility = (TextView) easyPopup.findViewById(2131298205);
        TextView textViewTagUser = (TextView) easyPopup.findViewById(2131298204);
        ConstraintLayout layoutUserSkill = (ConstraintLayout) easyPopup.findViewById(2131296549);
        layoutUserSkill.setVisibility(View.GONE);
        View layoutUserSkillTitle = (LinearLayout) easyPopup.findViewById(2131297165);
        ImageView userCheckBox = (ImageView) easyPopup.findViewById(2131296960);
        RecyclerView recyclerViewSortUser = (RecyclerView) easyPopup.findViewById(2131297595);
        recyclerViewSortUser.setVisibility(View.GONE);
        easyPopup.setOnDismissListener(() -> invokeSingerDismiss(callback));
        // The user id is appended to both the sort key and the saved buffer key, so each signed-in
        // user gets separate stored choices.
        UserInfoData userInfo = UserInfoManager.getUserInfo();
        String sort = UserInfoManager.getString(activity, "HOME_SINGER_SORT" + userInfo.id);
        // The two checks give three outcomes. "latest" selects the latest tab, "activation"
        // selects the stars tab, and anything else, including empty, selects the "all" tab. For
        // example, "activation" fails the outer equals, then passes the inner one.
        if (TextUtils.isEmpty(sort) || !sort.equals("latest")) {
            if (TextUtils.isEmpty(sort) || !sort.equals("activation")) {
                textViewSortAll.setSelected(true);
                sortLatest.setSelected(false);
                textViewStars.setSelected(false);
            } else {
                textViewSortAll.setSelected(false);
                sortLatest.setSelected(false);
                textViewStars.setSelected(true);
            }
        } else {
            textViewSortAll.setSelected(false);
            sortLatest.setSelected(true);
            textViewStars.setSelected(false);
        }
        // With no saved buffer, a new one is used. The null-list branches below then select every
        // ability and user tag.
        AudioBuffer audioBufferData = UserInfoManager.getObject("HOME_SINGER_ABILITY" + userInfo.id, AudioBuffer.class);
        if (audioBufferData == null) {
            audioBufferData = new AudioBuffer();
        }
        if (audioBufferData.abilityTags != null) {
            // A saved list with nothing selected is first turned into all selected, so restoring
            // never leaves a grid empty. Ability tags match only on the same id and the same
            // isStar. There is no break, so every matching current entry is updated. Current tags
            // missing from the saved list keep their existing flag.
            selectAllUserTagsIfNoneSelected(audioBufferData.abilityTags);
            for (UserTagListBean userFilterbean : audioBufferData.abilityTags) {
                for (UserTagListBean listBean : abilityTags) {
                    if (listBean.id == userFilterbean.id && userFilterbean.isStar == listBean.isStar) {
                        listBean.isSelect = userFilterbean.isSelect;
                    }
                }
            }
        } else {
            for (UserTagListBean bean : abilityTags) {
                bean.isSelect = true;
            }
        }
        if (audioBufferData.userTags != null) {
            // User tags match on id alone. As with ability tags, the saved flag replaces the
            // current one only for ids present in the saved list.
            selectAllAppUserTagsIfNoneSelected(audioBufferData.userTags);
            for (AppUserTagBean savedTag : audioBufferData.userTags) {
                for (AppUserTagBean tagBean : user_tags) {
                    if (tagBean.id == savedTag.id) {
                        tagBean.isSelect = savedTag.isSelect;
                    }
                }
            }
        } else {
            for (AppUserTagBean bean : user_tags) {
                bean.isSelect = true;
            }
        }
        // Type "1" leaves the ability panel visible, as laid out. Any other type switches to the
        // user tab, and the user panel appears only when user tags exist.
        if (audioBufferData.type.equals("1")) {
            textViewTagAbility.setSelected(true);
            textViewTagUser.setSelected(false);
        } else {
            textViewTagAbility.setSelected(false);
            textViewTagUser.setSelected(true);
            layoutAbilityTag.setVisibility(View.GONE);
            recyclerViewSortAbility.setVisibility(View.GONE);
            if (user_tags != null && user_tags.size() > 0) {
                layoutUserSkill.setVisibility(View.VISIBLE);
                recyclerViewSortUser.setVisibility(View.VISIBLE);
            }
        }
        // Both grids use three columns over the caller's lists. The click helpers change the same
        // bean objects and then notify the adapters, which is how the grids redraw.
        SelectUserAdapter selectUserAdapter = new SelectUserAdapter(2131493215, user_tags);
        recyclerViewSortUser.setLayoutManager(new GridLayoutManager(activity, 3));
        recyclerViewSortUser.setAdapter(selectUserAdapter);
        selectUserAdapter.setOnItemClickListener((baseAdapter, itemView, pos) -> toggleUserTagItem(user_tags, userCheckBox, selectUserAdapter, baseAdapter, itemView, pos));
        // Set after the restore above, so the checkbox reflects the restored flags rather than the
        // layout default.
        updateUserSelectAll(userCheckBox, user_tags);
        SelectAbilityAdapter selectAbilityAdapter = new SelectAbilityAdapter(2131493215, abilityTags);
        recyclerViewSortAbility.setLayoutManager(new GridLayoutManager(activity, 3));
        recyclerViewSortAbility.setAdapter(selectAbilityAdapter);
        // The buffer is captured by the confirm lambda. Confirm writes the chosen tags into this
        // same instance before storing it.
        final AudioBuffer audioBuffer = audioBufferData;
        View.OnClickListener abilityClickListener = v -> onAbilityTabClick(layoutAbilityTag, recyclerViewSortAbility, layoutUserSkill, recyclerViewSortUser, textViewTagUser, user_tags, abilityTags, itemCheckBox, selectAbilityAdapter, textViewTagAbility, v);
        textViewTagAbility.setOnClickListener(abilityClickListener);
        textViewTagUser.setOnClickListener(v -> switchToUserPanel(layoutAbilityTag, recyclerViewSortAbility, user_tags, layoutUserSkill, recyclerViewSortUser, textViewTagAbility, abilityTags, userCheckBox, selectUserAdapter, textViewTagUser, v));
        // Reset switches back to the ability tab with every ability tag selected and the "all"
        // sort tab. It also hides the user panel, which selectAllAbilityTabs does not touch.
        reset.setOnClickListener(v -> {
            selectAllAbilityTabs(textViewSortAll, sortLatest, textViewStars, abilityTags, selectAbilityAdapter, itemCheckBox, textViewTagAbility, textViewTagUser, layoutAbilityTag, recyclerViewSortAbility, v);
            layoutUserSkill.setVisibility(View.GONE);
            recyclerViewSortUser.setVisibility(View.GONE);
        });
        textViewSortAll.setOnClickListener(v -> selectAbilityTabOne(textViewSortAll, sortLatest, textViewStars, v));
        sortLatest.setOnClickListener(v -> selectAbilityTabTwo(textViewSortAll, sortLatest, textViewStars, v));
        textViewStars.setOnClickListener(v -> selectAbilityTabThree(textViewSortAll, sortLatest, textViewStars, v));
        close.setOnClickListener(v -> dismissSingerFilterPopup(easyPopup, v));
        // The stars tab is passed where confirmSingerFilter expects the activation sort, matching
        // how the open code maps "activation" to that tab.
        confirm.setOnClickListener(v -> confirmSingerFilter(sortLatest, activity, userInfo, textViewStars, textViewTagAbility, audioBuffer, abilityTags, user_tags, callback, easyPopup, v));
        selectAbilityAdapter.setOnItemClickListener((baseAdapter, itemView, pos) -> toggleAbilityItem(abilityTags, itemCheckBox, selectAbilityAdapter, baseAdapter, itemView, pos));
        // Ability select-all is recomputed here, after the restore loops and the panel choice, so
        // it matches the flags now in abilityTags.
        updateAbilitySelectAll(itemCheckBox, abilityTags);
        layoutAbilitySkillTitle.setOnClickListener(v -> toggleAllAbilityItems(itemCheckBox, abilityTags, selectAbilityAdapter, v));
        layoutUserSkillTitle.setOnClickListener(v -> toggleAllUserItems(userCheckBox, user_tags, selectUserAdapter, v));
    }

    /**
     * Mode 0 shows the full song filter at half the display height. Mode 1 shows only a sort
     * choice at 180 dp. The style tags come from the stored "tags" object. If that object is
     * missing, an error toast is shown, onTagsLoadFailed is called, and only the dismiss listener
     * is attached before returning, so the opened popup has no other listeners. An empty tag list
     * also reports failure, but setup continues with an empty style grid.
     */
    public static void showSingFilterPopup(Activity activity, ViewGroup container, View anchor, int position, List<IdentifierBeanResp> selectSex, List<IdentifierBeanResp> selectLang, boolean isOpen, FilterCallback callback) {
        UserInfoData userInfo = UserInfoManager.getUserInfo();
        callback.onPopupOpening();
        WindowManager wm = activity.getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        final EasyPopup easyPopup = EasyPopup.create().setContentView(activity, 2131493459).setFocusAndOutsideEnable(true).setBackgroundDimEnable(true).setWidth(width).setDimValue(0.3f).setDimColor(Color.BLACK).setDimView(container);
        if (position == 0) {
            easyPopup.setHeight(height / 2).apply();
        } else if (position == 1) {
            easyPopup.setHeight(DensityUtil.dp2px(activity, 180.0f)).apply();
        }
        easyPopup.showAtAnchorView(anchor, 2, 0, 0, 0);
        easyPopup.showAsDropDown(anchor);
        View layoutStyleTitle = (ConstraintLayout) easyPopup.findViewById(2131296550);
        RecyclerView recyclerViewStyle = (RecyclerView) easyPopup.findViewById(2131297584);
        View layoutSexTitle = (ConstraintLayout) easyPopup.findViewById(2131296506);
        View layoutSex = (LinearLayout) easyPopup.findViewById(2131297125);
        View layoutLangTitle = (ConstraintLayout) easyPopup.findViewById(2131296520);
        View layoutLang = (LinearLayout) easyPopup.findViewById(2131297132);
        View tvSure = (TextView) easyPopup.findViewById(2131297916);
        View tvCancel = (TextView) easyPopup.findViewById(2131297898);
        RecyclerView recyclerViewSex = (RecyclerView) easyPopup.findViewById(2131297592);
        RecyclerView recyclerViewLang = (RecyclerView) easyPopup.findViewById(2131297583);
        View tvTaSort = (TextView) easyPopup.findViewById(2131298111);
        View singTagCheckBox = easyPopup.findViewById(2131298308);
        TextView textViewUnlistened = (TextView) easyPopup.findViewById(2131298013);
        TextView textViewAllListened = (TextView) easyPopup.findViewById(2131298011);
        View layoutCheck = (ConstraintLayout) easyPopup.findViewById(2131296521);
        View layoutFilter = (LinearLayout) easyPopup.findViewById(2131297136);
        TextView textViewSortDefault = (TextView) easyPopup.findViewById(2131297943);
        TextView textViewSortLatest = (TextView) easyPopup.findViewById(2131298043);
        View reset = (TextView) easyPopup.findViewById(2131298110);
        // styleList is built fresh on each open. A style starts selected only if its id appears in
        // userInfo.has_tags.
        List<SingTag> styleList = new ArrayList<>();
        View singTagTitle = (LinearLayout) easyPopup.findViewById(2131297167);
        ImageView allStylesCheck = (ImageView) easyPopup.findViewById(2131296962);
        if (position == 0) {
            singTagCheckBox.setVisibility(View.VISIBLE);
            tvTaSort.setVisibility(View.GONE);
            layoutFilter.setVisibility(View.VISIBLE);
            layoutCheck.setVisibility(View.VISIBLE);
            layoutStyleTitle.setVisibility(View.VISIBLE);
            recyclerViewStyle.setVisibility(View.VISIBLE);
            layoutSexTitle.setVisibility(View.VISIBLE);
            layoutSex.setVisibility(View.VISIBLE);
            layoutLangTitle.setVisibility(View.VISIBLE);
            layoutLang.setVisibility(View.VISIBLE);
            TagListDataResp baseResponse = UserInfoManager.getObject("tags", TagListDataResp.class);
            if (baseResponse == null) {
                ToastUtils.getInstance().showError(activity.getString(2131821337));
                callback.onTagsLoadFailed();
                easyPopup.setOnDismissListener(() -> invokeSingDismiss(callback));
                return;
            }
            List<TagListResp> list = baseResponse.data;
            if (list != null && list.size() > 0) {
                for (TagListResp bean : baseResponse.data) {
                    styleList.add(new SingTag(bean.id, bean.name));
                }
            } else {
                ToastUtils.getInstance().showError(activity.getString(2131821337));
                callback.onTagsLoadFailed();
            }
            // The break stops at the first style with that tag id. Saved ids with no matching
            // style are ignored.
            if (userInfo != null && userInfo.has_tags != null) {
                for (ActivityHasTags hasTags : userInfo.has_tags) {
                    for (int i = 0; i < styleList.size(); i++) {
                        SingTag tag = styleList.get(i);
                        if (hasTags.tag_id == tag.id) {
                            tag.selected = true;
                            break;
                        }
                    }
                }
            }
            // Only the exact value "latest" selects the latest tab; an empty or any other value
            // selects default.
            String sort = UserInfoManager.getString(activity, "HOME_SING_SORT");
            if (TextUtils.isEmpty(sort) || !sort.equals("latest")) {
                textViewSortDefault.setSelected(true);
                textViewSortLatest.setSelected(false);
            } else {
                textViewSortDefault.setSelected(false);
                textViewSortLatest.setSelected(true);
            }
            // The stored flag defaults to false when absent, which selects the all-listened tab.
            boolean unlistened = UserInfoManager.getBoolean(activity, "HOME_SELECT_UNLISTENED", false);
            textViewUnlistened.setSelected(unlistened);
            textViewAllListened.setSelected(!unlistened);
            // Only saved beans with itemSelect true are kept, and they match the caller's beans by
            // name. Matches are set to true, but unmatched caller beans keep their current flag.
            // For example, if A was saved as selected and B was not, A becomes selected and B
            // stays as it was. When nothing selected was saved, every sex is selected.
            IdentifierBeanSp sexSp = UserInfoManager.getObject("HOME_SELECT_SEX", IdentifierBeanSp.class);
            List<IdentifierBeanResp> sexList = new ArrayList<>();
            if (sexSp != null && sexSp.selectSex != null) {
                for (IdentifierBeanResp bean : sexSp.selectSex) {
                    if (bean.itemSelect) {
                        sexList.add(bean);
                    }
                }
            }
            if (sexList.size() > 0) {
                for (IdentifierBeanResp bean : selectSex) {
                    for (IdentifierBeanResp sexBean : sexList) {
                        if (sexBean.name.equals(bean.name)) {
                            bean.itemSelect = true;
                            break;
                        }
                    }
                }
            } else {
                for (IdentifierBeanResp bean : selectSex) {
                    bean.itemSelect = true;
                }
            }
            // Languages are restored by the same rules as sexes: name matching, matches set to
            // true, and all selected when nothing selected was saved.
            IdentifierLangSp langSp = UserInfoManager.getObject("HOME_SELECT_LANG", IdentifierLangSp.class);
            List<IdentifierBeanResp> langList = new ArrayList<>();
            if (langSp != null && langSp.selectLang != null) {
                for (IdentifierBeanResp bean : langSp.selectLang) {
                    if (bean.itemSelect) {
                        langList.add(bean);
                    }
                }
            }
            if (langList.size() > 0) {
                for (IdentifierBeanResp bean : selectLang) {
                    for (IdentifierBeanResp langBean : langList) {
                        if (langBean.name.equals(bean.name)) {
                            bean.itemSelect = true;
                            break;
                        }
                    }
                }
            } else {
                for (IdentifierBeanResp bean : selectLang) {
                    bean.itemSelect = true;
                }
            }
            final SelectStyleAdapter styleAdapter = new SelectStyleAdapter(2131493215, styleList);
            recyclerViewStyle.setLayoutManager(new GridLayoutManager(activity, 3));
            recyclerViewStyle.setAdapter(styleAdapter);
            // Toggling one style updates the select-all checkbox. A title click toggles every
            // style through that same checkbox state.
            styleAdapter.setOnItemClickListener((baseAdapter, itemView, pos) -> toggleSingTagItem(styleList, allStylesCheck, styleAdapter, baseAdapter, itemView, pos));
            updateSingTagSelectAll(allStylesCheck, styleList);
            singTagTitle.setOnClickListener(v -> toggleAllSingTags(allStylesCheck, styleList, styleAdapter, v));
            SelectSexAdapter sexAdapter = new SelectSexAdapter(2131493215, selectSex);
            recyclerViewSex.setLayoutManager(new GridLayoutManager(activity, 3));
            recyclerViewSex.setAdapter(sexAdapter);
            // Sex and language toggles refuse to clear the last selected item, so the popup always
            // has at least one of each.
            sexAdapter.setOnItemClickListener((baseAdapter, itemView, pos) -> toggleSexItem(selectSex, sexAdapter, baseAdapter, itemView, pos));
            SelectLangAdapter langAdapter = new SelectLangAdapter(2131493215, selectLang);
            recyclerViewLang.setLayoutManager(new GridLayoutManager(activity, 3));
            recyclerViewLang.setAdapter(langAdapter);
            langAdapter.setOnItemClickListener((baseAdapter, itemView, pos) -> toggleLangItem(selectLang, langAdapter, baseAdapter, itemView, pos));
            reset.setOnClickListener(v -> resetSingFilters(textViewUnlistened, textViewAllListened, textViewSortDefault, textViewSortLatest, allStylesCheck, styleList, styleAdapter, selectSex, sexAdapter, selectLang, langAdapter, v));
        } else {
            // Mode 1 hides every filter section and shows only the sort view. The default or
            // latest tab is restored from HOME_TA_SORT, a key kept apart from the mode 0 sort.
            if (position == 1) {
                singTagCheckBox.setVisibility(View.GONE);
                layoutFilter.setVisibility(View.GONE);
                layoutCheck.setVisibility(View.GONE);
                layoutStyleTitle.setVisibility(View.GONE);
                recyclerViewStyle.setVisibility(View.GONE);
                layoutSexTitle.setVisibility(View.GONE);
                layoutSex.setVisibility(View.GONE);
                layoutLangTitle.setVisibility(View.GONE);
                layoutLang.setVisibility(View.GONE);
                tvTaSort.setVisibility(View.VISIBLE);
                String taSort = UserInfoManager.getString(activity, "HOME_TA_SORT");
                if (TextUtils.isEmpty(taSort) || !taSort.equals("latest")) {
                    textViewSortDefault.setSelected(true);
                    textViewSortLatest.setSelected(false);
                } else {
                    textViewSortDefault.setSelected(false);
                    textViewSortLatest.setSelected(true);
                }
                tvTaSort.setOnClickListener(v -> selectLatestTaSortTab(textViewSortDefault, textViewSortLatest, v));
            }
        }
        // The listeners below are attached in every mode that reaches here. Confirm receives the
        // position, so it knows which values to save.
        easyPopup.setOnDismissListener(() -> invokeSingDismiss(callback));
        textViewSortDefault.setOnClickListener(v -> selectSingerSortAll(textViewSortDefault, textViewSortLatest, v));
        textViewSortLatest.setOnClickListener(v -> selectSingerSortLatest(textViewSortDefault, textViewSortLatest, v));
        textViewUnlistened.setOnClickListener(v -> selectSingSortDefaultTab(textViewUnlistened, textViewAllListened, v));
        textViewAllListened.setOnClickListener(v -> selectSecondSingSortTab(textViewUnlistened, textViewAllListened, v));
        tvCancel.setOnClickListener(v -> dismissSingFilterPopup(easyPopup, v));
        tvSure.setOnClickListener(v -> confirmSingFilter(position, textViewSortLatest, activity, callback, styleList, userInfo, textViewUnlistened, selectSex, selectLang, allStylesCheck, easyPopup, v));
    }

    /**
     * Dismiss listener target for the brand popup; it forwards to onDismiss.
     */
    public static void invokeBrandDismiss(FilterCallback callback) {
        callback.onDismiss();
    }

    /**
     * Opens the brand sort popup at 180 dp high and full width. The latest tab is preselected only
     * when the stored HOME_BRAND_SORT equals "comfirm_time". Reset and the two tabs only move the
     * selection; confirm stores it.
     */
    public static void showBrandSortPopup(Activity activity, ViewGroup containerView, View anchorView, FilterCallback callback) {
        callback.onPopupOpening();
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        final EasyPopup easyPopup = EasyPopup.create().setContentView(activity, 2131493458).setFocusAndOutsideEnable(true).setBackgroundDimEnable(true).setWidth(width).setDimValue(0.3f).setDimColor(Color.BLACK).setDimView(containerView);
        easyPopup.setHeight(DensityUtil.dp2px(activity, 180.0f)).apply();
        easyPopup.showAtAnchorView(anchorView, 2, 0, 0, 0);
        easyPopup.showAsDropDown(anchorView);
        TextView textViewSortAll = (TextView) easyPopup.findViewById(2131297943);
        TextView sortLatest = (TextView) easyPopup.findViewById(2131298043);
        View reset = (TextView) easyPopup.findViewById(2131298110);
        View confirm = (TextView) easyPopup.findViewById(2131297916);
        View close = (TextView) easyPopup.findViewById(2131297898);
        easyPopup.setOnDismissListener(() -> invokeBrandDismiss(callback));
        String sort = UserInfoManager.getString(activity, "HOME_BRAND_SORT");
        if (TextUtils.isEmpty(sort) || !sort.equals("comfirm_time")) {
            textViewSortAll.setSelected(true);
            sortLatest.setSelected(false);
        } else {
            textViewSortAll.setSelected(false);
            sortLatest.setSelected(true);
        }
        // Reset only reselects the default tab. The stored value changes only when confirm is
        // pressed.
        reset.setOnClickListener(v -> selectFirstSortTab(textViewSortAll, sortLatest, v));
        textViewSortAll.setOnClickListener(v -> selectFirstSortTabOnClick(textViewSortAll, sortLatest, v));
        sortLatest.setOnClickListener(v -> selectSecondSortTab(textViewSortAll, sortLatest, v));
        close.setOnClickListener(v -> dismissBrandSortPopup(easyPopup, v));
        confirm.setOnClickListener(v -> confirmBrandSort(sortLatest, activity, callback, easyPopup, v));
    }

    /**
     * Dismiss listener target for the song filter. It is attached on both the normal path and the
     * failed tag-load path.
     */
    public static void invokeSingDismiss(FilterCallback callback) {
        callback.onDismiss();
    }

    /**
     * Dismiss listener target for the singer filter; it forwards to onDismiss.
     */
    public static void invokeSingerDismiss(FilterCallback callback) {
        callback.onDismiss();
    }

    /**
     * Two-tab sort selection used by the song filter: selects default and clears latest.
     */
    public static void selectSingerSortAll(TextView textViewSortAll, TextView sortLatest, View view) {
        textViewSortAll.setSelected(true);
        sortLatest.setSelected(false);
    }

    /**
     * Selects latest and clears default. In mode 1, confirm stores "latest" under HOME_TA_SORT; in
     * mode 0, under HOME_SING_SORT.
     */
    public static void selectSingerSortLatest(TextView textViewSortAll, TextView sortLatest, View view) {
        textViewSortAll.setSelected(false);
        sortLatest.setSelected(true);
    }

    /**
     * Makes the third, stars tab the only selected one. Confirm reads it as the activation sort.
     */
    public static void selectAbilityTabThree(TextView textViewAll, TextView textViewLatest, TextView textViewStars, View view) {
        textViewAll.setSelected(false);
        textViewLatest.setSelected(false);
        textViewStars.setSelected(true);
    }

    /**
     * Closes the singer popup without saving. Tag flags already toggled stay changed in the shared
     * lists.
     */
    public static void dismissSingerFilterPopup(EasyPopup easyPopup, View view) {
        easyPopup.dismiss();
    }

    /**
     * The checkbox is checked only if every user tag is selected. The loop stops at the first
     * unselected tag. For example, [true, false, true] stops at the second tag and unchecks the
     * box. An empty list leaves isAll true, so the box is checked.
     */
    public static void updateUserSelectAll(ImageView itemCheckBox, List<AppUserTagBean> user_tags) {
        boolean isAll = true;
        Iterator<AppUserTagBean> it = user_tags.iterator();
        while (true) {
            if (it.hasNext()) {
                if (!it.next().isSelect) {
                    isAll = false;
                    break;
                }
            } else {
                break;
            }
        }
        itemCheckBox.setSelected(isAll);
    }

    /**
     * Same all-selected test over ability tags. An empty list counts as all selected.
     */
    public static void updateAbilitySelectAll(ImageView itemCheckBox, List<UserTagListBean> list) {
        boolean isAll = true;
        Iterator<UserTagListBean> it = list.iterator();
        while (true) {
            if (it.hasNext()) {
                if (!it.next().isSelect) {
                    isAll = false;
                    break;
                }
            } else {
                break;
            }
        }
        itemCheckBox.setSelected(isAll);
    }

    /**
     * Same all-selected test over styles. An empty style list, as after a failed tag load, leaves
     * the checkbox checked.
     */
    public static void updateSingTagSelectAll(ImageView itemCheckBox, List<SingTag> styleList) {
        boolean isAll = true;
        Iterator<SingTag> it = styleList.iterator();
        while (true) {
            if (it.hasNext()) {
                if (!it.next().selected) {
                    isAll = false;
                    break;
                }
            } else {
                break;
            }
        }
        itemCheckBox.setSelected(isAll);
    }

    /**
     * Brand popup reset: selects the default tab and clears latest.
     */
    public static void selectFirstSortTab(TextView textViewSortAll, TextView sortLatest, View view) {
        textViewSortAll.setSelected(true);
        sortLatest.setSelected(false);
    }

    /**
     * Brand popup tab click with the same effect as reset.
     */
    public static void selectFirstSortTabOnClick(TextView textViewSortAll, TextView sortLatest, View view) {
        textViewSortAll.setSelected(true);
        sortLatest.setSelected(false);
    }

    /**
     * Brand popup latest tab; confirm maps this selection to "comfirm_time".
     */
    public static void selectSecondSortTab(TextView textViewSortAll, TextView sortLatest, View view) {
        textViewSortAll.setSelected(false);
        sortLatest.setSelected(true);
    }

    /**
     * Makes the "all" sort tab the only selected one of three. Confirm then stores "" as the
     * singer sort.
     */
    public static void selectAbilityTabOne(TextView textViewAll, TextView textViewLatest, TextView textViewStars, View view) {
        textViewAll.setSelected(true);
        textViewLatest.setSelected(false);
        textViewStars.setSelected(false);
    }

    /**
     * Returns as soon as any tag is selected. Only when none is selected does it select every tag,
     * so a restored list is never left fully cleared. An empty list stays empty.
     */
    public static void selectAllAppUserTagsIfNoneSelected(List<AppUserTagBean> list) {
        if (list != null) {
            for (AppUserTagBean bean : list) {
                if (bean.isSelect) {
                    return;
                }
            }
        }
        for (AppUserTagBean bean : list) {
            bean.isSelect = true;
        }
    }

    /**
     * Same rule for ability tags: any selected entry leaves the list unchanged; otherwise every
     * entry becomes selected.
     */
    public static void selectAllUserTagsIfNoneSelected(List<UserTagListBean> list) {
        if (list != null) {
            for (UserTagListBean bean : list) {
                if (bean.isSelect) {
                    return;
                }
            }
        }
        for (UserTagListBean bean : list) {
            bean.isSelect = true;
        }
    }

    /**
     * Flips one user tag at the clicked position, recomputes select-all and redraws the whole
     * grid.
     */
    public static void toggleUserTagItem(List<AppUserTagBean> user_tags, ImageView itemCheckBox, SelectUserAdapter selectUserAdapter, BaseQuickAdapter adapter, View view, int position) {
        List<AppUserTagBean> list = user_tags;
        list.get(position).isSelect = !list.get(position).isSelect;
        updateUserSelectAll(itemCheckBox, list);
        selectUserAdapter.notifyDataSetChanged();
    }

    /**
     * Flips one style at the clicked position. It then updates the select-all checkbox, which
     * resetSingFilters and toggleAllSingTags rely on.
     */
    public static void toggleSingTagItem(List<SingTag> styleList, ImageView itemCheckBox, SelectStyleAdapter selectStyleAdapter, BaseQuickAdapter baseQuickAdapter, View view, int pos) {
        styleList.get(pos).selected = !styleList.get(pos).selected;
        updateSingTagSelectAll(itemCheckBox, styleList);
        selectStyleAdapter.notifyDataSetChanged();
    }

    /**
     * Counts the selected items first, so the last selected one cannot be cleared. When at most
     * one is selected, a click can only turn an item on. For example, with three items and one
     * selected, clicking the selected item does nothing and clicking another makes two. With two
     * selected, a click on either flips it normally. Only the clicked row is redrawn.
     */
    public static void toggleSexItem(List<IdentifierBeanResp> selectSex, SelectSexAdapter selectSexAdapter, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        int size = 0;
        for (IdentifierBeanResp bean : selectSex) {
            if (bean.itemSelect) {
                size++;
            }
        }
        if (size <= 1) {
            if (!selectSex.get(position).itemSelect) {
                selectSex.get(position).itemSelect = true;
            }
        } else {
            selectSex.get(position).itemSelect = !selectSex.get(position).itemSelect;
        }
        selectSexAdapter.notifyItemChanged(position);
    }

    /**
     * Same keep-at-least-one rule for languages: a click can only select while at most one is
     * selected, and otherwise flips the clicked item.
     */
    public static void toggleLangItem(List<IdentifierBeanResp> selectLang, SelectLangAdapter selectLangAdapter, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        int size = 0;
        for (IdentifierBeanResp bean : selectLang) {
            if (bean.itemSelect) {
                size++;
            }
        }
        if (size <= 1) {
            if (!selectLang.get(position).itemSelect) {
                selectLang.get(position).itemSelect = true;
            }
        } else {
            selectLang.get(position).itemSelect = !selectLang.get(position).itemSelect;
        }
        selectLangAdapter.notifyItemChanged(position);
    }

    /**
     * Click target for the ability tab; it passes straight through to switchToAbilityPanel.
     */
    public static void onAbilityTabClick(ConstraintLayout layoutAbilitySkill, RecyclerView recyclerViewSortAbility, ConstraintLayout layoutUserSkill, RecyclerView recyclerViewSortUser, TextView textViewTagUser, List<AppUserTagBean> user_tags, List<UserTagListBean> abilityTags, ImageView itemCheckBox, SelectAbilityAdapter selectAbilityAdapter, TextView textViewTagAbility, View view) {
        switchToAbilityPanel(layoutAbilitySkill, recyclerViewSortAbility, layoutUserSkill, recyclerViewSortUser, textViewTagUser, user_tags, abilityTags, itemCheckBox, selectAbilityAdapter, textViewTagAbility, view);
    }

    /**
     * onPopupOpening runs before each popup is created, and onDismiss runs from each popup's
     * dismiss listener. onSortSelected receives "latest", "comfirm_time" or "". onTagsLoadFailed
     * fires when the stored style tags are missing or empty. The two filter methods receive the
     * confirmed song or singer choices.
     */
    public interface FilterCallback {
        void onSortSelected(String sortValue);

        void onTagsLoadFailed();

        void onSingerFilterSelected(HomeSingerSelectBean bean);

        void onPopupOpening();

        void onSingFilterSelected(HomeSelectBean bean);

        void onDismiss();
    }
}
