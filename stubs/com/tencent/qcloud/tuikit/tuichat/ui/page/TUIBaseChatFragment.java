// Stand-in for this app's TUIKit TUIBaseChatFragment: a title bar over a ChatView. It names the
// page after the chat, answers the message cards (a card's "handle" goes through the matching
// banner that the subclass wires, a share card opens the song, an avatar opens the profile), sends
// the tip messages that follow a handled invite and shows the refusal dialogs of the team actions.
// The input bar's "+" shares a song or a demo card (SongShareFragment / SongShareDemoFragment).
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.fragments.BaseFragment;
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloud.tuikit.tuichat.util.DialogChatUtils;

public abstract class TUIBaseChatFragment extends BaseFragment {
    protected View baseView;
    protected TitleBarLayout titleBar;
    protected ChatView chatView;

    public abstract ChatInfo getChatInfo();

    public abstract ChatPresenter getPresenter();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        titleBar = new TitleBarLayout(inflater.getContext());
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        chatView = new ChatView(inflater.getContext());
        root.addView(chatView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        baseView = root;
        return baseView;
    }

    public void initView() {
        ChatInfo chatInfo = getChatInfo();
        if (chatInfo != null) {
            titleBar.setTitle(chatInfo.getChatName() != null ? chatInfo.getChatName() : chatInfo.getId(), ITitleBarLayout.Position.MIDDLE);
        }
        chatView.getInputLayout().setOnMoreListener(this::showMoreMenu);
        chatView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, TUIMessageBean messageInfo) {
            }

            @Override
            public void onUserIconClick(View view, int position, TUIMessageBean messageInfo) {
                String id = messageInfo.getSender();
                if (id != null && id.startsWith("test")) {
                    id = id.substring(4);
                }
                ARouter.getInstance().build("/ui/activity/square/OtherHomepageActivity").withString("intent_id", id).navigation();
            }

            @Override
            public void onReEditRevokeMessage(View view, int position, TUIMessageBean messageInfo) {
                chatView.getInputLayout().getInputText().setText(messageInfo.getExtra());
            }

            @Override
            public void onDealShareClick(View view, int position, String songId) {
                ARouter.getInstance().build("/ui/activity/SingNewActivity").withString("activityId", songId).navigation();
            }

            @Override
            public void onDealInviteClick(View view, int position, TUIMessageBean messageInfo) {
                chatView.getRlInvite().performClick();
            }

            @Override
            public void onDealApplyClick(View view, int position, TUIMessageBean messageInfo) {
                chatView.getRlInvite().performClick();
            }

            @Override
            public void onDealExitClick(View view, int position, TUIMessageBean messageInfo) {
                chatView.getRlInvite().performClick();
            }

            @Override
            public void onDealInviteBrandClick(View view, int position, TUIMessageBean messageInfo) {
                chatView.getRl_brand_message_invite().performClick();
            }

            @Override
            public void onDealExitBrandClick(View view, int position, TUIMessageBean messageInfo) {
                chatView.getRlBrandMessageExit().performClick();
            }
        });
    }

    /** The "+" menu of the input bar: share a song from the favourites, or a demo. */
    private void showMoreMenu(View anchor) {
        PopupMenu menu = new PopupMenu(anchor.getContext(), anchor);
        menu.getMenu().add(0, 1, 0, "歌曲");
        menu.getMenu().add(0, 2, 1, "Demo");
        menu.setOnMenuItemClickListener(item -> {
            SongShareFragment.SendMessageListener send = message -> getPresenter().sendMessage(message, false, null);
            if (item.getItemId() == 1) {
                SongShareFragment fragment = new SongShareFragment(getChatInfo());
                fragment.setSendMessageListener(send);
                fragment.show(getChildFragmentManager(), "songShare");
            } else {
                SongShareDemoFragment fragment = new SongShareDemoFragment(getChatInfo());
                fragment.setSendMessageListener(send);
                fragment.show(getChildFragmentManager(), "songShareDemo");
            }
            return true;
        });
        menu.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getPresenter() != null && chatView != null && chatView.getChatInfo() != null) {
            getPresenter().loadMessage();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getPresenter() != null) {
            getPresenter().destroyPresenter();
        }
    }

    /** Refreshes the pending team/brand actions; pages that show them override it. */
    public void doInviteView() {
    }

    /** Tells the other party in this chat how an invite/application/exit was handled. */
    public void sendInviteTipMessage(String tipStatus, String text) {
        if (getPresenter() != null) {
            getPresenter().sendMessage(ChatMessageBuilder.buildCustomInviteTipMessage(tipStatus, text, getChatInfo()), false, null);
        }
    }

    private void showTip(String message) {
        if (getContext() != null) {
            new AlertDialog.Builder(getContext()).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
        }
    }

    public void showInOtherTeam() {
        showTip("对方已在其他团队中，无法处理");
    }

    public void showInviteQuotaFull() {
        showTip("团队人数已满");
    }

    public void showCantAgree() {
        showTip("暂时无法同意");
    }

    public void showYouJoinOther() {
        showTip("您已加入其他团队");
    }

    public void showCantJoinLogOff() {
        showTip("对方账号已注销，无法加入");
    }

    public void showCantAgreeLogOff() {
        showTip("对方账号已注销，无法同意");
    }

    public void showIsntTeamLeader() {
        DialogChatUtils.isntTeamLeader(getContext(), new DialogChatUtils.ActionDialogCallback() {
            @Override
            public void onConfirmClick() {
            }

            @Override
            public void onCancelClick() {
            }
        });
    }
}
