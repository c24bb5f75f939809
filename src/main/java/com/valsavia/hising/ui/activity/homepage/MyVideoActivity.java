/*
 * Lists a user's video posts in a two-column grid, fetched ten at a time from
 * ApiClient.getDynamics, with pull-to-refresh and automatic load-more. loadData sets page and the
 * shared refreshing flag, and handleListResult uses that flag to replace or extend dataList. When
 * the listed user is the logged-in user, an add button is shown. A per-item menu sends pin or
 * delete calls, and the list changes only after a 200 reply. Tapping an item opens a landscape or
 * a portrait preview, chosen from the video's stored width and height, and each return to the
 * foreground reloads page one.
 */
package com.valsavia.hising.ui.activity.homepage;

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
import com.valsavia.baselibrary.bean.DynamicsResultBean;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.net.DataListener;
import com.valsavia.baselibrary.widget.CustomRefreshView;
import com.valsavia.hising.databinding.ActivityMyVideoBinding;
import com.valsavia.hising.ui.adapter.MyVideoAdapter;
import com.valsavia.hising.ui.fragment.mine.MineFragment;
import com.valsavia.hising.ui.widget.DividerItemDecoration;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiClient;
import unnamed.BaseBindingActivity;
import unnamed.PopupDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ToastUtils;
import unnamed.UserInfoManager;

public class MyVideoActivity extends BaseBindingActivity<ActivityMyVideoBinding> {
    /**
     * Id of the user whose videos are listed, read from the "intent_id" extra and sent as user_id
     * with every page request.
     */
    public String userId = "";
    /**
     * True only when userId is non-empty and matches the logged-in user's id; decides the title
     * and the add button's visibility, and is passed to the adapter.
     */
    public boolean isSelf = false;
    /**
     * One-based page last requested; loadData resets it or moves it forward, and a failed
     * load-more moves it back one.
     */
    public int page = 1;
    public View emptyView;
    public MyVideoAdapter adapter;
    /**
     * Whether the request in flight is a refresh; handleListResult reads it to replace dataList
     * instead of adding to it.
     */
    public boolean refreshing;
    /**
     * Shared with the adapter from initView on, so every change here is followed by a notify call.
     */
    public List<DynamicsResultBean> dataList = new ArrayList<>();

