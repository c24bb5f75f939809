/*
 * Shows singer search results for the current keyword in pages of 10 and opens a singer's user
 * profile on tap. Every load goes through loadList. initView, refresh and setKeyword ask for page
 * 1, while the load-more listener asks for page + 1. onEvent adds each response to singers, the
 * list the adapter draws. It clears the list first on page 1 and stops paging once the list
 * reaches the server's user_count. Auto load-more is off until a page shows that more results
 * remain.
 */
package com.valsavia.hising.ui.fragment.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.valsavia.baselibrary.bean.HomeSearchSingerBean;
import com.valsavia.baselibrary.bean.HomeSearchSingerResp;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.hising.databinding.FragmentHomeSearchSongBinding;
import com.valsavia.hising.ui.adapter.HomeSearchSingerAdapter;
import com.valsavia.hising.ui.fragment.BaseBindingFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiClient;
import unnamed.ToastUtils;
import unnamed.UserProfileNavigator;

public class HomeSearchSingerFragment extends BaseBindingFragment<FragmentHomeSearchSongBinding> {

    public HomeSearchSingerAdapter singerAdapter;
    public List<HomeSearchSingerBean> singers = new ArrayList<>();
    /**
     * Sent as the text field with each request; set through setKeyword, which reloads right away.
     */
    public String keyword = "";
    public int page = 1;

    public static HomeSearchSingerFragment newInstance() {
        HomeSearchSingerFragment fragment = new HomeSearchSingerFragment();
        return fragment;
    }

    public void refresh() {
        loadList(true);
    }

    @Override
    public FragmentHomeSearchSongBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentHomeSearchSongBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        super.initView();
        singerAdapter = new HomeSearchSingerAdapter(singers);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().recyclerView.setAdapter(singerAdapter);
        singerAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // Auto load-more starts off and onEvent turns it on only when more results remain, so the
        // first page cannot trigger a second request on its own.
        singerAdapter.getLoadMoreModule().setAutoLoadMore(false);
        singerAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        singerAdapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        bindListeners();
        loadList(true);
    }

    /**
     * onEvent uses singerAdapter, so calling this before initView has built the adapter is not
     * supported.
     */
    public void setKeyword(String word) {
        keyword = word;
        refresh();
    }

    public final void bindListeners() {
        singerAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            onSingerItemClick(baseQuickAdapter, view, i);
        });
        singerAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadList(false);
            }
        });
    }

    private void onSingerItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        HomeSearchSingerBean singer = (HomeSearchSingerBean) adapter.getItem(position);
        // The singer's id is passed as the user id of the profile to open.
        UserProfileNavigator.openUserProfile(getContext(), singer.id);
    }

    /**
     * true resets to page 1. false advances before the request; a failed page is stepped back so
     * the retry asks for it again.
     */
    public void loadList(boolean refresh) {
        if (refresh) {
            page = 1;
        } else {
            page++;
        }
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(10));
        // The singer tab sends type "3"; the other search fragments differ only in this value and
        // in the list and count fields they read back.
        params.put("type", "3");
        params.put("text", keyword);
        ApiClient.getNewInstance().searchSingers(params, this::onEvent);
    }

    public void onEvent(BaseEvent<HomeSearchSingerResp> event) {
        singerAdapter.getLoadMoreModule().setEnableLoadMore(true);
        if (event.code == 200) {
            List<HomeSearchSingerBean> items = event.data.data;
            // Page 1 means a fresh search or refresh, so the old singers are dropped before the
            // new ones are added.
            if (page == 1) {
                singers.clear();
            }
            singers.addAll(items);
            singerAdapter.notifyDataSetChanged();
            // Example: user_count 12 with page size 10. Page 1 leaves 10 < 12, so load-more stays
            // open. Page 2 adds 2, 12 <= 12, and paging ends.
            if (event.data.user_count <= singers.size()) {
                // 没有更多了
                singerAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                singerAdapter.getLoadMoreModule().setAutoLoadMore(true);
                singerAdapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            // Stepping back from, say, page 4 to 3 means the next load-more asks for page 4 again;
            // a failed page 1 keeps the old list.
            if (page > 1) {
                page--;
                singerAdapter.getLoadMoreModule().loadMoreFail();
            }
            ToastUtils.getInstance().showError(event);
        }
    }
}
