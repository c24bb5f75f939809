/*
 * Shows one project's videos in a two-column grid, loaded 10 per page from the server, with
 * pull-to-refresh and automatic load-more. Every onResume reloads from page 1. loadList sets the
 * shared page and refreshing fields, and onVideosLoaded reads them to decide whether to replace or
 * append to items, the list the adapter draws from. When the "is_manager" extra is true, an add
 * button is shown and each item's settings button opens a menu that toggles pinning or deletes the
 * video. A change to the list is made only after the server answers with code 200. Tapping an item
 * opens a landscape or portrait preview, chosen from the video's stored width and height.
 */
package com.valsavia.hising.ui.activity.brand;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.valsavia.baselibrary.bean.BrandDynamicsResultBean;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.net.DataListener;
import com.valsavia.baselibrary.widget.CustomRefreshView;
import com.valsavia.hising.databinding.ActivityMyVideoBinding;
import com.valsavia.hising.ui.activity.BaseActivity;
import com.valsavia.hising.ui.adapter.BrandVideoAdapter;
import com.valsavia.hising.ui.widget.DividerItemDecoration;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiClient;
import unnamed.PopupDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ToastUtils;

public class BrandVideoActivity extends BaseActivity<ActivityMyVideoBinding> {

    /**
     * The adapter gets this view only in onVideosLoaded, so the empty placeholder can appear only
     * after a response has arrived.
     */
    public View emptyView;
    /**
     * Read from the "intent_id" extra and sent as "project_id" when loading the list and as
     * "brandId" to the add screen.
     */
    public String projectId = "";
    /**
     * Controls whether the add button is visible and whether the item menu opens, and is passed on
     * to both preview screens.
     */
    public boolean isManager = false;
    public BrandVideoAdapter adapter;
    /**
     * The 1-based number of the last page requested. loadList moves it forward before sending, and
     * a failed load-more moves it back.
     */
    public int page = 1;
    /**
     * The same list instance is handed to the adapter, so changing it and then calling a notify
     * method updates the grid.
     */
    public List<BrandDynamicsResultBean> items = new ArrayList<>();
    /**
     * Holds the mode of the most recent loadList call, so a response is handled according to the
     * latest request.
     */
    public boolean refreshing;

    @Override
    public ActivityMyVideoBinding createBinding() {
        return ActivityMyVideoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        super.initView();

        projectId = getIntent().getStringExtra("intent_id");
        isManager = getIntent().getBooleanExtra("is_manager", false);

        ImmersionBar.with(this) //状态栏透明
                .navigationBarColor(R.color.transparent)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
        // The status bar is transparent and the window does not fit system windows, so this spacer
        // is sized to the status bar height to keep content from being drawn under it.
        ViewGroup.LayoutParams layoutParams = viewBinding.placeholderView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ImmersionBar.getStatusBarHeight(this);
        viewBinding.placeholderView.setLayoutParams(layoutParams);

        if (isManager) {
            viewBinding.imageView.setVisibility(View.VISIBLE);
        } else {
            viewBinding.imageView.setVisibility(View.GONE);
        }

        setTitleText("厂牌视频");

        adapter = new BrandVideoAdapter(items,getScreenWidth());
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view_rect, null);
        ((TextView) emptyView.findViewById(R.id.tv_empty_str)).setText(getString(R.string.vr_empty_video));

        // Load-more fires by itself near the end of the list, but not when the first page does not
        // fill the screen, and the end footer is not clickable.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);

        viewBinding.refreshLayout.setRefreshHeader(new CustomRefreshView(this));
        viewBinding.refreshLayout.setOnRefreshListener(this::refresh);
        // Only views registered here send their clicks to onItemChildClick.
        adapter.addChildClickViewIds(R.id.btn_setting);

        viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        viewBinding.recyclerView.addItemDecoration(new DividerItemDecoration(android.R.color.transparent, this,R.dimen.dp_8,0));
        viewBinding.recyclerView.setAdapter(adapter);


