/*
 * Renders a custom audio chat message as a tappable sound card instead of a text bubble. The
 * constructor finds the body text, the card container and its label once. layoutVariableViews runs
 * for each bound message with its adapter position. It styles the hidden body text by sender side
 * and passes text through FaceManager for the selection helper. It also sends a long press to the
 * shared item listener and routes a tap on the card to a preview screen through ARouter, passing
 * the audio URL. setMessageAreaPadding removes all padding from the message area.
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
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomSendAudioMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.component.face.FaceManager;

import com.alibaba.android.arouter.launcher.ARouter;

public class CustomSendAudioMessageHolder extends MessageContentHolder {
    public static final String TAG = CustomExitTeamMessageHolder.class.getSimpleName();
    @Override
    public int getVariableLayout() {
        return R.layout.custom_audio_message_layout;
    }

    /**
     * Kept for theming and text selection; it is hidden on every bind, so the sound card is the
     * visible content.
     */
    public TextView msgBodyText;
    public ConstraintLayout sl_sound;
    public TextView tv_sound_name;

    /**
     * Views are looked up once here and reused each time the holder is bound to another message.
     */
    public CustomSendAudioMessageHolder(View itemView) {
        super(itemView);
        msgBodyText = itemView.findViewById(R.id.msg_body_tv);
        sl_sound = itemView.findViewById(R.id.sl_sound);
        tv_sound_name = itemView.findViewById(R.id.tv_sound_name);

    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // Any other bean type returns early and leaves the views as the previous bind set them.
        if (!(msg instanceof CustomSendAudioMessageBean)) {
            return;
        }
        // Resource id 0 clears the message area background, leaving the card's own drawable as the
        // bubble.
        msgArea.setBackgroundResource(0);
        CustomSendAudioMessageBean message = (CustomSendAudioMessageBean) msg;
        // Self styling applies only in normal chat; in forward or reply-detail mode even an own
        // message gets the other side's colors and left gravity.
        if (!isForwardMode && !isReplyDetailMode && message.isSelf()) {
            // getAttrResId turns the theme attribute into a color resource id, and getColor then
            // resolves it to the actual color value held in the same variable.
            int color = TUIThemeManager.getAttrResId(msgBodyText.getContext(), R.attr.chat_self_msg_text_color);
            color = msgBodyText.getResources().getColor(color);
            msgBodyText.setTextColor(color);
            msgBodyText.setBackgroundResource(TUIThemeManager.getAttrResId(itemView.getContext(), R.attr.chat_bubble_self_bg));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.RIGHT;
            msgBodyText.setLayoutParams(params);
        } else {
            int color = TUIThemeManager.getAttrResId(msgBodyText.getContext(), R.attr.chat_other_msg_text_color);
            color = msgBodyText.getResources().getColor(color);
            msgBodyText.setTextColor(color);
            msgBodyText.setBackgroundResource(TUIThemeManager.getAttrResId(itemView.getContext(), R.attr.chat_bubble_other_bg));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.LEFT;
            msgBodyText.setLayoutParams(params);
        }

        // The styling above still runs even though the view is hidden here on every bind.
        msgBodyText.setVisibility(View.GONE);
        // A value of 0 means no custom size is configured, so the view keeps its current size; any
        // nonzero value overrides it.
        if (properties.getChatContextFontSize() != 0) {
            msgBodyText.setTextSize(properties.getChatContextFontSize());
        }

        // These overrides test isSelf alone, unlike the theme branch that also checks the modes.
        // In forward mode an own message can therefore get the other side's theme color and then
        // the right-side custom color.
        if (message.isSelf()) {
            if (properties.getRightChatContentFontColor() != 0) {
                msgBodyText.setTextColor(properties.getRightChatContentFontColor());
            }
        } else {
            if (properties.getLeftChatContentFontColor() != 0) {
                msgBodyText.setTextColor(properties.getLeftChatContentFontColor());
            }

        }
        // Set again on every bind so the lambda captures the current position and message;
        // returning true consumes the long press.
        sl_sound.setOnLongClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onMessageLongClick(v, position, msg);
                    }
                    return true;
                }
        );


        // Text fallback order is the message text, then a non-empty extra, then the app's
        // unsupported-message string. An empty but non-null text is still used as is. The return
        // value goes to setSelectableTextHelper as isEmoji.
        boolean isEmoji;
        if (message.getText() != null){
            isEmoji = FaceManager.handlerEmojiText(msgBodyText, message.getText(), false);
        }else {
            if (!TextUtils.isEmpty(message.getExtra())) {
                isEmoji = FaceManager.handlerEmojiText(msgBodyText, message.getExtra(), false);
            } else {
                isEmoji = FaceManager.handlerEmojiText(msgBodyText, ServiceInitializer.getAppContext().getString(R.string.no_support_msg), false);
            }
        }

        // In forward and reply-detail mode this bind sets no label, background, selection helper
        // or tap listener on the card.
        if (!isForwardMode && !isReplyDetailMode) {
            // The card label shows the same text as the message; a null text shows as empty.
            tv_sound_name.setText(message.getText());
            if (msg.isSelf()) {
                sl_sound.setBackgroundResource(R.drawable.bg_chat_team);
            } else {
                sl_sound.setBackgroundResource(R.drawable.bg_top_left_white_radius);
            }

            setSelectableTextHelper(msg, msgBodyText, position, isEmoji);
            // The audio URL is read from the bean when the card is tapped and passed under the key
            // "soundUrl".
            sl_sound.setOnClickListener(v -> {
                ARouter.getInstance().build("/ui/activity/PreviewChatSoundActivity")
                        .withString("soundUrl",((CustomSendAudioMessageBean) msg).getAudioUrl()).navigation();
            });
        }
    }

    /**
     * Zero on all four sides.
     */
    @Override
    public void setMessageAreaPadding() {
        //适当调整气泡大小
        msgArea.setPadding(0,0,0,0);
    }
}
