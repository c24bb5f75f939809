/*
 * Turns a custom IM message that carries a brand invitation into a chat bean. onProcessMessage
 * decodes the custom element's bytes into a string, parses it with Gson into a
 * CustomInviteBrandMessage, and sets the extra text that is shown for the message. Every getter
 * reads from that parsed object, so onProcessMessage must run before them. Until then, or when
 * parsing fails, getText returns the extra text and the other getters return an empty string.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomInviteBrandMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomInviteTeamReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomInviteBrandMessageBean extends TUIMessageBean {
    /**
     * Stays null until onProcessMessage parses a non-empty payload without an exception, and every
     * getter checks it before reading a field.
     */
    private CustomInviteBrandMessage customInviteBrandMessage;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // The bytes are decoded with the platform default charset. An empty payload skips parsing
        // and leaves the field as it was.
        String customStr = new String(v2TIMMessage.getCustomElem().getData());
        if (!TextUtils.isEmpty(customStr)) {
            try {
                Gson gson = new Gson();
                customInviteBrandMessage = gson.fromJson(customStr, CustomInviteBrandMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomLinkMessageBean", "exception e = " + e);
            }
        }
        if (customInviteBrandMessage != null) {
            setExtra(customInviteBrandMessage.text);
        } else {
            // With nothing parsed, extra becomes the localized unsupported-message string, and
            // getText returns that string.
            setExtra(ServiceInitializer.getAppContext().getString(R.string.no_support_msg));
        }
    }

    public String getText() {
        if (customInviteBrandMessage != null) {
            return customInviteBrandMessage.text;
        } else {
            return getExtra();
        }
    }

    public String getProjectCover() {
        if (customInviteBrandMessage != null) {
            return customInviteBrandMessage.project_cover;
        } else {
            return "";
        }
    }

    public String getProjectId() {
        if (customInviteBrandMessage != null) {
            return customInviteBrandMessage.project_id;
        } else {
            return "";
        }
    }

    public String getProjectName() {
        if (customInviteBrandMessage != null) {
            return customInviteBrandMessage.project_name;
        } else {
            return "";
        }
    }

    public String getBusinessID(){
        if (customInviteBrandMessage != null) {
            return customInviteBrandMessage.businessID;
        } else {
            return "";
        }
    }

    @Override
    public String onGetDisplayString() {
        return getText();
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        // The brand invitation reuses the team invitation's quote bean class.
        return CustomInviteTeamReplyQuoteBean.class;
    }
}
