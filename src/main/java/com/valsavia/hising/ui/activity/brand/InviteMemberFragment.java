/*
 * Dialog that shows the invite pages for one brand project as tabs over a ViewPager. initView
 * restores the project from the arguments and builds a list of titles and a list of fragments in
 * parallel. It hands both lists to the pager adapter, links the TabLayout to the pager, and then
 * gives every tab a custom view. The tab listener switches each custom view's text weight and
 * indicator when the selection changes. The admin, follow and fans pages are always added; the
 * team page is added only when the current user info shows a member count or a business id.
 */
package com.valsavia.hising.ui.activity.brand;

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
import com.valsavia.baselibrary.bean.ProjectDetailBean;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.hising.databinding.FragmentInviteMembersBinding;
import com.valsavia.hising.ui.adapter.HomeFragmentPageAdapter;
import com.valsavia.hising.ui.widget.BaseDialogFragment;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.UserInfoManager;

public class InviteMemberFragment extends BaseDialogFragment<FragmentInviteMembersBinding> {

    /**
     * Set by the one-argument constructor and again from the arguments in initView, then passed to
     * every tab page.
     */
    public ProjectDetailBean projectDetail;

    public InviteMemberFragment() {
    }

    public InviteMemberFragment(ProjectDetailBean projectDetail) {
        this.projectDetail = projectDetail;
        // Kept in the arguments too, for when the system recreates this dialog through the no-arg
        // constructor.
        Bundle args = new Bundle();
        args.putSerializable("projectDetail", projectDetail);
        setArguments(args);
    }


    @Override
    public FragmentInviteMembersBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Sets the inherited config before the view is built, so the back key and taps outside the
        // dialog close it.
        config.cancelable = true;
        config.canceledOnTouchOutside = true;
        return FragmentInviteMembersBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        super.initView();
        if (getArguments() != null) {
            projectDetail = (ProjectDetailBean) getArguments().getSerializable("projectDetail");
        }

        // Taps on the header are consumed here, so they never reach contentLayout, whose listener
        // below dismisses the dialog.
        getBinding().headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Consume click event.
            }
        });

        //Click blank space close
        getBinding().contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Close dialog.
                dismiss();
            }
        });

        //标签切换处理逻辑
        getBinding().tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only tabs given a custom view by the loop at the end of initView are restyled;
                // any other tab is left as it is.
                if (tab != null) {
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        TextView tvTitle = customView.findViewById(R.id.tv_tab_text);
                        tvTitle.setSelected(true);
                        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        customView.findViewById(R.id.tabIndicatorView).setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null) {
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        TextView tvTitle = customView.findViewById(R.id.tv_tab_text);
                        tvTitle.setSelected(false);
                        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        customView.findViewById(R.id.tabIndicatorView).setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // 初始化 数据
        getBinding().viewPager.setOffscreenPageLimit(1);// 设置预加载数
        // Titles and fragments are kept in the same order because the pager adapter pairs them by
        // index.
        ArrayList<String> tabList = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.clear();
        tabList.add("厂牌管理员");
        fragmentList.add(InviteMemberManagerFragment.newInstance(projectDetail));

        UserInfoData userInfo = UserInfoManager.getUserInfo();
        // 有自己的团队 或者 自己属于某个团队
        if (userInfo.member_count > 0 || userInfo.business_id > 0) {
            // In this branch the fragment and the title are each appended once, so the two lists
            // still line up. That gives 4 tabs here and 3 otherwise.
            fragmentList.add(InviteMemberTeamFragment.newInstance(projectDetail));
            tabList.add("我的团队");
        }

        tabList.add("我的关注");
        tabList.add("我的粉丝");
        fragmentList.add(InviteMemberWatchFragment.newInstance(projectDetail));
        fragmentList.add(InviteMemberFansFragment.newInstance(projectDetail));

        getBinding().viewPager.setAdapter(new HomeFragmentPageAdapter(getChildFragmentManager(), fragmentList, tabList));
        // Linking creates one tab per pager page, so it must come before the loop that fetches
        // tabs by index.
        getBinding().tabLayout.setupWithViewPager(getBinding().viewPager);
        for (int i = 0; i < tabList.size(); i++) {
            TabLayout.Tab tab = getBinding().tabLayout.getTabAt(i);
            View tabView = getLayoutInflater().inflate(com.valsavia.hising.R.layout.layout_invite_member_mark_tab_view, getBinding().tabLayout, false);
            TextView tvTitle = tabView.findViewById(R.id.tv_tab_text);
            tvTitle.setText(tabList.get(i));
            View indicatorView = tabView.findViewById(R.id.tabIndicatorView);
            // The first tab starts with the same selected styling the listener applies, and every
            // other tab starts as unselected.
            if (i == 0) {
                indicatorView.setVisibility(View.VISIBLE);
            } else {
                indicatorView.setVisibility(View.INVISIBLE);
            }
            if (i == 0) {
                tvTitle.setSelected(true);
                tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tvTitle.setSelected(false);
                tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            tabView.setTag(i);
            tab.setCustomView(tabView);
        }

        // The close icon dismisses the dialog, the same as tapping the blank content area.
        getBinding().ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
