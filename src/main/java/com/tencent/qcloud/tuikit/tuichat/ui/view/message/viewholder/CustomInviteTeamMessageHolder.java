/*
 * Renders a custom team-invitation message in the chat list as an invitation card instead of a
 * text bubble. The hidden body text view is still themed and filled with the message text so the
 * selectable-text helper has something to attach to. Messages you sent show the sender card.
 * Received ones show a card with accented "agree"/"reject" hint text and a deal button, whose
 * label and look come from an invite_status field in the message's cloud custom data. Tapping the
 * received card calls onDealInviteClick only while the button still reads as pending.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomInviteTeamMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.component.face.FaceManager;

import java.util.HashMap;

public class CustomInviteTeamMessageHolder extends MessageContentHolder {
    public static final String TAG = CustomInviteTeamMessageHolder.class.getSimpleName();

    public TextView msgBodyText;

    public TextView tv_invite_title;
    public TextView tv_invite_hint;
    public TextView tv_invite_deal;
    /**
     * Card shown for messages you sent; hidden for received ones.
     */
    public ConstraintLayout cl_invite;
    /**
     * Card shown for received invitations; it also carries the click listener that opens the
     * handling flow.
     */
    public ConstraintLayout sl_ta_invite;

    /**
     * All views are looked up once per holder, so the layout from getVariableLayout must contain
     * every one of these ids.
     */
    public CustomInviteTeamMessageHolder(View itemView) {
        super(itemView);
        msgBodyText = itemView.findViewById(R.id.msg_body_tv);
        cl_invite = itemView.findViewById(R.id.cl_invite);
        sl_ta_invite = itemView.findViewById(R.id.sl_ta_invite);
        tv_invite_title = itemView.findViewById(R.id.tv_invite_title);
        tv_invite_hint = itemView.findViewById(R.id.tv_invite_hint);
        tv_invite_deal = itemView.findViewById(R.id.tv_invite_deal);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_invite_team_message_layout;
    }

    @Override
    public void layoutVariableViews(final TUIMessageBean msg, final int position) {
        // Any other bean type leaves the views exactly as the previous bind left them.
        if (!(msg instanceof CustomInviteTeamMessageBean)) {
            return;
        }

        // Clears the shared bubble background so the card's own drawable is the only background.
        msgArea.setBackgroundResource(0);

        CustomInviteTeamMessageBean teamInviteBean = (CustomInviteTeamMessageBean) msg;
        // The self bubble style is used only outside forward and reply-detail modes; in those
        // modes even your own messages get the left-side style.
        if (!isForwardMode && !isReplyDetailMode && teamInviteBean.isSelf()) {
            int attrColorId = TUIThemeManager.getAttrResId(msgBodyText.getContext(), R.attr.chat_self_msg_text_color);
            int color = msgBodyText.getResources().getColor(attrColorId);
            msgBodyText.setTextColor(color);
            msgBodyText.setBackgroundResource(TUIThemeManager.getAttrResId(itemView.getContext(), R.attr.chat_bubble_self_bg));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.RIGHT;
            msgBodyText.setLayoutParams(layoutParams);
        } else {
            int attrColorId = TUIThemeManager.getAttrResId(msgBodyText.getContext(), R.attr.chat_other_msg_text_color);
            int color = msgBodyText.getResources().getColor(attrColorId);
            msgBodyText.setTextColor(color);
            msgBodyText.setBackgroundResource(TUIThemeManager.getAttrResId(itemView.getContext(), R.attr.chat_bubble_other_bg));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.LEFT;
            msgBodyText.setLayoutParams(layoutParams);
        }

        // The body text is hidden but still configured below, because setSelectableTextHelper is
        // bound to this view.
        msgBodyText.setVisibility(View.GONE);
        // A value of 0 means no custom size or color is set, so the theme value from above is
        // kept.
        if (properties.getChatContextFontSize() != 0) {
            msgBodyText.setTextSize(properties.getChatContextFontSize());
        }
        if (teamInviteBean.isSelf()) {
            if (properties.getRightChatContentFontColor() != 0) {
                msgBodyText.setTextColor(properties.getRightChatContentFontColor());
            }
        } else {
            if (properties.getLeftChatContentFontColor() != 0) {
                msgBodyText.setTextColor(properties.getLeftChatContentFontColor());
            }
        }
        // Returning true consumes the long press, so no message popup menu opens for this card.
        msgContentFrame.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        //表情Span
        boolean isEmoji = false;
        // The text source is chosen in order: text if non-null (even when empty), else extra if
        // non-empty, else the unsupported-message string.
        if (teamInviteBean.getText() != null) {
            isEmoji = FaceManager.handlerEmojiText(msgBodyText, teamInviteBean.getText(), false);
        } else if (!TextUtils.isEmpty(teamInviteBean.getExtra())) {
            isEmoji = FaceManager.handlerEmojiText(msgBodyText, teamInviteBean.getExtra(), false);
        } else {
            isEmoji = FaceManager.handlerEmojiText(msgBodyText,
                    ServiceInitializer.getAppContext().getString(R.string.no_support_msg), false);
        }

        //转发模式和回复详情模式下不显示邀请卡片
        if (isForwardMode || isReplyDetailMode) {
            return;
        }

        if (msg.isSelf()) {
            cl_invite.setVisibility(View.VISIBLE);
            sl_ta_invite.setVisibility(View.GONE);
        } else {
            sl_ta_invite.setVisibility(View.VISIBLE);
            cl_invite.setVisibility(View.GONE);

            tv_invite_title.setTextColor(Color.parseColor("#333333"));
            tv_invite_hint.setTextColor(Color.parseColor("#666666"));

            // The prefix before the first quote is 17 chars, so "同意" spans [17,19), "”或“" adds 3,
            // and "拒绝" spans [22,24); the whole hint is 25 chars.
            String strHint = "点击下方按钮进行处理，您可以选择“" + "同意" + "”或“" + "拒绝" + "”";
            StringBuilder builder = new StringBuilder(strHint);

            SpannableString spannableString = new SpannableString(builder);
            ForegroundColorSpan foreColorSpan = new ForegroundColorSpan(Color.parseColor("#666666"));
            // The base color covers all 25 chars; the two accent spans set later override it on
            // their ranges.
            spannableString.setSpan(foreColorSpan, 0, strHint.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan foreColorSpan2 = new ForegroundColorSpan(Color.parseColor("#D62926"));
            spannableString.setSpan(foreColorSpan2, "点击下方按钮进行处理，您可以选择“".length(), "点击下方按钮进行处理，您可以选择“".length() + "同意".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


            ForegroundColorSpan foreColorSpan3 = new ForegroundColorSpan(Color.parseColor("#D62926"));
            spannableString.setSpan(foreColorSpan3, "点击下方按钮进行处理，您可以选择“".length() + "同意".length() + "”或“".length(), "点击下方按钮进行处理，您可以选择“".length() + "同意".length() + "”或“".length() + "拒绝".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            tv_invite_hint.setText(spannableString);

            // Pending look is applied first and only overridden below when a status is found, so
            // recycled holders are reset.
            tv_invite_deal.setBackgroundResource(R.drawable.bg_d62926_4_radius);
            tv_invite_deal.setText("处理");

            String cloudCustomData = msg.getV2TIMMessage().getCloudCustomData();
            if (!TextUtils.isEmpty(cloudCustomData)) {
                Gson gson = new Gson();
                try {
                    // Gson reads bare JSON numbers as Double, whose text is "1.0", so only a
                    // string status "1" or "2" matches below.
                    HashMap cloudMap = gson.fromJson(cloudCustomData, HashMap.class);
                    if (cloudMap.containsKey("invite_status")) {
                        String invite_status = String.valueOf(cloudMap.get("invite_status"));
                        if (!TextUtils.isEmpty(invite_status) && invite_status.equals("1")) {
                            tv_invite_deal.setBackgroundResource(R.drawable.bg_cccccc_4_radius);
                            tv_invite_deal.setText("已处理");
                        } else if (!TextUtils.isEmpty(invite_status) && invite_status.equals("2")) {
                            tv_invite_title.setTextColor(Color.parseColor("#999999"));
                            tv_invite_hint.setTextColor(Color.parseColor("#999999"));
                            tv_invite_deal.setBackgroundResource(R.drawable.bg_cccccc_4_radius);
                            tv_invite_deal.setText("已失效");
                            tv_invite_hint.setText(strHint);
                        }
                    }
                } catch (Exception e) {
                }
            }
        }

        //设置为可选择Text
        setSelectableTextHelper(msg, msgBodyText, position, isEmoji);

        sl_ta_invite.setOnClickListener(view -> {
            // The click fires only while the label is exactly "处理", so handled or expired invites
            // ignore taps.
            if (tv_invite_deal.getText().toString().trim().equals("处理")) {
                onItemClickListener.onDealInviteClick(view, position, msg);
            }
        });
    }

    @Override
    public void setMessageAreaPadding() {
        msgArea.setPadding(0, 0, 0, 0);
    }
}
