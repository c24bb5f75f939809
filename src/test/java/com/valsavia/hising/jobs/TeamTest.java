package com.valsavia.hising.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import backend.Store;

import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatFragment;
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView;
import com.valsavia.hising.AppTest;
import com.valsavia.hising.R;
import com.valsavia.hising.databinding.ActivitySettingBinding;
import com.valsavia.hising.databinding.ItemMySingersShareBinding;
import com.valsavia.hising.databinding.ItemSingerShareBinding;
import com.valsavia.hising.ui.activity.MySingerActivity;
import com.valsavia.hising.ui.activity.brand.BrandDetailActivity;
import com.valsavia.hising.ui.activity.SettingActivity;
import com.valsavia.hising.ui.activity.singer.AdoptAuditionFragment;
import com.valsavia.hising.ui.activity.singer.SingerDetailActivity;
import com.valsavia.hising.ui.fragment.singer.MySingerFragment;
import com.valsavia.hising.ui.fragment.singer.SingersShareFragment;
import com.valsavia.hising.ui.activity.StatisticsActivityActivity;
import com.valsavia.hising.ui.activity.homepage.OtherHomepageActivity;
import com.valsavia.hising.ui.activity.StatisticsSingerActivity;
import com.valsavia.hising.ui.activity.TeamStatisticsActivity;
import com.valsavia.hising.ui.dialog.InviteTeamFragment;
import com.valsavia.hising.ui.fragment.mine.InviteFollowFragment;
import com.valsavia.hising.ui.fragment.mine.MyTeamFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.ApiClient;
import unnamed.UserInfoManager;

/** F. Team and brokers. */
public class TeamTest extends AppTest {

    /** Signs in and stores the user's profile the way the app does after login (GET app/auth). */
    static void login(String phone) {
        signIn(phone);
        boolean[] done = {false};
        ApiClient.getNewInstance().getAppUser(e -> {
            UserInfoManager.saveUserInfo(e.data);
            done[0] = true;
        });
        waitUntil("profile", () -> done[0]);
    }

    static <T extends Fragment> T fragment(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        return null;
    }

    /** Shows a fragment on a plain host activity, the way its tab or sheet shows it. */
    static <T extends Fragment> T host(T f) {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        idle();
        return f;
    }

    /** The row view at a position of a list, laid out as on screen. */
    static View row(RecyclerView rv, int pos) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** J52: the leader sees the team, pins a member and removes another. */
    @Test
    public void leaderPinsAndRemovesTeamMembers() {
        login("13800000003");
        MyTeamFragment team = host(MyTeamFragment.newInstance("3"));
        waitUntil("team rows", () -> team.members.size() == 4);
        RecyclerView rv = team.getBinding().recyclerView;
        assertEquals("陈经纪", ((TextView) row(rv, 0).findViewById(R.id.tv_label)).getText().toString());
        int singer = indexOf(team, 1);
        assertEquals(View.VISIBLE, row(rv, singer).findViewById(R.id.iv_more).getVisibility());
        click(row(rv, singer).findViewById(R.id.ll_manage));
        click(latestDialog().findViewById(R.id.tv_top));
        waitUntil("pinned", () -> team.members.get(singer).is_top);
        assertEquals(1, Store.getInt(BackendServer.state().get("users", 1), "group_top"));

        click(row(rv, indexOf(team, 6)).findViewById(R.id.ll_manage));
        click(latestDialog().findViewById(R.id.tv_remove));
        click(latestDialog().findViewById(R.id.tv_confirm));
        waitUntil("removed", () -> indexOf(team, 6) < 0 && team.members.size() == 3);
        assertEquals(0, Store.getLong(BackendServer.state().get("users", 6), "business_id"));
    }

    /** J52 rule: only the leader gets the member menu; a member viewing the team sees none. */
    @Test
    public void memberGetsNoTeamMenu() {
        login("13800000001");
        MyTeamFragment team = host(MyTeamFragment.newInstance("3"));
        waitUntil("team rows", () -> team.members.size() == 4);
        for (int i = 0; i < 4; i++) assertEquals(View.GONE, row(team.getBinding().recyclerView, i).findViewById(R.id.iv_more).getVisibility());
    }

