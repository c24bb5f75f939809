/*
 * Wraps a custom message telling members that a group was dissolved automatically after reaching
 * its maximum cooperation time. onProcessMessage parses the JSON payload into a
 * GroupTimeoutMessage. Success alone decides whether getText and the extra field carry that fixed
 * Chinese notice or the no_support_msg resource.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupTimeoutMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.GroupTimeoutReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class GroupTimeoutMessageBean extends TUIMessageBean {
    private GroupTimeoutMessage groupTimeoutMessage;

    public GroupTimeoutMessageBean() {

    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return GroupTimeoutReplyQuoteBean.class;
    }

    /**
     * Nothing is read from the parsed object beyond its presence, so any JSON object that Gson
     * accepts yields the same notice.
     */
    public String getText() {
        if (groupTimeoutMessage != null) {
            return "已达到最大合作时限，该群聊自动解散";
        } else {
            return ServiceInitializer.getAppContext().getString(R.string.no_support_msg);
        }
    }

    @Override
    public String onGetDisplayString() {
        return getText();
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // An empty payload skips parsing and a parse exception is only logged. On a fresh bean,
        // both leave the field null and pick the fallback text.
        String jsonStr = new String(v2TIMMessage.getCustomElem().getData());
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                Gson gson = new Gson();
                groupTimeoutMessage = gson.fromJson(jsonStr, GroupTimeoutMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomLinkMessageBean", "exception e = " + e);
            }
        }

        if (groupTimeoutMessage != null) {
            setExtra("已达到最大合作时限，该群聊自动解散");
        } else {
            setExtra(ServiceInitializer.getAppContext().getString(R.string.no_support_msg));
        }
    }
}
