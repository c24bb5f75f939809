/*
 * Shows a project's recent visitors in a vertical list, loaded 10 per page from the server, with
 * pull-to-refresh and automatic load-more. initData requests the first page. loadVisitors sets the
 * page and refreshing fields, and its callback either replaces or appends to visitors, the list
 * backing the adapter. The header text shows a visitor count, which starts from the intent extra
 * and is raised when the server reports more. Tapping a row opens that user's profile by id.
 */
package com.valsavia.hising.ui.activity.brand;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.valsavia.baselibrary.bean.ProjectVisitorsBean;
import com.valsavia.baselibrary.bean.ProjectVisitorsResp;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.net.DataListener;
import com.valsavia.baselibrary.widget.CustomRefreshView;
import com.valsavia.hising.databinding.ActivityRecentVisitorsBinding;
import com.valsavia.hising.ui.activity.BaseActivity;
import com.valsavia.hising.ui.adapter.BrandVisitorsAdapter;
import com.valsavia.hising.ui.widget.DividerItemDecoration;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiClient;
import unnamed.AppContextHolder;
import unnamed.DensityUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ToastUtils;
import unnamed.UserProfileNavigator;

public class BrandVisitorsActivity extends BaseActivity<ActivityRecentVisitorsBinding> {

    /**
     * Read from the "id" extra and sent as the "id" request parameter.
     */
    public String projectId;
    public BrandVisitorsAdapter adapter;
    public int page = 1;
    public List<ProjectVisitorsBean> visitors = new ArrayList<>();
    public boolean refreshing;
    /**
     * Starts from the "visitorsCount" extra. A response can only raise it, never lower it.
     */
    public int visitorsCount = 0;

    @Override
    public ActivityRecentVisitorsBinding createBinding() {
        return ActivityRecentVisitorsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        super.initData();
        // The first page is requested as a refresh, so page starts at 1.
        loadVisitors(true);
    }

    @Override
    public void initView() {
        super.initView();

        //状态栏透明和间距处理
        setTitleText(getString(R.string.vr_label_recent_visitor));
        ImmersionBar.with(this) //状态栏透明
                .navigationBarColor(R.color.transparent)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();
        // The status bar is transparent and the window does not fit system windows, so this spacer
        // is sized to the status bar height to push content below it.
        ViewGroup.LayoutParams layoutParams = viewBinding.view.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ImmersionBar.getStatusBarHeight(this);
        viewBinding.view.setLayoutParams(layoutParams);

        projectId = getIntent().getStringExtra("id");
        visitorsCount = getIntent().getIntExtra("visitorsCount", 0);

        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerView.addItemDecoration(new DividerItemDecoration(R.color.transparent, this, com.valsavia.hising.R.dimen.dp_16, 0));
        // Sets how many avatars fit in one row: the screen width minus 151dp, divided by 38dp per
        // avatar, using integer division. For example, a screen 360dp wide gives (360 - 151) / 38
        // = 5. itemWith, 36dp, is passed separately as the item size.
        int width = getScreenWidth();
        int imageWidth = DensityUtil.dp2px(AppContextHolder.getContext(), 38.0F);

        int itemWith = DensityUtil.dp2px(AppContextHolder.getContext(), 36.0F);
        width -= DensityUtil.dp2px(AppContextHolder.getContext(), 151.0F);

        int imageCount = width/imageWidth;
        adapter = new BrandVisitorsAdapter(visitors, imageCount, itemWith);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view_rect, null);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty_str);
        tvEmpty.setText(getString(R.string.bv_empty_visitors));
        // The empty view is attached at setup, so it can show before any data arrives.
        adapter.setEmptyView(emptyView);

        viewBinding.refreshLayout.setRefreshHeader(new CustomRefreshView(this));
        viewBinding.refreshLayout.setOnRefreshListener(this::refresh);
        viewBinding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this::openVisitor);
    }

    private void loadMore() {
        loadVisitors(false);
    }

    private void refresh(RefreshLayout refreshLayout) {
        loadVisitors(true);
    }

    /**
     * The tapped item's id identifies which user profile to open.
     */
    private void openVisitor(BaseQuickAdapter adapter, View view, int position) {
        ProjectVisitorsBean item = (ProjectVisitorsBean) adapter.getItem(position);
        UserProfileNavigator.openUserProfile(this, item.id);
    }

    /**
     * A refresh sends page 1, and a load-more moves to the next page first. The request asks for
     * 10 rows per page.
     */
    public final void loadVisitors(boolean refresh) {
        refreshing = refresh;
        if (refresh) page = 1;
        else page++;
        Map<String, String> params = new HashMap<>();
        params.put("id", projectId);
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(10));

        ApiClient.getNewInstance().getProjectVisitors(params, new DataListener<ProjectVisitorsResp>() {
            @Override
            public void onDataReturn(BaseEvent<ProjectVisitorsResp> event) {
                // On every response the refresh header is closed and load-more is switched back
                // on.
                viewBinding.refreshLayout.finishRefresh();
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                if (event.code == 200) {
                    // The response wraps both the page of rows and the total count.
                    List<ProjectVisitorsBean> list = event.data.data;
                    if (refresh) {
                        visitors.clear();
                        visitors.addAll(list);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                        if (!list.isEmpty()) {
                            visitors.addAll(list);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // Fewer than 10 rows marks the end of paging. A full page keeps load-more
                    // available.
                    if (list.size() < 10) adapter.getLoadMoreModule().loadMoreEnd();
                    else adapter.getLoadMoreModule().loadMoreComplete();
                    // The header uses whichever count is larger, the current one or the server's.
                    // For example, 12 passed in and 9 from the server keeps 12.
                    if (visitorsCount < event.data.count) visitorsCount = event.data.count;
                    viewBinding.tvTip.setText(String.format(getString(R.string.vr_visitors_count), visitorsCount));
                } else {
                    // On failure a toast is shown. The list and the header count stay
                    // unchanged.
                    ToastUtils.getInstance().show(event.message);
                    // Only a failed load-more steps page back and marks the footer as failed.
                    // After a failed refresh, page stays at 1.
                    if (!refresh) {
                        page--;
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                }
            }
        });
    }


}
