/*
 * Shows the user's listening history as two swipeable pages, songs and demos, under a tab strip
 * with custom tab views. initView fills tabTitles first, and that list then drives the page count,
 * the offscreen limit and the tab labels. A selection listener swaps the bold, enlarged style and
 * the indicator between tabs. A TabLayoutMediator links the tab strip to the pager.
 */
package com.valsavia.hising.ui.activity.mine;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.valsavia.hising.databinding.ActivityMyHeardBinding;
import com.valsavia.hising.ui.fragment.song.MyHeardDemoFragment;
import com.valsavia.hising.ui.fragment.song.MyHeardFragment;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import java.util.ArrayList;

import unnamed.InjectableActivity;

public class MyHeardActivity extends InjectableActivity<ActivityMyHeardBinding> {
    /**
     * Holds the tab labels, and its size is the page count, so index 0 is the song page and index
     * 1 the demo page. It stays empty until initView runs.
     */
    public final ArrayList<String> tabTitles = new ArrayList<>();

    @Override
    public ActivityMyHeardBinding createBinding() {
        return ActivityMyHeardBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        super.initView();
        toolbar.setNavigationIcon(2131231210);
        setTitleText(getString(2131821426));
        // The status bar is made transparent and the layout is not fitted to system windows, so
        // content would sit under the bar without the spacer sized below.
        ImmersionBar
                .with(this)
                .navigationBarColor(R.color.transparent)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();
        // The divider gets the full width and the status bar height, which pushes the tabs below
        // the bar; a 72 px bar gives a 72 px divider.
        ViewGroup.LayoutParams params = viewBinding.divider.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ImmersionBar.getStatusBarHeight(this);
        viewBinding.divider.setLayoutParams(params);

        // These must be added before the adapter and mediator are set up, since both read the
        // list's size and entries.
        tabTitles.add("歌曲");
        tabTitles.add("Demo");

        // 添加 TabLayout 监听器
        viewBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Added before attach, so the tab selected while the mediator attaches also receives
            // this styling. The label is set to 16 sp and bold, and the indicator is shown.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null) {
                    View customView = tab.getCustomView();
                    // Tabs lacking a custom view are skipped, and nothing is restyled for them.
                    if (customView != null) {
                        TextView titleTextView = customView.findViewById(R.id.tabTitleText);
                        titleTextView.setSelected(true);
                        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        View indicator = customView.findViewById(R.id.tabIndicatorView);
                        indicator.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Restores the look the mediator gives every new tab: 13 sp, normal weight and a
            // hidden indicator.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null) {
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        TextView titleTextView = customView.findViewById(R.id.tabTitleText);
                        titleTextView.setSelected(false);
                        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                        titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        View indicator = customView.findViewById(R.id.tabIndicatorView);
                        indicator.setVisibility(View.INVISIBLE);
                    }
                }
            }

            // Reselecting the current tab does nothing.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // An offscreen limit equal to the tab count (2) keeps both fragments resident instead of
        // rebuilding them on swipe.
        viewBinding.pager.setOffscreenPageLimit(tabTitles.size());
        viewBinding.pager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Index 1 gives the demo fragment, and any other index gives the song fragment, so
                // a third title would add another song page.
                if (position == 1) {
                    return new MyHeardDemoFragment();
                }
                return new MyHeardFragment();
            }

            @Override
            public int getItemCount() {
                // The page count is tied to tabTitles, so the pages and tabs always match in
                // number.
                return tabTitles.size();
            }
        });

        // For each page, the mediator calls this lambda to inflate a custom tab view in the
        // unselected style before the tab is shown.
        new TabLayoutMediator(viewBinding.tabLayout, viewBinding.pager, (tab, position) -> {
            View customView = getLayoutInflater().inflate(2131493332, viewBinding.tabLayout, false);

            TextView titleTextView = customView.findViewById(R.id.tabTitleText);
            // Indexed by the same position the adapter uses, so it stays within tabTitles.
            titleTextView.setText(tabTitles.get(position));

            View indicator = customView.findViewById(R.id.tabIndicatorView);

            titleTextView.setSelected(false);
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            indicator.setVisibility(View.INVISIBLE);

            tab.setCustomView(customView);

        }).attach();
    }

    /**
     * Only delegates to the base class implementation.
     */
    @Override
    public void initData() {
        super.initData();
    }
}
