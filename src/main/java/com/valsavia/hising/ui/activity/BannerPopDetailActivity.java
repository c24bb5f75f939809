/*
 * Shows a banner's detail: a cover image, its name and a list of linked entries, loaded by the
 * "id" extra and reloaded by pull-to-refresh. The page draws under a transparent status bar. As
 * the app bar collapses, its offset becomes a 0 to 1 ratio that fades the toolbar, title and
 * scroll_button_view and swaps the back icon. Tapping an entry requires login, then opens a user
 * profile, a brand detail, or, for users with listen rights, an activity that is opened only when
 * its status is 1.
 */
package com.valsavia.hising.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.valsavia.baselibrary.bean.ActivityMaterials;
import com.valsavia.baselibrary.bean.BannerDetailBean;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.net.DataListener;
import com.valsavia.baselibrary.widget.CustomRefreshView;
import com.valsavia.hising.databinding.ActivityBannerPopDetailBinding;
import com.valsavia.hising.ui.activity.brand.BrandDetailActivity;
import com.valsavia.hising.ui.adapter.BannerPopAdapter;
import com.valsavia.hising.ui.widget.DividerItemDecoration;
import com.valsavia.hising.viewmodels.MaterialViewModel;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AuthDialogHelper;
import unnamed.LoginChecker;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ToastUtils;
import unnamed.UserInfoManager;
import unnamed.UserProfileNavigator;
import unnamed.ApiClient;
import unnamed.BaseBindingActivity;

/**
 * 海报活动详情页
 */
public class BannerPopDetailActivity extends BaseBindingActivity<ActivityBannerPopDetailBinding> {

    /**
     * From the "id" extra, 0 when absent, and sent to the server as a decimal string.
     */
    public long bannerId;

    public MaterialViewModel viewModel;

    public TextView title;
    public View scrollView;
    public Toolbar toolbar;

    /**
     * The adapter is built on this same list, so loadBanner refills it in place with clear and
     * addAll rather than replacing it.
     */
    public List<BannerDetailBean.ContentBean> items = new ArrayList<>();

    public BannerPopAdapter adapter;

    @Override
    public ActivityBannerPopDetailBinding createBinding() {
        return ActivityBannerPopDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        super.initData();
        viewModel = new ViewModelProvider(this).get(MaterialViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();


        ImmersionBar.with(this)
                .navigationBarColor(R.color.transparent)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .titleBar(viewBinding.toolbar)
                .statusBarDarkFont(true, 0.2f)
                .init();

        ViewGroup.LayoutParams layoutParams = viewBinding.bottomDivider.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ImmersionBar.getStatusBarHeight(this);
        viewBinding.bottomDivider.setLayoutParams(layoutParams);

        title = findViewById(R.id.txt_title);
        scrollView = findViewById(R.id.scroll_button_view);
        toolbar = findViewById(R.id.toolbar);

        // Container and toolbar both get status bar plus action bar height, so toolbar content
        // sits below the transparent status bar.
        ViewGroup.LayoutParams layoutParams1 = viewBinding.relativeContainer.getLayoutParams();
        layoutParams1.height = ImmersionBar.getStatusBarHeight(this) + ImmersionBar.getActionBarHeight(this);
        viewBinding.relativeContainer.setLayoutParams(layoutParams1);

        ViewGroup.LayoutParams layoutParams2 = viewBinding.toolbar.getLayoutParams();
        layoutParams2.height = ImmersionBar.getStatusBarHeight(this) + ImmersionBar.getActionBarHeight(this);
        viewBinding.toolbar.setLayoutParams(layoutParams2);
        toolbar.setNavigationIcon(R.drawable.ic_navigation_bar_back_black);
        // Title and scroll_button_view start invisible and only appear through applyScrollAlpha as
        // the app bar collapses.
        title.setAlpha(0f);
        scrollView.setAlpha(0f);
        scrollView.setVisibility(View.VISIBLE);
        viewBinding.linearContainer.setBackgroundColor(getColor(R.color.transparent));

        adapter = new BannerPopAdapter(items);
        viewBinding.recyclerView.addItemDecoration(new DividerItemDecoration(R.color.transparent, this, R.dimen.common_pading_normal, 0));
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerView.setAdapter(adapter);

        // Read before setupListeners and loadBanner, since the first request sends it.
        bannerId = getIntent().getLongExtra("id", 0);

        // Listeners go on first so the adapter's click handler exists before data arrives.
        setupListeners();
        loadBanner();
    }

    public final void setupListeners() {

        viewBinding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, i) -> onAppBarOffset(appBarLayout, i));

