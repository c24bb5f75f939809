/*
 * Shows the members of the team whose id is passed in the fragment arguments, and lets the viewer
 * pin, unpin or remove a member. initView reads the id, builds the adapter over the shared members
 * list and requests page 1; onEvent merges each response into that list. The manage button opens a
 * popup menu that leads either to toggleTop, whose result is applied in onTopResult, or to
 * confirmRemove and then exitTeam, which sends an IM notice and reloads. Every change edits
 * members in place and then notifies the adapter, because the adapter holds that same list.
 */
package com.valsavia.hising.ui.fragment.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valsavia.baselibrary.bean.ExitTeamResp;
import com.valsavia.baselibrary.bean.GroupMemberBean;
import com.valsavia.baselibrary.bean.GroupMemberBeanResp;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.net.DataListener;
import com.valsavia.hising.R;
import com.valsavia.hising.databinding.FragmentMyTeamBinding;
import com.valsavia.hising.ui.adapter.MyTeamAdapter;
import com.valsavia.hising.ui.fragment.BaseBindingFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.imsdk.v2.V2TIMConversation;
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
import unnamed.DebugFlags;
import unnamed.DensityUtil;
import unnamed.DialogHelper;
import unnamed.PopupDialog;
import unnamed.ToastUtils;
import unnamed.UserInfoManager;
import unnamed.UserProfileNavigator;

public class MyTeamFragment extends BaseBindingFragment<FragmentMyTeamBinding> {

    /**
     * Created in initView, so it is null until the view is set up; every listener and callback
     * below relies on it.
     */
    public MyTeamAdapter adapter;


    /**
     * Team id from the "id" argument; it is also compared with the current user's id and with each
     * member's id.
     */
    public String groupId = "";

    /**
     * Stores the id under the "id" key, which initView reads back with getArguments().
     */
    public static MyTeamFragment newInstance(String id) {
        MyTeamFragment fragment = new MyTeamFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * True only when the team id equals the logged-in user's id as text; it picks the wording of
     * the empty-list message.
     */
    public boolean isSelf;


    /**
     * The same list instance is handed to the adapter, so adding to it, clearing it or removing
     * from it changes what is shown once notify is called.
     */
    public List<GroupMemberBean> members = new ArrayList<>();

    /**
     * Set by onEvent when the server count has been reached, and reset before each request.
     */
    public boolean isLoadEnd = false;
    public int pageIndex = 1;

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();
        // getArguments() must be non-null, which holds when the fragment is built through
        // newInstance.
        groupId = getArguments().getString("id");
        UserInfoData user = UserInfoManager.getUserInfo();
        // Example: groupId "42" with user.id 42 gives "42".equals("42"), so isSelf is true; an
        // empty groupId skips the comparison and gives false.
        if (TextUtils.isEmpty(groupId)) {
            isSelf = false;
        } else if (groupId.equals(user.id + "")) {
            isSelf = true;
        } else {
            isSelf = false;
        }
        // Each item width is half of the screen width minus 46dp; on a 1080px screen where 46dp is
        // 138px this gives (1080 - 138) / 2 = 471.
        int avatarWidth = getScreenWidth() - DensityUtil.dp2px(AppContextHolder.getContext(), 46.0F);
        avatarWidth = avatarWidth / 2;
        adapter = new MyTeamAdapter(members, avatarWidth);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().recyclerView.setAdapter(adapter);
        // Registers the manage view so its taps reach onItemChildClick instead of onItemClick.
        adapter.addChildClickViewIds(R.id.ll_manage);
        // Load-more is enabled but does not fire automatically, does not fire when the list is
        // shorter than the screen, and gives no retry on tapping the end view.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setAutoLoadMore(false);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_empty, null);
        TextView text = emptyView.findViewById(R.id.tv_name);
        if (isSelf) {
            text.setText("您暂时还没有团队");
        } else {
            text.setText("Ta暂时还没有团队");
        }
        // Shown by the adapter whenever members is empty, for example after the last member is
        // removed.
        adapter.setEmptyView(emptyView);
        initHeaderView();
        initListeners();
        Log.e("alkdsjflaklslfka", "initView: ========team======");
        loadList(true);
    }

