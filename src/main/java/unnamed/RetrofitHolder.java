/*
 * Holds a RetrofitClient and optionally a RetrofitClientNew; the one-argument constructor leaves
 * clientNew null, so users must check it first.
 */
package unnamed;

import com.valsavia.baselibrary.net.RetrofitClient;
import com.valsavia.baselibrary.net.RetrofitClientNew;

public class RetrofitHolder {
    public RetrofitClient client;

    public RetrofitClientNew clientNew;

    public RetrofitHolder(RetrofitClient client) {
        this.client = client;
    }

    public RetrofitHolder(RetrofitClient client, RetrofitClientNew clientNew) {
        this.client = client;
        this.clientNew = clientNew;
    }
}
