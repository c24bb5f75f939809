/*
 * Binds an apply-to-join-team custom message as a request card. For own messages it shows
 * cl_invite. For received messages it shows the sl_ta_invite card, whose hint colours the two
 * choice words and whose action button follows an apply_status read from the message's cloud
 * custom data: no status means pending, "1" means handled and "2" means expired. A tap on the
 * received card reaches onItemClickListener.onDealApplyClick only while the button still reads
 * "处理", so a request that is already settled ignores taps. msgBodyText is styled and filled but
 * kept hidden, and it still feeds the selection helper.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomApplyTeamMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.component.face.FaceManager;

import java.util.HashMap;

/**
 * Row holder for team-join requests; the two ConstraintLayouts are the own-message and
 * received-message variants of the card.
 */
public class CustomApplyTeamMessageHolder extends MessageContentHolder {
    public static final String TAG = CustomApplyTeamMessageHolder.class.getSimpleName();
    public TextView msgBodyText;
    public ConstraintLayout cl_invite;
    public ConstraintLayout sl_ta_invite;
    public TextView tv_invite_title;
    public TextView tv_invite_hint;
    public TextView tv_invite_deal;

    public CustomApplyTeamMessageHolder(View itemView) {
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
        return R.layout.custom_apply_team_message_layout;
    }

