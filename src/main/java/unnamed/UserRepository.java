package unnamed;

import com.valsavia.baselibrary.net.DataListener;
import com.valsavia.baselibrary.net.RetrofitClient;
import com.valsavia.baselibrary.net.RetrofitClientNew;
import com.valsavia.hising.model.resp.SingersAuditionResp;

import java.util.Map;

/**
 * The signed-in user's singers (broker view).
 */
public class UserRepository extends RetrofitHolder {

    public UserRepository(RetrofitClient client, RetrofitClientNew clientNew) {
        super(client, clientNew);
    }

    /**
     * Auditions that my singers submitted; params carry page and size.
     */
    public void getSingerAuditions(Map<String, String> params, DataListener<SingersAuditionResp> listener) {
        client.getRequest("api/user/ta_audition", params, SingersAuditionResp.class, listener);
    }
}