    /** J53: the leader opens the invite sheet, picks a followed user and invites Ta into the team. */
    @Test
    public void leaderInvitesFollowedUserIntoTeam() {
        login("13800000003");
        BackendServer.state().add("follows", JsonParser.parseString("{\"user_id\":3,\"following_id\":9}").getAsJsonObject());
        InviteFollowFragment follows = openInviteSheet();
        RecyclerView rv = follows.getBinding().recyclerView;
        int pos = follows.teamList.get(0).id == 9 ? 0 : 1;
        TextView invite = row(rv, pos).findViewById(R.id.tv_invite);
        assertEquals("邀请Ta", invite.getText().toString());
        click(invite);
        click(latestDialog().findViewById(R.id.tv_confirm));
        waitUntil("invited", () -> follows.teamList.get(pos).is_invite);
        assertEquals("已向Ta发送邀请", ShadowToast.getTextOfLatestToast());
        assertEquals(1, BackendServer.state().count("group_invites", g -> Store.getLong(g, "from_id") == 3 && Store.getLong(g, "to_id") == 9));
    }

    /** J53: on a team leader's profile a user without a team applies to join Ta's team; the backend holds it. */
    @Test
    public void userAppliesToJoinTeamFromProfile() {
        login("13800000008");
        OtherHomepageActivity p = launch(OtherHomepageActivity.class, new Intent().putExtra("intent_id", "3"));
        waitUntil("team tab", () -> p.viewBinding.tabLayout.getTabCount() > 1);
        p.viewBinding.tabLayout.getTabAt(1).select();
        waitUntil("apply row", () -> p.viewBinding.constraintLayout6.getVisibility() == View.VISIBLE);
        assertEquals("申请加入Ta的团队", p.viewBinding.tv_use_time_time.getText().toString());
        tapText(p.viewBinding.smartRefreshLayout, "申请加入Ta的团队");
        click(latestDialog().findViewById(R.id.tv_confirm));
        waitUntil("applied", () -> "已向Ta发送申请".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, BackendServer.state().count("group_invites", g -> Store.getLong(g, "from_id") == 8 && Store.getLong(g, "to_id") == 3 && Store.getInt(g, "type") == 2));
    }

    /** J53 rule: a full team (403) offers the customer-service dialog instead; nothing is stored. */
    @Test
    public void inviteIntoFullTeamOffersCustomerService() {
        login("13800000003");
        BackendServer.state().get("users", 3).addProperty("team_limit", 3);
        BackendServer.state().add("follows", JsonParser.parseString("{\"user_id\":3,\"following_id\":9}").getAsJsonObject());
        InviteFollowFragment follows = openInviteSheet();
        int pos = follows.teamList.get(0).id == 9 ? 0 : 1;
        click(row(follows.getBinding().recyclerView, pos).findViewById(R.id.tv_invite));
        Dialog confirm = latestDialog();
        click(confirm.findViewById(R.id.tv_confirm));
        waitUntil("quota dialog", () -> latestDialog() != confirm && latestDialog().isShowing());
        assertNotNull(latestDialog().findViewById(R.id.confirmText));
        assertEquals(0, BackendServer.state().count("group_invites", g -> Store.getLong(g, "to_id") == 9));
    }

