/*
 * Lists the user's shared entries as a paged, pull-to-refresh list over two tabs, with tabType
 * choosing both the server query and what a tapped row opens. initView creates the adapter, wires
 * every listener and turns off item animations, and initData requests page 1. loadPage handles
 * refresh and load-more and ignores any response not from its newest call. requestItemList fetches
 * one row's sub-list and rebinds that row alone. A row tap opens a demo or new-sing screen
 * depending on tab and numeric status.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valsavia.baselibrary.bean.ReceptionSongBean;
import com.valsavia.baselibrary.bean.ReceptionSongResp;
import com.valsavia.baselibrary.bean.ShareBean;
import com.valsavia.baselibrary.bean.ShareBeanResp;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.net.DataListener;
import com.valsavia.baselibrary.widget.CustomRefreshView;
import com.valsavia.hising.databinding.FragmentSingersShareBinding;
import com.valsavia.hising.ui.activity.SingDemoActivity;
import com.valsavia.hising.ui.activity.SingNewActivity;
import com.valsavia.hising.ui.activity.brand.BrandDetailActivity;
import com.valsavia.hising.ui.fragment.BaseBindingFragment;
import com.tencent.qcloud.tuikit.tuichat.R;

import java.util.List;

import unnamed.ApiClient;
import unnamed.AuthDialogHelper;
import unnamed.LoginChecker;
import unnamed.MusicPlayer;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ToastUtils;
import unnamed.UserInfoManager;
import unnamed.UserProfileNavigator;

public class SingersShareFragment extends BaseBindingFragment<FragmentSingersShareBinding> {

    /**
     * Built in initView; all listeners and load callbacks work on it.
     */
    public SingersShareAdapter adapter;
    /**
     * Page number of the latest list request, starting at 1.
     */
    public int page = 1;
    /**
     * 1 or 2: selects the query and the tap behaviour. firstTextView is highlighted for 2 and
     * secondTextView otherwise.
     */
    public int tabType=1;

    @Override
    public FragmentSingersShareBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentSingersShareBinding.inflate(inflater, container, false);
    }

    /**
     * Gives the selected tab blue text on the blue-tinted background, and resets the other tab to
     * dark text on grey.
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
        adapter = new SingersShareAdapter();
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.portable_empty_view, null);
        ((TextView) emptyView.findViewById(R.id.emptyNoteText)).setText("暂无分享");
        adapter.setEmptyView(emptyView);
        // Only registered child ids reach the child-click listener set below.
        adapter.addChildClickViewIds(R.id.singDelete);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more only triggers once the rows fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(()->loadNextPage());
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // A child tap needs login. A non-empty project id opens the brand detail; otherwise a
            // non-empty user id opens the profile. Music is paused before either, and with neither
            // id nothing happens.
            if (view.getId() == R.id.singDelete){
                ReceptionSongBean item = (ReceptionSongBean) adapter.getItemOrNull(position);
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
        });
        // Expanding a row fetches its sub-list through onExpandItem.
        adapter.setMoreListener((id, position) -> onExpandItem(id, position));
        ((SimpleItemAnimator)getBinding().recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // All item animations are switched off, so notifyItemChanged after an expand rebinds the
        // row without a change animation.
        getBinding().recyclerView.setItemAnimator(null);
        getBinding().recyclerView.setAdapter(adapter);

        // Start in the tab 1 style to match the initial tabType.
        updateTabStyle();
        initListener();
    }

    /**
     * Re-tapping the current tab does nothing. Switching sets tabType, restyles both tabs and
     * reloads page 1, which replaces the list.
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
        // Initial load for tab 1.
        loadPage(true);
    }

    /**
     * id is the row's entity id sent with the sub-list request; position is where the row was
     * tapped.
     */
    private void onExpandItem( int id,int position){
        requestItemList( id, position);
    }

    /**
     * The row at position is captured when the request is sent. On success that row, if still
     * listed, stores the sub-list, is flagged as shown and fetched, and alone is rebound.
     */
    public final void requestItemList( int id, int position) {
        final ReceptionSongBean target = adapter.getData().get(position);
        ApiClient.getNewInstance().getAuthGroupReceptionAuditions(""+id, new DataListener<ShareBeanResp>() {
            @Override
            public void onDataReturn(BaseEvent<ShareBeanResp> event) {
                if (event.code == 200) {
                    ShareBeanResp data = event.data;
                    List<ShareBean> list = data.data;
                    // Looked up again because a refresh or load-more may have moved the row. E.g.
                    // captured at 3 and now at 1 means row 1 is updated.
                    int index = adapter.getData().indexOf(target);
                    if (index < 0) {
                        return;
                    }
                    adapter.getData().get(index).setItemList(list);
                    adapter.getData().get(index).showMore=true;
                    adapter.getData().get(index).hasRequest=true;
                    adapter.notifyItemChanged(index);
                }else{
                    // A failed sub-list request only shows the server message and leaves the row
                    // as it was.
                    ToastUtils.getInstance().show(event.getMessage());
                }
            }
        });
    }

    /**
     * Row tap: positions without an item are ignored, and users failing hasListen get the auth
     * dialog for their auth_status instead of any navigation.
     */
    private void onItemClick(BaseQuickAdapter adapter,View view,int position){
        ReceptionSongBean singersShare = (ReceptionSongBean) adapter.getItemOrNull(position);
        if(singersShare!=null){
            UserInfoData userInfoData = UserInfoManager.getUserInfo();
            if (!userInfoData.hasListen()) {
                AuthDialogHelper.showAuthDialog(getContext(), userInfoData.auth_status);
                return;
            }
            if(tabType==2){
                // Tab 2: status 0 or 4 only shows the preview-still-generating toast. Any other
                // status opens the demo screen with the id passed as a string.
                if (singersShare.status == 0 || singersShare.status == 4) {
                    //正在生成预览中 点击提示
                    ToastUtils.getInstance().show("正在生成预览，请稍后刷新重试");
                    return;
                }
                Intent intent = new Intent(requireContext(), SingDemoActivity.class);
                intent.putExtra("activityId", ""+singersShare.id);
                startActivity(intent);
            }else{
                // Tab 1: only status 1 opens the new-sing screen; every other status shows the
                // ended tip.
                if (singersShare.status==1){
                    Intent intent = new Intent(requireContext(), SingNewActivity.class);
                    intent.putExtra("activityId", ""+singersShare.id);
                    requireContext().startActivity(intent);
                }else{
                    ToastUtils.getInstance().show(getString(R.string.activity_is_ended_tip));
                }
            }
        }
    }

    /**
     * Called by the load-more module when the list end is reached.
     */
    private void loadNextPage(){
        loadPage(false);
    }

    /**
     * Pull-to-refresh restarts at page 1 of the current tab.
     */
    private void onRefresh( RefreshLayout refreshLayout){
        loadPage(true);
    }


    public boolean refreshing;
    private int loadSeq;
    /**
     * Loads one page of the current tab. A refresh resets page to 1 and replaces the list; a
     * load-more increments page and appends.
     */
    public final void loadPage(boolean isRefresh){
        if(isRefresh){
            page = 1;
        }else{
            page++;
        }
        // The callback reads the argument rather than this field to decide between replacing and
        // appending.
        refreshing = isRefresh;
        // Each call takes a new sequence number, and the callback drops its response if a newer
        // call has started since. E.g. a refresh with seq 7 after a load-more with seq 6 turns the
        // seq 6 result into a no-op.
        final int seq = ++loadSeq;
        ApiClient.getNewInstance().getAuthGroupReceptionAuditions(null,page,tabType,new DataListener<ReceptionSongResp>() {
            @Override
            public void onDataReturn(BaseEvent<ReceptionSongResp> event) {
                if (seq != loadSeq) {
                    return;
                }
                // Both outcomes end the refresh spinner and re-enable load-more.
                getBinding().smartRefreshLayout.finishRefresh();
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                if (event.code == 200) {
                    ReceptionSongResp data = event.data;
                    List<ReceptionSongBean> list = data.activities;
                    if(isRefresh){
                        adapter.setList(list);
                    }else{
                        adapter.getLoadMoreModule().loadMoreComplete();
                        if(!list.isEmpty()){
                            adapter.addData(list);
                        }
                    }
                    // A page under 10 rows is treated as the last: 4 rows ends load-more, while 10
                    // rows keeps it open.
                    if(list.size()<10){
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }else{
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                }else{
                    // Only a failed load-more rolls page back (e.g. 5 to 4), so the retry asks for
                    // page 5 again. A failed refresh leaves the shown rows as they were.
                    if(!isRefresh){
                        page--;
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                    ToastUtils.getInstance().show(event.getMessage());
                }
            }
        });
    }
}
