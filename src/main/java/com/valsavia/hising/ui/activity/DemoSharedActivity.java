/*
 * Shows a paged, pull-to-refresh list of sharing users for one activity, reusing the listened-list
 * layout binding, with rows that can expand into a sub-list fetched on demand. Pages are loaded
 * through loadData and onListLoaded. Each request takes a sequence number, and only the response
 * to the latest one is handled, so refreshing and page always describe that request. When the
 * adapter's more listener fires, loadItemShares fetches that row's items and finds the row again
 * in the adapter data once the response arrives. onItemDetailLoaded then stores the items on the
 * row and redraws only that row.
 */
package com.valsavia.hising.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.valsavia.baselibrary.bean.DemoSharedBean;
import com.valsavia.baselibrary.bean.DemoSharedResp;
import com.valsavia.baselibrary.bean.ItemShareBean;
import com.valsavia.baselibrary.bean.ItemShareResp;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.widget.CustomRefreshView;
import com.valsavia.hising.databinding.ActivityDemoListenedBinding;
import com.valsavia.hising.ui.adapter.DemoSharedAdapter;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.UserProfileNavigator;
import unnamed.ApiClient;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ToastUtils;

/**
 * Demo分享内容页面
 */
public class DemoSharedActivity extends BaseActivity<ActivityDemoListenedBinding> {

    public DemoSharedAdapter adapter;
    public int page = 1;
    public List<DemoSharedBean> items = new ArrayList<>();
    public String activityId = "";
    public boolean refreshing;
    /**
     * Incremented by each loadData call. A callback whose captured value no longer matches belongs
     * to a superseded request and is dropped.
     */
    private int requestSeq;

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

        setTitleText("Demo分享");

        // 沉浸式
        ImmersionBar.with(this)
                .navigationBarColor(R.color.transparent)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();
        ViewGroup.LayoutParams params = viewBinding.emptyView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ImmersionBar.getStatusBarHeight(this);
        viewBinding.emptyView.setLayoutParams(params);

        activityId = getIntent().getStringExtra("activityId");

        // 初始化RecyclerView
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // 初始化适配器
        adapter = new DemoSharedAdapter(items);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);

        // 设置空视图
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
        tvEmpty.setText("暂无分享记录");
        adapter.setEmptyView(emptyView);

        // 设置刷新
        viewBinding.refreshLayout.setRefreshHeader(new CustomRefreshView(this));
        viewBinding.refreshLayout.setOnRefreshListener(this::onRefresh);

        // Item点击
        adapter.setOnItemClickListener(this::onItemClick);
        // 展开更多
        adapter.setMoreListener(this::onShareExpand);
        ((SimpleItemAnimator) viewBinding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The cast on the line above works only if the default animator is a SimpleItemAnimator.
        // With the animator then removed, notifyItemChanged on an expanded row redraws it without
        // any change animation.
        viewBinding.recyclerView.setItemAnimator(null);

        // 设置适配器
        viewBinding.recyclerView.setAdapter(adapter);
    }

    /**
     * 加载数据
     */
    public final void loadData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }
        // Two fields carry request state (requestSeq only marks the latest request): refreshing says whether the response replaces or
        // appends, and page is the page to request. A load-more moves to the next page before the
        // request, so the first load-more asks for page 2.
        refreshing = isRefresh;

        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }

        // 获取活动分享用户列表
        final int seq = ++requestSeq;
        // Suppose a refresh sends seq 5, then a load-more sends seq 6 before the refresh returns.
        // The seq 5 response is ignored, and refreshing, now false, matches the seq 6 response
        // that is handled. Because of this guard, refreshing is not set again inside the callback.
        ApiClient.getNewInstance().getDemoSharedUsers(page, activityId, event -> {
            if (seq != requestSeq) {
                return;
            }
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
    private void onListLoaded(BaseEvent<DemoSharedResp> event) {
        viewBinding.refreshLayout.finishRefresh();

        adapter.getLoadMoreModule().setEnableLoadMore(true);

        // A failed load-more steps page back, so the next load-more asks for the same page again.
        // A failed refresh leaves the current rows as they are.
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

        // Under 10 rows, for example 4, marks the end of the list. Exactly 10 keeps load-more
        // available.
        if (event.data.data.size() < 10) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    /**
     * Item点击
     */
    private void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, View view, int position) {
        DemoSharedBean item = (DemoSharedBean) adapter.getItem(position);
        UserProfileNavigator.openUserProfile(this, item.id);
    }

    /**
     * Called by the adapter's more listener with the row's first id and its position in the
     * adapter.
     */
    private void onShareExpand(long firstId, int position) {
        loadItemShares(firstId, position);
    }

    /**
     * Fetches the sub-list for one row. firstId goes to the request as a decimal string, and
     * the row at position is located again when the response arrives.
     */
    public final void loadItemShares(long firstId, int position) {
        // The row object is held so the response can be matched to it even if rows were added or
        // removed meanwhile. If a refresh has replaced the list, indexOf finds no equal row,
        // returns -1, and the response is dropped.
        DemoSharedBean row = adapter.getData().get(position);
        ApiClient.getNewInstance().getDemoSharedUserItems(activityId, String.valueOf(firstId), event -> {
            int current = adapter.getData().indexOf(row);
            if (current < 0) {
                return;
            }
            onItemDetailLoaded(current, event);
        });
    }

    private void onItemDetailLoaded(int position, BaseEvent<ItemShareResp> event) {
        // On failure the row is left untouched, so its showMore and hasRequest flags keep their
        // values.
        if (event.code != 200) {
            ToastUtils.getInstance().show(event.getMessage());
            return;
        }
        // The response list is stored on the row as it is, an empty list included, and both flags
        // are then set true.
        List<ItemShareBean> list = event.data.data;
        // The row is looked up by its current position in the list. Only that
        // row is redrawn, not the whole list.
        adapter.getData().get(position).setItemList(list);
        adapter.getData().get(position).showMore = true;
        adapter.getData().get(position).hasRequest = true;

        adapter.notifyItemChanged(position);

    }
}
