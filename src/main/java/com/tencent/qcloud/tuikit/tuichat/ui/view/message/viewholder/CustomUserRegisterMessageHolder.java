/*
 * Shows a user registration notice as an invite tip instead of a chat bubble. layoutVariableViews
 * shows the base layout's register container and hides reactions, reply details and the left
 * avatar. It fills the tip from the bean's getContent using the tip view's context. Long presses
 * are consumed and the message area padding is zeroed.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomUserRegisterMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class CustomUserRegisterMessageHolder extends MessageContentHolder {
    public static final String TAG = "CustomUserRegisterMessageHolder";
    @Override
    public int getVariableLayout() {
        return R.layout.custom_user_register_message_layout;
    }

    public TextView msgBodyText;

    /**
     * The unread badge is hidden once, at construction.
     */
    public CustomUserRegisterMessageHolder(View itemView) {
        super(itemView);
        msgBodyText = itemView.findViewById(R.id.msg_body_tv);
        TextView noRead = itemView.findViewById(R.id.audio_unread);
        noRead.setVisibility(View.GONE);
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        if (!(msg instanceof CustomUserRegisterMessageBean)) {
            return;
        }
        // These base holder views are shared by all holders, so each is set explicitly on every
        // bind.
        cl_user_register.setVisibility(View.VISIBLE);
        reactView.setVisibility(View.GONE);
        reactView.setOnLongClickListener(null);
        msgReplyDetailLayout.setVisibility(View.GONE);
        leftUserIcon.setVisibility(View.GONE);
        msgArea.setBackgroundResource(0);

        CustomUserRegisterMessageBean invite = (CustomUserRegisterMessageBean) msg;
        tv_invite_tip.setText(invite.getContent(tv_invite_tip.getContext()));

        // The long press is consumed with no action.
        msgContentFrame.setOnLongClickListener(v -> {
            return true;
        });
    }

    @Override
    public void setMessageAreaPadding() {
        //适当调整气泡大小
        msgArea.setPadding(0,0,0,0);
    }


}
