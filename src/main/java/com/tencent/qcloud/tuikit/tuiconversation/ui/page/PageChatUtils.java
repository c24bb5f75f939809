/*
 * Builds the Bundle for a chat screen and starts it through TUICore.startActivity by activity
 * name, one-to-one chats going to "TUIC2CChatActivity" and group chats to "TUIGroupChatActivity".
 * Each method writes a fixed set of string keys, so the receiving screen only sees the extras that
 * the chosen overload puts in.
 */
package com.tencent.qcloud.tuikit.tuiconversation.ui.page;

import android.os.Bundle;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupAtInfo;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.io.Serializable;
import java.util.List;

public class PageChatUtils {

    /**
     * Sends the agent chat extras singerName and singerId next to the basic chat fields, without
     * customActivity.
     */
    public static void jumpToAgentChat(String chatId,String chatName,String faceUrl,String singerName, String singerId){
        Bundle bundle = new Bundle();
        // Every C2C entry point fixes chatType at V2TIM_C2C, while the group entry points take the
        // type from the caller.
        bundle.putInt("chatType", V2TIMConversation.V2TIM_C2C);
        bundle.putString("chatId", chatId);
        bundle.putString("chatName", chatName);
        bundle.putString("faceUrl", faceUrl);
        bundle.putString("singerName", singerName);
        bundle.putString("singerId", singerId);
        TUICore.startActivity("TUIC2CChatActivity",bundle);
    }

    /**
     * Same as the overload above, plus the customActivity extra.
     */
    public static void jumpToAgentChat(String chatId,String chatName,String faceUrl,String singerName, String singerId,String customActivity){
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", V2TIMConversation.V2TIM_C2C);
        bundle.putString("chatId", chatId);
        bundle.putString("chatName", chatName);
        bundle.putString("faceUrl", faceUrl);
        bundle.putString("customActivity", customActivity);
        bundle.putString("singerName", singerName);
        bundle.putString("singerId", singerId);
        TUICore.startActivity("TUIC2CChatActivity",bundle);
    }

    /**
     * Plain one-to-one chat, with customActivity passed through as an extra.
     */
    public static void jumpToChat(String chatId,String chatName,String faceUrl,String customActivity){
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", V2TIMConversation.V2TIM_C2C);
        bundle.putString("chatId", chatId);
        bundle.putString("chatName", chatName);
        bundle.putString("faceUrl", faceUrl);
        bundle.putString("customActivity", customActivity);
        TUICore.startActivity("TUIC2CChatActivity",bundle);
    }

    /**
     * info must be non-null because it is read without a check; the draft extras are written only
     * when a draft exists, so a chat with no draft gets neither key.
     */
    public static void jumpToChat(String chatId,String chatName,String faceUrl,ConversationInfo info){
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", V2TIMConversation.V2TIM_C2C);
        bundle.putString("chatId", chatId);
        bundle.putString("chatName", chatName);
        bundle.putString("faceUrl", faceUrl);
        if(info.getDraft() != null) {
            bundle.putString("draftText", info.getDraft().getDraftText());
            bundle.putLong("draftTime", info.getDraft().getDraftTime());
        }
        TUICore.startActivity("TUIC2CChatActivity",bundle);
    }

    /**
     * GroupListActivity calls this with V2TIM_GROUP and a null atInfoList; the cast allows null,
     * but a non-null list must be Serializable at runtime (ArrayList is) or a ClassCastException
     * is thrown.
     */
    public static void startGroupChat(String chatId,String chatName,int chatType,List<V2TIMGroupAtInfo> atInfoList){
        Bundle bundle = new Bundle();
        bundle.putString("chatId", chatId);
        bundle.putString("chatName", chatName);
        bundle.putInt("chatType", chatType);
        bundle.putSerializable("atInfoList", (Serializable) atInfoList);
        TUICore.startActivity("TUIGroupChatActivity",bundle);
    }

    /**
     * Same group launch as the overload above, plus the draft extras taken from info, which must
     * be non-null.
     */
    public static void startGroupChat(String chatId,String chatName,ConversationInfo info,int chatType,List<V2TIMGroupAtInfo> atInfoList){
        Bundle bundle = new Bundle();
        bundle.putString("chatId", chatId);
        bundle.putString("chatName", chatName);
        bundle.putInt("chatType", chatType);
        bundle.putSerializable("atInfoList", (Serializable) atInfoList);
        if(info.getDraft() != null) {
            bundle.putString("draftText", info.getDraft().getDraftText());
            bundle.putLong("draftTime", info.getDraft().getDraftTime());
        }
        TUICore.startActivity("TUIGroupChatActivity",bundle);
    }
}
