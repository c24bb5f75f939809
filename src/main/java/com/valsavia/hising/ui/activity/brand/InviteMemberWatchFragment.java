/*
 * Lists users for a project with list type "follow" in pages of 10, and lets the user invite any
 * of them into the project. initView reads the project passed through newInstance and binds the
 * adapter to the shared members list. initData loads the first page, and reaching the list end
 * calls loadList again, with onEvent merging each response and managing the load-more state. A row
 * tap opens the user's profile. The invite button leads through a confirm dialog to the invite
 * request, then a chat message and a row update on success.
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
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.hising.R;
import com.valsavia.hising.databinding.FragmentBrandInviteBinding;
import com.valsavia.hising.ui.adapter.InviteMemberAdapter;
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

import unnamed.ApiClient;
import unnamed.AppContextHolder;
import unnamed.DebugFlags;
import unnamed.DensityUtil;
import unnamed.DialogHelper;
import unnamed.ToastUtils;
import unnamed.UserProfileNavigator;

public class InviteMemberWatchFragment extends BaseBindingFragment<FragmentBrandInviteBinding> {
    /**
     * Created in initView over members; each change to members is paired with an adapter notify
     * call.
     */
    public InviteMemberAdapter adapter;
    /**
     * Shared with the adapter; a page-1 response replaces its contents and later pages append.
     */
    public List<ProjectMemberBean> members = new ArrayList<>();

    /**
     * Last requested page, starting at 1; loadList changes it and onEvent checks it.
     */
    public int page = 1;
    /**
     * Supplies the id used by the list and invite requests and the fields of the chat invite card.
     */
    public ProjectDetailBean projectDetail;

    @Override
    public void initView() {
        super.initView();

        // Reads the bundle written by newInstance, so the fragment must be created that way with
        // this key.
        projectDetail = (ProjectDetailBean) getArguments().getSerializable("projectBean");

        int fixedWidth = DensityUtil.dp2px(AppContextHolder.getContext(), 153);
        int avatarPadding = DensityUtil.dp2px(AppContextHolder.getContext(), 38);
        // Avatar count for the row width, e.g. 1080px at 3x density gives (1080 - 459) / 114 = 5.
        int spanCount = (getScreenWidth() - fixedWidth) / avatarPadding;
        adapter = new InviteMemberAdapter(members, spanCount, DensityUtil.dp2px(AppContextHolder.getContext(), 36));
        getBinding().recyclerView.setLayoutManager(new CustomLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        getBinding().recyclerView.setAdapter(adapter);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // Paging starts automatically near the end, is skipped while the first page does not fill
        // the screen, and cannot be restarted by tapping after the end.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.empty_layout, null);
        TextView emptyText = view.findViewById(R.id.tv_empty);
        emptyText.setText("暂无关注");
        // Shown while members is empty.
        adapter.setEmptyView(view);
        // Needs the adapter built above, since it attaches listeners to it.
        initListener();

    }

    /**
     * Only the confirm button leads to sendInvite; cancel is a no-op.
     */
    public final void showConfirmDialog(int position) {
        String content = getString(R.string.copy_invite_tips);
        DialogHelper.showMessageDialog(getContext(), content, new DialogHelper.DialogActionListener() {
            @Override
            public void onCancelClick() {
            }

            @Override
            public void onConfirmClick() {
                sendInvite(position);
            }
        });
    }

    public final void initListener() {
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadList(false);
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ProjectMemberBean item = (ProjectMemberBean) adapter.getItem(position);
            // Opens the profile of the tapped row's user.
            UserProfileNavigator.openUserProfile(getContext(), item.id);
        });
        // Without this registration the child click listener below never fires for the invite
        // button.
        adapter.addChildClickViewIds(R.id.tv_invite);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_invite) {
                showConfirmDialog(position);
            }
        });
    }

    /**
     * Puts the project into the arguments so initView can read it, also after the fragment is
     * recreated.
     */
    public static InviteMemberWatchFragment newInstance(ProjectDetailBean projectDetail) {
        InviteMemberWatchFragment fragment = new InviteMemberWatchFragment();
        Bundle data = new Bundle();
        data.putSerializable("projectBean", projectDetail);
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public FragmentBrandInviteBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentBrandInviteBinding.inflate(inflater, container, false);
    }

    @Override
    public void initData() {
        super.initData();
        // Starts with a refresh, setting page to 1.
        loadList(true);

    }

    /**
     * A refresh sets page to 1 and a load-more increments it, then the page is requested with size
     * 10.
     */
    public void loadList(boolean refresh) {
        if (refresh) {
            page = 1;
        } else {
            page++;
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(projectDetail.id));
        map.put("page", String.valueOf(page));
        map.put("size", String.valueOf(10));
        map.put("type", "follow");
        ApiClient.getInstance().getProjectInviteList(map, this::onEvent);
    }

    /**
     * Merges a page, e.g. with count 15, page 1 gives 10 rows and loadMoreComplete, and page 2
     * reaches 15 and gives loadMoreEnd. If page 2 fails, page returns to 1 so the next load asks
     * for page 2 again; a page-1 failure just shows the error.
     */
    public void onEvent(BaseEvent<ProjectMemberBeanResp> mVideoBeanResp) {

        adapter.getLoadMoreModule().setEnableLoadMore(true);
        if (mVideoBeanResp.code == 200) {

            List<ProjectMemberBean> templateList = mVideoBeanResp.data.data;

            if (page == 1) {
                members.clear();
            }
            // Size before the append, so only the new rows are reported as inserted.
            int start = members.size();
            members.addAll(templateList);

            int end = members.size();
            if (page == 1) {
                // Page 1 replaced the list, so everything is redrawn.
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyItemRangeInserted(start, end - start);
            }

            // count is the total reported by the server; no more pages are loaded once the list
            // holds that many.
            if (mVideoBeanResp.data.count <= members.size()) {
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            ToastUtils.getInstance().showError(mVideoBeanResp);
            if (page > 1) {
                page--;
                adapter.getLoadMoreModule().loadMoreFail();
            }
        }
    }

    /**
     * The member and position from the click are carried into the result handler.
     */
    public final void sendInvite(int position) {
        ProjectMemberBean projectMemberBean = adapter.getItem(position);
        ProjectInviteReq projectInviteReq = new ProjectInviteReq();
        projectInviteReq.user_id = projectMemberBean.id;
        projectInviteReq.project_id = projectDetail.id;
        ApiClient.getNewInstance().inviteProjectMember(projectInviteReq, event -> {
            onInviteResult(projectMemberBean, position, event);
        });
    }

    /**
     * Success shows a toast, sends the chat invite, sets is_invite and redraws the captured row;
     * failure shows the server message.
     */
    private void onInviteResult(ProjectMemberBean projectMemberBean, int position, BaseEvent event) {
        dismissProgress();
        if (event.code == 200) {
            ToastUtils.getInstance().show("已向Ta发送邀请");
            sendInviteMessage(projectMemberBean);
            projectMemberBean.is_invite = true;
            adapter.notifyItemChanged(position);
        } else {
            ToastUtils.getInstance().show(event.getMessage());

        }
    }

    public final void sendInviteMessage(ProjectMemberBean projectMemberBean) {
        ChatInfo chatinfo = new ChatInfo();
        // Test builds prefix the chat id, e.g. id 7 becomes test7; otherwise it is plain 7.
        String userId = DebugFlags.isTestEnv ? ("test" + projectMemberBean.id) : String.valueOf(projectMemberBean.id);
        chatinfo.setType(V2TIMConversation.V2TIM_C2C);
        chatinfo.setId(userId);
        chatinfo.setChatName(projectMemberBean.nick_name);
        chatinfo.setFaceUrl(projectMemberBean.avatar);
        String orderId = String.valueOf(projectDetail.id);
        // The invite card carries the project's id, name and cover.
        TUIMessageBean message = ChatMessageBuilder.buildCustomInviteBrandMessage("邀请加入厂牌", orderId,
                projectDetail.name, projectDetail.cover);
        C2CChatPresenter p = new C2CChatPresenter();
        // Listeners are set and the conversation is bound before the message is sent.
        p.initListener();
        p.setChatInfo(chatinfo);
        p.sendMessage(message, false, new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onSuccess(TUIMessageBean tuiMessageBean) {

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }

            @Override
            public void onProgress(Object progress) {
                // Forwards progress as an Integer, keyed by the message id.
                ProgressPresenter.getInstance().updateProgress(message.getId(), (Integer) progress);

            }
        });
    }
}
