/*
 * Drives the home page's filter popups through Robolectric and checks that each choice reloads the
 * tab's list, is written to user storage and is shown again by the popup on a fresh home page.
 * Each test first calls home, which signs user 1 in, launches a new MainActivity into the main
 * field and returns the chosen tab's list once it has rows. The helpers find, songs and openFilter
 * all read through that field, so home must run before them. Popup grids are driven by calling
 * their adapters' click listeners directly. The last test compares a list row's text and avatar
 * against what the backend serves.
 */
package com.valsavia.hising.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.valsavia.baselibrary.bean.UserTagListBean;
import com.valsavia.hising.AppTest;
import com.valsavia.hising.R;
import com.valsavia.baselibrary.bean.IdentifierBeanResp;
import com.valsavia.hising.databinding.LayoutItemHomePublishSingNewBinding;
import com.valsavia.hising.ui.activity.MainActivity;
import com.valsavia.hising.ui.fragment.HomeFragment;
import com.valsavia.hising.ui.fragment.home.HomeSingFragment;
import com.valsavia.hising.ui.fragment.home.HomeSingerFragment;
import com.valsavia.hising.ui.fragment.home.PublicSingFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import unnamed.AudioBuffer;
import unnamed.UserInfoManager;

/** B. Home filters (J19 beyond the brand sort) and the formatting / image loading of a home list row. */
public class HomeFilterTest extends AppTest {

    /**
     * Replaced on each call to home, so after a second home call every lookup goes to the newer
     * activity.
     */
    private MainActivity main;

