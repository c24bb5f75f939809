/*
 * Shows a paged list of certification requests awaiting review, ten per request, and opens a
 * detail screen when an item's "see" view is tapped. initView builds the adapter, empty view and
 * list, then attaches listeners. onResume and pull-to-refresh reset page to 1, and the adapter's
 * load-more callback advances it; all three call loadList. Each response reaches onListLoaded,
 * which replaces the shared authList on page 1 or appends to it otherwise, and uses the server's
 * total count to decide whether more pages remain.
 */
package com.valsavia.hising.ui.activity.singer;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.valsavia.baselibrary.bean.AuthListBean;
import com.valsavia.baselibrary.bean.AuthListBeanResp;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.widget.CustomRefreshView;
import com.valsavia.hising.databinding.ActivityCertificationAuditBinding;
import com.valsavia.hising.ui.activity.BaseActivity;
import com.valsavia.hising.ui.adapter.UserAuditAdapter;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiClient;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ToastUtils;

public class CertificationAuditActivity extends BaseActivity<ActivityCertificationAuditBinding> {

    /**
     * Backing list shared with the adapter; it is changed in place, so the adapter only shows
     * changes after notifyDataSetChanged.
     */
    public List<AuthListBean> authList = new ArrayList<>();
    public UserAuditAdapter userAuditAdapter;
    /**
     * Page number, starting at 1, sent with each request; onListLoaded reads it to choose between
     * replacing and appending.
     */
    public int page;
    /**
     * Hidden until a successful response arrives, so the empty message does not appear while the
     * first page is still loading.
     */
    public View emptyView;

    @Override
    public ActivityCertificationAuditBinding createBinding() {
        return ActivityCertificationAuditBinding.inflate(getLayoutInflater());
    }

    public final void initListeners() {
        userAuditAdapter.addChildClickViewIds(R.id.tv_see);
        userAuditAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.tv_see){
                    AuthListBean authListBean  = (AuthListBean) adapter.getItem(position);
                    Intent intent = new Intent(CertificationAuditActivity.this,AuditDetailActivity.class);
                    intent.putExtra("id",String.valueOf(authListBean.id));
                    startActivity(intent);
                }
            }
        });

        userAuditAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadNextPage);
        viewBinding.refreshLayout.setRefreshHeader(new CustomRefreshView(this));
        viewBinding.refreshLayout.setOnRefreshListener(this::refresh);

    }

    @Override
    public void initView() {
        super.initView();
        toolbar.setNavigationIcon(2131231210);
        setTitleText("认证待审核");
        ImmersionBar.with(this)
                .navigationBarColor(R.color.transparent)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .titleBar(viewBinding.linearContainer)
                .statusBarDarkFont(true, 0.2f)
                .init();

        userAuditAdapter = new UserAuditAdapter(authList);
        // Load-more stays off until onListLoaded gets a successful response, so the paging
        // callback cannot fire before page 1 has loaded.
        userAuditAdapter.getLoadMoreModule().setEnableLoadMore(false);
        userAuditAdapter.getLoadMoreModule().setAutoLoadMore(true);
        userAuditAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        userAuditAdapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);

        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_chat_empty, null);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
        tvEmpty.setText("暂无认证待审核");
        emptyView.setVisibility(View.GONE);
        userAuditAdapter.setEmptyView(emptyView);

        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        viewBinding.recyclerView.setAdapter(userAuditAdapter);
        // Listeners are attached last because initListeners uses userAuditAdapter, which is
        // created above.
        initListeners();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each return to the screen reloads from page 1, dropping any later pages already shown.
        page = 1;
        loadList();
    }

    public final void loadList() {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("size", String.valueOf(10));
        ApiClient.getNewInstance().getAuthInfoList(map,this::onListLoaded);
    }
    private void loadNextPage() {
        // The page advances before the request and is rolled back if the request fails.
        page++;
        loadList();
    }
    private void refresh(RefreshLayout layout) {
        // Same reset as onResume; finishRefresh in onListLoaded ends the pull animation on both
        // success and failure.
        page = 1;
        loadList();
    }

    private void onListLoaded(BaseEvent event) {
        viewBinding.refreshLayout.finishRefresh();
        if (event.code == 200){
            emptyView.setVisibility(View.VISIBLE);
            userAuditAdapter.getLoadMoreModule().setEnableLoadMore(true);
            List<AuthListBean> dataList = ((AuthListBeanResp)event.data).data;

            // page still holds the value used for the request, so a page-1 response replaces the
            // list and any later page appends to it.
            if (page==1){
                authList.clear();
            }
            authList.addAll(dataList);
            userAuditAdapter.notifyDataSetChanged();

            // count is the server's total; with count 25, pages 1 and 2 bring 20 items and leave
            // paging open, and page 3 brings the list to 25 and ends it.
            if (authList.size()<((AuthListBeanResp)event.data).count){
                userAuditAdapter.getLoadMoreModule().loadMoreComplete();
            }else {
                userAuditAdapter.getLoadMoreModule().loadMoreEnd();
            }

        }else {
            // A failed first page keeps page at 1 and only shows the message; a failed later page
            // rolls page back so the next load-more retries the same page.
            if (page > 1){
                page--;
                userAuditAdapter.getLoadMoreModule().loadMoreFail();
            }
            ToastUtils.getInstance().show(event.getMessage());
        }
    }
}
