/*
 * Shows a paged list of users for a project, fetched with list type "team", and lets the user
 * invite any of them. initView reads the project from the arguments written by newInstance and
 * builds the adapter over the shared members list. initData then loads page 1, and scrolling to
 * the end loads more pages through loadList and onMembersLoaded, which share the page counter.
 * Tapping a row opens that user's profile. Tapping its invite button asks for confirmation, posts
 * the invite, and on success sends a chat invite message and marks the row as invited.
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

public class InviteMemberTeamFragment extends BaseBindingFragment<FragmentBrandInviteBinding> {
    /**
     * Built in initView over the members list, so every change to members must be followed by a
     * notify call on this adapter.
     */
    public InviteMemberAdapter adapter;
    /**
     * Backing list shared with the adapter; cleared on page 1 and appended to on later pages.
     */
    public List<ProjectMemberBean> members = new ArrayList<>();

    /**
     * One-based number of the last requested page; loadList moves it before each request and
     * onMembersLoaded reads it to tell a refresh from an append.
     */
    public int page = 1;

    /**
     * Its id keys both the list request and the invite request.
     */
    public ProjectDetailBean projectDetail;

    @Override
    public void initView() {
        super.initView();

        // Needs the arguments bundle from newInstance; the key must match the one written there.
        projectDetail = (ProjectDetailBean) getArguments().getSerializable("projectBean");

        int fixedWidth = DensityUtil.dp2px(AppContextHolder.getContext(), 153);
        int avatarPadding = DensityUtil.dp2px(AppContextHolder.getContext(), 38);
        // Number of avatars that fit beside a fixed-width area, e.g. on a 1080px screen at 3x
        // density (1080 - 459) / 114 = 5.
        int spanCount = (getScreenWidth() - fixedWidth) / avatarPadding;
        adapter = new InviteMemberAdapter(members, spanCount, DensityUtil.dp2px(AppContextHolder.getContext(), 36));
        getBinding().recyclerView.setLayoutManager(new CustomLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        getBinding().recyclerView.setAdapter(adapter);
        // Auto load more calls loadList(false) near the end of the list, but not when the first
        // page does not fill the screen, and tapping after the end does not retry.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.empty_layout, null);
        TextView emptyText = view.findViewById(R.id.tv_empty);
        emptyText.setText("暂无团队成员");
        // Shown by the adapter while members is empty.
        adapter.setEmptyView(view);
        // Runs after the adapter exists because it registers listeners on it.
        initListener();

    }

    /**
     * The invite is sent only after the user confirms; cancel does nothing.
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
        // A row tap opens the profile of the user at that position.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ProjectMemberBean item = (ProjectMemberBean) adapter.getItem(position);
            UserProfileNavigator.openUserProfile(getContext(), item.id);
        });
        // The invite button must be registered as a child click view, or the child listener below
        // never receives its clicks.
        adapter.addChildClickViewIds(R.id.tv_invite);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_invite) {
                showConfirmDialog(position);
            }
        });
    }

    /**
     * Stores the project in the arguments so initView can read it back, including after the
     * fragment is recreated.
     */
    public static InviteMemberTeamFragment newInstance(ProjectDetailBean projectDetail) {
        InviteMemberTeamFragment fragment = new InviteMemberTeamFragment();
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
        // The first load is a refresh, so page resets to 1.
        loadList(true);

    }

    /**
     * refresh true resets page to 1; false advances it before the request, which asks for 10 rows
     * per page.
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
        map.put("type", "team");
        ApiClient.getNewInstance().getProjectInviteList(map, this::onMembersLoaded);
    }

    /**
     * Handles a page response, e.g. with count 23, pages 1 and 2 leave 10 and 20 rows and call
     * loadMoreComplete, and page 3 reaches 23 and calls loadMoreEnd. On failure a later page is
     * stepped back so the next load asks for the same number; a failed page 1 only shows the
     * error.
     */
    public void onMembersLoaded(BaseEvent<ProjectMemberBeanResp> mVideoBeanResp) {

        // Load more is turned back on before each response is handled.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        if (mVideoBeanResp.code == 200) {

            List<ProjectMemberBean> templateList = mVideoBeanResp.data.data;

            if (page == 1) {
                members.clear();
            }
            // start is the size before appending, so the inserted range covers only the new rows.
            int start = members.size();
            members.addAll(templateList);

            int end = members.size();
            if (page == 1) {
                // A first page replaces the whole list, so all rows are redrawn.
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyItemRangeInserted(start, end - start);
            }

            // count is the server's total; paging stops once the list holds that many.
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
     * The member and position are taken at click time and passed through to the result handler.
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
     * On success shows a toast, sends the chat invite, marks the member invited and redraws the
     * row at the captured position; on failure shows the server message.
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
        // In the test environment chat ids carry a test prefix, e.g. id 42 becomes test42,
        // otherwise plain 42.
        String userId = DebugFlags.isTestEnv ? ("test" + projectMemberBean.id) : String.valueOf(projectMemberBean.id);
        chatinfo.setType(V2TIMConversation.V2TIM_C2C);
        chatinfo.setId(userId);
        chatinfo.setChatName(projectMemberBean.nick_name);
        chatinfo.setFaceUrl(projectMemberBean.avatar);
        String orderId = String.valueOf(projectDetail.id);
        // The project id, name and cover make up the invite card.
        TUIMessageBean message = ChatMessageBuilder.buildCustomInviteBrandMessage("邀请加入厂牌", orderId,
                projectDetail.name, projectDetail.cover);
        C2CChatPresenter p = new C2CChatPresenter();
        // The presenter gets its listeners and the conversation before the message is sent.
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
                // Upload progress arrives as an Integer and is forwarded keyed by the message id.
                ProgressPresenter.getInstance().updateProgress(message.getId(), (Integer) progress);

            }
        });
    }
}
