/*
 * Shows a dialog with two tabs, each an InviteFollowFragment for userId inside a ViewPager, one of
 * type "follow" and one of type "fans". The id comes in through the one-argument constructor and
 * is read back from the arguments in initView, so it outlives recreation. Tabs use custom views.
 * Their selected state, typeface, 12sp size and indicator are set once when the views are built,
 * then kept in step by the tab listener. Tapping relativeLayout or imageView dismisses the dialog,
 * as do back and outside touches.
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
import com.valsavia.hising.databinding.PopInviteTeamBinding;
import com.valsavia.hising.ui.adapter.HomeFragmentPageAdapter;
import com.valsavia.hising.ui.fragment.mine.InviteFollowFragment;
import com.valsavia.hising.ui.widget.BaseDialogFragment;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import java.util.ArrayList;
import java.util.List;

public class InviteTeamFragment extends BaseDialogFragment<PopInviteTeamBinding> {
    /**
     * Stays null when the dialog was created through the no-arg constructor and was given no
     * arguments; it is passed on as is to both page fragments.
     */
    public String userId;

    public InviteTeamFragment() {
    }

    public InviteTeamFragment(String id) {
        this.userId = id;
        // Kept in the arguments too, for when the system recreates this dialog through the no-arg
        // constructor.
        Bundle args = new Bundle();
        args.putString("userId", id);
        setArguments(args);
    }

    @Override
    public PopInviteTeamBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Both the back key and touches outside the window close this dialog.
        config.cancelable = config.canceledOnTouchOutside = true;
        return PopInviteTeamBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        super.initView();
        // The argument value replaces the field, so after recreation userId is whatever was put in
        // the Bundle; with no arguments the field is left untouched.
        if (getArguments() != null) {
            userId = getArguments().getString("userId");
        }
        // Order must match the fragments list below, index for index: 0 is follow and 1 is fans.
        // The tab loop also labels its custom views from these titles.
        ArrayList<String> titles = new ArrayList<>();
        titles.add("我的关注");
        titles.add("我的粉丝");
        // A listener that does nothing still makes linearLayout consume taps on it, so they are
        // not handled by a parent view.
        getBinding().linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        getBinding().relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Added before setupWithViewPager. A tab selected while it has no custom view yet is
        // skipped by the null check below.
        getBinding().tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null) {
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        TextView textView = customView.findViewById(R.id.tv_tab_text);
                        textView.setSelected(true);
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        textView.setTextSize(12f);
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
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        textView.setTextSize(12f);
                        View indicatorView = customView.findViewById(R.id.tabIndicatorView);
                        indicatorView.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Keeps one page on each side alive, so with two pages both fragments stay created while
        // switching.
        getBinding().viewPager.setOffscreenPageLimit(1);
        List<Fragment> fragments = new ArrayList<>();
        fragments.clear();
        fragments.add(InviteFollowFragment.newInstance(userId, "follow"));
        fragments.add(InviteFollowFragment.newInstance(userId, "fans"));
        getBinding().viewPager.setAdapter(new HomeFragmentPageAdapter(getChildFragmentManager(), fragments, titles));
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so tabs exist only
        // after this call. getTabAt in the loop relies on titles.size() matching the page count,
        // two here.
        getBinding().tabLayout.setupWithViewPager(getBinding().viewPager);
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tabAt = getBinding().tabLayout.getTabAt(i);
            View tabView = getLayoutInflater().inflate(R.layout.navigates_tabview_item, getBinding().tabLayout, false);
            TextView textView = tabView.findViewById(R.id.tv_tab_text);
            textView.setText(titles.get(i));
            View indicatorView = tabView.findViewById(R.id.tabIndicatorView);
            // The first tab starts styled as selected, matching the ViewPager's initial page 0;
            // later changes come from the listener above.
            if (0 == i)
                indicatorView.setVisibility(View.VISIBLE);
            else
                indicatorView.setVisibility(View.INVISIBLE);
            if (0 == i) {
                textView.setSelected(true);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setTextSize(12f);
            } else {
                textView.setSelected(false);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setTextSize(12f);
            }
            // The tag records the tab's index on its custom view.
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
