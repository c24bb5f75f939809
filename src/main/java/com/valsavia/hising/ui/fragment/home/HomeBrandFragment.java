/*
 * Shows a paged, vertically scrolling list of brands from the API and appends pages as the outer
 * NestedScrollView reaches its bottom. initData reads a saved sort, loadList builds each page
 * request, and onEvent merges the response into items and sets the adapter's load-more footer
 * state. The page, loadingMore and allLoaded fields are shared by these methods and keep scrolling
 * from firing overlapping or needless requests. Tapping an item's play icon opens the brand detail
 * screen once the login check passes.
 */
package com.valsavia.hising.ui.fragment.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.valsavia.baselibrary.bean.HomeBrandBean;
import com.valsavia.baselibrary.bean.HomeBrandResp;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.hising.R;
import com.valsavia.hising.databinding.FragmentHomeBrandBinding;
import com.valsavia.hising.ui.activity.brand.BrandDetailActivity;
import com.valsavia.hising.ui.adapter.HomeBrandAdapterNew;
import com.valsavia.hising.ui.fragment.BaseBindingFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiClient;
import unnamed.LoginChecker;
import unnamed.MusicPlayer;
import unnamed.ToastUtils;
import unnamed.UserInfoManager;

public class HomeBrandFragment extends BaseBindingFragment<FragmentHomeBrandBinding> {
    public List<HomeBrandBean> items = new ArrayList<>();
    public HomeBrandAdapterNew adapter;
    /**
     * Set once the server's count is reached. loadList clears it again at the start of every
     * request.
     */
    public boolean allLoaded = false;
    public int page = 1; // 分页号
    private static final int pageSize = 10; // 每页数量
    /**
     * Empty until the first successful response supplies one. After that it is sent back with
     * every page request.
     */
    public String identifier = "";
    private boolean loadingMore = false;

    public String sortField = ""; // 排序参数
    /**
     * Remembered so that showEmptyView and hideEmptyView work before the view exists; initView
     * applies the stored state.
     */
    public boolean emptyViewVisible = false;

    @Override
    public void initView() {
        super.initView();

        adapter = new HomeBrandAdapterNew(items);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        getBinding().recyclerView.setAdapter(adapter);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        // Automatic load-more is off. Paging is driven instead by the scroll listener on the outer
        // scroll view.
        adapter.getLoadMoreModule().setAutoLoadMore(false);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.comm_listview_empty, null);
        TextView view = emptyView.findViewById(R.id.tv_title);
        view.setText("暂无厂牌");
        adapter.setEmptyView(emptyView);

