/*
 * Reads a custom IM message whose payload is JSON for an audio item and parses it with Gson into a
 * CustomSendAudioMessage. onProcessMessage sets that object and the extra text, which getText and
 * getAudioUrl then read. If parsing fails they fall back to the unsupported-message text and to an
 * empty URL.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomSendAudioMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomSendAudioReplyMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomSendAudioMessageBean extends TUIMessageBean {
    private CustomSendAudioMessage customSendAudioMessage;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // Decodes the custom bytes with the default charset. Parsing is skipped for an empty
        // string.
        String customStr = new String(v2TIMMessage.getCustomElem().getData());
        if (!TextUtils.isEmpty(customStr)) {
            try {
                Gson gson = new Gson();
                customSendAudioMessage = gson.fromJson(customStr, CustomSendAudioMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomLinkMessageBean", "exception e = " + e);
            }
        }
        if (customSendAudioMessage != null) {
            // The parsed text becomes the extra. Otherwise the localized unsupported-message
            // string is used.
            setExtra(customSendAudioMessage.text);
        } else {
            setExtra(ServiceInitializer.getAppContext().getString(R.string.no_support_msg));
        }
    }

    public String getText() {
        if (customSendAudioMessage != null) {
            return customSendAudioMessage.text;
        } else {
            return getExtra();
        }
    }

    /**
     * Returns an empty string when nothing was parsed. When something was parsed, it returns
     * audioUrl as Gson set it.
     */
    public String getAudioUrl(){
        if (customSendAudioMessage != null) {
            return customSendAudioMessage.audioUrl;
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
        // The quote bean class for this type is CustomSendAudioReplyMessageBean.
        return CustomSendAudioReplyMessageBean.class;
    }
}
