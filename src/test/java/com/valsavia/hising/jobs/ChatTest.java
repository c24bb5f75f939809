/*
 * Drives the app's chat screens end to end under Robolectric, with the backend server and the IM
 * SDK classes used directly from the test. Each test first prepares IM state as another user
 * through asImUser, which logs in with the backend-issued signature, acts and logs out again. It
 * then signs in through openMsgTabAs or signInWithProfile and launches the screen under test.
 * Views are found by walking the hierarchy for shown text or a view class, and rows are resolved
 * through their RecyclerView. IM query results arrive in callbacks that write into arrays or
 * lists, which the test reads only after idle().
 */
package com.valsavia.hising.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import backend.BackendServer;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.imsdk.v2.V2TIMCreateGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.qcloud.tuikit.tuigroup.ui.page.GroupMemberListActivity;
import com.tencent.qcloud.tuikit.tuigroup.ui.page.InviteGroupFragment;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity;
import com.tencent.qcloud.tuikit.tuichat.ui.view.input.InputView;
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.GroupFoldedConversationActivity;
import com.valsavia.baselibrary.bean.CustomerServiceBean;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.baselibrary.widget.SwitchView;
import com.valsavia.hising.AppTest;
import com.valsavia.hising.R;
import com.valsavia.hising.ui.activity.LoginActivity;
import com.valsavia.hising.ui.activity.MainActivity;
import com.valsavia.hising.ui.activity.brand.BrandDetailActivity;
import com.valsavia.hising.ui.activity.homepage.ChatBlackListActivity;
import com.valsavia.hising.ui.activity.homepage.OtherHomepageActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ChatLauncher;
import unnamed.UserInfoManager;

/** I. Chat: conversations, one-to-one and customer-service chat, group members, blacklist (IM stand-in in-process). */
public class ChatTest extends AppTest {

    /**
     * Logging out before every test means no IM user is signed in at the start, so the IM-login
     * wait in openMsgTabAs only passes once the launched main page has logged in itself.
     */
    @Before
    public void imLoggedOut() {
        V2TIMManager.getInstance().logout(null);
    }