    @Override
    public ActivityMyVideoBinding createBinding() {
        return ActivityMyVideoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        super.initView();
        Intent intent = getIntent();
        userId = intent.getStringExtra("intent_id");

        ImmersionBar.with(this)
                //设置底部导航条颜色
                .navigationBarColor(R.color.transparent)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
        // With a transparent status bar and fitsSystemWindows(false), this spacer takes the status
        // bar height so content starts below it.
        ViewGroup.LayoutParams para = viewBinding.placeholderView.getLayoutParams();
        para.width = ViewGroup.LayoutParams.MATCH_PARENT;
        para.height = ImmersionBar.getStatusBarHeight(this);
        viewBinding.placeholderView.setLayoutParams(para);

        UserInfoData userInfoData = UserInfoManager.getUserInfo();
        // A null or empty userId skips the comparison and leads to the other-user title with the
        // add button hidden.
        if (!TextUtils.isEmpty(userId) && userId.equals(userInfoData.id + "")) {
            isSelf = true;
            setTitleText(getString(R.string.my_video));
            viewBinding.imageView.setVisibility(View.VISIBLE);
        } else {
            isSelf = false;
            setTitleText(getString(R.string.ta_video));
            viewBinding.imageView.setVisibility(View.GONE);
        }

        adapter = new MyVideoAdapter(dataList, getScreenWidth(), isSelf);
        emptyView = LayoutInflater.from(this).inflate(R.layout.sound_no_data, null);
        TextView noData = emptyView.findViewById(R.id.text_view);
        noData.setText(getString(R.string.no_data));
        // Load-more runs by itself near the list end, stays off while the first page does not fill
        // the screen, and ignores taps on the end footer.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
        viewBinding.refreshLayout.setRefreshHeader(new CustomRefreshView(this));
        viewBinding.refreshLayout.setOnRefreshListener(this::onRefresh);
        // Registers more_view so its taps reach onItemChildClick.
        adapter.addChildClickViewIds(R.id.more_view);
        // Two items per row with a transparent dp16 divider between them.
        viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(android.R.color.transparent, this, R.dimen.dp16, 0);
        viewBinding.recyclerView.addItemDecoration(dividerItemDecoration);
        viewBinding.recyclerView.setAdapter(adapter);
        viewBinding.imageView.setOnClickListener(this::onAddClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                DynamicsResultBean dynamicsResultBean = (DynamicsResultBean) adapter.getItem(position);
                // The landscape preview is chosen only when both sizes are present and width is
                // greater than height. For example, 1920 by 1080 opens PreviewMyVideoActivityH.
                // Sizes of 720 by 1280, equal sizes, or a missing value open
                // PreviewMyVideoActivityV.
                if (!TextUtils.isEmpty(dynamicsResultBean.properties.width) && !TextUtils.isEmpty(dynamicsResultBean.properties.height)) {
                    double width = Double.parseDouble(dynamicsResultBean.properties.width);
                    double height = Double.parseDouble(dynamicsResultBean.properties.height);
                    if (width > height) {
                        Intent intent = new Intent(MyVideoActivity.this, PreviewMyVideoActivityH.class);
                        // The chosen preview receives the whole item as the "item" extra, and the
                        // return stops the portrait branch below from also starting.
                        intent.putExtra("item", dynamicsResultBean);
                        startActivity(intent);
                        return;
                    }
                }
                Intent intent = new Intent(MyVideoActivity.this, PreviewMyVideoActivityV.class);
                intent.putExtra("item", dynamicsResultBean);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posts TRUE under MineFragment.USER_INFO_REFRESH_KEY when the screen goes away, so
        // observers of that key are signalled after changes made here.
        LiveEventBus.get(MineFragment.USER_INFO_REFRESH_KEY, boolean.class).post(Boolean.TRUE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first show and on each return, e.g. from AddMyVideoActivity or a preview, so the
        // list is rebuilt from page one every time.
        loadData(true);
    }

    /**
     * Refresh sets page to 1; load-more adds one, e.g. page 2 becomes 3, and handleListResult
     * takes it back to 2 if that request fails. Each request asks for ten video items.
     */
    public final void loadData(boolean refreshing) {
        if (refreshing) page = 1;
        this.refreshing = refreshing;
        if (refreshing) page = 1;
        else page++;
        Map<String, String> map = new HashMap<>();
        map.put("type", "video");
        map.put("user_id", userId);
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(10));
        // handleListResult needs the refreshing flag set above to treat the reply correctly.
        ApiClient.getInstance().getDynamics(map, this::handleListResult);
    }

    /**
     * The empty view is set only here, so it can show only after the first reply.
     */
    private void handleListResult(BaseEvent baseEvent) {
        //关闭下拉刷新
        viewBinding.refreshLayout.finishRefresh();

        //设置空布局
        adapter.setEmptyView(emptyView);
        // When the code is not 200, dataList is left untouched, the server message is shown and a
        // failed load-more gives its page back so it can be requested again.
        if (baseEvent.code == 200) {
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            if (refreshing) {
                dataList.clear();
                // A refresh discards all earlier pages and keeps only this reply.
                dataList.addAll((Collection) baseEvent.data);
                adapter.notifyDataSetChanged();
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
                // A load-more that returns no items changes nothing in the list.
                if (!((List) baseEvent.data).isEmpty()) {
                    dataList.addAll((Collection) baseEvent.data);
                    adapter.notifyDataSetChanged();
                }
            }
            // A reply of fewer than ten items marks the end. For example, 4 items show the end
            // footer, while a full 10 keep load-more on and the next reply decides.
            if (((List) baseEvent.data).size() < 10) adapter.getLoadMoreModule().loadMoreEnd();
            else adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            if (!refreshing) {
                page--;
                adapter.getLoadMoreModule().loadMoreFail();
            }
            ToastUtils.getInstance().show(baseEvent.getMessage());
        }
    }

    private void onLoadMore() {
        loadData(false);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadData(true);
    }

    private void onAddClick(View view) {
        openAddVideo();
    }

    /**
     * Only more_view is registered, so this is the only child tap handled.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.more_view) {
            showOptionsPopup(position);
        }
    }

    /**
     * The top entry reads as unpin for an item with is_top above zero and as pin otherwise,
     * matching what toggleTop sends.
     */
    public final void showOptionsPopup(int position) {
        View popupMenu = LayoutInflater.from(this).inflate(R.layout.popup_menu, null);
        TextView topMenu = popupMenu.findViewById(R.id.top_menu);
        TextView deleteMenu = popupMenu.findViewById(R.id.delete_menu);
        DynamicsResultBean dynamicsResultBean = dataList.get(position);
        if (dynamicsResultBean.is_top > 0) topMenu.setText(getString(R.string.un_top));
        else topMenu.setText(getString(R.string.top));
        PopupDialog menuWindow = new PopupDialog(this, this, popupMenu);
        menuWindow.show();
        // Both listeners keep the position the menu was opened for and close the popup before
        // acting.
        topMenu.setOnClickListener((view) -> onTopMenuClick(menuWindow, position, view));
        deleteMenu.setOnClickListener((view) -> onDeleteMenuClick(menuWindow, position, view));
    }

    private void onTopMenuClick(PopupDialog menuWindow, int position, View view) {
        menuWindow.dismiss();
        toggleTop(position);
    }

    private void onDeleteMenuClick(PopupDialog menuWindow, int position, View view) {
        menuWindow.dismiss();
        deleteItem(position);
    }

    /**
     * Sends action 0 to unpin a pinned item (is_top above zero) and 1 to pin any other.
     * finalAction holds the same value so the lambda can capture it.
     */
    public final void toggleTop(int position) {
        int action = 0;
        DynamicsResultBean dynamicsResultBean = dataList.get(position);
        if (dynamicsResultBean.is_top > 0) action = 0;
        else action = 1;
        String dynamicId = String.valueOf(dynamicsResultBean.id);
        int finalAction = action;
        ApiClient.getInstance().setDynamicIsTop(dynamicId, action, (event) -> handleTopResult(position, finalAction, event));
    }

    /**
     * Moves to the main thread before touching dataList and the adapter. On 200 is_top is set to
     * the sent action, so pinning stores 1 and the next menu for that item offers unpin. Otherwise
     * the item is left unchanged and the server message is shown.
     */
    private void handleTopResult(int position, int action, BaseEvent event) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (event.code == 200) {
                    DynamicsResultBean dynamicsResultBean = dataList.get(position);
                    dynamicsResultBean.is_top = action;
                    adapter.notifyItemChanged(position);
                } else {
                    ToastUtils.getInstance().show(event.getMessage());
                }
            }
        });
    }

    /**
     * Deletes on the server by the item's id. Only a 200 reply removes the entry from dataList, on
     * the main thread, and redraws the grid; any other code shows the server message.
     */
    public final void deleteItem(int position) {
        String dynamicId = String.valueOf(dataList.get(position).id);
        ApiClient.getInstance().deleteDynamic(dynamicId, new DataListener<String>() {
            @Override
            public void onDataReturn(BaseEvent<String> event) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (event.code == 200) {
                            dataList.remove(position);
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.getInstance().show(event.getMessage());
                        }
                    }
                });
            }
        });
    }

    /**
     * Opens AddMyVideoActivity; coming back goes through onResume, which reloads page one.
     */
    public final void openAddVideo() {
        Intent intent = new Intent(MyVideoActivity.this, AddMyVideoActivity.class);
        startActivity(intent);
    }
}
