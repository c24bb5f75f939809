/*
 * Message bean for the custom_activity type. onProcessMessage decodes the custom element's JSON
 * into a CustomActivityMessage and copies its text into extra, or the no-support string if nothing
 * was parsed. The getters then read the payload: getText falls back to extra, and the other
 * getters fall back to an empty string. onProcessMessage has to run first, or every getter takes
 * its fallback.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomActivityMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomActivityReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomActivityMessageBean extends TUIMessageBean {
    /**
     * Null until a successful parse in onProcessMessage.
     */
    private CustomActivityMessage customActivityMessage;

    @Override
    public String onGetDisplayString() {
        return getText();
    }

    @Override
    public void onProcessMessage(V2TIMMessage message) {
        // Data is decoded with the platform default charset. Empty data skips Gson, and a parse
        // exception is only logged, so the field keeps its earlier value.
        String data = new String(message.getCustomElem().getData());
        if (!TextUtils.isEmpty(data)) {
            try {
                Gson gson = new Gson();
                customActivityMessage = gson.fromJson(data, CustomActivityMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomLinkMessageBean", "exception e = " + e);
            }
        }

        // The extra gives getText and the preview a value even when parsing failed.
        if (null != customActivityMessage) {
            setExtra(customActivityMessage.text);
        } else {
            setExtra(ServiceInitializer.getAppContext().getString(R.string.no_support_msg));
        }
    }

    public String getText() {
        if (null != customActivityMessage) {
            return customActivityMessage.text;
        }
        return getExtra();
    }

    public String getTitle() {
        if (null != customActivityMessage) {
            return customActivityMessage.title;
        }
        return "";
    }

    public String getContent() {
        if (null != customActivityMessage) {
            return customActivityMessage.content;
        }
        return "";
    }

    /**
     * With no payload this returns an empty string, but a payload whose JSON omits communityId
     * keeps the constructor's "0".
     */
    public String getCommunityId() {
        if (null != customActivityMessage) {
            return customActivityMessage.communityId;
        }
        return "";
    }

    /**
     * Follows the same rule as getCommunityId: an empty string with no payload, and "0" when the
     * payload lacks the field.
     */
    public String getCommunityUserId() {
        if (null != customActivityMessage) {
            return customActivityMessage.communityUserId;
        }
        return "";
    }

    /**
     * Returns the parsed businessID, which is custom_activity unless the JSON overrides it, and an
     * empty string with no payload.
     */
    public String getBusinessID() {
        if (null != customActivityMessage) {
            return customActivityMessage.businessID;
        }
        return "";
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return CustomActivityReplyQuoteBean.class;
    }
}
