// Stand-in for TUIKit TUIChat's TUIMessageBean: a chat message as the chat UI shows it, wrapping
// the IM stand-in's V2TIMMessage (id, sender, peer, time and send status are read from it live).
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;

public abstract class TUIMessageBean {
    public static final int MSG_STATUS_SENDING = 1;
    public static final int MSG_STATUS_SEND_SUCCESS = 2;
    public static final int MSG_STATUS_SEND_FAIL = 3;
    public static final int MSG_STATUS_REVOKE = 275;

    private V2TIMMessage v2TIMMessage;
    private String extra;
    private int status;

    public void setCommonAttribute(V2TIMMessage v2TIMMessage) {
        this.v2TIMMessage = v2TIMMessage;
    }

    /** Reads the message's own content (the custom element's JSON etc.). */
    public abstract void onProcessMessage(V2TIMMessage v2TIMMessage);

    /** Text for conversation previews and quotes. */
    public String onGetDisplayString() {
        return getExtra();
    }

    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return null;
    }

    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }

    public String getId() {
        return v2TIMMessage.getMsgID();
    }

    /** The other party of a one-to-one message, null in groups. */
    public String getUserId() {
        return v2TIMMessage.getUserID();
    }

    public String getGroupId() {
        return v2TIMMessage.getGroupID();
    }

    public boolean isGroup() {
        return v2TIMMessage.getGroupID() != null;
    }

    public String getSender() {
        return v2TIMMessage.getSender();
    }

    public boolean isSelf() {
        return v2TIMMessage.isSelf();
    }

    public String getNameCard() {
        return v2TIMMessage.getNameCard();
    }

    public String getFriendRemark() {
        return v2TIMMessage.getFriendRemark();
    }

    public String getNickName() {
        return v2TIMMessage.getNickName();
    }

    public String getFaceUrl() {
        return v2TIMMessage.getFaceUrl();
    }

    /** Seconds since the epoch. */
    public long getMessageTime() {
        return v2TIMMessage.getTimestamp();
    }

    /** The IM element type (V2TIMMessage.V2TIM_ELEM_TYPE_*). */
    public int getMsgType() {
        return v2TIMMessage.getElemType();
    }

    public int getStatus() {
        if (status != 0) {
            return status;
        }
        return v2TIMMessage.getStatus();
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
