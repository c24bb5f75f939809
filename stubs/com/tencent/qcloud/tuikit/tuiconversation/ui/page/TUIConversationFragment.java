// Stand-in for TUIKit TUIConversation's TUIConversationFragment, the Messages tab: the logged-in
// user's one-to-one chats with unread counts and one folded row for the group chats. A tap opens
// the chat (or the folded group list); a long press offers pin and delete.
package com.tencent.qcloud.tuikit.tuiconversation.ui.page;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.fragments.BaseFragment;
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.tuiconversation.R;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationGroupPresenter;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationGroupLayout;

public class TUIConversationFragment extends BaseFragment {
    private ConversationGroupLayout conversationLayout;
    private ConversationGroupPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TitleBarLayout titleBar = new TitleBarLayout(inflater.getContext());
        titleBar.getLeftIcon().setVisibility(View.GONE);
        titleBar.getRightIcon().setVisibility(View.GONE);
        titleBar.setTitle("消息", ITitleBarLayout.Position.MIDDLE);
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        conversationLayout = new ConversationGroupLayout(inflater.getContext());
        root.addView(conversationLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        presenter = new ConversationGroupPresenter();
        presenter.setShowType(ConversationGroupPresenter.SHOW_TYPE_FOLD_GROUPS);
        conversationLayout.setPresenter(presenter);
        conversationLayout.initDefault();
        conversationLayout.getConversationList().setOnItemClickListener((view, position, info) -> open(info));
        conversationLayout.getConversationList().setOnItemLongClickListener((view, info) -> showItemMenu(info));
        return root;
    }

    private void open(ConversationInfo info) {
        if (info.isMarkFold()) {
            startActivity(new Intent(getContext(), GroupFoldedConversationActivity.class));
        } else if (info.isGroup()) {
            PageChatUtils.startGroupChat(info.getId(), info.getTitle(), info, V2TIMConversation.V2TIM_GROUP, info.getGroupAtInfoList());
        } else {
            PageChatUtils.jumpToChat(info.getId(), info.getTitle(), info.getIconUrl(), info);
        }
    }

    private void showItemMenu(ConversationInfo info) {
        String top = getString(info.isTop() ? R.string.quit_chat_top : R.string.chat_top);
        new AlertDialog.Builder(getContext())
                .setItems(new String[]{top, getString(R.string.chat_delete)}, (dialog, which) -> {
                    if (which == 0) {
                        conversationLayout.setConversationTop(info, null);
                    } else {
                        conversationLayout.deleteConversation(info);
                    }
                })
                .setOnDismissListener(dialog -> restoreItemBackground())
                .show();
    }

    private void restoreItemBackground() {
        if (conversationLayout.getConversationList().getAdapter() != null && conversationLayout.getConversationList().getAdapter().isClick()) {
            conversationLayout.getConversationList().getAdapter().setClick(false);
            conversationLayout.getConversationList().getAdapter().notifyItemChanged(conversationLayout.getConversationList().getAdapter().getCurrentPosition());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.loadConversation(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
        }
    }
}
