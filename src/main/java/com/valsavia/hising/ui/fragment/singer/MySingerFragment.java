/*
 * Shows a paged, pull-to-refresh list of the user's singers loaded through ApiClient's
 * getAuthGroupUsers, and opens a singer's detail screen when a row's singerFourthText child is
 * tapped. A refresh resets `page` to 1 and replaces the list, while load-more advances `page` and
 * appends to it. A page of fewer than 10 items ends load-more. While registered on EventBus, the
 * fragment receives ModifySingerEvent and updates chat_mode on rows that are already loaded,
 * without refetching. Registration happens in initView and is removed in onDestroy.
 */
package com.valsavia.hising.ui.fragment.singer;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valsavia.baselibrary.bean.MySinger;
import com.valsavia.baselibrary.bean.MySingerResp;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.net.DataListener;
import com.valsavia.baselibrary.widget.CustomRefreshView;
import com.valsavia.hising.R;
import com.valsavia.hising.databinding.FragmentMySingerBinding;
import com.valsavia.hising.model.entity.ModifySingerEvent;
import com.valsavia.hising.ui.activity.singer.SingerDetailActivity;
import com.valsavia.hising.ui.widget.DividerItemDecoration;
import com.valsavia.hising.viewmodels.MySingerViewModel;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import unnamed.BaseBindingFragment;
import unnamed.ApiClient;
import org.greenrobot.eventbus.Subscribe;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ToastUtils;

public class MySingerFragment extends BaseBindingFragment<FragmentMySingerBinding> {
    public MySingerViewModel viewModel;
    public MySingerAdapter adapter;

    /**
     * Set on every loadData call to whether that call was a refresh; the response handling below
     * does not read it.
     */
    public boolean refreshing;
    /**
     * One-based index of the most recently requested page; loadData changes it before sending the
     * request, so during a request it already names the page in flight.
     */
    public int page = 1;

    @Override
    public void initData() {
        super.initData();
        viewModel = new ViewModelProvider(this).get(MySingerViewModel.class);
        // The first load runs as a refresh, so page starts at 1 and the adapter list is replaced
        // rather than appended.
        loadData(true);
    }

    @Override
    public void initView() {
        super.initView();
        // Paired with the unregister in onDestroy; events posted before initView or after
        // onDestroy do not reach onEventMainThread.
        EventBus.getDefault().register(this);
        getBinding().refreshLayout.setRefreshHeader(new CustomRefreshView(getContext()));
        getBinding().refreshLayout.setOnRefreshListener(this::onRefresh);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().recyclerView.addItemDecoration(new DividerItemDecoration(android.R.color.transparent, requireContext(), R.dimen.divider_height, 0));
        adapter = new MySingerAdapter();
        View emptyView =
            LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_view, null);
        ((TextView) emptyView.findViewById(R.id.text)).setText(getString(R.string.empty_singer));
        adapter.setEmptyView(emptyView);
        // Only this child view forwards taps to onItemChildClick, and openSingerDetail checks the
        // same id again before starting the detail screen.
        adapter.addChildClickViewIds(R.id.singerFourthText);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // With this false, load-more does not fire when the first page is too short to fill the
        // screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        getBinding().recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ModifySingerEvent event) {
        List<MySinger> data = adapter.getData();
        int changePos = 0;
        for (int i = 0; i < data.size(); i++) {
            if (event.isAll()) {
                data.get(i).chat_mode = event.getChat_mode();
            } else if (data.get(i).id == event.getId()) {
                data.get(i).chat_mode = event.getChat_mode();
                changePos = i;
            }
        }
        if (event.isAll()) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemChanged(changePos);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public FragmentMySingerBinding createBinding(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup container) {
        return FragmentMySingerBinding.inflate(inflater, container, false);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadData(true);
    }

    private void onLoadMore() {
        loadData(false);
    }

    private void onItemChildClick(BaseQuickAdapter _adapter, View view, int position) {
        MySinger singer = (MySinger) _adapter.getItemOrNull(position);
        if (singer != null) {
            openSingerDetail(view, singer);
        }
    }

    public final void openSingerDetail(View view, MySinger singer) {
        int id = view.getId();
        if (id == R.id.singerFourthText) {
            Intent intent = new Intent(requireContext(), SingerDetailActivity.class);
            intent.putExtra("singerId", singer.id);
            startActivity(intent);
        }
    }

    /**
     * Refresh requests page 1; load-more requests page + 1. For example, after two loaded pages
     * `page` is 2, load-more asks for 3, and if that request fails `page` drops back to 2, so the
     * next load-more asks for 3 again.
     */
    public final void loadData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }

        // The callback reads the argument, not this field, so each response replaces or appends
        // as its own call asked.
        refreshing = isRefresh;
        // The rollback on failure runs only while `page` still equals this snapshot, so a later
        // call is not undone. For example, load-more asks for page 3, then a refresh sets `page`
        // to 1 before the error arrives; 1 is not 3, so `page` stays 1.
        final int requestPage = page;

        ApiClient.getNewInstance().getAuthGroupUsers(page, "", new DataListener<MySingerResp>() {
            @Override
            public void onDataReturn(BaseEvent<MySingerResp> respEvent) {
                // Runs on every response, success or failure, so the refresh spinner always stops
                // and load-more is usable again.
                getBinding().refreshLayout.finishRefresh();
                adapter.getLoadMoreModule().setEnableLoadMore(true);

                if (respEvent.code == 200) {

                    if (isRefresh) {
                        adapter.setList(respEvent.data.data);
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                        if (!respEvent.data.data.isEmpty()) {
                            adapter.addData(respEvent.data.data);
                        }
                    }
                    // A page of fewer than 10 items is treated as the last one. A final page of
                    // exactly 10 leaves load-more open, so one more request that returns an empty
                    // page is needed to end it.
                    if (respEvent.data.data.size() < 10) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    // On failure the server message is shown and the list is left as it was.
                    ToastUtils.getInstance().show(respEvent.getMessage());
                    if (!isRefresh && page == requestPage) {
                        page--;
                    }
                }
            }
        });
    }
}
