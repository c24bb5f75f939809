package unnamed;

import com.valsavia.baselibrary.net.DataListener;
import com.valsavia.baselibrary.net.RetrofitClient;
import com.valsavia.baselibrary.net.RetrofitClientNew;
import com.valsavia.hising.model.params.HeardRequest;
import com.valsavia.hising.model.params.SetUserTagRequest;
import com.valsavia.hising.model.resp.ActivityDataResp;
import com.valsavia.hising.model.resp.SetUserTagResp;
import com.valsavia.hising.model.resp.TagListResp;

import java.util.List;
import java.util.Map;

/**
 * Songs (activities): the home feed, the listened record, and the user's style tags.
 */
public class ActivityRepository extends RetrofitHolder {

    public ActivityRepository(RetrofitClient client, RetrofitClientNew clientNew) {
        super(client, clientNew);
    }

    /**
     * Records that the user listened to the song with this id.
     */
    public void getActivityString(String activityId, DataListener<String> listener) {
        HeardRequest request = new HeardRequest();
        request.activity_id = activityId;
        client.postRequest("api/activity/view", request, String.class, listener);
    }

    /**
     * The home song feed; params carry page, size, identifier and the filters.
     */
    public void getActivities(Map<String, String> params, DataListener<ActivityDataResp> listener) {
        clientNew.getRequest("app/recommend/activity", params, ActivityDataResp.class, listener);
    }

    public void setUserTags(SetUserTagRequest request, DataListener<SetUserTagResp> listener) {
        client.postRequest("api/user/set_tag", request, SetUserTagResp.class, listener);
    }

    /**
     * The data is an array, which the client parses as a list of TagListResp.
     */
    public void getTags(DataListener<List<TagListResp>> listener) {
        client.getRequest("api/user/tag_list", null, TagListResp.class, listener);
    }
}
