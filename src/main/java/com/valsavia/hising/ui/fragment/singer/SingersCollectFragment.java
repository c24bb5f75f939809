/*
 * Shows the user's collected entries as a paged, pull-to-refresh list split into two tabs, where
 * tabType picks both what the server returns and what a tapped row opens. initView builds the
 * adapter and wires the refresh, load-more, tab, row, child-view and expand listeners, and
 * initData asks for page 1. Every list load goes through loadPage, which shares page, tabType,
 * refreshing and loadSeq with its callback. Expanding a row fetches that row's sub-list separately
 * through requestItemList and rebinds only that row.
 */
package com.valsavia.hising.ui.fragment.singer;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.valsavia.baselibrary.bean.CollectBeanResp;
import com.valsavia.baselibrary.bean.SingerCollect;
import com.valsavia.baselibrary.bean.SingersCollect;
import com.valsavia.baselibrary.bean.SingersCollectResp;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.net.DataListener;
import com.valsavia.baselibrary.widget.CustomRefreshView;
import com.valsavia.hising.databinding.FragmentSingersCollectBinding;
import com.valsavia.hising.ui.activity.SingDemoActivity;
import com.valsavia.hising.ui.activity.SingNewActivity;
import com.valsavia.hising.ui.activity.brand.BrandDetailActivity;
import com.valsavia.hising.viewmodels.MessageViewModel;
import com.tencent.qcloud.tuikit.tuichat.R;

import java.util.List;

import unnamed.ApiClient;
import unnamed.AuthDialogHelper;
import unnamed.BaseBindingFragment;
import unnamed.LoginChecker;
import unnamed.MusicPlayer;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ToastUtils;
import unnamed.UserInfoManager;
import unnamed.UserProfileNavigator;

public class SingersCollectFragment extends BaseBindingFragment<FragmentSingersCollectBinding> {

    /**
     * Created in initView and used by every listener and load callback in this class.
     */
    public SingersCollectAdapter adapter;
    /**
     * 1-based page of the latest list request: reset to 1 on refresh, increased for load-more, and
     * decreased again when a load-more fails.
     */
    public int page = 1;
    /**
     * Selected tab, 1 or 2. It is sent with each list load and read by onItemClick and
     * updateTabStyle.
     */
    public int tabType=1;
    public MessageViewModel viewModel;

    /**
     * Row tap handler registered by the no-argument onItemClick. A position with no item does
     * nothing.
     */
    private void onItemClick( BaseQuickAdapter adapter, View view , int position){
        SingersCollect collect =  (SingersCollect)adapter.getItemOrNull(position);
        if(collect!=null){
            UserInfoData userInfoData = UserInfoManager.getUserInfo();
            // Users failing hasListen get the auth dialog for their auth_status, and no screen
            // opens.
            if (!userInfoData.hasListen()) {
                AuthDialogHelper.showAuthDialog(getContext(), userInfoData.auth_status);
                return;
            }
            if(tabType==2){
                // Tab 2: status "0" or "4" only shows the preview-not-ready toast. A null or empty
                // status, or any other value, falls through and opens the demo screen.
                if (!TextUtils.isEmpty(collect.status)&&
                        (collect.status.equals("0") || collect.status.equals("4"))) {
                    //正在生成预览中 点击提示
                    ToastUtils.getInstance().show("正在生成预览，请稍后刷新重试");
                    return;
                }
                Intent intent = new Intent(requireContext(), SingDemoActivity.class);
                // The id is sent as a string built by concatenation, e.g. id 42 gives "42".
                intent.putExtra("activityId", ""+collect.id);
                startActivity(intent);
            }else{
                // Tab 1: only status "1" opens the new-sing screen. An empty status or any other
                // value shows the ended tip.
                if (!TextUtils.isEmpty(collect.status)&&
                        collect.status.equals("1")){
                    Intent intent = new Intent(requireContext(), SingNewActivity.class);
                    intent.putExtra("activityId", ""+collect.id);
                    requireContext().startActivity(intent);
                }else{
                    ToastUtils.getInstance().show(getString(R.string.activity_is_ended_tip));
                }
            }
        }
    }

