/*
 * Shows brand search results for the current keyword in pages of 10 and opens a brand's detail
 * screen on tap. initView builds the adapter and asks for page 1. setKeyword and refresh also
 * restart at page 1, and the load-more listener asks for the next page, all through loadList.
 * onEvent replaces the list on page 1, appends otherwise, and ends paging once the loaded count
 * reaches the server's project_count. Auto load-more starts off and is turned on only after a page
 * leaves more results to fetch.
 */
package com.valsavia.hising.ui.fragment.search;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.valsavia.baselibrary.bean.HomeSearchBrandBean;
import com.valsavia.baselibrary.bean.HomeSearchBrandResp;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.hising.databinding.FragmentHomeSearchSongBinding;
import com.valsavia.hising.ui.activity.brand.BrandDetailActivity;
import com.valsavia.hising.ui.adapter.HomeSearchBrandAdapter;
import com.valsavia.hising.ui.fragment.BaseBindingFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiClient;
import unnamed.ToastUtils;

public class HomeSearchBrandFragment extends BaseBindingFragment<FragmentHomeSearchSongBinding> {

    public HomeSearchBrandAdapter brandAdapter;
    public List<HomeSearchBrandBean> brands = new ArrayList<>();
    /**
     * Sent as the text field of every request; changed only through setKeyword.
     */
    public String keyword = "";
    public int page = 1;

    public static HomeSearchBrandFragment newInstance() {
        HomeSearchBrandFragment fragment = new HomeSearchBrandFragment();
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
        brandAdapter = new HomeSearchBrandAdapter(brands);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().recyclerView.setAdapter(brandAdapter);
        brandAdapter.getLoadMoreModule().setEnableLoadMore(true);
        brandAdapter.getLoadMoreModule().setAutoLoadMore(false);
        brandAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        brandAdapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        bindListeners();
        loadList(true);
    }

    /**
     * Reloads at once, and onEvent uses brandAdapter, so this must run only after initView has
     * created the adapter.
     */
    public void setKeyword(String word) {
        keyword = word;
        refresh();
    }

    public final void bindListeners() {
        brandAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            onBrandItemClick(baseQuickAdapter, view, i);
        });
        brandAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadList(false);
            }
        });
    }

    private void onBrandItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        HomeSearchBrandBean item = (HomeSearchBrandBean) baseQuickAdapter.getItem(position);
        Intent intent = new Intent(getContext(), BrandDetailActivity.class);
        // The id is joined to an empty string so the extra is stored as a String, the same form
        // the other brand_id callers here pass.
        intent.putExtra("brand_id", "" + item.id);
        startActivity(intent);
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
        // This fragment sends type "2"; the song and singer fragments send "1" and "3" with the
        // same page, size and text fields.
        params.put("type", "2");
        params.put("text", keyword);
        ApiClient.getNewInstance().searchBrands(params, this::onEvent);
    }

    public void onEvent(BaseEvent<HomeSearchBrandResp> event) {
        brandAdapter.getLoadMoreModule().setEnableLoadMore(true);
        if (event.code == 200) {
            List<HomeSearchBrandBean> items = event.data.data;
            // page is 1 after both the first load and a refresh, so either one replaces the old
            // results instead of appending.
            if (page == 1) {
                brands.clear();
            }
            brands.addAll(items);
            brandAdapter.notifyDataSetChanged();
            // Example: with project_count 23, pages 1 to 3 bring 10, 10 and 3 items. After page 3
            // the list holds 23, 23 <= 23, and load-more ends.
            if (event.data.project_count <= brands.size()) {
                // 没有更多了
                brandAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                brandAdapter.getLoadMoreModule().setAutoLoadMore(true);
                brandAdapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            ToastUtils.getInstance().showError(event);
            // A failed first page leaves page at 1 and the old list in place. Only a failed later
            // page is stepped back and shown as failed in the footer.
            if (page > 1) {
                page--;
                brandAdapter.getLoadMoreModule().loadMoreFail();
            }
        }
    }
}
