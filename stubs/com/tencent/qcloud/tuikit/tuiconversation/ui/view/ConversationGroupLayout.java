// Stand-in for this app's TUIKit ConversationGroupLayout: holds a ConversationGroupListLayout and
// forwards the row actions (delete, pin, read marks, hiding) to its presenter.
package com.tencent.qcloud.tuikit.tuiconversation.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationGroupPresenter;
import com.tencent.qcloud.tuikit.tuiconversation.ui.interfaces.IConversationListAdapter;

import java.util.ArrayList;

public class ConversationGroupLayout extends FrameLayout {
    private final ConversationGroupListLayout conversationList;
    private ConversationGroupPresenter presenter;

    public ConversationGroupLayout(Context context) {
        this(context, null);
    }

    public ConversationGroupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        conversationList = new ConversationGroupListLayout(context);
        addView(conversationList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPresenter(ConversationGroupPresenter presenter) {
        this.presenter = presenter;
        conversationList.setPresenter(presenter);
    }

    /** Puts an adapter on the list and loads the first page. */
    public void initDefault() {
        ConversationListAdapter adapter = new ConversationListAdapter();
        conversationList.setAdapter((IConversationListAdapter) adapter);
        if (presenter != null) {
            presenter.setAdapter(adapter);
            presenter.loadConversation(0);
        }
    }

    public ConversationGroupListLayout getConversationList() {
        return conversationList;
    }

    /** Reloads the list from the start. */
    public void getAppUserTag() {
        if (presenter != null) {
            presenter.loadConversation(0);
        }
    }

    public void deleteConversation(ConversationInfo info) {
        if (presenter != null) {
            presenter.deleteConversation(info);
        }
    }

    public void setConversationTop(ConversationInfo info, IUIKitCallback<Void> callback) {
        if (presenter != null) {
            presenter.setConversationTop(info, callback);
        }
    }

    public void markConversationUnread(ConversationInfo info, boolean markUnread) {
        if (presenter != null) {
            presenter.markConversationUnread(info, markUnread);
        }
    }

    public void markConversationHidden(ConversationInfo info) {
        if (presenter != null) {
            presenter.markConversationHidden(info);
        }
    }

    public void hideFoldedItem(boolean hide) {
        if (presenter != null) {
            presenter.hideFoldedItem(hide);
        }
    }

    /** Shows the given rows (search results) instead of the loaded list. */
    public void toSearch(ArrayList<ConversationInfo> result) {
        if (conversationList.getAdapter() != null) {
            conversationList.getAdapter().onDataSourceChanged(result);
        }
    }
}
