/*
 * Shows the user's collected items from getAuditionCollections in a paged list with
 * pull-to-refresh and load-more, and opens a tapped item in SingDemoActivity. Refresh and
 * load-more both go through loadCollectList, which shares pageIndex with its reply callback to
 * spot superseded load-more replies and to roll back a failed page. The reply callback relies on
 * the adapter, emptyView and refresh layout that initView sets up, and initData starts the first
 * load. A long press asks for confirmation, deletes the collection on the server, removes the row
 * and posts a COLLECT_CHANGE event.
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
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.valsavia.baselibrary.bean.MyActivityCollect;
import com.valsavia.baselibrary.bean.MyActivityCollectResp;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.net.DataListener;
import com.valsavia.baselibrary.widget.CustomRefreshView;
import com.valsavia.hising.R;
import com.valsavia.hising.databinding.FragmentMyCollectBinding;
import com.valsavia.hising.model.event.CollectStatusEvent;
import com.valsavia.hising.ui.activity.SingDemoActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

import unnamed.AuthDialogHelper;
import unnamed.ApiClient;
import unnamed.BaseBindingFragment;
import unnamed.DialogHelper;
import unnamed.ToastUtils;
import unnamed.UserInfoManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class MyCollectDemoFragment extends BaseBindingFragment<FragmentMyCollectBinding> {
    
    /**
     * Holds both the rows and the load-more state; loadCollectList and onCancelResult both change
     * it.
     */
    public MyCollectAdapter adapter;
    /**
     * Page last requested, starting at 1. A refresh resets it, load-more raises it before the
     * call, and a failed load-more lowers it again.
     */
    public int pageIndex = 1;
    public View emptyView;
    /**
     * Set on every request to whether it replaces or appends the list.
     */
    public boolean refreshing;
    
    @Override
    public FragmentMyCollectBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentMyCollectBinding.inflate(inflater, container, false);
    }
    
    @Override
    public void initData() {
        super.initData();
        // The first page is loaded as a refresh, so it replaces the list and resets pageIndex to
        // 1.
        loadCollectList(true);
    }
    
    @Override
    public void initView() {
        super.initView();
        getBinding().refreshLayout.setRefreshHeader(new CustomRefreshView(getContext()));
        getBinding().refreshLayout.setOnRefreshListener(layout -> onRefreshRequested(layout));
        
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new MyCollectAdapter();
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more fires when the user scrolls to the end, but not when the rows do not fill the
        // screen, so a short first page triggers no second request.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> onLoadMoreRequested());
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_activity_empty, null);
        ((TextView) emptyView.findViewById(R.id.tv_text)).setText(getString(R.string.tip_collect_empty));
        // Hidden until the first reply makes it visible, so the empty text does not show while the
        // first page is still loading.
        emptyView.setVisibility(View.GONE);
        adapter.setEmptyView(emptyView);
        getBinding().recyclerView.setAdapter(adapter);
        
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Returning true consumes the long press, so the item click does not fire as well.
                showCancelDialog(position);
                return true;
            }
        });
    }
    
    private void onRefreshRequested(RefreshLayout refreshLayout) {
        loadCollectList(true);
    }
    
    private void onLoadMoreRequested() {
        loadCollectList(false);
    }
    
    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // getItemOrNull gives null for a position outside the data, such as the load-more row, and
        // such clicks are ignored.
        MyActivityCollect collect = (MyActivityCollect) adapter.getItemOrNull(position);
        if (collect == null) {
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
        if (collect.status == 0 || collect.status == 4) {
            ToastUtils.getInstance().show("正在生成预览，请稍后刷新重试");
            return;
        }
        Intent intent = new Intent(requireContext(), SingDemoActivity.class);
        // The id is passed as a string extra; concatenating it with "" converts it.
        intent.putExtra("activityId", "" + collect.id);
        startActivity(intent);
    }
    
    
    /**
     * The position is captured when the dialog opens, and cancelCollect reads the row at that
     * position only after confirmation.
     */
    public final void showCancelDialog(int position) {
        DialogHelper.showMessageDialog(getContext(), "是否要取消收藏？", new DialogHelper.DialogActionListener() {
            @Override
            public void onConfirmClick() {
                cancelCollect(position);
            }
            
            @Override
            public void onCancelClick() {
            
            }
        });
    }
    
    public final void cancelCollect(int position) {
        // The item object is kept so the reply can find its row again even if the list changed
        // during the request.
        MyActivityCollect item = adapter.getItem(position);
        String id = String.valueOf(item.id);
        ApiClient.getNewInstance().deleteAuditionCollection(id, event -> {
            // indexOf runs when the reply arrives; if a refresh replaced the list meanwhile and
            // the object is gone, it gives -1.
            onCancelResult(adapter.getData().indexOf(item), id, event);
        });
    }
    
    private void onCancelResult(int position, String collectId, BaseEvent event) {
        if (event.code == 200) {
            // A negative position means the row is already gone, but the COLLECT_CHANGE event is
            // still posted so its subscribers learn of the cancellation.
            if (position >= 0) {
                adapter.removeAt(position);
            }
            LiveEventBus.get("COLLECT_CHANGE", CollectStatusEvent.class).post(new CollectStatusEvent(collectId, 0));
        } else {
            ToastUtils.getInstance().show(event.getMessage());
        }
    }
    
    /**
     * Example: pages 1 and 2 are loaded, so pageIndex is 2; load-more requests page 3, and if that
     * fails pageIndex falls back to 2, so the next load-more asks for page 3 again.
     */
    public final void loadCollectList(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        refreshing = isRefresh;
        // Snapshot of the page this call asks for, compared in the callback with the live
        // pageIndex.
        int requestPage = pageIndex;
        ApiClient.getNewInstance().getAuditionCollections(pageIndex, 2, new DataListener<MyActivityCollectResp>() {
            @Override
            public void onDataReturn(BaseEvent<MyActivityCollectResp> event) {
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
                    List<MyActivityCollect> source = event.data.data;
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
                    if (!isRefresh) {
                        // Undoes the increment so the same page is retried. A failed refresh
                        // leaves pageIndex at 1 and keeps the current rows, since setList is not
                        // called.
                        pageIndex--;
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                    ToastUtils.getInstance().show(event.getMessage());
                }
            }
        });
    }
}
