/*
 * Parses a team-invitation custom message with Gson into a CustomInviteTeamMessage and exposes its
 * text, title, content and business ID. onProcessMessage has to run first, because it fills both
 * the parsed object and the extra text. The getters read only from that object. On the fallback
 * path getText returns the extra text and the others return an empty string.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomInviteTeamMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomInviteTeamReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomInviteTeamMessageBean extends TUIMessageBean {
    /**
     * Null when the payload is empty or Gson throws, and either case sends every getter down its
     * fallback path.
     */
    private CustomInviteTeamMessage customInviteTeamMessage;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String customStr = new String(v2TIMMessage.getCustomElem().getData());
        if (!TextUtils.isEmpty(customStr)) {
            try {
                Gson gson = new Gson();
                customInviteTeamMessage = gson.fromJson(customStr, CustomInviteTeamMessage.class);
            } catch (Exception e) {
                // Parse errors are only logged. The null check below then chooses the
                // unsupported-message text.
                TUIChatLog.e("CustomLinkMessageBean", "exception e = " + e);
            }
        }
        if (customInviteTeamMessage != null) {
            setExtra(customInviteTeamMessage.text);
        } else {
            setExtra(ServiceInitializer.getAppContext().getString(R.string.no_support_msg));
        }
    }

    /**
     * For an unparsed message this returns the unsupported-message string that onProcessMessage
     * stored as extra, so the chat still has something to show.
     */
    public String getText() {
        if (customInviteTeamMessage != null) {
            return customInviteTeamMessage.text;
        } else {
            return getExtra();
        }
    }

    public String getTitle() {
        if (customInviteTeamMessage != null) {
            return customInviteTeamMessage.title;
        } else {
            return "";
        }
    }

    public String getContent() {
        if (customInviteTeamMessage != null) {
            return customInviteTeamMessage.content;
        } else {
            return "";
        }
    }

    public String getBusinessID(){
        if (customInviteTeamMessage != null) {
            return customInviteTeamMessage.businessID;
        } else {
            return "";
        }
    }

    @Override
    public String onGetDisplayString() {
        // The display string is the same as getText, fallback included.
        return getText();
    }
    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return CustomInviteTeamReplyQuoteBean.class;
    }
}
