/*
 * Shows the signed-in user's followings as a paged, searchable list and lets the user share a song
 * from the fragment arguments with any of them as a chat message. initView reads the arguments,
 * builds the adapter and wires the listeners, and initData then starts the first load. loadList
 * asks ApiClient for a page and passes only the newest response to onEvent, which merges it into
 * watchList and sets the load-more state. A row's button calls shareSong, which sends a custom
 * song message through a C2C chat presenter and stamps the row on success, so repeat shares are
 * throttled.
 */
package com.valsavia.hising.ui.fragment.sing;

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
import com.valsavia.baselibrary.bean.ActivityMaterials;
import com.valsavia.baselibrary.bean.CustomSongActivity;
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

import unnamed.UserProfileNavigator;
import unnamed.UserInfoManager;
import unnamed.ApiClient;
import unnamed.AppContextHolder;
import unnamed.ToastUtils;
import unnamed.DebugFlags;
import unnamed.DensityUtil;

public class ShareSingWatchFragment extends BaseBindingFragment<FragmentShareSingBinding> {

    /**
     * Passed to the adapter when it is built; onEvent clears and appends to this same instance and
     * then notifies the adapter.
     */
    public List<UserWatchBean> watchList = new ArrayList<>();
    public ShareSingWatchAdapter adapter;
    /**
     * 1-based page of the latest request. loadList sets it before each request, and onEvent steps
     * it back when a later page fails, so the next load-more asks for that page again.
     */
    public int pageIndex = 1;
    /**
     * Each request captures a stamp from this counter, and its response is applied only if the
     * stamp still matches, so an older, slower search cannot overwrite a newer one.
     */
    private int requestSeq = 0;

    /**
     * Read in initView and used by shareSong, so it is null before the view is set up.
     */
    public ActivityMaterials materials;
    public String type;

    public static void triggerSearch(ShareSingWatchFragment fragment) {
        fragment.toSearch();
    }

