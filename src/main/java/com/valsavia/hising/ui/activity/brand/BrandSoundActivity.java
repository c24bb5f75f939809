/*
 * Shows a brand's audio posts in a two-column grid, ten per page, with pull-to-refresh,
 * footer-driven paging, and pin and delete actions for managers. loadSounds builds the request for
 * either a refresh or the next page and records which one in isRefresh. onSoundsLoaded then merges
 * the reply into the items list the adapter displays. Page 1 is reloaded on every onResume, so
 * posts added or changed in the add and preview screens appear on return. Pin and delete changes
 * reach the list only after a 200 reply, on the UI thread.
 */
package com.valsavia.hising.ui.activity.brand;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.valsavia.baselibrary.bean.BrandDynamicsResultBean;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.net.DataListener;
import com.valsavia.baselibrary.widget.CustomRefreshView;
import com.valsavia.hising.R;
import com.valsavia.hising.databinding.ActivityMySoundBinding;
import com.valsavia.hising.ui.activity.BaseActivity;
import com.valsavia.hising.ui.adapter.BrandSoundAdapter;
import com.valsavia.hising.ui.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiClient;
import unnamed.PopupDialog;
import unnamed.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class BrandSoundActivity extends BaseActivity<ActivityMySoundBinding> {

    /**
     * Brand id from the "intent_id" extra; sent as project_id and passed to the add screen.
     */
    public String brandId = "";
    /**
     * From the "is_manager" extra; controls the add button and the item menu, and is passed on to
     * the preview screen.
     */
    public boolean isManager = false;
    /**
     * 1-based page of the latest request; stepped back after a failed load-more.
     */
    public int page = 1;
    /**
     * Given to the adapter only when the first reply arrives, so no empty placeholder shows while
     * the first page is loading.
     */
    public View emptyView;
    /**
     * Mode of the latest request; onSoundsLoaded reads it to choose between replacing and
     * appending.
     */
    public boolean isRefresh;

    public List<BrandDynamicsResultBean> items = new ArrayList<>();
    public BrandSoundAdapter adapter;

    @Override
    public ActivityMySoundBinding createBinding() {
        return ActivityMySoundBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        super.initView();
        brandId = getIntent().getStringExtra("intent_id");
        isManager = getIntent().getBooleanExtra("is_manager", false);
        ImmersionBar.with(this)
                .navigationBarColor(com.tencent.qcloud.tuikit.tuiconversation.R.color.transparent)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
        // Sizes the placeholder view to the status bar height, because the status bar is
        // transparent and the layout does not fit system windows.
        ViewGroup.LayoutParams params = viewBinding.placeholderView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ImmersionBar.getStatusBarHeight(this);
        viewBinding.placeholderView.setLayoutParams(params);

        if (isManager) {
            viewBinding.imageView.setVisibility(View.VISIBLE);
        } else {
            viewBinding.imageView.setVisibility(View.GONE);
        }
        setTitleText("厂牌音频");

        adapter = new BrandSoundAdapter(items,getScreenWidth());
        emptyView = LayoutInflater.from(BrandSoundActivity.this).inflate(R.layout.empty_video_text_view, null);
        TextView textView = emptyView.findViewById(R.id.empty_text_label);
        textView.setText(getString(R.string.empty_team_sound));
        // Paging is driven by the adapter's footer: when the footer scrolls into view, onLoadMore
        // asks for the next page; a list that does not fill the screen never triggers it.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);

        viewBinding.refreshLayout.setRefreshHeader( new CustomRefreshView(this) );
        viewBinding.refreshLayout.setOnRefreshListener(this::onRefresh);
        adapter.addChildClickViewIds(2131296995);
        viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        viewBinding.recyclerView.addItemDecoration(new DividerItemDecoration(android.R.color.transparent, this, 2131165496, 0));
        viewBinding.recyclerView.setAdapter(adapter);
        viewBinding.imageView.setOnClickListener(this::onAddClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    private void onLoadMore() {
        loadSounds(false);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadSounds(true);
    }

    private void onAddClick(View v) {
        openAddSound();
    }

    /**
     * The menu opens only for managers, and only for the registered child view id.
     */
    private void onItemChildClick( BaseQuickAdapter adapter, View view, int position) {
        if( isManager && view.getId() == 2131296995 ){
            showMoreMenu(position);
        }
    }

    /**
     * Opens the preview with the tapped item and the manager flag.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        BrandDynamicsResultBean item = (BrandDynamicsResultBean)adapter.getItem(position);
        Intent intent = new Intent(BrandSoundActivity.this, PreviewBrandSoundActivity.class);
        intent.putExtra("item", item);
        intent.putExtra("isManager", isManager);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadSounds(true);
    }

    /**
     * clean resets to page 1; otherwise page moves on by one, for example from 2 to 3. The request
     * asks for type audio in pages of 10.
     */
    public final void loadSounds(boolean clean) {
        if (clean){
            page = 1;
        }
        isRefresh = clean;
        if (clean) {
            page = 1;
        } else {
            page++;
        }
        Map<String, String> map = new HashMap<>();
        map.put("type", "audio");
        map.put("project_id", brandId);
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(10));
        ApiClient.getNewInstance().getHomeProjectDynamics(map, this::onSoundsLoaded);
    }

    /**
     * Every reply ends the pull-to-refresh animation. On 200, a refresh replaces the list and a
     * load-more appends a non-empty page. A page of fewer than 10 items, for example 7, puts the
     * footer in its end state, while a full page of 10 leaves more to load. A failed load-more
     * steps page back so the same page is asked for again, and shows the footer's fail state. A
     * failed refresh leaves the list as it was.
     */
    private void onSoundsLoaded(BaseEvent<List<BrandDynamicsResultBean>> data) {
        viewBinding.refreshLayout.finishRefresh();
        adapter.setEmptyView(emptyView);
        if( data.code == 200){
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            if( isRefresh ){
                items.clear();
                items.addAll(data.data);
                adapter.notifyDataSetChanged();
            }else{
                adapter.getLoadMoreModule().loadMoreComplete();
                if( !data.data.isEmpty() ){
                    items.addAll(data.data);
                    adapter.notifyDataSetChanged();
                }
            }
            if( data.data.size()<10 ){
                adapter.getLoadMoreModule().loadMoreEnd();
            } else{
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            if (!isRefresh) {
                page--;
                adapter.getLoadMoreModule().loadMoreFail();
            }
            ToastUtils.getInstance().show(data.getMessage());
        }
    }

    /**
     * Popup for a manager's item: one button flips pinning and takes its label from the current
     * is_top, the other deletes. Both use the position captured when the menu opened.
     */
    public final void showMoreMenu(int pos) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.menu_popup_layout, null);
        TextView topView = contentView.findViewById(R.id.delete_button);
        TextView deleteButton = contentView.findViewById(R.id.edit_html_button);
        if (items.get(pos).is_top > 0) {
            topView.setText(getString(R.string.down_top));
        } else {
            topView.setText(getString(R.string.up_top));
        }
        PopupDialog popupDialog = new PopupDialog(this, this, contentView);
        popupDialog.show();
        topView.setOnClickListener(
                (v)->{
                    onTopClick(popupDialog,pos,v);
                }
        );
        deleteButton.setOnClickListener(
                (v)->{
                    onDeleteClick(popupDialog,pos,v);
                }
        );
    }

    private void onTopClick(PopupDialog popupDialog, int pos, View view) {
        popupDialog.dismiss();
        toggleTopState(pos);
    }

    private void onDeleteClick(PopupDialog popupDialog, int pos, View view) {
        popupDialog.dismiss();
        deleteSound(pos);
    }

    /**
     * Deletes without confirmation and removes the item that was at the position captured when the
     * menu opened.
     */
    public final void deleteSound(int pos) {
        BrandDynamicsResultBean bean = items.get(pos);
        String id = String.valueOf(bean.id);
        ApiClient.getNewInstance().deleteProjectDynamic(id, new DataListener<String>() {
            @Override
            public void onDataReturn(BaseEvent<String> e) {
                // Posts to the UI thread so the list and adapter are changed only there.
                BrandSoundActivity.this.runOnUiThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                if (e.code == 200) {
                                    items.remove(bean);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    ToastUtils.getInstance().show(e.getMessage());
                                }
                            }
                        }
                );

            }
        });
    }

    /**
     * Any is_top above 0 sends 0 to unpin, and 0 sends 1; the post is identified by its id.
     */
    public final void toggleTopState(int pos) {
        BrandDynamicsResultBean bean = items.get(pos);
        int top = bean.is_top > 0 ? 0 : 1;
        String id = String.valueOf(bean.id);
        ApiClient.getNewInstance().setProjectDynamicIsTop(id, top, (b) -> {
            updateTopState(pos,top,b);
        });
    }

    /**
     * On 200, writes the new flag into whatever item is at pos now and redraws only that row;
     * other codes toast the message and leave the list alone.
     */
    private void updateTopState(int pos,int top,BaseEvent<Object> b) {
        runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        if (b.code == 200) {
                            items.get(pos).is_top = top;
                            adapter.notifyItemChanged(pos);
                        } else {
                            ToastUtils.getInstance().show(b.getMessage());
                        }
                    }
                }
        );

    }

    /**
     * Opens the add screen for this brand; the new post appears through the page 1 reload in
     * onResume.
     */
    public final void openAddSound() {
        Intent intent = new Intent(BrandSoundActivity.this, AddBrandSoundActivity.class);
        intent.putExtra("brandId", brandId);
        startActivity(intent);
    }
}
