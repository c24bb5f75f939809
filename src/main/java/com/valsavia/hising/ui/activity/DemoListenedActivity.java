/*
 * Shows a paged, pull-to-refresh list of users for one activity, whose id comes from the launching
 * intent's "activityId" extra. initData starts the first load. After that, the adapter's load-more
 * module asks for later pages and the refresh layout asks for refreshes, and both go through
 * loadData, which sets page and the refreshing flag before calling the API. onListLoaded then
 * replaces or appends rows in items, judges from the row count whether more pages remain, and
 * posts the total count on the default EventBus.
 */
package com.valsavia.hising.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.valsavia.baselibrary.bean.DemoListenedBean;
import com.valsavia.baselibrary.bean.DemoListenedResp;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.widget.CustomRefreshView;
import com.valsavia.hising.databinding.ActivityDemoListenedBinding;
import com.valsavia.hising.model.event.DemoListenedCountEvent;
import com.valsavia.hising.ui.adapter.DemoListenedAdapter;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import unnamed.UserProfileNavigator;
import unnamed.ApiClient;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ToastUtils;

/**
 * Demo试听列表页面
 */
public class DemoListenedActivity extends BaseActivity<ActivityDemoListenedBinding> {

    public DemoListenedAdapter adapter;
    /**
     * 1-based number of the last page requested; loadData moves it, and a failed load-more moves
     * it back one.
     */
    public int page = 1;
    /**
     * Passed to the adapter's constructor and changed in place by onListLoaded, which then
     * notifies the adapter.
     */
    public List<DemoListenedBean> items = new ArrayList<>();
    public String activityId = "";
    /**
     * True while the pending response belongs to a refresh, which tells onListLoaded to replace
     * the rows rather than append to them.
     */
    public boolean refreshing;

    @NonNull
    @Override
    public ActivityDemoListenedBinding createBinding() {
        return ActivityDemoListenedBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        super.initData();
        loadData(true);
    }

    @Override
    public void initView() {
        super.initView();

        setTitleText("Demo试听");

        // 沉浸式
        ImmersionBar.with(this)
                .navigationBarColor(R.color.transparent)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();
        // The window draws under a transparent status bar with fitsSystemWindows off, so the
        // layout's emptyView gets the status bar's height and works as a spacer above the content.
        ViewGroup.LayoutParams params = viewBinding.emptyView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ImmersionBar.getStatusBarHeight(this);
        viewBinding.emptyView.setLayoutParams(params);

        // getStringExtra returns null when the extra is missing, so activityId can end up null
        // instead of its empty default.
        activityId = getIntent().getStringExtra("activityId");

        // 初始化RecyclerView
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // 初始化适配器
        adapter = new DemoListenedAdapter(items);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // With this off, the module does not start a load-more when the first page does not fill
        // the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);

        // 设置空视图
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
        tvEmpty.setText("暂无试听记录");
        adapter.setEmptyView(emptyView);

        // 设置刷新
        viewBinding.refreshLayout.setRefreshHeader(new CustomRefreshView(this));
        viewBinding.refreshLayout.setOnRefreshListener(this::onRefresh);

        // 设置适配器
        viewBinding.recyclerView.setAdapter(adapter);

        // Item点击
        adapter.setOnItemClickListener(this::onItemClick);
    }

    /**
     * 加载数据
     */
    public final void loadData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }
        refreshing = isRefresh;

        // A refresh restarts at page 1. A load-more advances first, so the first load-more after a
        // refresh requests page 2.
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }

        // 获取活动试听用户列表
        ApiClient.getNewInstance().getDemoListenedUsers(page, activityId, event -> {
            // The flag is set again from the captured isRefresh, so onListLoaded handles this
            // response by the request that produced it, even if another loadData call changed the
            // field in the meantime.
            refreshing = isRefresh;
            onListLoaded(event);
        });
    }

    /**
     * 刷新回调
     */
    private void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData(true);
    }

    /**
     * 加载更多回调
     */
    private void onLoadMore() {
        loadData(false);
    }

    /**
     * 列表加载回调
     */
    private void onListLoaded(BaseEvent<DemoListenedResp> event) {
        // Stopping the refresh animation and re-enabling load-more happen on every response,
        // success or failure.
        viewBinding.refreshLayout.finishRefresh();

        adapter.getLoadMoreModule().setEnableLoadMore(true);

        // On a non-200 code the list is left as it was and a toast is shown; a failed load-more
        // steps the page back and marks the load-more as failed.
        if (event.code != 200) {
            ToastUtils.getInstance().show(event.getMessage());
            if (!refreshing) {
                page--;
                adapter.getLoadMoreModule().loadMoreFail();
            }
            return;
        }

        if (refreshing) {
            items.clear();
            items.addAll(event.data.data);
            adapter.notifyDataSetChanged();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
            if (!event.data.data.isEmpty()) {
                items.addAll(event.data.data);
                adapter.notifyDataSetChanged();
            }
        }

        // Fewer than 10 rows counts as the last page. A page of 7 rows calls loadMoreEnd, which
        // stops further automatic loads, while exactly 10 rows leaves load-more open.
        if (event.data.data.size() < 10) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }

        // The total comes from the response's count field, not from items.size(), and is posted
        // after each successful refresh or load-more.
        EventBus.getDefault().post(new DemoListenedCountEvent(event.data.count));
    }

    /**
     * Item点击
     */
    private void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The cast holds because the adapter was built on a list of DemoListenedBean. The row's id
        // opens that user's profile.
        DemoListenedBean item = (DemoListenedBean) adapter.getItem(position);
        UserProfileNavigator.openUserProfile(this, item.id);
    }
}
