/*
 * Shows a paged, pull-to-refresh list of demos fetched with getActivityDemos. loadDemos fixes the
 * page and whether the request is a refresh, and onDemosLoaded either replaces or extends the list
 * based on that flag. Tapping a row opens the sing screen once its preview is ready; child views
 * open brand detail or a user profile after a login check. onDemosLoaded uses emptyView and the
 * adapter, so initView must have run before a response arrives.
 */
package com.valsavia.hising.ui.fragment.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valsavia.baselibrary.bean.ActivityDemoBean;
import com.valsavia.baselibrary.bean.ActivityDemoResp;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.widget.CustomRefreshView;
import com.valsavia.hising.databinding.FragmentPlatformBrandDemoBinding;
import com.valsavia.hising.ui.activity.SingDemoActivity;
import com.valsavia.hising.ui.activity.brand.BrandDetailActivity;
import com.valsavia.hising.ui.adapter.PlatformDemoAdapter;
import com.valsavia.hising.ui.fragment.BaseBindingFragment;
import com.tencent.qcloud.tuikit.tuichat.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.AuthDialogHelper;
import unnamed.LoginChecker;
import unnamed.MusicPlayer;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ToastUtils;
import unnamed.UserInfoManager;
import unnamed.UserProfileNavigator;

public class PlatformBrandDemoFragment extends BaseBindingFragment<FragmentPlatformBrandDemoBinding> {

    public int page = 1;
    public PlatformDemoAdapter adapter;
    /**
     * Backing list handed to the adapter's constructor; onDemosLoaded changes it in place and then
     * notifies.
     */
    public List<ActivityDemoBean> demos = new ArrayList<>();
    /**
     * Kept hidden until the first response, so the empty text does not show before any data
     * arrives.
     */
    public View emptyView;


    @Override
    public void initData() {
        super.initData();
        loadDemos(true);
    }

    @Override
    public FragmentPlatformBrandDemoBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return FragmentPlatformBrandDemoBinding.inflate(inflater, parent, false);
    }

    @Override
    public void initView() {
        super.initView();
        getBinding().refreshLayout.setRefreshHeader(new CustomRefreshView(getContext()));
        getBinding().refreshLayout.setOnRefreshListener(this::onRefresh);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new PlatformDemoAdapter(demos);
        // The numeric id is checked again in the child click listener to choose the brand detail
        // branch.
        adapter.addChildClickViewIds(2131297152, R.id.iv_avatar, R.id.cir_pic);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onDemoItemClick(adapter, view, position);
        });
        emptyView = LayoutInflater.from(getContext()).inflate(2131493263, null);
        TextView emptyText = emptyView.findViewById(R.id.empty_text);
        emptyText.setText(getString(R.string.music_not_done));
        emptyView.setVisibility(View.GONE);
        adapter.setEmptyView(emptyView);
        getBinding().recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter1, itemView, position) -> {
            // Brand detail needs a login and a non-empty project id, and music is paused before
            // leaving; the avatar views need a login and a non-empty user id.
            ActivityDemoBean demoItem = (ActivityDemoBean) adapter1.getItemOrNull(position);
            if (itemView.getId() == 2131297152) {
                if (LoginChecker.checkLogin(getContext()) && !TextUtils.isEmpty(demoItem.getProjectId())) {
                    MusicPlayer.getInstance().pause();
                    Intent intent = new Intent(getContext(), BrandDetailActivity.class);
                    intent.putExtra("brand_id", demoItem.getProjectId());
                    startActivity(intent);
                }
            } else if (itemView.getId() == R.id.iv_avatar || itemView.getId() == R.id.cir_pic) {
                if (LoginChecker.checkLogin(getContext()) && !TextUtils.isEmpty(demoItem.getUserId())) {
                    UserProfileNavigator.openUserProfile(getContext(), demoItem.getUserId());
                }
            }
        });
    }

    /**
     * Whether the pending request is a refresh; onDemosLoaded reads it to clear or append, and if
     * requests overlap the last call sets it.
     */
    public boolean refreshing;

    /**
     * A refresh resets page to 1 and anything else moves to the next page; the page is fixed when
     * the request is made.
     */
    public final void loadDemos(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page += 1;
        }
        refreshing = isRefresh;
        ApiClient.getNewInstance().getActivityDemos(page, 1, null, this::onDemosLoaded);
    }

    /**
     * Every response shows the empty view, ends the refresh animation and re-enables load-more
     * before the code is checked. On failure only a toast appears, the list is unchanged and page
     * stays incremented.
     */
    private void onDemosLoaded(BaseEvent event) {
        emptyView.setVisibility(View.VISIBLE);
        getBinding().refreshLayout.finishRefresh();
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        if (event.code == 200) {
            List<ActivityDemoBean> newData = ((ActivityDemoResp) event.data).data;
            if (refreshing) {
                demos.clear();
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
            if (!newData.isEmpty()) {
                demos.addAll(newData);
            }
            adapter.notifyDataSetChanged();
            // Example: count 25 leaves 20 demos after page 1, so loading continues. Page 2 adds 5,
            // and 25 >= 25 ends loading.
            if (demos.size() >= ((ActivityDemoResp) event.data).count) {
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            ToastUtils.getInstance().show(event.getMessage());
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadDemos(true);
    }

    private void onLoadMore() {
        loadDemos(false);
    }


    /**
     * Needs listen permission; otherwise the auth dialog for the user's auth_status is shown.
     * Status 0 or 4 shows a toast asking the user to retry later. Any other status opens the sing
     * demo screen with the demo id as a string.
     */
    private void onDemoItemClick(BaseQuickAdapter adapter, View view, int position) {
        ActivityDemoBean demoItem = (ActivityDemoBean) adapter.getItemOrNull(position);
        if (demoItem != null) {
            UserInfoData myInfo = UserInfoManager.getUserInfo();
            if (!myInfo.hasListen()) {
                AuthDialogHelper.showAuthDialog(getContext(), myInfo.auth_status);
                return;
            }
            if (demoItem.status == 0 || demoItem.status == 4) {
                ToastUtils.getInstance().show("正在生成预览，请稍后刷新重试");
            } else {
                Intent intent = new Intent(requireContext(), SingDemoActivity.class);
                intent.putExtra("activityId", String.valueOf(demoItem.id));
                startActivity(intent);
            }
        }
    }

}
