/*
 * Shows a paged list of users who visited the current user's profile, with pull-to-refresh and
 * automatic load-more. The first load, pull-to-refresh and load-more all go through loadVisitors,
 * which sets pageIndex and requests that page. Its callback either replaces or appends to the
 * visitors list that the adapter also holds. Tapping a row marks it read and opens that user's
 * profile, and every pause posts an event so the mine page reloads user info.
 */
package com.valsavia.hising.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.baselibrary.bean.UserVisitorsBean;
import com.valsavia.baselibrary.bean.UserVisitorsResp;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.net.DataListener;
import com.valsavia.baselibrary.widget.CustomRefreshView;
import com.valsavia.hising.databinding.ActivityRecentVisitors1Binding;
import com.valsavia.hising.ui.adapter.RecentVisitorsAdapter;
import com.valsavia.hising.ui.fragment.mine.MineFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.UserProfileNavigator;
import unnamed.UserInfoManager;
import unnamed.ApiClient;
import unnamed.BaseBindingActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ToastUtils;

/**
 * 最近访问
 */
public class RecentVisitorsActivity extends BaseBindingActivity<ActivityRecentVisitors1Binding> {
    public RecentVisitorsAdapter adapter;
    /**
     * The adapter is given this same list instance, so results are applied in place with clear and
     * addAll followed by a notify call; assigning a new list would leave the adapter showing the
     * old one.
     */
    public List<UserVisitorsBean> visitors = new ArrayList<>();
    /**
     * One-based number of the page last requested. It is reset to 1 on refresh, incremented before
     * a load-more, and decremented again when a load-more fails.
     */
    public int pageIndex = 1;

    @Override
    public ActivityRecentVisitors1Binding createBinding() {
        return ActivityRecentVisitors1Binding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        super.initData();

        // The first load runs as a refresh, so page 1 fills the list from empty.
        loadVisitors(true);
    }

    @Override
    public void initView() {
        super.initView();

        setTitleText(getString(2131821623));

        // 浸入式
        ImmersionBar.with(this)
                .navigationBarColor(R.color.transparent)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();

        // 设置高度
        ViewGroup.LayoutParams layoutParams = viewBinding.view.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The spacer view is made exactly as tall as the status bar, because the bar is
        // transparent and fitsSystemWindows is false, so content would otherwise start underneath
        // it.
        layoutParams.height = ImmersionBar.getStatusBarHeight(this);
        viewBinding.view.setLayoutParams(layoutParams);

        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecentVisitorsAdapter(2131493347, visitors);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // When the first page does not fill the screen, load-more is not triggered automatically.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadNextPage);
        View emptyView = LayoutInflater.from(this).inflate(2131493132, null);
        TextView tvTip = emptyView.findViewById(2131297780);
        tvTip.setText(getString(2131821917));
        // The adapter shows this view while the visitors list is empty.
        adapter.setEmptyView(emptyView);
        viewBinding.refreshLayout.setRefreshHeader(new CustomRefreshView(this));
        viewBinding.refreshLayout.setOnRefreshListener(this::onRefresh);
        viewBinding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onVisitorClick);
    }


    @Override
    public void onPause() {
        super.onPause();

        // 通知我的页面
        LiveEventBus.get(MineFragment.USER_INFO_REFRESH_KEY, boolean.class).post(true);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadVisitors(true);
    }

    private void onVisitorClick(BaseQuickAdapter adapter1, View view, int position) {
        UserVisitorsBean userVisitorsBean = (UserVisitorsBean) adapter1.getItem(position);
        // The read flag is changed on the local item, and only that row is redrawn before
        // navigating.
        userVisitorsBean.is_read = 1;
        adapter.notifyItemChanged(position);
        UserProfileNavigator.openUserProfile(this, userVisitorsBean.id);
    }

    private void loadNextPage() {
        loadVisitors(false);
    }

    public boolean refreshing;

    public final void loadVisitors(boolean refresh) {
        if (refresh) pageIndex = 1;
        // This field holds whatever the latest call set; the callback reads the parameter of its
        // own call instead.
        refreshing = refresh;
        if (refresh) {
            pageIndex = 1;
        } else {
            // For example, if page 2 was the last page loaded, the next load-more requests page 3.
            pageIndex++;
        }
        UserInfoData userInfoData = UserInfoManager.getUserInfo();
        ApiClient.getNewInstance().getUserVisitors(pageIndex, String.valueOf(userInfoData.id), new DataListener<UserVisitorsResp>() {
            @Override
            public void onDataReturn(BaseEvent<UserVisitorsResp> baseResponseBean) {
                // The refresh header is finished on every response, whether the request succeeded
                // or failed.
                viewBinding.refreshLayout.finishRefresh();
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                if (baseResponseBean.code == 200) {
                    if (refresh) {
                        // 刷新
                        visitors.clear();
                        visitors.addAll(baseResponseBean.data.data);
                        adapter.notifyDataSetChanged();
                    } else {
                        // 加载更多
                        adapter.getLoadMoreModule().loadMoreComplete();
                        // An empty page adds nothing, so no redraw is requested.
                        if (!baseResponseBean.data.data.isEmpty()) {
                            visitors.addAll(baseResponseBean.data.data);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // A page with fewer than 10 items is treated as the last one. For example, 7
                    // items calls loadMoreEnd and stops further auto-loading, while exactly 10
                    // items calls loadMoreComplete so the next page can still be requested.
                    if (baseResponseBean.data.data.size() < 10) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    ToastUtils.getInstance().show(baseResponseBean.getMessage());
                    if (!refresh) {
                        // Rolls back the earlier increment so the next load-more asks for the same
                        // page again; a failed refresh leaves the page number at 1.
                        pageIndex--;
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                }
            }
        });
    }
}
