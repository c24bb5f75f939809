/*
 * Renders a custom team-notice message as a small tip card whose title and body text are chosen
 * from the bean's tip status. Self and other messages differ only in card background and, on the
 * other side, left-aligned title and tips text. Status codes 1 to 8 map to fixed team notices
 * worded for the sender or the receiver, while 9 to 14 show the bean's own text under a different
 * title. As in other content holders, a hidden body text view is themed and filled so the
 * selectable-text helper can attach outside forward and reply-detail modes.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomInviteTipMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.component.face.FaceManager;

public class CustomInviteTipMessageHolder extends MessageContentHolder {
    public static final String TAG = CustomInviteTipMessageHolder.class.getSimpleName();

    public TextView msgBodyText;

    public TextView tv_invite_title;
    public TextView tv_invite_tips;
    public ConstraintLayout cl_invite;

    public CustomInviteTipMessageHolder(View itemView) {
        super(itemView);
        msgBodyText = itemView.findViewById(R.id.msg_body_tv);
        cl_invite = itemView.findViewById(R.id.cl_invite);
        tv_invite_title = itemView.findViewById(R.id.tv_invite_title);
        tv_invite_tips = itemView.findViewById(R.id.tv_invite_tips);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_invite_tip_message_layout;
    }

    @Override
    public void layoutVariableViews(final TUIMessageBean msg, final int position) {
        // Non-matching beans return before anything is touched, so stale content from an earlier
        // bind stays.
        if (!(msg instanceof CustomInviteTipMessageBean)) {
            return;
        }
        // Removes the default bubble background; the card sets its own drawable in both branches
        // below.
        msgArea.setBackgroundResource(0);

        final CustomInviteTipMessageBean teamTipBean = (CustomInviteTipMessageBean) msg;
        // The self style is skipped in forward and reply-detail modes, so there your own notices
        // use the left-side card background.
        if (!isForwardMode && !isReplyDetailMode && teamTipBean.isSelf()) {
            int attrColorId = TUIThemeManager.getAttrResId(msgBodyText.getContext(), R.attr.chat_self_msg_text_color);
            int color = msgBodyText.getResources().getColor(attrColorId);
            msgBodyText.setTextColor(color);
            msgBodyText.setBackgroundResource(TUIThemeManager.getAttrResId(itemView.getContext(), R.attr.chat_bubble_self_bg));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.RIGHT;
            msgBodyText.setLayoutParams(layoutParams);

            // The existing params are cast and reused, which requires the card's parent to be a
            // LinearLayout; otherwise this throws ClassCastException.
            LinearLayout.LayoutParams layoutParams2 = ((LinearLayout.LayoutParams) cl_invite.getLayoutParams());
            layoutParams2.gravity = Gravity.LEFT;
            cl_invite.setLayoutParams(layoutParams2);
            cl_invite.setBackgroundResource(R.drawable.bg_chat_team);
        } else {
            int attrColorId = TUIThemeManager.getAttrResId(msgBodyText.getContext(), R.attr.chat_other_msg_text_color);
            int color = msgBodyText.getResources().getColor(attrColorId);
            msgBodyText.setTextColor(color);
            msgBodyText.setBackgroundResource(TUIThemeManager.getAttrResId(itemView.getContext(), R.attr.chat_bubble_other_bg));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.LEFT;
            msgBodyText.setLayoutParams(layoutParams);

            LinearLayout.LayoutParams layoutParams2 = ((LinearLayout.LayoutParams) cl_invite.getLayoutParams());
            layoutParams2.gravity = Gravity.LEFT;
            cl_invite.setLayoutParams(layoutParams2);
            // Only this branch sets the text gravity, so the self branch keeps whatever gravity
            // the layout or a previous bind left.
            tv_invite_title.setGravity(Gravity.LEFT);
            tv_invite_tips.setGravity(Gravity.LEFT);

            cl_invite.setBackgroundResource(R.drawable.bg_chat_team_left);
        }

        // A null status would throw NullPointerException from the String switch; an unlisted code
        // leaves both texts unchanged from the previous bind.
        switch (teamTipBean.getTipStatus()) {
            // Codes 1–7 pick the wording by isSelf, e.g. status "1" for a sender shows agreeing to
            // the other's invite, and for a receiver that the other agreed.
            case "1":
                if (teamTipBean.isSelf()) {
                    tv_invite_tips.setText("同意Ta的团队邀请");
                } else {
                    tv_invite_tips.setText("Ta同意您的团队邀请");
                }
                tv_invite_title.setText("团队提醒");
                break;
            case "2":
                if (teamTipBean.isSelf()) {
                    tv_invite_tips.setText("拒绝Ta的团队邀请");
                } else {
                    tv_invite_tips.setText("Ta拒绝您的团队邀请");
                }
                tv_invite_title.setText("团队提醒");
                break;
            case "3":
                if (teamTipBean.isSelf()) {
                    tv_invite_tips.setText("同意Ta退出团队");
                } else {
                    tv_invite_tips.setText("Ta同意您退出团队");
                }
                tv_invite_title.setText("团队提醒");
                break;
            case "4":
                if (teamTipBean.isSelf()) {
                    tv_invite_tips.setText("您取消退出Ta的团队");
                } else {
                    tv_invite_tips.setText("对方取消了团队退出申请");
                }
                tv_invite_title.setText("团队提醒");
                break;
            case "7":
                if (teamTipBean.isSelf()) {
                    tv_invite_tips.setText("拒绝Ta的团队申请");
                } else {
                    tv_invite_tips.setText("Ta拒绝您的团队申请");
                }
                tv_invite_title.setText("团队提醒");
                break;
            case "5":
                if (teamTipBean.isSelf()) {
                    tv_invite_tips.setText("您将Ta从团队移除");
                } else {
                    tv_invite_tips.setText("Ta把您从团队移除");
                }
                tv_invite_title.setText("团队提醒");
                break;
            case "6":
                if (teamTipBean.isSelf()) {
                    tv_invite_tips.setText("同意Ta的团队申请");
                } else {
                    tv_invite_tips.setText("Ta同意您的团队申请");
                }
                tv_invite_title.setText("团队提醒");
                break;

            // Codes 9–14 ignore isSelf and show the bean's own text under the "厂牌提醒" title instead
            // of "团队提醒".
            case "9":
                tv_invite_tips.setText(teamTipBean.getText());
                tv_invite_title.setText("厂牌提醒");
                break;
            // Both sides get the same seven-day auto-exit text for code 8.
            case "8":
                if (teamTipBean.isSelf()) {
                    tv_invite_tips.setText("7天自动退出团队");
                } else {
                    tv_invite_tips.setText("7天自动退出团队");
                }
                tv_invite_title.setText("团队提醒");
                break;
            case "10":
                tv_invite_tips.setText(teamTipBean.getText());
                tv_invite_title.setText("厂牌提醒");
                break;
            case "11":
                tv_invite_tips.setText(teamTipBean.getText());
                tv_invite_title.setText("厂牌提醒");
                break;
            case "12":
                tv_invite_tips.setText(teamTipBean.getText());
                tv_invite_title.setText("厂牌提醒");
                break;
            case "13":
                tv_invite_tips.setText(teamTipBean.getText());
                tv_invite_title.setText("厂牌提醒");
                break;
            case "14":
                tv_invite_tips.setText(teamTipBean.getText());
                tv_invite_title.setText("厂牌提醒");
                break;
        }

        // The body text is hidden but still styled and filled, since setSelectableTextHelper works
        // on this view.
        msgBodyText.setVisibility(View.GONE);
        // Zero means no custom font size or color is configured, so the theme values set above
        // remain.
        if (properties.getChatContextFontSize() != 0) {
            msgBodyText.setTextSize(properties.getChatContextFontSize());
        }
        if (teamTipBean.isSelf()) {
            if (properties.getRightChatContentFontColor() != 0) {
                msgBodyText.setTextColor(properties.getRightChatContentFontColor());
            }
        } else {
            if (properties.getLeftChatContentFontColor() != 0) {
                msgBodyText.setTextColor(properties.getLeftChatContentFontColor());
            }
        }
        // Consuming the long press keeps the message popup menu from opening on these notices.
        msgContentFrame.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        //表情Span
        boolean isEmoji = false;
        // Fallback order: non-null text (even empty), then non-empty extra, then the
        // unsupported-message string.
        if (teamTipBean.getText() != null) {
            isEmoji = FaceManager.handlerEmojiText(msgBodyText, teamTipBean.getText(), false);
        } else if (!TextUtils.isEmpty(teamTipBean.getExtra())) {
            isEmoji = FaceManager.handlerEmojiText(msgBodyText, teamTipBean.getExtra(), false);
        } else {
            isEmoji = FaceManager.handlerEmojiText(msgBodyText,
                    ServiceInitializer.getAppContext().getString(R.string.no_support_msg), false);
        }

        //转发模式和回复详情模式下不设置可选择Text
        if (isForwardMode || isReplyDetailMode) {
            return;
        }

        //设置为可选择Text
        setSelectableTextHelper(msg, msgBodyText, position, isEmoji);
    }

    /**
     * Zero padding lets the card fill the message area edge to edge.
     */
    @Override
    public void setMessageAreaPadding() {
        msgArea.setPadding(0, 0, 0, 0);
    }
}
