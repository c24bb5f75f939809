/*
 * Dialog that offers share targets for an ActivityMaterials item, as tabs over a ViewPager.
 * initView adds a team tab only when the signed-in user has members or a business id, then always
 * adds the follow and fans tabs. Each tab is a ShareSing fragment that gets the same materials and
 * its own type string. The tab listener and the setup loop share one tab look: the current tab has
 * bold, selected text and a visible indicator, and the others have normal text and a hidden
 * indicator. Tapping contentLayout or imageView closes the dialog.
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
import com.valsavia.baselibrary.bean.ActivityMaterials;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.hising.databinding.FragmentSingDetailShareBinding;
import com.valsavia.hising.ui.adapter.HomeFragmentPageAdapter;
import com.valsavia.hising.ui.fragment.sing.ShareSingFansFragment;
import com.valsavia.hising.ui.fragment.sing.ShareSingTeamFragment;
import com.valsavia.hising.ui.fragment.sing.ShareSingWatchFragment;
import com.valsavia.hising.ui.widget.BaseDialogFragment;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.UserInfoManager;

public class SingDetailShareFragment extends BaseDialogFragment<FragmentSingDetailShareBinding> {

    public ActivityMaterials materials;

    public SingDetailShareFragment() {
    }

    public SingDetailShareFragment(ActivityMaterials materials) {
        this.materials = materials;
        // Kept in the arguments too, for when the system recreates this dialog through the no-arg
        // constructor.
        Bundle args = new Bundle();
        args.putParcelable("materials", materials);
        setArguments(args);
    }

    @Override
    public FragmentSingDetailShareBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Marks the dialog as cancelable, including by an outside touch, in the base class config
        // before inflating the layout.
        config.cancelable = Boolean.TRUE;
        config.canceledOnTouchOutside = Boolean.TRUE;
        return FragmentSingDetailShareBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        super.initView();
        // Without arguments, for example after the bare no-arg constructor, materials keeps its
        // current value, null in that case, and the child fragments receive it as it is.
        if (getArguments() != null) {
            materials = getArguments().getParcelable("materials");
        }

        // The empty listener makes this view clickable, so taps on it are consumed here and go no
        // further.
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

        getBinding().tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs get their custom views only in the loop after setupWithViewPager, so
                // callbacks fired while that setup runs find none and return. The loop sets the
                // starting look by itself.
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
        // Keeps one neighbouring page on each side alive, so with three tabs the middle page holds
        // both others.
        getBinding().viewPager.setOffscreenPageLimit(1);
        // HomeFragmentPageAdapter matches titles to fragments by position, so both lists must grow
        // in the same order.
        ArrayList<String> titles = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.clear();
        UserInfoData userInfoData = UserInfoManager.getUserInfo();
        // Either value above zero is enough. For example, business_id 3 with member_count 0 still
        // puts the team tab first among three tabs; without it, follow is the first of two.
        if (userInfoData.member_count > 0 || userInfoData.business_id > 0) {
            titles.add(getString(com.valsavia.hising.R.string.my_team));
            fragmentList.add(ShareSingTeamFragment.newInstance(materials, "team"));
        }

        titles.add(getString(com.valsavia.hising.R.string.my_watch));
        titles.add(getString(com.valsavia.hising.R.string.my_fans));

        fragmentList.add(ShareSingWatchFragment.newInstance(materials, "follow"));
        fragmentList.add(ShareSingFansFragment.newInstance(materials, "fans"));
        HomeFragmentPageAdapter pageAdapter = new HomeFragmentPageAdapter(getChildFragmentManager(), fragmentList, titles);
        getBinding().viewPager.setAdapter(pageAdapter);

        getBinding().tabLayout.setupWithViewPager(getBinding().viewPager);
        // getTabAt finds a tab for every title, because the adapter was built from titles. Only
        // index 0 starts with the selected look, since the pager opens on page 0.
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = getBinding().tabLayout.getTabAt(i);
            View view = getLayoutInflater().inflate(com.valsavia.hising.R.layout.item_tablayout_page, getBinding().tabLayout, false);
            TextView textView = view.findViewById(R.id.tv_tab_text);
            textView.setText(titles.get(i));
            View indicatorView = view.findViewById(R.id.tabIndicatorView);
            if (i == 0) {
                indicatorView.setVisibility(View.VISIBLE);
            } else {
                indicatorView.setVisibility(View.INVISIBLE);
            }
            if (i == 0) {
                textView.setSelected(true);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                textView.setSelected(false);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            view.setTag(i);
            tab.setCustomView(view);
        }

        // The close icon dismisses the dialog, just like a tap on contentLayout.
        getBinding().imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
