/*
 * Shows a paged, pull-to-refresh list of demo entries and sends taps on a row, its brand label, or
 * its avatar and name to the matching screen. initData and pull-to-refresh ask for page 1, and the
 * adapter's load-more module asks for the next page, all through loadData. loadData stores in page
 * and refreshing what kind of request is in flight. handleResult reads both to decide whether to
 * replace or append to demos, the same list the adapter renders. Row taps depend on the user's
 * listening access, while brand and profile taps depend on a passed login check.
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.valsavia.baselibrary.bean.ActivityDemoBean;
import com.valsavia.baselibrary.bean.ActivityDemoResp;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.widget.CustomRefreshView;
import com.valsavia.hising.R;
import com.valsavia.hising.databinding.FragmentPlatformBrandDemoBinding;
import com.valsavia.hising.ui.activity.SingDemoActivity;
import com.valsavia.hising.ui.activity.brand.BrandDetailActivity;
import com.valsavia.hising.ui.adapter.PlatformDemoAdapter;
import com.valsavia.hising.ui.fragment.BaseBindingFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.AuthDialogHelper;
import unnamed.ApiClient;
import unnamed.LoginChecker;
import unnamed.MusicPlayer;
import unnamed.ToastUtils;
import unnamed.UserInfoManager;
import unnamed.UserProfileNavigator;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class PlatformPersonalDemoFragment extends BaseBindingFragment<FragmentPlatformBrandDemoBinding> {

    /**
     * Built in initView over the demos list itself, so changes to demos appear once a notify call
     * runs.
     */
    public PlatformDemoAdapter demoAdapter;
    /**
     * Page of the most recent request: reset to 1 by a refresh and raised by one on each
     * load-more.
     */
    public int page = 1;
    public List<ActivityDemoBean> demos = new ArrayList<ActivityDemoBean>();
    /**
     * Set by loadData so handleResult knows whether to clear demos before adding the new page.
     */
    public boolean refreshing;
    /**
     * Kept hidden until the first response arrives, so the no-demos text does not show before
     * anything has loaded.
     */
    public View emptyView;


    @Override
    public void initView() {
        super.initView();
        getBinding().refreshLayout.setRefreshHeader(new CustomRefreshView(getContext()));
        getBinding().refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        demoAdapter = new PlatformDemoAdapter(demos);
        demoAdapter.addChildClickViewIds(R.id.tv_brand_label);
        demoAdapter.addChildClickViewIds(R.id.user_head_iv);
        demoAdapter.addChildClickViewIds(R.id.user_name_tv);
        // Load-more fires by itself when the list scrolls to its end, but not while the first page
        // does not fill the screen.
        demoAdapter.getLoadMoreModule().setAutoLoadMore(true);
        demoAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        demoAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                PlatformPersonalDemoFragment.this.onLoadMore();
            }
        });
        demoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                onDemoItemClick(baseQuickAdapter, view, position);
            }
        });
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_normal, null);
        TextView emptyText = emptyView.findViewById(R.id.tv_text);
        emptyText.setText(getString(R.string.platform_no_personal_demo));
        emptyView.setVisibility(View.GONE);
        demoAdapter.setEmptyView(emptyView);
        getBinding().recyclerView.setAdapter(demoAdapter);
        demoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Both branches act only when the login check passes and the id they need is
                // non-empty; otherwise the tap does nothing.
                ActivityDemoBean demoBean = (ActivityDemoBean) baseQuickAdapter.getItemOrNull(position);
                if (view.getId() == R.id.tv_brand_label) {
                    if (LoginChecker.checkLogin(getContext())) {
                        // 开启品牌
                        if (!TextUtils.isEmpty(demoBean.getProjectId())) {
                            // Playback is paused before the brand screen opens, and the demo's
                            // project id is passed to it as brand_id.
                            MusicPlayer.getInstance().pause();
                            Intent intent = new Intent(getContext(), BrandDetailActivity.class);
                            intent.putExtra("brand_id", demoBean.getProjectId());
                            startActivity(intent);
                        }
                    }
                } else if (view.getId() == R.id.user_head_iv || view.getId() == R.id.user_name_tv) {
                    if (LoginChecker.checkLogin(getContext())) {
                        // 进入主页
                        if (!TextUtils.isEmpty(demoBean.getUserId())) {
                            UserProfileNavigator.openUserProfile(getContext(), demoBean.getUserId());
                        }
                    }
                }
            }
        });
    }

    @Override
    public FragmentPlatformBrandDemoBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentPlatformBrandDemoBinding.inflate(inflater, container, false);
    }

    @Override
    public void initData() {
        super.initData();
        loadData(true);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadData(true);
    }

    private void onLoadMore() {
        loadData(false);
    }


    private void onDemoItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        ActivityDemoBean item = (ActivityDemoBean) baseQuickAdapter.getItemOrNull(position);
        if (item != null) {
            UserInfoData data = UserInfoManager.getUserInfo();
            // Users without listening access see the auth dialog for their auth_status instead of
            // the demo.
            if (data.hasListen()) {
                int gotoStatus = item.status;
                // For status 0 or 4 the user only gets a toast saying the preview is still being
                // generated and to refresh later; any other status opens the demo with its id as a
                // string extra.
                if (gotoStatus == 0 || gotoStatus == 4) {
                    ToastUtils.getInstance().show("正在生成预览，请稍后刷新重试");
                } else {
                    Intent intent = new Intent(requireContext(), SingDemoActivity.class);
                    intent.putExtra("activityId", String.valueOf(item.id));
                    startActivity(intent);
                }
            } else {
                AuthDialogHelper.showAuthDialog(getContext(), data.auth_status);
            }
        }
    }

    /**
     * true restarts at page 1 and false asks for the next page. For example, after two load-mores
     * page is 3, and a pull-to-refresh sets it back to 1.
     */
    public final void loadData(boolean looping) {
        if (looping) {
            page = 1;
        } else {
            page++;
        }
        refreshing = looping;
        ApiClient.getNewInstance().getActivityDemos(page, 2, null, this::handleResult);
    }

    private void handleResult(BaseEvent<ActivityDemoResp> event) {
        // These three steps run for success and failure alike, so neither the refresh header nor
        // the load-more footer is left spinning, and the empty text can now show.
        emptyView.setVisibility(View.VISIBLE);
        getBinding().refreshLayout.finishRefresh();
        demoAdapter.getLoadMoreModule().setEnableLoadMore(true);
        if (event.code == 200) {
            List<ActivityDemoBean> list = event.data.data;
            // A refresh replaces the whole list; a load-more first marks the pending load as
            // complete and then appends.
            if (refreshing) {
                demos.clear();
            } else {
                demoAdapter.getLoadMoreModule().loadMoreComplete();
            }
            if (!list.isEmpty()) {
                demos.addAll(list);
            }
            demoAdapter.notifyDataSetChanged();
            // Paging stops once the local list holds at least the server's count. With count 25
            // and 20 items loaded it stays open; the next page adds 5, 25 >= 25, and load-more
            // ends.
            if (demos.size() >= event.data.count) {
                // 没有更多
                demoAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                demoAdapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            // On failure only the message is shown, and demos and page stay as they are.
            ToastUtils.getInstance().show(event.getMessage());
        }
    }
}
