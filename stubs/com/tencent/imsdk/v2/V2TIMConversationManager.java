// Stand-in for the Tencent IM SDK (imsdk-plus) conversation manager: lists the logged-in user's
// conversations (paged by nextSeq/count, filtered by type), the total unread count, pins, marks and
// deletes; listeners hear about changes on the main thread.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The conversation filter here checks only the conversation type, while the SDK's filter can also
 * select by mark and by conversation group.
 */
public class V2TIMConversationManager {
    private final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        getConversationListByFilter(new V2TIMConversationListFilter(), nextSeq, count, callback);
    }

    public void getConversationListByFilter(V2TIMConversationListFilter filter, long nextSeq, int count,
                                            V2TIMValueCallback<V2TIMConversationResult> callback) {
        V2TIMManager.call(callback, me -> {
            List<V2TIMConversation> matching = new ArrayList<>();
            for (V2TIMConversation c : IMStore.get().conversations(me)) {
                if (filter == null || filter.getConversationType() == 0 || filter.getConversationType() == c.type) {
                    matching.add(c);
                }
            }
            int from = (int) Math.max(0, Math.min(nextSeq, matching.size()));
            int to = (int) Math.min(matching.size(), (long) from + Math.max(0, count));
            return new V2TIMConversationResult(to, to >= matching.size(), new ArrayList<>(matching.subList(from, to)));
        });
    }

    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        V2TIMManager.call(callback, me -> IMStore.get().conversation(me, conversationID));
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        V2TIMManager.call(callback, me -> IMStore.get().totalUnread(me));
    }

    /** Deletes the conversation and its history for the logged-in user; a new message brings it back. */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        V2TIMManager.call(callback, me -> {
            IMStore.get().deleteConversation(me, conversationID);
            return null;
        });
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        V2TIMManager.call(callback, me -> {
            IMStore.get().pin(me, conversationID, isPinned);
            return null;
        });
    }

    /** Supports V2TIM_CONVERSATION_MARK_TYPE_UNREAD and V2TIM_CONVERSATION_MARK_TYPE_HIDE. */
    public void markConversation(List<String> conversationIDList, long markType, boolean enableMark,
                                 V2TIMValueCallback<List<V2TIMConversationOperationResult>> callback) {
        // A STAR or FOLD mark makes IMStore.mark throw ERR_INVALID_PARAMETERS, though the SDK
        // accepts those marks too. Marks already set on earlier IDs in the list stay set. On
        // success, every ID is reported with code 0.
        V2TIMManager.call(callback, me -> {
            IMStore.get().mark(me, conversationIDList, markType, enableMark);
            List<V2TIMConversationOperationResult> out = new ArrayList<>();
            for (String id : conversationIDList) {
                out.add(new V2TIMConversationOperationResult(id, 0, ""));
            }
            return out;
        });
    }

    List<V2TIMConversation> snapshot(String me) {
        try {
            return IMStore.get().conversations(me);
        } catch (IMError e) {
            return new ArrayList<>();
        }
    }

    /** Tells the listeners what changed for the logged-in user me since before. */
    void notifyChanges(String me, List<V2TIMConversation> before) {
        if (listeners.isEmpty() || !me.equals(V2TIMManager.getInstance().getLoginUser())) {
            return;
        }
        List<V2TIMConversation> after = snapshot(me);
        Map<String, V2TIMConversation> old = new HashMap<>();
        long oldTotal = 0;
        for (V2TIMConversation c : before) {
            old.put(c.conversationID, c);
            oldTotal += c.unreadCount;
        }
        List<V2TIMConversation> added = new ArrayList<>();
        List<V2TIMConversation> changed = new ArrayList<>();
        long total = 0;
        for (V2TIMConversation c : after) {
            total += c.unreadCount;
            V2TIMConversation o = old.get(c.conversationID);
            if (o == null) {
                added.add(c);
            } else if (o.lastMessage != c.lastMessage || o.unreadCount != c.unreadCount || o.pinned != c.pinned
                    || !o.markList.equals(c.markList) || !Objects.equals(o.showName, c.showName)) {
                changed.add(c);
            }
        }
        boolean removed = before.size() + added.size() != after.size();
        long newTotal = total;
        boolean totalChanged = newTotal != oldTotal;
        V2TIMManager.post(() -> {
            for (V2TIMConversationListener l : listeners) {
                if (!added.isEmpty()) {
                    l.onNewConversation(added);
                }
                if (!changed.isEmpty() || removed) {
                    l.onConversationChanged(changed);
                }
                if (totalChanged) {
                    l.onTotalUnreadMessageCountChanged(newTotal);
                }
            }
        });
    }

    /** After a login: the new user's whole list and unread count. */
    void notifyLogin(String me) {
        List<V2TIMConversation> all = snapshot(me);
        long total = 0;
        for (V2TIMConversation c : all) {
            total += c.unreadCount;
        }
        long t = total;
        V2TIMManager.post(() -> {
            for (V2TIMConversationListener l : listeners) {
                l.onConversationChanged(all);
                l.onTotalUnreadMessageCountChanged(t);
            }
        });
    }
}
