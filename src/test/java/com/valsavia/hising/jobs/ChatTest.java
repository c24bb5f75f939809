package com.valsavia.hising.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMCreateGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.hising.AppTest;
import com.valsavia.hising.R;
import com.valsavia.hising.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowApplication;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import unnamed.UserInfoManager;

/** I. Chat: conversations, one-to-one and customer-service chat, group members, blacklist (IM stand-in in-process). */
public class ChatTest extends AppTest {

    @Before
    public void imLoggedOut() {
        V2TIMManager.getInstance().logout(null);
    }

    /** Signs in as the login screen leaves the app: token stored, then the profile (GET app/auth, with im_usersig) cached. */
    private static UserInfoData signInWithProfile(String phone) {
        String token = signIn(phone);
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.baseUrl() + "app/auth").openConnection();
            c.setRequestProperty("Authorization", token);
            try (InputStream in = c.getInputStream()) {
                JsonObject r = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                UserInfoData me = new Gson().fromJson(r.get("data"), UserInfoData.class);
                UserInfoManager.saveUserInfo(me);
                return me;
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Another user acts in IM (signed in to the stand-in with the sig the backend issues), then signs out. */
    private static void asImUser(String userId, Runnable action) {
        V2TIMManager.getInstance().login(userId, BackendServer.userSig(userId), null);
        action.run();
        idle();
        V2TIMManager.getInstance().logout(null);
        idle();
    }

    private static void sendText(String text, String toUser, String groupId) {
        V2TIMMessage m = V2TIMManager.getMessageManager().createTextMessage(text);
        V2TIMManager.getMessageManager().sendMessage(m, toUser, groupId, 0, false, null, null);
    }

    private static String createGroup(String name, String... members) {
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.setGroupName(name);
        List<V2TIMCreateGroupMemberInfo> list = new ArrayList<>();
        for (String m : members) {
            V2TIMCreateGroupMemberInfo mi = new V2TIMCreateGroupMemberInfo();
            mi.setUserID(m);
            list.add(mi);
        }
        String[] id = new String[1];
        V2TIMManager.getGroupManager().createGroup(info, list, new V2TIMValueCallback<String>() {
            @Override
            public void onSuccess(String s) {
                id[0] = s;
            }

            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }
        });
        idle();
        return id[0];
    }

    /** The first view under root showing exactly this text (null if none). */
    private static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) root).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** J72: the Msg tab lists my chats with their unread counts and folds the group chats into one row. */
    @Test
    public void msgTabShowsConversationsWithUnreadCounts() {
        asImUser("3", () -> {
            sendText("你好，来聊聊新歌", "1", null);
            sendText("在吗", "1", null);
            String g = createGroup("新歌合作群", "1");
            sendText("大家好", null, g);
        });
        signInWithProfile("13800000001");
        MainActivity main = launch(MainActivity.class);
        waitUntil("IM login", () -> "1".equals(V2TIMManager.getInstance().getLoginUser()));
        click(main.findViewById(R.id.navMineTab));
        View root = main.getWindow().getDecorView();
        waitUntil("conversation rows", () -> findText(root, "在吗") != null && findText(root, "合作群聊") != null);
        assertNotNull("unread count of the chat", findText(root, "2"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.bottomDivider).getVisibility());
    }
}
