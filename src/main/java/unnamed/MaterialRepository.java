package unnamed;

import com.valsavia.baselibrary.net.DataListener;
import com.valsavia.baselibrary.net.RetrofitClient;
import com.valsavia.hising.model.entity.OfflineUploadBeam;
import com.valsavia.hising.model.entity.SelfPriceBean;
import com.valsavia.hising.model.params.AudioCommitRequest;

/**
 * Uploaded (offline-recorded) audition songs.
 */
public class MaterialRepository extends RetrofitHolder {

    public MaterialRepository(RetrofitClient client) {
        super(client);
    }

    /**
     * Saves ("Save") or submits ("Submit") an uploaded song. publish is sent as is_tidings 1/2;
     * isPublic as is_hide "0" (shown) or "1" (hidden), the same way AuditionApi sends it.
     */
    public void uploadMaterial(String activityId, String url, String wavUrl, String wavDurations, String type,
                               boolean publish, SelfPriceBean selfPrice, boolean isPublic, DataListener<OfflineUploadBeam> listener) {
        AudioCommitRequest request = new AudioCommitRequest();
        request.activity_id = activityId;
        request.url = url;
        request.wav_url = wavUrl;
        request.wav_durations = wavDurations;
        request.type = type;
        request.is_tidings = publish ? 1 : 2;
        request.is_hide = isPublic ? "0" : "1";
        request.self_price = selfPrice;
        client.postRequest("api/audition/auto_submit", request, OfflineUploadBeam.class, listener);
    }
}
