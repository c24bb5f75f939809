package com.valsavia.hising.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lordaren.sona.SonaRegister;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.valsavia.baselibrary.bean.ActivityMaterials;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.baselibrary.bean.UserPermissionBean;
import com.valsavia.hising.AppTest;
import com.valsavia.hising.MainApplication;
import com.valsavia.hising.R;
import com.valsavia.hising.ui.activity.CompleteSingActivity;
import com.valsavia.hising.ui.activity.FreeOfferActivity;
import com.valsavia.hising.ui.activity.PreviewUploadActivity;
import com.valsavia.hising.ui.activity.SelectUploadActivity;
import com.valsavia.hising.ui.activity.SingNewActivity;
import com.valsavia.hising.ui.activity.SingSaveOrSubmitActivity;
import com.valsavia.hising.ui.activity.SingOnlineActivity;
import com.valsavia.hising.ui.activity.UploadScanActivity;
import com.valsavia.hising.ui.adapter.SingPublicPopAdapter;
import com.valsavia.hising.ui.dialog.SingDetailShareFragment;
import com.valsavia.hising.ui.widget.LrcView;

import backend.BackendServer;


import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;
import org.robolectric.shadows.util.DataSource;

import com.lordaren.sona.data.KSKitAudioInfo;
import com.tencent.karaoke.audiobasesdk.MixConfig;

import unnamed.AudioEncodeProfile;
import unnamed.AudioPlayer4;
import unnamed.AuditionManager;
import unnamed.AudioSaveInfo;
import unnamed.KSongProduct;
import unnamed.SaveRequest;
import unnamed.SaveTarget;
import unnamed.SingSaveHelper;
import unnamed.AppConstants;
import unnamed.DebugFlags;
import unnamed.CacheFileUtils;
import unnamed.UserInfoManager;

/** C. Song detail, recording and submitting. */
public class SongTest extends AppTest {

    /**
     * The app as a user finds it on a later start (terms agreed, so the splash set the storage up), signed in, with
     * the profile and rights cached as after sign-in (GET app/auth, app/auth/permissions).
     */
    static void signInAs(String phone) {
        UserInfoManager.setPrivacyAgreed(true);
        MainApplication.getApplicationInstance().initStorage();
        String token = "Token " + signIn(phone);
        UserInfoManager.saveUserInfo(new Gson().fromJson(fetch("app/auth", token), UserInfoData.class));
        UserInfoManager.savePermission(new Gson().fromJson(fetch("app/auth/permissions", token), UserPermissionBean.class));
    }

