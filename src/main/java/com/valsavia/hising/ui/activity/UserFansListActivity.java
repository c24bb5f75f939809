/*
 * Shows a paged list of users for the userId passed in the intent, loaded with getUserFollows. It
 * supports pull-to-refresh and automatic load-more. The title and the follow-time display depend
 * on whether that id is the signed-in user's. Every onResume reloads page 1, and a tap on a row
 * opens that user's profile. The back key and the back-navigation hook both record a tracking
 * event.
 */
package com.valsavia.hising.ui.activity;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.valsavia.baselibrary.bean.UserFansBean;
import com.valsavia.baselibrary.bean.UserFansResp;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.net.DataListener;
import com.valsavia.baselibrary.widget.CustomRefreshView;
import com.valsavia.hising.databinding.ActivityFansListBinding;
import com.valsavia.hising.ui.adapter.UserFansListAdapter;
import com.valsavia.hising.viewmodels.UserSocialViewModel;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import unnamed.BaseBindingActivity;
import unnamed.EventTracker;
import unnamed.ApiClient;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ToastUtils;
import unnamed.UserInfoManager;
import unnamed.UserProfileNavigator;

public class UserFansListActivity extends BaseBindingActivity<ActivityFansListBinding> {
    private String userId;
    /**
     * Holds the 1-based page of the last request. A load-more raises it before sending, and a
     * failed load-more lowers it back.
     */
    private int pageIndex = 1;
    private UserSocialViewModel viewModel;
    private boolean isRefreshing;
    private UserFansListAdapter adapter;
    /**
     * True when the list belongs to the signed-in user; it sets the title and whether follow times
     * are shown.
     */
    private boolean isSelf = false;

    @Override
    public ActivityFansListBinding createBinding() {
        return ActivityFansListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        super.initData();
        viewModel = new ViewModelProvider(this).get(UserSocialViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();
        userId = getIntent().getStringExtra("userId");
        if (userId == null ||userId.isEmpty()){
            // Calls the back hook before finishing, so even this early exit records the return
            // event.
            onBeforeNavigateBack();
            finish();
            return;
        }
        // Compares as strings. For example, a user id of 42 becomes "42" and matches the extra
        // "42".
        if (userId.equals(String.valueOf(UserInfoManager.getUserInfo().id))){
            isSelf = true;
            setTitleText(getString(R.string.fansTitle));
        }else {
            isSelf = false;
            setTitleText(getString(R.string.fansTaTitle));

        }
        ImmersionBar.with(this)
                .navigationBarColor(R.color.transparent)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();
        // The status bar is transparent and fitsSystemWindows is false, so this spacer is sized to
        // the status bar height to push content below it.
        ViewGroup.LayoutParams layoutParams = viewBinding.dividerView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ImmersionBar.getStatusBarHeight(this);
        viewBinding.dividerView.setLayoutParams(layoutParams);
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UserFansListAdapter();
        adapter.setShowFollowTime(isSelf);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_default_empty, null);
        adapter.setEmptyView(emptyView);
        adapter.setOnUserClickListener(new UserFansListAdapter.OnUserClickListener() {
        });
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more stays off while the first page does not fill the screen, and tapping the end
        // footer does nothing.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
        viewBinding.refreshLayout.setRefreshHeader(new CustomRefreshView(this));
        viewBinding.refreshLayout.setOnRefreshListener(this::onRefresh);
        viewBinding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);

    }

    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Every item is a UserFansBean; its id picks the profile to open.
        UserFansBean user = (UserFansBean) adapter.getItem(position);
        UserProfileNavigator.openUserProfile(this, user.id);
    }

    private void onLoadMore() {
        loadFans(false);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadFans(true);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, including the first display and any return from a
        // profile.
        loadFans(true);
    }

    /**
     * For example, after a refresh on page 1, two load-mores ask for pages 2 and 3. If page 3
     * fails, pageIndex falls back to 2, so the next load-more asks for page 3 again.
     */
    private void loadFans(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        }
        // This field always holds the flag of the most recent call. The response callback uses the
        // flag of its own call to choose between replacing and appending.
        isRefreshing = isRefresh;
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        ApiClient.getNewInstance().getUserFollows(pageIndex, userId, "", new DataListener<UserFansResp>() {
            @Override
            public void onDataReturn(BaseEvent<UserFansResp> userFansRespBaseEvent) {
                if (userFansRespBaseEvent.code == 200) {
                    viewBinding.refreshLayout.finishRefresh();
                    adapter.getLoadMoreModule().setEnableLoadMore(true);
                    // Uses the flag captured for this request, so a refresh replaces the list and
                    // a load-more appends to it.
                    if (isRefresh) {
                        adapter.setList(userFansRespBaseEvent.data.data);
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                        if (!userFansRespBaseEvent.data.data.isEmpty()) {
                            adapter.addData(userFansRespBaseEvent.data.data);
                        }
                    }
                    // Fewer than 10 items marks the last page and shows the end footer. A full
                    // page of 10 keeps load-more armed, and if that was the last page, the next
                    // request returns 0 items and ends it.
                    if (userFansRespBaseEvent.data.data.size() < 10) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    ToastUtils.getInstance().showError(userFansRespBaseEvent.getMessage());
                    // On failure the refresh spinner stops either way. A failed refresh keeps the
                    // current list and leaves the page at 1.
                    viewBinding.refreshLayout.finishRefresh();
                    if (!isRefresh) {
                        pageIndex--;
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the event, then lets the base class handle the key as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            trackReturn();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBeforeNavigateBack() {
        super.onBeforeNavigateBack();
        trackReturn();
    }

    private void trackReturn() {
        EventTracker.getInstance().track("return_from_msg", "", "", "");
    }
}
