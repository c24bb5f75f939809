/*
 * UI tests of the home page, its tabs, banners and search, and the login gate, run against a local
 * backend through Robolectric. Each test begins with home, which signs user 1 in, launches a
 * MainActivity into the main field and returns its HomeFragment. The tab helper then selects a tab
 * and waits for its list to show rows. Results are checked in two ways: by the class name of the
 * next activity the screen starts, and by the backend records counted with stored. Toggle checks
 * count first and expect the count to flip between that value and one minus it, so they hold
 * whether or not the record existed before. The static helpers stored, list and row are also
 * imported by DemoTest.
 */
package com.valsavia.hising.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import backend.BackendServer;

import com.valsavia.hising.AppTest;
import com.valsavia.hising.R;
import com.valsavia.hising.ui.activity.BannerPicDetailActivity;
import com.valsavia.hising.ui.activity.BannerPopDetailActivity;
import com.valsavia.hising.ui.activity.HomeSearchListActivity;
import com.valsavia.hising.ui.activity.LoginActivity;
import com.valsavia.hising.ui.activity.MainActivity;
import com.valsavia.hising.ui.activity.SingNewActivity;
import com.valsavia.hising.ui.activity.brand.BrandDetailActivity;
import com.valsavia.hising.ui.fragment.HomeFragment;
import com.valsavia.hising.ui.fragment.home.HomeBrandFragment;
import com.valsavia.hising.ui.fragment.home.HomeSingFragment;
import com.valsavia.hising.ui.fragment.home.HomeSingerFragment;
import com.valsavia.hising.ui.fragment.home.PublicSingFragment;
import com.youth.banner.Banner;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.util.List;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import unnamed.AudioPlayer2;
import unnamed.UserInfoManager;

/** B. Home and discovery. */
public class HomeTest extends AppTest {