    private static JsonElement fetch(String path, String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.baseUrl() + path).openConnection();
            c.setRequestProperty("Authorization", token);
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("data");
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Like waitUntil, with the main looper's clock moving on meanwhile (the downloader posts its callbacks delayed). */
    static void waitTicking(String what, BooleanSupplier condition) {
        waitUntil(what, () -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    /**
     * Opens the song page with the backend held until the page is laid out (as the network's latency does on a
     * device): its pages of songs exist only after the first layout, and the material answer fills them.
     */
    private static SingNewActivity openSong(String id) {
        try {
            Field lock = BackendServer.class.getDeclaredField("LOCK");
            lock.setAccessible(true);
            synchronized (lock.get(null)) {
                return launch(SingNewActivity.class, new Intent().putExtra("activityId", id));
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Song 1's page with its four files already in the audio cache (as after an earlier visit); DemoTest's J33 test
     * goes through the download.
     */
    private static SingNewActivity cachedSong() throws IOException {
        signInAs("13800000001");
        for (String f : new String[] {"guide1", "guide1-clip", "karaoke1", "karaoke1-clip"}) {
            String path = CacheFileUtils.getAudioCachePath(BackendServer.baseUrl() + "media/" + f + ".wav");
            new File(path).getParentFile().mkdirs();
            Files.write(Paths.get(path), new byte[] {0});
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(4000, 0));
        }
        SingNewActivity a = openSong("1");
        waitUntil("material", () -> a.material != null && a.material.downloadFinish);
        return a;
    }

    /** J25: the song's page loads its material and plays the guide clip from the audio cache, its lyrics moving on. */
    @Test
    public void opensSongAndPlaysGuideClip() throws Exception {
        SingNewActivity a = cachedSong();
        assertEquals("夏夜晚风", a.material.song_name);
        waitTicking("guide clip playing", () -> AudioPlayer4.getInstance().isPlaying());
        assertEquals(CacheFileUtils.getAudioCachePath(a.material.guide_clip), AudioPlayer4.getInstance().currentUrl);
        Field line = LrcView.class.getDeclaredField("currentLine");
        line.setAccessible(true);
        waitTicking("second lyric line", () -> {   // the clip's lines start at 0 and 2 s
            try {
                return line.getInt(a.clipFragment.itemBinding.lrcView) == 1;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** J25: the song page's public-takes button lists the song's public takes in a sheet; a tapped take plays, the guide pausing. */
    @Test
    public void songPagePlaysPublicTake() throws IOException {
        SingNewActivity a = cachedSong();
        waitTicking("guide clip playing", () -> AudioPlayer4.getInstance().isPlaying());
        click(a.clipFragment.itemBinding.clickImageTwo);
        waitUntil("public takes", () -> AuditionManager.getInstance().adapter != null);
        SingPublicPopAdapter takes = AuditionManager.getInstance().adapter;
        assertEquals(2, takes.getData().size());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(takes.getItem(0).demo_url), new ShadowMediaPlayer.MediaInfo(4000, 0));
        click(HomeTest.row(takes.getRecyclerView(), 0, R.id.im_play));
        idle();
        assertTrue(takes.getItem(0).isPlaying);
        assertFalse(AudioPlayer4.getInstance().isPlaying());
    }

    /**
     * J26: the sing button (rights and permissions given) opens the recording page with the song's material. The
     * page starts; the karaoke recorder it prepares refuses while the SDK's licence check fails (its native library
     * is absent here), with the recorder's own log line: it binds no recording service, so the play button starts
     * no take.
     */
    @Test
    public void recordingIsRefusedByTheKaraokeLicence() throws IOException {
        SingNewActivity song = cachedSong();
        Application app = song.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(song.clipFragment.itemBinding.textTen);
        Intent sing = nextStarted(song);
        assertEquals(SingOnlineActivity.class.getName(), sing.getComponent().getClassName());
        assertTrue(sing.getBooleanExtra("clip", false));
        ActivityMaterials m = sing.getParcelableExtra("activityData");
        assertEquals(CacheFileUtils.getAudioCachePath(m.karaoke_clip), m.karaokeClipPath);

        // The page reads the note file that the storage set-up put in place from the app's resources (the lyric
        // decrypt's native DES step is an empty method on this host, see AppTestRunner).
        ShadowView.setUseRealViewAnimations(true);   // the page's ripple repeats forever: let frames drive it, as a device does
        SingOnlineActivity online;
        try {
            online = launch(SingOnlineActivity.class, sing);
        } finally {
            ShadowView.setUseRealViewAnimations(false);
        }
        assertFalse(SonaRegister.verifySona());
        assertTrue(ShadowLog.getLogsForTag("KSongRecord").stream().anyMatch(l -> l.msg.equals("first register app")));
        assertTrue(Shadows.shadowOf(app).getBoundServiceConnections().isEmpty());
        tapText(online.viewBinding.getRoot(), "录音");
        assertFalse(online.singing);
    }

    /**
     * J27: the review page, opened with a finished take as the sing page hands it on, plays it over the accompaniment
     * (to the end without an error) and saves it as a draft: the SDK's export is refused by the licence check; behind
     * it, the take is exported with the voice and accompaniment volumes of their bars, its progress shown, then
     * uploaded and saved (join_type Save), and the draft page opens.
     */
    @Test
    public void savesTakeAsDraft() throws Exception {
        SingNewActivity song = cachedSong();
        File take = new File(song.getCacheDir(), "take.pcm");
        KSKitAudioInfo info = new KSKitAudioInfo(tone(new File(song.getCacheDir(), "karaoke.pcm"), 220), song.material.clipPath,
                new File(song.getCacheDir(), "music.pcm").getPath(), new byte[] {0}, null, tone(take, 440), "", false, -1L, 0L);
        CompleteSingActivity review = launch(CompleteSingActivity.class, new Intent().putExtra("activityData", song.material)
                .putExtra("clip", true).putExtra("audioInfo", info));
        waitUntil("preview playing", () -> review.playerReady);
        review.viewBinding.speedSeekBar.setProgress(80);   // voice
        review.viewBinding.seekBar.setProgress(30);        // accompaniment
        click(review.viewBinding.subtitleText);
        click(latestDialog().findViewById(R.id.tv_confirm));
        assertTrue(ShadowLog.getLogsForTag("KSongProduct").stream().anyMatch(l -> l.msg.equals("first register app")));

        // Behind the check: the save KSongProduct starts with the page's export and listener (which uploads its path).
        SaveTarget listener = ((KSongProduct) review.exporter).listener;
        Field path = listener.getClass().getDeclaredField("val$path");
        path.setAccessible(true);
        AudioSaveInfo export = review.player.createExportSource((String) path.get(listener));
        assertEquals(160, export.mixConfig.rightVolum);   // the take
        assertEquals(60, export.mixConfig.leftVolum);     // the accompaniment
        long drafts = HomeTest.stored("auditions", "user_id", "1", "activity_id", "1", "sing_type", "Part", "status", "0");
        SingSaveHelper.getInstance().save(new SaveRequest(true, export.obbPath, false, export.extraPath, new AudioEncodeProfile(), export, listener, true));
        waitUntil("saved", review::isFinishing);
        assertEquals(SingSaveOrSubmitActivity.class.getName(), nextStarted(review).getComponent().getClassName());
        assertEquals(drafts + 1, HomeTest.stored("auditions", "user_id", "1", "activity_id", "1", "sing_type", "Part", "status", "0"));
    }

    /**
     * J26, behind the licence check: the save path mixes a take's voice PCM with the accompaniment PCM and writes
     * the output file (the SDK's encoder/muxer stand-ins write 16-bit PCM WAV).
     */
    @Test
    public void savesMixedTakeFromPcm() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        AudioSaveInfo info = new AudioSaveInfo();
        info.leftPcmPath = tone(new File(dir, "obb.pcm"), 440);
        info.rightPcmPath = tone(new File(dir, "mic.pcm"), 660);
        info.outputPath = new File(dir, "take.m4a").getPath();
        info.mixConfig = new MixConfig();
        boolean[] done = new boolean[1];
        SingSaveHelper.getInstance().save(new SaveRequest(false, null, false, null, new AudioEncodeProfile(), info,
                new SaveTarget() {
                    public void onStart(int code) {
                    }

                    public void onProgressUpdate(int cur, int total) {
                    }

                    public void onComplete() {
                        done[0] = true;
                    }
                }, false));
        waitUntil("saved", () -> done[0]);
        byte[] out = Files.readAllBytes(Paths.get(info.outputPath));
        assertEquals("RIFF", new String(out, 0, 4, StandardCharsets.US_ASCII));
        assertTrue(Math.abs(out.length - 44 - 44100 * 4) < 8192);   // the take's length, in whole 8192-byte buffers
        int loud = 0;
        for (int i = 44; i + 1 < out.length; i += 2) {
            loud = Math.max(loud, Math.abs((short) ((out[i] & 0xff) | out[i + 1] << 8)));
        }
        assertTrue(loud > 8000);
    }

    /** One second of a stereo 16-bit 44.1 kHz sine tone as raw PCM. */
    private static String tone(File f, int hz) throws IOException {
        byte[] pcm = new byte[44100 * 4];
        for (int i = 0; i < 44100; i++) {
            short v = (short) (8000 * Math.sin(2 * Math.PI * hz * i / 44100));
            for (int c = 0; c < 2; c++) {
                pcm[i * 4 + c * 2] = (byte) v;
                pcm[i * 4 + c * 2 + 1] = (byte) (v >> 8);
            }
        }
        Files.write(f.toPath(), pcm);
        return f.getPath();
    }

    /** Opens the offline tab, "upload" → local file, and hands the picker a 4 s audio file, offline.wav. */
    private SingNewActivity pickOfflineTake() throws IOException {
        SingNewActivity song = cachedSong();
        Shadows.shadowOf(song.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        song.viewBinding.layoutVp.setCurrentItem(2);
        idle();
        click(song.offlineFragment.getBinding().uploadButton);
        tapText(latestDialog().getWindow().getDecorView(), "本地上传");
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(song).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
        File take = new File(song.getCacheDir(), "offline.wav");
        tone(take, 330);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(take.getPath()), new ShadowMediaPlayer.MediaInfo(4000, 0));
        Shadows.shadowOf(song).receiveResult(pick.intent, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(take)));
        return song;
    }

    /**
     * J29: on the offline tab, "upload" → local file → the picker's audio file is uploaded and shows with its length;
     * "save" stores it as an offline take with its length and opens the offer form for it (jumpType 4, offline mode).
     */
    @Test
    public void uploadsOfflineTake() throws IOException {
        SingNewActivity song = pickOfflineTake();
        idle();   // the length is read as the file opens
        assertEquals("00:04", song.offlineFragment.getBinding().durationText.getText().toString());
        waitUntil("uploaded", () -> BackendServer.state().count("upload_reports", r -> r.get("name").getAsString().equals("offline.wav")) == 1);

        click(song.offlineFragment.getBinding().saveButton);
        waitUntil("saved", song::isFinishing);
        Intent offer = nextStarted(song);
        assertEquals(FreeOfferActivity.class.getName(), offer.getComponent().getClassName());
        assertEquals(4, offer.getIntExtra("jumpType", 0));
        assertEquals(1, BackendServer.state().count("auditions", a -> a.get("type").getAsString().equals("Offline")
                && a.get("id").getAsLong() == offer.getIntExtra("hasId", -1) && a.get("durations").getAsLong() == 4));
    }

    /**
     * J29: the picker's answer for a document that is gone is refused with a toast; "save" tapped while the picked
     * take still uploads saves it once the upload is done.
     */
    @Test
    public void offlineSaveTappedDuringUploadSaves() throws IOException {
        SingNewActivity song = pickOfflineTake();
        // a provider that opens no file for it (the app's own FileProvider would keep this test's folders for later tests)
        Uri gone = Uri.parse("content://com.valsavia.hising.TUICore.Init/gone.wav");
        song.offlineFragment.onActivityResult(1, android.app.Activity.RESULT_OK, new Intent().setData(gone));
        assertEquals("文件访问受限", ShadowToast.getTextOfLatestToast());
        click(song.offlineFragment.getBinding().saveButton);
        waitUntil("saved", song::isFinishing);
    }

    /** J29: when the upload URL answers with an error (here 404: the server has dropped it), the take is not taken as uploaded. */
    @Test
    public void offlineTakeNotTakenWhenUploadFails() throws IOException {
        SingNewActivity song = pickOfflineTake();
        // the upload URL is issued; the main thread is not run, so the app has not sent the file yet
        long end = System.currentTimeMillis() + 10_000;
        while (BackendServer.state().count("uploads", u -> u.get("name").getAsString().equals("offline.wav")) == 0) {
            assertTrue("upload URL issued", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        BackendServer.state().remove("uploads", u -> u.get("name").getAsString().equals("offline.wav"));
        waitUntil("the upload's answer", () -> ShadowToast.showedToast("Not Found") || BackendServer.state().count("upload_reports", r -> true) > 0);
        settle();
        assertEquals(0, BackendServer.state().count("upload_reports", r -> true));
        assertTrue(song.offlineFragment.uploadUrl == null || song.offlineFragment.uploadUrl.isEmpty());
    }

    /** J30: on the offline tab the e-mail button asks the server to mail the materials and says where they go. */
    @Test
    public void mailsSongMaterials() throws IOException {
        SingNewActivity song = cachedSong();
        song.viewBinding.layoutVp.setCurrentItem(2);
        idle();
        click(song.offlineFragment.getBinding().emailButton);
        waitUntil("mail answer", () -> latestDialog() != null && latestDialog().isShowing());
        assertTrue(((TextView) latestDialog().findViewById(R.id.tv_content)).getText().toString().contains("xiaoyu@example.com"));
        assertTrue(song.offlineFragment.getBinding().emailButton.isEnabled());
    }

    /** J31: the upload choice's 扫码上传 opens the computer-upload page; it shows the upload site's address and copies it; the upload manual opens. */
    @Test
    public void computerUploadPageCopiesAddress() {
        signInAs("13800000001");
        SelectUploadActivity choice = launch(SelectUploadActivity.class);
        tapText(choice.getWindow().getDecorView(), "扫码上传");
        UploadScanActivity a = launch(UploadScanActivity.class, nextStarted(choice));
        assertEquals(AppConstants.address, a.viewBinding.title.getText().toString());
        assertTrue(a.viewBinding.title.getParent() == a.toolbar);   // the title view sits in the dark title bar
        assertTrue(((ColorDrawable) a.viewBinding.llHeader.getBackground()).getColor() != a.viewBinding.title.getCurrentTextColor());
        click(a.viewBinding.title);
        assertEquals("地址复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(AppConstants.address, clip.getPrimaryClip().getItemAt(0).getText().toString());
        // the upload choice's computer manual opens the tutorial page, which shows the title and video of the backend's config
        click(choice.viewBinding.tvScanVideo);
        PreviewUploadActivity manual = launch(PreviewUploadActivity.class, nextStarted(choice));
        waitUntil("manual title", () -> "电脑上传教程".equals(manual.titleView.getText().toString()));
        assertTrue(manual.viewBinding.videoPlayer.jzDataSource.getCurrentUrl().toString().endsWith("media/upload-manual-pc.mp4"));
    }

    /** Signs the current user in to chat with the profile's sig, as the home page does. */
    static void chatSignIn(Context context) {
        UserInfoData me = UserInfoManager.getUserInfo();
        TUILogin.login(context, 0, (DebugFlags.isTestEnv ? "test" : "") + me.id, me.im_usersig, new TUICallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String message) {
            }
        });
        waitUntil("chat sign-in", TUILogin::isUserLogined);
    }

    /** J32: on each tab of a share sheet (team, follows, fans) the first row's share button sends the card in chat. */
    static void shareFromEachTab(ViewPager pager, int... shareButtons) {
        assertEquals(shareButtons.length, pager.getAdapter().getCount());
        for (int tab = 0; tab < shareButtons.length; tab++) {
            pager.setCurrentItem(tab);
            idle();
            RecyclerView rv = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).requireView().findViewById(R.id.rv_list);
            waitTicking("rows of tab " + tab, () -> !((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().isEmpty());
            ShadowToast.reset();
            click(TeamTest.row(rv, 0).findViewById(shareButtons[tab]));
            waitUntil("shared from tab " + tab, () -> "分享成功！".equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    /** J32: the share icon opens the share sheet; from its team, follows and fans tabs "share" sends the song card in chat. */
    @Test
    public void sharesSongToTeamFollowsAndFans() throws IOException {
        SingNewActivity song = cachedSong();
        chatSignIn(song);
        click(song.clipFragment.itemBinding.clickImageThree);
        SingDetailShareFragment sheet = (SingDetailShareFragment) song.getSupportFragmentManager().findFragmentByTag("shareSing");
        waitUntil("share sheet", () -> sheet != null && sheet.isResumed());
        shareFromEachTab(sheet.getBinding().viewPager, R.id.btn_opt, R.id.btnMethod,
                R.id.btn_opt);
    }

    /** J32: the song's share sheet comes back with its song when its screen is rebuilt (as when it turns). */
    @Test
    public void songShareSheetKeepsSongAfterRebuild() {
        signInAs("13800000001");
        ActivityMaterials song = new ActivityMaterials();
        song.id = "2";
        assertEquals("2", TeamTest.rebuilt(new SingDetailShareFragment(song), "shareSing").materials.id);
    }

    /** The offer form's dividend ratio takes the "." that starts ".5" as it is typed; the remark waits for a number. */
    @Test
    public void offerRatioTakesLeadingPoint() {
        signInAs("13800000001");
        SingSaveOrSubmitActivity draft = launch(SingSaveOrSubmitActivity.class, new Intent().putExtra("activityId", "2")
                .putExtra("hasId", 2).putExtra("sing_type", "Part").putExtra("imageUrl", BackendServer.baseUrl() + "media/song2.png"));
        click(draft.viewBinding.publishButton);
        FreeOfferActivity form = launch(FreeOfferActivity.class, nextStarted(draft));
        click(form.viewBinding.rowLayoutOne);
        form.viewBinding.codeEditText.setText(".");
        assertEquals(View.GONE, form.viewBinding.textTwele.getVisibility());
    }

    /**
     * J28: from a saved draft (song 2, draft 2) "publish" opens the offer form; sent with no terms it asks for a
     * price; with a reward, "may talk" and shipping accepted it submits the draft with the offer.
     */
    @Test
    public void submitsDraftWithOffer() {
        signInAs("13800000001");
        SingSaveOrSubmitActivity draft = launch(SingSaveOrSubmitActivity.class, new Intent().putExtra("activityId", "2")
                .putExtra("hasId", 2).putExtra("sing_type", "Part").putExtra("imageUrl", BackendServer.baseUrl() + "media/song2.png"));
        assertFalse(draft.viewBinding.countdownText.isShown());   // a draft has no auto-close countdown
        click(draft.viewBinding.publishButton);
        Intent offer = nextStarted(draft);
        assertEquals(FreeOfferActivity.class.getName(), offer.getComponent().getClassName());
        assertEquals(4, offer.getIntExtra("jumpType", 0));

        FreeOfferActivity form = launch(FreeOfferActivity.class, offer);
        waitUntil("address from IP", () -> form.viewBinding.textThirteen.getText().length() > 0);
        click(form.viewBinding.textFourteen);
        click(latestDialog().findViewById(R.id.tv_confirm));
        assertEquals("选择价格", ShadowToast.getTextOfLatestToast());

        tapText(form.viewBinding.getRoot(), "报酬");
        assertEquals(form.viewBinding.rowLayoutThree, form.viewBinding.nameEditText.getParent());   // the amount shows and hides with its row
        click(form.viewBinding.textFourteen);
        click(latestDialog().findViewById(R.id.tv_confirm));
        assertEquals("填写报酬金额", ShadowToast.getTextOfLatestToast());
        form.viewBinding.nameEditText.setText("2000");
        click(form.viewBinding.iconThree);
        click(form.viewBinding.iconOne);
        click(form.viewBinding.textFourteen);
        click(latestDialog().findViewById(R.id.tv_confirm));
        waitUntil("submitted", form::isFinishing);
        assertEquals(SingSaveOrSubmitActivity.class.getName(), nextStarted(form).getComponent().getClassName());
        Object takes = BackendServer.state().all("auditions");   // the backend's own Gson types: read as text
        assertTrue(String.valueOf(takes).contains("take1-2.wav\",\"durations\":4,\"status\":1"));
    }
}
