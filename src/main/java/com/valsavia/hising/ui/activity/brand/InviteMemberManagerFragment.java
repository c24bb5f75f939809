/*
 * Lists the users the server returns for a brand project under type "master", page by page, with
 * an action button on each row. initView restores the project and builds the adapter over the
 * shared members list, then initData requests page 1. onEvent merges each page into members and
 * drives the load-more module. On the current user's own row the button leads to a leave
 * confirmation; on any other row it leads to an invite confirmation. Both confirmations go through
 * sendInvite and onInviteResult. A successful invite marks the row and sends a chat message. A
 * successful leave removes the row and posts an event on the app's event bus.
 */
package com.valsavia.hising.ui.activity.brand;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.valsavia.baselibrary.bean.ProjectDetailBean;
import com.valsavia.baselibrary.bean.ProjectInviteReq;
import com.valsavia.baselibrary.bean.ProjectMemberBean;
import com.valsavia.baselibrary.bean.ProjectMemberBeanResp;
import com.valsavia.baselibrary.bean.ProjectMemberOutReq;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.hising.R;
import com.valsavia.hising.databinding.FragmentBrandInviteBinding;
import com.valsavia.hising.ui.adapter.InviteMemberAdapter;
import com.valsavia.hising.ui.fragment.BaseBindingFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.qcloud.tuicore.component.CustomLinearLayoutManager;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.component.ProgressPresenter;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiClient;
import unnamed.AppContextHolder;
import unnamed.DebugFlags;
import unnamed.DensityUtil;
import unnamed.DialogHelper;
import unnamed.ToastUtils;
import unnamed.UserInfoManager;
import unnamed.UserProfileNavigator;

public class InviteMemberManagerFragment extends BaseBindingFragment<FragmentBrandInviteBinding> {

    /**
     * Restored from the arguments in initView. Its id goes into list and invite requests, and its
     * name and cover go into the chat message.
     */
    public ProjectDetailBean projectDetail;

    public InviteMemberAdapter adapter;

    /**
     * The backing list given to the adapter. onEvent appends to it, and a successful leave removes
     * from it, both in place.
     */
    public List<ProjectMemberBean> members = new ArrayList<>();

    /*当前页码*/
    public int page = 1;

