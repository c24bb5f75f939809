package unnamed;

import com.valsavia.baselibrary.net.RetrofitClient;

/**
 * Session requests. Its view models keep it; no request of theirs goes through it yet.
 */
public class SessionApi extends RetrofitHolder {

    public SessionApi(RetrofitClient client) {
        super(client);
    }
}
