package com.valsavia.hising.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.valsavia.hising.AppTest;
import com.valsavia.hising.R;
import com.valsavia.baselibrary.bean.PlatformAudition;
import com.valsavia.hising.model.entity.UserViewInfo;
import com.valsavia.hising.databinding.ItemSingersAuditionBinding;
import com.valsavia.hising.ui.activity.platform.PlatformAuditionActivity;
import com.valsavia.hising.ui.activity.brand.BrandDetailActivity;
import com.valsavia.hising.ui.dialog.SingerInfoDialogFragment;
import com.valsavia.hising.ui.activity.singer.AuditDetailActivity;
import com.valsavia.hising.ui.activity.singer.CertificationAuditActivity;
import com.valsavia.hising.ui.activity.singer.CertificationListActivity;
import com.valsavia.hising.ui.activity.singer.UserCertificationActivity;

import com.previewlibrary.GPreviewActivity;
import com.previewlibrary.ZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

import org.junit.Test;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;


/** H. Platform staff and certification. */
public class StaffTest extends AppTest {

    /** J71: staff see the pending application, open it with its chosen platform, view its screenshot and approve it. */
    @Test
    public void staffOpenPendingCertification() {
        SongTest.signInAs("13800000002");
        CertificationAuditActivity list = launch(CertificationAuditActivity.class);
        waitUntil("pending applications", () -> list.authList.size() == 1);
        SongTest.waitTicking("rows", () -> list.viewBinding.recyclerView.getChildCount() > 0);
        int[] bar = new int[2], rows = new int[2];   // the list sits below the title bar
        list.toolbar.getLocationInWindow(bar);
        list.viewBinding.recyclerView.getLocationInWindow(rows);
        assertTrue(list.toolbar.getHeight() > 0 && rows[1] >= bar[1] + list.toolbar.getHeight());
        View row = list.viewBinding.recyclerView.getChildAt(0);
        assertEquals("小鹿", ((TextView) row.findViewById(R.id.title_tv)).getText().toString());
        click(row.findViewById(R.id.tv_see));
        Intent open = nextStarted(list);
        assertEquals(AuditDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("7", open.getStringExtra("id"));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(BackendServer.baseUrl() + "media/auth7.wav"), new ShadowMediaPlayer.MediaInfo(4000, 0));
        AuditDetailActivity detail = launch(AuditDetailActivity.class, open);
        waitUntil("application", () -> detail.authId > 0);
        assertFalse(detail.viewBinding.mStatusTv.isShown());   // no online take: its player is hidden with its row
        waitUntil("chosen platform", () -> detail.platforms.stream().anyMatch(p -> p.isSelect && "QQ音乐".equals(p.name)));
        click(TeamTest.row(detail.viewBinding.tvImages, 0));
        Intent preview = nextStarted(detail);
        assertEquals(GPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(BackendServer.baseUrl() + "media/auth7.png",
                ((UserViewInfo) preview.getParcelableArrayListExtra("imagePaths").get(0)).getUrl());
        click(detail.viewBinding.tvTitleTimeValue);
        waitUntil("approved", () -> "审核成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, BackendServer.state().get("auth_infos", detail.authId).get("status").getAsInt());
    }

    /** J71: a preview GIF that fails to load is reported to the preview page as failed, not as shown. */
    @Test
    public void previewGifFailureReported() {
        SongTest.signInAs("13800000002");
        ArrayList<UserViewInfo> images = new ArrayList<>(List.of(new UserViewInfo(BackendServer.baseUrl() + "media/auth7.png")));
        GPreviewActivity preview = launch(GPreviewActivity.class, new Intent().putParcelableArrayListExtra("imagePaths", images));
        Fragment page = preview.getSupportFragmentManager().getFragments().get(0);
        String[] told = {null};
        String gif = BackendServer.baseUrl() + "media/broken.gif";   // served, but not a GIF
        ZoomMediaLoader.getInstance().getLoader().displayGifImage(page, gif, (ImageView) page.getView(), new MySimpleTarget() {
            @Override
            public void onResourceReady() {
                told[0] = "ready";
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                told[0] = "failed";
            }
        });
        waitUntil("load result", () -> told[0] != null);
        assertEquals("failed", told[0]);
    }

    /** J71: the review list is for staff only; anyone else gets the server's refusal. */
    @Test
    public void reviewListRefusesNonStaff() {
        SongTest.signInAs("13800000001");
        CertificationAuditActivity list = launch(CertificationAuditActivity.class);
        waitUntil("refusal", () -> "没有审核权限".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(list.authList.isEmpty());
    }

    /**
     * J69: staff list the platform's songs with their submitted takes, undecided, and the song's brand opens; opening
     * a take asks the backend what they may do and shows the singer's sheet with the choice open, where they approve
     * the take.
     */
    @Test
    public void staffReviewPlatformAuditions() {
        SongTest.signInAs("13800000002");
        PlatformAuditionActivity a = launch(PlatformAuditionActivity.class, new Intent().putExtra("title", "平台活动"));
        waitUntil("songs", () -> a.adapter.getData().size() > 0);
        PlatformAudition first = a.adapter.getData().stream().filter(x -> x.id == 1).findFirst().get();
        assertEquals("夏夜晚风", first.song_name);
        assertEquals(2, first.submit.size());   // seed: two takes submitted to song 1
        assertEquals(0, first.submit.get(0).status);

        int song = a.adapter.getData().indexOf(first);
        a.viewBinding.recyclerView.scrollToPosition(song);
        RecyclerView takes = ItemSingersAuditionBinding.bind(TeamTest.row(a.viewBinding.recyclerView, song)).listView;
        assertFalse(TeamTest.row(a.viewBinding.recyclerView, song).findViewById(R.id.view_shade).isShown());   // open: no status badge
        click(TeamTest.row(a.viewBinding.recyclerView, song).findViewById(R.id.btn_pick));   // the song's brand
        assertEquals(BrandDetailActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        click(TeamTest.row(takes, first.getAllList().indexOf(first.submit.stream().filter(x -> x.id == 4).findFirst().get())));
        waitUntil("singer sheet", () -> a.getSupportFragmentManager().findFragmentByTag("singerInfo") != null);
        SingerInfoDialogFragment sheet = (SingerInfoDialogFragment) a.getSupportFragmentManager().findFragmentByTag("singerInfo");
        assertEquals(View.VISIBLE, sheet.getBinding().rowThree.getVisibility());
        assertFalse(sheet.getBinding().heightText.isShown());   // the lone 确定 goes with its hidden row
        click(sheet.getBinding().femaleRadio);   // approve
        click(sheet.getBinding().ageText);
        waitUntil("approved", () -> a.getString(R.string.approve).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, BackendServer.state().get("auditions", 4).get("status").getAsInt());
    }

    /** J69: the screen is rebuilt (as when it turns) while a take's singer sheet is open: the screen and its sheet come back. */
    @Test
    public void platformAuditionsRebuildWithSheetOpen() {
        SongTest.signInAs("13800000002");
        ActivityController<PlatformAuditionActivity> c = Robolectric.buildActivity(PlatformAuditionActivity.class, new Intent()
                .putExtra("title", "平台活动").setClassName("com.valsavia.hising", PlatformAuditionActivity.class.getName())).setup();
        PlatformAuditionActivity a = c.get();
        waitUntil("songs", () -> a.adapter.getData().size() > 0);
        PlatformAudition first = a.adapter.getData().stream().filter(x -> x.id == 1).findFirst().get();
        int song = a.adapter.getData().indexOf(first);
        a.viewBinding.recyclerView.scrollToPosition(song);
        RecyclerView takes = ItemSingersAuditionBinding.bind(TeamTest.row(a.viewBinding.recyclerView, song)).listView;
        click(TeamTest.row(takes, first.getAllList().indexOf(first.submit.get(0))));
        waitUntil("singer sheet", () -> a.getSupportFragmentManager().findFragmentByTag("singerInfo") != null);
        c.recreate();
        waitUntil("songs again", () -> c.get() != a && c.get().adapter.getData().size() > 0);
        assertNotNull(c.get().getSupportFragmentManager().findFragmentByTag("singerInfo"));
    }

    /** The certification entry: the 音乐人认证 row opens the certification form. */
    @Test
    public void certificationRowOpensForm() {
        SongTest.signInAs("13800000009");
        CertificationListActivity a = launch(CertificationListActivity.class);
        settle();
        tapText(a.viewBinding.getRoot(), a.getString(R.string.txt_certification_of_musicians));
        assertEquals(UserCertificationActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    /**
     * J70: a new user applies for certification: the platforms show their names; the singer ability asks for an audio
     * sample; without a name the form says so; an added screenshot can be deleted; filled in (name, a platform, a
     * work, an ability) it is sent and the backend holds the pending application.
     */
    @Test
    public void userAppliesForCertification() throws Exception {
        SongTest.signInAs("13800000009");
        UserCertificationActivity a = launch(UserCertificationActivity.class);
        // the audio config answers after the abilities and marks which need audio: wait for it, not only for the list
        waitUntil("platforms and abilities", () -> !a.platforms.isEmpty() && !a.abilityTags.isEmpty() && a.abilityTags.get(0).shouldAudio);
        settle();
        assertEquals("网易云音乐", ((TextView) TeamTest.row(a.viewBinding.rcvGuar, 0).findViewById(R.id.tv_name)).getText().toString());
        a.abilityAdapter.getOnItemClickListener().onItemClick(a.abilityAdapter, a.getWindow().getDecorView(), 0);   // 歌手
        assertEquals(View.VISIBLE, a.viewBinding.childHeaderLayout.getVisibility());
        a.abilityAdapter.getOnItemClickListener().onItemClick(a.abilityAdapter, a.getWindow().getDecorView(), 0);   // taken back
        assertFalse(a.viewBinding.tvUserTextChild.isShown());   // 在线录音 goes with the audio section
        assertEquals(a.getString(R.string.txt_certification_of_musicians), a.titleView.getText().toString());
        assertEquals("音乐用户名", a.viewBinding.tvVasGuar.getText().toString());   // the name field's title
        click(a.viewBinding.tvNext);
        assertEquals("请先填写音乐用户名", ShadowToast.getTextOfLatestToast());

        a.viewBinding.certifictionNumberEdittext.setText("白晓");
        a.viewBinding.certifictionNameEdittext.setText("《夏夜晚风》翻唱");
        a.platformAdapter.getOnItemClickListener().onItemClick(a.platformAdapter, a.getWindow().getDecorView(), 0);   // taps row 0
        a.abilityAdapter.getOnItemClickListener().onItemClick(a.abilityAdapter, a.getWindow().getDecorView(), 1);
        File shot = new File(a.getCacheDir(), "shot.jpg");
        Files.write(shot.toPath(), new byte[64]);
        a.uploadAudioFile("image/jpg", shot.getAbsolutePath(), 0);   // what a picked screenshot leads to
        waitUntil("screenshot added", () -> a.pictures.size() == 2);
        click(TeamTest.row(a.viewBinding.rcvChild, 0).findViewById(R.id.im_close));
        assertEquals(1, a.pictures.size());   // taken back: only the add tile is left
        click(a.viewBinding.tvNext);
        waitUntil("answer", a::isFinishing);
        assertEquals("认证提交成功", ShadowToast.getTextOfLatestToast());
        Object all = BackendServer.state().all("auth_infos");   // the backend's own Gson types: read as text
        assertTrue(String.valueOf(all).contains("\"nick_name\":\"白晓\""));
        assertTrue(String.valueOf(all).contains("\"works\":\"《夏夜晚风》翻唱\""));
    }
}
