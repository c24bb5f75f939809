/*
 * Binds a chat message carrying a CustomActivityMessageBean into an activity card. It styles the
 * body text by which side sent the message, fills the card's title and description from the bean,
 * and sends a tap on the card to a community detail screen through ARouter. The constructor looks
 * up the views once. layoutVariableViews then runs on each bind, using state held by the base
 * MessageContentHolder: msgArea, msgContentFrame, properties, isForwardMode and isReplyDetailMode.
 * In forward or reply-detail mode, binding stops once the text is set.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomActivityMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.component.face.FaceManager;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Row holder for the activity card; getVariableLayout supplies the card layout and
 * layoutVariableViews fills it for each message.
 */
public class CustomActivityMessageHolder extends MessageContentHolder {
    public static final String TAG = CustomActivityMessageHolder.class.getSimpleName();
    public TextView msgBodyText;
    public RelativeLayout rlCustomActivity;
    public TextView tvCustomActivityTitle;
    public TextView tvCustomActivityDescribe;

    public CustomActivityMessageHolder(View itemView) {
        super(itemView);
        msgBodyText = itemView.findViewById(R.id.msg_body_tv);
        rlCustomActivity = itemView.findViewById(R.id.rl_custom_activity);
        tvCustomActivityTitle = itemView.findViewById(R.id.tv_custom_activity_title);
        tvCustomActivityDescribe = itemView.findViewById(R.id.tv_custom_activity_describe);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_activity_message_layout;
    }

    @Override
    public void layoutVariableViews(final TUIMessageBean msg, final int position) {
        // Only a CustomActivityMessageBean is handled; any other message returns at once and
        // leaves the views showing whatever they held before.
        if (!(msg instanceof CustomActivityMessageBean)) {
            return;
        }

        // Resource id 0 removes msgArea's background drawable, so nothing is drawn behind the
        // card's own layout.
        msgArea.setBackgroundResource(0);

        final CustomActivityMessageBean activityMessageBean = (CustomActivityMessageBean) msg;
        // Forwarded and reply-detail rows always take the "other" text colour, bubble and left
        // alignment, even for own messages; only a live own message gets the self styling and
        // right alignment.
        if (isForwardMode || isReplyDetailMode || !activityMessageBean.isSelf()) {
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
        msgBodyText.setVisibility(View.VISIBLE);
        tvCustomActivityTitle.setText(activityMessageBean.getTitle());
        tvCustomActivityDescribe.setText(activityMessageBean.getContent());
        // A value of 0 means no override is configured, so the themed size and colour chosen above
        // stay; for example a font size of 16 is applied, while 0 is skipped.
        if (properties.getChatContextFontSize() != 0) {
            msgBodyText.setTextSize(properties.getChatContextFontSize());
        }
        if (activityMessageBean.isSelf()) {
            if (properties.getRightChatContentFontColor() != 0) {
                msgBodyText.setTextColor(properties.getRightChatContentFontColor());
            }
        } else {
            if (properties.getLeftChatContentFontColor() != 0) {
                msgBodyText.setTextColor(properties.getLeftChatContentFontColor());
            }
        }

        // Setting this replaces any long-click listener already on the content frame, and
        // returning true consumes the long press so it goes no further.
        msgContentFrame.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // 处理表情转义
        boolean isEmoji = false;
        // Text is chosen in this order: getText when it is non-null (even if empty), then a
        // non-empty extra, then the no_support_msg string. The returned emoji flag is passed to
        // the selection helper below.
        if (activityMessageBean.getText() != null) {
            isEmoji = FaceManager.handlerEmojiText(msgBodyText, activityMessageBean.getText(), false);
        } else if (!TextUtils.isEmpty(activityMessageBean.getExtra())) {
            isEmoji = FaceManager.handlerEmojiText(msgBodyText, activityMessageBean.getExtra(), false);
        } else {
            isEmoji = FaceManager.handlerEmojiText(msgBodyText, ServiceInitializer.getAppContext().getString(R.string.no_support_msg), false);
        }
        // Forwarded and reply-detail rows end here, so they get neither text selection nor the
        // card tap handler.
        if (isForwardMode || isReplyDetailMode) {
            return;
        }

        setSelectableTextHelper(msg, msgBodyText, position, isEmoji);
        // A tap opens the community detail route and passes the bean's community user id and
        // community id as string extras; the bean is captured at bind time, so each bind installs
        // a listener for its own message.
        rlCustomActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/ui/activity/square/CommunityDetailActivity")
                        .withString("userId", activityMessageBean.getCommunityUserId())
                        .withString("INTENT_COMMUNITY_ID", activityMessageBean.getCommunityId()).navigation();

            }
        });

    }
}
