/*
 * Shows the user's collected items as two swipeable pages, songs and demos, under a tab strip with
 * custom tab views. initView fills tabTitles first, because that list sets the page count, the
 * offscreen limit and each tab's label. A tab listener restyles the tab views and swaps the tip
 * text as the selection changes. A TabLayoutMediator keeps the tabs and the pager in step.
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
import com.valsavia.hising.databinding.ActivityMyCollectBinding;
import com.valsavia.hising.ui.fragment.song.MyCollectDemoFragment;
import com.valsavia.hising.ui.fragment.song.MyCollectFragment;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import java.util.ArrayList;

import unnamed.BaseBindingActivity;

public class MyCollectActivity extends BaseBindingActivity<ActivityMyCollectBinding> {
    /**
     * Holds the tab labels, and its size is the page count, so position 0 is the song page and
     * position 1 the demo page. It is empty until initView adds both entries.
     */
    public final ArrayList<String> tabTitles = new ArrayList<>();

    @Override
    public ActivityMyCollectBinding createBinding() {
        return ActivityMyCollectBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        super.initView();
        toolbar.setNavigationIcon(2131231210);
        setTitleText(getString(2131821425));
        // With fitsSystemWindows(false) and a transparent status bar, the layout draws under the
        // status bar, so the divider below is resized to act as a spacer.
        ImmersionBar
                .with(this)
                .navigationBarColor(R.color.transparent)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();
        // Stretches the divider to full width and gives it the status bar height, so content below
        // it starts under the bar; if the reported height is 72 px, the spacer is 72 px tall.
        ViewGroup.LayoutParams params = viewBinding.divider.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ImmersionBar.getStatusBarHeight(this);
        viewBinding.divider.setLayoutParams(params);

        // Order matters, because index 0 maps to the song fragment and index 1 to the demo
        // fragment, both in createFragment and in the tip text choice.
        tabTitles.add("歌曲");
        tabTitles.add("Demo");

        // 添加 TabLayout 监听器
        viewBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Runs when a tab becomes selected. Because the listener is added before attach, this
            // includes the first selection made when the mediator attaches, which sets the first
            // tip text.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null) {
                    // A tab without a custom view is left unstyled, and the tip text is not
                    // changed for it.
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        TextView titleTextView = customView.findViewById(R.id.tabTitleText);
                        titleTextView.setSelected(true);
                        // A selected label grows from 13 sp to 16 sp and turns bold, undoing the
                        // unselected style set by the mediator and onTabUnselected.
                        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        View indicator = customView.findViewById(R.id.tabIndicatorView);
                        indicator.setVisibility(View.VISIBLE);
                        // Position 1 is the demo page, so the tip mentions demos; any other
                        // position gets the song wording.
                        if (tab.getPosition() == 1) {
                            viewBinding.tipText.setText("注：长按可将Demo从收藏列表移除！");
                        } else {
                            viewBinding.tipText.setText("注：长按可将歌曲从收藏列表移除！");
                        }
                    }
                }
            }

            // Reverses onTabSelected, going back to 13 sp, normal weight and a hidden indicator.
            // The tip text is left alone, since the following onTabSelected replaces it.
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

            // Tapping the current tab again changes nothing.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Allows as many offscreen pages as there are tabs (2 here), so both fragments stay alive
        // while swiping back and forth.
        viewBinding.pager.setOffscreenPageLimit(tabTitles.size());
        viewBinding.pager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Position 1 yields the demo fragment, and every other position yields the song
                // fragment. A new instance is returned each time the adapter asks.
                if (position == 1) {
                    return new MyCollectDemoFragment();
                }
                return new MyCollectFragment();
            }

            @Override
            public int getItemCount() {
                // The page count follows tabTitles, so an added title adds a page, which this
                // adapter fills with a song fragment.
                return tabTitles.size();
            }
        });

        // The mediator builds one tab per page and calls this lambda for each one, so every tab
        // gets an inflated custom view in the unselected style; onTabSelected then highlights the
        // selected tab.
        new TabLayoutMediator(viewBinding.tabLayout, viewBinding.pager, (tab, position) -> {
            // Inflated with the tab strip as parent to get its layout params, but not attached,
            // because setCustomView adds it to the tab.
            View customView = getLayoutInflater().inflate(2131493332, viewBinding.tabLayout, false);

            TextView titleTextView = customView.findViewById(R.id.tabTitleText);
            // The label is read by position, which stays in range because getItemCount uses the
            // same list.
            titleTextView.setText(tabTitles.get(position));

            View indicator = customView.findViewById(R.id.tabIndicatorView);

            titleTextView.setSelected(false);
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            indicator.setVisibility(View.INVISIBLE);

            tab.setCustomView(customView);

        }).attach();
    }
}
