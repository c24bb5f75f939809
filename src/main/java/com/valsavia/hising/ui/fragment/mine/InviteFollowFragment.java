/*
 * Shows a paged list of group-team candidates and lets the user invite each one into their team.
 * initView reads the "id" and "type" arguments and builds an adapter over teamList. initData then
 * starts the first load. loadList sets the page and requests it, and onEvent writes the response
 * into that shared list. An invite tap goes through a confirmation dialog unless the row is
 * already invited; inviteAt posts the request, and handleInviteResult acts on the response code,
 * which can send an IM invite message or offer a customer-service chat.
 */
package com.valsavia.hising.ui.fragment.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.valsavia.baselibrary.bean.CustomerServiceBean;
import com.valsavia.baselibrary.bean.GroupInviteReq;
import com.valsavia.baselibrary.bean.GroupTeamBean;
import com.valsavia.baselibrary.bean.GroupTeamResp;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.hising.R;
import com.valsavia.hising.databinding.FragmentInviteFollowBinding;
import com.valsavia.hising.ui.adapter.InviteFollowAdapter;
import com.valsavia.hising.ui.fragment.BaseBindingFragment;
import com.tencent.imsdk.v2.V2TIMConversation;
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

import unnamed.AppContextHolder;
import unnamed.ApiClient;
import unnamed.ChatLauncher;
import unnamed.DebugFlags;
import unnamed.DensityUtil;
import unnamed.DialogHelper;
import unnamed.DialogHelper2;
import unnamed.ToastUtils;
import unnamed.UserInfoManager;
import unnamed.UserProfileNavigator;

public class InviteFollowFragment extends BaseBindingFragment<FragmentInviteFollowBinding> {
    /**
     * Read from the "id" argument in initView. The list request built in loadList does not use it.
     */
    public String userId = "";
    /**
     * Sent as the "type" query parameter and also picks the empty-list text. It must be non-null,
     * because initView calls equals on it.
     */
    public String type;

    /**
     * The adapter holds this same list instance, so every change to it must be followed by one of
     * the adapter's notify calls.
     */
    public List<GroupTeamBean> teamList = new ArrayList();
    public InviteFollowAdapter adapter;
    /**
     * One-based page of the last request. loadList moves it forward before the response arrives,
     * and onEvent moves it back on failure.
     */
    public int page = 1;

