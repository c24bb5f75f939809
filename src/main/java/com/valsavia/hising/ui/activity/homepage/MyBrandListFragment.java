/*
 * Lists the brand items belonging to an owner whose id is passed in through newInstance arguments.
 * It loads them page by page through getHomeProjectList. The adapter's load-more module calls
 * loadBrands(false) for each next page. The page field is shared between requests and responses:
 * loadBrands moves it before sending, onBrandsLoaded uses it to choose between replacing and
 * appending, and moves it back when a later page fails. Loading stops once the number of loaded
 * items reaches the count reported by the server.
 */
package com.valsavia.hising.ui.activity.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valsavia.baselibrary.bean.HomePageBrandBean;
import com.valsavia.baselibrary.bean.HomePageBrandResp;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.hising.R;
import com.valsavia.hising.databinding.FragmentMyBrandListBinding;
import com.valsavia.hising.ui.activity.brand.BrandDetailActivity;
import com.valsavia.hising.ui.adapter.MyBrandListAdapter;
import com.valsavia.hising.ui.fragment.BaseBindingFragment;
import com.valsavia.hising.ui.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiClient;
import unnamed.AudioPlayer2;
import unnamed.ToastUtils;

/**
 * ClassName: MyBrandListFragment
 * Description: 我的品牌列表fragment
 */
public class MyBrandListFragment extends BaseBindingFragment<FragmentMyBrandListBinding> {

    /**
     * The same list object the adapter displays; onBrandsLoaded changes it in place.
     */
    public List<HomePageBrandBean> brands = new ArrayList<>();
    public MyBrandListAdapter adapter;
    public String ownerId = "";
    /**
     * The page most recently requested; it changes before the response arrives, and onBrandsLoaded
     * relies on that.
     */
    public int page = 1;
    /**
     * Set back to false on every request, and set to true when loaded items reach the server's
     * count.
     */
    public boolean reachedEnd = false;

    /**
     * initView reads the owner id from the "id" argument, so the fragment must be built here;
     * without arguments, getArguments() returns null.
     */
    public static MyBrandListFragment newInstance(String ownerId){
        MyBrandListFragment fragment = new MyBrandListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id",ownerId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void initView() {
        super.initView();
        ownerId = getArguments().getString("id");
        Log.e("alkdsjflaklslfka", "initView: ========brand======");
        adapter = new MyBrandListAdapter(brands);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        getBinding().recyclerView.setLayoutManager(layoutManager);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        // Scrolling to the end loads the next page automatically; this is disabled when the list
        // does not fill the screen, so a short first page does not start a second request right
        // away.
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        // Each load-more call goes through loadBrands(false), which advances page before it sends
        // the request.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadBrands(false));
        // A transparent decoration, so it only adds spacing between items, sized by the y44
        // dimension.
        DividerItemDecoration divider = new DividerItemDecoration(android.R.color.transparent, getContext(),R.dimen.y44,0);
        getBinding().recyclerView.addItemDecoration(divider);
        getBinding().recyclerView.setAdapter(adapter);
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.item_empty_center,null);
        TextView emptyText = emptyView.findViewById(R.id.tvEmpty);
        emptyText.setText("暂无作品");
        adapter.setEmptyView(emptyView);
        setupEmptyState();
        setupItemClick();
        // The first load happens here, not in initData, because it needs the adapter and ownerId,
        // which are set above.
        loadBrands(true);
    }

    public void loadBrands(boolean isRefresh){
        if (isRefresh) {
            page = 1;
        } else {
            // For example, after page 1 has loaded, a load-more requests page 2.
            page++;
        }
        reachedEnd = false;
        Map<String,String> map = new HashMap<>();
        map.put("id",ownerId);
        map.put("page", String.valueOf(page));
        // With a page size of 1000, an owner with fewer items receives everything in the first
        // response.
        map.put("size", "1000");
        ApiClient.getNewInstance().getHomeProjectList(map, this::onBrandsLoaded);
    }

    public final void setupEmptyState(){

    }

    /**
     * 品牌列表加载结果回调
     */
    private void onBrandsLoaded(BaseEvent event) {
        if (event.code == 200) {
            HomePageBrandResp resp = (HomePageBrandResp) event.data;
            List<HomePageBrandBean> newData = resp.data;
            // Page 1 replaces the list, which covers a refresh; later pages are appended.
            if(page == 1){
                brands.clear();
            }
            brands.addAll(newData);
            if(adapter != null){
                adapter.notifyDataSetChanged();

                // For example, with a count of 1500, page 1 gives 1000 items, 1000 < 1500 allows
                // another load, and page 2 brings the total to 1500, which ends loading.
                if (brands.size() < resp.count) {
                    adapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    reachedEnd = true;
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        } else {
            // A failed later page moves page back, so the next load-more requests the same page
            // again; a failed first page only shows the toast.
            if (page > 1) {
                page--;
                adapter.getLoadMoreModule().loadMoreFail();
            }
            ToastUtils.getInstance().show(event.message);
        }
    }

    public final void setupItemClick(){
        adapter.setOnItemClickListener(this::onBrandItemClick);
    }

    /**
     * 品牌项点击
     */
    private void onBrandItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        // Pauses the shared audio player before opening the detail screen.
        AudioPlayer2.getInstance().pause();
        HomePageBrandBean brandBean = (HomePageBrandBean) baseAdapter.getItem(position);
        Intent intent = new Intent(getContext(), BrandDetailActivity.class);
        // The brand id is sent as a String extra named "brand_id".
        intent.putExtra("brand_id", String.valueOf(brandBean.id));
        startActivity(intent);
    }

    @Override
    public FragmentMyBrandListBinding createBinding(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        return FragmentMyBrandListBinding.inflate(layoutInflater, viewGroup, false);
    }
}
