/*
 * Turns a system-notice custom IM message into a bean by parsing its payload with Gson into a
 * CustomSystemNoticeMessage. onProcessMessage stores the parsed object and uses the notice's
 * title, not a text field, as the extra and display text. The getters expose the title, content,
 * business ID, notification ID and class, cover, type, link ID, type and URL, and the alert flag.
 * Each getter returns its field when parsed and otherwise a default: "" for strings, 0 for the
 * alert flag, and the unsupported-message extra for getText.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomSystemNoticeMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomInviteTipReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomSystemNoticeMessageBean extends TUIMessageBean {
    /**
     * Null when the payload is empty or malformed. Every getter tests it before reading a field.
     */
    private CustomSystemNoticeMessage customSystemNoticeMessage;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String customStr = new String(v2TIMMessage.getCustomElem().getData());
        if (!TextUtils.isEmpty(customStr)) {
            try {
                Gson gson = new Gson();
                // Parse failures are caught below and only logged, so the bean never throws here.
                customSystemNoticeMessage = gson.fromJson(customStr, CustomSystemNoticeMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomLinkMessageBean", "exception e = " + e);
            }
        }
        if (customSystemNoticeMessage != null) {
            // The title becomes the extra, so getText and the display string both show the notice
            // title.
            setExtra(customSystemNoticeMessage.title);
        } else {
            setExtra(ServiceInitializer.getAppContext().getString(R.string.no_support_msg));
        }
    }

    /**
     * The same value as getTitle when parsed. When not parsed it returns the extra, which is the
     * unsupported-message string, whereas getTitle returns "".
     */
    public String getText() {
        if (customSystemNoticeMessage != null) {
            return customSystemNoticeMessage.title;
        } else {
            return getExtra();
        }
    }

    public String getTitle(){
        if (customSystemNoticeMessage != null) {
            return customSystemNoticeMessage.title;
        } else {
            return "";
        }
    }

    public String getContent(){
        if (customSystemNoticeMessage != null) {
            return customSystemNoticeMessage.content;
        } else {
            return "";
        }
    }

    public String getBusinessID(){
        if (customSystemNoticeMessage != null) {
            return customSystemNoticeMessage.businessID;
        } else {
            return "";
        }
    }

    public String getNotificationId() {
        if (customSystemNoticeMessage != null) {
            return customSystemNoticeMessage.notification_id;
        } else {
            return "";
        }
    }

    public String getNotificationClass() {
        if (customSystemNoticeMessage != null) {
            return customSystemNoticeMessage.notification_class;
        } else {
            return "";
        }
    }

    public String getCover(){
        if (customSystemNoticeMessage != null) {
            return customSystemNoticeMessage.cover;
        } else {
            return "";
        }
    }

    public String getType() {
        if (customSystemNoticeMessage != null) {
            return customSystemNoticeMessage.type;
        } else {
            return "";
        }
    }

    public String getLinkId() {
        if (customSystemNoticeMessage != null) {
            return customSystemNoticeMessage.link_id;
        } else {
            return "";
        }
    }

    public String getLinkType() {
        if (customSystemNoticeMessage != null) {
            return customSystemNoticeMessage.link_type;
        } else {
            return "";
        }
    }

    public String getLinkUrl() {
        if (customSystemNoticeMessage != null) {
            return customSystemNoticeMessage.link_url;
        } else {
            return "";
        }
    }

    /**
     * An int, so the unparsed default is 0 instead of an empty string. A parsed message returns
     * is_alert as Gson filled it.
     */
    public int getIsAlert() {
        if (customSystemNoticeMessage != null) {
            return customSystemNoticeMessage.is_alert;
        } else {
            return 0;
        }
    }

    @Override
    public String onGetDisplayString() {
        return getText();
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        // System notices reuse the tip quote bean class.
        return CustomInviteTipReplyQuoteBean.class;
    }
}