    @Override
    public FragmentInviteFollowBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return FragmentInviteFollowBinding.inflate(inflater, parent, false);
    }

    public static InviteFollowFragment newInstance(String id, String type) {
        InviteFollowFragment fragment = new InviteFollowFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        // loadList reads type and onEvent uses adapter, and initView sets both, so initView must
        // have run before this.
        loadList(true);
    }

    @Override
    public void initView() {
        super.initView();
        userId = getArguments().getString("id");
        type = getArguments().getString("type");
        int screenWidth = getScreenWidth();

        int leftSpace = DensityUtil.dp2px(AppContextHolder.getContext(), 153);
        int photoSize = DensityUtil.dp2px(AppContextHolder.getContext(), 38);
        // Integer division gives how many avatars fit in the space right of a fixed left area. At
        // density 3 on a 1080 px screen, leftSpace is 459 and photoSize is 114, so (1080 - 459) /
        // 114 = 5.
        int maxPhotos = (screenWidth - leftSpace) / photoSize;
        int photoMarginRight = DensityUtil.dp2px(AppContextHolder.getContext(), 36);
        adapter = new InviteFollowAdapter(teamList, maxPhotos, photoMarginRight);
        getBinding().recyclerView.setLayoutManager(new CustomLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        getBinding().recyclerView.setAdapter(adapter);
        // More pages load automatically near the end of the list, but not while the first page is
        // too short to fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.empty_common_view, null);
        TextView tvInfo = view.findViewById(R.id.tv_info);
        // Any type other than "follow" gets the second empty text.
        if (type.equals("follow")) {
            tvInfo.setText("暂无关注");
        } else {
            tvInfo.setText("暂无粉丝");
        }
        adapter.setEmptyView(view);
        initListeners();
    }

    /**
     * Only confirming runs inviteAt; cancelling does nothing.
     */
    public final void confirmInviteDialog(int position) {
        DialogHelper.showTitledDialog(getContext(),
                getString(R.string.platform_title),
                "确定邀请Ta加入您的团队吗？",
                new DialogHelper.DialogActionListener() {
                    @Override
                    public void onCancelClick() {
                    }

                    @Override
                    public void onConfirmClick() {
                        inviteAt(position);
                    }
                });
    }

    /**
     * A refresh resets page to 1, and any other call advances it before the request. onEvent
     * therefore sees the page the response belongs to. Pages are fixed at 10 rows.
     */
    public void loadList(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page += 1;
        }
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(10));
        ApiClient.getNewInstance().getGroupFollows(params, this::onEvent);
    }

    public final void initListeners() {
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadList(false);
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onMemberItemClick(adapter, view, position);
        });

        adapter.addChildClickViewIds(R.id.tv_invite);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            onInviteButtonClick(adapter, view, position);
        });
    }

    public void onEvent(BaseEvent<GroupTeamResp> event) {
        // Load-more is switched back on for every response, failures included. A failed page is
        // marked failed below, so it is not stuck in the loading state.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        if (event.code == 200) {
            List<GroupTeamBean> list = event.data.data;
            // The first page replaces the list. Later pages append to it.
            if (page == 1) {
                teamList.clear();
            }
            int oldSize = teamList.size();
            teamList.addAll(list);
            int size = teamList.size();
            // A full refresh is needed after clear. A later page only inserts its new range; for
            // example, 10 existing rows plus 10 new ones call notifyItemRangeInserted(10, 10).
            if (page == 1) {
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyItemRangeInserted(oldSize, size - oldSize);
            }
            // count is compared with all rows loaded so far. With count 25, loading ends once the
            // third page brings the list to 25 rows.
            if (event.data.count <= teamList.size()) {
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            // Rolling the page back makes the next load-more ask for the same page again. Page 1
            // is never lowered.
            if (page > 1) {
                page -= 1;
            }
            adapter.getLoadMoreModule().loadMoreFail();
            ToastUtils.getInstance().showError(event);
        }

    }

    /**
     * Tapping a row opens that user's profile by item id.
     */
    private void onMemberItemClick(BaseQuickAdapter adapter, View view, int position) {
        GroupTeamBean item = (GroupTeamBean) adapter.getItem(position);
        UserProfileNavigator.openUserProfile(getContext(), item.id);
    }

    private void onInviteButtonClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.tv_invite) {
            GroupTeamBean item = (GroupTeamBean) adapter.getItem(position);
            // A row that is already invited skips the confirmation and sends the invite again at
            // once.
            if (item.is_invite) {
                inviteAt(position);
            } else {
                confirmInviteDialog(position);
            }
        }
    }

    /**
     * bean and position are captured at request time, and the callback updates that same row. The
     * request type is always 1.
     */
    public final void inviteAt(int position) {
        GroupTeamBean bean = adapter.getItem(position);
        GroupInviteReq req = new GroupInviteReq();
        req.user_id = bean.id;
        req.type = 1;
        ApiClient.getNewInstance().inviteGroupMember(req, event -> {
            handleInviteResult(bean, position, event);
        });
    }

    /**
     * 200 shows a toast, sends an IM message and marks the row invited. 403 offers the
     * customer-service dialog. 422 also marks the row invited but shows the server message. Any
     * other code only shows the message.
     */
    private void handleInviteResult(GroupTeamBean bean, int position, BaseEvent event) {
        dismissProgress();
        if (event.code == 200) {
            ToastUtils.getInstance().show("已向Ta发送邀请");
            sendInviteMessage(bean);
            bean.is_invite = true;
            adapter.notifyItemChanged(position);
        } else if (event.code == 403) {
            showContactServiceDialog(bean);
        } else if (event.code == 422) {
            bean.is_invite = true;
            adapter.notifyItemChanged(position);
            ToastUtils.getInstance().show(event.getMessage());
        } else {
            ToastUtils.getInstance().show(event.getMessage());
        }
    }

    /**
     * Builds a one-to-one chat with the invited user and sends them a custom team-invite message.
     */
    public final void sendInviteMessage(GroupTeamBean mBean) {
        ChatInfo chatInfo = new ChatInfo();
        String chatId = String.valueOf(mBean.id);
        // IM user ids carry a "test" prefix in the test environment
        if (DebugFlags.isTestEnv) {
            chatId = "test" + mBean.id;
        }
        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
        chatInfo.setId(chatId);
        chatInfo.setChatName(mBean.nick_name);
        chatInfo.setFaceUrl(mBean.avatar);
        TUIMessageBean message = ChatMessageBuilder.buildCustomInviteTeamMessage("团队邀请", chatInfo);
        // A new presenter is made for each send. initListener and setChatInfo run before
        // sendMessage so the message goes to this chat.
        C2CChatPresenter mPresenter = new C2CChatPresenter();
        mPresenter.initListener();
        mPresenter.setChatInfo(chatInfo);
        // Success and error are ignored. Only upload progress is forwarded, keyed by the message
        // id.
        mPresenter.sendMessage(message, false, new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onSuccess(TUIMessageBean data) { }

            @Override
            public void onError(String module, int errCode, String errMsg) { }

            @Override
            public void onProgress(Object object) {
                ProgressPresenter.getInstance().updateProgress(message.getId(), (int) object);
            }
        });
    }

    public final void showContactServiceDialog(GroupTeamBean bean) {
        DialogHelper2.showInputDialog(getContext(), new DialogHelper2.ConfirmListener() {
            @Override
            public void onConfirmClick() {
                UserInfoData userInfo = UserInfoManager.getUserInfo();
                CustomerServiceBean customerServiceBean = UserInfoManager.getCustomerService();
                // Nothing happens when the invited user is the logged-in user. Otherwise, if the
                // logged-in user is the service account itself, a toast is shown instead of
                // opening a chat.
                if (!String.valueOf(bean.id).equals(String.valueOf(userInfo.id))) {
                    if (customerServiceBean.id == userInfo.id) {
                        ToastUtils.getInstance().show(getString(R.string.contact_self_tip));
                    } else {
                        ChatLauncher.startChat(String.valueOf(customerServiceBean.id), customerServiceBean.nick_name, customerServiceBean.avatar);
                    }
                }
            }
        });
    }
}
