/*
 * Shows the user's collected items from getAuditionCollections in a paged list with
 * pull-to-refresh and load-more, and opens an item in SingNewActivity only when its status is 1.
 * Refresh and load-more both go through loadCollectList, which keeps pageIndex and the refreshing
 * flag shared with its reply callback. The callback uses the adapter, emptyView and refresh layout
 * built in initView, and initData starts the first load. A long press asks for confirmation,
 * deletes the collection on the server, removes the row and posts a COLLECT_CHANGE event.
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
import com.valsavia.hising.ui.activity.SingNewActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

import unnamed.AuthDialogHelper;
import unnamed.ApiClient;
import unnamed.BaseBindingFragment;
import unnamed.DialogHelper;
import unnamed.ToastUtils;
import unnamed.UserInfoManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class MyCollectFragment extends BaseBindingFragment<FragmentMyCollectBinding> {
    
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
     * Written per request and read in the callback to drop a load-more reply that a later refresh
     * has superseded.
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
        // Load-more fires when the user scrolls to the end, but not while the rows do not fill the
        // screen, so a short first page triggers no second request.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> onLoadMoreRequested());
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_activity_empty, null);
        ((TextView) emptyView.findViewById(R.id.tv_text)).setText(getString(R.string.tip_collect_empty));
        // Hidden until the first reply that passes the refreshing check makes it visible, so the
        // empty text does not show during the first load.
        emptyView.setVisibility(View.GONE);
        adapter.setEmptyView(emptyView);
        getBinding().recyclerView.setAdapter(adapter);
        
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                showCancelDialog(position);
                // Returning true consumes the long press, so the item click does not fire as well.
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
        MyActivityCollect item = (MyActivityCollect) adapter.getItemOrNull(position);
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
        
        // Only items with status 1 can be opened
        if (item.status != 1) {
            // Any other status, including 0, shows the under-review tip and opens nothing.
            ToastUtils.getInstance().show(getString(R.string.tip_under_review));
            return;
        }
        
        Intent intent = new Intent(requireContext(), SingNewActivity.class);
        // The id is passed as a string extra; concatenating it with "" converts it.
        intent.putExtra("activityId", "" + item.id);
        requireContext().startActivity(intent);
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
        // The callback reads this field when its reply arrives, so it reflects the latest request,
        // not the one that reply belongs to.
        refreshing = isRefresh;
        ApiClient.getNewInstance().getAuditionCollections(pageIndex, 1, new DataListener<MyActivityCollectResp>() {
            @Override
            public void onDataReturn(BaseEvent<MyActivityCollectResp> event) {
                // A load-more reply arriving after a refresh has started is dropped.
                if (!isRefresh && refreshing) {
                    // For example, load-more for page 2 is pending when the user pulls to refresh;
                    // refreshing becomes true and the page 2 reply is discarded, so it is not
                    // appended to the fresh page 1.
                    return;
                }
                // Set visible on every current reply, errors included. The adapter shows it only
                // while the list is empty.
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
