package unnamed;

import com.valsavia.baselibrary.net.RetrofitClient;

/**
 * Account requests (phone change, sign-in). Its view models keep it; no request of theirs goes through it yet.
 */
public class AccountRepository extends RetrofitHolder {

    public AccountRepository(RetrofitClient client) {
        super(client);
    }
}
