/*
 * Marks notification messages as read on the server: the request is posted through the shared
 * client, and the string reply goes to the caller's listener.
 */
package unnamed;

import com.valsavia.baselibrary.net.DataListener;
import com.valsavia.baselibrary.net.RetrofitClient;
import com.valsavia.hising.model.params.ReadMessageRequest;

/**
 * Message state on the server.
 */
public class MessageRepository extends RetrofitHolder {

    public MessageRepository(RetrofitClient client) {
        super(client);
    }

    public void markRead(ReadMessageRequest request, DataListener<String> listener) {
        client.postRequest("api/notifica/read_message", request, String.class, listener);
    }
}