        viewBinding.imageView.setOnClickListener(this::onAddClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Landscape is chosen only when both sizes are present and width is greater than
                // height. For example, 1920 by 1080 opens the landscape screen, while 1080 by
                // 1920, equal sizes or any empty value fall through to the portrait screen.
                BrandDynamicsResultBean item = (BrandDynamicsResultBean) adapter.getItem(position);
                if (!TextUtils.isEmpty(item.properties.width) && !TextUtils.isEmpty(item.properties.height)){
                    double thisWidth = Double.parseDouble(item.properties.width);
                    double thisHeight = Double.parseDouble(item.properties.height);
                    if (thisWidth > thisHeight){//横屏视频
                        Intent intent = new Intent(BrandVideoActivity.this, PreviewBrandVideoActivityH.class);
                        intent.putExtra("item", item);
                        intent.putExtra("isManager", isManager);
                        startActivity(intent);
                        return;
                    }
                }
                //默认 竖屏视频
                Intent intent = new Intent(BrandVideoActivity.this, PreviewBrandVideoActivityV.class);
                intent.putExtra("item", item);
                intent.putExtra("isManager", isManager);
                startActivity(intent);
            }
        });
    }

    private void onAddClick(View view) {
        startAddActivity();
    }

    private void loadMore() {
        loadList(false);
    }

    private void refresh(RefreshLayout layout) {
       loadList(true);
    }

    /**
     * Clicks by a non-manager, or on any other child view, are ignored.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (isManager && view.getId() == R.id.btn_setting) {
            showItemMenu(position);
        }
    }

    private void onVideosLoaded(BaseEvent<List<BrandDynamicsResultBean>> event) {
        // The refresh header is closed on every response, whether it succeeded or failed.
        viewBinding.refreshLayout.finishRefresh();
        adapter.setEmptyView(emptyView);
        if (event.code == 200) {
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            // A refresh replaces the whole list. A load-more appends to it, and an empty page
            // leaves the list unchanged.
            if (refreshing) {
                items.clear();
                items.addAll(event.data);
                adapter.notifyDataSetChanged();
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
                if (!event.data.isEmpty()) {
                    items.addAll(event.data);
                    adapter.notifyDataSetChanged();
                }
            }
            // A page with fewer than 10 rows is treated as the last one. For example, 7 rows ends
            // paging. A full page of 10 keeps paging open, so one more request may come back empty
            // and then end it.
            if (event.data.size() < 10) {
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            // After a failed load-more, page is stepped back, so the next attempt asks for the
            // same page again.
            if (!refreshing) {
                page--;
                adapter.getLoadMoreModule().loadMoreFail();
            }
            ToastUtils.getInstance().show(event.getMessage());
        }
    }

    /**
     * Paging works like this: a refresh sends page 1, and each load-more sends the next page. For
     * example, after a refresh the first load-more sends page 2.
     */
    public final void loadList(boolean refresh) {
        if (refresh) page = 1;

        refreshing = refresh;
        if (refresh) page = 1;
        else page++;
        Map<String, String> params = new HashMap<>();
        params.put("type", "video");
        params.put("project_id", projectId);
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(10));
        ApiClient.getNewInstance().getHomeProjectDynamics(params, this::onVideosLoaded);
    }

    /**
     * Any positive is_top is treated as pinned and is sent as 0, and anything else is sent as 1.
     * The row changes locally only after the server confirms in onTopUpdated.
     */
    public final void toggleTop(int position){
        int top;
        if (items.get(position).is_top > 0){
            top = 0;
        }else {
            top = 1;
        }
        String id = String.valueOf(items.get(position).id);
        int finalTop = top;
        ApiClient.getNewInstance().setProjectDynamicIsTop(id, top, event -> onTopUpdated(position, finalTop, event));
    }

    /**
     * The list and adapter are changed on the main thread, and only the row at the given position
     * is redrawn.
     */
    private void onTopUpdated(int position, int top, BaseEvent<Object> event) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (event.code == 200){
                    items.get(position).is_top = top;
                    adapter.notifyItemChanged(position);
                }else {
                    ToastUtils.getInstance().show(event.getMessage());
                }
            }
        });
    }

    /**
     * The popup is closed before the request is sent.
     */
    private void onSetTopClicked(PopupDialog dialog, int position, View v) {
        dialog.dismiss();
        toggleTop(position);
    }

    private void onDeleteClicked(PopupDialog dialog, int position, View v) {
        dialog.dismiss();
        deleteVideo(position);
    }

    public final void deleteVideo(int position){
        // The id is taken from the position when the call starts. The row with that id is
        // removed once the server confirms.
        String id = String.valueOf(items.get(position).id);
        ApiClient.getNewInstance().deleteProjectDynamic(id, new DataListener<String>() {
            @Override
            public void onDataReturn(BaseEvent<String> event) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (event.code == 200){
                            // The row is found by id, not by position. If no row has that id
                            // anymore, nothing is removed, but the grid is still redrawn.
                            for (int i = 0; i < items.size(); i++) {
                                if (String.valueOf(items.get(i).id).equals(id)) {
                                    items.remove(i);
                                    break;
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }else {
                            ToastUtils.getInstance().show(event.getMessage());
                        }
                    }
                });
            }
        });
    }

    public final void startAddActivity() {
        Intent intent = new Intent(this, AddBrandVideoActivity.class);
        intent.putExtra("brandId",  projectId);
        startActivity(intent);
    }


    /**
     * This is also where the first load happens, and returning from the add or preview screens
     * brings in their changes.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadList(true);
    }

    /**
     * The top label shows the item's current pinned state. Both choices close the popup before
     * acting on the position they were given.
     */
    public final void showItemMenu(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_brand_dynamics_menu, null);
        TextView tvSetTop = view.findViewById(R.id.tv_top);
        TextView tvDelete = view.findViewById(R.id.tv_delete);
        if (items.get(position).is_top > 0){
            tvSetTop.setText(getString(R.string.vr_clear_top));
        }else {
            tvSetTop.setText(getString(R.string.vr_set_top));
        }
        PopupDialog dialog = new PopupDialog(this, this, view);
        dialog.show();
        tvSetTop.setOnClickListener(v -> onSetTopClicked(dialog, position, v));
        tvDelete.setOnClickListener(v -> onDeleteClicked(dialog, position, v));
    }
}
