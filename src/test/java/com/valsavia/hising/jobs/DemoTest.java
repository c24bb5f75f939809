package com.valsavia.hising.jobs;

import static com.valsavia.hising.jobs.HomeTest.list;
import static com.valsavia.hising.jobs.HomeTest.row;
import static com.valsavia.hising.jobs.HomeTest.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valsavia.baselibrary.bean.UserPermissionBean;
import com.valsavia.hising.AppTest;
import com.valsavia.hising.R;
import com.valsavia.hising.ui.activity.DemoListenedActivity;
import com.valsavia.hising.ui.activity.DemoSharedActivity;
import com.valsavia.hising.ui.activity.MainActivity;
import com.valsavia.hising.ui.activity.SingDemoActivity;
import com.valsavia.hising.ui.activity.mine.AddDemoActivity;
import com.valsavia.hising.ui.activity.mine.DemoSearchActivity;
import com.valsavia.hising.ui.activity.mine.PlatformDemoActivity;
import com.valsavia.hising.ui.activity.mine.PlatformDemoSearchActivity;
import com.valsavia.hising.ui.activity.brand.BrandDetailActivity;
import com.valsavia.hising.ui.activity.mine.PreviewVideoActivity;
import com.valsavia.hising.ui.dialog.MyDemoShareFragment;
import com.valsavia.hising.ui.fragment.mine.MyDemoFragment;
import com.valsavia.hising.ui.fragment.mine.PlatformBrandDemoFragment;

import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import unnamed.AudioPlayer4;
import unnamed.UserInfoManager;

/** D. Demos. */
public class DemoTest extends AppTest {

    private static Intent demo(String id) {
        return new Intent().putExtra("activityId", id);
    }

    /** Signs user 1 in and opens the app's main page, which loads the session's permissions. */
    private static MainActivity session() {
        signIn("13800000001");
        MainActivity main = launch(MainActivity.class);
        waitUntil("permissions", () -> UserInfoManager.getPermission() != null);
        return main;
    }

