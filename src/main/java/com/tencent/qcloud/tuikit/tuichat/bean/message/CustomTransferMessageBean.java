/*
 * Parses a transfer custom IM message with Gson into a CustomTransferMessage and exposes its text,
 * aboutSinger and business ID. onProcessMessage must run before the getters, because it sets both
 * the parsed object and the extra text. When parsing fails, getText returns the
 * unsupported-message string and the other getters return "".
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomTransferMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomActivityReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomTransferMessageBean extends TUIMessageBean {

    /**
     * Null until onProcessMessage parses a non-empty payload without an exception.
     */
    private CustomTransferMessage customTransferMessage;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String customStr = new String(v2TIMMessage.getCustomElem().getData());
        if (!TextUtils.isEmpty(customStr)) {
            try {
                Gson gson = new Gson();
                // An exception here is logged and swallowed, leaving the field null on a new bean,
                // so the unsupported-message text is chosen below.
                customTransferMessage = gson.fromJson(customStr, CustomTransferMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomLinkMessageBean", "exception e = " + e);
            }
        }
        if (customTransferMessage != null) {
            setExtra(customTransferMessage.text);
        } else {
            setExtra(ServiceInitializer.getAppContext().getString(R.string.no_support_msg));
        }
    }

    public String getText() {
        if (customTransferMessage != null) {
            return customTransferMessage.text;
        } else {
            return getExtra();
        }
    }

    /**
     * Returns "" rather than null when nothing was parsed.
     */
    public String getAboutSinger(){
        if (customTransferMessage != null) {
            return customTransferMessage.aboutSinger;
        } else {
            return "";
        }
    }

    public String getBusinessID(){
        if (customTransferMessage != null) {
            return customTransferMessage.businessID;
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
        // The quote bean class for this type is CustomActivityReplyQuoteBean.
        return CustomActivityReplyQuoteBean.class;
    }
}