    /** J54: in the chat with an applicant the leader sees the banner, agrees, and the applicant joins the team. */
    @Test
    public void leaderAgreesApplicationFromChatBanner() {
        login("13800000003");
        ChatView chat = openChat("9");
        waitUntil("apply banner", () -> chat.getRlInvite().getVisibility() == View.VISIBLE);
        assertEquals("Ta申请加入您的团队，点击此处进行处理", chat.getTv_chat_hint().getText().toString());
        click(chat.getRlInvite());
        click(latestDialog().findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.tv_agree));
        waitUntil("banner hidden", () -> chat.getRlInvite().getVisibility() == View.GONE);
        assertEquals(3, Store.getLong(BackendServer.state().get("users", 9), "business_id"));
    }

    /** J54: a member's exit request shows in the leader's chat; agreeing removes the member from the team. */
    @Test
    public void leaderAgreesExitRequestFromChatBanner() {
        BackendServer.state().get("users", 1).addProperty("group_status", 2);
        login("13800000003");
        ChatView chat = openChat("1");
        waitUntil("exit banner", () -> chat.getRlInvite().getVisibility() == View.VISIBLE);
        assertTrue(chat.getTv_chat_hint().getText().toString().startsWith("Ta申请从您的团队中退出"));
        click(chat.getRlInvite());
        assertEquals("确定同意Ta退出团队吗？", ((TextView) latestDialog().findViewById(R.id.tv_content)).getText().toString());
        click(latestDialog().findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.confirmText));
        waitUntil("banner hidden", () -> chat.getRlInvite().getVisibility() == View.GONE);
        assertEquals(0, Store.getLong(BackendServer.state().get("users", 1), "business_id"));
    }

    /** J54 rule: accepting an invitation while already in another team (402) explains it and joins nothing. */
    @Test
    public void acceptingInviteWhileInAnotherTeamIsRefused() {
        BackendServer.state().get("users", 8).addProperty("business_id", 2);
        login("13800000008");
        ChatView chat = openChat("3");
        waitUntil("invite banner", () -> chat.getRlInvite().getVisibility() == View.VISIBLE);
        click(chat.getRlInvite());
        click(latestDialog().findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.tv_agree));
        waitUntil("banner hidden", () -> chat.getRlInvite().getVisibility() == View.GONE);
        assertEquals("对方已在其他团队中，无法处理", Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(2, Store.getLong(BackendServer.state().get("users", 8), "business_id"));
    }

    /** J55: a member applies in Settings to leave the team; the request shows in the leader's chat. */
    @Test
    public void memberLeavesTeamFromSettings() {
        login("13800000001");
        SettingActivity settings = launch(SettingActivity.class);
        ActivitySettingBinding b = settings.viewBinding;
        waitUntil("team row", () -> b.labelText12.getText().toString().equals(settings.getString(R.string.exitFromSocialCircleApply)));
        assertEquals(View.VISIBLE, b.rowLayout12.getVisibility());
        click(b.rowLayout12);
        assertEquals("确定申请退出团队吗？", ((TextView) latestDialog().findViewById(R.id.tv_content)).getText().toString());
        click(latestDialog().findViewById(R.id.confirmText));
        waitUntil("applied", () -> b.labelText12.getText().toString().equals(settings.getString(R.string.confirmQuit)));
        click(b.rowLayout12);   // a second tap offers taking the request back
        assertEquals("确定取消退出申请吗？", ((TextView) latestDialog().findViewById(R.id.tv_content)).getText().toString());
        click(latestDialog().findViewById(R.id.tv_cancel));
        assertEquals(2, Store.getInt(BackendServer.state().get("users", 1), "group_status"));
        assertEquals(3, Store.getLong(BackendServer.state().get("users", 1), "business_id"));
        login("13800000003");
        ChatView chat = openChat("1");
        waitUntil("exit banner", () -> chat.getRlInvite().getVisibility() == View.VISIBLE);
        assertTrue(chat.getTv_chat_hint().getText().toString().startsWith("Ta申请从您的团队中退出"));
    }

    /**
     * J56: the leader sees the team overview; on the listen chart (labelled by day) today's point lists each member's
     * listens; the members of a type and a member's songs of a day open, and their rows open the member and the song.
     */
    @Test
    public void teamStatisticsShowOverviewAndDrillDown() {
        BackendServer.state().add("listens", JsonParser.parseString("{\"user_id\":1,\"activity_id\":2}").getAsJsonObject());
        login("13800000003");
        TeamStatisticsActivity stats = launch(TeamStatisticsActivity.class);
        waitUntil("overview", () -> stats.viewBinding.tvMetricActiveMembersYuan.getText().toString().equals("3"));
        assertEquals("2", stats.viewBinding.tvMetricShareIncomeYuan.getText().toString());
        assertEquals(new SimpleDateFormat("MM/dd", Locale.getDefault()).format(new Date()),
                stats.viewBinding.incomeTrendChart.getXAxis().getValueFormatter().getFormattedValue(6));
        stats.onTrendPointSelected(6);   // today's point, as the chart's listener picks it
        waitUntil("listen table", () -> stats.tableItems.size() == 4);
        View first = row(stats.viewBinding.rvRankList, 1);
        assertEquals("林小雨", ((TextView) first.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("1", ((TextView) first.findViewById(R.id.statistics_tv)).getText().toString());
        tapText(stats.viewBinding.getRoot(), "昨日登录");   // the login tile's tip
        Intent next = nextStarted(stats);
        assertEquals(StatisticsSingerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("page_type"));
        StatisticsSingerActivity members = launch(StatisticsSingerActivity.class, next);
        assertEquals("昨日登录", members.titleView.getText().toString());
        assertNotNull(members.toolbar.getNavigationIcon());
        waitUntil("members of the type", () -> !members.memberList.isEmpty());
        click(row(members.viewBinding.recyclerView, 0));
        assertEquals(String.valueOf(members.memberList.get(0).id), nextStarted(members).getStringExtra("intent_id"));

        // the listen tab's trend is drawn (one point a day of the backend's week); a tapped point lists the members of
        // that day, and a member's name opens their songs of the day
        LineChart chart = stats.viewBinding.incomeTrendChart;
        assertEquals(7, stats.dates.size());
        assertEquals(stats.dates.size(), chart.getData().getDataSetByIndex(0).getEntryCount());
        chart.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        waitUntil("members of the day", () -> stats.viewBinding.rvRankList.getVisibility() == View.VISIBLE);
        ViewGroup page = (ViewGroup) chart.getParent();   // the day's table sits right under the chart
        assertEquals(page.indexOfChild(chart) + 1, page.indexOfChild(stats.viewBinding.rvRankList));
        click(row(stats.viewBinding.rvRankList, 1).findViewById(R.id.statistics_title_member));
        next = nextStarted(stats);
        assertEquals(StatisticsActivityActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(String.valueOf(stats.tableItems.get(1).id), next.getStringExtra("intent_id"));
        assertEquals(stats.dates.get(0), next.getStringExtra("current_date"));
        assertEquals("1", next.getStringExtra("current_type"));

        StatisticsActivityActivity songs = launch(StatisticsActivityActivity.class, new Intent().putExtra("intent_id", "1")
                .putExtra("user_name", "林小雨").putExtra("current_date", "2025-01-02").putExtra("current_type", "1"));
        assertEquals("林小雨", songs.titleView.getText().toString());
        waitUntil("songs of the day", () -> songs.statisticsList.size() == 1);
        assertEquals("追光者之歌", ((TextView) row(songs.viewBinding.recyclerView, 0).findViewById(R.id.title_tv)).getText().toString());
        ApiClient.getNewInstance().getPermissions(e -> UserInfoManager.savePermission(e.data));
        waitUntil("permissions", () -> UserInfoManager.getPermission() != null);
        click(row(songs.viewBinding.recyclerView, 0));
        Intent[] song = new Intent[1];
        waitUntil("the song opens", () -> (song[0] = nextStarted(songs)) != null);
        assertEquals(String.valueOf(songs.statisticsList.get(0).id), song[0].getStringExtra("activityId"));
    }

    /**
     * J57: the broker sees the singers of the team and opens a singer's detail from the row; on the shared tab a demo's
     * row shows the singers who received it, three of four, with "查看更多", and its brand label opens the brand.
     */
    @Test
    public void brokerListsSingersAndOpensDetail() {
        login("13800000003");
        MySingerActivity page = launch(MySingerActivity.class);
        waitUntil("singers", () -> fragment(page.getSupportFragmentManager(), MySingerFragment.class) != null
                && fragment(page.getSupportFragmentManager(), MySingerFragment.class).adapter.getData().size() == 3);
        MySingerFragment singers = fragment(page.getSupportFragmentManager(), MySingerFragment.class);
        View first = row(singers.getBinding().recyclerView, 0);
        assertEquals(singers.adapter.getData().get(0).nick_name, ((TextView) first.findViewById(R.id.singerFirstText)).getText().toString());
        int plain = singers.adapter.getData().indexOf(singers.adapter.getData().stream().filter(x -> "小鹿".equals(x.nick_name)).findFirst().get());
        assertFalse(row(singers.getBinding().recyclerView, plain).findViewById(R.id.singerFirstImage).isShown());   // 小鹿 has no avatar frame
        click(first.findViewById(R.id.singerFourthText));
        Intent next = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(SingerDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(singers.adapter.getData().get(0).id, next.getIntExtra("singerId", 0));

        page.viewBinding.pager.setCurrentItem(3);
        waitUntil("shared tab", () -> fragment(page.getSupportFragmentManager(), SingersShareFragment.class) != null);
        SingersShareFragment shared = fragment(page.getSupportFragmentManager(), SingersShareFragment.class);
        settle();
        click(shared.getBinding().firstTextView);   // demos
        waitUntil("shared demo", () -> shared.adapter.getData().stream().anyMatch(x -> x.id == 9));
        int demo = shared.adapter.getData().indexOf(shared.adapter.getData().stream().filter(x -> x.id == 9).findFirst().get());
        RecyclerView receivers = ItemMySingersShareBinding.bind(row(shared.getBinding().recyclerView, demo)).listView;
        assertEquals("林小雨", ItemSingerShareBinding.bind(row(receivers, 0)).nameView.getText().toString());
        tapText(row(receivers, 0), shared.adapter.getData().get(demo).getLimitList().get(0).from_nick_name);   // the sharer's name opens the sharer's page
        assertEquals(String.valueOf(shared.adapter.getData().get(demo).getLimitList().get(0).from_id), nextStarted(page).getStringExtra("intent_id"));
        assertEquals("查看更多", ((TextView) row(receivers, 3).findViewById(R.id.tv_content)).getText().toString());
        click(row(shared.getBinding().recyclerView, demo).findViewById(R.id.singDelete));   // the demo's brand
        assertEquals(BrandDetailActivity.class.getName(), Shadows.shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /** J58: a singer's adopted takes load page by page: the next page brings the rows after the first ten, none twice. */
    @Test
    public void singerAdoptedTakesLoadNextPage() {
        JsonObject take = BackendServer.state().get("auditions", 3);   // singer 1's adopted take
        for (int k = 0; k < 11; k++) {
            JsonObject copy = take.deepCopy();
            copy.remove("id");
            copy.addProperty("version", 2 + k);
            BackendServer.state().add("auditions", copy);
        }
        login("13800000003");
        SingerDetailActivity detail = launch(SingerDetailActivity.class, new Intent().putExtra("singerId", 1));
        detail.viewBinding.tabLayout.getTabAt(1).select();
        AdoptAuditionFragment tab = (AdoptAuditionFragment) detail.fragments.get(1);
        waitUntil("first page", () -> tab.completes.size() == 10);
        tab.loadList(false);   // what scrolling to the list's end leads to
        waitUntil("second page", () -> tab.completes.size() == 12);
        assertEquals(12, tab.completes.stream().mapToInt(c -> c.submit_info.version).distinct().count());
    }

    /** J58: on a singer's detail the broker switches the chat mode; the backend keeps it. */
    @Test
    public void brokerChangesSingerChatMode() {
        login("13800000003");
        SingerDetailActivity detail = launch(SingerDetailActivity.class, new Intent().putExtra("singerId", 1));
        waitUntil("singer", () -> detail.viewBinding.textView3.getText().toString().equals("林小雨"));
        click(detail.viewBinding.textView2);
        click(latestDialog().findViewById(R.id.cl_independent_communication));
        click(latestDialog().findViewById(R.id.tv_confirm));
        waitUntil("saved", () -> Store.getInt(BackendServer.state().get("users", 1), "chat_mode") == 0);
    }

    static ChatView openChat(String peer) {
        TUIC2CChatActivity a = launch(TUIC2CChatActivity.class, new Intent().putExtra("chatId", peer));
        TUIC2CChatFragment f = fragment(a.getSupportFragmentManager(), TUIC2CChatFragment.class);
        return (ChatView) ((ViewGroup) f.getView()).getChildAt(1);
    }

    /** Shows a sheet on a plain host activity, rebuilds the host (as when the screen turns) and gives the sheet that comes back. */
    @SuppressWarnings("unchecked")
    static <T extends DialogFragment> T rebuilt(T sheet, String tag) {
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class).setup();
        sheet.show(c.get().getSupportFragmentManager(), tag);
        idle();
        c.recreate();
        idle();
        return (T) c.get().getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The invite sheet comes back for the same user when its screen is rebuilt. */
    @Test
    public void inviteSheetKeepsUserAfterRebuild() {
        login("13800000003");
        assertEquals("3", rebuilt(new InviteTeamFragment("3"), "inviteTeam").userId);
    }

    static InviteFollowFragment openInviteSheet() {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        InviteTeamFragment sheet = new InviteTeamFragment("3");
        sheet.show(a.getSupportFragmentManager(), "inviteTeam");
        idle();
        waitUntil("follow rows", () -> {
            InviteFollowFragment f = fragment(sheet.getChildFragmentManager(), InviteFollowFragment.class);
            return f != null && f.teamList.size() == 2;
        });
        return fragment(sheet.getChildFragmentManager(), InviteFollowFragment.class);
    }

    static int indexOf(MyTeamFragment team, long id) {
        for (int i = 0; i < team.members.size(); i++) if (team.members.get(i).id == id) return i;
        return -1;
    }
}
