package com.valsavia.hising.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;

import backend.BackendServer;
import backend.Store;

import com.google.gson.JsonParser;
import com.tencent.qcloud.tuikit.tuichat.ui.page.InviteJoinBrandActivity;
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView;
import com.valsavia.hising.AppTest;
import com.valsavia.hising.R;
import com.valsavia.hising.ui.activity.SettingActivity;
import com.valsavia.hising.ui.activity.SingNewActivity;
import com.valsavia.hising.ui.adapter.BrandDetailAdapter;
import com.valsavia.hising.ui.dialog.SingDemoShareFragment;
import com.valsavia.baselibrary.bean.ActivityData;
import com.valsavia.baselibrary.bean.ProjectDetailBean;
import com.valsavia.baselibrary.bean.ProjectMemberBean;
import com.valsavia.hising.ui.activity.homepage.AddSoundCoverFragment;
import com.valsavia.hising.ui.activity.homepage.MyBrandListFragment;
import com.valsavia.hising.ui.activity.brand.AddBrandSoundActivity;
import com.valsavia.hising.ui.activity.brand.AddBrandVideoActivity;
import com.valsavia.hising.ui.activity.brand.BrandAlbumActivity;
import com.valsavia.hising.ui.activity.brand.BrandVideoActivity;
import com.valsavia.hising.ui.activity.brand.BrandDemoFragment;
import com.valsavia.hising.ui.activity.brand.BrandDemoSearchActivity;
import com.valsavia.hising.ui.activity.brand.BrandListFragment;
import com.valsavia.hising.ui.activity.brand.BrandMemberFragment;
import com.valsavia.hising.ui.activity.brand.BrandDetailActivity;
import com.valsavia.hising.ui.activity.brand.EditBrandInfoActivity;
import com.valsavia.hising.ui.activity.brand.BrandSoundActivity;
import com.valsavia.hising.ui.activity.brand.InviteMemberFragment;
import com.valsavia.hising.ui.activity.brand.InviteMemberManagerFragment;
import com.valsavia.hising.ui.activity.brand.BrandVisitorsActivity;
import com.valsavia.hising.ui.dialog.AuditUnderwayDialogFragment;
import com.valsavia.hising.ui.dialog.EditBrandCoverFragment;
import com.valsavia.hising.model.event.WeUploadEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import unnamed.MusicPlayer;

/** G. Brands. */
public class BrandTest extends AppTest {

    static BrandDetailActivity openBrand(String phone, String id) {
        TeamTest.login(phone);
        return brandPage(id);
    }

    private static BrandDetailActivity brandPage(String id) {
        BrandDetailActivity page = launch(BrandDetailActivity.class, new Intent().putExtra("brand_id", id));
        waitUntil("brand header", () -> page.projectDetail != null);
        return page;
    }

    /** J59: the brand page shows its header; a manager opens the visitors and the sounds from it. */
    @Test
    public void brandPageShowsHeaderAndOpensSections() {
        BrandDetailActivity page = openBrand("13800000004", "1");
        assertEquals("星河唱片", page.viewBinding.textOne.getText().toString());
        assertEquals("专注华语流行音乐的独立厂牌", page.viewBinding.ellipsisText.getText().toString());
        assertEquals("星河主理人", page.viewBinding.textTwo.getText().toString());
        click(page.viewBinding.textThree);
        Intent visitors = nextStarted(page);
        assertEquals(BrandVisitorsActivity.class.getName(), visitors.getComponent().getClassName());
        assertEquals("1", visitors.getStringExtra("id"));
        click(page.viewBinding.textEleven);
        Intent sounds = nextStarted(page);
        assertEquals(BrandSoundActivity.class.getName(), sounds.getComponent().getClassName());
        assertTrue(sounds.getBooleanExtra("is_manager", false));
    }

