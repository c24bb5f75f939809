/*
 * Renders an invitation message as a card. The sender sees a plain card, while other members see
 * the project cover, project name, a fixed hint and a button styled from the invite_brand_status
 * key in the message's cloud custom data. The constructor caches the views of the layout named by
 * getVariableLayout. layoutVariableViews then styles the hidden body text, fills the card and sets
 * a click listener. That listener calls onDealInviteBrandClick only while the button still reads
 * 处理.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomInviteBrandMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.component.face.FaceManager;

import java.util.HashMap;

public class CustomInviteBrandMessageHolder extends MessageContentHolder {
    public static final String TAG = CustomInviteTeamMessageHolder.class.getSimpleName();

    public TextView msgBodyText;
    public ConstraintLayout cl_invite;
    public ConstraintLayout sl_ta_invite;
    public ImageView im_cover;
    public TextView tv_invite_title;
    public TextView tv_invite_hint;
    public TextView tv_invite_deal;

    /**
     * Views are found once and reused, since a recycled holder is rebound to other messages.
     */
    public CustomInviteBrandMessageHolder(View itemView) {
        super(itemView);
        msgBodyText = itemView.findViewById(R.id.msg_body_tv);
        cl_invite = itemView.findViewById(R.id.cl_invite);
        sl_ta_invite = itemView.findViewById(R.id.sl_ta_invite);
        tv_invite_title = itemView.findViewById(R.id.tv_invite_title);
        tv_invite_hint = itemView.findViewById(R.id.tv_invite_hint);
        tv_invite_deal = itemView.findViewById(R.id.tv_invite_deal);
        im_cover = itemView.findViewById(R.id.im_cover);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_invite_brand_message_layout;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, final int position) {
        // Non-matching beans return with the row unchanged.
        if (!(msg instanceof CustomInviteBrandMessageBean)) {
            return;
        }
        // Drops the area background; together with the zero padding below, this lets the card
        // supply the visuals.
        msgArea.setBackgroundResource(0);

        final CustomInviteBrandMessageBean customInviteBrandMessageBean = (CustomInviteBrandMessageBean) msg;

        // Forward and reply-detail modes always use the other-sender style, even for own messages.
        if (isForwardMode || isReplyDetailMode || !customInviteBrandMessageBean.isSelf()) {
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

        // Kept hidden, though it is still filled and passed to setSelectableTextHelper.
        msgBodyText.setVisibility(View.GONE);
        // Zero counts as unset, and these overrides run after the theme color so they take
        // precedence.
        if (properties.getChatContextFontSize() != 0) {
            msgBodyText.setTextSize(properties.getChatContextFontSize());
        }

        if (customInviteBrandMessageBean.isSelf()) {
            if (properties.getRightChatContentFontColor() != 0) {
                msgBodyText.setTextColor(properties.getRightChatContentFontColor());
            }
        } else {
            if (properties.getLeftChatContentFontColor() != 0) {
                msgBodyText.setTextColor(properties.getLeftChatContentFontColor());
            }
        }

        // The long press is consumed here and not propagated.
        msgContentFrame.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        // getText wins whenever it is non-null, an empty extra is skipped, and the no_support_msg
        // string is the last fallback.
        boolean isEmoji;
        if (customInviteBrandMessageBean.getText() != null) {
            isEmoji = FaceManager.handlerEmojiText(msgBodyText, customInviteBrandMessageBean.getText(), false);
        } else if (!TextUtils.isEmpty(customInviteBrandMessageBean.getExtra())) {
            isEmoji = FaceManager.handlerEmojiText(msgBodyText, customInviteBrandMessageBean.getExtra(), false);
        } else {
            isEmoji = FaceManager.handlerEmojiText(msgBodyText, ServiceInitializer.getAppContext().getString(R.string.no_support_msg),
                    false);
        }

        // Forward and reply-detail views skip the card, its status and the click listener.
        if (!isForwardMode && !isReplyDetailMode) {
            if (msg.isSelf()) {
                cl_invite.setVisibility(View.VISIBLE);
                sl_ta_invite.setVisibility(View.GONE);
            } else {
                sl_ta_invite.setVisibility(View.VISIBLE);
                cl_invite.setVisibility(View.GONE);
                // Glide loads the cover into im_cover, replacing whatever a previous bind left
                // there.
                Glide.with(im_cover.getContext())
                        .load(customInviteBrandMessageBean.getProjectCover())
                        .into(im_cover);
                tv_invite_title.setText(customInviteBrandMessageBean.getProjectName());
                tv_invite_hint.setText("邀请加入厂牌");
                // Title, hint, colors and the button are reset before the status is applied, so a
                // reused holder does not keep an older message's grey state.
                tv_invite_title.setTextColor(Color.parseColor("#333333"));
                tv_invite_hint.setTextColor(Color.parseColor("#666666"));
                tv_invite_deal.setBackgroundResource(R.drawable.bg_d62926_4_radius);
                tv_invite_deal.setText("处理");
                // No cloud custom data, or JSON that throws while parsing, leaves the card in its
                // 处理 state.
                String cloudCustomData = msg.getV2TIMMessage().getCloudCustomData();
                if (!TextUtils.isEmpty(cloudCustomData)) {
                    Gson gson = new Gson();
                    try {
                        HashMap hashMap = gson.fromJson(cloudCustomData, HashMap.class);
                        if (hashMap.containsKey("invite_brand_status")) {
                            // Matched on the String.valueOf form, so a value printing as "1" or
                            // "2" picks a branch and any other value keeps the defaults.
                            String status = String.valueOf(hashMap.get("invite_brand_status"));
                            if (!TextUtils.isEmpty(status) && status.equals("1")) {
                                tv_invite_deal.setBackgroundResource(R.drawable.bg_cccccc_4_radius);
                                tv_invite_deal.setText("已处理");
                            } else if (!TextUtils.isEmpty(status) && status.equals("2")) {
                                tv_invite_title.setTextColor(Color.parseColor("#CCCCCC"));
                                tv_invite_hint.setTextColor(Color.parseColor("#CCCCCC"));
                                tv_invite_deal.setBackgroundResource(R.drawable.bg_cccccc_4_radius);
                                tv_invite_deal.setText("已失效");
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }
            // Only reached outside forward and reply-detail mode, for both sender and receiver
            // cards.
            setSelectableTextHelper(msg, msgBodyText, position, isEmoji);
            // Set again on each bind to capture the current position and msg. The label check
            // stops taps once it reads 已处理 or 已失效.
            sl_ta_invite.setOnClickListener(v -> {
                String inviteBrandStatus = tv_invite_deal.getText().toString().trim();
                if (inviteBrandStatus.equals("处理")) {
                    onItemClickListener.onDealInviteBrandClick(v, position, msg);
                }
            });
        }
    }

    /**
     * Removes padding so the card reaches the message area edges.
     */
    @Override
    public void setMessageAreaPadding() {
        msgArea.setPadding(0, 0, 0, 0);
    }
}
