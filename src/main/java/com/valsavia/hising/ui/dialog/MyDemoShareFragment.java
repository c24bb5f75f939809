/*
 * Shows a share dialog with tabs for team, follow and fans inside a ViewPager, each a fragment
 * given the UserActivityBean to share. The team tab is added first, and only when the logged-in
 * user has a positive member_count or business_id. The activity comes in through the one-argument
 * constructor and is read back from the arguments in initView. Tabs use custom views restyled by
 * the tab listener, and tapping contentLayout or imageView dismisses the dialog.
 */
package com.valsavia.hising.ui.dialog;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.valsavia.baselibrary.bean.UserActivityBean;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.hising.databinding.FragmentSingDetailShareBinding;
import com.valsavia.hising.ui.adapter.HomeFragmentPageAdapter;
import com.valsavia.hising.ui.widget.BaseDialogFragment;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.UserInfoManager;

public class MyDemoShareFragment extends BaseDialogFragment<FragmentSingDetailShareBinding> {
    /**
     * Stays null when built through the no-arg constructor without arguments; it is passed on as
     * is to every page fragment.
     */
    public UserActivityBean activity;

    public MyDemoShareFragment() {
    }

    public MyDemoShareFragment(UserActivityBean activity) {
        this.activity = activity;
        // Kept in the arguments too, for when the system recreates this dialog through the no-arg
        // constructor.
        Bundle args = new Bundle();
        args.putParcelable("activity", activity);
        setArguments(args);
    }

    @Override
    public FragmentSingDetailShareBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Both the back key and touches outside the window close this dialog.
        config.cancelable = config.canceledOnTouchOutside = true;
        return FragmentSingDetailShareBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        super.initView();
        if (getArguments() != null) {
            activity = getArguments().getParcelable("activity");
        }
        // A listener that does nothing still makes linearLayout consume taps on it, so they are
        // not handled by a parent view.
        getBinding().linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        getBinding().contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The selected tab turns bold and shows its indicator, and unselected tabs go back to
        // normal with it hidden. The null checks cover tabs selected before the loop below gives
        // them custom views.
        getBinding().tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null) {
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        TextView textView = customView.findViewById(R.id.tv_tab_text);
                        textView.setSelected(true);
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        View indicatorView = customView.findViewById(R.id.tabIndicatorView);
                        indicatorView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null) {
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        TextView textView = customView.findViewById(R.id.tv_tab_text);
                        textView.setSelected(false);
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        View indicatorView = customView.findViewById(R.id.tabIndicatorView);
                        indicatorView.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        getBinding().viewPager.setOffscreenPageLimit(1);
        // titles and fragments must stay in the same order, index for index, since the adapter
        // pairs each page with the title at its position.
        ArrayList<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        fragments.clear();
        UserInfoData userInfoData = UserInfoManager.getUserInfo();
        // With member_count 0 and business_id 0 there are two tabs, follow at 0 and fans at 1;
        // otherwise team sits at 0 and three tabs show.
        if (userInfoData.member_count > 0 || userInfoData.business_id > 0) {
            fragments.add(MyDemoTeamFragment.newInstance(activity, "team"));
            titles.add(getString(R.string.tt17));
        }
        titles.add(getString(R.string.tt102));
        titles.add(getString(R.string.tt103));
        fragments.add(MyDemoWatchFragment.newInstance(activity, "follow"));
        fragments.add(MyDemoFansFragment.newInstance(activity, "fans"));
        getBinding().viewPager.setAdapter(new HomeFragmentPageAdapter(getChildFragmentManager(), fragments, titles));
        // setupWithViewPager builds one tab per page, so getTabAt(i) in the loop finds a tab for
        // each index of titles.
        getBinding().tabLayout.setupWithViewPager(getBinding().viewPager);
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tabAt = getBinding().tabLayout.getTabAt(i);
            View tabView = getLayoutInflater().inflate(R.layout.navigates_tabview_share_item, getBinding().tabLayout, false);
            TextView textView = tabView.findViewById(R.id.tv_tab_text);
            textView.setText(titles.get(i));
            View indicatorView = tabView.findViewById(R.id.tabIndicatorView);
            if (0 == i)
                indicatorView.setVisibility(View.VISIBLE);
            else
                indicatorView.setVisibility(View.INVISIBLE);
            // Whichever tab comes first, team or follow, starts bold with its indicator shown,
            // matching the ViewPager's initial page 0.
            if (0 == i) {
                textView.setSelected(true);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                textView.setSelected(false);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            tabView.setTag(i);
            tabAt.setCustomView(tabView);
        }
        getBinding().imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
