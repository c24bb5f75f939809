/*
 * Binds a custom chat message to a card row. The sender sees one card, and other members see a
 * card with a colored hint and a button whose look and label follow the exit_status key in the
 * message's cloud custom data. The base holder uses getVariableLayout to pick the layout whose
 * views the constructor looks up, then calls layoutVariableViews on each bind. The button label
 * also serves as state: the click listener set during the bind forwards to onDealExitClick only
 * while the label still reads 处理.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomExitTeamMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.component.face.FaceManager;

import java.util.HashMap;

public class CustomExitTeamMessageHolder extends MessageContentHolder {
    public static final String TAG = CustomExitTeamMessageHolder.class.getSimpleName();

    public TextView msgBodyText;
    public ConstraintLayout cl_invite;
    public ConstraintLayout sl_ta_invite;
    public TextView tv_invite_title;
    public TextView tv_invite_hint;
    public TextView tv_invite_deal;

    /**
     * Looks up the child views once per holder. Because holders are recycled, these views are
     * reconfigured on each bind instead of being found again.
     */
    public CustomExitTeamMessageHolder(View itemView) {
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
        return R.layout.custom_exit_team_message_layout;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, final int position) {
        // Other bean types return before any view is touched.
        if (!(msg instanceof CustomExitTeamMessageBean)) {
            return;
        }
        // Clears the area background; setMessageAreaPadding likewise zeroes its padding, so the
        // card layout alone sets the look.
        msgArea.setBackgroundResource(0);

        final CustomExitTeamMessageBean customExitTeamMessageBean = (CustomExitTeamMessageBean) msg;

        // Forwarded and reply-detail views use the incoming style whoever sent the message; only
        // own messages in the normal list get the self colors and right gravity.
        if (isForwardMode || isReplyDetailMode || !customExitTeamMessageBean.isSelf()) {
            int textColor = TUIThemeManager.getAttrResId(msgBodyText.getContext(), R.attr.chat_other_msg_text_color);
            msgBodyText.setTextColor(msgBodyText.getResources().getColor(textColor));
            msgBodyText.setBackgroundResource(TUIThemeManager.getAttrResId(itemView.getContext(), R.attr.chat_bubble_other_bg));
            LinearLayout.LayoutParams msgBodyTextLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            msgBodyTextLayoutParams.gravity = Gravity.LEFT;
            msgBodyText.setLayoutParams(msgBodyTextLayoutParams);
        } else {
            int textColor = TUIThemeManager.getAttrResId(msgBodyText.getContext(), R.attr.chat_self_msg_text_color);
            msgBodyText.setTextColor(msgBodyText.getResources().getColor(textColor));
            msgBodyText.setBackgroundResource(TUIThemeManager.getAttrResId(itemView.getContext(), R.attr.chat_bubble_self_bg));
            LinearLayout.LayoutParams msgBodyTextLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            msgBodyTextLayoutParams.gravity = Gravity.RIGHT;
            msgBodyText.setLayoutParams(msgBodyTextLayoutParams);
        }

        // The body text is filled below but stays hidden; its content and emoji flag still go to
        // setSelectableTextHelper.
        msgBodyText.setVisibility(View.GONE);
        // A zero property means no override. These run after the theme color, so a nonzero font
        // color replaces it.
        if (properties.getChatContextFontSize() != 0) {
            msgBodyText.setTextSize(properties.getChatContextFontSize());
        }

        if (customExitTeamMessageBean.isSelf()) {
            if (properties.getRightChatContentFontColor() != 0) {
                msgBodyText.setTextColor(properties.getRightChatContentFontColor());
            }
        } else {
            if (properties.getLeftChatContentFontColor() != 0) {
                msgBodyText.setTextColor(properties.getLeftChatContentFontColor());
            }
        }

        // Returning true consumes the long press on the content frame, so it goes no further.
        msgContentFrame.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        // Picks the text in order: getText when non-null (even if empty), else a non-empty extra,
        // else the no_support_msg string.
        boolean isEmoji;
        if (customExitTeamMessageBean.getText() != null) {
            isEmoji = FaceManager.handlerEmojiText(msgBodyText, customExitTeamMessageBean.getText(), false);
        } else if (!TextUtils.isEmpty(customExitTeamMessageBean.getExtra())) {
            isEmoji = FaceManager.handlerEmojiText(msgBodyText, customExitTeamMessageBean.getExtra(), false);
        } else {
            isEmoji = FaceManager.handlerEmojiText(msgBodyText, ServiceInitializer.getAppContext().getString(R.string.no_support_msg),
                    false);
        }

        // In forward or reply-detail mode the card visibility, status and click listener are all
        // left alone.
        if (!isForwardMode && !isReplyDetailMode) {
            if (msg.isSelf()) {
                cl_invite.setVisibility(View.VISIBLE);
                sl_ta_invite.setVisibility(View.GONE);
            } else {
                sl_ta_invite.setVisibility(View.VISIBLE);
                cl_invite.setVisibility(View.GONE);
                // Colors, hint and button are reset on every bind before the status is read,
                // because a recycled holder may still show another message's greyed state.
                tv_invite_title.setTextColor(Color.parseColor("#333333"));
                tv_invite_hint.setTextColor(Color.parseColor("#666666"));
                String tipStr = "点击下方按钮进行处理，您可以选择“" + "同意" + "”或“" + "拒绝" + "”";
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(tipStr);
                //通过SpannableStringBuilder对象进行逻辑拼装字符串，达到每个文字不同颜色样式的目标
                ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#666666"));

                // The whole tip is grey first, then two red spans cover the quoted words. The
                // prefix up to the opening quote is 17 chars, so 同意 runs 17 to 19. After the
                // 3-char ”或“, 拒绝 runs 22 to 24 of the 25-char tip.
                spannableStringBuilder.setSpan(span1, 0, tipStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#D62926"));
                spannableStringBuilder.setSpan(span2, "点击下方按钮进行处理，您可以选择“".length(), ("点击下方按钮进行处理，您可以选择“" + "同意").length()
                , Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan span3 = new ForegroundColorSpan(Color.parseColor("#D62926"));
                spannableStringBuilder.setSpan(span3, ("点击下方按钮进行处理，您可以选择“" + "同意" + "”或“").length(), ("点击下方按钮进行处理，您可以选择“" + "同意" + "”或“" + "拒绝").length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                tv_invite_hint.setText(spannableStringBuilder);
                tv_invite_deal.setBackgroundResource(R.drawable.bg_d62926_4_radius);
                tv_invite_deal.setText("处理");
                // Empty cloud custom data leaves the button as 处理; JSON that fails to parse is
                // swallowed with the same result.
                String cloudCustomData = msg.getV2TIMMessage().getCloudCustomData();
                if (!TextUtils.isEmpty(cloudCustomData)) {
                    Gson gson = new Gson();
                    try {
                        HashMap hashMap = gson.fromJson(cloudCustomData, HashMap.class);
                        Log.e(TAG, "layoutVariableViews: exit_status");
                        if (hashMap.containsKey("exit_status")) {
                            // The value is compared by its String.valueOf form, so these branches
                            // match a value printing as "1" or "2". Anything else keeps the reset
                            // look.
                            String status = String.valueOf(hashMap.get("exit_status"));
                            if (!TextUtils.isEmpty(status) && status.equals("1")) {
                                tv_invite_deal.setBackgroundResource(R.drawable.bg_cccccc_4_radius);
                                tv_invite_deal.setText("已处理");
                            } else if (!TextUtils.isEmpty(status) && status.equals("2")) {
                                tv_invite_title.setTextColor(Color.parseColor("#CCCCCC"));
                                tv_invite_hint.setTextColor(Color.parseColor("#CCCCCC"));
                                tv_invite_deal.setBackgroundResource(R.drawable.bg_cccccc_4_radius);
                                tv_invite_deal.setText("已失效");
                                tv_invite_hint.setText(tipStr);
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }
            // Runs for both sender and receiver cards, but only outside forward and reply-detail
            // mode.
            setSelectableTextHelper(msg, msgBodyText, position, isEmoji);
            // Re-set on every bind so the lambda captures this bind's position and msg. Once the
            // label has become 已处理 or 已失效, taps do nothing.
            sl_ta_invite.setOnClickListener(v -> {
                String exitStatus = tv_invite_deal.getText().toString().trim();
                if (exitStatus.equals("处理")) {
                    onItemClickListener.onDealExitClick(v, position, msg);
                }
            });
        }
    }

    /**
     * Zero padding lets the card fill the message area.
     */
    @Override
    public void setMessageAreaPadding() {
        msgArea.setPadding(0, 0, 0, 0);
    }
}