    /**
     * A refresh resets to page 1 and any other call moves to the next page; pageIndex changes
     * before the response arrives, and onEvent uses it to decide whether to clear.
     */
    public void loadList(boolean refresh) {
        isLoadEnd = false;
        if (refresh) {
            pageIndex = 1;
        } else {
            pageIndex += 1;
        }
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(pageIndex));
        // With a page size of 1000, one request usually returns the whole team.
        map.put("size", "1000");
        map.put("id", groupId);
        ApiClient.getNewInstance().getHomeGroupUsers(map, this::onEvent);
    }

    /**
     * Response handler for loadList. Page 1 replaces the list and later pages are appended; if the
     * server count is at most the local size, loading ends. Example: count 3 and 3 members loaded
     * gives 3 <= 3, so loadMoreEnd is called.
     */
    public void onEvent(BaseEvent<GroupMemberBeanResp> event) {
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        if (event.code == 200) {
            List<GroupMemberBean> list = event.data.data;
            if (pageIndex == 1) {
                members.clear();
            }
            members.addAll(list);
            adapter.notifyDataSetChanged();
            if (event.data.count <= members.size()) {
                isLoadEnd = true;
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                isLoadEnd = false;
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            ToastUtils.getInstance().showError(event);
        }
    }


    public final void initHeaderView() {

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * pos is an index into the adapter's data, which is the members list; confirming passes the
     * same index to exitTeam.
     */
    public final void confirmRemove(int pos) {
        GroupMemberBean bean = adapter.getItem(pos);
        DialogHelper.showTitledDialog(getContext(), getString(R.string.dialog_title), "是否确定将“" + bean.nick_name + "”从团队移出？", new DialogHelper.DialogActionListener() {
            @Override
            public void onConfirmClick() {
                exitTeam(pos);
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    public final void initListeners() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                GroupMemberBean bean = (GroupMemberBean) baseQuickAdapter.getItem(position);
                // Ids are compared as strings, so tapping the entry whose id matches the team id
                // does not open a profile.
                if (!groupId.equals(String.valueOf(bean.id))) {
                    UserProfileNavigator.openUserProfile(getContext(), bean.id);
                }
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                if (view.getId() == R.id.ll_manage) {
                    showMemberMenu(position);
                }
            }
        });
    }

    @Override
    public FragmentMyTeamBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentMyTeamBinding.inflate(inflater, container, false);
    }


    /**
     * The first label depends on the member's current is_top flag, so it offers to unpin a pinned
     * member and to pin one that is not.
     */
    public final void showMemberMenu(final int pos) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_team_menu, null);
        TextView topView = contentView.findViewById(R.id.tv_top);
        TextView removeView = contentView.findViewById(R.id.tv_remove);
        if (members.get(pos).is_top) {
            topView.setText(getString(R.string.menu_cancel_top_team));
        } else {
            topView.setText(getString(R.string.menu_top_team));
        }
        removeView.setText("将Ta移除团队");
        PopupDialog popupDialog = new PopupDialog(getActivity(), getContext(), contentView);
        popupDialog.show();
        // The lambdas keep the position from when the menu opened, and each handler dismisses the
        // popup before it acts.
        topView.setOnClickListener(v -> onTopClick(popupDialog, pos, v));
        removeView.setOnClickListener(v -> onRemoveClick(popupDialog, pos, v));
    }

    private void onTopClick(PopupDialog popupDialog, int pos, View v) {
        popupDialog.dismiss();
        toggleTop(pos);
    }

    private void onRemoveClick(PopupDialog popupDialog, int pos, View v) {
        popupDialog.dismiss();
        confirmRemove(pos);
    }

    /**
     * Sends the opposite of the current flag: is_top true sends 0 and false sends 1.
     */
    public final void toggleTop(final int position) {
        GroupMemberBean bean = members.get(position);
        int top = bean.is_top ? 0 : 1;
        ApiClient.getNewInstance().setMemberTop(bean.id, top, event -> onTopResult(position, top, event));
    }

    private void onTopResult(final int position, final int top, BaseEvent event) {
        // The result may arrive off the main thread, so the list and adapter are updated on the UI
        // thread.
        ViewUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (event.code == 200) {
                    // The flag is set from the value that was sent, not read back from the
                    // response.
                    members.get(position).is_top = top == 1;
                    adapter.notifyItemChanged(position);
                } else {
                    ToastUtils.getInstance().show(event.getMessage());
                }
            }
        });
    }


    /**
     * Runs only after confirmation; the member is looked up before the request so the callback
     * still holds it after the list changes.
     */
    public final void exitTeam(final int pos) {
        GroupMemberBean bean = adapter.getItem(pos);
        ApiClient.getNewInstance().exitHomeGroupData(3, bean.id, null, new DataListener<ExitTeamResp>() {
            @Override
            public void onDataReturn(BaseEvent<ExitTeamResp> event) {
                if (event.code == 200) {
                    sendKickNotice(bean);
                    // A member with a positive identity posts true on the user-info refresh key,
                    // so listeners on that key can reload the user's profile.
                    if (bean.identity > 0) {
                        LiveEventBus.get(MineFragment.USER_INFO_REFRESH_KEY, boolean.class).post(true);
                    }
                    // Removal is by position; when members remain, the list is fetched again from
                    // page 1, and with more than one left the adapter is notified first so the
                    // removal shows before the reload.
                    members.remove(pos);
                    if (members.size() == 0) {
                        adapter.notifyDataSetChanged();
                    } else {
                        if (members.size() == 1) {
                            loadList(true);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        loadList(true);
                    }
                }
            }
        });
    }


    // Tells the removed member through a custom tip message in their C2C chat
    public final void sendKickNotice(GroupMemberBean bean) {
        ChatInfo chatInfo = new ChatInfo();
        // The conversation id is the member id as text, with a "test" prefix when
        // DebugFlags.isTestEnv is set; for example, 42 becomes "test42".
        String id = bean.id + "";
        if (DebugFlags.isTestEnv) {
            id = "test" + id;
        }
        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
        chatInfo.setId(id);
        chatInfo.setChatName(bean.nick_name);
        chatInfo.setFaceUrl(bean.avatar);
        TUIMessageBean tuiMessageBean = ChatMessageBuilder.buildCustomInviteTipMessage("5", "团队移出", chatInfo);
        // A new presenter is made for each notice, and it needs initListener and setChatInfo
        // before sendMessage.
        C2CChatPresenter presenter = new C2CChatPresenter();
        presenter.initListener();
        presenter.setChatInfo(chatInfo);
        presenter.sendMessage(tuiMessageBean, false, new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onSuccess(TUIMessageBean data) {

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }

            @Override
            public void onProgress(Object data) {
                // Sends upload progress on to ProgressPresenter, keyed by this message's id, with
                // the data cast to Integer.
                ProgressPresenter.getInstance().updateProgress(tuiMessageBean.getId(), (Integer) data);
            }
        });
    }

}
