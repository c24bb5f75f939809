/*
 * Shows the items from getMyActivityListenes in a paged list with pull-to-refresh and load-more,
 * and opens a tapped item in SingDemoActivity. Refresh and load-more both go through
 * loadHeardList, which shares pageIndex with its reply callback to spot superseded load-more
 * replies and to roll back a failed page. The callback uses the adapter, emptyView and refresh
 * layout built in initView, and initData starts the first load.
 */
package com.valsavia.hising.ui.fragment.song;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valsavia.baselibrary.bean.MyActivityHeard;
import com.valsavia.baselibrary.bean.MyActivityHeardResp;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.net.DataListener;
import com.valsavia.baselibrary.widget.CustomRefreshView;
import com.valsavia.hising.R;
import com.valsavia.hising.databinding.FragmentMyHeardBinding;
import com.valsavia.hising.ui.activity.SingDemoActivity;

import java.util.List;

import unnamed.AuthDialogHelper;
import unnamed.ApiClient;
import unnamed.BaseBindingFragment;
import unnamed.ToastUtils;
import unnamed.UserInfoManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class MyHeardDemoFragment extends BaseBindingFragment<FragmentMyHeardBinding> {
    
    /**
     * Holds both the rows and the load-more state; loadHeardList's callback changes it.
     */
    public MyHeardAdapter adapter;
    public View emptyView;
    /**
     * Page last requested, starting at 1. A refresh resets it, load-more raises it before the
     * call, and a failed load-more lowers it again.
     */
    public int pageIndex = 1;
    /**
     * Stored per request; each callback uses its own request's flag to replace or append the list.
     */
    public boolean refreshing;
    
    @Override
    public FragmentMyHeardBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentMyHeardBinding.inflate(inflater, container, false);
    }
    
    @Override
    public void initData() {
        super.initData();
        // The first page is loaded as a refresh, so it replaces the list and resets pageIndex to
        // 1.
        loadHeardList(true);
    }
    
    @Override
    public void initView() {
        super.initView();
        getBinding().refreshLayout.setRefreshHeader(new CustomRefreshView(getContext()));
        getBinding().refreshLayout.setOnRefreshListener(layout -> onRefreshRequested(layout));
        
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new MyHeardAdapter();
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more fires when the user scrolls to the end, but not while the rows do not fill the
        // screen, so a short first page triggers no second request.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> onLoadMoreRequested());
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_activity_empty, null);
        ((TextView) emptyView.findViewById(R.id.tv_text)).setText(getString(R.string.tip_collect_empty));
        // Hidden until the first reply makes it visible, so the empty text does not show while the
        // first page is still loading.
        emptyView.setVisibility(View.GONE);
        adapter.setEmptyView(emptyView);
        getBinding().recyclerView.setAdapter(adapter);
    }
    
    private void onRefreshRequested(RefreshLayout refreshLayout) {
        loadHeardList(true);
    }
    
    private void onLoadMoreRequested() {
        loadHeardList(false);
    }
    
    private void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        handleItemChildClick(adapter, view, position);
    }
    
    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // getItemOrNull gives null for a position outside the data, such as the load-more row, and
        // such clicks are ignored.
        MyActivityHeard item = (MyActivityHeard) adapter.getItemOrNull(position);
        if (item == null) {
            return;
        }
        UserInfoData s = UserInfoManager.getUserInfo();
        
        // A user without listen permission gets the auth dialog for their current auth_status
        // instead of the item.
        if (!s.hasListen()) {
            AuthDialogHelper.showAuthDialog(getContext(), s.auth_status);
            return;
        }
        // Status 0 and 4 mean the preview is still being generated
        if (item.status == 0 || item.status == 4) {
            ToastUtils.getInstance().show("正在生成预览，请稍后刷新重试");
            return;
        }
        Intent intent = new Intent(getContext(), SingDemoActivity.class);
        intent.putExtra("activityId", String.valueOf(item.id));
        startActivity(intent);
    }
    
    
    /**
     * Example: pages 1 and 2 are loaded, so pageIndex is 2; load-more requests page 3, and if that
     * fails pageIndex falls back to 2, so the next load-more asks for page 3 again.
     */
    public final void loadHeardList(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        refreshing = isRefresh;
        // Snapshot of the page this call asks for, compared in the callback with the live
        // pageIndex.
        final int requestPage = pageIndex;
        ApiClient.getNewInstance().getMyActivityListenes(pageIndex, 2, new DataListener<MyActivityHeardResp>() {
            @Override
            public void onDataReturn(BaseEvent<MyActivityHeardResp> event) {
                // Drops a load-more reply once pageIndex has moved on: if load-more for page 3 is
                // pending and a refresh resets pageIndex to 1, the page 3 reply sees 1 != 3 and is
                // discarded. Refresh replies are never dropped.
                if (!isRefresh && pageIndex != requestPage) {
                    return;
                }
                emptyView.setVisibility(View.VISIBLE);
                // Runs for every reply that gets this far, so the pull-to-refresh spinner also
                // stops after a load-more or a failed request.
                getBinding().refreshLayout.finishRefresh();
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                if (event.code == 200) {
                    List<MyActivityHeard> source = event.data.data;
                    if (isRefresh) {
                        adapter.setList(source);
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                        if (!source.isEmpty()) {
                            adapter.addData(source);
                        }
                    }
                    // A page with fewer than 10 items is the last one
                    if (source.size() < 10) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    ToastUtils.getInstance().show(event.getMessage());
                    if (!isRefresh) {
                        // Undoes the increment so the same page is retried. A failed refresh
                        // leaves pageIndex at 1 and keeps the current rows, since setList is not
                        // called.
                        pageIndex--;
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                }
            }
        });
    }
    
    // Child views of the list items have no click action
    public final void handleItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    }
}
