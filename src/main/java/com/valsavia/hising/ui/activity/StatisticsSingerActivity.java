/*
 * Shows a paged list of group member statistics. The page_type extra chooses the title and is sent
 * as the request's type filter. loadPage manages the shared page counter and sends ten rows per
 * request; its callback replaces or appends rows and sets the load-more state from the server's
 * total. Pull-to-refresh reloads page 1, scrolling loads the next page, and tapping a row's
 * member_model view opens that member's profile.
 */
package com.valsavia.hising.ui.activity;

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
import com.valsavia.baselibrary.bean.StatisticsMemberBean;
import com.valsavia.baselibrary.bean.StatisticsMemberResp;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.net.DataListener;
import com.valsavia.baselibrary.widget.CustomRefreshView;
import com.valsavia.hising.databinding.ActivityStatisticsSingerBinding;
import com.valsavia.hising.ui.adapter.StatisticsSingerAdapter;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiClient;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ToastUtils;
import unnamed.UserProfileNavigator;

public class StatisticsSingerActivity extends BaseActivity<ActivityStatisticsSingerBinding> {

    public StatisticsSingerAdapter adapter;
    public List<StatisticsMemberBean> memberList = new ArrayList<>();
    public boolean refreshing;
    public View emptyView;
    /**
     * Starts as "1" but initView overwrites it with the page_type extra, which is null if absent;
     * null is then sent as type.
     */
    public String pageType = "1";
    public int page = 1;

    private void loadMore() {
        loadPage(false);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadPage(true);
    }

    @Override
    public ActivityStatisticsSingerBinding createBinding() {
        return ActivityStatisticsSingerBinding.inflate(getLayoutInflater());
    }

    /**
     * Refresh restarts at page 1; load-more increments page before the request is built.
     */
    public final void loadPage(boolean refresh) {

        if (refresh) page = 1;
        refreshing = refresh;
        if (refresh) {
            page = 1;
        } else {
            page++;
        }

        Map<String, String> arg = new HashMap<>();
        arg.put("page", String.valueOf(page));
        arg.put("size", String.valueOf(10));
        arg.put("type", pageType);
        ApiClient.getNewInstance().getAuthGroupMemberStatisticsDetail(arg, new DataListener<StatisticsMemberResp>() {
            @Override
            public void onDataReturn(BaseEvent<StatisticsMemberResp> event) {
                // Reveals the empty view on the first response so its message cannot appear before
                // data was requested.
                emptyView.setVisibility(View.VISIBLE);
                viewBinding.refreshLayout.finishRefresh();
                if (event.code == 200) {
                    List<StatisticsMemberBean> list = event.data.data;

                    // Page 1 replaces the list; later pages append.
                    if (page == 1) {
                        memberList.clear();
                    }
                    memberList.addAll(list);
                    adapter.notifyDataSetChanged();

                    // With count 15, size 10 after page 1 keeps load-more on, and size 15 after
                    // page 2 ends it.
                    if (event.data.count <= memberList.size()) {//没有更多数据
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().setAutoLoadMore(true);
                        // 调用 loadMoreComplete
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }

                } else {
                    // Uses the captured refresh flag, so only a failed load-more rolls back, e.g.
                    // a failed page 2 returns to 1 and the next attempt retries 2.
                    if (!refresh) {
                        page--;
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                    ToastUtils.getInstance().showError(event);
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        loadPage(true);
    }

    @Override
    public void initView() {
        super.initView();

        setTitleText(getString(2131822238));

        // Values "1" to "4" each pick their own title; any other or missing value keeps the title
        // set just above.
        pageType = getIntent().getStringExtra("page_type");
        if (!TextUtils.isEmpty(pageType)) {
            if (pageType.equals("1")) {
                setTitleText(getString(2131822238));
            } else if (pageType.equals("2")) {
                setTitleText(getString(2131822236));
            } else if (pageType.equals("3")) {
                setTitleText(getString(2131822239));
            } else if (pageType.equals("4")) {
                setTitleText(getString(2131822237));
            }
        }


        ImmersionBar.with(StatisticsSingerActivity.this)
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
        adapter = new StatisticsSingerAdapter(memberList);
        // Inflated without a parent and kept invisible until the first response arrives.
        emptyView = LayoutInflater.from(StatisticsSingerActivity.this).inflate(2131493132, null);
        ((TextView) emptyView.findViewById(com.valsavia.hising.R.id.message)).setText(getString(2131821434));
        emptyView.setVisibility(View.INVISIBLE);
        adapter.setEmptyView(emptyView);
        // Load-more fires automatically near the bottom, but not when the first page does not fill
        // the screen, and the end marker cannot be clicked.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadMore());
        viewBinding.refreshLayout.setRefreshHeader(new CustomRefreshView(StatisticsSingerActivity.this));
        viewBinding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        viewBinding.recyclerView.setAdapter(adapter);
        // The child view id must be registered, or clicks on member_model never reach the listener
        // below.
        adapter.addChildClickViewIds(com.valsavia.hising.R.id.member_model);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                int id = view.getId();
                if (id == com.valsavia.hising.R.id.member_model) {
                    StatisticsMemberBean item = (StatisticsMemberBean) adapter.getItem(position);
                    // Opens the profile for the tapped member's id.
                    UserProfileNavigator.openUserProfile(StatisticsSingerActivity.this, item.id);
                }
            }
        });
    }
}
