// Stand-in for the Tencent IM SDK (imsdk-plus) message manager: creates text and custom messages,
// sends them into the in-process store, reads history and marks conversations read.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMMessageManager {
    public static final int V2TIM_PRIORITY_DEFAULT = 0;
    public static final int V2TIM_PRIORITY_HIGH = 1;
    public static final int V2TIM_PRIORITY_NORMAL = 2;
    public static final int V2TIM_PRIORITY_LOW = 3;

    V2TIMMessageManager() {
    }

    public V2TIMMessage createTextMessage(String text) {
        return IMStore.get().createMessage(V2TIMManager.getInstance().getLoginUser(), V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, text, null);
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return IMStore.get().createMessage(V2TIMManager.getInstance().getLoginUser(), V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, null, data);
    }

    /** Sends to a user (receiver) or a group (groupID); returns the message id. */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        V2TIMManager.call(callback, me -> {
            IMStore.get().send(me, message, receiver, groupID);
            V2TIMManager.post(() -> {
                if (callback != null) {
                    callback.onProgress(100);
                }
            });
            return message;
        });
        return message == null ? null : message.getMsgID();
    }

    /** Up to count messages older than lastMsg (or the newest when lastMsg is null), newest first. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager.call(callback, me -> page(IMStore.get().history(me, "c2c_" + userID), count, lastMsg));
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager.call(callback, me -> page(IMStore.get().history(me, "group_" + groupID), count, lastMsg));
    }

    private static List<V2TIMMessage> page(List<V2TIMMessage> all, int count, V2TIMMessage lastMsg) {
        List<V2TIMMessage> out = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0 && out.size() < count; i--) {
            if (lastMsg == null || all.get(i).seq < lastMsg.seq) {
                out.add(all.get(i));
            }
        }
        return out;
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        V2TIMManager.call(callback, me -> {
            IMStore.get().markRead(me, "c2c_" + userID);
            return null;
        });
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        V2TIMManager.call(callback, me -> {
            IMStore.get().markRead(me, "group_" + groupID);
            return null;
        });
    }

    /** Clears the history for the logged-in user only; the other party keeps it. */
    public void clearC2CHistoryMessage(String userID, V2TIMCallback callback) {
        V2TIMManager.call(callback, me -> {
            IMStore.get().clearHistory(me, "c2c_" + userID);
            return null;
        });
    }

    public void clearGroupHistoryMessage(String groupID, V2TIMCallback callback) {
        V2TIMManager.call(callback, me -> {
            IMStore.get().clearHistory(me, "group_" + groupID);
            return null;
        });
    }

}
