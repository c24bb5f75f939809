/*
 * Lists the brand invitations tied to a chat partner and lets the user accept or decline each one.
 * The list is loaded from the server for chatId on open and on pull-to-refresh. A row's action
 * area opens a dialog whose confirm or cancel button sends the decision. On success an
 * InviteBrandEvent is posted on the EventBus and the row is removed. Taps on the manager name or
 * divider open the manager's homepage, and other taps on the row open the brand detail page.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valsavia.baselibrary.bean.ProjectHandleBean;
import com.valsavia.baselibrary.bean.ProjectHandleInviteReq;
import com.valsavia.baselibrary.bean.ProjectHandleResp;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.net.DataListener;
import com.valsavia.baselibrary.widget.CustomRefreshView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.InviteBrandEvent;
import com.tencent.qcloud.tuikit.tuichat.util.DialogChatUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiClient;
import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.ToastUtils;

public class InviteJoinBrandActivity extends BaseLightActivity {

    private SmartRefreshLayout swipeRefreshLayout;
    private RecyclerView rvList;
    private TitleBarLayout titleBarLayout;
    /**
     * The partner id from the intent, with every "test" removed. dealInviteReq parses it as a
     * long, so after the stripping it must be all digits.
     */
    private String chatId;

    private InviteJoinBrandAdapter joinBrandAdapter;
    /**
     * Shared by the adapter, loadList and dealInviteReq; it is always changed in place and never
     * reassigned.
     */
    private List<ProjectHandleBean> handleBeans = new ArrayList<>();

    /**
     * status is 1 to accept and 2 to decline, as passed by showDealInvite. position is the row
     * index at the moment the dialog opened. On code 200 that row's bean is removed from the list
     * if it is still there.
     */
    private void dealInviteReq(int position, int status){
        ProjectHandleBean projectHandleBean = handleBeans.get(position);
        ProjectHandleInviteReq handleInviteReq = new ProjectHandleInviteReq();
        handleInviteReq.project_id = projectHandleBean.id;
        handleInviteReq.status = status;
        handleInviteReq.user_id = Long.parseLong(chatId);
        ApiClient.getNewInstance().handleProjectInvite(handleInviteReq, new DataListener<String>() {
            @Override
            public void onDataReturn(BaseEvent<String> baseEvent) {
                if (baseEvent.code == 200){
                    // Accepting posts an event of type "12" and declining one of type "13", each
                    // carrying a text that names the brand.
                    if (status == 1){
                        EventBus.getDefault().post(new InviteBrandEvent("12", "同意加入厂牌[" + projectHandleBean.name + "]"));
                    }else {
                        EventBus.getDefault().post(new InviteBrandEvent("13", "拒绝加入厂牌[" + projectHandleBean.name + "]"));
                    }
                    // The bean is removed by identity, not by index, so the right row goes even if
                    // the list moved meanwhile. If a refresh has already swapped it out, nothing
                    // is removed.
                    handleBeans.remove(projectHandleBean);
                    joinBrandAdapter.notifyDataSetChanged();
                }else {
                    ToastUtils.getInstance().show(baseEvent.getMessage());
                }
            }
        });
    }

    private void initView(){
        chatId = getIntent().getStringExtra("chatId");

        if (chatId.contains("test")){
            chatId = chatId.replace("test", "");
        }

        titleBarLayout = findViewById(R.id.receipt_title);

        titleBarLayout.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBarLayout.getRightIcon().setVisibility(View.GONE);
        titleBarLayout.setTitle("邀请加入厂牌", ITitleBarLayout.Position.MIDDLE);

        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);

        rvList = findViewById(R.id.rv_list);

        swipeRefreshLayout.setRefreshHeader(new CustomRefreshView(this));
        swipeRefreshLayout.setOnRefreshListener(refreshLayout -> {
            loadList();
        });

        rvList.setLayoutManager(new LinearLayoutManager(this));
        joinBrandAdapter = new InviteJoinBrandAdapter(handleBeans);
        rvList.setAdapter(joinBrandAdapter);

        // These child views report to the child-click listener below instead of the row's
        // item-click listener.
        joinBrandAdapter.addChildClickViewIds(R.id.ll_deal);
        joinBrandAdapter.addChildClickViewIds(R.id.tv_brand_master);
        joinBrandAdapter.addChildClickViewIds(R.id.view_line);

        joinBrandAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            if (view.getId() == R.id.ll_deal){
                //处理邀请
                showDealInvite(position);
            }else if (view.getId() == R.id.tv_brand_master || view.getId() == R.id.view_line){
                ProjectHandleBean projectHandleBean = joinBrandAdapter.getItem(position);
                ARouter.getInstance().build("/ui/activity/square/OtherHomepageActivity").withString("intent_id", String.valueOf(projectHandleBean.master_id)).navigation();
            }
        });

        joinBrandAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                ProjectHandleBean projectHandleBean = (ProjectHandleBean) baseQuickAdapter.getItem(position);
                ARouter.getInstance().build("/ui/activity/BrandDetailActivity").withString("brand_id", String.valueOf(projectHandleBean.id)).navigation();
            }
        });

        loadList();
    }

    private void loadList(){
        Map<String, String> options = new HashMap<>();
        options.put("id", chatId);
        ApiClient.getNewInstance().getProjectHandleList(options, new DataListener<ProjectHandleResp>() {
            @Override
            public void onDataReturn(BaseEvent<ProjectHandleResp> baseEvent) {
                // The refresh spinner is stopped before the code is checked, so it stops on
                // failures too.
                swipeRefreshLayout.finishRefresh();
                if (baseEvent.code == 200){
                    // The list is refilled in place rather than replaced, because the adapter and
                    // dealInviteReq both read this same list.
                    handleBeans.clear();
                    handleBeans.addAll(baseEvent.data.data);
                    joinBrandAdapter.notifyDataSetChanged();
                }else {
                    ToastUtils.getInstance().show(baseEvent.getMessage());
                }
            }
        });
    }

    /**
     * The dialog's confirm button accepts (status 1), and its cancel button declines (status 2).
     */
    private void showDealInvite(int position){
        DialogChatUtils.dealInviteBrandDialog(InviteJoinBrandActivity.this, new DialogChatUtils.ActionDialogCallback() {
            @Override
            public void onCancelClick() {
                dealInviteReq(position, 2);
            }

            @Override
            public void onConfirmClick() {
                dealInviteReq(position, 1);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_join_brand);
        initView();
    }
}
