// Stand-in for TUIKit TUIOfflinePush's TUIUtils: opens a one-to-one (type 1) or group (type 2) chat.
package com.tencent.qcloud.tim.tuiofflinepush.tpush;

import android.os.Bundle;
import android.util.Log;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuicore.TUICore;

import org.json.JSONObject;

public class TUIUtils {
    public static void startChat(String chatId, String chatName, int chatType) {
        Bundle bundle = new Bundle();
        bundle.putString("chatId", chatId);
        bundle.putString("chatName", chatName);
        bundle.putInt("chatType", chatType);
        TUICore.startActivity(chatType == V2TIMConversation.V2TIM_GROUP ? "TUIGroupChatActivity" : "TUIC2CChatActivity", bundle);
    }

    /** ext: {"entity":{"sender":..., "nickname":..., "chatType":1|2}} as the IM offline push carries it. */
    static void startChatFromExt(String ext) {
        try {
            JSONObject entity = new JSONObject(ext).getJSONObject("entity");
            startChat(entity.getString("sender"), entity.optString("nickname", entity.getString("sender")),
                    entity.optInt("chatType", V2TIMConversation.V2TIM_C2C));
        } catch (Exception e) {
            Log.e("TUIUtils", "bad offline push ext: " + ext, e);
        }
    }
}
