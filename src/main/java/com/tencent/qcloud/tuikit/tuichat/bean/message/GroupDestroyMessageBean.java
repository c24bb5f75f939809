/*
 * Wraps a custom message announcing that a group was disbanded. onProcessMessage parses its JSON
 * into a GroupDestroyMessage only to learn whether parsing succeeded. Both getText and the extra
 * field then show a fixed Chinese notice, or the no_support_msg resource when parsing failed. None
 * of the payload's fields are read in this class.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupDestroyMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.GroupDestroyReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class GroupDestroyMessageBean extends TUIMessageBean {
    private GroupDestroyMessage groupDestroyMessage;

    public GroupDestroyMessageBean() {

    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return GroupDestroyReplyQuoteBean.class;
    }

    /**
     * The text depends only on whether the parsed object exists, not on its contents, and it
     * matches what onProcessMessage stores in extra.
     */
    public String getText() {
        if (groupDestroyMessage != null) {
            return "系统已解散群聊";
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
        String jsonStr = new String(v2TIMMessage.getCustomElem().getData());
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                Gson gson = new Gson();
                // Malformed JSON is logged and leaves the field null, which selects the
                // unsupported-message text below.
                groupDestroyMessage = gson.fromJson(jsonStr, GroupDestroyMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomLinkMessageBean", "exception e = " + e);
            }
        }

        if (groupDestroyMessage != null) {
            setExtra("系统已解散群聊");
        } else {
            setExtra(ServiceInitializer.getAppContext().getString(R.string.no_support_msg));
        }
    }
}