    /**
     * Child-click handler, which the adapter only calls for ids registered with
     * addChildClickViewIds in initView.
     */
    private void onItemChildClick(){
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.singDelete){
                    SingersCollect item = (SingersCollect) adapter.getItemOrNull(position);
                    // After the login check passes, a non-empty project id wins: music pauses and
                    // the brand detail opens with the id as brand_id. Otherwise a non-empty user
                    // id pauses music and opens that profile. With neither id the tap does
                    // nothing.
                    if(LoginChecker.checkLogin(getContext())){
                        if(!TextUtils.isEmpty(item.getProjectId())){
                            MusicPlayer.getInstance().pause();
                            Intent intent = new Intent(getContext(), BrandDetailActivity.class);
                            intent.putExtra("brand_id", String.valueOf(item.getProjectId()));
                            startActivity(intent);
                        }else if(!TextUtils.isEmpty(item.getUserId())){
                            MusicPlayer.getInstance().pause();
                            UserProfileNavigator.openUserProfile(getContext(), item.getUserId());
                        }
                    }
                }
            }
        });
    }

    /**
     * Target of the adapter's more listener. id is the row's entity id used for the sub-list
     * request, and position is its index at tap time.
     */
    private void onExpandItem(int id,int position){
        requestItemList( id,  position);
    }

    /**
     * position is the row's index when the response arrives. On success the row keeps the
     * returned sub-list and is flagged as shown and fetched, and only that row is rebound.
     */
    private void onItemListReturn( int position, BaseEvent<CollectBeanResp> event){
        // Only code 200 updates the row. Any other code leaves the row unchanged and shows the
        // server message.
        if (event.code == 200) {
            CollectBeanResp data = event.data;
            List<SingerCollect> list = data.activities;
            adapter.getData().get(position).setItemList(list);
            adapter.getData().get(position).showMore=true;
            adapter.getData().get(position).hasRequest=true;
            // Rebinding just this index avoids redrawing the whole list.
            adapter.notifyItemChanged(position);
        }else{
            ToastUtils.getInstance().show(event.getMessage());
        }
    }

    /**
     * Pull-to-refresh always restarts from page 1 of the current tab.
     */
    private void onRefresh( RefreshLayout refreshLayout){
        loadPage(true);
    }

    /**
     * Invoked by the load-more module when the end of the list is reached; requests page + 1.
     */
    private void loadNextPage(){
        loadPage(false);
    }


    @Override
    public FragmentSingersCollectBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentSingersCollectBinding.inflate(inflater, container, false);
    }

    /**
     * Tab 2 highlights firstTextView and any other value highlights secondTextView. The selected
     * view gets blue text on the blue-tinted background, and the other gets dark text on grey.
     */
    public final void updateTabStyle(){
        if(tabType==2){
            getBinding().firstTextView.setTextColor(getContext().getColor(R.color.c_2f80ed));
            getBinding().firstTextView.setBackgroundResource(R.drawable.bg_eaf3ff_2_radius);
            getBinding().secondTextView.setTextColor(getContext().getColor(R.color.c_1a1a1a));
            getBinding().secondTextView.setBackgroundResource(R.drawable.bg_f6f6f6_2_radius);
        }else{
            getBinding().secondTextView.setTextColor(getContext().getColor(R.color.c_2f80ed));
            getBinding().secondTextView.setBackgroundResource(R.drawable.bg_eaf3ff_2_radius);
            getBinding().firstTextView.setTextColor(getContext().getColor(R.color.c_1a1a1a));
            getBinding().firstTextView.setBackgroundResource(R.drawable.bg_f6f6f6_2_radius);
        }
    }

    @Override
    public void initView() {
        super.initView();
        getBinding().smartRefreshLayout.setRefreshHeader(new CustomRefreshView(getContext()));
        getBinding().smartRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new SingersCollectAdapter();
        // Shown with the no_collect text whenever the adapter holds no rows.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.portable_empty_view, null);
        ((TextView) emptyView.findViewById(R.id.emptyNoteText)).setText(getString(R.string.no_collect));
        adapter.setEmptyView(emptyView);
        adapter.addChildClickViewIds(R.id.singDelete);
        // Load-more fires automatically at the list end, but stays off while the rows don't fill
        // the screen.
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(()->loadNextPage());

        onItemChildClick();
        onItemClick();
        onExpandItem();
        getBinding().recyclerView.setAdapter(adapter);

        // Applies tab 1 styling at start, since tabType starts at 1.
        updateTabStyle();
        initListener();

    }

    /**
     * Tapping the already-selected tab is ignored, so no duplicate reload happens. Otherwise the
     * tab switches, the style updates and page 1 of the new tab replaces the list.
     */
    public final void initListener() {
        getBinding().secondTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(tabType==1){
                    return;
                }
                tabType = 1;
                updateTabStyle();
                loadPage(true);
            }
        });
        getBinding().firstTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(tabType==2){
                    return;
                }
                tabType = 2;
                updateTabStyle();
                loadPage(true);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        viewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        // First load for the default tab.
        loadPage(true);
    }

    private void onExpandItem() {
        adapter.setMoreListener((id, position) -> onExpandItem(id, position));
    }

    private void onItemClick() {
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    /**
     * The row object is captured before the call and found again by indexOf when the response
     * comes. If that same row moved, the update lands at its new index, e.g. captured at 5 and now
     * at 2 means row 2 is updated. If no row existed at position, or the row is no longer listed
     * (index -1), the response is dropped.
     */
    public final void requestItemList( int id, int position) {
        final Object item = adapter.getItemOrNull(position);
        ApiClient.getNewInstance().getAuthGroupCollectionAuditions(""+id, event-> {
            int current = adapter.getData().indexOf(item);
            if (item != null && current >= 0) {
                onItemListReturn(current, event);
            }
        });
    }

    /**
     * True when the pending load is a refresh. The callback reads this field, and because the seq
     * check lets only the newest call through, the value it sees belongs to that call.
     */
    public boolean refreshing;
    /**
     * Incremented on each loadPage call. A response whose captured seq differs from it is stale
     * and ignored entirely.
     */
    private int loadSeq;
    /**
     * Refresh resets page to 1 and replaces the list; otherwise page is increased and the new rows
     * are appended.
     */
    public final void loadPage(boolean isRefresh){
        if(isRefresh){
            page = 1;
        }else{
            page++;
        }
        refreshing = isRefresh;
        final int seq = ++loadSeq;
        ApiClient.getNewInstance().getAuthGroupCollectionAuditions(page,tabType,new DataListener<SingersCollectResp>() {
                    @Override
                    public void onDataReturn( BaseEvent<SingersCollectResp> event) {
                        // E.g. a load-more (seq 4) followed by a tab switch (seq 5): only the seq
                        // 5 response touches the list, so rows of the old tab are never appended.
                        if (seq != loadSeq) {
                            return;
                        }
                        // Stops the refresh spinner and re-enables load-more for both outcomes.
                        getBinding().smartRefreshLayout.finishRefresh();
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        if (event.code == 200) {
                            SingersCollectResp data = event.data;
                            List<SingersCollect> list = data.data;
                            if(refreshing){
                                adapter.setList(list);
                            }else{
                                adapter.getLoadMoreModule().loadMoreComplete();
                                if(!list.isEmpty()){
                                    adapter.addData(list);
                                }
                            }
                            // Fewer than 10 rows marks the last page: 7 rows calls loadMoreEnd and
                            // ends loading, while exactly 10 leaves load-more open for the next
                            // page.
                            if(list.size()<10){
                                adapter.getLoadMoreModule().loadMoreEnd();
                            }else{
                                adapter.getLoadMoreModule().loadMoreComplete();
                            }
                        }else{
                            // A failed load-more rolls page back, e.g. 3 to 2, so the next attempt
                            // asks for page 3 again. A failed refresh leaves the current rows in
                            // place.
                            if(!refreshing){
                                page--;
                                adapter.getLoadMoreModule().loadMoreFail();
                            }
                            ToastUtils.getInstance().show(event.getMessage());
                        }
                    }
                });
    }
}
