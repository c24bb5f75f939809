/*
 * Shows the members of one brand in a paged list of ten per request, and lets the user open a
 * member's profile, pin or unpin a member, or remove a member or themselves. Pages come from
 * ApiClient.getProjectMembers. The reply handler uses the adapter built in initView, so initView
 * has to run before any reply arrives. Paging starts when the outer NestedScrollView reaches its
 * bottom. A generation counter and the loading flag keep only the newest reply and stop
 * overlapping page requests. Pin and remove calls go to the server first and change the shared
 * members list only after a 200 reply, on the UI thread.
 */
package com.valsavia.hising.ui.activity.brand;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.valsavia.baselibrary.bean.ProjectMembersBean;
import com.valsavia.baselibrary.bean.ProjectMembersResp;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.net.DataListener;
import com.valsavia.hising.R;
import com.valsavia.hising.databinding.FragmentBrandMemberBinding;
import com.valsavia.hising.ui.adapter.BrandMemberAdapter;
import com.valsavia.hising.ui.fragment.BaseBindingFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;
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
import unnamed.DebugFlags;
import unnamed.DialogHelper;
import unnamed.PopupDialog;
import unnamed.ToastUtils;
import unnamed.UserInfoManager;
import unnamed.UserProfileNavigator;

public class BrandMemberFragment extends BaseBindingFragment<FragmentBrandMemberBinding> {

    /**
     * Backing list shared with the adapter; this class changes it in place and follows each change
     * with a notify call, and never replaces it.
     */
    public List<ProjectMembersBean> members = new ArrayList<>();
    public BrandMemberAdapter adapter;

    /**
     * Read from the "id" argument in initView and sent as the id of every member request.
     */
    public String brandId = "";
    /**
     * Set once the loaded count reaches the server total, which stops scroll paging; cleared at
     * the start of every request so a refresh can page again.
     */
    public boolean hasNoMore = false;
    /**
     * Remembers a showLoading call made before the view exists, so initView can apply it to
     * viewSplite; it is never reset to false.
     */
    public boolean loadingShown = false;
    /**
     * 1-based page of the latest request; moved back by one when a later page fails.
     */
    public int page = 1;
    /**
     * True while a page request is pending; scroll-triggered paging waits for it.
     */
    private boolean loading = false;
    /**
     * Bumped by each request; replies to an older request are dropped.
     */
    private int loadGeneration = 0;