    /**
     * Robolectric binds services with no binder: hand FileDownloader's service its own binder, as the system would.
     * Its process is the app's one here, so its start takes the app side's receiver of download messages: give it back.
     */
    private static void downloaderService() {
        Application app = RuntimeEnvironment.getApplication();
        FileDownloadService svc = Robolectric.setupService(FileDownloadService.SeparateProcessService.class);
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class), svc.onBind(new Intent()));
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
    }

    /** Data rows of a list (its adapter may add a load-more row). */
    private static int rows(RecyclerView rv) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    private static String next(Activity a) {
        Intent i = nextStarted(a);
        return i == null ? null : i.getComponent().getClassName();
    }

    /** J33: the demo page shows the demo and its listen/share counts, downloads and plays it, pauses on play; the counts open their lists. */
    @Test
    public void demoPageShowsCountsAndOpensLists() {
        signIn("13800000002");   // platform staff (scope 1): only they are shown a demo's listen and share counts
        launch(MainActivity.class);
        waitUntil("permissions", () -> UserInfoManager.getPermission() != null);
        downloaderService();
        SingDemoActivity page = launch(SingDemoActivity.class, demo("11"));
        waitUntil("demo loaded", () -> page.materials != null && page.viewBinding.labelText11.getText().length() > 0);
        assertEquals("林小雨Demo·初恋", page.viewBinding.labelText11.getText().toString());
        assertFalse(page.viewBinding.labelText6.isShown());   // a timed lyric: the plain lyric's box is hidden
        assertEquals("3人", page.viewBinding.labelText5.getText().toString());
        assertEquals("3人", page.viewBinding.labelText10.getText().toString());
        String guide = unnamed.CacheFileUtils.getAudioCachePath(page.materials.guide);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(guide), new ShadowMediaPlayer.MediaInfo(4000, 0));
        SongTest.waitTicking("demo downloaded and playing", () -> page.downloadProgress == 100 && AudioPlayer4.getInstance().isPlaying());
        assertEquals(guide, AudioPlayer4.getInstance().currentUrl);
        click(page.viewBinding.imageButton3);
        assertFalse(AudioPlayer4.getInstance().isPlaying());
        tapText(page.viewBinding.getRoot(), "试听");
        assertEquals(DemoListenedActivity.class.getName(), next(page));
        tapText(page.viewBinding.getRoot(), "分享");
        assertEquals(DemoSharedActivity.class.getName(), next(page));
    }

    /** J34: who listened (with counts) and who shared, each sharer with the people they sent it to. */
    @Test
    public void listenedAndSharedLists() {
        session();
        DemoListenedActivity listened = launch(DemoListenedActivity.class, demo("11"));
        waitUntil("listeners", () -> listened.adapter.getData().size() == 3);
        DemoSharedActivity shared = launch(DemoSharedActivity.class, demo("11"));
        waitUntil("sharers", () -> shared.adapter.getData().size() == 2);
        assertEquals(2, shared.adapter.getData().stream().filter(b -> b.id == 1).findFirst().get().getAllList().size());
    }

    /** J35 + J36 + J24 + J32: my demo library lists my demos; the heart collects; pin toggles; share sends it to team, follows and fans; search and "+" open their pages; the help page copies its text and opens the tutorial. */
    @Test
    public void myDemoLibrary() {
        MainActivity main = session();
        MyDemoFragment mine = MyDemoFragment.newInstance("1");
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        RecyclerView rv = list(mine);
        waitUntil("my demos", () -> rows(rv) == 1 && rv.findViewHolderForAdapterPosition(0) != null);
        click(row(rv, 0, R.id.iv_collection));
        waitUntil("collected", () -> stored("collections", "user_id", "1", "activity_id", "11") == 1);
        click(row(rv, 0, R.id.iv_more));
        click(latestDialog().findViewById(R.id.tv_to_top));
        waitUntil("unpinned", () -> stored("songs", "id", "11", "is_top", "0") == 1);
        SongTest.chatSignIn(main);
        click(row(rv, 0, R.id.iv_share));
        MyDemoShareFragment sheet = (MyDemoShareFragment) main.getSupportFragmentManager().findFragmentByTag("shareSing");
        waitUntil("share sheet", () -> sheet.isResumed());
        SongTest.shareFromEachTab(sheet.getBinding().viewPager, R.id.textView, R.id.textView, R.id.item_fans_share);
        click(mine.getBinding().searchButton);
        assertEquals(DemoSearchActivity.class.getName(), next(main));
        assertEquals(mine.getBinding().ownerOnlyView, mine.getBinding().addButton.getParent());   // "+" shows only with the owner's bar
        click(mine.getBinding().addButton);
        Intent add = nextStarted(main);
        assertEquals(AddDemoActivity.class.getName(), add.getComponent().getClassName());

        AddDemoActivity help = launch(AddDemoActivity.class, add);
        click(help.viewBinding.copyButton);
        ClipboardManager cm = (ClipboardManager) help.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(help.viewBinding.demoTextView.getText().toString(), cm.getPrimaryClip().getItemAt(0).getText().toString());
        click(help.viewBinding.shareButton);
        waitUntil("tutorial", () -> PreviewVideoActivity.class.getName().equals(next(help)));
    }

    /** J35 + J24: searching my demos lists the match; its heart collects it, its menu unpins it, its share icon opens the share sheet. */
    @Test
    public void searchMyDemos() {
        session();
        DemoSearchActivity search = launch(DemoSearchActivity.class, new Intent().putExtra("id", "1"));
        search.viewBinding.searchEditText.setText("初恋");
        click(search.viewBinding.titleText);
        RecyclerView rv = search.viewBinding.recyclerView;
        waitUntil("match", () -> rows(rv) == 1);
        click(row(rv, 0, R.id.collectImageView));
        waitUntil("collected", () -> stored("collections", "user_id", "1", "activity_id", "11") == 1);
        click(row(rv, 0, R.id.moreImageView));
        click(latestDialog().findViewById(R.id.topTextView));
        waitUntil("unpinned", () -> stored("songs", "id", "11", "is_top", "0") == 1);
        click(row(rv, 0, R.id.shareImageView));
        assertNotNull(search.getSupportFragmentManager().findFragmentByTag("shareSing"));
    }

    /** J37: the platform library lists brand demos, a row opens the demo, its brand label the brand; the search finds demos of both kinds. */
    @Test
    public void platformDemoLibraryAndSearch() {
        session();
        PlatformDemoActivity lib = launch(PlatformDemoActivity.class);
        waitUntil("brand demos", () -> find(lib, PlatformBrandDemoFragment.class) != null
                && rows(list(find(lib, PlatformBrandDemoFragment.class))) == 2);
        RecyclerView rv = list(find(lib, PlatformBrandDemoFragment.class));
        waitUntil("row", () -> rv.findViewHolderForAdapterPosition(0) != null);
        click(rv.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(SingDemoActivity.class.getName(), next(lib));
        click(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_producer));   // the demo's brand
        assertEquals(BrandDetailActivity.class.getName(), next(lib));
        click(lib.viewBinding.secondImageView);
        assertEquals(PlatformDemoSearchActivity.class.getName(), next(lib));

        PlatformDemoSearchActivity search = launch(PlatformDemoSearchActivity.class);
        search.viewBinding.editText.setText("Demo·");
        click(search.viewBinding.firstTextView);
        waitUntil("results", () -> rows(search.viewBinding.recyclerView) == 4);
    }

    /** Rule: a user without listen rights gets the certification prompt instead of the demo. */
    @Test
    public void demoNeedsListenRight() {
        session();
        PlatformDemoSearchActivity search = launch(PlatformDemoSearchActivity.class);
        search.viewBinding.editText.setText("海边");
        click(search.viewBinding.firstTextView);
        RecyclerView rv = search.viewBinding.recyclerView;
        waitUntil("result", () -> rows(rv) == 1 && rv.findViewHolderForAdapterPosition(0) != null);
        UserPermissionBean p = UserInfoManager.getPermission();
        p.listen = 0;
        UserInfoManager.savePermission(p);
        click(rv.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(null, next(search));
        assertNotNull(latestDialog());
    }

    private static <T extends Fragment> T find(androidx.fragment.app.FragmentActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        return null;
    }
}
