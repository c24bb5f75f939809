/*
 * Lists a user's audio posts in a two-column grid, fetched ten at a time from
 * ApiClient.getDynamics, with pull-to-refresh and automatic load-more. loadData sets page and the
 * shared refreshing flag before each request, and handleListResult reads that flag to decide
 * whether the reply replaces dataList or is added to its end. When the listed user is the
 * logged-in user, an add button is shown. A per-item menu sends pin or delete calls, and dataList
 * and the adapter change only after a 200 reply. Tapping an item opens PreviewSoundActivity, and
 * each return to the foreground reloads page one.
 */
package com.valsavia.hising.ui.activity.homepage;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.valsavia.baselibrary.bean.DynamicsResultBean;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.net.DataListener;
import com.valsavia.baselibrary.widget.CustomRefreshView;
import com.valsavia.hising.databinding.ActivityMySoundBinding;
import com.valsavia.hising.ui.adapter.MySoundAdapter;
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

public class MySoundActivity  extends BaseBindingActivity<ActivityMySoundBinding> {
    /**
     * Id of the user whose sounds are listed, read from the "intent_id" extra in initView and sent
     * as user_id with every page request.
     */
    public String userId = "";
    /**
     * True only when userId is non-empty and equals the logged-in user's id; set once in initView
     * and passed to the adapter.
     */
    public boolean isSelf = false;
    /**
     * One-based number of the page last requested; loadData moves it forward or back to 1, and
     * handleListResult steps it back after a failed load-more.
     */
    public int page = 1;
    public View emptyView;
    public MySoundAdapter adapter;
    /**
     * Kind of request in flight, read by handleListResult to choose between replacing dataList and
     * adding to it.
     */
    public boolean refreshing;
    /**
     * Backing list given to the adapter in initView; each change made to it here is followed by an
     * adapter notify call.
     */
    public List<DynamicsResultBean> dataList = new ArrayList<>();

    @Override
    public ActivityMySoundBinding createBinding() {
        return ActivityMySoundBinding.inflate(getLayoutInflater());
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
        // The status bar is transparent and the window does not fit system windows, so this spacer
        // is sized to the status bar height to keep the content below it.
        ViewGroup.LayoutParams para = viewBinding.placeholderView.getLayoutParams();
        para.width = ViewGroup.LayoutParams.MATCH_PARENT;
        para.height = ImmersionBar.getStatusBarHeight(this);
        viewBinding.placeholderView.setLayoutParams(para);

        UserInfoData userInfoData = UserInfoManager.getUserInfo();
        // The logged-in id is turned into a string for the comparison. A missing extra gives null,
        // which TextUtils.isEmpty catches, so the screen falls back to the other-user title with
        // the add button hidden.
        if (!TextUtils.isEmpty(userId) && userId.equals(userInfoData.id + "")) {
            isSelf = true;
            setTitleText(getString(R.string.my_sound));
            viewBinding.imageView.setVisibility(View.VISIBLE);
        } else {
            isSelf = false;
            setTitleText(getString(R.string.ta_sound));
            viewBinding.imageView.setVisibility(View.GONE);
        }

        adapter = new MySoundAdapter(dataList, getScreenWidth(), isSelf);
        emptyView = LayoutInflater.from(this).inflate(R.layout.sound_no_data, null);
        TextView noData = emptyView.findViewById(R.id.text_view);
        noData.setText(getString(R.string.no_data));
        // Load-more fires on its own near the end of the list, but not when the first page does
        // not fill the screen, and taps on the end footer do nothing.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
        viewBinding.refreshLayout.setRefreshHeader(new CustomRefreshView(this));
        viewBinding.refreshLayout.setOnRefreshListener(this::onRefresh);
        // Registers more_view so taps on it reach onItemChildClick instead of onItemClick.
        adapter.addChildClickViewIds(R.id.more_view);
        // Items sit two per row, separated by a transparent dp16 divider.
        viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(android.R.color.transparent, this, R.dimen.dp16, 0);
        viewBinding.recyclerView.addItemDecoration(dividerItemDecoration);
        viewBinding.recyclerView.setAdapter(adapter);
        viewBinding.imageView.setOnClickListener(this::onAddClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posts TRUE under MineFragment.USER_INFO_REFRESH_KEY when the screen goes away, so
        // observers of that key are signalled after any adds, pins or deletes made here.
        LiveEventBus.get(MineFragment.USER_INFO_REFRESH_KEY, boolean.class).post(Boolean.TRUE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first show and on every return, for example from AddMySoundActivity, so the list
        // is always rebuilt from page one.
        loadData(true);
    }

    /**
     * A refresh resets page to 1; a load-more moves it one forward, e.g. from 3 to 4, and a failed
     * load-more later puts it back to 3. Each request asks for ten items.
     */
    public final void loadData(boolean refreshing) {
        if (refreshing) page = 1;
        this.refreshing = refreshing;
        if (refreshing) page = 1;
        else page++;
        Map<String, String> map = new HashMap<>();
        map.put("type", "audio");
        map.put("user_id", userId);
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(10));
        // The reply goes to handleListResult, which depends on the refreshing flag set above.
        ApiClient.getInstance().getDynamics(map, this::handleListResult);
    }

    /**
     * The empty view is attached only here, so it can appear only once the first reply has come
     * back.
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
                // A refresh replaces the whole list, so items from earlier pages are dropped.
                dataList.addAll((Collection) baseEvent.data);
                adapter.notifyDataSetChanged();
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
                // An empty load-more page leaves the list and the adapter untouched.
                if (!((List) baseEvent.data).isEmpty()) {
                    dataList.addAll((Collection) baseEvent.data);
                    adapter.notifyDataSetChanged();
                }
            }
            // Fewer than ten items means the last page. For example, 7 items shows the end footer
            // and stops load-more. Exactly 10 keeps load-more on, so one more request may return 0
            // items before the end is shown.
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
        openAddSound();
    }

    /**
     * Only more_view is registered as a child view, so other child taps are ignored.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.more_view) {
            showOptionsPopup(position);
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read back from the adapter and passed whole to PreviewSoundActivity as the
        // "item" extra.
        DynamicsResultBean dynamicsResultBean = (DynamicsResultBean) adapter.getItem(position);
        Intent intent = new Intent(MySoundActivity.this, PreviewSoundActivity.class);
        intent.putExtra("item", dynamicsResultBean);
        startActivity(intent);
    }

    /**
     * The top entry reads as unpin when is_top is above zero and as pin otherwise, so the label
     * always matches what toggleTop will send.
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
     * Sends action 0 (unpin) for an item whose is_top is above zero and 1 (pin) for any other
     * item. finalAction copies action because the lambda needs an effectively final value.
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
     * Hands the work to the main thread because it changes dataList and the adapter. On 200 the
     * stored is_top becomes the sent action, e.g. 1 after pinning, so the next menu for that item
     * offers unpin. On failure the item stays as it was and the server message is shown.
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
     * Deletes by the item's id. Only after a 200 reply is the entry removed from dataList on the
     * main thread and the whole grid redrawn; otherwise the server message is shown.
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
     * Opens AddMySoundActivity; coming back triggers onResume, which reloads page one.
     */
    public final void openAddSound() {
        Intent intent = new Intent(MySoundActivity.this, AddMySoundActivity.class);
        startActivity(intent);
    }
}
