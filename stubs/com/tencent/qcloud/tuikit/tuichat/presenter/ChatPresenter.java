// Stand-in for TUIKit TUIChat's ChatPresenter: loads a conversation's messages from the IM
// stand-in, sends new ones, keeps the list the chat page shows and marks the conversation read
// while it is shown. Also clears a one-to-one history when TUIC2CChatFragment raises that event.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ChatPresenter {
    private static final String TAG = "ChatPresenter";
    private static final int PAGE = 100;

    public interface TypingListener {
        void onTyping(int status);
    }

    /** Told whenever the shown message list changes. */
    public interface MessageListListener {
        void onMessageListChanged(List<TUIMessageBean> messages);
    }

    /** Names and avatars of the chats opened in this process, by IM id, for conversation titles. */
    private static final Map<String, ChatInfo> KNOWN_CHATS = new ConcurrentHashMap<>();
    private static final Set<ChatPresenter> ACTIVE = Collections.newSetFromMap(new WeakHashMap<>());

    static {
        TUICore.registerEvent("eventUser", "eventSubKeyC2CClearMessage", (key, subKey, param) -> {
            Object friendId = param == null ? null : param.get("friendId");
            if (friendId == null) {
                return;
            }
            V2TIMManager.getMessageManager().clearC2CHistoryMessage(friendId.toString(), new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    synchronized (ACTIVE) {
                        for (ChatPresenter p : ACTIVE) {
                            if (p.chatInfo != null && p.chatInfo.getType() == V2TIMConversation.V2TIM_C2C
                                    && friendId.toString().equals(p.chatInfo.getId())) {
                                p.messages.clear();
                                p.notifyListChanged();
                            }
                        }
                    }
                }

                @Override
                public void onError(int code, String desc) {
                    TUIChatLog.e(TAG, "clear history failed: " + code + " " + desc);
                }
            });
        });
    }

    public static ChatInfo getKnownChat(String id) {
        return id == null ? null : KNOWN_CHATS.get(id);
    }

    protected ChatInfo chatInfo;
    private final List<TUIMessageBean> messages = new ArrayList<>();
    private MessageListListener listListener;
    private TypingListener typingListener;
    private boolean shown;

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        if (chatInfo != null && chatInfo.getId() != null && chatInfo.getChatName() != null) {
            KNOWN_CHATS.put(chatInfo.getId(), chatInfo);
        }
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    /** Lets this presenter follow history-clearing events for its chat. */
    public void initListener() {
        synchronized (ACTIVE) {
            ACTIVE.add(this);
        }
    }

    public void destroyPresenter() {
        synchronized (ACTIVE) {
            ACTIVE.remove(this);
        }
        listListener = null;
        shown = false;
    }

    public void setTypingListener(TypingListener typingListener) {
        this.typingListener = typingListener;
    }

    public void setMessageListListener(MessageListListener listener) {
        this.listListener = listener;
    }

    public List<TUIMessageBean> getLoadedMessageList() {
        return messages;
    }

    private boolean isGroup() {
        return chatInfo != null && chatInfo.getType() == V2TIMConversation.V2TIM_GROUP;
    }

    /** Loads the latest messages, oldest first, and marks the conversation read. */
    public void loadMessage() {
        if (chatInfo == null) {
            return;
        }
        shown = true;
        V2TIMValueCallback<List<V2TIMMessage>> cb = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> list) {
                List<V2TIMMessage> ordered = new ArrayList<>(list);
                Collections.reverse(ordered);
                messages.clear();
                messages.addAll(ChatMessageParser.parseMessageList(ordered));
                notifyListChanged();
                markRead();
            }

            @Override
            public void onError(int code, String desc) {
                TUIChatLog.e(TAG, "loadMessage failed: " + code + " " + desc);
            }
        };
        // This fetches a single batch of up to PAGE messages each time it runs. TUIKit's
        // ChatPresenter instead loads older messages page by page as the list is scrolled.
        if (isGroup()) {
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(chatInfo.getId(), PAGE, null, cb);
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), PAGE, null, cb);
        }
    }

    public void markRead() {
        if (chatInfo == null) {
            return;
        }
        if (isGroup()) {
            V2TIMManager.getMessageManager().markGroupMessageAsRead(chatInfo.getId(), null);
        } else {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), null);
        }
    }

    /** Sends to this presenter's chat and adds the message to the shown list once sent. */
    public void sendMessage(TUIMessageBean message, boolean retry, IUIKitCallback<TUIMessageBean> callback) {
        if (chatInfo == null || message == null) {
            if (callback != null) {
                callback.onError(TAG, -1, "no chat or message");
            }
            return;
        }
        String receiver = isGroup() ? null : chatInfo.getId();
        String groupID = isGroup() ? chatInfo.getId() : null;
        V2TIMManager.getMessageManager().sendMessage(message.getV2TIMMessage(), receiver, groupID,
                0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                        if (callback != null) {
                            callback.onProgress(progress);
                        }
                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        // The message joins the shown list only after the send succeeds. TUIKit's
                        // ChatPresenter instead shows it at once with a sending status.
                        addMessageInfo(message);
                        if (callback != null) {
                            callback.onSuccess(message);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        if (callback != null) {
                            callback.onError(TAG, code, desc);
                        }
                    }
                });
    }

    /** Appends a message of this chat (sent here or elsewhere) unless it is already shown. */
    public void addMessageInfo(TUIMessageBean message) {
        if (message == null) {
            return;
        }
        for (TUIMessageBean m : messages) {
            if (m == message || (m.getId() != null && m.getId().equals(message.getId()))) {
                return;
            }
        }
        messages.add(message);
        notifyListChanged();
        if (shown) {
            markRead();
        }
    }

    private void notifyListChanged() {
        if (listListener != null) {
            listListener.onMessageListChanged(messages);
        }
    }
}
