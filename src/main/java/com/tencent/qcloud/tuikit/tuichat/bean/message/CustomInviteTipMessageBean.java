/*
 * Decodes a tip-style invitation from a custom IM message's payload with Gson into a
 * CustomInviteTipMessage, and exposes its text, title, content, business ID and tip status.
 * onProcessMessage fills the parsed object and the extra text, and every getter depends on that
 * object. Before parsing, or after a parse that fails, getText returns the extra text and the
 * other getters return an empty string.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomInviteTipMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomInviteTipReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomInviteTipMessageBean extends TUIMessageBean {
    /**
     * Null unless the last non-empty payload parsed without an exception.
     */
    private CustomInviteTipMessage customInviteTipMessage;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // The decoded string is passed to Gson only when it is non-empty. Otherwise the field
        // keeps its previous value, which is null on a new bean.
        String customStr = new String(v2TIMMessage.getCustomElem().getData());
        if (!TextUtils.isEmpty(customStr)) {
            try {
                Gson gson = new Gson();
                customInviteTipMessage = gson.fromJson(customStr, CustomInviteTipMessage.class);
            } catch (Exception e) {
                // The exception is logged and swallowed, so control reaches the fallback branch
                // below.
                TUIChatLog.e("CustomLinkMessageBean", "exception e = " + e);
            }
        }
        if (customInviteTipMessage != null) {
            setExtra(customInviteTipMessage.text);
        } else {
            setExtra(ServiceInitializer.getAppContext().getString(R.string.no_support_msg));
        }
    }

    public String getText() {
        if (customInviteTipMessage != null) {
            return customInviteTipMessage.text;
        } else {
            return getExtra();
        }
    }

    public String getTitle() {
        if (customInviteTipMessage != null) {
            return customInviteTipMessage.title;
        } else {
            return "";
        }
    }

    public String getContent() {
        if (customInviteTipMessage != null) {
            return customInviteTipMessage.content;
        } else {
            return "";
        }
    }

    public String getBusinessID(){
        if (customInviteTipMessage != null) {
            return customInviteTipMessage.businessID;
        } else {
            return "";
        }
    }
    /**
     * Returns the tipStatus string exactly as parsed. When nothing was parsed it returns an empty
     * string, so callers comparing statuses get no match.
     */
    public String getTipStatus(){
        if (customInviteTipMessage != null) {
            return customInviteTipMessage.tipStatus;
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
        // Uses the tip quote bean class, which the system notice bean also uses.
        return CustomInviteTipReplyQuoteBean.class;
    }
}
