package com.valsavia.hising.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import backend.BackendServer;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.hising.AppTest;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.valsavia.hising.R;
import com.valsavia.hising.databinding.ActivityAddMyvideoBinding;
import com.valsavia.hising.databinding.LayoutItemHomepageOnsiteBinding;
import com.valsavia.hising.ui.activity.LoginActivity;
import com.valsavia.hising.ui.activity.MainActivity;
import com.valsavia.hising.ui.activity.RecentVisitorsActivity;
import com.valsavia.hising.ui.activity.SingNewActivity;
import com.valsavia.hising.ui.activity.brand.BrandDetailActivity;
import com.valsavia.hising.ui.activity.UserFansListActivity;
import com.valsavia.hising.ui.activity.UserWatchListActivity;
import com.valsavia.hising.ui.activity.homepage.AddMySoundActivity;
import com.valsavia.hising.ui.activity.homepage.AddMyVideoActivity;
import com.valsavia.hising.ui.activity.homepage.AddSoundCoverFragment;
import com.valsavia.hising.ui.activity.homepage.EditPersonalInfoActivity;
import com.valsavia.hising.ui.activity.homepage.HomePageSettingActivity;
import com.valsavia.hising.ui.activity.homepage.MyAlbumActivity;
import com.valsavia.hising.ui.activity.homepage.MySoundActivity;
import com.valsavia.hising.ui.activity.homepage.MyVideoActivity;
import com.valsavia.hising.ui.activity.homepage.OtherHomepageActivity;
import com.valsavia.hising.ui.activity.homepage.PreviewMyVideoActivityV;
import com.valsavia.hising.ui.activity.homepage.PreviewSoundActivity;
import com.valsavia.hising.ui.activity.mine.MyAuditionActivity;
import com.valsavia.hising.ui.activity.mine.MyCollectActivity;
import com.valsavia.hising.ui.activity.mine.MyHeardActivity;
import com.valsavia.hising.ui.activity.singer.SingerAuditionDetailActivity;
import com.valsavia.hising.ui.dialog.EditUserInfoDialogFragment;
import com.valsavia.hising.ui.fragment.mine.MineFragment;
import com.valsavia.hising.ui.fragment.mine.OnsiteFragment;
import com.valsavia.hising.ui.fragment.song.MyCollectFragment;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import unnamed.UserInfoManager;

/** E. Me and profiles (a tall screen, so that the lists lay out all their rows). */
@Config(qualifiers = "w360dp-h4000dp")
public class ProfileTest extends AppTest {