        if(emptyViewVisible){
            getBinding().emptyView.setVisibility(View.VISIBLE);
        }else{
            getBinding().emptyView.setVisibility(View.GONE);
        }
        setupScrollListener();
        setupItemClick();
    }


    public final void setupItemClick() {
        adapter.addChildClickViewIds(R.id.iv_play);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                int viewId = view.getId();
                // Only the play icon reacts, and only when LoginChecker.checkLogin returns true.
                // The player is paused before the detail screen opens, and the brand id travels as
                // a string extra.
                if (viewId == R.id.iv_play
                        && LoginChecker.checkLogin(getContext())) {
                    HomeBrandBean item = (HomeBrandBean) adapter.getItem(position);

                    // 进入厂牌详情
                    MusicPlayer.getInstance().pause();
                    Intent intent = new Intent(getContext(), BrandDetailActivity.class);
                    intent.putExtra("brand_id", String.valueOf(item.id));
                    startActivity(intent);
                }
            }
        });
    }


    private  void loadMoreIfAtBottom(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY){
        // Fires only when scrollY equals the maximum scroll offset, which is content height minus
        // viewport height. For content 3000px tall in an 1800px view, that offset is exactly 1200.
        if(scrollY == (scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getMeasuredHeight())){
                // loadingMore blocks a second request while one is in flight. onEvent clears it on
                // success and on failure.
                if(!allLoaded && !loadingMore){
                    loadingMore = true;
                    adapter.getLoadMoreModule().loadMoreToLoading();

                    loadList(false);
                }

        }

    }

    public final void setupScrollListener() {
        getBinding().scrollView.setOnScrollChangeListener(this::loadMoreIfAtBottom);
    }



    @Override
    public void initData() {
        super.initData();
        // The saved sort is read before the first request, so that request already uses it.
        sortField = UserInfoManager.getString(getContext(), "HOME_BRAND_SORT");
        loadList(true);
    }


    public void loadList(boolean firstLoad) {
        allLoaded = false;

        // A fresh load resets page to 1, and a load-more increments it. onEvent reads page to
        // decide between replacing and appending.
        if (firstLoad) {
            page = 1;
        }else{
            page++;
        }

        Map<String, String> data = new HashMap<>();

        data.put("page", String.valueOf(page));
        data.put("size", String.valueOf(pageSize));

        if (TextUtils.isEmpty(identifier)) {
            data.put("identifier", "");
        }else{
            data.put("identifier", identifier);
        }

        // When no sort is set, sort_field is left out of the request entirely.
        if (!TextUtils.isEmpty(sortField)) {
            data.put("sort_field", sortField);
        }

        ApiClient.getNewInstance().getHomeBrands(data,this::onEvent);
    }

    @Override
    public FragmentHomeBrandBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentHomeBrandBinding.inflate(inflater, container, false);
    }


    public void showEmptyView() {
        this.emptyViewVisible = true;
        if(getBinding() != null){
            if(getBinding().emptyView != null){
                getBinding().emptyView.setVisibility(View.VISIBLE);
            }
        }

    }

    public void setSort(String sort) {
        // Reloads only when the sort actually changes: from empty to set, from one value to a
        // different one, or from set to empty. Passing the current value does nothing.
        if(!TextUtils.isEmpty(sort)){
            if(!TextUtils.isEmpty(this.sortField)){
                if(!this.sortField.equals(sort)){
                    this.sortField = sort;
                    loadList(true);

                }
            }else{
                this.sortField = sort;
                loadList(true);
            }
        }else{
            if(!TextUtils.isEmpty(this.sortField)){
                this.sortField = sort;
                loadList(true);
            }
        }
    }

    public void hideEmptyView() {
        this.emptyViewVisible = false;
        if(getBinding() != null){
            if(getBinding().emptyView != null){
                getBinding().emptyView.setVisibility(View.GONE);
            }
        }

    }


    public void onEvent(BaseEvent<HomeBrandResp> event){
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        loadingMore = false;
        if(event.code == 200){
            List<HomeBrandBean> data = event.data.data;

            if (TextUtils.isEmpty(identifier)) {
                identifier = event.data.identifier;
            }

            // A first-page response replaces the list, so a re-sort or refresh starts clean
            // instead of appending.
            if(page == 1){
                items.clear();
            }

            int begin = items.size();

            items.addAll(data);

            int end = items.size();



            if(page == 1){
                adapter.notifyDataSetChanged();
            }else{
                // begin and end bound only the newly appended rows. A page of 10 added to 20
                // existing items announces positions 20 to 29.
                adapter.notifyItemRangeInserted(begin,end - begin);
            }

            // Paging stops once the server's total count is covered. With count 23 and pages of
            // 10, the third page brings items to 23 and ends loading.
            if(event.data.count <= items.size()){
                allLoaded = true;
                adapter.getLoadMoreModule().loadMoreEnd();

            }else{
                adapter.getLoadMoreModule().loadMoreComplete();

            }

        }else{
            ToastUtils.getInstance().showError(event);
            // A failed later page rolls page back, so the next bottom scroll retries the same
            // page. A failed first page leaves page at 1.
            if(page > 1){
                page--;
                adapter.getLoadMoreModule().loadMoreFail();
            }

        }


    }
}
