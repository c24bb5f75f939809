package unnamed;

import android.text.TextUtils;

import com.valsavia.baselibrary.net.APIService;
import com.valsavia.baselibrary.net.RetrofitClient;
import com.valsavia.hising.model.params.EventTrackRequest;

/**
 * Reports user actions (analytics) to the backend's action endpoint, fire and forget. Only a
 * signed-in user's actions are sent: the endpoint needs the token.
 */
public class EventTracker {
    private static EventTracker instance;
    private final RetrofitClient client = new RetrofitClient();

    public static synchronized EventTracker getInstance() {
        if (instance == null) {
            instance = new EventTracker();
        }
        return instance;
    }

    public void track(String eventName, String activityId, String startAt, String endAt) {
        if (TextUtils.isEmpty(UserInfoManager.getToken())) {
            return;
        }
        EventTrackRequest request = new EventTrackRequest();
        request.event_name = eventName;
        request.activity_id = activityId;
        request.start_at = startAt;
        request.end_at = endAt;
        client.postRequest(APIService.DO_ACTION, request, String.class, event -> {
        });
    }
}
