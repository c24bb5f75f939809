// Stand-in for this app's TUIKit ConversationGroupPresenter: pages the logged-in user's
// conversations from the IM stand-in into a list adapter and follows changes. Show type 0 lists the
// one-to-one chats plus one folded row for all group chats; show type 1 lists the group chats.
package com.tencent.qcloud.tuikit.tuiconversation.presenter;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListFilter;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationOperationResult;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.ui.interfaces.ConversationCountChangeListener;
import com.tencent.qcloud.tuikit.tuiconversation.ui.interfaces.IConversationListAdapter;
import com.tencent.qcloud.tuikit.tuiconversation.util.ConversationUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConversationGroupPresenter {
    private static final String TAG = "ConversationGroupPresenter";
    private static final int PAGE = 100;
    public static final int SHOW_TYPE_FOLD_GROUPS = 0;
    public static final int SHOW_TYPE_GROUPS = 1;

    private int showType = SHOW_TYPE_FOLD_GROUPS;
    private IConversationListAdapter adapter;
    private ConversationCountChangeListener countChangeListener;
    private final List<ConversationInfo> loaded = new ArrayList<>();
    private long nextSeq;
    private boolean loadFinished;
    private boolean loading;
    private long foldHiddenUpTo = -1;

    private final V2TIMConversationListener imListener = new V2TIMConversationListener() {
        @Override
        public void onNewConversation(List<V2TIMConversation> conversationList) {
            loadConversation(0);
        }

        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            loadConversation(0);
        }
    };

    public ConversationGroupPresenter() {
        V2TIMManager.getConversationManager().addConversationListener(imListener);
    }

    public void destroy() {
        V2TIMManager.getConversationManager().removeConversationListener(imListener);
        adapter = null;
    }

    public void setAdapter(IConversationListAdapter adapter) {
        this.adapter = adapter;
    }

    public void setConversationListener(ConversationCountChangeListener listener) {
        this.countChangeListener = listener;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public boolean isLoadFinished() {
        return loadFinished;
    }

    /** Loads the page that starts at nextSeq; 0 reloads from the top. */
    public void loadConversation(long seq) {
        if (seq == 0) {
            loading = false;
        }
        if (loading || V2TIMManager.getInstance().getLoginUser() == null) {
            return;
        }
        loading = true;
        V2TIMConversationListFilter filter = new V2TIMConversationListFilter();
        if (showType == SHOW_TYPE_GROUPS) {
            filter.setConversationType(V2TIMConversation.V2TIM_GROUP);
        }
        V2TIMManager.getConversationManager().getConversationListByFilter(filter, seq, PAGE, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                loading = false;
                if (seq == 0) {
                    loaded.clear();
                }
                loaded.addAll(ConversationUtils.convertV2TIMConversationList(result.getConversationList()));
                nextSeq = result.getNextSeq();
                loadFinished = result.isFinished();
                show();
                if (countChangeListener != null) {
                    countChangeListener.onChanged();
                }
            }

            @Override
            public void onError(int code, String desc) {
                loading = false;
                TUIChatLog.e(TAG, "loadConversation failed: " + code + " " + desc);
                if (adapter != null) {
                    adapter.onLoadingStateChanged(false);
                }
            }
        });
    }

    public void loadMoreConversation() {
        if (!loadFinished) {
            loadConversation(nextSeq);
        }
    }

    private void show() {
        if (adapter == null) {
            return;
        }
        List<ConversationInfo> rows = new ArrayList<>();
        if (showType == SHOW_TYPE_GROUPS) {
            rows.addAll(loaded);
        } else {
            ConversationInfo fold = null;
            for (ConversationInfo info : loaded) {
                if (!info.isGroup()) {
                    rows.add(info);
                    continue;
                }
                if (fold == null) {
                    fold = new ConversationInfo();
                    fold.setId("group_fold");
                    fold.setGroup(true);
                    fold.setMarkFold(true);
                    fold.setTitle("合作群聊");
                }
                fold.setUnRead(fold.getUnRead() + info.getUnRead());
                if (info.getOrderKey() > fold.getOrderKey()) {
                    fold.setOrderKey(info.getOrderKey());
                    fold.setLastMessage(info.getLastMessage());
                    fold.setLastMessageText(info.getTitle() + ": " + (info.getLastMessageText() != null ? info.getLastMessageText() : ""));
                    fold.setLastMessageTime(info.getLastMessageTime());
                }
            }
            if (fold != null && fold.getOrderKey() > foldHiddenUpTo) {
                rows.add(fold);
                Collections.sort(rows, (a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1) : Long.compare(b.getOrderKey(), a.getOrderKey()));
            }
        }
        adapter.onLoadingStateChanged(false);
        adapter.onDataSourceChanged(rows);
    }

    private final V2TIMCallback reload = new V2TIMCallback() {
        @Override
        public void onSuccess() {
            loadConversation(0);
        }

        @Override
        public void onError(int code, String desc) {
            TUIChatLog.e(TAG, "conversation operation failed: " + code + " " + desc);
        }
    };

    public void deleteConversation(ConversationInfo info) {
        if (info.isMarkFold()) {
            hideFoldedItem(true);
            return;
        }
        V2TIMManager.getConversationManager().deleteConversation(info.getConversationId(), reload);
    }

    public void setConversationTop(ConversationInfo info, IUIKitCallback<Void> callback) {
        V2TIMManager.getConversationManager().pinConversation(info.getConversationId(), !info.isTop(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                loadConversation(0);
                if (callback != null) {
                    callback.onSuccess(null);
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

    public void markConversationUnread(ConversationInfo info, boolean markUnread) {
        if (markUnread) {
            mark(info, V2TIMConversation.V2TIM_CONVERSATION_MARK_TYPE_UNREAD, true);
        } else if (info.isGroup()) {
            V2TIMManager.getMessageManager().markGroupMessageAsRead(info.getId(), reload);
        } else {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(info.getId(), reload);
        }
    }

    public void markConversationHidden(ConversationInfo info) {
        mark(info, V2TIMConversation.V2TIM_CONVERSATION_MARK_TYPE_HIDE, true);
    }

    /** Hides the folded group row until a group chat gets a newer message. */
    public void hideFoldedItem(boolean hide) {
        long latest = 0;
        for (ConversationInfo info : loaded) {
            if (info.isGroup()) {
                latest = Math.max(latest, info.getOrderKey());
            }
        }
        foldHiddenUpTo = hide ? latest : -1;
        show();
    }

    private void mark(ConversationInfo info, long type, boolean enable) {
        V2TIMManager.getConversationManager().markConversation(Collections.singletonList(info.getConversationId()), type, enable,
                new V2TIMValueCallback<List<V2TIMConversationOperationResult>>() {
                    @Override
                    public void onSuccess(List<V2TIMConversationOperationResult> results) {
                        loadConversation(0);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        TUIChatLog.e(TAG, "markConversation failed: " + code + " " + desc);
                    }
                });
    }
}
