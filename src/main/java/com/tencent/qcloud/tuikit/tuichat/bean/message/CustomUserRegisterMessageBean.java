/*
 * Wraps a custom IM message whose payload is JSON describing a user registration. onProcessMessage
 * decodes the custom element into a CustomUserRegisterMessage, and the getters then read from that
 * parsed object. When parsing produced nothing, the getters fall back to the extra text. Quoting a
 * reply to this message goes through CustomUserRegisterReplyMessageBean.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomUserRegisterMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomUserRegisterReplyMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomUserRegisterMessageBean extends TUIMessageBean {

    /**
     * Holds the parsed payload; it stays null until onProcessMessage succeeds, and every getter
     * checks for that.
     */
    private CustomUserRegisterMessage customApplyTeamMessage;

    public CustomUserRegisterMessageBean() {

    }

    public String getBusinessID() {
        return customApplyTeamMessage != null ? customApplyTeamMessage.businessID : "";
    }

    public String getContent(Context context) {
        return customApplyTeamMessage != null ? customApplyTeamMessage.getMyContent(context) : "";
    }

    public String getText() {
        // Before parsing, or after a failed parse, this returns the extra string; onProcessMessage
        // sets that to the no_support_msg resource.
        return customApplyTeamMessage != null ? customApplyTeamMessage.text : getExtra();
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return CustomUserRegisterReplyMessageBean.class;
    }

    @Override
    public String onGetDisplayString() {
        return getText();
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // The bytes are decoded with the platform default charset, which is UTF-8 on Android. An
        // empty payload skips Gson and leaves the field as it was.
        String jsonStr = new String(v2TIMMessage.getCustomElem().getData());
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                Gson gson = new Gson();
                customApplyTeamMessage = gson.fromJson(jsonStr, CustomUserRegisterMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomLinkMessageBean", "exception e = " + e);
            }
        }

        if (customApplyTeamMessage != null) {
            // A parsed object with no text sets extra to that same absent value rather than to the
            // fallback string.
            setExtra(customApplyTeamMessage.text);
        } else {
            setExtra(ServiceInitializer.getAppContext().getString(R.string.no_support_msg));
        }
    }
}