    /**
     * The keys must match the ones initView reads back from getArguments.
     */
    public static ShareSingWatchFragment newInstance(ActivityMaterials materials, String type) {

        Bundle args = new Bundle();
        args.putParcelable("ActivityMaterials", materials);
        args.putString("type",type);

        ShareSingWatchFragment fragment = new ShareSingWatchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void hideInput() {
        InputMethodManager imm = (InputMethodManager) getBinding().editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getBinding().editText.getWindowToken(), 0);
        }
    }

    @Override
    public void initData() {
        super.initData();
        loadList(true);
    }

    /**
     * Registers on the adapter, so it can only run after initView creates it; initView calls it
     * last for that reason.
     */
    public final void initListener() {
        getBinding().textView.setOnClickListener(this::onSearchClick);
        getBinding().imageView.setOnClickListener(this::onClearClick);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadList(false);
            }
        });
        adapter.setOnItemClickListener(this::onItemClick);
        // Clicks on btnMethod reach onItemChildClick only because this id is registered here.
        adapter.addChildClickViewIds(R.id.btnMethod);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        getBinding().editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The clear icon shows only for non-empty trimmed text, so input that is only
                // spaces keeps it hidden.
                if (getBinding().editText.getText().toString().trim().length() > 0) {
                    getBinding().imageView.setVisibility(View.VISIBLE);
                } else {
                    getBinding().imageView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        getBinding().editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Accepts both the IME search action and a hardware Enter key; returning true
                // consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    ShareSingWatchFragment.triggerSearch(ShareSingWatchFragment.this);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        materials = getArguments().getParcelable("ActivityMaterials");
        type = getArguments().getString("type");
        // Integer division of the width left after 153dp by 32dp. For example, a 1080px screen at
        // density 3 gives (1080 - 459) / 96 = 6.
        int spanCount = (getScreenWidth() - DensityUtil.dp2px(AppContextHolder.getContext(), 153.0F)) / DensityUtil.dp2px(AppContextHolder.getContext(), 32.0F);
        adapter = new ShareSingWatchAdapter(watchList, spanCount, DensityUtil.dp2px(AppContextHolder.getContext(), 28.0F));
        getBinding().recyclerView.setLayoutManager(new CustomLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        getBinding().recyclerView.setAdapter(adapter);

        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // Auto load-more is on, but it does not fire when the first page fails to fill the screen,
        // and the end footer cannot be clicked.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_test_empty, null);
        TextView tv = view.findViewById(R.id.text);
        tv.setText("暂无关注");
        adapter.setEmptyView(view);

        initListener();
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.btnMethod) {
            UserWatchBean userWatch = (UserWatchBean) adapter.getItem(position);
            // Sharing to the same user is throttled to once a minute
            if (System.currentTimeMillis() - userWatch.sendShareTime > 60 * 1000) {
                // sendShareTime changes only in shareSong's success callback, so a failed send
                // does not start the one-minute wait.
                shareSong(userWatch);
            } else {
                ToastUtils.getInstance().show("分享太频繁了，请稍后再尝试！");
            }
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        UserWatchBean userWatch = (UserWatchBean) adapter.getItem(position);
        UserProfileNavigator.openUserProfile(getContext(), userWatch.id);
    }

    private void onClearClick(View clearClick) {
        // Only empties the box and does not reload; the text watcher then hides this icon.
        getBinding().editText.setText("");
    }

    private void onSearchClick(View searchClick) {
        toSearch();
    }

    private void dispatchEvent(BaseEvent event) {
        onEvent(event);
    }

    /**
     * A refresh resets to page 1, and a load-more advances first. Both read the current search
     * text, so a page 2 request uses whatever the box holds at that moment.
     */
    public void loadList(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }

        String search = getBinding().editText.getText().toString().trim();
        UserInfoData userInfo = UserInfoManager.getUserInfo();
        // Bumped before the call, so any response still in flight from an earlier call no longer
        // matches and is dropped.
        final int seq = ++requestSeq;
        ApiClient.getNewInstance().getUserFollowings(pageIndex, String.valueOf(userInfo.id), search, event -> {
            if (seq == requestSeq) {
                dispatchEvent(event);
            }
        });
    }

    /**
     * Handles a delivered response. On success, page 1 replaces the list and later pages append to
     * it.
     */
    public void onEvent(BaseEvent<UserWatchResp> event) {
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        if (event.code == 200) {
            List<UserWatchBean> data = event.data.data;
            if (pageIndex == 1) {
                watchList.clear();
            }
            int start = watchList.size();
            watchList.addAll(data);
            int end = watchList.size();
            // Page 1 redraws everything. For later pages, a list of 20 that gains 10 rows gives
            // notifyItemRangeInserted(20, 10).
            if (pageIndex == 1) {
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyItemRangeInserted(start, end - start);
            }
            // count is the server total. With count 25, 20 loaded rows call loadMoreComplete;
            // after the next 5 arrive, 25 <= 25 calls loadMoreEnd.
            if (event.data.count <= watchList.size()) {
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            // A failed page 1 only shows the error. A failed later page also undoes the increment
            // and marks load-more failed so it can be retried.
            if (pageIndex > 1) {
                pageIndex--;
                adapter.getLoadMoreModule().loadMoreFail();
            }
            ToastUtils.getInstance().showError(event);
        }
    }

    public final void toSearch() {
        String editing = getBinding().editText.getText().toString().trim();
        // Reloads from page 1 with the trimmed box text, then hides the keyboard.
        loadList(true);
        hideInput();
    }

    public final void shareSong(UserWatchBean userWatch) {
        ChatInfo chatInfo = new ChatInfo();
        // When DebugFlags.isTestEnv is set, the conversation id gets a "test" prefix. Otherwise it
        // is the plain user id.
        String id = DebugFlags.isTestEnv ? "test" + userWatch.id : userWatch.id + "";
        // The chat is one-to-one, so the message goes straight to that followed user's
        // conversation.
        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
        chatInfo.setId(id);
        chatInfo.setChatName(userWatch.nick_name);
        chatInfo.setFaceUrl(userWatch.avatar);

        CustomSongActivity dataSongActivity = new CustomSongActivity();
        dataSongActivity.text = "分享歌曲《" + materials.song_name + "》";
        // brandName falls back to an empty string when the song has no project.
        if(materials.project != null){
            dataSongActivity.brandName = materials.project.name;
        }else{
            dataSongActivity.brandName = "";
        }
        dataSongActivity.songName = materials.song_name;
        dataSongActivity.sex = materials.sex;
        dataSongActivity.lang = materials.lang;
        dataSongActivity.speed = materials.speed;
        dataSongActivity.cover = materials.cover;
        dataSongActivity.id = materials.id;
        dataSongActivity.tags = materials.getLabelList();
        dataSongActivity.songType = String.valueOf(materials.song_type);
        // The message is built from the song fields and the target chat; its id is later used to
        // report progress.
        TUIMessageBean message = ChatMessageBuilder.buildCustomSongMessage(dataSongActivity, chatInfo);

        // Each share creates a new presenter, set up with its listener and chat info before
        // sendMessage.
        C2CChatPresenter presenter = new C2CChatPresenter();
        presenter.initListener();
        presenter.setChatInfo(chatInfo);
        presenter.sendMessage(message, false, new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onSuccess(TUIMessageBean data) {
                ToastUtils.getInstance().show("分享成功！");
                // Stamps the row for the one-minute throttle in onItemChildClick.
                userWatch.sendShareTime = System.currentTimeMillis();
                // Posts the sent message on the "SEND_MESSAGE" channel so that subscribers
                // elsewhere see it.
                LiveEventBus.get("SEND_MESSAGE", TUIMessageBean.class).post(data);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtils.getInstance().show("分享失败，请稍后再尝试！");
            }

            @Override
            public void onProgress(Object data) {
                // Assumes the progress value is an Integer and reports it under this message's id.
                ProgressPresenter.getInstance().updateProgress(message.getId(), (Integer) data);
            }
        });
    }

    @Override
    public FragmentShareSingBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Inflates without attaching, which leaves adding the view to its container to the
        // fragment.
        return FragmentShareSingBinding.inflate(inflater, container, false);
    }
}
