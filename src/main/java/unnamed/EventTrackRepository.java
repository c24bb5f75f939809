/*
 * Posts user-action records to the server through the shared Retrofit client.
 */
package unnamed;

import com.valsavia.baselibrary.net.DataListener;
import com.valsavia.baselibrary.net.RetrofitClient;
import com.valsavia.hising.model.params.EventTrackRequest;

/**
 * Sends user actions (event name, song, times) to the server.
 */
public class EventTrackRepository extends RetrofitHolder {

    public EventTrackRepository(RetrofitClient client) {
        super(client);
    }

    public void track(EventTrackRequest request, DataListener<String> listener) {
        // The body is read as a String and handed to listener.
        client.postRequest("api/action", request, String.class, listener);
    }
}
