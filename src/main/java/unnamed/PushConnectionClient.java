/*
 * Holds the state of a push service connection and reports connection failures to the callback.
 * The callback must be a PushClientManager.ClientCallback because notifyFailed casts it. The state
 * counter starts at 1, and only states 3 and 4 count as connecting.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.hihonor.push.framework.aidl.IPushInvoke;
import com.hihonor.push.sdk.common.data.ErrorEnum;

import java.util.concurrent.atomic.AtomicInteger;

public class PushConnectionClient implements ConnectionClient {
    public final Context context;

    public final ConnectionClient.Callback callback;

    public final AtomicInteger connectionState = new AtomicInteger(1);

    public PushServiceConnection pushConnection;

    public volatile IPushInvoke pushInvoke;

    public PushConnectionClient(Context context, ConnectionClient.Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Logs the code, and does nothing more when no callback was given.
     */
    public final void notifyFailed(int resultCode) {
        Logger.i("PushConnectionClient", "notifyFailed result: " + resultCode);
        ConnectionClient.Callback callback = this.callback;
        if (callback != null) {
            PushClientManager.ClientCallback clientCallback = (PushClientManager.ClientCallback) callback;
            // report directly when already on the manager's handler thread, otherwise post to it
            if (Looper.myLooper() == clientCallback.this$0.handler.getLooper()) {
                // Maps the raw result code to its error enum before reporting.
                clientCallback.onConnectionFailed(ErrorEnum.fromCode(resultCode));
            } else {
                clientCallback.this$0.handler.post(new FailureNotifyTask(clientCallback, resultCode));
            }
        }
    }

    /**
     * Reads the state twice, so a change between the reads can make the answer reflect two
     * different states.
     */
    public boolean isConnecting() {
        return (this.connectionState.get() == 3 || this.connectionState
                .get() == 4);
    }
}
