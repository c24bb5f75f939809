package unnamed;

import com.valsavia.baselibrary.net.RetrofitClient;

/**
 * Server dictionaries. Its view models keep it; no request of theirs goes through it yet.
 */
public class DictionaryRepository extends RetrofitHolder {

    public DictionaryRepository(RetrofitClient client) {
        super(client);
    }
}
