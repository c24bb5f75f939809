/*
 * Lists the current user's team members page by page with keyword search, and lets the user open a
 * member's profile or send that member a chat message sharing the song in activityData.
 * newInstance packs the arguments, initView unpacks them and builds teamAdapter, and initData
 * starts the first load. loadList builds a query map for getHomeGroupUsers; onMembersLoaded merges
 * each response that is still current, by requestSeq, into members, the list the adapter shows.
 * shareToChat sends a custom song message through a C2CChatPresenter and records sendShareTime on
 * success to throttle repeat shares.
 */
package com.valsavia.hising.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.valsavia.baselibrary.bean.ActivityData;
import com.valsavia.baselibrary.bean.CustomSongActivity;
import com.valsavia.baselibrary.bean.GroupMemberBean;
import com.valsavia.baselibrary.bean.GroupMemberBeanResp;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.hising.R;
import com.valsavia.hising.databinding.FragmentShareSingBinding;
import com.valsavia.hising.ui.adapter.ShareSingTeamAdapter;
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
import unnamed.ToastUtils;
import unnamed.UserInfoManager;
import unnamed.UserProfileNavigator;

public class ShareDemoTeamFragment extends BaseBindingFragment<FragmentShareSingBinding> {
    /**
     * Taken from the ActivityMaterials argument; shareToChat copies its song fields into every
     * shared message.
     */
    public ActivityData activityData;
    public String shareType;
    public ShareSingTeamAdapter teamAdapter;
    /**
     * Rows shown by teamAdapter; onMembersLoaded clears or extends this list in place before
     * notifying.
     */
    public List<GroupMemberBean> members = new ArrayList<>();
    /**
     * Current page: reset to 1 by a fresh load, incremented by load-more, and decremented again
     * when that later page fails.
     */
    public int page = 1;
    /**
     * Sequence used to ignore stale responses. Each loadList captures ++requestSeq, and the
     * callback proceeds only if no newer request has started since. Example: a search issues
     * request 5 while 4 is pending, so 4's result is discarded.
     */
    private int requestSeq;
    /**
     * Puts the activity data and type into fragment arguments under the keys initView reads back.
     */
    public static ShareDemoTeamFragment newInstance(ActivityData activityData, String materialsType) {
        ShareDemoTeamFragment fragment = new ShareDemoTeamFragment();
        Bundle args = new Bundle();
        args.putParcelable("ActivityMaterials", activityData);
        args.putString("type", materialsType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Hides the soft keyboard for the search field's window, if the input service exists.
     */
    public void hideInput() {
        InputMethodManager imm = (InputMethodManager) getBinding().editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm != null){
            imm.hideSoftInputFromWindow(getBinding().editText.getWindowToken(), 0);
        }
    }

    @Override
    public void initData() {
        super.initData();
        loadList(true);
    }

    @Override
    public void initView() {
        super.initView();
        activityData = getArguments().getParcelable("ActivityMaterials");
        shareType = getArguments().getString("type");
        // Screen width minus 153dp, divided by 32dp with integer division, gives the span count.
        // Example: 621 px / 96 px = 6.
        int containerWidth = getScreenWidth() - DensityUtil.dp2px(AppContextHolder.getContext(), 153.0F);
        int spanCount = containerWidth / DensityUtil.dp2px(AppContextHolder.getContext(), 32.0F);
        teamAdapter = new ShareSingTeamAdapter(members, spanCount, DensityUtil.dp2px(AppContextHolder.getContext(), 28.0F));
        getBinding().recyclerView.setLayoutManager(new CustomLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        getBinding().recyclerView.setAdapter(teamAdapter);
        // Auto load-more near the list end, never for a first page that does not fill the screen,
        // and no reaction to clicks on the end footer.
        teamAdapter.getLoadMoreModule().setEnableLoadMore(true);
        teamAdapter.getLoadMoreModule().setAutoLoadMore(true);
        teamAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        teamAdapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        // Empty-state view with its title set to the no-team-members text.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_empty, null);
        TextView textView = emptyView.findViewById(R.id.title_text);
        textView.setText("暂无团队成员");
        teamAdapter.setEmptyView(emptyView);
        initListener();

    }

    public final void initListener() {
        getBinding().textView.setOnClickListener(this::onSearchClick);
        getBinding().imageView.setOnClickListener(this::onClearClick);
        // Scrolling to the footer requests the next page.
        teamAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadList(false);
            }
        });
        teamAdapter.setOnItemClickListener(this::onItemClick);
        // shareButton has to be registered for onItemChildClick to receive its clicks.
        teamAdapter.addChildClickViewIds(R.id.shareButton);
        teamAdapter.setOnItemChildClickListener(this::onItemChildClick);
        getBinding().editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // The clear icon is visible only when the trimmed input is non-empty.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //判断输入框是否为空
                if (getBinding().editText.getText().toString().trim().length()>0){
                    getBinding().imageView.setVisibility(View.VISIBLE);
                }else {
                    getBinding().imageView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        getBinding().editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search IME action or an Enter key runs the search; returning true marks the
                // event as handled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    //隐藏软键盘
                    search(ShareDemoTeamFragment.this);
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Limits sharing to once per member per 60000 ms, measured from the last successful share;
     * earlier taps only show a toast.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.shareButton) {
            GroupMemberBean groupMemberBean = (GroupMemberBean) adapter.getItem(position);
            if (System.currentTimeMillis() - groupMemberBean.sendShareTime > 60000L) {
                shareToChat(groupMemberBean);
            } else {
                ToastUtils.getInstance().show("分享太频繁了，请稍后再尝试！");
            }

        }
    }

    /**
     * Opens the tapped member's profile by id.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        GroupMemberBean groupMemberBean = (GroupMemberBean) adapter.getItem(position);
        UserProfileNavigator.openUserProfile(getContext(), groupMemberBean.id);
    }

    /**
     * Sends page, a fixed page size of 10, the trimmed keyword, the user id and type "1" as the
     * query map. The page is set before the request so that onMembersLoaded can read it.
     */
    public void loadList(boolean isFirstLoad) {
        if (isFirstLoad) {
            page = 1;
        } else {
            page++;
        }
        String keyword = getBinding().editText.getText().toString().trim();
        // Requires a current user, because its id is read without a null check.
        String uid = String.valueOf(UserInfoManager.getUserInfo().id);
        Map<String, String> map = new HashMap<>();
        map.put("id", uid);
        map.put("page", String.valueOf(page));
        map.put("size", String.valueOf(10));
        map.put("text", keyword);
        map.put("type", "1");
        final int requestId = ++requestSeq;
        // The callback checks that requestId is still the latest before touching members.
        ApiClient.getNewInstance().getHomeGroupUsers(map, emitter -> {
            if (requestId == requestSeq) {
                onMembersLoaded(emitter);
            }
        });
    }

    @Override
    public FragmentShareSingBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentShareSingBinding.inflate(inflater, container, false);
    }

    private void onSearchClick(View view) {
        toSearch();
    }

    private void onClearClick(View view) {
        getBinding().editText.setText("");
    }

    /**
     * Static helper through which the editor-action listener starts toSearch.
     */
    public static void search(ShareDemoTeamFragment fragment) {
        fragment.toSearch();
    }

    /**
     * Reloads from page 1 using the current keyword, then hides the keyboard.
     */
    public final void toSearch() {
        String keyword = getBinding().editText.getText().toString().trim();
        loadList(true);
        hideInput();
    }

    /**
     * Merges one page: page 1 replaces the list and later pages append. The footer then ends once
     * members.size() reaches the server's count, and otherwise completes.
     */
    public void onMembersLoaded(BaseEvent<GroupMemberBeanResp> emitter) {
        // Re-enables load-more before handling the result, so either outcome leaves scrolling able
        // to request again.
        teamAdapter.getLoadMoreModule().setEnableLoadMore(true);
        if (emitter.code == 200) {
            List<GroupMemberBean> materials = emitter.data.data;
            if (page == 1) {
                members.clear();
            }
            int oldSize = members.size();
            members.addAll(materials);
            int newSize = members.size();
            if (page == 1) {
                teamAdapter.notifyDataSetChanged();
            } else {
                // The insert position adds the adapter's header count, because adapter positions
                // start after any headers. Example: with 1 header and 10 rows, 10 new rows insert
                // at 11.
                teamAdapter.notifyItemRangeInserted(oldSize + teamAdapter.getHeaderLayoutCount(), newSize - oldSize);
            }
            // Example: count 23 ends after the third page, when 30 >= 23.
            if (emitter.data.count <= members.size()) {
                teamAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                teamAdapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            // Shows the error first; a failed later page then steps page back so that the next
            // load-more retries it.
            ToastUtils.getInstance().showError(emitter);
            if (page > 1) {
                page--;
                teamAdapter.getLoadMoreModule().loadMoreFail();
            }
        }
    }

    /**
     * Targets a one-to-one chat with the member and sends the activity's song as a custom message.
     */
    public final void shareToChat(final GroupMemberBean groupMemberBean) {
        ChatInfo chatInfo = new ChatInfo();
        String chatId;
        // The test environment prefixes the member's id with "test" to form the chat id.
        if (DebugFlags.isTestEnv) {
            chatId = "test" + String.valueOf(groupMemberBean.id);
        } else {
            chatId = String.valueOf(groupMemberBean.id);
        }
        int chatType = 1;
        chatInfo.setType(chatType);
        chatInfo.setId(chatId);
        chatInfo.setChatName(groupMemberBean.nick_name);
        chatInfo.setFaceUrl(groupMemberBean.avatar);

        //区分用户分享的不同类型：用户的作品内容
        CustomSongActivity customSongActivity = new CustomSongActivity();
        customSongActivity.text = "分享歌曲《" + activityData.songName + "》";
        // brandName falls back to an empty string when the activity has no project.
        if (activityData.project != null) {
            customSongActivity.brandName = activityData.getProjectName();
        } else {
            customSongActivity.brandName = "";
        }
        customSongActivity.songName = activityData.songName;
        customSongActivity.sex = activityData.sex;
        customSongActivity.lang = activityData.lang;
        customSongActivity.speed = activityData.speed;
        customSongActivity.cover = activityData.cover;
        customSongActivity.id = activityData.id;
        customSongActivity.tags = activityData.getLabelList();
        //初始化用户分享作品内容
        customSongActivity.songType = "2";
        TUIMessageBean message = ChatMessageBuilder.buildCustomSongMessage(customSongActivity, chatInfo);
        C2CChatPresenter presenter = new C2CChatPresenter();
        presenter.initListener();
        presenter.setChatInfo(chatInfo);
        presenter.sendMessage(message, false, new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onSuccess(TUIMessageBean data) {
                ToastUtils.getInstance().show("分享成功！");
                // Recorded only on success, so the 60 s throttle starts after a delivered share.
                groupMemberBean.sendShareTime = System.currentTimeMillis();
                // Broadcasts the sent message on the SEND_MESSAGE channel for any listener of that
                // key.
                LiveEventBus.get("SEND_MESSAGE", TUIMessageBean.class).post(data);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtils.getInstance().show("分享失败，请稍后再尝试！");
            }

            @Override
            public void onProgress(Object data) {
                // Relays send progress, cast to Integer, to the shared progress presenter under
                // this message's id.
                ProgressPresenter.getInstance().updateProgress(message.getId(), (Integer) data);
            }

        });
    }
}
