/*
 * Shows the signed-in user's activities as a paged list with pull-to-refresh and automatic
 * load-more. initView sets up the refresh header, RecyclerView, load-more and item taps, and
 * initData starts the first load. Every fetch goes through loadData, which shares pageIndex with
 * its callbacks: a refresh restarts at page 1 and replaces the list, while a load-more moves to
 * the next page and appends. A reply with fewer than 10 items is treated as the last page. Tapping
 * an item first checks listen permission, then the activity status, and only then opens
 * SingNewActivity.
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
import com.valsavia.hising.ui.activity.SingNewActivity;

import java.util.List;

import unnamed.ApiClient;
import unnamed.AuthDialogHelper;
import unnamed.BaseBindingFragment;
import unnamed.ToastUtils;
import unnamed.UserInfoManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class MyHeardFragment extends BaseBindingFragment<FragmentMyHeardBinding> {
    public View emptyView;
    public MyHeardAdapter adapter;

    public int pageIndex = 1;
    public boolean refreshing;

    @Override
    public void initData() {
        super.initData();
        loadData(true);
    }

    @Override
    public void initView() {
        super.initView();
        getBinding().refreshLayout.setRefreshHeader(new CustomRefreshView(getContext()));
        getBinding().refreshLayout.setOnRefreshListener(this::onRefresh);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new MyHeardAdapter();
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // With this set to false, load-more is not triggered while the first page does not fill
        // the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // getItemOrNull gives null for a position outside the data, and the null check below
            // skips the tap in that case.
            MyActivityHeard activityHeard = (MyActivityHeard) adapter1.getItemOrNull(position);
            if(activityHeard != null) {
                UserInfoData userInfoData = UserInfoManager.getUserInfo();
                // A user without listen permission sees the auth dialog for their auth_status, and
                // nothing opens.
                if (!userInfoData.hasListen()) {
                    AuthDialogHelper.showAuthDialog(getContext(), userInfoData.auth_status);
                    return;
                }
                // Any status other than 1 is treated as ended and only shows a toast.
                if(activityHeard.status != 1){
                    ToastUtils.getInstance().show(getString(R.string.activityIsEnd));
                }else {
                    Intent intent = new Intent(requireContext(), SingNewActivity.class);
                    // The numeric id is sent as a String extra under "activityId".
                    intent.putExtra("activityId", activityHeard.id + "");
                    requireContext().startActivity(intent);
                }
            }
        });
        // The empty view stays hidden until the first reply arrives and loadData shows it, so it
        // does not appear while the first request is still pending.
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_bill, null);
        TextView empty_tv = emptyView.findViewById(R.id.empty_tv);
        empty_tv.setText(getString(R.string.nothing));
        emptyView.setVisibility(View.GONE);
        adapter.setEmptyView(emptyView);
        getBinding().recyclerView.setAdapter(adapter);
    }

    public final void loadData(boolean refreshing){
        if(refreshing){
            // Example: with pages 1 and 2 loaded, a load-more sets pageIndex to 3, and a refresh
            // resets it to 1.
            pageIndex = 1;
        }else {
            pageIndex++;
        }
        // The callback reads the parameter, not this field, so each reply replaces or appends as
        // its own call asked; a load-more reply that a later refresh has superseded is dropped.
        this.refreshing = refreshing;
        final int requestPage = pageIndex;
        ApiClient.getNewInstance().getMyActivityListenes(pageIndex,1,new DataListener<MyActivityHeardResp>() {
            @Override
            public void onDataReturn(BaseEvent<MyActivityHeardResp> dataBaseEvent) {
                // Refresh replies are never dropped. Example: a load-more for page 3 is in flight,
                // then a refresh sets pageIndex to 1. When the page-3 reply arrives, 1 != 3, so it
                // is discarded.
                if(!refreshing && pageIndex != requestPage){
                    return;
                }
                emptyView.setVisibility(View.VISIBLE);
                // Every reply that gets this far ends the refresh spinner and re-enables load-more
                // before the result code is checked.
                getBinding().refreshLayout.finishRefresh();
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                if(dataBaseEvent.code == 200){
                    List<MyActivityHeard> list = dataBaseEvent.data.data;
                    if(refreshing){
                        // setList replaces the whole list, so rows from earlier pages are cleared
                        // on refresh.
                        adapter.setList(list);
                    }else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                        if(!list.isEmpty()) {
                            adapter.addData(list);
                        }
                    }
                    // Example: a reply with 7 items calls loadMoreEnd and stops further automatic
                    // loads, while a reply with exactly 10 calls loadMoreComplete and leaves
                    // load-more active.
                    if(list.size() < 10){
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                }else {
                    // On a non-200 code the current list is left unchanged and an error toast is
                    // shown; a failed load-more gives its page back and is marked failed.
                    if(!refreshing){
                        // Example: if page 3 fails, pageIndex goes back to 2, so the next
                        // load-more asks for page 3 again.
                        pageIndex--;
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                    ToastUtils.getInstance().showError(dataBaseEvent.getMessage());
                }
            }
        });
    }

    public final void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
    }

    private void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData(true);
    }

    private void onLoadMore() {
        loadData(false);
    }

    @Override
    public FragmentMyHeardBinding createBinding(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        return FragmentMyHeardBinding.inflate(layoutInflater, viewGroup, false);
    }
}
