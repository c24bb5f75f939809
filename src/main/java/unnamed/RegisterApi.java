package unnamed;

import com.valsavia.baselibrary.net.RetrofitClient;

/**
 * Registration requests. Its view models keep it; no request of theirs goes through it yet.
 */
public class RegisterApi extends RetrofitHolder {

    public RegisterApi(RetrofitClient client) {
        super(client);
    }
}