    @Override
    public void layoutVariableViews(final TUIMessageBean msg, final int position) {
        if (!(msg instanceof CustomApplyTeamMessageBean)) {
            return;
        }
        // Clearing msgArea's background leaves the card layout to provide its own look.
        msgArea.setBackgroundResource(0);
        final CustomApplyTeamMessageBean applyTeamBean = (CustomApplyTeamMessageBean) msg;
        // Forwarded and reply-detail rows always use the "other" styling, left aligned; only a
        // live own message gets the self colours and right alignment.
        if (isForwardMode || isReplyDetailMode || !applyTeamBean.isSelf()) {
            int resid = TUIThemeManager.getAttrResId(msgBodyText.getContext(),
                    R.attr.chat_other_msg_text_color);
            int color = msgBodyText.getResources().getColor(resid);
            msgBodyText.setTextColor(color);
            msgBodyText.setBackgroundResource(TUIThemeManager.getAttrResId(itemView.getContext(),
                    R.attr.chat_bubble_other_bg));
            LinearLayout.LayoutParams bodyParams =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bodyParams.gravity = Gravity.LEFT;
            msgBodyText.setLayoutParams(bodyParams);
        } else {
            int resid = TUIThemeManager.getAttrResId(msgBodyText.getContext(),
                    R.attr.chat_self_msg_text_color);
            int color = msgBodyText.getResources().getColor(resid);
            msgBodyText.setTextColor(color);
            msgBodyText.setBackgroundResource(TUIThemeManager.getAttrResId(itemView.getContext(),
                    R.attr.chat_bubble_self_bg));
            LinearLayout.LayoutParams bodyParams =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bodyParams.gravity = Gravity.RIGHT;
            msgBodyText.setLayoutParams(bodyParams);
        }

        // The body text is hidden on this card. It is still styled and filled below because
        // setSelectableTextHelper works on it.
        msgBodyText.setVisibility(View.GONE);
        // Zero in these properties means no override, so the themed values set above are kept.
        if (properties.getChatContextFontSize() != 0) {
            msgBodyText.setTextSize(properties.getChatContextFontSize());
        }
        if (applyTeamBean.isSelf()) {
            if (properties.getRightChatContentFontColor() != 0) {
                msgBodyText.setTextColor(properties.getRightChatContentFontColor());
            }
        } else {
            if (properties.getLeftChatContentFontColor() != 0) {
                msgBodyText.setTextColor(properties.getLeftChatContentFontColor());
            }
        }
        // This replaces any long-click listener on the content frame and consumes the long press
        // by returning true.
        msgContentFrame.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // 处理表情转义
        boolean isEmoji = false;
        // Text is taken from getText when non-null, else from a non-empty extra, else from the
        // no_support_msg string; the emoji flag goes to the selection helper.
        if (applyTeamBean.getText() != null) {
            isEmoji = FaceManager.handlerEmojiText(msgBodyText, applyTeamBean.getText(), false);
        } else if (!TextUtils.isEmpty(applyTeamBean.getExtra())) {
            isEmoji = FaceManager.handlerEmojiText(msgBodyText, applyTeamBean.getExtra(), false);
        } else {
            isEmoji = FaceManager.handlerEmojiText(msgBodyText, ServiceInitializer.getAppContext().getString(R.string.no_support_msg), false);
        }
        // Forwarded and reply-detail rows stop here, so neither card variant is toggled and no tap
        // handler is attached.
        if (isForwardMode || isReplyDetailMode) {
            return;
        }
        // Both visibilities are set on every bind, so a reused row never shows the own and
        // received variants together.
        if (msg.isSelf()) {
            cl_invite.setVisibility(View.VISIBLE);
            sl_ta_invite.setVisibility(View.GONE);
        } else {
            sl_ta_invite.setVisibility(View.VISIBLE);
            cl_invite.setVisibility(View.GONE);
            // Colours, hint and button are first reset to the pending look, so a row last bound to
            // a handled or expired request does not keep its grey state.
            tv_invite_title.setTextColor(Color.parseColor("#333333"));
            tv_invite_hint.setTextColor(Color.parseColor("#666666"));
            String hint="点击下方按钮进行处理，您可以选择“同意”或“拒绝”";
            SpannableString spannableString = new SpannableString(hint);
            // A grey span covers the whole hint as the base colour; the two red spans below
            // override it for the choice words.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")),
                    0,
                    hint.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Offsets come from prefix lengths. The prefix up to the opening quote is 17 chars, so
            // "同意" turns red over [17,19). The later prefix is 22 chars, so "拒绝" covers [22,24).
            // The full hint is 25 chars long.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#D62926")),
                    "点击下方按钮进行处理，您可以选择“".length(),
                    "点击下方按钮进行处理，您可以选择“同意".length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#D62926")),
                    "点击下方按钮进行处理，您可以选择“同意”或“".length(),
                    "点击下方按钮进行处理，您可以选择“同意”或“".length() + "拒绝".length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_invite_hint.setText(spannableString);
            tv_invite_deal.setBackgroundResource(R.drawable.bg_d62926_4_radius);
            tv_invite_deal.setText("处理");
            // The status is kept in the message's cloud custom data as JSON; an empty value leaves
            // the card pending.
            String extra = msg.getV2TIMMessage().getCloudCustomData();
            if (!TextUtils.isEmpty(extra)) {
                Gson gson = new Gson();
                // Any parse failure falls into the empty catch, and the card keeps the pending
                // state set above.
                try {
                    HashMap hashMap = gson.fromJson(extra, HashMap.class);
                    Log.e(TAG, "layoutVariableViews: apply_status");
                    // The status is compared through String.valueOf, so only a value whose string
                    // form is exactly "1" or "2" changes the card; a missing key or any other
                    // value stays pending.
                    if (hashMap.containsKey("apply_status")) {
                        String status = String.valueOf(hashMap.get("apply_status"));
                        if (!TextUtils.isEmpty(status) && status.equals("1")) {
                            tv_invite_deal.setBackgroundResource(R.drawable.bg_cccccc_4_radius);
                            tv_invite_deal.setText("已处理");
                        } else if (!TextUtils.isEmpty(status) && status.equals("2")) {
                            // For an expired request, the title and hint turn grey and the hint is
                            // reset to plain text, which drops the red spans.
                            tv_invite_title.setTextColor(Color.parseColor("#CCCCCC"));
                            tv_invite_hint.setTextColor(Color.parseColor("#CCCCCC"));
                            tv_invite_deal.setBackgroundResource(R.drawable.bg_cccccc_4_radius);
                            tv_invite_deal.setText("已失效");
                            tv_invite_hint.setText(hint);
                        }
                    }
                } catch (Exception e) {

                }
            }
        }
        // Runs for own and received rows alike, but only when the row is not in forward or
        // reply-detail mode.
        setSelectableTextHelper(msg, msgBodyText, position, isEmoji);
        // The button text doubles as the state, so only a pending card ("处理") forwards the tap;
        // "已处理" and "已失效" cards ignore it.
        sl_ta_invite.setOnClickListener(view -> {
            String s = tv_invite_deal.getText().toString().trim();
            if (s.equals("处理"))
                onItemClickListener.onDealApplyClick(view, position, msg);
        });
    }

    /**
     * Zero padding on all sides lets the card fill msgArea from edge to edge.
     */
    @Override
    public void setMessageAreaPadding() {
        msgArea.setPadding(0, 0, 0, 0);
    }
}