    /** Signs in as the login screen leaves the app: the token and the profile from GET app/auth are stored. */
    private static void login(String phone) {
        String token = signIn(phone);
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.baseUrl() + "app/auth").openConnection();
            c.setRequestProperty("Authorization", "Bearer " + token);
            try (InputStream in = c.getInputStream()) {
                JsonObject r = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                UserInfoManager.saveUserInfo(new Gson().fromJson(r.get("data"), UserInfoData.class));
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Signs in and opens the Me tab of the main page. */
    private MineFragment openMe(String phone) {
        login(phone);
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.navDiscoverTab));
        waitUntil("profile", () -> main.getSupportFragmentManager().findFragmentByTag("f2") instanceof MineFragment
                && ((MineFragment) main.getSupportFragmentManager().findFragmentByTag("f2")).viewedUser != null);
        return (MineFragment) main.getSupportFragmentManager().findFragmentByTag("f2");
    }

    /** J38: the Me tab shows my profile, counts, menu and media sections. */
    @Test
    public void meTabShowsMyProfile() {
        MineFragment mine = openMe("13800000001");
        View v = mine.getView();
        assertEquals("林小雨", ((TextView) v.findViewById(R.id.nickNameText)).getText().toString());
        assertEquals("5", ((TextView) v.findViewById(R.id.followerCountText)).getText().toString());
        assertEquals("3", ((TextView) v.findViewById(R.id.followingCountText)).getText().toString());
        tapText(v, mine.getString(R.string.fans));   // the fans word opens the fans list, as its row does
        assertEquals(UserFansListActivity.class.getName(), nextStarted(mine.getActivity()).getComponent().getClassName());
        waitUntil("media", () -> mine.albumList.size() == 2 && mine.soundList.size() == 2 && mine.videoList.size() == 2);
        waitUntil("tabs", () -> mine.tabTitles.contains("站内作品"));
        assertEquals(3, ((RecyclerView) v.findViewById(R.id.menuRecycler)).getAdapter().getItemCount());
        // the page is the refresh layout's content: a pull reloads it
        SmartRefreshLayout refresh = v.findViewById(R.id.refreshLayout);
        assertNotNull(refresh.findViewById(R.id.nickNameText));
        BackendServer.state().get("users", 1).addProperty("nick_name", "林小雨Rain");
        pull(refresh);
        waitUntil("reloaded", () -> "林小雨Rain".equals(((TextView) v.findViewById(R.id.nickNameText)).getText().toString()));
    }

    /** Pulls the refresh layout down as a user does and lets it spring back. */
    private static void pull(SmartRefreshLayout refresh) {
        refresh.autoRefresh();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    private static long longOf(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsLong() : 0;
    }

    /** All texts shown under a view (rows of lists included). */
    private static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    private static void waitForText(Activity a, String... shown) {
        waitUntil(String.join(",", shown), () -> {
            String t = texts(a.getWindow().getDecorView());
            for (String x : shown) if (!t.contains(x)) return false;
            return true;
        });
    }

    /** The backend's rows of a collection, read across the sandbox boundary. */
    private static List<JsonObject> rows(String name) {
        List<JsonObject> r = new ArrayList<>();
        for (Object o : BackendServer.state().all(name)) r.add(JsonParser.parseString(o.toString()).getAsJsonObject());
        return r;
    }

    private static long count(String name, java.util.function.Predicate<JsonObject> p) {
        return rows(name).stream().filter(p).count();
    }

    private static Intent extra(String key, String value) {
        return new Intent().putExtra(key, value);
    }

    /** J39 + J44: another user's profile loads (a visit is recorded); a pull reloads it; follow, then unfollow after confirming. */
    @Test
    public void otherProfileFollowAndUnfollow() {
        login("13800000001");
        OtherHomepageActivity a = launch(OtherHomepageActivity.class, extra("intent_id", "9"));
        waitForText(a, "新手小白");
        assertEquals(1, count("visits", v -> longOf(v, "user_id") == 9 && longOf(v, "visitor_id") == 1));
        assertNotNull(a.viewBinding.smartRefreshLayout.findViewById(a.viewBinding.viewPager.getId()));   // the page is the refresh layout's content
        pull(a.viewBinding.smartRefreshLayout);
        waitUntil("visit on reload", () -> count("visits", v -> longOf(v, "user_id") == 9 && longOf(v, "visitor_id") == 1) == 2);
        settle();   // the reload's answer is bound before the follow steps
        assertFalse(a.viewBinding.linearLayout1.isShown());   // no photos: 添加图片 hides with the album section
        tapText(a.viewBinding.smartRefreshLayout, a.getString(R.string.txt_follow));
        waitUntil("followed", () -> count("follows", f -> longOf(f, "user_id") == 1 && longOf(f, "following_id") == 9) == 1);
        waitForText(a, a.getString(R.string.txt_followed));
        tapText(a.viewBinding.smartRefreshLayout, a.getString(R.string.txt_followed));
        click(latestDialog().findViewById(R.id.tv_cancel));
        assertEquals(1, count("follows", f -> longOf(f, "user_id") == 1 && longOf(f, "following_id") == 9));
        click(a.viewBinding.linearLayout10);
        Dialog d = latestDialog();
        assertTrue(d.isShowing());
        click(d.findViewById(R.id.tv_confirm));
        waitUntil("unfollowed", () -> count("follows", f -> longOf(f, "user_id") == 1 && longOf(f, "following_id") == 9) == 0);
    }

    /** J45: my fans and my following lists. */
    @Test
    public void fansAndFollowingLists() {
        login("13800000001");
        waitForText(launch(UserFansListActivity.class, extra("userId", "1")), "阿杰", "小鹿", "老K", "新手小白", "陈经纪");
        waitForText(launch(UserWatchListActivity.class, extra("userId", "1")), "陈经纪", "星河主理人", "老K");
    }

    /** J46: recent visitors are listed and marked read. */
    @Test
    public void recentVisitors() {
        login("13800000001");
        waitForText(launch(RecentVisitorsActivity.class), "陈经纪", "阿杰", "老K");
        assertEquals(0, count("visits", v -> longOf(v, "user_id") == 1 && longOf(v, "is_read") == 0));
    }

    /** J47: favourites, songs tab (a long press removes one) and demo tab. */
    @Test
    public void favourites() {
        login("13800000001");
        MyCollectActivity a = launch(MyCollectActivity.class);
        waitForText(a, "追光者之歌", "山间小路");
        MyCollectFragment songs = (MyCollectFragment) a.getSupportFragmentManager().findFragmentByTag("f0");
        songs.getBinding().recyclerView.getChildAt(0).performLongClick();
        click(latestDialog().findViewById(R.id.tv_confirm));
        waitUntil("removed", () -> count("collections", c -> longOf(c, "user_id") == 1) == 2);
        ((ViewPager2) a.findViewById(R.id.pager)).setCurrentItem(1);
        waitForText(a, "星河Demo·海边");
    }

    /** J47: a held finger on a favourite asks to remove it and opens nothing else when lifted. */
    @Test
    public void favouriteLongPressOpensOnlyTheDialog() {
        SongTest.signInAs("13800000001");   // with the listen permission, so a tap on the row opens its song
        MyCollectActivity a = launch(MyCollectActivity.class);
        waitForText(a, "追光者之歌");
        View row = ((MyCollectFragment) a.getSupportFragmentManager().findFragmentByTag("f0")).getBinding().recyclerView.getChildAt(0);
        long down = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
        assertNotNull(latestDialog().findViewById(R.id.tv_confirm));
        assertNull(nextStarted(a));
    }

    /** J48: listening history. */
    @Test
    public void listeningHistory() {
        login("13800000001");
        MyHeardActivity a = launch(MyHeardActivity.class);
        waitForText(a, "夏夜晚风", "追光者之歌");
    }

    /** J49: my auditions; a row opens its detail with the versions, and "sing again" its sing page. */
    @Test
    public void myAuditionsAndDetail() {
        SongTest.signInAs("13800000001");   // with the listen permission, which "sing again" needs
        MyAuditionActivity a = launch(MyAuditionActivity.class);
        waitForText(a, "夏夜晚风", "追光者之歌", "山间小路");
        RecyclerView list = a.findViewById(R.id.auditionList);
        assertEquals("已提交", statusTag(list, "夏夜晚风"));   // a take only submitted
        assertEquals("达成合作", statusTag(list, "山间小路"));   // an adopted take
        click(list.getChildAt(0).findViewById(R.id.statusTextView));
        Intent next = nextStarted(a);
        assertEquals(SingerAuditionDetailActivity.class.getName(), next.getComponent().getClassName());
        SingerAuditionDetailActivity d = launch(SingerAuditionDetailActivity.class, next);
        waitForText(d, "山间小路");
        // the song's chip shows just its label
        assertEquals("民谣", texts(((ViewGroup) d.findViewById(R.id.labelFlexbox)).getChildAt(0)).replace("|", ""));
        // "sing again" on the row opens the song's sing page
        click(list.getChildAt(0).findViewById(R.id.addSongBoldTextView));
        next = nextStarted(a);
        assertEquals(SingNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(String.valueOf(a.activities.get(0).id), next.getStringExtra("activityId"));
    }

    /** The status tag on the row of the given song. */
    private static String statusTag(RecyclerView list, String song) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (song.equals(((TextView) row.findViewById(R.id.firstText)).getText().toString()))
                return ((TextView) row.findViewById(R.id.statusTextView)).getText().toString();
        }
        return null;
    }

    /** J49: on my audition's detail a saved version is deleted after confirming; a submitted one offers no delete. */
    @Test
    public void deleteSavedVersion() {
        login("13800000001");
        SingerAuditionDetailActivity d = launch(SingerAuditionDetailActivity.class, new Intent().putExtra("activityId", 2).putExtra("singerId", 1));
        View row = firstRow(d, R.id.versionList, R.id.deleteVersionText);
        assertEquals(View.VISIBLE, row.findViewById(R.id.deleteOrSubmitLayout).getVisibility());
        click(row.findViewById(R.id.deleteVersionText));
        click(latestDialog().findViewById(R.id.tv_confirm));
        waitUntil("deleted", () -> count("auditions", a -> longOf(a, "id") == 2) == 0);
        waitUntil("toast", () -> d.getString(R.string.delete_success).equals(ShadowToast.getTextOfLatestToast()));
        SingerAuditionDetailActivity submitted = launch(SingerAuditionDetailActivity.class, new Intent().putExtra("activityId", 1).putExtra("singerId", 1));
        assertEquals(View.GONE, firstRow(submitted, R.id.versionList, R.id.deleteVersionText).findViewById(R.id.deleteOrSubmitLayout).getVisibility());
    }

    /** The first row of a list once it has laid out, waiting for the backend answer. */
    private static View firstRow(Activity a, int listId, int partId) {
        RecyclerView list = a.findViewById(listId);
        waitUntil("rows", () -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(partId) != null);
        return list.getChildAt(0);
    }

    /**
     * J40: the edit profile page tells what the profile still lacks; a saved WeChat account shows on it, and the video
     * row's label stays visible; the email dialog saves a new email; the server's refusal of a bad one is shown.
     */
    @Test
    public void editProfileEmail() {
        login("13800000001");
        EditPersonalInfoActivity a = launch(EditPersonalInfoActivity.class);
        settle();   // the edit dialogs start from the loaded profile
        assertEquals("待完善：微信号", a.viewBinding.textFifteen.getText().toString());   // the profile's completeness tip
        int[] bar = new int[2], page = new int[2];   // the page starts below the toolbar
        a.toolbar.getLocationInWindow(bar);
        a.viewBinding.containerOne.getLocationInWindow(page);
        assertTrue(a.toolbar.getHeight() > 0 && page[1] >= bar[1] + a.toolbar.getHeight());
        tapText(a.viewBinding.getRoot(), "微信号");
        ((TextView) latestDialog().findViewById(R.id.et_content)).setText("rain_wx");
        click(latestDialog().findViewById(R.id.tv_confirm));
        waitUntil("wechat shown", () -> "rain_wx".equals(a.viewBinding.textTwentySeven.getText().toString()));
        assertEquals(1f, a.viewBinding.textTwentySeven.getAlpha(), 0f);
        assertEquals(1f, a.viewBinding.textTwentyFive.getAlpha(), 0f);
        click(a.viewBinding.containerFive);
        EditUserInfoDialogFragment dialog = (EditUserInfoDialogFragment) a.getSupportFragmentManager().findFragmentByTag("editUserInfo");
        dialog.getBinding().ageInput.setText("bad-address");
        click(dialog.getBinding().ageLabel);
        waitUntil("refusal", () -> "邮箱格式不正确".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        dialog.getBinding().ageInput.setText("rain@example.com");
        click(dialog.getBinding().ageLabel);
        waitUntil("saved", () -> rows("users").get(0).get("email").getAsString().equals("rain@example.com"));
    }

    /** J41: the owner deletes a photo from the album through its menu. */
    @Test
    public void albumOwnerDeletesPhoto() {
        login("13800000001");
        MyAlbumActivity a = launch(MyAlbumActivity.class, extra("intent_id", "1"));
        click(firstRow(a, R.id.albumList, R.id.more_image).findViewById(R.id.more_image));
        click(latestDialog().findViewById(R.id.delete_text));
        waitUntil("deleted", () -> count("dynamics", d -> longOf(d, "user_id") == 1 && d.get("type").getAsString().equals("image")) == 1);
    }

    /** J51: another user's photo is reported with a reason and a text. */
    @Test
    public void reportAnotherUsersPhoto() {
        login("13800000001");
        MyAlbumActivity a = launch(MyAlbumActivity.class, extra("intent_id", "8"));
        click(firstRow(a, R.id.albumList, R.id.more_image).findViewById(R.id.more_image));
        click(latestDialog().findViewById(R.id.tv_report));
        Dialog report = latestDialog();
        ((TextView) report.findViewById(R.id.edit_text)).setText("盗用图片");
        click(report.findViewById(R.id.sure_text));
        waitUntil("reported", () -> "举报成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        JsonObject r = rows("reports").get(0);
        assertEquals(2, longOf(r, "type"));
        assertEquals(7, longOf(r, "link_id"));
        assertTrue(r.get("intro").getAsString().contains("盗用图片"));
    }

    /** J42: my sounds are listed, one is pinned, and a row opens its player. */
    @Test
    public void soundsPinAndPlay() {
        login("13800000001");
        MySoundActivity a = launch(MySoundActivity.class, extra("intent_id", "1"));
        View row = firstRow(a, R.id.rv_sound, R.id.more_view);
        waitForText(a, "清唱片段1", "清唱片段2");
        click(row.findViewById(R.id.more_view));
        click(latestDialog().findViewById(R.id.top_menu));
        waitUntil("pinned", () -> count("dynamics", d -> longOf(d, "id") == 4 && longOf(d, "is_top") == 1) == 1);
        idle();
        click(firstRow(a, R.id.rv_sound, R.id.more_view));
        Intent next = nextStarted(a);
        assertEquals(PreviewSoundActivity.class.getName(), next.getComponent().getClassName());
        waitForText(launch(PreviewSoundActivity.class, next), "清唱片段2");
    }

    /** J43: my videos are listed and a square video opens the portrait preview. */
    @Test
    public void videosListAndPreview() {
        login("13800000001");
        MyVideoActivity a = launch(MyVideoActivity.class, extra("intent_id", "1"));
        View row = firstRow(a, R.id.rv_video, R.id.more_view);
        waitForText(a, "演出视频1", "演出视频2");
        click(row);
        Intent next = nextStarted(a);
        assertEquals(PreviewMyVideoActivityV.class.getName(), next.getComponent().getClassName());
        launch(PreviewMyVideoActivityV.class, next);
    }

    /** Homepage settings: the 我的声音 row opens my sounds. */
    @Test
    public void homepageSettingOpensSounds() {
        login("13800000001");
        HomePageSettingActivity a = launch(HomePageSettingActivity.class);
        tapText(a.viewBinding.getRoot(), a.getString(R.string.txt_my_sound));
        Intent next = nextStarted(a);
        assertEquals(MySoundActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("intent_id"));
    }

    /** J50: the on-site works tab of Me lists my submitted works, which open their brand; the first tap on a heart likes it; the owner hides one. */
    @Test
    public void onsiteWorksHide() {
        MineFragment mine = openMe("13800000001");
        waitUntil("tabs", () -> mine.tabTitles.contains("站内作品"));
        int tab = mine.tabTitles.indexOf("站内作品");
        ((androidx.viewpager.widget.ViewPager) mine.getView().findViewById(R.id.viewPager)).setCurrentItem(tab);
        OnsiteFragment onsite = (OnsiteFragment) mine.tabFragments.get(tab);
        waitUntil("works", () -> onsite.works.size() == 2 && onsite.getBinding().recyclerView.getChildCount() > 0);
        View row = onsite.getBinding().recyclerView.getChildAt(0);
        assertFalse(row.findViewById(R.id.view_shade).isShown());   // an open activity's work: no status badge
        long id = onsite.works.get(0).id;
        click(LayoutItemHomepageOnsiteBinding.bind(row).leftActionImage);
        waitUntil("liked", () -> count("likes", x -> longOf(x, "work_id") == id && longOf(x, "user_id") == 1) == 1);
        // the row's project opens its brand; its sing button opens the song's sing page
        click(row.findViewById(R.id.tv_subject));
        Intent next = nextStarted(mine.getActivity());
        assertEquals(BrandDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(String.valueOf(onsite.works.get(0).activity.project.id), next.getStringExtra("brand_id"));
        click(row.findViewById(R.id.iv_finish));
        next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SingNewActivity.class.getName(), next.getComponent().getClassName());
        click(LayoutItemHomepageOnsiteBinding.bind(row).closeImage);
        click(latestDialog().findViewById(R.id.ll_hide));
        waitUntil("hidden", () -> count("auditions", w -> longOf(w, "id") == id && longOf(w, "is_hide") == 1) == 1);
    }

    /**
     * J42 add: without a cover nothing is sent; the cover sheet's album row opens the gallery; a recommended cover and
     * an audio file from the phone are uploaded and published.
     */
    @Test
    public void addSoundFromPhone() throws Exception {
        login("13800000001");
        AddMySoundActivity a = launch(AddMySoundActivity.class);
        click(a.viewBinding.tvSubmit);
        assertEquals("请添加封面", String.valueOf(ShadowToast.getTextOfLatestToast()));
        click(a.viewBinding.addCoverLayout);
        AddSoundCoverFragment cover = (AddSoundCoverFragment) a.getSupportFragmentManager().findFragmentByTag("addCover");
        Shadows.shadowOf(a.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA");
        galleryTakesTap();
        tapText(cover.getView(), "从相册选择");
        assertEquals(PictureSelectorSupporterActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        RecyclerView covers = cover.getBinding().recyclerView;
        waitUntil("covers", () -> covers.getChildCount() > 0);
        click(covers.getChildAt(0));
        Shadows.shadowOf(a.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        tapText(a.viewBinding.getRoot(), "上传音频");
        click(latestDialog().findViewById(R.id.rl_local));
        Intent chooser = Shadows.shadowOf(a).getNextStartedActivityForResult().intent;
        File wav = new File(a.getCacheDir(), "take.wav");
        Files.write(wav.toPath(), new byte[]{'R', 'I', 'F', 'F', 0, 0, 0, 0, 'W', 'A', 'V', 'E'});
        // the device's media decoder (Robolectric's stand-in) knows the file's duration
        ShadowMediaMetadataRetriever.addMetadata(wav.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        Shadows.shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(wav)));
        waitUntil("uploaded", () -> count("upload_reports", u -> true) == 1);
        waitUntil("audio read", () -> a.viewBinding.addAudioLayout.getVisibility() == View.GONE);
        assertEquals(a.viewBinding.audioLayout, a.viewBinding.ivPlay.getParent());   // the player shows with its row
        click(a.viewBinding.tvSubmit);
        waitUntil("published", () -> count("dynamics", d -> longOf(d, "user_id") == 1 && d.get("type").getAsString().equals("audio")) == 3);
        waitUntil("closed", a::isFinishing);
    }

    /** J43 add: a recommended cover and a video picked in the gallery are uploaded and published. */
    @Test
    public void addVideoFromGallery() throws Exception {
        login("13800000001");
        AddMyVideoActivity a = launch(AddMyVideoActivity.class);
        pickCoverAndVideo(a, a.viewBinding);
        waitUntil("uploaded", () -> !a.videoUrl.isEmpty());
        assertEquals(a.viewBinding.coverContainer, a.viewBinding.ivCover.getParent());   // the cover shows and hides with its frame
        a.viewBinding.etIntro.setText("新视频");
        click(a.viewBinding.submit);
        waitUntil("published", () -> count("dynamics", d -> longOf(d, "user_id") == 1 && d.get("intro").getAsString().equals("新视频")) == 1);
        waitUntil("closed", a::isFinishing);
    }

    /** The gallery drops a tap within 600 ms of its last one; Robolectric's clock restarts at 100 ms with each test. */
    private static void galleryTakesTap() throws ReflectiveOperationException {
        java.lang.reflect.Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    }

    /** On an add-video screen: picks a recommended cover, then an mp4 from the gallery (PictureSelector's result). */
    static void pickCoverAndVideo(androidx.appcompat.app.AppCompatActivity a, ActivityAddMyvideoBinding b) throws Exception {
        click(b.addCover);
        RecyclerView covers = ((AddSoundCoverFragment) a.getSupportFragmentManager().findFragmentByTag("addCover")).getBinding().recyclerView;
        waitUntil("covers", () -> covers.getChildCount() > 0);
        click(covers.getChildAt(0));
        Shadows.shadowOf(a.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA");
        galleryTakesTap();
        click(b.addVideo);
        Intent gallery = Shadows.shadowOf(a).getNextStartedActivityForResult().intent;
        File mp4 = new File(a.getCacheDir(), "clip.mp4");
        Files.write(mp4.toPath(), new byte[64]);
        ShadowMediaMetadataRetriever.addMetadata(mp4.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_MIMETYPE, "video/mp4");
        LocalMedia picked = LocalMedia.generateLocalMedia(Uri.fromFile(mp4).toString(), "video/mp4");
        Shadows.shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(picked))));
    }

    /** J38 gate: without a sign-in the Me tab opens the login screen and the page stays on Home. */
    @Test
    public void meTabNeedsLogin() {
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.navDiscoverTab));
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertEquals(0, main.viewBinding.pager.getCurrentItem());
    }
}
