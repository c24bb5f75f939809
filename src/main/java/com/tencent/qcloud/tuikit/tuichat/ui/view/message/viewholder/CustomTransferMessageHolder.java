/*
 * Shows a transfer message as a tip line, handling revoked messages the way ordinary tips are
 * handled. layoutViews applies the configured tip background, color and size. For a revoked
 * message it builds the tip text from a string resource with the singer info and, for others'
 * messages, a display name, and renders it as HTML. An own revoked message of type 1 gets a
 * re-edit link while less than two minutes of server time have passed since the message time.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomTransferMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TipsMessageBean;

public class CustomTransferMessageHolder extends MessageBaseHolder {

    public TextView mChatTipsTv;
    public TextView mReEditText;

    public CustomTransferMessageHolder(View itemView) {
        super(itemView);
        mChatTipsTv = itemView.findViewById(R.id.chat_tips_tv);
        mReEditText = itemView.findViewById(R.id.re_edit);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_tips;
    }

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        super.layoutViews(msg, position);

        CustomTransferMessageBean message = (CustomTransferMessageBean) msg;

        // A null background or a zero color or size leaves the layout's defaults.
        if (properties.getTipsMessageBubble() != null) {
            mChatTipsTv.setBackground(properties.getTipsMessageBubble());
        }
        if (properties.getTipsMessageFontColor() != 0) {
            mChatTipsTv.setTextColor(properties.getTipsMessageFontColor());
        }

        if (properties.getTipsMessageFontSize() != 0) {
            mChatTipsTv.setTextSize(properties.getTipsMessageFontSize());
        }

        if (msg.getStatus() == TUIMessageBean.MSG_STATUS_REVOKE) {
            // Display name priority: group name card, then friend remark, then nickname, then
            // sender.
            String name;
            if (!TextUtils.isEmpty(msg.getNameCard())) {
                name = msg.getNameCard();
            } else if (!TextUtils.isEmpty(msg.getFriendRemark())) {
                name = msg.getFriendRemark();
            } else if (!TextUtils.isEmpty(msg.getNickName())) {
                name = msg.getNickName();
            } else {
                name = msg.getSender();
            }

            // The extra is rewritten on every bind: own messages format only the singer, others'
            // messages format the name and then the singer.
            if (msg.isSelf()) {
                msg.setExtra(String.format(ServiceInitializer.getAppContext().getString(R.string.txt_send_custom_transfer),message.getAboutSinger()));
            } else {
                msg.setExtra(String.format(ServiceInitializer.getAppContext().getString(R.string.txt_other_send_custom_transfer), name,message.getAboutSinger()));
            }
        }
        // Reset to hidden first because the holder is reused; only the case below shows it again.
        mReEditText.setVisibility(View.GONE);
        if (msg.getStatus() == TUIMessageBean.MSG_STATUS_REVOKE) {
            if (msg.getExtra() != null) {
                mChatTipsTv.setText(Html.fromHtml(msg.getExtra()));
            }

            if (msg.isSelf() && msg.getMsgType() == 1) {
                // Server time minus message time, both in seconds. A message at time T checked at
                // T+90 gives 90 < 120, so the link shows; at T+150 it stays hidden. The check runs
                // only at bind time.
                int elapsedTime = (int) (V2TIMManager.getInstance().getServerTime() - msg.getMessageTime());
                if (elapsedTime < 2 * 60) {
                    mReEditText.setVisibility(View.VISIBLE);
                    mReEditText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes the view, position and message to the shared listener's
                            // re-edit handler.
                            onItemClickListener.onReEditRevokeMessage(v, position, msg);
                        }
                    });
                } else {
                    mReEditText.setVisibility(View.GONE);
                }
            }
        } else {
            // For a message that is not revoked, text is set only when the bean is a
            // TipsMessageBean.
            if (msg instanceof TipsMessageBean) {
                mChatTipsTv.setText(Html.fromHtml(((TipsMessageBean) msg).getText()));
            }

        }

    }
}