    /**
     * Stores the brand id under the "id" argument key that initView reads back.
     */
    public static BrandMemberFragment newInstance(String brandId) {
        BrandMemberFragment fragment = new BrandMemberFragment();
        Bundle arguments = new Bundle();
        arguments.putString("id", brandId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public FragmentBrandMemberBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentBrandMemberBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        super.initView();
        brandId = getArguments().getString("id");

        adapter = new BrandMemberAdapter(members);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The footer is used only for its loading and end states; no load-more listener is set, so
        // onScrollChanged asks for each next page, and a first page that does not fill the screen
        // gets no footer-driven load.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        getBinding().recyclerView.setAdapter(adapter);
        if (loadingShown) {
            getBinding().viewSplite.setVisibility(View.VISIBLE);
        } else {
            getBinding().viewSplite.setVisibility(View.GONE);
        }
        setupScrollListener();
        setupItemClicks();
    }

    @Override
    public void initData() {
        super.initData();
        // Fetches the first page, then reloads from page 1 on every add_new_member event so a
        // member added elsewhere shows up; the observer is bound to this fragment's lifecycle.
        loadMembers(true);
        LiveEventBus.get("add_new_member", boolean.class).observe(this,this::onNewMemberAdded);
    }

    private void onNewMemberAdded(Boolean res) {
        loadMembers(true);
    }

    /**
     * Shows viewSplite at once if the binding and view exist; otherwise the flag alone carries the
     * request to initView.
     */
    public void showLoading() {
        loadingShown = true;
        if(getBinding() != null && getBinding().viewSplite!=null){
            getBinding().viewSplite.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks for page 1 when clean is true, otherwise for the page after the current one, in pages
     * of 10. Each call bumps loadGeneration and captures the new value. If a refresh starts while
     * page 3 is pending (generation 4, then 5), the page 3 reply sees 4 != 5 and is dropped. A
     * dropped reply leaves loading true, but the newer request's reply clears it.
     */
    public void loadMembers(boolean clean) {
        if (clean) {
            page = 1;
        } else {
            page++;
        }
        hasNoMore = false;
        Map<String, String> map = new HashMap<>();
        map.put("id", brandId);
        map.put("page", String.valueOf(page));
        map.put("size", String.valueOf(10));
        loading = true;
        int generation = ++loadGeneration;
        ApiClient.getNewInstance().getProjectMembers(map, event -> {
            if (generation == loadGeneration) {
                onMembersLoaded(event);
            }
        });


    }

    /**
     * A non-200 response shows a toast, moves a later page back so it is asked for again, and
     * leaves the list as it is. A null data list counts as an empty page.
     */
    private void onMembersLoaded(BaseEvent<ProjectMembersResp> event) {
        // Cleared before the code check so a later scroll can request again whether this reply
        // succeeded or failed.
        loading = false;
        if (event.code == 200) {
            List<ProjectMembersBean> temp = new ArrayList<>();
            if (event.data.data != null) {
                temp = event.data.data;
            }
            // page still holds the number this reply was requested for, because replies from older
            // requests are dropped before reaching here.
            if (page == 1) {
                members.clear();
            }
            members.addAll(temp);
            // The empty placeholder and the list swap visibility only while the view binding is
            // alive.
            if(getBinding() != null && getBinding().constraintLayout != null){
                if (members.size() == 0) {
                    getBinding().constraintLayout.setVisibility(View.VISIBLE);
                    getBinding().recyclerView.setVisibility(View.GONE);
                } else {
                    getBinding().constraintLayout.setVisibility(View.GONE);
                    getBinding().recyclerView.setVisibility(View.VISIBLE);
                }
            }

            adapter.notifyDataSetChanged();

            // count is the server total. With count 23, totals of 10 and 20 are below it, so
            // paging continues; after the third page 23 is not below 23, so the footer shows its
            // end state and hasNoMore stops further scroll loads.
            if (members.size() < event.data.count) {
                adapter.getLoadMoreModule().loadMoreComplete();
            } else {
                hasNoMore = true;
                adapter.getLoadMoreModule().loadMoreEnd();
            }
        } else {
            // Only a later page is stepped back, so the next scroll asks for the same page again;
            // a failed first page stays at 1.
            if (page > 1) {
                page--;
            }
            ToastUtils.getInstance().show(event.message);
        }
    }

    /**
     * Registers onScrollChanged, the only place that asks for pages after the first.
     */
    public final void setupScrollListener() {
        getBinding().scrollview.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) this::onScrollChanged);
    }

    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Load the next page once the scroll view reaches its bottom
        if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
            // The bottom test needs exact equality: with a 2400 px child in an 1800 px view, only
            // scrollY 600 matches. hasNoMore stops paging past the server total, and loading
            // blocks a second request while one is pending.
            if (hasNoMore || loading) {
                return;
            }
            // Puts the footer into its loading state by hand, because the adapter's own load-more
            // callback is not used.
            adapter.getLoadMoreModule().loadMoreToLoading();
            loadMembers(false);
        }
    }

    /**
     * addChildClickViewIds registers more_button so the child-click listener fires for it; a tap
     * elsewhere on the row goes to onItemClick.
     */
    public final void setupItemClicks() {
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.addChildClickViewIds(R.id.more_button);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                if (view.getId() == R.id.more_button) {
                    showMoreMenu(position);
                }
            }
        });
    }

    /**
     * Opens the profile using the row's id field, not its member_id.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ProjectMembersBean bean = (ProjectMembersBean) adapter.getItem(position);
        UserProfileNavigator.openUserProfile(getContext(), bean.id);
    }

    /**
     * Builds a two-button popup for the member at position: one button toggles pinning and takes
     * its label from the current is_top, the other gets a fixed removal label. Both handlers
     * capture position and use it after the popup closes.
     */
    public final void showMoreMenu(int position) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.menu_popup_layout, null);
        TextView topView = contentView.findViewById(R.id.delete_button);
        TextView edtHtmlButton = contentView.findViewById(R.id.edit_html_button);
        edtHtmlButton.setText("移出成员");
        if (members.get(position).is_top > 0) {
            topView.setText(getString(R.string.down_top));
        } else {
            topView.setText(getString(R.string.up_top));
        }
        PopupDialog popupDialog = new PopupDialog(getActivity(), getContext(), contentView);
        popupDialog.show();
        topView.setOnClickListener(
                (v)->{
                    onTopClick(popupDialog,position,v);
                });
        edtHtmlButton.setOnClickListener(
                (v) -> {onQuitClick(popupDialog,position,v);}
        );
    }

    private void onTopClick(PopupDialog popupDialog, int position, View view) {
        popupDialog.dismiss();
        toggleTopState(position);
    }

    /**
     * Compares the row's id with the logged-in user's id. Removing yourself asks to quit and sends
     * no message. Removing anyone else asks for confirmation and sends that user a chat tip
     * message once the removal succeeds.
     */
    private void onQuitClick(PopupDialog popupDialog, int position, View view) {
        popupDialog.dismiss();
        UserInfoData user = UserInfoManager.getUserInfo();
        // 如果是自己
        if (members.get(position).id == user.id) {
            confirmQuit(position);
        } else {
            confirmRemoveMember(position);
        }

    }

    /**
     * Fills the confirmation text with the member's nick_name; only confirm starts the removal,
     * and cancel does nothing.
     */
    public final void confirmRemoveMember(int position) {
        ProjectMembersBean bean = members.get(position);
        String str = String.format(
                getString(R.string.move_out_member_message),
                bean.nick_name);
        DialogHelper.showMessageDialog(getContext(), str, new DialogHelper.DialogActionListener() {
            @Override
            public void onConfirmClick() {
                removeMember(position, true);
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    /**
     * Confirming removes with sendInviteMessage false, so no chat message is sent to the current
     * user.
     */
    public final void confirmQuit(int position) {
        String str = getString(R.string.quit_brand_message);
        DialogHelper.showMessageDialog(getContext(), str, new DialogHelper.DialogActionListener() {
            @Override
            public void onConfirmClick() {
                removeMember(position, false);
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    /**
     * Captures the bean before the request so the reply removes that object even if positions
     * shift. The server call uses member_id, while the self-check and the chat message use id.
     */
    public final void removeMember(int position, boolean sendInviteMessage) {
        ProjectMembersBean bean = members.get(position);
        String id = String.valueOf(bean.member_id);
        ApiClient.getNewInstance().deleteProjectMember(id, new RemoveMemberListener(this,sendInviteMessage,bean, position));
    }


    /**
     * Sends the flipped pin state for the membership: any is_top above 0, such as 2, becomes 0,
     * and 0 becomes 1.
     */
    public final void toggleTopState(int position) {
        ProjectMembersBean bean = members.get(position);
        int s = bean.is_top > 0 ? 0 : 1;
        String id = String.valueOf(bean.member_id);
        int state = s;
        ApiClient.getNewInstance().setProjectMemberIsTop(id, s, (e)->{
            updateTopState(position, state,e);
        });
    }

    /**
     * On a 200 reply, runs on the UI thread, writes the new state into whatever item is at
     * position at that moment, and redraws only that row. Other codes toast the message and leave
     * the list untouched.
     */
    private void updateTopState(int position, int state, BaseEvent<Object> e) {
        ViewUtils.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        if (e.code == 200) {
                            members.get(position).is_top = state;
                            adapter.notifyItemChanged(position);
                        } else {
                            ToastUtils.getInstance().show(e.getMessage());
                        }
                    }
                }
        );

    }

    /**
     * Sends the member a custom tip message built from the invite_join_brand text, as a one-to-one
     * chat, without opening a chat screen. The presenter gets its listener and chat info before
     * sendMessage. Success and error are ignored, and progress updates are forwarded to
     * ProgressPresenter under the message id.
     */
    public final void sendInviteMessage(ProjectMembersBean bean) {
        // 发送消息
        ChatInfo chatInfo = new ChatInfo();
        String userId = String.valueOf(bean.id);
        // Debug builds use "test"-prefixed chat user ids
        if (DebugFlags.isTestEnv) {
            userId = "test" + userId;
        }
        // one-to-one chat
        chatInfo.setType(1);
        chatInfo.setId(userId);
        chatInfo.setChatName(bean.nick_name);
        chatInfo.setFaceUrl(bean.avatar);
        TUIMessageBean message = ChatMessageBuilder
                .buildCustomInviteTipMessage("11",
                        getString(R.string.invite_join_brand),
                        chatInfo);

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
                ProgressPresenter.getInstance().updateProgress(message.getId(), (int) data);
            }
        });
    }

    /**
     * Handles the reply to a member deletion and carries what the UI update needs: the fragment,
     * whether to send the tip message, and the bean captured when the request was made.
     */
    static class RemoveMemberListener implements DataListener<String> {

        private final BrandMemberFragment fragment;

        private final boolean sendInvite;

        private final ProjectMembersBean bean;

        private final int position;

        public RemoveMemberListener(BrandMemberFragment fragment, boolean sendInviteMessage, ProjectMembersBean bean, int position) {
            this.fragment = fragment;
            this.sendInvite =sendInviteMessage;
            this.bean = bean;
            this.position = position;
        }

        /**
         * Passes the work to the UI thread through ViewUtils before the list or views are touched.
         */
        @Override
        public void onDataReturn(BaseEvent<String> e) {
            ViewUtils.runOnUiThread(new RemoveMemberTask(this,e));
        }
    }

    /**
     * Applies a deletion reply: on 200 it sends the tip message if asked, drops the bean, shows
     * the empty placeholder when no members remain, and refreshes the list; any other code toasts
     * the server message.
     */
    private static class RemoveMemberTask implements Runnable{
        private final RemoveMemberListener listener;
        private final BaseEvent<String> event;
        public RemoveMemberTask(RemoveMemberListener l, BaseEvent<String> e){
            this.listener = l;
            this.event =e;
        }

        @Override
        public void run() {
            if (event.code == 200) {
                if (listener.sendInvite) {
                    listener.fragment.sendInviteMessage(listener.bean);
                }
                // Removes the bean captured when the request was made.
                listener.fragment.members.remove(listener.bean);
                // Only shows the placeholder; the next successful load with members hides it
                // again.
                if (listener.fragment.members.size() == 0 && listener.fragment.getBinding() != null) {
                    listener.fragment.getBinding().constraintLayout.setVisibility(View.VISIBLE);
                    listener.fragment.getBinding().recyclerView.setVisibility(View.GONE);
                }
                listener.fragment.adapter.notifyDataSetChanged();
            } else {
                ToastUtils.getInstance().show(event.getMessage());
            }
        }
    }
}