    /** J59 + J24: a brand song row plays the song, collects it (the play list's heart takes it back), pins it from its menu and opens it to sing. */
    @Test
    public void brandSongRowPlaysCollectsPinsAndSings() {
        SongTest.signInAs("13800000004");   // with the permissions, which grant listening
        BrandDetailActivity page = brandPage("1");
        RecyclerView rv = ((BrandListFragment) page.fragments.get(0)).getBinding().recyclerView;
        BrandDetailAdapter songs = (BrandDetailAdapter) rv.getAdapter();
        waitUntil("songs", () -> !songs.getData().isEmpty());
        ActivityData song = songs.getData().get(0);
        long id = Long.parseLong(song.id);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.guide_clip), new ShadowMediaPlayer.MediaInfo(4000, 0));
        TeamTest.row(rv, 0).findViewById(R.id.player).performClick();   // seen before the clip ends and the next song plays
        assertEquals(View.VISIBLE, TeamTest.row(rv, 0).findViewById(R.id.play_type_layout).getVisibility());
        assertFalse(TeamTest.row(rv, 1).findViewById(R.id.iv_sound_type).isShown());   // neither heard nor playing: no mark
        assertEquals(song, page.getActivityData());
        idle();
        click(TeamTest.row(rv, 0).findViewById(R.id.like));
        waitUntil("collected", () -> song.is_collection == 1);
        assertEquals(1, BackendServer.state().count("collections", c -> Store.getLong(c, "user_id") == 4 && Store.getLong(c, "activity_id") == id));
        click(page.viewBinding.imageTop);   // the play list: its heart takes the song back
        click(TeamTest.row(latestDialog().findViewById(R.id.play_recycler_view), 0).findViewById(R.id.like));
        waitUntil("un-collected from the play list", () -> song.is_collection == 0);
        assertEquals(0, BackendServer.state().count("collections", c -> Store.getLong(c, "user_id") == 4 && Store.getLong(c, "activity_id") == id));
        click(TeamTest.row(rv, 0).findViewById(R.id.more));
        assertEquals("置顶", ((TextView) latestDialog().findViewById(R.id.editor)).getText().toString());
        click(latestDialog().findViewById(R.id.editor));
        waitUntil("pinned", () -> song.p_is_top == 1);
        assertEquals(1, Store.getInt(BackendServer.state().get("songs", id), "p_is_top"));
        click(TeamTest.row(rv, 0).findViewById(R.id.sing));
        Intent sing = nextStarted(page);
        assertEquals(SingNewActivity.class.getName(), sing.getComponent().getClassName());
        assertEquals(song.id, sing.getStringExtra("activityId"));
    }

    /** J59: for a brand member (no Demo tab) the footer of a song played from 厂牌作品 pauses, resumes and opens the play list. */
    @Test
    public void memberFooterResumesAndOpensPlayList() {
        SongTest.signInAs("13800000001");   // a plain member of 星河唱片
        BrandDetailActivity page = brandPage("1");
        assertFalse(page.hasDemo);
        RecyclerView rv = ((BrandListFragment) page.fragments.get(0)).getBinding().recyclerView;
        BrandDetailAdapter songs = (BrandDetailAdapter) rv.getAdapter();
        waitUntil("songs", () -> !songs.getData().isEmpty());
        ActivityData song = songs.getData().get(0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.guide_clip), new ShadowMediaPlayer.MediaInfo(600_000, 0));   // doesn't end during the test
        click(TeamTest.row(rv, 0).findViewById(R.id.player));
        assertEquals(song, page.getActivityData());
        click(page.viewBinding.roundedAvatar);   // pause
        assertFalse(MusicPlayer.getInstance().isActive());
        click(page.viewBinding.roundedAvatar);   // resume
        assertTrue(MusicPlayer.getInstance().isActive());
        click(page.viewBinding.imageTop);
        assertTrue(latestDialog() != null && latestDialog().isShowing() && latestDialog().findViewById(R.id.play_recycler_view) != null);
    }

    /** J59 rule: a brand the server doesn't know shows its message and closes the page. */
    @Test
    public void unknownBrandClosesPage() {
        TeamTest.login("13800000001");
        BrandDetailActivity page = launch(BrandDetailActivity.class, new Intent().putExtra("brand_id", "99"));
        waitUntil("closed", page::isFinishing);
        assertEquals("厂牌不存在", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Sing gate: a user under review (auth_status 0) without the listen right gets the review notice from the brand
     * page's sing button, with the fraud warning as its text; its confirm copies the group number.
     */
    @Test
    public void singGateShowsReviewNotice() {
        BackendServer.state().get("users", 7).getAsJsonObject("permissions").addProperty("listen", 0);
        SongTest.signInAs("13800000007");
        BrandDetailActivity page = launch(BrandDetailActivity.class, new Intent().putExtra("brand_id", "1"));
        click(page.viewBinding.imageBadge);
        View notice = TeamTest.fragment(page.getSupportFragmentManager(), AuditUnderwayDialogFragment.class).getView();
        assertTrue(((TextView) notice.findViewById(R.id.contentText)).getText().toString().contains(page.getString(R.string.cautious_fraud)));
        click(notice.findViewById(R.id.confirmText));
        ClipboardManager clip = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(page.getString(R.string.group_number), clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** J60: searching a brand's demos by name lists the matches and their count. */
    @Test
    public void searchBrandDemosByName() {
        TeamTest.login("13800000004");
        BrandDemoSearchActivity search = launch(BrandDemoSearchActivity.class, new Intent().putExtra("brandId", "1"));
        search.viewBinding.searchEdit.setText("海边");
        click(search.viewBinding.titleText);
        waitUntil("result", () -> search.viewBinding.cancelText.getText().toString().equals("搜索到1首歌曲"));
        assertEquals(1, search.activityList.size());
        assertEquals("星河Demo·海边", search.activityList.get(0).songName);
        RecyclerView rv = search.viewBinding.recyclerView;
        click(TeamTest.row(rv, 0).findViewById(R.id.like_text));
        waitUntil("collected", () -> BackendServer.state().count("collections", c -> Store.getLong(c, "user_id") == 4 && Store.getLong(c, "activity_id") == 9) == 1);
        click(TeamTest.row(rv, 0).findViewById(R.id.more_icon));
        click(latestDialog().findViewById(R.id.top_text_view));
        waitUntil("pinned", () -> Store.getInt(BackendServer.state().get("songs", 9), "p_is_top") == 1);
        click(TeamTest.row(rv, 0).findViewById(R.id.continue_text));
        assertTrue(search.getSupportFragmentManager().findFragmentByTag("shareSing") instanceof SingDemoShareFragment);
    }

    /** J60 + J24 + J32: a brand demo row plays the demo, collects it, pins it and shares it to team, follows and fans. */
    @Test
    public void brandDemoRowPlaysCollectsPinsAndShares() {
        BackendServer.state().get("users", 4).addProperty("business_id", 3);   // the manager is in a team
        BackendServer.state().add("follows", JsonParser.parseString("{\"user_id\":4,\"following_id\":1}").getAsJsonObject());
        SongTest.signInAs("13800000004");
        BrandDetailActivity page = brandPage("1");
        SongTest.chatSignIn(page);
        page.viewBinding.viewPager.setCurrentItem(1);
        idle();
        BrandDemoFragment demos = (BrandDemoFragment) page.fragments.get(1);
        RecyclerView rv = demos.getBinding().recyclerView;
        waitUntil("demos", () -> !demos.activityList.isEmpty());
        ActivityData demo = demos.activityList.get(0);
        long id = Long.parseLong(demo.id);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(demo.guide), new ShadowMediaPlayer.MediaInfo(4000, 0));
        TeamTest.row(rv, 0).findViewById(R.id.tv_sing).performClick();   // seen before the demo ends and the next one plays
        assertEquals(View.VISIBLE, TeamTest.row(rv, 0).findViewById(R.id.rl_anim).getVisibility());
        assertEquals(demo, page.getActivityData());
        idle();
        click(TeamTest.row(rv, 0).findViewById(R.id.iv_like));
        waitUntil("collected", () -> demo.is_collection == 1);
        assertEquals(1, BackendServer.state().count("collections", c -> Store.getLong(c, "user_id") == 4 && Store.getLong(c, "activity_id") == id));
        click(TeamTest.row(rv, 0).findViewById(R.id.iv_more));
        click(latestDialog().findViewById(R.id.tv_do_top));
        waitUntil("pinned", () -> Store.getInt(BackendServer.state().get("songs", id), "p_is_top") == 1);
        click(TeamTest.row(rv, 0).findViewById(R.id.iv_share));
        SingDemoShareFragment sheet = (SingDemoShareFragment) page.getSupportFragmentManager().findFragmentByTag("shareSing");
        waitUntil("share sheet", () -> sheet.isResumed());
        SongTest.shareFromEachTab(sheet.getBinding().viewPager, R.id.shareButton, R.id.btn_share, R.id.shareButton);
    }

    /** J32: the demo's share sheet comes back with its demo when its screen is rebuilt (as when it turns). */
    @Test
    public void demoShareSheetKeepsDemoAfterRebuild() {
        TeamTest.login("13800000004");
        ActivityData demo = new ActivityData();
        demo.id = "9";
        assertEquals("9", TeamTest.rebuilt(new SingDemoShareFragment(demo), "shareSing").activityData.id);
    }

    /** J61: the manager renames the brand from the edit page; the page and the backend show the new name. */
    @Test
    public void managerRenamesBrand() {
        TeamTest.login("13800000004");
        EditBrandInfoActivity edit = launch(EditBrandInfoActivity.class, new Intent().putExtra("id", "1"));
        waitUntil("brand info", () -> edit.viewBinding.infoText5.getText().toString().equals("星河唱片"));
        assertEquals(edit.getString(R.string.txt_brand_name), ((TextView) edit.viewBinding.fourthContainer.getChildAt(0)).getText().toString());
        click(edit.viewBinding.fourthContainer);
        ((EditText) latestDialog().findViewById(R.id.et_content)).setText("星河唱片 Records");
        click(latestDialog().findViewById(R.id.tv_confirm));
        waitUntil("renamed", () -> edit.viewBinding.infoText5.getText().toString().equals("星河唱片 Records"));
        assertEquals("星河唱片 Records", Store.getString(BackendServer.state().get("brands", 1), "name"));
    }

    /** J61: the brand's cover sheet comes back for the same brand when its screen is rebuilt (as when it turns). */
    @Test
    public void coverSheetKeepsBrandAfterRebuild() {
        TeamTest.login("13800000004");
        assertEquals(1, TeamTest.rebuilt(new EditBrandCoverFragment(1, null), "editCover").brandId);
    }

    /** J61: the manager hands the brand to another member from the administrator sheet. */
    @Test
    public void managerChangesBrandAdministrator() {
        TeamTest.login("13800000004");
        EditBrandInfoActivity edit = launch(EditBrandInfoActivity.class, new Intent().putExtra("id", "1"));
        waitUntil("brand info", () -> edit.viewBinding.infoText4.getText().toString().equals("星河主理人"));
        click(edit.viewBinding.thirdContainer);
        waitUntil("candidates", () -> edit.masters.size() == 3);
        int pos = 0;
        while (edit.masters.get(pos).id != 1) pos++;
        click(TeamTest.row(latestDialog().findViewById(R.id.recyclerPickups), pos).findViewById(R.id.btn_set));
        waitUntil("new administrator", () -> edit.viewBinding.infoText4.getText().toString().equals("林小雨"));
        assertEquals(1, Store.getLong(BackendServer.state().get("brands", 1), "master_id"));
    }

    /** J61 + J59: the brand is handed over while its page shows the member tab; back on the page, its tabs are rebuilt and it stays open. */
    @Test
    public void brandPageStaysOpenAfterHandOver() {
        TeamTest.login("13800000004");
        ActivityController<BrandDetailActivity> screen = Robolectric.buildActivity(BrandDetailActivity.class,
                new Intent().setClassName("com.valsavia.hising", BrandDetailActivity.class.getName()).putExtra("brand_id", "1")).setup();
        BrandDetailActivity page = screen.get();
        waitUntil("brand header", () -> page.projectDetail != null);
        page.viewBinding.viewPager.setCurrentItem(2);   // the member tab
        idle();
        screen.pause();   // off to the edit page, where the administrator is changed
        BackendServer.state().get("brands", 1).addProperty("master_id", 1);
        screen.resume();
        waitUntil("tabs rebuilt", () -> page.fragments.size() == 2);
        settle();
        assertFalse(page.isFinishing());
        assertEquals(2, page.viewBinding.tabLayout.getTabCount());
    }

    /** J62: the manager pins one brand sound and deletes another from the row menu. */
    @Test
    public void managerPinsAndDeletesBrandSounds() {
        TeamTest.login("13800000004");
        BrandSoundActivity sounds = launch(BrandSoundActivity.class, new Intent().putExtra("intent_id", "1").putExtra("is_manager", true));
        waitUntil("sounds", () -> sounds.items.size() == 2);
        RecyclerView rv = sounds.viewBinding.recyclerView;
        long first = sounds.items.get(0).id, second = sounds.items.get(1).id;
        click(TeamTest.row(rv, 0).findViewById(R.id.img_action_more));
        click(latestDialog().findViewById(R.id.delete_button));
        waitUntil("pinned", () -> sounds.items.get(0).is_top == 1);
        assertEquals(1, Store.getInt(BackendServer.state().get("project_dynamics", first), "is_top"));
        click(TeamTest.row(rv, 1).findViewById(R.id.img_action_more));
        assertEquals("删除", ((TextView) latestDialog().findViewById(R.id.edit_html_button)).getText().toString());
        click(latestDialog().findViewById(R.id.edit_html_button));
        waitUntil("deleted", () -> sounds.items.size() == 1);
        assertEquals(null, BackendServer.state().get("project_dynamics", second));
    }

    /** J62: the manager adds a brand sound: picks a recommended cover and a local audio file, uploads and submits. */
    @Test
    public void managerAddsBrandSound() throws Exception {
        TeamTest.login("13800000004");
        AddBrandSoundActivity add = launch(AddBrandSoundActivity.class, new Intent().putExtra("brandId", "1"));
        click(add.viewBinding.tvSubmit);
        assertEquals("请添加封面", ShadowToast.getTextOfLatestToast());
        click(add.viewBinding.addCoverLayout);
        AddSoundCoverFragment covers = TeamTest.fragment(add.getSupportFragmentManager(), AddSoundCoverFragment.class);
        waitUntil("covers", () -> covers.coverUrls.size() > 0);
        click(TeamTest.row(covers.getBinding().recyclerView, 0));
        Shadows.shadowOf(add.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(add.viewBinding.addAudioLayout);
        click(latestDialog().findViewById(R.id.rl_local));
        File wav = File.createTempFile("take", ".wav");
        Files.write(wav.toPath(), new byte[64]);
        // the host has no media decoder: the file's duration is what Robolectric's retriever reports
        ShadowMediaMetadataRetriever.addMetadata(wav.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        Shadows.shadowOf(add).receiveResult(Shadows.shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(wav)));
        waitUntil("audio uploaded", () -> add.viewBinding.addAudioLayout.getVisibility() == View.GONE);
        add.viewBinding.etIntro.setText("新歌片段");
        click(add.viewBinding.tvSubmit);
        waitUntil("added", () -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, BackendServer.state().count("project_dynamics", d -> Store.getString(d, "intro").equals("新歌片段") && Store.getString(d, "type").equals("audio")));
    }

    /** J62: audio uploaded through the mini program shows with its length; a later one whose audio can't be read leaves it. */
    @Test
    public void brandSoundKeepsAudioWhenUploadedOneUnreadable() {
        TeamTest.login("13800000004");
        AddBrandSoundActivity add = launch(AddBrandSoundActivity.class, new Intent().putExtra("brandId", "1"));
        String good = BackendServer.baseUrl() + "media/mini1.wav", bad = BackendServer.baseUrl() + "media/mini2.wav";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(good), new ShadowMediaPlayer.MediaInfo(4000, 0));
        ShadowMediaPlayer.addException(DataSource.toDataSource(bad), new java.io.IOException("unreadable"));
        EventBus.getDefault().post(new WeUploadEvent(good));
        waitUntil("audio shown", () -> add.viewBinding.audioLayout.getVisibility() == View.VISIBLE);
        EventBus.getDefault().post(new WeUploadEvent(bad));
        idle();
        assertEquals(good, add.audioUrl);
        assertEquals(4000, add.audioDuration);
    }

    /** J62: the manager adds a brand video: a recommended cover and a video from the gallery, uploaded and published. */
    @Test
    public void managerAddsBrandVideo() throws Exception {
        TeamTest.login("13800000004");
        AddBrandVideoActivity add = launch(AddBrandVideoActivity.class, new Intent().putExtra("brandId", "1"));
        ProfileTest.pickCoverAndVideo(add, add.viewBinding);
        waitUntil("uploaded", () -> !add.videoUrl.isEmpty());
        add.viewBinding.etIntro.setText("现场视频");
        click(add.viewBinding.submit);
        waitUntil("added", add::isFinishing);
        assertEquals(1, BackendServer.state().count("project_dynamics", d -> Store.getString(d, "intro").equals("现场视频") && Store.getString(d, "type").equals("video")
                && Store.getLong(d, "project_id") == 1));
    }

    /** J62: once the picked video is uploaded, the upload's wait dialog closes and the video's size is taken for the post. */
    @Test
    public void brandVideoUploadEndsWaitAndTakesSize() throws Exception {
        TeamTest.login("13800000004");
        AddBrandVideoActivity add = launch(AddBrandVideoActivity.class, new Intent().putExtra("brandId", "1"));
        String mp4 = new File(add.getCacheDir(), "clip.mp4").getAbsolutePath();   // the file pickCoverAndVideo picks
        ShadowMediaMetadataRetriever.addMetadata(mp4, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280");
        ShadowMediaMetadataRetriever.addMetadata(mp4, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720");
        ProfileTest.pickCoverAndVideo(add, add.viewBinding);
        waitUntil("uploaded", () -> !add.videoUrl.isEmpty());
        waitUntil("wait dialog closed", () -> !add.progressDialog.isShowing());
        assertEquals(1280, add.videoWidth);
        assertEquals(720, add.videoHeight);
    }

    /** J62: the brand's photo and video lists show their items; the manager pins a photo and a video from the row menu. */
    @Test
    public void managerPinsBrandPhotoAndVideo() {
        TeamTest.login("13800000004");
        BrandAlbumActivity album = launch(BrandAlbumActivity.class, new Intent().putExtra("intent_id", "1").putExtra("is_manager", true));
        waitUntil("photos", () -> album.dynamicsList.size() == 2);
        long photo = album.dynamicsList.get(0).id;
        click(TeamTest.row(album.viewBinding.albumList, 0).findViewById(R.id.item_more_btn));
        assertEquals("置顶", ((TextView) latestDialog().findViewById(R.id.tv_top)).getText().toString());
        click(latestDialog().findViewById(R.id.tv_top));
        waitUntil("photo pinned", () -> Store.getInt(BackendServer.state().get("project_dynamics", photo), "is_top") == 1);
        BrandVideoActivity videos = launch(BrandVideoActivity.class, new Intent().putExtra("intent_id", "1").putExtra("is_manager", true));
        waitUntil("videos", () -> videos.items.size() == 1);
        click(TeamTest.row(videos.viewBinding.recyclerView, 0).findViewById(R.id.btn_setting));
        click(latestDialog().findViewById(R.id.tv_top));
        waitUntil("video pinned", () -> Store.getInt(BackendServer.state().get("project_dynamics", 5), "is_top") == 1);
    }

    /** J63: the manager removes a member from the brand's member tab after confirming. */
    @Test
    public void managerRemovesBrandMember() {
        TeamTest.login("13800000004");
        BrandMemberFragment tab = TeamTest.host(BrandMemberFragment.newInstance("1"));
        waitUntil("members", () -> tab.members.size() == 3);
        assertFalse(tab.getBinding().titleText.isShown());   // members listed: the empty note is hidden
        int pos = 0;
        while (tab.members.get(pos).id != 8) pos++;
        click(TeamTest.row(tab.getBinding().recyclerView, pos).findViewById(R.id.more_button));
        click(latestDialog().findViewById(R.id.edit_html_button));
        click(latestDialog().findViewById(R.id.tv_confirm));
        waitUntil("removed", () -> tab.members.size() == 2);
        assertEquals(0, BackendServer.state().count("project_members", m -> Store.getLong(m, "project_id") == 1 && Store.getLong(m, "user_id") == 8));
    }

    /** J64: from the brand page the manager opens the invite sheet and invites a candidate manager. */
    @Test
    public void managerInvitesMemberIntoBrand() {
        BrandDetailActivity page = openBrand("13800000004", "1");
        page.viewBinding.viewPager.setCurrentItem(2);   // the invite button shows on the members tab
        idle();
        tapText(page.viewBinding.getRoot(), "邀请成员");
        waitUntil("managers tab", () -> {
            InviteMemberFragment sheet = TeamTest.fragment(page.getSupportFragmentManager(), InviteMemberFragment.class);
            return sheet != null && TeamTest.fragment(sheet.getChildFragmentManager(), InviteMemberManagerFragment.class) != null
                    && TeamTest.fragment(sheet.getChildFragmentManager(), InviteMemberManagerFragment.class).members.size() == 1;
        });
        InviteMemberManagerFragment managers = TeamTest.fragment(TeamTest.fragment(page.getSupportFragmentManager(),
                InviteMemberFragment.class).getChildFragmentManager(), InviteMemberManagerFragment.class);
        click(TeamTest.row(managers.getBinding().recyclerView, 0).findViewById(R.id.tv_invite));
        click(latestDialog().findViewById(R.id.tv_confirm));
        waitUntil("invited", () -> "已向Ta发送邀请".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, BackendServer.state().count("project_invites", x -> Store.getLong(x, "project_id") == 1 && Store.getLong(x, "user_id") == 3));
    }

    /** J64: removal on the user's own row of the managers tab sends the leave-brand request, not an invite. */
    @Test
    public void managerRemovesOwnRowFromInviteSheet() {
        BackendServer.state().get("project_members", 2).addProperty("is_manager", 1);
        TeamTest.login("13800000001");
        ProjectDetailBean brand = new ProjectDetailBean();
        brand.id = 1;
        InviteMemberManagerFragment managers = TeamTest.host(InviteMemberManagerFragment.newInstance(brand));
        waitUntil("managers", () -> managers.members.size() == 1);
        ProjectMemberBean own = new ProjectMemberBean();   // a server that lists the user's own row
        own.id = 1;
        managers.members.add(0, own);
        managers.adapter.notifyDataSetChanged();
        click(TeamTest.row(managers.getBinding().recyclerView, 0).findViewById(R.id.tv_invite));
        click(latestDialog().findViewById(R.id.tv_confirm));
        waitUntil("row dropped", () -> managers.members.size() == 1);
        assertEquals(1, Store.getInt(BackendServer.state().get("project_members", 2), "out_status"));
    }

    /** J66: in the chat with the brand manager the invitee sees the brand invitation banner and accepts it. */
    @Test
    public void inviteeAcceptsBrandInvitationInChat() {
        TeamTest.login("13800000006");
        ChatView chat = TeamTest.openChat("4");
        waitUntil("brand banner", () -> chat.getRl_brand_message_invite().getVisibility() == View.VISIBLE);
        assertEquals("邀请您加入厂牌，点击进行处理", chat.getTv_brand_invite_hint().getText().toString());
        click(chat.getRl_brand_message_invite());
        click(latestDialog().findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.tv_agree));
        waitUntil("joined", () -> BackendServer.state().count("project_members", m -> Store.getLong(m, "project_id") == 1 && Store.getLong(m, "user_id") == 6) == 1);
        waitUntil("banner gone", () -> chat.getRl_brand_message_invite().getVisibility() == View.GONE);
    }

    /** J66: the brand administrator agrees a member's exit request from the chat banner. */
    @Test
    public void masterAgreesBrandExitInChat() {
        BackendServer.state().get("project_members", 2).addProperty("out_status", 1);
        TeamTest.login("13800000004");
        ChatView chat = TeamTest.openChat("1");
        waitUntil("exit banner", () -> chat.getRlBrandMessageExit().getVisibility() == View.VISIBLE);
        assertEquals("Ta申请从[星河唱片] 退出（7天后将自动同意），点击处理", chat.getTv_brand_hint().getText().toString());
        click(chat.getRlBrandMessageExit());
        click(latestDialog().findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.confirmText));
        waitUntil("banner hidden", () -> chat.getRlBrandMessageExit().getVisibility() == View.GONE);
        assertEquals(null, BackendServer.state().get("project_members", 2));
    }

    /** J66: with several invitations the list screen handles each; declining one removes its row and joins nothing. */
    @Test
    public void inviteeDeclinesOneOfSeveralInvitations() {
        BackendServer.state().add("project_invites", JsonParser.parseString("{\"project_id\":3,\"user_id\":6,\"inviter_id\":4,\"status\":1}").getAsJsonObject());
        TeamTest.login("13800000006");
        ChatView chat = TeamTest.openChat("4");
        waitUntil("brand banner", () -> chat.getRl_brand_message_invite().getVisibility() == View.VISIBLE);
        click(chat.getRl_brand_message_invite());
        Intent list = nextStarted((android.app.Activity) chat.getContext());
        assertEquals(InviteJoinBrandActivity.class.getName(), list.getComponent().getClassName());
        InviteJoinBrandActivity invites = launch(InviteJoinBrandActivity.class, list);
        RecyclerView rv = invites.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.rv_list);
        waitUntil("invitations", () -> rv.getAdapter().getItemCount() == 2);
        click(TeamTest.row(rv, 0).findViewById(R.id.ll_deal));
        click(latestDialog().findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.tv_refuse));
        waitUntil("row removed", () -> rv.getAdapter().getItemCount() == 1);
        assertEquals(1, BackendServer.state().count("project_invites", x -> Store.getLong(x, "user_id") == 6 && Store.getInt(x, "status") == 3));
        assertEquals(0, BackendServer.state().count("project_members", m -> Store.getLong(m, "project_id") != 2 && Store.getLong(m, "user_id") == 6));
    }

    /** J65: the manager sees the brand's visitors and their count. */
    @Test
    public void managerSeesBrandVisitors() {
        TeamTest.login("13800000004");
        BrandVisitorsActivity page = launch(BrandVisitorsActivity.class, new Intent().putExtra("id", "1").putExtra("visitorsCount", 3));
        waitUntil("visitors", () -> page.visitors.size() == 3);
        assertEquals(page.getString(R.string.vr_visitors_count, 3), page.viewBinding.tvTip.getText().toString());
        assertEquals("新手小白", page.visitors.get(0).nick_name);
    }

    /** J67: a brand member applies in Settings to leave the brand; the request shows in the manager's chat (J66). */
    @Test
    public void memberLeavesBrandFromSettings() {
        TeamTest.login("13800000001");
        SettingActivity settings = launch(SettingActivity.class);
        waitUntil("brand row", () -> settings.viewBinding.labelText10.getText().toString().equals("申请退出[星河唱片]"));
        assertEquals(View.VISIBLE, settings.viewBinding.rowLayout7.getVisibility());
        click(settings.viewBinding.rowLayout7);
        assertEquals("确定申请退出厂牌吗？", ((TextView) latestDialog().findViewById(R.id.tv_content)).getText().toString());
        click(latestDialog().findViewById(R.id.confirmText));
        waitUntil("applied", () -> settings.viewBinding.labelText9.getText().toString().equals(settings.getString(R.string.confirmQuit)));
        assertEquals(1, Store.getInt(BackendServer.state().get("project_members", 2), "out_status"));
        TeamTest.login("13800000004");
        ChatView chat = TeamTest.openChat("1");
        waitUntil("exit banner", () -> chat.getRlBrandMessageExit().getVisibility() == View.VISIBLE);
        assertTrue(chat.getTv_brand_hint().getText().toString().startsWith("Ta申请从[星河唱片] 退出"));
    }

    /** J67 rule: the brand's administrator cannot leave it; the server's refusal is shown and nothing changes. */
    @Test
    public void brandMasterCannotLeaveBrand() {
        TeamTest.login("13800000004");
        SettingActivity settings = launch(SettingActivity.class);
        waitUntil("brand row", () -> settings.viewBinding.labelText10.getText().toString().equals("申请退出[星河唱片]"));
        click(settings.viewBinding.rowLayout7);
        click(latestDialog().findViewById(R.id.tv_confirm));
        waitUntil("refused", () -> "管理员请先转让厂牌后再退出".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, settings.viewBinding.rowLayout7.getVisibility());
        assertEquals(2, BackendServer.state().count("project_members", m -> Store.getLong(m, "user_id") == 4));
    }

    /** J68: a profile's brand tab lists the brands the user belongs to; a row opens the brand page. */
    @Test
    public void brandTabListsUsersBrandsAndOpensOne() {
        TeamTest.login("13800000001");
        MyBrandListFragment tab = TeamTest.host(MyBrandListFragment.newInstance("4"));
        waitUntil("brands", () -> tab.brands.size() == 2);
        assertEquals("星河唱片", tab.brands.get(0).name);
        click(TeamTest.row(tab.getBinding().recyclerView, 1));
        Intent next = nextStarted(tab.requireActivity());
        assertEquals(BrandDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(String.valueOf(tab.brands.get(1).id), next.getStringExtra("brand_id"));
    }
}
