// Stand-in for TUIKit TUIChat's MessageContentHolder: a message from a person, with the avatar on
// the sender's side and the content in a bubble (msgArea); subclasses fill the content in
// layoutVariableViews.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public abstract class MessageContentHolder extends MessageBaseHolder {
    public ImageView leftUserIcon;
    public ImageView rightUserIcon;
    public TextView usernameText;
    public FrameLayout cl_user_register;
    public TextView tv_invite_tip;

    public MessageContentHolder(View itemView) {
        super(itemView);
        leftUserIcon = views.leftUserIcon;
        rightUserIcon = views.rightUserIcon;
        usernameText = views.usernameText;
        cl_user_register = views.userRegister;
        tv_invite_tip = views.inviteTip;
    }

    public abstract void layoutVariableViews(TUIMessageBean msg, int position);

    public void setMessageAreaPadding() {
        int pad = dp(itemView.getContext(), 10);
        msgArea.setPadding(pad, pad, pad, pad);
    }

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        super.layoutViews(msg, position);
        boolean self = msg.isSelf();
        int gravity = self ? Gravity.END : Gravity.START;
        views.row.setGravity(gravity);
        views.contentColumn.setGravity(gravity);
        ImageView icon = self ? rightUserIcon : leftUserIcon;
        icon.setVisibility(View.VISIBLE);
        (self ? leftUserIcon : rightUserIcon).setVisibility(View.INVISIBLE);
        String face = msg.getFaceUrl();
        if (face == null && !self && mAdapter != null && mAdapter.getChatInfo() != null && !msg.isGroup()) {
            face = mAdapter.getChatInfo().getFaceUrl();
        }
        if (face != null && !face.isEmpty()) {
            Glide.with(icon.getContext()).load(face).circleCrop().into(icon);
        } else {
            icon.setImageDrawable(null);
        }
        icon.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onUserIconClick(v, position, msg);
            }
        });
        if (msg.isGroup() && !self) {
            usernameText.setVisibility(View.VISIBLE);
            usernameText.setText(msg.getNickName() != null ? msg.getNickName() : msg.getSender());
        }
        msgArea.setBackgroundResource(TUIThemeManager.getAttrResId(itemView.getContext(),
                self ? R.attr.chat_bubble_self_bg : R.attr.chat_bubble_other_bg));
        setMessageAreaPadding();
        layoutVariableViews(msg, position);
    }

    /** A long press on the text opens the message's menu. */
    public void setSelectableTextHelper(TUIMessageBean msg, TextView textView, int position, boolean isEmoji) {
        textView.setOnLongClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onMessageLongClick(v, position, msg);
            }
            return true;
        });
    }
}
