package unnamed;

import android.content.Context;

import com.valsavia.baselibrary.bean.ChatAgentBean;

/**
 * Asks the backend which agent a one-to-one chat is handed to and in which chat mode; the chat
 * page shows them. Nothing is reported when the request fails or returns no agent.
 */
public class ChatTransferHelper {
    public interface TransferCallback {
        void onTypeReturn(int type);

        void returnData(ChatAgentBean bean);
    }

    public static void requestTransferInfo(Context context, String chatId, TransferCallback callback) {
        ApiClient.getInstance().getChatAgentId(chatId, event -> {
            if (event.code == 200 && event.data != null && callback != null) {
                callback.onTypeReturn(event.data.chat_mode);
                callback.returnData(event.data);
            }
        });
    }
}