    /** Signs in as the login screen leaves the app: token stored, then the profile (GET app/auth, with im_usersig) cached. */
    private static void signInWithProfile(String phone) {
        // The token returned by signIn is sent unchanged as the Authorization header value, with
        // no scheme prefix added.
        String token = signIn(phone);
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.baseUrl() + "app/auth").openConnection();
            c.setRequestProperty("Authorization", token);
            try (InputStream in = c.getInputStream()) {
                // The whole body is read as UTF-8 and parsed as a JSON object; only its "data"
                // member is mapped onto UserInfoData and cached.
                JsonObject r = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                UserInfoManager.saveUserInfo(new Gson().fromJson(r.get("data"), UserInfoData.class));
            }
        } catch (Exception e) {
            // Any failure is rethrown as an AssertionError so the test fails at sign-in rather
            // than later. This covers the connection, an error status (which makes getInputStream
            // throw) and parsing.
            throw new AssertionError(e);
        }
    }

    /** Another user acts in IM (signed in to the stand-in with the sig the backend issues), then signs out. */
    private static void asImUser(String userId, Runnable action) {
        // The login callback is null, so this helper does not check the login result itself.
        V2TIMManager.getInstance().login(userId, BackendServer.userSig(userId), null);
        action.run();
        // idle() runs between the action and the logout so that work the action started happens
        // while this user is still signed in; the second idle lets the logout settle before the
        // caller continues.
        idle();
        V2TIMManager.getInstance().logout(null);
        idle();
    }

    /**
     * Callers pass exactly one of toUser and groupId, so one helper covers one-to-one texts (group
     * null) and group texts (receiver null). Priority 0, no push info and no callback are passed,
     * so send results are not checked here.
     */
    private static void sendText(String text, String toUser, String groupId) {
        V2TIMMessage m = V2TIMManager.getMessageManager().createTextMessage(text);
        V2TIMManager.getMessageManager().sendMessage(m, toUser, groupId, 0, false, null, null);
    }

    /**
     * Creates a group owned by the signed-in IM user; members lists only the others. For example,
     * createGroup("周末排练群", "3", "6") run as user 1 gives the three-member group that
     * ownerManagesGroupMembers expects.
     */
    private static String createGroup(String name, String... members) {
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.setGroupName(name);
        List<V2TIMCreateGroupMemberInfo> list = new ArrayList<>();
        for (String m : members) {
            V2TIMCreateGroupMemberInfo mi = new V2TIMCreateGroupMemberInfo();
            mi.setUserID(m);
            list.add(mi);
        }
        // The one-element array lets the anonymous callback hand the new group id back out; it
        // stays null if the callback has not run by the time idle() returns.
        String[] id = new String[1];
        V2TIMManager.getGroupManager().createGroup(info, list, new V2TIMValueCallback<String>() {
            @Override
            public void onSuccess(String s) {
                id[0] = s;
            }

            @Override
            public void onError(int code, String desc) {
                // An SDK error becomes an AssertionError inside the callback, failing the test
                // where the group could not be made.
                throw new AssertionError(desc);
            }
        });
        idle();
        return id[0];
    }

    /** The first view under root showing exactly this text (null if none). */
    private static TextView findText(View root, String text) {
        // contentEquals compares against the CharSequence from getText, so styled text matches by
        // its characters. isShown also requires every ancestor to be visible, so hidden copies of
        // the same text are skipped.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return (TextView) root;
        }
        // The search is depth-first in child order, so when several shown views match, the
        // earliest in layout order wins.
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
        // User 8 leaves two unread texts for user 1 plus one group message, so user 1's list
        // should show that chat with unread count 2 and a row for the group chats.
        asImUser("8", () -> {
            sendText("你好，来聊聊新歌", "1", null);
            sendText("有空吗", "1", null);
            String g = createGroup("新歌合作群", "1");
            sendText("大家好", null, g);
        });
        // Account 13800000001 is expected to be IM user "1", the receiver of those messages.
        MainActivity main = openMsgTabAs("13800000001");
        View root = main.getWindow().getDecorView();
        // The test expects group chats folded under one row titled 合作群聊; the group's own name
        // 新歌合作群 is looked for only inside the folded screen.
        waitUntil("conversation rows", () -> findText(root, "有空吗") != null && findText(root, "合作群聊") != null);
        // rowOf narrows the search to the chat's own row, so the "2" must be that row's unread
        // badge and not any other "2" on screen.
        assertNotNull("unread count of the chat", findText(rowOf(findText(root, "有空吗")), "2"));
        assertNotNull("the peer's nickname as the chat's title", findText(rowOf(findText(root, "有空吗")), "老K"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.bottomDivider).getVisibility());

        rowOf(findText(root, "合作群聊")).performClick();
        Intent folded = nextStarted(main);
        assertEquals(GroupFoldedConversationActivity.class.getName(), folded.getComponent().getClassName());
        View groups = launch(GroupFoldedConversationActivity.class, folded).getWindow().getDecorView();
        // Only the fixed prefix of the tip is compared, because the current group count follows
        // it.
        waitUntil("group row and join-limit tip", () -> findText(groups, "新歌合作群") != null && ((TextView) groups
                .findViewById(R.id.tv_group_count_tip)).getText().toString().startsWith("群聊数量不得超过500个，当前您所在群聊有"));
    }

    /** J73: a row of the conversation list opens the one-to-one chat; its history shows and a sent text reaches the peer. */
    @Test
    public void conversationRowOpensChatAndSendsText() {
        // User 7 sends a text to user 1 so that a conversation row exists for the chat with user
        // 7.
        asImUser("7", () -> sendText("在吗", "1", null));
        MainActivity main = openMsgTabAs("13800000001");
        View root = main.getWindow().getDecorView();
        waitUntil("conversation row", () -> findText(root, "在吗") != null);
        rowOf(findText(root, "在吗")).performClick();
        Intent chat = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TUIC2CChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chatId extra carries the peer's IM id, here "7", and the chat screen is launched
        // with this same Intent.
        assertEquals("7", chat.getStringExtra("chatId"));
        View page = launch(TUIC2CChatActivity.class, chat).getWindow().getDecorView();
        waitUntil("history", () -> findText(page, "在吗") != null);
        // The InputView's first child is taken as the text field and its second as the send
        // button, as the cast and the click below rely on.
        InputView input = find(page, InputView.class);
        ((EditText) input.getChildAt(0)).setText("好的，马上来");
        click(input.getChildAt(1));
        waitUntil("sent message shown", () -> findText(page, "好的，马上来") != null);
        // "+" → 歌曲: the share button of a favourite sends its song card
        click(input.getMoreButton());
        // The "+" button shows a PopupMenu; its first item is the song entry, and its listener is
        // invoked directly through the shadow.
        PopupMenu more = ShadowPopupMenu.getLatestPopupMenu();
        Shadows.shadowOf(more).getOnMenuItemClickListener().onMenuItemClick(more.getMenu().getItem(0));
        idle();
        // The song list sits in the latest dialog; its rows load after the dialog opens, so the
        // test waits until the adapter holds any.
        RecyclerView favourites = latestDialog().findViewById(R.id.rv_list);
        waitUntil("favourites", () -> favourites.getAdapter().getItemCount() > 0);
        click(row(favourites, 0).findViewById(R.id.im_share));
        waitUntil("shared", () -> "分享成功！".equals(ShadowToast.getTextOfLatestToast()));
        // last[0] receives the sent text and last[1] the song card's custom payload, both read
        // back as user 7.
        String[] last = new String[2];
        // History comes newest first, at most 20 messages, starting from the latest (null). So
        // index 0 is the song card sent last and index 1 is the text sent before it.
        asImUser("7", () -> V2TIMManager.getMessageManager().getC2CHistoryMessageList("1", 20, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> list) {
                last[0] = list.get(1).getTextElem().getText();
                last[1] = new String(list.get(0).getCustomElem().getData(), StandardCharsets.UTF_8);
            }

            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }
        }));
        assertEquals("好的，马上来", last[0]);
        // The payload is decoded as UTF-8 and only checked to contain the share marker, not
        // compared whole.
        assertTrue(last[1], last[1].contains("分享歌曲"));
    }

    /** J73: in the song-share sheet of a chat, a favourite's producer opens that brand's page. */
    @Test
    public void songShareProducerOpensBrand() throws ReflectiveOperationException {
        // mContext is a static field reached by reflection, hence the null receiver when it is set
        // below.
        java.lang.reflect.Field router = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        router.setAccessible(true);   // ARouter keeps the first test's application; it starts screens through this one
        router.set(null, RuntimeEnvironment.getApplication());
        openMsgTabAs("13800000001");
        // The chat with user 7 is opened straight from an Intent, since the song sheet needs no
        // prior messages.
        View page = launch(TUIC2CChatActivity.class, new Intent().putExtra("chatId", "7")).getWindow().getDecorView();
        click(find(page, InputView.class).getMoreButton());
        PopupMenu more = ShadowPopupMenu.getLatestPopupMenu();
        Shadows.shadowOf(more).getOnMenuItemClickListener().onMenuItemClick(more.getMenu().getItem(0));
        idle();
        RecyclerView favourites = latestDialog().findViewById(R.id.rv_list);
        waitUntil("favourites", () -> favourites.getAdapter().getItemCount() > 0);
        // ll_producer is the producer area of the first favourite row; clicking it must start
        // BrandDetailActivity.
        click(row(favourites, 0).findViewById(R.id.ll_producer));
        Intent brand = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("brand page opened", brand);
        assertEquals(BrandDetailActivity.class.getName(), brand.getComponent().getClassName());
    }

    /** J74: the customer-service account that the main page caches opens a chat that shows the service intro. */
    @Test
    public void customerServiceChatShowsIntro() {
        signInWithProfile("13800000001");
        launch(MainActivity.class);
        // The main page loads and caches the customer-service account on its own, so the test
        // polls UserInfoManager until it appears.
        waitUntil("customer service cached", () -> UserInfoManager.getCustomerService() != null);
        CustomerServiceBean cs = UserInfoManager.getCustomerService();
        // The server is expected to name account 5 as customer service; its id is passed to
        // ChatLauncher as a string.
        assertEquals(5, cs.id);
        ChatLauncher.startChat(String.valueOf(cs.id), cs.nick_name, cs.avatar);
        Intent chat = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        View page = launch(TUIC2CChatActivity.class, chat).getWindow().getDecorView();
        // The intro must appear in the chat page even though the service account has sent nothing
        // in this test.
        waitUntil("intro text", () -> findText(page, "您好，我是官方客服，请问有什么可以帮您？") != null);
    }

    /**
     * J76: a profile's "more" menu adds the user to my IM blacklist after confirming; the blacklist lists them with the
     * profile from the server; switching them off removes them from it.
     */
    @Test
    public void blacklistListsAndRemovesUser() {
        openMsgTabAs("13800000001");
        OtherHomepageActivity profile = launch(OtherHomepageActivity.class, new Intent().putExtra("intent_id", "9"));
        // imageView_isContactView opens the profile's menu. Its block switch asks for
        // confirmation, so tv_confirm must be clicked before the switch shows opened.
        click(profile.viewBinding.imageView_isContactView);
        SwitchView block = latestDialog().findViewById(R.id.sv_black);
        click(block);
        click(latestDialog().findViewById(R.id.tv_confirm));
        waitUntil("switch shows blocked", block::isOpened);
        ChatBlackListActivity page = launch(ChatBlackListActivity.class);
        assertEquals("聊天黑名单", page.titleView.getText().toString());
        int[] bar = new int[2];   // the status-bar spacer heads the page, so the toolbar starts below the status bar
        page.toolbar.getLocationInWindow(bar);
        // bar[1] is the toolbar's top in window coordinates; it must be positive and at least the
        // status-bar height.
        assertTrue(bar[1] > 0 && bar[1] >= ImmersionBar.getStatusBarHeight(page));
        View root = page.getWindow().getDecorView();
        // The row shows the nickname the server holds for user 9, not the bare IM id.
        waitUntil("blacklisted user row", () -> findText(root, "新手小白") != null);
        click(rowOf(findText(root, "新手小白")).findViewById(R.id.ivMore));
        // The row's more button opens a dialog whose switch must first show the blocked state
        // before it is turned off.
        SwitchView sw = latestDialog().findViewById(R.id.switchView);
        waitUntil("switch shows blocked", sw::isOpened);
        click(sw);
        waitUntil("switch off", () -> !sw.isOpened());
        List<String> ids = new ArrayList<>();
        // The blacklist is then read from the IM SDK directly, so the check covers the actual
        // removal and not just the switch state.
        V2TIMManager.getFriendshipManager().getBlackList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> list) {
                for (V2TIMFriendInfo f : list) {
                    ids.add(f.getUserID());
                }
            }

            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }
        });
        // The callback fills ids; an empty list means user 9, the only entry added, is gone.
        idle();
        assertTrue(ids.isEmpty());
    }

    /** J75: the owner sees the members (owner first), makes one an admin and removes another; a full group refuses invites, a group with room takes one from the invite sheet. */
    @Test
    public void ownerManagesGroupMembers() {
        String[] g = new String[1];
        // User 1 creates the group with users 3 and 6, so user 1 owns a three-member group.
        asImUser("1", () -> g[0] = createGroup("周末排练群", "3", "6"));
        openMsgTabAs("13800000001");
        // groupNumLimit 3 equals the current member count, so the group counts as full and the
        // invite button must refuse.
        Intent intent = new Intent().putExtra("groupId", g[0]).putExtra("groupNumLimit", 3);
        GroupMemberListActivity page = launch(GroupMemberListActivity.class, intent);
        View root = page.getWindow().getDecorView();
        RecyclerView list = page.findViewById(R.id.rv_list);
        waitUntil("three members", () -> findText(root, "群成员(3)") != null && list.getAdapter().getItemCount() == 3);
        assertNotNull("a member's nickname", findText(list, "陈经纪"));

        click(page.findViewById(R.id.im_invite_member));
        assertNotNull(findText(latestDialog().getWindow().getDecorView(), "群聊人数达到上限，无法继续邀请！"));
        click(latestDialog().findViewById(R.id.tv_confirm));

        // Row 1 is the first non-owner because the owner is listed first. It becomes admin, and
        // row 2 is removed next.
        click(row(list, 1).findViewById(R.id.im_more));
        click(latestDialog().findViewById(R.id.tv_set_manager));
        waitUntil("admin set", () -> "设置成功！".equals(ShadowToast.getTextOfLatestToast()));
        click(row(list, 2).findViewById(R.id.im_more));
        click(latestDialog().findViewById(R.id.tv_remove));
        waitUntil("member removed", () -> findText(root, "群成员(2)") != null);
        List<Integer> roles = new ArrayList<>();
        // Filter 0 and next-sequence 0 ask the SDK for all members, starting at the first page.
        V2TIMManager.getGroupManager().getGroupMemberList(g[0], 0, 0, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
            @Override
            public void onSuccess(V2TIMGroupMemberInfoResult r) {
                for (V2TIMGroupMemberFullInfo m : r.getMemberInfoList()) {
                    roles.add(m.getRole());
                }
            }

            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }
        });
        idle();
        // 400 and 300 are the SDK's owner and admin role values, so the group holds the owner
        // followed by the new admin and no plain member.
        assertEquals(Arrays.asList(400, 300), roles);

        click(row(list, 1).findViewById(R.id.im_more));
        click(latestDialog().findViewById(R.id.tv_set_owner));
        waitUntil("ownership handed over", () -> "转让成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The backend's chat_groups record must name user 3 as owner, showing that row 1 was
        // member 3 and that the transfer reached the server.
        assertEquals("3", BackendServer.state().find("chat_groups", "group_id", g[0]).get("owner_id").getAsString());

        // With two members and a limit of 3 there is room again, so the invite sheet opens with
        // the team list instead of the limit dialog.
        click(page.findViewById(R.id.im_invite_member));
        RecyclerView team = latestDialog().findViewById(R.id.rv_list);
        waitUntil("team listed", () -> team.getAdapter().getItemCount() > 0);
        click(row(team, 0).findViewById(R.id.tv_add));
        // Both the toast and the header count back at 3 are required, so the invite must reach the
        // member list as well.
        waitUntil("invited", () -> "邀请成功！".equals(ShadowToast.getTextOfLatestToast()) && findText(root, "群成员(3)") != null);
    }

    /** J75: the invite sheet comes back with its group when its screen is rebuilt (as when it turns); its last tab invites to that group. */
    @Test
    public void inviteSheetKeepsGroupAfterRebuild() {
        signInWithProfile("13800000003");
        // The group id "g1" and the limit 10 go in only through the constructor, so finding "g1"
        // after TeamTest.rebuilt shows the sheet kept them across the rebuild.
        InviteGroupFragment sheet = TeamTest.rebuilt(new InviteGroupFragment(new ArrayList<>(), "g1", 10), "inviteGroup");
        ViewPager pager = sheet.requireView().findViewById(R.id.homeViewPager);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        // The last pager page is the tab that invites to the group; its arguments must carry the
        // same group id.
        assertEquals("g1", pages.getItem(pages.getCount() - 1).requireArguments().getString("groupId"));
    }

    /** Rules: the Msg tab needs a sign-in; a plain member's menu offers no role or owner items and cannot remove the owner. */
    @Test
    public void msgTabNeedsSignInAndMemberMenuFollowsRole() {
        // No sign-in has happened, so tapping navMineTab must send the guest to LoginActivity
        // instead of showing messages.
        MainActivity guest = launch(MainActivity.class);
        click(guest.findViewById(R.id.navMineTab));
        assertEquals(LoginActivity.class.getName(), nextStarted(guest).getComponent().getClassName());

        String[] g = new String[1];
        // User 8 owns this group and user 1 is a plain member, so user 1's menu must hide the role
        // items.
        asImUser("8", () -> g[0] = createGroup("制作人群", "1"));
        openMsgTabAs("13800000001");
        GroupMemberListActivity page = launch(GroupMemberListActivity.class, new Intent().putExtra("groupId", g[0]));
        RecyclerView list = page.findViewById(R.id.rv_list);
        waitUntil("members", () -> list.getAdapter().getItemCount() == 2);
        // Row 0 is the owner, listed first; removing it is refused, leaving the menu open and the
        // count at 2.
        click(row(list, 0).findViewById(R.id.im_more));
        Dialog menu = latestDialog();
        assertEquals(View.GONE, menu.findViewById(R.id.tv_set_owner).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.tv_set_manager).getVisibility());
        click(menu.findViewById(R.id.tv_remove));
        assertTrue(menu.isShowing());
        assertEquals(2, list.getAdapter().getItemCount());
    }

    private static MainActivity openMsgTabAs(String phone) {
        signInWithProfile(phone);
        MainActivity main = launch(MainActivity.class);
        waitUntil("IM login", () -> V2TIMManager.getInstance().getLoginUser() != null);
        click(main.findViewById(R.id.navMineTab));
        return main;
    }

    /** The row at this adapter position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // Scrolling and idling lay the row out first. findViewHolderForAdapterPosition returns
        // null for a row that is not laid out, which would throw here.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row (the list's direct child) that holds this view. */
    private static View rowOf(View v) {
        // Walks up the parents until the next one is a RecyclerView, so v must sit inside one; a
        // null v (a findText miss) throws at once.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /**
     * Uses the same depth-first search as findText but matches by type, returning root itself when
     * it matches and null when nothing does.
     */
    private static <T extends View> T find(View root, Class<T> cls) {
        if (cls.isInstance(root)) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T t = find(((ViewGroup) root).getChildAt(i), cls);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
