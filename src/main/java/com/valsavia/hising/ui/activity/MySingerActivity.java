/*
 * Builds a four-page ViewPager2 with a TabLayout whose tabs use a custom view; the chosen tab is
 * restyled bold and larger, with its indicator shown. The start page comes from the currentItem
 * extra and falls back to 0 when out of range. The badge on the auditions tab is drawn first from
 * the cached user info, then refreshed from the server, and that reply is also saved to the cache.
 * The badge code reads tabs that the mediator creates in initView; when a tab does not exist yet,
 * showAuditionBadge simply skips it.
 */
package com.valsavia.hising.ui.activity;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.net.DataListener;
import com.valsavia.hising.R;
import com.valsavia.hising.databinding.ActivityMySingerBinding;
import com.valsavia.hising.ui.fragment.singer.MySingerFragment;
import com.valsavia.hising.ui.fragment.singer.SingersAuditionFragment;
import com.valsavia.hising.ui.fragment.singer.SingersCollectFragment;
import com.valsavia.hising.ui.fragment.singer.SingersShareFragment;

import java.util.ArrayList;

import unnamed.ApiClient;
import unnamed.BaseBindingActivity;
import unnamed.UserInfoManager;

/**
 * My singers: four tabs (my singers, their auditions, their collections, their shares). The int
 * extra currentItem picks the tab to open on; the auditions tab carries the count of new
 * auditions as a badge.
 */
public class MySingerActivity extends BaseBindingActivity<ActivityMySingerBinding> {
    /**
     * Position of the auditions page. Both the adapter and the badge code use it, so moving that
     * page means changing this value.
     */
    public static final int TAB_AUDITION = 1;

    /**
     * Tab titles in page order. Its size also sets the page count and the offscreen limit.
     */
    public final ArrayList<String> tabTitles = new ArrayList<>();

    @Override
    public ActivityMySingerBinding createBinding() {
        return ActivityMySingerBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText(getString(R.string.my_singer));
        ImmersionBar.with(this)
                .navigationBarColor(R.color.transparent)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();
        // The content draws under the transparent status bar; the divider takes its height.
        ViewGroup.LayoutParams params = viewBinding.divider.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ImmersionBar.getStatusBarHeight(this);
        viewBinding.divider.setLayoutParams(params);

        tabTitles.add(getString(R.string.my_singer));
        tabTitles.add(getString(R.string.singers_audition));
        tabTitles.add(getString(R.string.singers_collect));
        tabTitles.add(getString(R.string.item_singer_share_one));

        viewBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                styleTab(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                styleTab(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // With the limit equal to the page count, all four pages stay alive, so switching tabs
        // does not recreate their fragments.
        viewBinding.pager.setOffscreenPageLimit(tabTitles.size());
        viewBinding.pager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Positions 1, 2 and 3 map to auditions, collections and shares. Position 0, and
                // any other value, falls through to MySingerFragment.
                switch (position) {
                    case TAB_AUDITION:
                        return new SingersAuditionFragment();
                    case 2:
                        return new SingersCollectFragment();
                    case 3:
                        return new SingersShareFragment();
                    default:
                        return new MySingerFragment();
                }
            }

            @Override
            public int getItemCount() {
                return tabTitles.size();
            }
        });

        // The mediator creates each tab and calls this lambda for it, so every tab starts with the
        // unselected style. attach() comes after setAdapter because it reads the page count from
        // the adapter.
        new TabLayoutMediator(viewBinding.tabLayout, viewBinding.pager, (tab, position) -> {
            View customView = getLayoutInflater().inflate(R.layout.layout_tab_common1, viewBinding.tabLayout, false);
            TextView titleTextView = customView.findViewById(R.id.tabTitleText);
            titleTextView.setText(tabTitles.get(position));
            tab.setCustomView(customView);
            styleTab(tab, false);
        }).attach();

        // Rejects bad extras: for example, 5 or -1 becomes 0, while 3 opens the shares page.
        int currentItem = getIntent().getIntExtra("currentItem", 0);
        if (currentItem < 0 || currentItem >= tabTitles.size()) {
            currentItem = 0;
        }
        // Jumps without animation. The start tab is then styled directly instead of relying on a
        // selection callback.
        viewBinding.pager.setCurrentItem(currentItem, false);
        styleTab(viewBinding.tabLayout.getTabAt(currentItem), true);
    }

    @Override
    public void initData() {
        super.initData();
        // The cached info gives an immediate badge, which updateBadges then replaces with fresh
        // server data.
        UserInfoData userInfo = UserInfoManager.getUserInfo();
        if (userInfo != null) {
            showAuditionBadge(userInfo.new_audition_count);
        }
        updateBadges();
    }

    /**
     * Fetches the user info again and shows its new_audition_count on the auditions tab.
     */
    public void updateBadges() {
        ApiClient.getNewInstance().getAppUser(new DataListener<UserInfoData>() {
            @Override
            public void onDataReturn(BaseEvent<UserInfoData> event) {
                // Ignores non-200 replies, empty data and a closing screen. On success the fresh
                // info is also cached for other screens.
                if (event.code == 200 && event.data != null && !isFinishing()) {
                    UserInfoManager.saveUserInfo(event.data);
                    showAuditionBadge(event.data.new_audition_count);
                }
            }
        });
    }

    public final void showAuditionBadge(int count) {
        TabLayout.Tab tab = viewBinding.tabLayout.getTabAt(TAB_AUDITION);
        if (tab == null) {
            return;
        }
        // A count of 0 or less removes the badge instead of showing zero; for example, a count of
        // 3 shows a badge reading 3.
        if (count > 0) {
            BadgeDrawable badge = tab.getOrCreateBadge();
            badge.setNumber(count);
        } else {
            tab.removeBadge();
        }
    }

    public final void styleTab(TabLayout.Tab tab, boolean selected) {
        // A null tab from getTabAt, or a tab without the custom view, is ignored, so callers need
        // no null checks.
        if (tab == null || tab.getCustomView() == null) {
            return;
        }
        View customView = tab.getCustomView();
        TextView titleTextView = customView.findViewById(R.id.tabTitleText);
        titleTextView.setSelected(selected);
        // Selected tabs get 16sp bold text and a visible indicator. Others get 13sp normal text
        // with the indicator INVISIBLE, so it still keeps its layout space.
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? 16 : 13);
        titleTextView.setTypeface(Typeface.defaultFromStyle(selected ? Typeface.BOLD : Typeface.NORMAL));
        customView.findViewById(R.id.tabIndicatorView).setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }
}