    /**
     * Searches the activity's fragments and their direct children only, and returns the first
     * instance of cls, or null if none is found.
     */
    private static <T extends Fragment> T find(FragmentActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (cls.isInstance(c)) return cls.cast(c);
            }
        }
        return null;
    }

    /**
     * Set by home and replaced when a test launches another MainActivity; find and started read
     * whichever activity it holds at that moment.
     */
    private MainActivity main;

    private HomeFragment home() {
        signIn("13800000001");
        main = launch(MainActivity.class);
        waitUntil("home", () -> find(main, HomeFragment.class) != null);
        // After HomeFragment appears, a fixed half second of wall-clock time is waited out; the
        // deadline is computed once, before the wait starts.
        long settled = System.currentTimeMillis() + 500;
        waitUntil("start-up requests answered", () -> System.currentTimeMillis() > settled);
        return find(main, HomeFragment.class);
    }

    /** Opens a home tab and waits for its list (the recyclerView of the tab fragment). */
    private RecyclerView tab(HomeFragment home, int index, Class<? extends Fragment> cls) {
        home.getBinding().tabLayout.getTabAt(index).select();
        waitUntil("tab " + index, () -> find(main, cls) != null && find(main, cls).getView() != null);
        RecyclerView rv = list(find(main, cls));
        // Requiring child views as well as items means at least one row has been laid out, so row
        // and findViewHolderForAdapterPosition can find it.
        waitUntil("rows of tab " + index, () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0 && rv.getChildCount() > 0);
        return rv;
    }

    /** How many objects of a backend collection hold the given field values (name, value, …); read as text, the store lives in another class loader. */
    static long stored(String collection, String... fieldValues) {
        // Each stored object is turned into text and parsed as JSON, so fields are compared in
        // their string form: a numeric 1 matches "1".
        List<?> all = BackendServer.state().all(collection);
        long n = 0;
        for (Object o : all) {
            JsonObject j = JsonParser.parseString(o.toString()).getAsJsonObject();
            boolean match = true;
            // The arguments are read as name/value pairs, and every pair must match. With no
            // pairs, every object counts; an odd count throws when the last name has no value. For
            // example, ("collections", "user_id", "1", "activity_id", "11") counts the records
            // whose user_id reads "1" and whose activity_id reads "11".
            for (int i = 0; i < fieldValues.length; i += 2) {
                // The &= keeps a false once any pair fails; a missing field fails its pair before
                // getAsString is reached.
                match &= j.has(fieldValues[i]) && j.get(fieldValues[i]).getAsString().equals(fieldValues[i + 1]);
            }
            if (match) n++;
        }
        return n;
    }

    /** The list of a screen part: its binding's recyclerView. */
    static RecyclerView list(Object screen) {
        try {
            // getMethod and getField find only public members, so the screen needs a public
            // getBinding and its binding a public recyclerView field.
            Object b = screen.getClass().getMethod("getBinding").invoke(screen);
            return (RecyclerView) b.getClass().getField("recyclerView").get(b);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure becomes an AssertionError, so callers need no checked
            // exception and the test fails right here.
            throw new AssertionError(e);
        }
    }

    /** The view of a list row (waits while the list reloads). */
    static View row(RecyclerView rv, int pos, int id) {
        waitUntil("row " + pos, () -> rv.findViewHolderForAdapterPosition(pos) != null
                && rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(id) != null);
        // The holder is looked up again after the wait because the list may have rebound its rows
        // in the meantime.
        return rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(id);
    }

    private static String started(FragmentActivity a) {
        // Gives the class name of the next activity started from a, or null when nothing was
        // started.
        Intent i = nextStarted(a);
        return i == null ? null : i.getComponent().getClassName();
    }

    /** J17: the banners load; a picture banner and a poster banner open their pages, poster items open a song or brand. */
    @Test
    public void bannersOpenTheirContent() {
        HomeFragment home = home();
        Banner<?, ?> banner = home.getBinding().banner;
        waitUntil("banners", () -> banner.getAdapter() != null && banner.getRealCount() == 4);
        ViewPager2 vp = banner.getViewPager2();
        // ViewPager2 keeps its pages in an internal RecyclerView, its first child, so page holders
        // are reached through that view.
        RecyclerView pages = (RecyclerView) vp.getChildAt(0);
        click(pages.findViewHolderForAdapterPosition(vp.getCurrentItem()).itemView);
        Intent pic = nextStarted(main);
        assertEquals(BannerPicDetailActivity.class.getName(), pic.getComponent().getClassName());
        // The page is switched without smooth scrolling so that it is in place at once, before its
        // holder at position 3 is clicked.
        banner.setCurrentItem(3, false);
        idle();
        click(pages.findViewHolderForAdapterPosition(3).itemView);
        Intent pop = nextStarted(main);
        assertEquals(BannerPopDetailActivity.class.getName(), pop.getComponent().getClassName());

        BannerPopDetailActivity poster = launch(BannerPopDetailActivity.class, pop);
        RecyclerView items = poster.viewBinding.recyclerView;
        // The poster lists two items: the first opens a song, and the second, after it is scrolled
        // into view, opens a brand.
        waitUntil("poster items", () -> items.getAdapter().getItemCount() == 2 && items.findViewHolderForAdapterPosition(0) != null);
        click(items.findViewHolderForAdapterPosition(0).itemView);
        waitUntil("song page", () -> SingNewActivity.class.getName().equals(started(poster)));
        items.scrollToPosition(1);
        waitUntil("second item", () -> items.findViewHolderForAdapterPosition(1) != null);
        click(items.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(BrandDetailActivity.class.getName(), started(poster));
    }

    /**
     * J18 + J24: the feed shows the songs of the user's style tags; the heart collects and un-collects, in the feed and
     * in the play list; the cover opens the song; a play mode chosen in the play list is kept when the feed opens again.
     */
    @Test
    public void songFeedCollectsAndOpensSongs() {
        HomeFragment home = home();
        RecyclerView rv = tab(home, 0, HomeSingFragment.class);
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("发行8首", home.getBinding().tvTitle.getText().toString());
        assertEquals("夏夜晚风", ((TextView) row(rv, 0, R.id.tv_title)).getText().toString());
        assertFalse(row(rv, 0, R.id.iv_play1).isShown());   // the playing mark shows only while the row plays
        // The count before is 0 or 1. Starting from 0, the first tap must make it 1 and the second
        // bring it back to 0; starting from 1, it goes the other way.
        long before = stored("collections", "user_id", "1", "activity_id", "1");
        click(row(rv, 0, R.id.iv_like));
        waitUntil("collected", () -> stored("collections", "user_id", "1", "activity_id", "1") == 1 - before);
        waitUntil("row shows it", () -> find(main, HomeSingFragment.class).activityList.get(0).is_collection == 1 - before);
        click(row(rv, 0, R.id.iv_like));
        waitUntil("toggled back", () -> stored("collections", "user_id", "1", "activity_id", "1") == before);
        // The row is played before ivShare opens the play-list dialog, and the first row of that
        // dialog is used next.
        click(row(rv, 0, R.id.iv_play_icon));
        click(home.getBinding().ivShare);
        RecyclerView queue = latestDialog().findViewById(R.id.recyclerView);
        // The dialog's list is measured and laid out by hand at 1080×1000 so that it creates the
        // row views that row looks for.
        queue.measure(0, 0);
        queue.layout(0, 0, 1080, 1000);
        click(row(queue, 0, R.id.iv_like));
        // The feed's second tap restored the count to before, so this tap from the play list must
        // flip it again.
        waitUntil("collected from the play list", () -> stored("collections", "user_id", "1", "activity_id", "1") == 1 - before);
        click(row(rv, 0, R.id.singCardView));
        Intent song = nextStarted(main);
        assertEquals(SingNewActivity.class.getName(), song.getComponent().getClassName());

        click(home.getBinding().ivShare);
        // The mode is changed in the play list, and the new MainActivity must show the chosen mode
        // text, so the choice has to outlive the activity.
        click(latestDialog().findViewById(R.id.modeIcon));
        // The main field is replaced here, so every lookup below reads the new activity.
        main = launch(MainActivity.class);
        waitUntil("feed again", () -> find(main, HomeSingFragment.class) != null && find(main, HomeSingFragment.class).getView() != null);
        click(find(main, HomeFragment.class).getBinding().ivShare);
        assertEquals("单曲循环", find(main, HomeSingFragment.class).playModeText.getText().toString());
    }

    /** J19: the brand tab's sort popup saves the choice and reloads the list in that order. */
    @Test
    public void brandSortIsSavedAndApplied() {
        HomeFragment home = home();
        RecyclerView rv = tab(home, 2, HomeBrandFragment.class);
        tapText(home.getView(), "选择");
        // The popup opened by tapping the text is taken as the latest popup window recorded by the
        // shadow application.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        click(popup.getContentView().findViewById(R.id.tv_new_sort));
        click(popup.getContentView().findViewById(R.id.tv_confirm));
        // The sort choice must already be in user storage under HOME_BRAND_SORT before the
        // reloaded list is checked.
        assertEquals("comfirm_time", UserInfoManager.getString(main, "HOME_BRAND_SORT"));
        waitUntil("re-sorted by confirm time", () -> "1".equals(String.valueOf(find(main, HomeBrandFragment.class).adapter.getItem(0).id)));
    }

    /** J20: public auditions list other singers' takes; the play button plays a take; the cover opens the song. */
    @Test
    public void publicAuditionsOpenTheirSong() {
        HomeFragment home = home();
        RecyclerView rv = tab(home, 1, PublicSingFragment.class);
        String take = find(main, PublicSingFragment.class).adapter.getItem(0).demo_url;
        // Registers the take's URL with the shadow media player, with a 4000 ms duration and no
        // preparation delay, so the player can prepare and start it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(take), new ShadowMediaPlayer.MediaInfo(4000, 0));
        click(row(rv, 0, R.id.im_play));
        assertTrue(AudioPlayer2.getInstance().isPlaying());
        assertEquals(take, AudioPlayer2.getInstance().getCurrentPath());
        click(row(rv, 0, R.id.work_cover));
        assertEquals(SingNewActivity.class.getName(), started(main));
    }

    /** J20: a take that can't be opened leaves the player free: the next take tapped plays. */
    @Test
    public void publicAuditionPlaysAfterUnopenableTake() {
        HomeFragment home = home();
        RecyclerView rv = tab(home, 1, PublicSingFragment.class);
        String missing = find(main, PublicSingFragment.class).adapter.getItem(1).demo_url;
        String take = find(main, PublicSingFragment.class).adapter.getItem(0).demo_url;
        // The second take's URL is set to throw FileNotFoundException when the player opens it,
        // while the first take gets playable media info.
        ShadowMediaPlayer.addException(DataSource.toDataSource(missing), new java.io.FileNotFoundException(missing));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(take), new ShadowMediaPlayer.MediaInfo(4000, 0));
        rv.scrollToPosition(1);
        click(row(rv, 1, R.id.im_play));
        // The failed take must not leave the player marked as playing, and the next tap, on row 0,
        // must start the first take.
        assertFalse(AudioPlayer2.getInstance().isPlaying());
        rv.scrollToPosition(0);
        click(row(rv, 0, R.id.im_play));
        assertTrue(AudioPlayer2.getInstance().isPlaying());
        assertEquals(take, AudioPlayer2.getInstance().getCurrentPath());
    }

    /** J21: brands list; the row's play button opens the brand page. */
    @Test
    public void brandsOpenBrandPage() {
        HomeFragment home = home();
        RecyclerView rv = tab(home, 2, HomeBrandFragment.class);
        click(row(rv, 0, R.id.iv_play));
        assertEquals(BrandDetailActivity.class.getName(), started(main));
    }

    /** J22: musicians list; tapping the follow avatar follows, again unfollows. */
    @Test
    public void musiciansFollowAndUnfollow() {
        HomeFragment home = home();
        RecyclerView rv = tab(home, 3, HomeSingerFragment.class);
        View avatar = row(rv, 0, R.id.mIvAvatar);
        long id = find(main, HomeSingerFragment.class).adapter.getItem(0).id;
        // Same toggle scheme as the feed's heart: the avatar tap must flip both the follow record
        // and the row's is_follow to 1 - before.
        long before = stored("follows", "user_id", "1", "following_id", String.valueOf(id));
        click(avatar);
        waitUntil("follow toggled", () -> stored("follows", "user_id", "1", "following_id", String.valueOf(id)) == 1 - before
                && find(main, HomeSingerFragment.class).adapter.getItem(0).is_follow == 1 - before);
        click(row(rv, 0, R.id.mIvAvatar));
        waitUntil("toggled back", () -> stored("follows", "user_id", "1", "following_id", String.valueOf(id)) == before);
    }

    /** J23: search shows a tab per kind with hits and keeps the keyword as a history chip. */
    @Test
    public void searchShowsTabsAndKeepsHistory() {
        HomeFragment home = home();
        // The search entry is found by its visible text and must start HomeSearchListActivity;
        // that intent is then launched for real.
        tapText(home.getView(), main.getString(R.string.txt_search));
        Intent i = nextStarted(main);
        assertEquals(HomeSearchListActivity.class.getName(), i.getComponent().getClassName());
        HomeSearchListActivity search = launch(HomeSearchListActivity.class, i);
        ((EditText) search.findViewById(R.id.et_search)).setText("星河");
        // Clicking tvEmpty runs the search for the keyword typed above.
        click(search.viewBinding.tvEmpty);
        waitUntil("result tabs", () -> search.viewBinding.mTabLayout.getTabCount() == 2);
        // The newest history entry for user 1 must be the keyword just searched.
        assertEquals("星河", UserInfoManager.getSearchHistory("1").get(0));
    }

    /** Search rules: an empty keyword only asks for input; a keyword without hits drops the previous tabs and shows the empty state. */
    @Test
    public void searchRules() {
        home();
        HomeSearchListActivity search = launch(HomeSearchListActivity.class);
        // With no text, the click only shows a toast and saves no history; an absent history and
        // an empty one both count as zero.
        click(search.viewBinding.tvEmpty);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, UserInfoManager.getSearchHistory("1") == null ? 0 : UserInfoManager.getSearchHistory("1").size());
        ((EditText) search.findViewById(R.id.et_search)).setText("星河");
        click(search.viewBinding.tvEmpty);
        waitUntil("result tabs", () -> search.viewBinding.mTabLayout.getTabCount() == 2);
        ((EditText) search.findViewById(R.id.et_search)).setText("不存在的歌");
        click(search.viewBinding.tvEmpty);
        waitUntil("tabs dropped", () -> search.viewBinding.mTabLayout.getTabCount() == 0);
        assertEquals(View.VISIBLE, search.viewBinding.clHead.getVisibility());
        assertEquals(View.GONE, search.viewBinding.llResult.getVisibility());
        assertFalse(search.viewBinding.mTabLayout.isShown());   // the result tabs hide with their area
    }

    /** Login gate: without a token the search and the feed's heart open the login page instead. */
    @Test
    public void loginGatedActionsOpenLogin() {
        HomeFragment home = home();
        RecyclerView rv = tab(home, 0, HomeSingFragment.class);
        // Counted before the token is changed, to show afterwards that the gated taps added no
        // collection.
        long before = stored("collections", "user_id", "1");
        UserInfoManager.saveToken("");
        // Both the search entry and the feed's heart must start LoginActivity instead of doing
        // their normal action.
        click(home.getBinding().rightRelativeLayout);
        assertEquals(LoginActivity.class.getName(), started(main));
        click(row(rv, 0, R.id.iv_like));
        assertEquals(LoginActivity.class.getName(), started(main));
        assertEquals(before, stored("collections", "user_id", "1"));
    }
}
