/*
 * Lists the accounts the signed-in user follows, filtered by the search box and loaded page by
 * page, and lets the user share the song of the activity passed to newInstance with any of them.
 * loadList asks getUserFollowings for the current page, and onEvent folds the reply into watchers,
 * which the adapter shows; page and requestSeq tie the two together across asynchronous calls. A
 * row tap opens that user's profile. The row's share button sends a custom song message as a
 * one-to-one chat, refused within a minute of the last successful share to the same user.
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
import com.valsavia.baselibrary.bean.UserActivityBean;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.baselibrary.bean.UserWatchBean;
import com.valsavia.baselibrary.bean.UserWatchResp;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.hising.R;
import com.valsavia.hising.databinding.FragmentShareSingBinding;
import com.valsavia.hising.ui.adapter.ShareSingWatchAdapter;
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
import java.util.List;

import unnamed.AppContextHolder;
import unnamed.ApiClient;
import unnamed.DebugFlags;
import unnamed.DensityUtil;
import unnamed.ToastUtils;
import unnamed.UserInfoManager;
import unnamed.UserProfileNavigator;

public class MyDemoWatchFragment extends BaseBindingFragment<FragmentShareSingBinding> {

    public ShareSingWatchAdapter adapter;
    public UserActivityBean activityBean;
    /**
     * Held by the adapter; onEvent replaces it on page 1 and appends to it otherwise, notifying
     * the adapter each time.
     */
    public List<UserWatchBean> watchers = new ArrayList<>();
    public String type;
    /**
     * Page of the request in flight, moved forward by loadList before the reply and moved back by
     * onEvent if that reply is an error.
     */
    public int page = 1;
    /**
     * Incremented per request; a reply is applied only while its number is still the latest.
     */
    private int requestSeq = 0;

    /**
     * The keys written here are the ones initView reads, so the fragment has to be created through
     * this method.
     */
    public static MyDemoWatchFragment newInstance(UserActivityBean activityBean, String type) {
        MyDemoWatchFragment songFragment = new MyDemoWatchFragment();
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
        // Integer division of the width left after 153dp by 32dp; if 153dp is 306 px and 32dp is
        // 64 px on a 720 px screen, that is (720 - 306) / 64 = 6.
        int spacing = (getScreenWidth() - DensityUtil.dp2px(AppContextHolder.getContext(),153)) / DensityUtil.dp2px(AppContextHolder.getContext(),32);
        int leftMargins = DensityUtil.dp2px(AppContextHolder.getContext(),28);
        adapter = new ShareSingWatchAdapter(watchers,spacing,leftMargins);
        getBinding().recyclerView.setLayoutManager(new CustomLinearLayoutManager(getContext(), CustomLinearLayoutManager.VERTICAL, false));
        getBinding().recyclerView.setAdapter(adapter);



        // Auto load-more is on, but it is not offered while the rows don't fill the screen, and
        // tapping the end marker does nothing.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_layout, null);
        ((TextView)emptyView.findViewById(R.id.empty_txt)).setText("暂无关注");
        adapter.setEmptyView(emptyView);
        initListener();
    }

    @Override
    public void initData() {
        super.initData();
        loadList(true);
    }

    /**
     * Refresh resets to page 1, otherwise the next page is requested; the counter moves before the
     * reply so onEvent knows which case it is handling.
     */
    public void loadList(boolean isRefresh){
        if (isRefresh){
            page = 1;
        }else{
            page=page + 1;
        }
        String text = getBinding().editText.getText().toString().trim();
        // Followings are looked up by the signed-in user's id with the trimmed search text, so
        // later pages keep the same filter.
        UserInfoData userInfoData = UserInfoManager.getUserInfo();
        // With overlapping requests 7 and 8, the reply to 7 carries seq 7 while requestSeq is
        // already 8, so it is ignored.
        final int seq = ++requestSeq;
        ApiClient.getNewInstance().getUserFollowings(page,
                String.valueOf(userInfoData.id),
                text,
                event -> {
                    if (seq == requestSeq) {
                        onEvent(event);
                    }
                });
    }

    public void onEvent(BaseEvent<UserWatchResp> event){
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        if (event.code == 200) {
            List<UserWatchBean> userWatchBeans = event.data.data;
            if (page==1){
                watchers.clear();
            }
            // The inserted range is end - start; appending 10 rows to 20 notifies positions 20 to
            // 29.
            int start = watchers.size();
            watchers.addAll(userWatchBeans);
            int end = watchers.size();
            if (page == 1){
                adapter.notifyDataSetChanged();
            }else {
                adapter.notifyItemRangeInserted(start,end - start);
            }
            // Loading stops once the list holds the server's count: if page 2 brings the list to
            // 15 and count is 15, loadMoreEnd is called, while a count of 16 would keep it open.
            if (event.data.count<=watchers.size()){
                adapter.getLoadMoreModule().loadMoreEnd();
            }else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        }else {
            // On an error code the list is left untouched and a failed load-more page is rolled back.
            ToastUtils.getInstance().showError(event);
            if (page > 1){
                // Reverts the advance from loadList so the next load-more asks for the same page
                // again; a page 1 error only shows the toast.
                page = page - 1;
                adapter.getLoadMoreModule().loadMoreFail();
            }
        }
    }

    /**
     * Registers on the adapter built in initView, so it has to run after that adapter exists.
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
        adapter.setOnItemClickListener(this::onWatchItemClick);
        // The share button id must be registered for its taps to reach onWatchChildClick.
        adapter.addChildClickViewIds(R.id.textView);
        adapter.setOnItemChildClickListener(this::onWatchChildClick);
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
                // can be null for plain editor actions, hence the check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    ((event!=null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {//搜索键或回车键触发搜索

                    triggerSearch();
                    return true;
                }
                return false;
            }
        });
    }
    private void triggerSearch(){
        toSearch();
    }
    private void onSearchClick(View v){
        //点击搜索
        toSearch();
    }
    private void onClearClick(View v){
        //点击清空
        getBinding().editText.setText("");
    }
    /**
     * Resolves the tapped row to its followed user and opens that profile by id.
     */
    private void onWatchItemClick(BaseQuickAdapter adapter, View view, int position){
        UserWatchBean bean = (UserWatchBean) adapter.getItem(position);
        UserProfileNavigator.openUserProfile(getContext(), bean.id);
    }
    private void onWatchChildClick(BaseQuickAdapter adapter, View view, int position){
        if (view.getId() == R.id.textView){
            //点击分享按钮
            UserWatchBean model = (UserWatchBean)adapter.getItem(position);
            long time = System.currentTimeMillis();
            // A share goes out only when more than 60 * 1000 ms have passed since sendShareTime,
            // so a retry 45000 ms after a success is refused with a toast.
            if (time - model.sendShareTime > 60 * 1000){
                shareToChat(model);
            }else{
                ToastUtils.getInstance().show("分享太频繁了，请稍后再尝试！");
            }
        }
    }
    //分享到聊天列表
    public final void shareToChat(UserWatchBean model){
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
        // Each share makes its own presenter and sets its listeners and chat info before sending.
        C2CChatPresenter chatPresenter = new C2CChatPresenter();
        chatPresenter.initListener();
        chatPresenter.setChatInfo(chatInfo);
        chatPresenter.sendMessage(message, false, new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onSuccess(TUIMessageBean tuiMessageBean) {
                ToastUtils.getInstance().show("分享成功！");
                // sendShareTime moves only when the send succeeds, so failures do not start the
                // one-minute wait.
                model.sendShareTime = System.currentTimeMillis();
                // The sent message is broadcast on the SEND_MESSAGE channel for whatever observes
                // it.
                LiveEventBus.get("SEND_MESSAGE", TUIMessageBean.class).post(tuiMessageBean);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtils.getInstance().show("分享失败，请稍后再尝试！");
            }

            @Override
            public void onProgress(Object data) {
                ProgressPresenter.getInstance().updateProgress(message.getId(), (Integer) data);
            }
        });
    }
    /**
     * Reloads from page 1 with the box's current text, then hides the keyboard.
     */
    public final void toSearch(){
        String text = getBinding().editText.getText().toString().trim();
        loadList(true);
        hideInput();
    }
    @Override
    public FragmentShareSingBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentShareSingBinding.inflate(inflater,container,false);
    }
    /**
     * Hiding is skipped when the input method service is not available.
     */
    public void hideInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getBinding().editText.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(getBinding().editText.getWindowToken(), 0);
        }

    }
}