    /**
     * The arguments key must match the one initView reads, or projectDetail comes back null.
     */
    public static InviteMemberManagerFragment newInstance(ProjectDetailBean projectBean) {
        Bundle bundle = new Bundle();
        InviteMemberManagerFragment fragment = new InviteMemberManagerFragment();
        bundle.putSerializable("projectBean", projectBean);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initData() {
        super.initData();
        // onEvent uses the adapter and loadList reads projectDetail, so this relies on initView
        // having set both first.
        loadList(true);
    }

    public final void initListener() {
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadList(false);
            }
        });

        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            ProjectMemberBean item = (ProjectMemberBean) baseQuickAdapter.getItem(position);
            UserProfileNavigator.openUserProfile(getContext(), item.id);
        });

        // Registering the id lets the child-click listener receive taps on the row button.
        adapter.addChildClickViewIds(R.id.tv_invite);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            if (view.getId() == R.id.tv_invite) {
                ProjectMemberBean item = adapter.getItem(position);
                UserInfoData userInfo = UserInfoManager.getUserInfo();
                // The same button serves two actions, chosen by comparing the row's id with the
                // current user's id.
                if (item.id == userInfo.id) {
                    showRemoveConfirm(position);
                } else {
                    showInviteConfirm(position);
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        projectDetail = (ProjectDetailBean) getArguments().getSerializable("projectBean");

        // Example at density 3 on a 1080px-wide screen: 153dp is 459px, which leaves 621px. 38dp
        // is 114px, so spanCount is 621 / 114 = 5, and avatarWidth is 108px.
        int blankWidth = getScreenWidth() - DensityUtil.dp2px(AppContextHolder.getContext(), 153);

        int avatarPadding = DensityUtil.dp2px(AppContextHolder.getContext(), 38);

        int spanCount = blankWidth / avatarPadding;

        int avatarWidth = DensityUtil.dp2px(AppContextHolder.getContext(), 36f);

        adapter = new InviteMemberAdapter(members, spanCount, avatarWidth);
        getBinding().recyclerView.setLayoutManager(new CustomLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        getBinding().recyclerView.setAdapter(adapter);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // With this off, a first page that does not fill the screen does not trigger an automatic
        // load of the next one.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);

        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_view, null);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty_text);
        tvEmpty.setText("暂无关注");
        adapter.setEmptyView(emptyView);
        initListener();
    }

    public final void showInviteConfirm(int position) {
        String str = getString(R.string.invite_brand_confirm);
        DialogHelper.showMessageDialog(getContext(), str, new DialogHelper.DialogActionListener() {

            @Override
            public void onConfirmClick() {
                // The confirm button leads to the invite branch of sendInvite; the cancel button
                // sends nothing.
                sendInvite(position, true);
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    /**
     * 加载分页列表
     */
    public void loadList(boolean isRefresh) {
        // page moves before the request is sent, so onEvent can tell from page whether to replace
        // the list or append to it.
        if (isRefresh) {
            page = 1;
        } else {
            ++page;
        }
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(projectDetail.id));
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(10));
        // Ten rows per page, of the "master" list for this project.
        params.put("type", "master");
        ApiClient.getInstance().getProjectInviteList(params, this::onEvent);
    }


    @Override
    public FragmentBrandInviteBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentBrandInviteBinding.inflate(inflater, container, false);
    }

    public void onEvent(BaseEvent<ProjectMemberBeanResp> event) {
        // Re-enabled on every response, whether it succeeded or not, so the next scroll can load
        // again.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        if (event.code == 200) {
            List<ProjectMemberBean> dataList = event.data.data;
            // Page 1 replaces the list, so a refresh never keeps rows from an earlier load.
            if (page == 1) {
                members.clear();
            }

            int oldSize = members.size();
            members.addAll(dataList);
            int currentSize = members.size();
            // 刷新list
            if (page == 1) {
                adapter.notifyDataSetChanged();
            } else {
                // Only the appended rows are announced, starting at the old size. For example, 10
                // rows plus 10 new ones inserts 10 items at index 10.
                adapter.notifyItemRangeInserted(oldSize, currentSize - oldSize);
            }

            // Example with count 23: pages 1 and 2 give 20 rows and loading stays open. Page 3
            // reaches 23 and loading ends.
            if (event.data.count <= members.size()) {
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            // A failed page is requested again on the next load.
            if (page > 1) {
                --page;
                adapter.getLoadMoreModule().loadMoreFail();
            }
            ToastUtils.getInstance().showError(event);
        }
    }


    /**
     * isInvite decides the request and what a successful response does. true invites the row's
     * user, marks the row invited and sends a chat message. false is only offered on the user's own
     * row, so it sends the leave-brand request (status 3, as Settings does) and drops the row.
     */
    public final void sendInvite(int position, boolean isInvite) {
        // The bean and position are captured now and used by onInviteResult when the response
        // arrives, in both branches.
        ProjectMemberBean bean = adapter.getItem(position);
        if (!isInvite) {
            ProjectMemberOutReq outReq = new ProjectMemberOutReq();
            outReq.status = 3;
            // Passing false sends onInviteResult into the removal branch. The return keeps the
            // invite request from being sent as well.
            ApiClient.getNewInstance().removeProjectMembers(outReq, baseEvent -> onInviteResult(false, bean, position, baseEvent));
            return;
        }
        ProjectInviteReq req = new ProjectInviteReq();
        req.user_id = bean.id;
        req.project_id = projectDetail.id;
        ApiClient.getNewInstance()
                .inviteProjectMember(req, baseEvent -> {
                    onInviteResult(isInvite, bean, position, baseEvent);
                });
    }

    /**
     * Runs in the request callback for both actions. On success it either marks the row invited or
     * removes it. Any other code shows the server message and leaves the list unchanged.
     */
    private void onInviteResult(boolean isInvite, ProjectMemberBean bean, int position, BaseEvent baseEvent) {
        dismissProgress();
        if (baseEvent.code == 200) {
            if (isInvite) {
                ToastUtils.getInstance().show("已向Ta发送邀请");
                sendInviteMessage(bean);
                // Setting the flag on the bean held in members lets the row redraw as invited
                // without a reload.
                bean.is_invite = true;
                adapter.notifyItemChanged(position);
            } else {
                // 移除
                members.remove(position);
                // The removal above uses the position captured when the request was sent. The list
                // is then redrawn in full, and true is posted on "add_new_member" so its observers
                // can react.
                adapter.notifyDataSetChanged();
                // 刷新列表
                LiveEventBus.get("add_new_member", boolean.class).post(true);
            }
        } else {
            ToastUtils.getInstance().show(baseEvent.getMessage());
        }
    }

    public final void showRemoveConfirm(int position) {
        // The confirm button leads to the leave branch of sendInvite; the cancel button sends
        // nothing.
        String str = getString(R.string.remove_brand_confirm);
        DialogHelper.showMessageDialog(getContext(), str, new DialogHelper.DialogActionListener() {

            @Override
            public void onConfirmClick() {
                sendInvite(position, false);
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    public final void sendInviteMessage(ProjectMemberBean bean) {
        ChatInfo chatInfo = new ChatInfo();
        String targetUserId;
        if (DebugFlags.isTestEnv) {
            // In the test environment the chat id is "test" followed by the user id, so user 42
            // becomes "test42".
            targetUserId = "test" + bean.id;
        } else {
            targetUserId = String.valueOf(bean.id);
        }
        // 单聊
        chatInfo.setType(1);
        chatInfo.setId(targetUserId);
        chatInfo.setChatName(bean.nick_name);
        chatInfo.setFaceUrl(bean.avatar);
        String id = String.valueOf(projectDetail.id);

        TUIMessageBean message = ChatMessageBuilder.buildCustomInviteBrandMessage("邀请加入厂牌", id, projectDetail.name, projectDetail.cover);

        // A fresh presenter is made for each invite. Its listener and chat info are set before
        // sendMessage, so the message goes to this user.
        C2CChatPresenter presenter = new C2CChatPresenter();
        presenter.initListener();
        presenter.setChatInfo(chatInfo);
        presenter.sendMessage(message, false, new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onSuccess(TUIMessageBean data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }

            @Override
            public void onProgress(Object data) {
                // Only progress is forwarded, keyed by the message id. The row is already marked
                // invited, whatever this send returns.
                ProgressPresenter.getInstance().updateProgress(message.getId(), (int) data);
            }
        });
    }
}
