/*
 * Shows the signed-in user's group members in a searchable list that requests ten rows per page,
 * and lets the user share the song of the activity passed to newInstance with any member. loadList
 * builds the request from the search box and the page counter, and onLoadResult merges the reply
 * into members, which the adapter displays; the two methods share page, requestSeq and members
 * across asynchronous calls. A row tap opens the member's profile. The row's share button sends a
 * custom song message as a one-to-one chat, refused for a minute after a successful share to that
 * member. initView must have created the adapter before any reply is handled, since onLoadResult
 * uses it.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.valsavia.baselibrary.bean.CustomSongActivity;
import com.valsavia.baselibrary.bean.GroupMemberBean;
import com.valsavia.baselibrary.bean.GroupMemberBeanResp;
import com.valsavia.baselibrary.bean.UserActivityBean;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.hising.R;
import com.valsavia.hising.databinding.FragmentShareSingBinding;
import com.valsavia.hising.ui.adapter.ShareSingTeamAdapter;
import com.valsavia.hising.ui.fragment.BaseBindingFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;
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
import unnamed.DebugFlags;
import unnamed.DensityUtil;
import unnamed.ToastUtils;
import unnamed.UserInfoManager;
import unnamed.UserProfileNavigator;

public class MyDemoTeamFragment extends BaseBindingFragment<FragmentShareSingBinding> {
    public ShareSingTeamAdapter adapter;
    public UserActivityBean activityBean;
    /**
     * Backing list held by the adapter; every change to it is followed by a notify call so the
     * rows stay in step.
     */
    public List<GroupMemberBean> members = new ArrayList<>();
    public String type;

    /**
     * One-based page of the latest request; loadList moves it before the reply arrives, and
     * onLoadResult moves it back when a later page fails.
     */
    public int page = 1;
    /**
     * Stamped on each request so that only the reply to the newest one is applied.
     */
    private int requestSeq = 0;

    /**
     * The bundle keys written here are the ones initView reads back, so the fragment depends on
     * being created through this method.
     */
    public static MyDemoTeamFragment newInstance(UserActivityBean activityBean, String type) {
        MyDemoTeamFragment songFragment = new MyDemoTeamFragment();
        Bundle args = new Bundle();
        args.putParcelable("ActivityMaterials",activityBean);
        args.putString("type",type);
        songFragment.setArguments(args);
        return songFragment;
    }

    @Override
    public void initView() {
        super.initView();
        activityBean = getArguments().getParcelable("ActivityMaterials");
        type = getArguments().getString("type");
        // Integer division of the width left after 153dp by 32dp; if 153dp is 459 px and 32dp is
        // 96 px on a 1080 px screen, this gives 621 / 96 = 6.
        int spacing = (getScreenWidth() - DensityUtil.dp2px(AppContextHolder.getContext(),153)) / DensityUtil.dp2px(AppContextHolder.getContext(),32);
        int leftMargins = DensityUtil.dp2px(AppContextHolder.getContext(),28);
        adapter = new ShareSingTeamAdapter(members,spacing,leftMargins);
        getBinding().recyclerView.setLayoutManager(new CustomLinearLayoutManager(getContext(), CustomLinearLayoutManager.VERTICAL, false));
        getBinding().recyclerView.setAdapter(adapter);

        // Load-more fires on its own near the list end, is not offered while the first page
        // doesn't fill the screen, and the end marker ignores taps.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_layout, null);
        ((TextView)emptyView.findViewById(R.id.empty_txt)).setText("暂无团队成员");
        adapter.setEmptyView(emptyView);
        initListener();
    }

    @Override
    public void initData() {
        super.initData();
        loadList(true);
    }

    /**
     * A refresh resets to page 1 and anything else asks for the next page; page changes before the
     * reply so onLoadResult can tell a first page from an appended one.
     */
    public void loadList(boolean isRefresh){
        if (isRefresh){
            page = 1;
        }else{
            page=page +1;
        }
        // The trimmed search text goes out with every page, so paging continues the current
        // search.
        String text = getBinding().editText.getText().toString().trim();
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(UserInfoManager.getUserInfo().id));
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(10));
        params.put("text", String.valueOf(text));
        params.put("type", "1");
        // If a search sends request 5 while request 4 is still in flight, the late reply to 4 no
        // longer matches requestSeq and is dropped.
        final int seq = ++requestSeq;
        ApiClient.getNewInstance().getHomeGroupUsers(params,
                event -> {
                    if (seq == requestSeq) {
                        onLoadResult(event);
                    }
                });
    }
    public void onLoadResult(BaseEvent<GroupMemberBeanResp> event){
        // Re-armed on every reply, success or error, so a later scroll can load again.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        if (event.code == 200) {
            List<GroupMemberBean> memberList = event.data.data;
            if (page==1){
                members.clear();
            }
            // start marks where new rows begin; with 10 rows shown and 10 received, positions 10
            // to 19 are announced as inserted.
            int start = members.size();
            members.addAll(memberList);
            int end = members.size();
            if (page == 1){
                adapter.notifyDataSetChanged();
            }else {
                adapter.notifyItemRangeInserted(start, memberList.size());
            }
            // count is the server's total: with count 23, the third page brings members to 23 and
            // loading ends, while after two pages (20 rows) it stays open.
            if (event.data.count<=members.size()){
                adapter.getLoadMoreModule().loadMoreEnd();
            }else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        }else {
            // On an error code the rows stay as they were and the page goes back to the last one loaded.
            if (page > 1){
                // Undoes the advance made in loadList so the next load-more asks for the same page
                // again; a failed first page only shows the toast.
                page = page - 1;
                adapter.getLoadMoreModule().loadMoreFail();
            }
            ToastUtils.getInstance().showError(event);
        }
    }

    /**
     * Registers on the adapter built in initView, so it can only run once that adapter exists.
     */
    public final void initListener(){
        getBinding().textView.setOnClickListener(this::onSearchClick);
        getBinding().imageView.setOnClickListener(this::onClearClick);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadList(false);
            }
        });
        adapter.setOnItemClickListener(this::onMemberItemClick);
        // The share button's id has to be registered here for its taps to reach
        // onMemberChildClick.
        adapter.addChildClickViewIds(R.id.textView);
        adapter.setOnItemChildClickListener(this::onMemberChildClick);
        getBinding().editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //有输入内容时显示清空按钮
                String text = getBinding().editText.getText().toString().trim();
                if (text.length()>0){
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
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Either the keyboard's Search action or an Enter key event starts a search; event
                // can be null for plain editor actions, hence the check, and returning true marks
                // the action handled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        ((event!=null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {//搜索键或回车键触发搜索
                    toSearch();
                    return true;
                }
                return false;
            }
        });
    }
    private void onSearchClick(View v){
        //点击搜索
        toSearch();
    }
    private void onClearClick(View v){
        //点击清空
        getBinding().editText.setText("");
    }
    private void onMemberItemClick(BaseQuickAdapter adapter, View view, int position){
        GroupMemberBean bean = (GroupMemberBean) adapter.getItem(position);
        UserProfileNavigator.openUserProfile(getContext(), bean.id);
    }
    //分享到聊天
    private void onMemberChildClick(BaseQuickAdapter adapter, View view, int position){
        //点击分享按钮
        if (view.getId() == R.id.textView){
            GroupMemberBean model = (GroupMemberBean)adapter.getItem(position);
            long time = System.currentTimeMillis();
            // A share goes out only when more than 60000 ms have passed since sendShareTime, so a
            // tap 30000 ms after a successful share just shows the toast.
            if (time - model.sendShareTime > 60 * 1000){
                shareToChat(model);
            }else {
                ToastUtils.getInstance().show("分享太频繁了，请稍后再尝试！");
            }
        }
    }
    //分享歌曲到会话
    public final void shareToChat(GroupMemberBean model){
        ChatInfo chatInfo = new ChatInfo();
        // 测试账号拼接test
        String chatId = DebugFlags.isTestEnv ? "test"+model.id : String.valueOf(model.id);
        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
        chatInfo.setId(chatId);
        chatInfo.setChatName(model.nick_name);
        chatInfo.setFaceUrl(model.avatar);

        CustomSongActivity customSongActivity = new CustomSongActivity();
        customSongActivity.text = "分享歌曲《"+activityBean.song_name+"》";
        customSongActivity.brandName = "";
        customSongActivity.songName = activityBean.song_name;
        customSongActivity.cover = activityBean.cover;
        customSongActivity.id = String.valueOf(activityBean.id);
        customSongActivity.tags = activityBean.getLabelList();
        customSongActivity.songType = "2";
        TUIMessageBean message = ChatMessageBuilder.buildCustomSongMessage(customSongActivity, chatInfo);
        // Each share makes its own presenter, given its listeners and the chat info before
        // sendMessage is called.
        C2CChatPresenter chatPresenter = new C2CChatPresenter();
        chatPresenter.initListener();
        chatPresenter.setChatInfo(chatInfo);
        chatPresenter.sendMessage(message, false, new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onSuccess(TUIMessageBean tuiMessageBean) {
                ToastUtils.getInstance().show("分享成功！");
                // The timestamp moves only on success, so a failed share can be retried at once.
                model.sendShareTime = System.currentTimeMillis();
                // The sent message is posted on the SEND_MESSAGE LiveEventBus channel for whatever
                // observes that key.
                LiveEventBus.get("SEND_MESSAGE", TUIMessageBean.class).post(tuiMessageBean);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtils.getInstance().show("分享失败，请稍后再尝试！");
            }

            @Override
            public void onProgress(Object data) {
                // Progress is keyed by this message's id and the payload is cast to Integer.
                ProgressPresenter.getInstance().updateProgress(message.getId(), (Integer) data);
            }
        });
    }
    /**
     * Reloads from page 1 with the box's current text, then closes the keyboard.
     */
    public final void toSearch(){
        //点击搜索
        String text = getBinding().editText.getText().toString().trim();
        loadList(true);
        hideInput();
    }

    @Override
    public FragmentShareSingBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentShareSingBinding.inflate(inflater,container,false);
    }

    /**
     * Hides the soft keyboard tied to the search box's window, skipping the call when the input
     * method service is unavailable.
     */
    public void hideInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getBinding().editText.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(getBinding().editText.getWindowToken(), 0);
        }

    }
}
