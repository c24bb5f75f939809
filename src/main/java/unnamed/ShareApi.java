package unnamed;

import com.valsavia.baselibrary.net.RetrofitClient;

/**
 * Share requests. Its view models keep it; no request of theirs goes through it yet.
 */
public class ShareApi extends RetrofitHolder {

    public ShareApi(RetrofitClient client) {
        super(client);
    }
}
