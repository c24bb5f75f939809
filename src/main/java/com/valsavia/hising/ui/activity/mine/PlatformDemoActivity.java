/*
 * Presents the platform's demo library as two pages, brand demos and personal demos, under a
 * custom tab strip. There are also two header icons: one opens an info dialog and one opens a
 * search screen. initView fills tabTitles before it installs the adapter and the mediator, because
 * both rely on the list for the page count and the labels. A selection listener resizes the tab
 * labels and toggles their indicators.
 */
package com.valsavia.hising.ui.activity.mine;

import android.content.Intent;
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
import com.valsavia.hising.databinding.ActivityPlatformDemoBinding;
import com.valsavia.hising.ui.activity.BaseActivity;
import com.valsavia.hising.ui.fragment.mine.PlatformBrandDemoFragment;
import com.valsavia.hising.ui.fragment.mine.PlatformPersonalDemoFragment;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import java.util.ArrayList;

import unnamed.DialogHelper;

public class PlatformDemoActivity extends BaseActivity<ActivityPlatformDemoBinding> {

    /**
     * Holds the tab labels, and its size sets the page count, so index 0 is the brand page and
     * index 1 the personal page.
     */
    public final ArrayList<String> tabTitles = new ArrayList<>();

    @Override
    public ActivityPlatformDemoBinding createBinding() {
        return ActivityPlatformDemoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        super.initView();
        // The title here is a literal string rather than a string resource.
        toolbar.setNavigationIcon(2131231210);
        setTitleText("Demo库");
        // The transparent status bar and fitsSystemWindows(false) let the layout run under the
        // bar, so the placeholder view below is sized to cover it.
        ImmersionBar
                .with(this)
                .navigationBarColor(R.color.transparent)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();
        // The placeholder takes the full width and exactly the status bar height, so the content
        // beneath starts below the bar; a bar reported as 72 px yields a 72 px placeholder.
        ViewGroup.LayoutParams params = viewBinding.placeholderView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ImmersionBar.getStatusBarHeight(this);
        viewBinding.placeholderView.setLayoutParams(params);

        // The order fixes the mapping: position 0 is the brand demos, matching the check in
        // createFragment.
        tabTitles.add("厂牌Demo");
        tabTitles.add("个人Demo");

        // 添加 TabLayout 监听器
        viewBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Registered before attach, so it also fires for the tab the mediator selects at
            // startup. The label is enlarged to 16 sp and the indicator is shown.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null) {
                    View customView = tab.getCustomView();
                    // A tab without a custom view is ignored.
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

            // Shrinks the label back to 13 sp and hides the indicator. The typeface stays bold in
            // both states, so the size and the indicator show which tab is selected.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null) {
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        TextView titleTextView = customView.findViewById(R.id.tabTitleText);
                        titleTextView.setSelected(false);
                        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                        titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        View indicator = customView.findViewById(R.id.tabIndicatorView);
                        indicator.setVisibility(View.INVISIBLE);
                    }
                }
            }

            // A repeated tap on the selected tab has no effect.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // An offscreen limit equal to the tab count (2) keeps both demo fragments in memory across
        // swipes.
        viewBinding.viewPager.setOffscreenPageLimit(tabTitles.size());
        viewBinding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Only position 0 gives the brand fragment; every other position gives the
                // personal fragment.
                if (position == 0) {
                    return new PlatformBrandDemoFragment();
                }
                return new PlatformPersonalDemoFragment();
            }

            @Override
            public int getItemCount() {
                // The pager has exactly one page per title.
                return tabTitles.size();
            }
        });

        // The mediator calls this lambda once per page to give each tab an inflated custom view in
        // the unselected look; the listener above then enlarges the selected tab.
        new TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager, (tab, position) -> {
            // Inflated against the tab strip for its layout params, without attaching it, because
            // setCustomView places it in the tab.
            View customView = getLayoutInflater().inflate(2131493332, viewBinding.tabLayout, false);

            TextView titleTextView = customView.findViewById(R.id.tabTitleText);
            titleTextView.setText(tabTitles.get(position));

            View indicator = customView.findViewById(R.id.tabIndicatorView);

            titleTextView.setSelected(false);
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            indicator.setVisibility(View.INVISIBLE);

            tab.setCustomView(customView);

        }).attach();

        // The first icon shows an info dialog and the second opens the search screen; each lambda
        // forwards the clicked view.
        viewBinding.firstImageView.setOnClickListener(v -> showStatsTip(v));
        viewBinding.secondImageView.setOnClickListener(v -> openSearch(v));
    }


    /**
     * The view argument is not used, and the dialog always shows the same fixed message.
     */
    private void showStatsTip(View view) {
        DialogHelper.showInfoDialog(this, "Demo分享人数、\n试听人数，仅平台管理员可见。\n其他用户均不可见。");
    }

    /**
     * Opens the search screen as a new activity on top of this one, without passing any extras.
     */
    private void openSearch(View view) {
        startActivity(new Intent(this, PlatformDemoSearchActivity.class));
    }
}
