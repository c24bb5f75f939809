/*
 * Message bean for the exit_team type. onProcessMessage parses the custom element's JSON into a
 * CustomExitTeamMessage and sets extra to its text, or to the no-support string when nothing
 * parses. The getters then serve the payload's fields: getText falls back to extra, and title,
 * content and businessID fall back to an empty string.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomExitTeamMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomExitTeamReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomExitTeamMessageBean extends TUIMessageBean {
    /**
     * Null until onProcessMessage parses a payload.
     */
    private CustomExitTeamMessage customExitTeamMessage;

    @Override
    public String onGetDisplayString() {
        return getText();
    }

    @Override
    public void onProcessMessage(V2TIMMessage message) {
        // Decodes bytes with the default charset. Empty data skips parsing, and a Gson failure is
        // only logged, leaving the field as it was.
        String data = new String(message.getCustomElem().getData());
        if (!TextUtils.isEmpty(data)) {
            try {
                Gson gson = new Gson();
                customExitTeamMessage = gson.fromJson(data, CustomExitTeamMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomLinkMessageBean", "exception e = " + e);
            }
        }

        // Extra receives the text or the no-support string, so getText never depends on the
        // payload alone.
        if (null != customExitTeamMessage) {
            setExtra(customExitTeamMessage.text);
        } else {
            setExtra(ServiceInitializer.getAppContext().getString(R.string.no_support_msg));
        }
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return CustomExitTeamReplyQuoteBean.class;
    }

    /**
     * Falls back to extra, which after onProcessMessage holds the no-support string when parsing
     * failed.
     */
    public String getText() {
        if (null != customExitTeamMessage) {
            return customExitTeamMessage.text;
        }
        return getExtra();
    }

    public String getTitle() {
        if (null != customExitTeamMessage) {
            return customExitTeamMessage.title;
        }
        return "";
    }

    public String getContent() {
        if (null != customExitTeamMessage) {
            return customExitTeamMessage.content;
        }
        return "";
    }

    /**
     * Returns exit_team for a parsed payload lacking the key, since the constructor default
     * survives, and an empty string with no payload.
     */
    public String getBusinessID() {
        if (null != customExitTeamMessage) {
            return customExitTeamMessage.businessID;
        }
        return "";
    }
}
