/*
 * Shows a paged statistics list for the id, date and type passed in the intent, with
 * pull-to-refresh and automatic load-more. loadPage sets the shared page counter and requests ten
 * rows; onStatisticsLoaded replaces the list on page 1 and appends otherwise, then tells the
 * adapter whether more rows exist. Tapping a row's join_activity view checks the user's listen
 * permission, fetches that item's materials and opens SingDemoActivity or SingNewActivity
 * depending on song type and status. Responses use the adapter and emptyView, so initView must
 * have created them before the first response arrives.
 */
package com.valsavia.hising.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.valsavia.baselibrary.bean.ActivityMaterials;
import com.valsavia.baselibrary.bean.StatisticsDetailDataBean;
import com.valsavia.baselibrary.bean.StatisticsDetailDataResp;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.widget.CustomRefreshView;
import com.valsavia.hising.databinding.ActivityStatisticsActivityBinding;
import com.valsavia.hising.ui.adapter.StatisticsActivityAdapter;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiClient;
import unnamed.AuthDialogHelper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ToastUtils;
import unnamed.UserInfoManager;

public class StatisticsActivityActivity extends BaseActivity<ActivityStatisticsActivityBinding> {

    public StatisticsActivityAdapter adapter;
    /**
     * Rows shown by the adapter; it is changed in place and followed by notifyDataSetChanged.
     */
    public List<StatisticsDetailDataBean> statisticsList = new ArrayList<>();
    public boolean refreshing;
    public View emptyView;
    public String intentId = "";
    public String currentDate = "";
    public String currentType;
    /**
     * One-based page number: it rises before a load-more request and drops back if that request
     * fails.
     */
    public int page = 1;

    /**
     * Static entry point used from the item-click listener to start the permission check and
     * materials load.
     */
    public static void checkAndOpenActivity(StatisticsActivityActivity activity, String id) {
        activity.checkAuthAndLoad(id);
    }

    /**
     * Acts only on code 200. For song_type 2, status 0 or 4 shows a toast asking the user to retry
     * later and any other status opens the demo page. For other types, only status 1 opens
     * recording, and anything else shows a toast.
     */
    private void onMaterialsLoaded(String id, BaseEvent event) {
        if (200 == event.code) {
            if (((ActivityMaterials) event.data).song_type == 2) {//demo传2
                if (((ActivityMaterials) event.data).status == 0 || ((ActivityMaterials) event.data).status == 4) {
                    ToastUtils.getInstance().show("正在生成预览，请稍后刷新重试");
                } else {
                    Intent intent = new Intent(StatisticsActivityActivity.this, SingDemoActivity.class);
                    intent.putExtra("activityId", id);
                    startActivity(intent);
                }
            } else {
                if (((ActivityMaterials) event.data).status == 1) {//1就可以录唱了
                    Intent intent = new Intent(StatisticsActivityActivity.this, SingNewActivity.class);
                    intent.putExtra("activityId", id);
                    startActivity(intent);
                } else {
                    ToastUtils.getInstance().show(getString(2131820867));
                }
            }
        }
    }

    private void loadMore() {
        loadPage(false);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadPage(true);
    }

    private void onStatisticsLoaded(BaseEvent event) {
        // The empty view starts INVISIBLE and is revealed on the first response, so the empty
        // message never shows before data has been requested.
        viewBinding.refreshLayout.finishRefresh();
        emptyView.setVisibility(View.VISIBLE);
        if (event.code == 200) {
            List<StatisticsDetailDataBean> list = ((StatisticsDetailDataResp) event.data).data;

            // Page 1 replaces the list (refresh); later pages append.
            if (page == 1) {
                statisticsList.clear();
            }
            statisticsList.addAll(list);
            adapter.notifyDataSetChanged();

            // The server's total decides the end: with count 25, size 20 after page 2 keeps
            // load-more on, and size 25 after page 3 ends it.
            if (((StatisticsDetailDataResp) event.data).count <= statisticsList.size()) {//没有更多数据
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                adapter.getLoadMoreModule().setAutoLoadMore(true);
                // 调用 loadMoreComplete
                adapter.getLoadMoreModule().loadMoreComplete();
            }

        } else {
            ToastUtils.getInstance().showError(event);
            // Rolls back a failed load-more, e.g. page 3 failing returns to 2 so the next attempt
            // asks for 3 again; a failed page 1 only shows the error.
            if (page > 1) {
                page--;
                adapter.getLoadMoreModule().loadMoreFail();
            }
        }
    }

