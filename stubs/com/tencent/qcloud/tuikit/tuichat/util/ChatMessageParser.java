// Stand-in for TUIKit TUIChat's ChatMessageParser: turns an IM message into the bean that shows
// it. Custom messages carry JSON whose "businessID" picks the bean (this app's message types).
package com.tencent.qcloud.tuikit.tuichat.util;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CreateGroupMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomActivityMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomApplyTeamMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomExitBrandMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomExitTeamMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomInviteBrandMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomInviteTeamMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomInviteTipMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomLinkMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomSendAudioMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomSongMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomSystemNoticeMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomTransferMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomUserRegisterMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.GroupDestroyMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.GroupTimeoutMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TipsMessageBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatMessageParser {
    private static final Map<String, Class<? extends TUIMessageBean>> CUSTOM_BEANS = new HashMap<>();

    static {
        CUSTOM_BEANS.put("text_link", CustomLinkMessageBean.class);
        CUSTOM_BEANS.put("custom_song", CustomSongMessageBean.class);
        CUSTOM_BEANS.put("custom_audio", CustomSendAudioMessageBean.class);
        CUSTOM_BEANS.put("custom_activity", CustomActivityMessageBean.class);
        CUSTOM_BEANS.put("custom_transfer", CustomTransferMessageBean.class);
        CUSTOM_BEANS.put("system_notice", CustomSystemNoticeMessageBean.class);
        CUSTOM_BEANS.put("user_register", CustomUserRegisterMessageBean.class);
        CUSTOM_BEANS.put("invite_team", CustomInviteTeamMessageBean.class);
        CUSTOM_BEANS.put("apply_team", CustomApplyTeamMessageBean.class);
        CUSTOM_BEANS.put("exit_team", CustomExitTeamMessageBean.class);
        CUSTOM_BEANS.put("invite_tip", CustomInviteTipMessageBean.class);
        CUSTOM_BEANS.put("invite_brand", CustomInviteBrandMessageBean.class);
        CUSTOM_BEANS.put("exit_brand", CustomExitBrandMessageBean.class);
        CUSTOM_BEANS.put("group_inviter_user", CreateGroupMessageBean.class);
        CUSTOM_BEANS.put("group_destroy", GroupDestroyMessageBean.class);
        CUSTOM_BEANS.put("group_timeout", GroupTimeoutMessageBean.class);
    }

    public static TUIMessageBean parseMessage(V2TIMMessage v2TIMMessage) {
        if (v2TIMMessage == null) {
            return null;
        }
        TUIMessageBean bean = null;
        if (v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            bean = new TextMessageBean();
        } else if (v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            Class<? extends TUIMessageBean> type = CUSTOM_BEANS.get(businessID(v2TIMMessage));
            if (type != null) {
                try {
                    bean = type.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    TUIChatLog.e("ChatMessageParser", "cannot create " + type + ": " + e);
                }
            }
        }
        if (bean == null) {
            TipsMessageBean tips = new TipsMessageBean();
            tips.setCommonAttribute(v2TIMMessage);
            tips.setText(ServiceInitializer.getAppContext().getString(R.string.no_support_msg));
            return tips;
        }
        bean.setCommonAttribute(v2TIMMessage);
        bean.onProcessMessage(v2TIMMessage);
        return bean;
    }

    public static List<TUIMessageBean> parseMessageList(List<V2TIMMessage> list) {
        List<TUIMessageBean> out = new ArrayList<>();
        for (V2TIMMessage m : list) {
            TUIMessageBean bean = parseMessage(m);
            if (bean != null) {
                out.add(bean);
            }
        }
        return out;
    }

    private static String businessID(V2TIMMessage message) {
        if (message.getCustomElem() == null || message.getCustomElem().getData() == null) {
            return null;
        }
        try {
            JsonObject json = new Gson().fromJson(new String(message.getCustomElem().getData()), JsonObject.class);
            return json != null && json.has("businessID") ? json.get("businessID").getAsString() : null;
        } catch (Exception e) {
            return null;
        }
    }
}