    /**
     * Looks through the activity's fragments and one level of their child fragments, returning the
     * first instance of cls or null; fragments nested deeper are not searched.
     */
    private <T extends Fragment> T find(Class<T> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (cls.isInstance(c)) return cls.cast(c);
            }
        }
        return null;
    }

    /** Opens home (a new MainActivity) on a tab and waits for its rows. */
    private <T extends Fragment> RecyclerView home(int tab, Class<T> cls) {
        signIn("13800000001");
        main = launch(MainActivity.class);
        waitUntil("home", () -> find(HomeFragment.class) != null);
        settle();
        // The tab is chosen by index, and the tests pair each index with its fragment: 0 with
        // HomeSingFragment, 1 with PublicSingFragment, 3 with HomeSingerFragment.
        find(HomeFragment.class).getBinding().tabLayout.getTabAt(tab).select();
        waitUntil("tab " + tab, () -> find(cls) != null && find(cls).getView() != null);
        RecyclerView rv = HomeTest.list(find(cls));
        // Waiting for at least one item keeps callers from reading an adapter that the first load
        // has not yet filled.
        waitUntil("rows", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        return rv;
    }

    /** Taps the filter button and returns the content of the popup it opens. */
    private View openFilter() {
        // The popup recorded before the tap is kept so that an earlier popup, still the latest one
        // on record, is not mistaken for the new one.
        PopupWindow before = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(find(HomeFragment.class).getBinding().topConstraintLayout);
        waitUntil("filter popup", () -> {
            PopupWindow p = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p != before && p.isShowing();
        });
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Taps item pos of a grid in the popup. */
    private static void tap(View popup, int grid, int pos) {
        BaseQuickAdapter<?, ?> a = (BaseQuickAdapter<?, ?>) ((RecyclerView) popup.findViewById(grid)).getAdapter();
        // Calls the adapter's item listener directly, passing the popup as the clicked view,
        // instead of touching a grid cell, so the position need not be laid out on screen.
        a.getOnItemClickListener().onItemClick(a, popup, pos);
        idle();
    }

    private static List<?> items(View popup, int grid) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) popup.findViewById(grid)).getAdapter()).getData();
    }

    private List<String> songs() {
        // Song names in the order the fragment holds them, so comparing with a list also checks
        // the sort order.
        return find(HomeSingFragment.class).activityList.stream().map(a -> a.songName).collect(Collectors.toList());
    }

    /** J19: the songs filter (sex, "latest", then language and "unlistened only") reloads the feed; a new home restores it. */
    @Test
    public void songFilterIsAppliedSavedAndRestored() {
        home(0, HomeSingFragment.class);
        assertEquals(List.of("夏夜晚风", "追光者之歌", "南方的雨"), songs());
        View pop = openFilter();
        // Deselecting the first sex entry and choosing the latest sort should cut the three songs
        // to two and swap the order of the two that remain.
        tap(pop, R.id.rv_sex, 0);  // 男声 off
        click(pop.findViewById(R.id.tv_new_sort));
        click(pop.findViewById(R.id.tv_confirm));
        waitUntil("female and any-voice songs, latest first", () -> songs().equals(List.of("南方的雨", "夏夜晚风")));

        // This second home launches a new activity, so both the filtered list and the popup's
        // selections must come from saved state rather than from the old fragment.
        home(0, HomeSingFragment.class);
        waitUntil("filter applied on a new home", () -> songs().equals(List.of("南方的雨", "夏夜晚风")));
        pop = openFilter();
        assertTrue(pop.findViewById(R.id.tv_new_sort).isSelected());
        assertFalse(((IdentifierBeanResp) items(pop, R.id.rv_sex).get(0)).itemSelect);
        assertTrue(((IdentifierBeanResp) items(pop, R.id.rv_sex).get(1)).itemSelect);
        // Narrowing further, with the first language off and unlistened-only on, must leave one
        // song and store the unlistened choice as a boolean flag.
        tap(pop, R.id.rv_lang, 0);  // 国语 off
        click(pop.findViewById(R.id.tv_listen_yes));
        click(pop.findViewById(R.id.tv_confirm));
        waitUntil("Cantonese or English songs not yet heard", () -> songs().equals(List.of("南方的雨")));
        assertTrue(UserInfoManager.getBoolean(main, "HOME_SELECT_UNLISTENED", false));
    }

    /** J19: the musicians filter keeps one ability tag; the list shows only musicians with it, and the popup restores the choice. */
    @Test
    public void musicianFilterIsAppliedSavedAndRestored() {
        RecyclerView rv = home(3, HomeSingerFragment.class);
        View pop = openFilter();
        // All tags are switched off first, so that after tapping position 3 exactly one tag is
        // selected.
        click(pop.findViewById(R.id.ll_style_all));  // all tags off
        tap(pop, R.id.rv_list, 3);  // 编曲
        click(pop.findViewById(R.id.tv_confirm));
        waitUntil("arrangers only", () -> rv.getAdapter().getItemCount() == 1
                && "老K".equals(find(HomeSingerFragment.class).adapter.getItem(0).nick_name));
        // The saved ability filter is read back as an object, and its type field is checked.
        assertEquals("1", UserInfoManager.getObject("HOME_SINGER_ABILITY1", AudioBuffer.class).type);

        pop = openFilter();
        // Collects the ids of the tags the reopened popup marks selected; a single id shows that
        // the one-tag choice came back and no other tag was restored.
        List<Long> selected = new ArrayList<>();
        for (Object t : items(pop, R.id.rv_list)) {
            if (((UserTagListBean) t).isSelect) selected.add((long) ((UserTagListBean) t).id);
        }
        assertEquals(List.of(14L), selected);
    }

    /** A public audition row shows its submit date and length formatted; the singer's avatar loads through Glide from the backend. */
    @Test
    public void auditionRowFormatsAndLoadsAvatar() throws Exception {
        RecyclerView rv = home(1, PublicSingFragment.class);
        waitUntil("row", () -> rv.findViewHolderForAdapterPosition(0) != null);
        LayoutItemHomePublishSingNewBinding b = LayoutItemHomePublishSingNewBinding.bind(rv.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("2025-01-07 提交作品", b.extraText.getText().toString());
        assertEquals("00:04", b.priceText.getText().toString());
        // Decodes the avatar straight from the backend URL to get a reference bitmap for the
        // comparison.
        Bitmap served = BitmapFactory.decodeStream(new URL(BackendServer.baseUrl() + "media/avatar7.png").openStream());
        // The wait lasts until the image view carries a RoundedDrawable whose source bitmap
        // matches the served image at the top-left pixel; only that one pixel is compared.
        waitUntil("the singer's avatar from the backend", () -> b.avatarImage.getDrawable() instanceof RoundedDrawable
                && ((RoundedDrawable) b.avatarImage.getDrawable()).getSourceBitmap().getPixel(0, 0) == served.getPixel(0, 0));
    }
}
