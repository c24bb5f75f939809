/*
 * Renders a shared song as a card with name, cover, a type label and a wrapping row of tag chips.
 * The constructor finds the views once. layoutVariableViews runs per bind: it picks the label from
 * the song type, styles the hidden body text and the card background by sender side, and loads the
 * cover with Glide. It then rebuilds the tag chips in the FlexboxLayout. In normal mode it sends a
 * card tap to the item listener's onDealShareClick with the song id.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomSongMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.component.face.FaceManager;

import java.util.List;

import unnamed.AppContextHolder;
import unnamed.DensityUtil;

public class CustomSongMessageHolder extends MessageContentHolder {
    public static final String TAG = "CustomSongMessageHolder";
    @Override
    public int getVariableLayout() {
        return R.layout.custom_song_message_layout;
    }

    /**
     * Hidden on every bind; still themed and passed to the selection helper.
     */
    public TextView msgBodyText;
    public TextView tv_name;
    public ImageView im_cover;
    /**
     * Holds one inflated chip per tag; emptied and refilled on each bind.
     */
    public FlexboxLayout flexbox_layout;
    public ConstraintLayout cl_share;
    public TextView tv_song_type;

    public CustomSongMessageHolder(View itemView) {
        super(itemView);
        msgBodyText = itemView.findViewById(R.id.msg_body_tv);
        tv_name = itemView.findViewById(R.id.tv_name);
        im_cover = itemView.findViewById(R.id.im_cover);
        flexbox_layout = itemView.findViewById(R.id.flexbox_layout);
        cl_share = itemView.findViewById(R.id.cl_share);
        tv_song_type = itemView.findViewById(R.id.tv_song_type);
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        if (!(msg instanceof CustomSongMessageBean)) {
            return;
        }
        msgArea.setBackgroundResource(0);
        CustomSongMessageBean message = (CustomSongMessageBean) msg;
        // Song type "2" gets the fixed "Demo" label and any other value gets the other label.
        // equals is called on getSongType, so it must not return null.
        if (message.getSongType().equals("2")){
            tv_song_type.setText("Demo");
        }else {
            tv_song_type.setText("歌曲");
        }
        // Own messages get the right-side card background only in normal mode; forwarded or
        // reply-detail own songs use the left-side card background.
        if (!isForwardMode && !isReplyDetailMode && message.isSelf()) {
            int color = TUIThemeManager.getAttrResId(msgBodyText.getContext(), R.attr.chat_self_msg_text_color);
            color = msgBodyText.getResources().getColor(color);
            msgBodyText.setTextColor(color);
            msgBodyText.setBackgroundResource(TUIThemeManager.getAttrResId(itemView.getContext(), R.attr.chat_bubble_self_bg));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.RIGHT;
            msgBodyText.setLayoutParams(params);
            cl_share.setBackgroundResource(R.drawable.bg_chat_team);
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
            cl_share.setBackgroundResource(R.drawable.bg_chat_team_left);
        }
        tv_name.setText(message.getSongName());
        // Glide is tied to the item's context; if the cover fails to load, the error drawable is
        // shown.
        Glide.with(itemView.getContext())
                .load(message.getCover())
                .error(R.drawable.icon_load_error)
                .into(im_cover);

        List<String> tag = message.getTag();
        // The holder is reused, so without this the chips of an earlier message would stay and the
        // new ones would be appended after them.
        flexbox_layout.removeAllViews();
        // A null or empty tag list leaves the row empty.
        if (tag!=null&&tag.size()>0){
            for (String item : tag){
                // Inflated without a parent, so the chip has no layout params until addView gives
                // it FlexboxLayout params; that is why the cast comes after addView.
                View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.layout_item_label2, null);
                // This is the chip's own label, a local that shadows the song name field.
                TextView tv_name = view.findViewById(R.id.tv_name);
                tv_name.setText(item);
                flexbox_layout.addView(view);
                FlexboxLayout.LayoutParams layoutParams = (FlexboxLayout.LayoutParams) view.getLayoutParams();
                // Chips get 2 dp of space on the right, top and bottom and none on the left, so
                // the first chip sits at the row start.
                layoutParams.rightMargin = DensityUtil.dp2px(AppContextHolder.getContext(),2);
                layoutParams.topMargin = DensityUtil.dp2px(AppContextHolder.getContext(), 2);
                layoutParams.bottomMargin = DensityUtil.dp2px(AppContextHolder.getContext(), 2);
                // Setting the params again makes the layout pick up the changed margins.
                view.setLayoutParams(layoutParams);
            }
        }

        // Hidden whatever the sender side, as in the other custom holders.
        msgBodyText.setVisibility(View.GONE);

        // Zero means no custom size is configured.
        if (properties.getChatContextFontSize() != 0) {
            msgBodyText.setTextSize(properties.getChatContextFontSize());
        }

        // These custom colors override the theme colors set above and follow isSelf alone.
        if (message.isSelf()) {
            if (properties.getRightChatContentFontColor() != 0) {
                msgBodyText.setTextColor(properties.getRightChatContentFontColor());
            }
        } else {
            if (properties.getLeftChatContentFontColor() != 0) {
                msgBodyText.setTextColor(properties.getLeftChatContentFontColor());
            }

        }

        // The long press is consumed with no action, so this card opens no message menu.
        msgContentFrame.setOnLongClickListener(v -> {
            return true;
        });

        // Same text fallback as the audio card: text, then a non-empty extra, then the
        // unsupported-message string.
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

        // In forward and reply-detail mode this bind sets no selection helper or share tap
        // listener.
        if (!isForwardMode && !isReplyDetailMode) {
            setSelectableTextHelper(msg, msgBodyText, position, isEmoji);

            // The tap passes the view, the adapter position and the song id; onItemClickListener
            // is read when the card is tapped.
            cl_share.setOnClickListener(v -> {
               onItemClickListener.onDealShareClick(v,position,message.getSongId());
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
