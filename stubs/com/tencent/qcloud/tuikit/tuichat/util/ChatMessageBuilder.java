// Stand-in for TUIKit TUIChat's ChatMessageBuilder with this app's custom builders: each builds an
// IM custom message whose JSON is the matching bean of tuichat.bean (custom_song, invite_brand,
// invite_tip, invite_team, exit_team, apply_team), ready for a presenter's sendMessage.
package com.tencent.qcloud.tuikit.tuichat.util;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomApplyTeamMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomExitTeamMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomInviteBrandMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomInviteTeamMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomInviteTipMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomSongMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.valsavia.baselibrary.bean.CustomSongActivity;

import java.nio.charset.StandardCharsets;

public class ChatMessageBuilder {
    public static TUIMessageBean buildTextMessage(String text) {
        return ChatMessageParser.parseMessage(V2TIMManager.getMessageManager().createTextMessage(text));
    }

    public static TUIMessageBean buildCustomMessage(Object payload) {
        byte[] data = new Gson().toJson(payload).getBytes(StandardCharsets.UTF_8);
        return ChatMessageParser.parseMessage(V2TIMManager.getMessageManager().createCustomMessage(data));
    }

    public static TUIMessageBean buildCustomSongMessage(CustomSongActivity song, ChatInfo chatInfo) {
        CustomSongMessage m = new CustomSongMessage();
        m.text = song.text;
        m.cover = song.cover;
        m.songName = song.songName;
        m.songType = song.songType;
        m.brandName = song.brandName;
        m.id = song.id;
        m.sex = song.sex;
        m.speed = song.speed;
        m.addTags(song.tags);
        m.addLang(song.lang);
        return buildCustomMessage(m);
    }

    public static TUIMessageBean buildCustomInviteBrandMessage(String text, String projectId, String projectName, String projectCover) {
        CustomInviteBrandMessage m = new CustomInviteBrandMessage();
        m.text = text;
        m.project_id = projectId;
        m.project_name = projectName;
        m.project_cover = projectCover;
        return buildCustomMessage(m);
    }

    public static TUIMessageBean buildCustomInviteTipMessage(String tipStatus, String text, ChatInfo chatInfo) {
        CustomInviteTipMessage m = new CustomInviteTipMessage();
        m.tipStatus = tipStatus;
        m.title = text;
        m.text = text;
        return buildCustomMessage(m);
    }

    public static TUIMessageBean buildCustomInviteTeamMessage(String text, ChatInfo chatInfo) {
        CustomInviteTeamMessage m = new CustomInviteTeamMessage();
        m.title = text;
        m.text = text;
        return buildCustomMessage(m);
    }

    public static TUIMessageBean buildCustomExitTeamMessage(String text, ChatInfo chatInfo) {
        CustomExitTeamMessage m = new CustomExitTeamMessage();
        m.title = text;
        m.text = text;
        return buildCustomMessage(m);
    }

    public static TUIMessageBean buildCustomApplyTeamMessage(String text, ChatInfo chatInfo) {
        CustomApplyTeamMessage m = new CustomApplyTeamMessage();
        m.title = text;
        m.text = text;
        return buildCustomMessage(m);
    }
}
