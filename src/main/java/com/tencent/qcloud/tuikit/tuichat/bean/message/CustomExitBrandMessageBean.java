/*
 * Message bean for the exit_brand type. onProcessMessage parses the custom element's JSON into a
 * CustomExitBrandMessage and stores its text in extra, or the no-support string when parsing
 * yields nothing. Later calls read from that payload: getText falls back to extra, and the project
 * and businessID getters fall back to an empty string.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomExitBrandMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomInviteTeamReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomExitBrandMessageBean extends TUIMessageBean {
    /**
     * Null until onProcessMessage parses data; read by every getter below.
     */
    private CustomExitBrandMessage customExitBrandMessage;

    @Override
    public String onGetDisplayString() {
        return getText();
    }

    @Override
    public void onProcessMessage(V2TIMMessage message) {
        // Bytes are decoded with the default charset. An empty string skips parsing, and a Gson
        // exception is logged and swallowed, so the field keeps any earlier value.
        String data = new String(message.getCustomElem().getData());
        if (!TextUtils.isEmpty(data)) {
            try {
                Gson gson = new Gson();
                customExitBrandMessage = gson.fromJson(data, CustomExitBrandMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomLinkMessageBean", "exception e = " + e);
            }
        }

        // Either branch sets extra, so getText and the preview always have a string after this
        // call.
        if (null != customExitBrandMessage) {
            setExtra(customExitBrandMessage.text);
        } else {
            setExtra(ServiceInitializer.getAppContext().getString(R.string.no_support_msg));
        }
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return CustomInviteTeamReplyQuoteBean.class;
    }

    /**
     * Returns the payload's text, or extra when no payload exists.
     */
    public String getText() {
        if (null != customExitBrandMessage) {
            return customExitBrandMessage.text;
        }
        return getExtra();
    }

    public String getBusinessID() {
        if (null != customExitBrandMessage) {
            return customExitBrandMessage.businessID;
        }
        return "";
    }

    /**
     * Returns the project name from the payload, or an empty string before a successful parse; the
     * project getters below work the same way.
     */
    public String getProjectName() {
        if (null != customExitBrandMessage) {
            return customExitBrandMessage.project_name;
        }
        return "";
    }

    public String getProjectCover() {
        if (null != customExitBrandMessage) {
            return customExitBrandMessage.project_cover;
        }
        return "";
    }

    public String getProjectId() {
        if (null != customExitBrandMessage) {
            return customExitBrandMessage.project_id;
        }
        return "";
    }
}