        viewBinding.refreshLayout.setRefreshHeader(new CustomRefreshView(this));
        viewBinding.refreshLayout.setOnRefreshListener(refreshLayout ->
                onRefresh(refreshLayout)
        );

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                BannerDetailBean.ContentBean contentBean = (BannerDetailBean.ContentBean) adapter.getItem(position);
                // When the login check fails nothing else happens here. link_type 1 opens a
                // profile, 2 an activity, 3 a brand; other values are ignored.
                if (LoginChecker.checkLogin(BannerPopDetailActivity.this)) {
                    if (contentBean.link_type == 1) {//user
                        UserProfileNavigator.openUserProfile(BannerPopDetailActivity.this, contentBean.link_id);
                    } else if (contentBean.link_type == 2) {
                        UserInfoData userInfo = UserInfoManager.getUserInfo();
                        // Users without listen rights see the auth dialog for their auth_status
                        // instead.
                        if (!userInfo.hasListen()) {
                            //弹出认证弹框
                            AuthDialogHelper.showAuthDialog(BannerPopDetailActivity.this, userInfo.auth_status);
                        } else {
                            openActivityDetail(String.valueOf(contentBean.link_id));
                        }

                    } else if (contentBean.link_type == 3) {//project
                        Intent intent = new Intent(BannerPopDetailActivity.this, BrandDetailActivity.class);
                        intent.putExtra("brand_id", String.valueOf(contentBean.link_id));
                        startActivity(intent);
                    }
                }

            }
        });

    }

    /**
     * 加载顶部滑动时的透明度动画
     *
     * @param ratio 透明度
     */
    public void applyScrollAlpha(float ratio) {
        // ratio runs from 0 (expanded) to 1 (collapsed). Up to 0.5 the black back icon stays and
        // toolbar alpha falls as 1 - ratio; above 0.5 the other icon shows and alpha rises with
        // ratio, so toolbar alpha never drops below 0.5. For example 0.2 gives alpha 0.8 with the
        // black icon, and 0.8 gives 0.8 with the other one.
        if (ratio > 0.5) {
            toolbar.setNavigationIcon(R.drawable.ic_navigation_bar_back);
            toolbar.setAlpha(ratio);
        } else {
            toolbar.setNavigationIcon(R.drawable.ic_navigation_bar_back_black);
            toolbar.setAlpha(1 - ratio);
        }
        scrollView.setAlpha(ratio);
        title.setAlpha(ratio);
    }

    private void onRefresh(RefreshLayout refreshLayout1) {
        reloadBanner();
    }

    public final void reloadBanner() {
        loadBanner();
    }

    private void onAppBarOffset(AppBarLayout appBarLayout, int offset) {
        // offset is zero when expanded and negative while collapsing; its absolute value over the
        // total scroll range gives the ratio, e.g. -150 over 300 gives 0.5.
        Float ratio = Float.valueOf(Math.abs(offset)) / Float.valueOf(appBarLayout.getTotalScrollRange());
        applyScrollAlpha(ratio);
    }

    public final void loadBanner() {
        ApiClient.getInstance().getBannerDetail(String.valueOf(bannerId), new DataListener<BannerDetailBean>() {
            @Override
            public void onDataReturn(BaseEvent<BannerDetailBean> event) {
                // Runs on every response, so the refresh header stops whether or not the load
                // succeeded.
                viewBinding.refreshLayout.finishRefresh();
                if (event.code == 200) {
                    title.setText(event.data.name);
                    viewBinding.titleText.setText(event.data.name);
                    Glide.with(BannerPopDetailActivity.this).load(event.data.cover).into(viewBinding.bottomImage);
                    items.clear();
                    // event.data.content replaces the whole list; notifyDataSetChanged then
                    // redraws every row.
                    items.addAll(event.data.content);
                    adapter.notifyDataSetChanged();
                }else {
                    // Failures show the server's message and leave the previous list in place.
                    ToastUtils.getInstance().show(event.getMessage());
                }
            }
        });
    }


    public void openActivityDetail(String acId) {

        // Unlike the web page's lookup there is no song_type branch: status 1 opens
        // SingNewActivity, any other status shows the unavailable toast, and non-200 responses are
        // dropped.
        ApiClient.getNewInstance().getActivityMaterials(acId, new DataListener<ActivityMaterials>() {
            @Override
            public void onDataReturn(BaseEvent<ActivityMaterials> event) {
                if (200 == event.code) {
                    if (event.data.status == 1) {
                        Intent it = new Intent(BannerPopDetailActivity.this, SingNewActivity.class);
                        it.putExtra("activityId", acId);
                        startActivity(it);
                    } else {
                        ToastUtils.getInstance().show(getString(R.string.common_tips_activity_unavailable));
                    }
                }
            }
        });
    }
}
