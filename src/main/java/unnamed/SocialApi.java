package unnamed;

import com.valsavia.baselibrary.net.RetrofitClient;

/**
 * Followers and followings. Its view models keep it; no request of theirs goes through it yet.
 */
public class SocialApi extends RetrofitHolder {

    public SocialApi(RetrofitClient client) {
        super(client);
    }
}