    @Override
    public ActivityStatisticsActivityBinding createBinding() {
        return ActivityStatisticsActivityBinding.inflate(getLayoutInflater());
    }

    public final void checkAuthAndLoad(String id) {
        UserInfoData userInfo = UserInfoManager.getUserInfo();
        // Users without listen permission get the auth dialog for their auth_status instead of a
        // materials request.
        if (!userInfo.hasListen()) {
            AuthDialogHelper.showAuthDialog(this, userInfo.auth_status);
        } else {
            ApiClient.getInstance().getActivityMaterials(id, event -> onMaterialsLoaded(id, event));
        }
    }

    public final void loadPage(boolean refresh) {

        if (refresh) page = 1;
        refreshing = refresh;
        // Refresh restarts at page 1; load-more increments page before the request is built.
        if (refresh) {
            page = 1;
        } else {
            page++;
        }
        // Size is fixed at 10 per page; type, id and date come from the intent and may be null if
        // those extras were missing.
        Map<String, String> arg = new HashMap<>();
        arg.put("page", String.valueOf(page));
        arg.put("size", String.valueOf(10));
        arg.put("type", currentType);
        arg.put("id", intentId);
        arg.put("date", currentDate);
        ApiClient.getNewInstance().getHomeGroupUserStatisticsData(arg, event -> onStatisticsLoaded(event));
    }

    @Override
    public void initData() {
        super.initData();
        loadPage(true);
    }

    @Override
    public void initView() {
        super.initView();

        // Default title, replaced by user_name when that extra is non-empty.
        setTitleText(getString(2131822208));
        String name = getIntent().getStringExtra("user_name");
        if (!TextUtils.isEmpty(name)){
            setTitleText(name);
        }
        // Filters read once here and sent with every loadPage request.
        intentId = getIntent().getStringExtra("intent_id");
        currentDate = getIntent().getStringExtra("current_date");
        currentType = getIntent().getStringExtra("current_type");

        ImmersionBar.with(StatisticsActivityActivity.this)
                .navigationBarColor(R.color.transparent)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();

        // Sizes the separator to the status bar height so content starts below the transparent
        // status bar.
        ViewGroup.LayoutParams layoutParams = viewBinding.separatorView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ImmersionBar.getStatusBarHeight(this);
        viewBinding.separatorView.setLayoutParams(layoutParams);
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StatisticsActivityAdapter(statisticsList);
        // Inflated without a parent and kept invisible until onStatisticsLoaded runs.
        emptyView = LayoutInflater.from(StatisticsActivityActivity.this).inflate(2131493132, null);
        ((TextView) emptyView.findViewById(com.valsavia.hising.R.id.message)).setText(getString(2131821434));
        emptyView.setVisibility(View.INVISIBLE);
        adapter.setEmptyView(emptyView);
        // Load-more fires automatically near the bottom, but not when the first page does not fill
        // the screen, and the end marker cannot be clicked to retry.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadMore());
        viewBinding.refreshLayout.setRefreshHeader(new CustomRefreshView(StatisticsActivityActivity.this));
        viewBinding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        viewBinding.recyclerView.setAdapter(adapter);
        // The child view id must be registered, or the adapter does not send join_activity clicks
        // to the listener below.
        adapter.addChildClickViewIds(com.valsavia.hising.R.id.join_activity);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                int id = view.getId();
                if (id == com.valsavia.hising.R.id.join_activity) {
                    // The row's id is passed on as a String for the materials request.
                    StatisticsDetailDataBean item = (StatisticsDetailDataBean) adapter.getItem(position);
                    checkAndOpenActivity(StatisticsActivityActivity.this, String.valueOf(item.id));
                }
            }
        });
    }
}
