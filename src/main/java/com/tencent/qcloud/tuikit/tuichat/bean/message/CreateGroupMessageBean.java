/*
 * Message bean for the group_inviter_user type. onProcessMessage decodes the custom element's JSON
 * into a CreateGroupMessage and stores a created-or-invited sentence through setExtra. getText
 * rebuilds that same sentence from the payload, and the getters fall back to extra, an empty
 * string or the no-support text when no payload was parsed.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CreateGroupMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CreateGroupReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

/**
 * group_inviter_user: 创建群聊或邀请成员入群类型消息bean
 */
public class CreateGroupMessageBean extends TUIMessageBean {

    /**
     * Stays null until onProcessMessage parses a payload, so every getter checks it before use.
     */
    private CreateGroupMessage createGroupMessage;

    //消息预览缩略
    @Override
    public String onGetDisplayString() {
        return getText();
    }

    /**
     * Inviter "Tom" with no members gives Tom创建了群聊; with members ["A","B"] it gives
     * "Tom"邀请"A、B"加入了群聊. Without a payload it returns the no-support string.
     */
    public String getText() {
        if (null != createGroupMessage) {
            if (TextUtils.isEmpty(createGroupMessage.getMemberStr())) {
                return createGroupMessage.inviter + "创建了群聊";
            } else {
                return "\"" + createGroupMessage.inviter + "\"邀请\"" + createGroupMessage.getMemberStr() + "\"加入了群聊";
            }
        }
        return ServiceInitializer.getAppContext().getString(R.string.no_support_msg);
    }

    /**
     * Without a payload this returns whatever extra holds, which after onProcessMessage is the
     * no-support text and not a name.
     */
    public String getInviter() {
        if (null != createGroupMessage) {
            return createGroupMessage.inviter;
        }
        return getExtra();
    }

    public String getMembers() {
        if (null != createGroupMessage) {
            return createGroupMessage.getMemberStr();
        }
        return "";
    }

    @Override
    public void onProcessMessage(V2TIMMessage message) {
        // Bytes are decoded with the platform default charset. Empty data skips parsing, and a
        // Gson failure is only logged, so the field keeps its earlier value, which is null on a
        // new bean.
        String data = new String(message.getCustomElem().getData());
        if (!TextUtils.isEmpty(data)) {
            try {
                Gson gson = new Gson();
                createGroupMessage = gson.fromJson(data, CreateGroupMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomLinkMessageBean", "exception e = " + e);
            }
        }

        // Stores the same sentence that getText builds, so callers reading extra see matching
        // text.
        if (null != createGroupMessage) {
            if (TextUtils.isEmpty(createGroupMessage.getMemberStr())) {
                setExtra(createGroupMessage.inviter + "创建了群聊");
            } else {
                setExtra("\"" + createGroupMessage.inviter + "\"邀请\"" + createGroupMessage.getMemberStr() + "\"加入了群聊");
            }

        } else {
            setExtra(ServiceInitializer.getAppContext().getString(R.string.no_support_msg));
        }
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return CreateGroupReplyQuoteBean.class;
    }
}
