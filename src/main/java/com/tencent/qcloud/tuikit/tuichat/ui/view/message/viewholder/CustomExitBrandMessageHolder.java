/*
 * Binds an exit-brand request message as a card. Own messages show cl_invite. Received messages
 * show the sl_ta_invite card with the project cover loaded by Glide, the project name, a fixed
 * hint line and an action button. The button state follows exit_brand_status in the message's
 * cloud custom data: no status means pending, "1" means handled and "2" means expired. A tap on
 * the received card reaches onItemClickListener.onDealExitBrandClick only while the button reads
 * "处理". msgBodyText is styled and filled but hidden, and it feeds the selection helper.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomExitBrandMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.component.face.FaceManager;

import java.util.HashMap;


/**
 * Row holder for exit-brand requests; unlike the apply card it adds a cover image and sets the
 * title from the bean.
 */
public class CustomExitBrandMessageHolder extends MessageContentHolder {
    public static final String TAG = CustomInviteTeamMessageHolder.class.getSimpleName();
    public TextView msgBodyText;
    public ConstraintLayout cl_invite;
    public ConstraintLayout sl_ta_invite;
    public TextView tv_invite_title;
    public TextView tv_invite_hint;
    public TextView tv_invite_deal;
    /**
     * Shows the project cover on received cards.
     */
    public ImageView im_cover;

    public CustomExitBrandMessageHolder(View itemView) {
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
        return R.layout.custom_exit_brand_message_layout;
    }

    @Override
    public void layoutVariableViews(final TUIMessageBean msg, final int position) {
        // Any message that is not a CustomExitBrandMessageBean returns at once and leaves the
        // views untouched.
        if (!(msg instanceof CustomExitBrandMessageBean)) {
            return;
        }
        // Clearing msgArea's background leaves the card layout to draw its own look.
        msgArea.setBackgroundResource(0);
        final CustomExitBrandMessageBean exitBrandBean = (CustomExitBrandMessageBean) msg;
        // Forwarded and reply-detail rows always get the "other" styling, left aligned; only a
        // live own message is styled as self and aligned right.
        if (isForwardMode || isReplyDetailMode || !exitBrandBean.isSelf()) {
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
        // Hidden but still filled below, because setSelectableTextHelper works on this view.
        msgBodyText.setVisibility(View.GONE);

        // Zero in these properties means no override, so the themed values set above are kept.
        if (properties.getChatContextFontSize() != 0) {
            msgBodyText.setTextSize(properties.getChatContextFontSize());
        }
        if (exitBrandBean.isSelf()) {
            if (properties.getRightChatContentFontColor() != 0) {
                msgBodyText.setTextColor(properties.getRightChatContentFontColor());
            }
        } else {
            if (properties.getLeftChatContentFontColor() != 0) {
                msgBodyText.setTextColor(properties.getLeftChatContentFontColor());
            }
        }

        // This replaces any long-click listener on the content frame and consumes the long press.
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
        if (exitBrandBean.getText() != null) {
            isEmoji = FaceManager.handlerEmojiText(msgBodyText, exitBrandBean.getText(), false);
        } else if (!TextUtils.isEmpty(exitBrandBean.getExtra())) {
            isEmoji = FaceManager.handlerEmojiText(msgBodyText, exitBrandBean.getExtra(), false);
        } else {
            isEmoji = FaceManager.handlerEmojiText(msgBodyText, ServiceInitializer.getAppContext().getString(R.string.no_support_msg), false);
        }
        // Forwarded and reply-detail rows end here: no variant toggling, cover load or tap
        // handler.
        if (isForwardMode || isReplyDetailMode) {
            return;
        }
        // Both visibilities are set on every bind so a reused row shows only one variant.
        if (msg.isSelf()) {
            cl_invite.setVisibility(View.VISIBLE);
            sl_ta_invite.setVisibility(View.GONE);
        } else {
            sl_ta_invite.setVisibility(View.VISIBLE);
            cl_invite.setVisibility(View.GONE);
            // icon_default_brand is shown while the cover loads and again if the load fails.
            RequestBuilder<Drawable> coverRequest = Glide.with(im_cover.getContext()).load(exitBrandBean.getProjectCover());
            coverRequest.error(R.drawable.icon_default_brand)
                    .placeholder(R.drawable.icon_default_brand)
                    .into(im_cover);
            // Title, hint and their colours are set on every bind. This resets the grey an expired
            // request may have left on a reused row.
            tv_invite_title.setText(exitBrandBean.getProjectName());
            tv_invite_hint.setText("申请退出厂牌");
            tv_invite_title.setTextColor(Color.parseColor("#1a1a1a"));
            tv_invite_hint.setTextColor(Color.parseColor("#666666"));

            // The button starts in the pending state before the stored status is checked.
            tv_invite_deal.setBackgroundResource(R.drawable.bg_d62926_4_radius);
            tv_invite_deal.setText("处理");
            // The exit status is stored as JSON in the cloud custom data; an empty value leaves
            // the card pending.
            String extra = msg.getV2TIMMessage().getCloudCustomData();
            if (!TextUtils.isEmpty(extra)) {
                Gson gson = new Gson();
                // Any parse failure falls into the empty catch, and the card keeps the pending
                // state.
                try {
                    HashMap hashMap = gson.fromJson(extra, HashMap.class);
                    if (hashMap.containsKey("exit_brand_status")) {
                        // The value matches only when its string form is exactly "1" or "2"; a
                        // missing key or any other value keeps the card pending.
                        String status = String.valueOf(hashMap.get("exit_brand_status"));
                        if (!TextUtils.isEmpty(status) && status.equals("1")) {
                            tv_invite_deal.setBackgroundResource(R.drawable.bg_cccccc_4_radius);
                            tv_invite_deal.setText("已处理");

                        } else if (!TextUtils.isEmpty(status) && status.equals("2")) {
                            // For an expired request, the title and hint turn grey; the hint text
                            // itself is kept because it carries no spans.
                            tv_invite_title.setTextColor(Color.parseColor("#999999"));
                            tv_invite_hint.setTextColor(Color.parseColor("#999999"));
                            tv_invite_deal.setBackgroundResource(R.drawable.bg_cccccc_4_radius);
                            tv_invite_deal.setText("已失效");
                        }
                    }
                } catch (Exception e) {

                }
            }
        }
        // Runs for own and received rows alike, but only when the row is not in forward or
        // reply-detail mode.
        setSelectableTextHelper(msg, msgBodyText, position, isEmoji);
        // The button text stands for the state, so only a pending card ("处理") forwards the tap to
        // onDealExitBrandClick.
        sl_ta_invite.setOnClickListener(view -> {
            String s = tv_invite_deal.getText().toString().trim();
            if (s.equals("处理"))
                onItemClickListener.onDealExitBrandClick(view, position, msg);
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
