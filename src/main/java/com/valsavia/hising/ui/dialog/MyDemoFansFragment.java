/*
 * Lists users from ApiClient.getUserFollows for the logged-in user's id, page by page and filtered
 * by the search text. Each listed user can be sent a chat message sharing the song in the
 * UserActivityBean from the arguments. loadList sends a request and onEvent merges the reply into
 * fans, which the adapter shows; a sequence number drops replies from superseded requests. Search,
 * the clear icon and load-more all lead back to loadList. Item taps open a profile, and the share
 * button passes a one-minute per-user throttle before shareSong.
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
import com.valsavia.baselibrary.bean.UserFansBean;
import com.valsavia.baselibrary.bean.UserFansResp;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.hising.R;
import com.valsavia.hising.databinding.FragmentShareSingBinding;
import com.valsavia.hising.ui.adapter.ShareSingFansAdapter;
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

public class MyDemoFansFragment extends BaseBindingFragment<FragmentShareSingBinding> {
    /**
     * Backing list shared with the adapter: cleared on page 1 and appended to for later pages, so
     * its size is the number of entries loaded so far.
     */
    public List<UserFansBean> fans = new ArrayList<>();
    public ShareSingFansAdapter adapter;
    public UserActivityBean activity;
    /**
     * 1-based page of the latest request. loadList moves it before sending, and onEvent rolls it
     * back when a later page fails.
     */
    public int page = 1;
    public String tabType;
    /**
     * Incremented for every request; a reply is handled only if the value captured when it was
     * sent still equals this field.
     */
    private int requestSeq = 0;

    @Override
    public FragmentShareSingBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentShareSingBinding.inflate(inflater, container, false);
    }

    /**
     * initView reads both values back from these arguments, so the fragment has to be created
     * here; without arguments getArguments() is null and initView throws.
     */
    public static MyDemoFansFragment newInstance(UserActivityBean activity, String type) {
        MyDemoFansFragment fragment = new MyDemoFansFragment();
        Bundle args = new Bundle();
        args.putParcelable("ActivityMaterials", activity);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        // loadList reads editText and its reply updates the adapter, so both the binding and the
        // adapter from initView must exist by now.
        loadList(true);
    }

    @Override
    public void initView() {
        super.initView();
        activity = getArguments().getParcelable("ActivityMaterials");
        tabType = getArguments().getString("type");
        // Integer division of the width left after 153dp by 32dp. On a 1080px screen where dp2px
        // gives 459 and 96, this is (1080 - 459) / 96 = 6, passed to the adapter together with a
        // 28dp value.
        int padding = ((getScreenWidth() - DensityUtil.dp2px(AppContextHolder.getContext(), 153f)) / DensityUtil.dp2px(AppContextHolder.getContext(), 32f));
        adapter = new ShareSingFansAdapter(fans, padding, DensityUtil.dp2px(AppContextHolder.getContext(), 28f));
        getBinding().recyclerView.setLayoutManager(new CustomLinearLayoutManager(getContext(), CustomLinearLayoutManager.VERTICAL, false));
        getBinding().recyclerView.setAdapter(adapter);
        // Load-more fires on its own near the end of the list, but not when the first page doesn't
        // fill the screen. The end footer can't be clicked to reload.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        // Inflated without a parent; the adapter shows it while its data is empty.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_fans_empty, null);
        TextView textView = emptyView.findViewById(R.id.fans_empty_text);
        textView.setText("暂无粉丝");
        adapter.setEmptyView(emptyView);
        initListener();
    }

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
        adapter.addChildClickViewIds(R.id.item_fans_share);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        getBinding().editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only when the trimmed text isn't empty, so a field holding
                // only spaces keeps it hidden.
                if (getBinding().editText.getText().toString().trim().length() > 0) {
                    getBinding().imageView.setVisibility(View.VISIBLE);
                } else {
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
                // Handles both the keyboard's search action and a hardware Enter key; returning
                // true consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    toSearch();
                    return true;
                }
                return false;
            }
        });
    }

    private void onSearchClick(View view) {
        toSearch();
    }

    private void onClearClick(View view) {
        getBinding().editText.setText("");
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        UserFansBean fansBean = (UserFansBean) adapter.getItem(position);
        UserProfileNavigator.openUserProfile(getContext(), fansBean.id);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.item_fans_share) {
            UserFansBean fan = (UserFansBean) adapter.getItem(position);
            // Sharing to the same fan is allowed at most once a minute
            if (System.currentTimeMillis() - fan.sendShareTime > 60 * 1000) {
                shareSong(fan);
            } else {
                ToastUtils.getInstance().show("分享太频繁了，请稍后再尝试！");
            }
        }
    }

    /**
     * A search is a refresh: loadList reads editText itself and restarts at page 1, then the
     * keyboard is hidden.
     */
    public final void toSearch() {
        String value = getBinding().editText.getText().toString().trim();
        loadList(true);
        hideInput();
    }

    /**
     * Builds a C2C chat to the fan and sends one custom song message describing activity. On
     * success it stamps fan.sendShareTime for the throttle and posts the sent message on the
     * "SEND_MESSAGE" bus.
     */
    public final void shareSong(UserFansBean fan) {
        ChatInfo chatInfo = new ChatInfo();
        String otherId;
        // The C2C conversation id is the fan id, with a "test" prefix when DebugFlags.isTestEnv is
        // set.
        if (DebugFlags.isTestEnv) {
            otherId = "test" + fan.id;
        } else {
            otherId = String.valueOf(fan.id);
        }
        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
        chatInfo.setId(otherId);
        chatInfo.setChatName(fan.nick_name);
        chatInfo.setFaceUrl(fan.avatar);
        CustomSongActivity songActivity = new CustomSongActivity();
        songActivity.text = "分享歌曲《" + activity.song_name + "》";
        songActivity.brandName = "";
        songActivity.songName = activity.song_name;
        songActivity.cover = activity.cover;
        songActivity.id = String.valueOf(activity.id);
        songActivity.tags = activity.getLabelList();
        songActivity.songType = "2";
        TUIMessageBean message = ChatMessageBuilder.buildCustomSongMessage(songActivity, chatInfo);
        // A new presenter is made for each share, and its listeners and chat info are set before
        // sendMessage.
        C2CChatPresenter chatPresenter = new C2CChatPresenter();
        chatPresenter.initListener();
        chatPresenter.setChatInfo(chatInfo);
        chatPresenter.sendMessage(message, false, new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onSuccess(TUIMessageBean data) {
                ToastUtils.getInstance().show("分享成功！");
                fan.sendShareTime = System.currentTimeMillis();
                LiveEventBus.get("SEND_MESSAGE", TUIMessageBean.class).post(data);
            }

            @Override
            public void onProgress(Object data) {
                // The progress value is cast to Integer and reported against this message's id.
                ProgressPresenter.getInstance().updateProgress(message.getId(), (Integer) data);
            }

            @Override
            public void onError(String module, int code, String desc) {
                ToastUtils.getInstance().show("分享失败，请稍后再尝试！");
            }
        });
    }

    public void hideInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getBinding().editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(getBinding().editText.getWindowToken(), 0);
        }
    }

    /**
     * true restarts at page 1; false asks for the next page, so after pages 1 and 2 a load-more
     * requests page 3.
     */
    public void loadList(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            ++page;
        }
        String value = getBinding().editText.getText().toString().trim();
        // Needs a logged-in user: its id is sent as the user whose list is fetched, with the
        // trimmed search text as the filter.
        UserInfoData userInfo = UserInfoManager.getUserInfo();
        final int seq = ++requestSeq;
        ApiClient.getNewInstance().getUserFollows(page, String.valueOf(userInfo.id), value, event -> {
            // Only the newest request's reply is applied. If a search sends seq 5 while a
            // load-more with seq 4 is pending, the seq 4 reply is ignored.
            if (seq == requestSeq) {
                handleEvent(event);
            }
        });
    }

    private void handleEvent(BaseEvent event) {
        onEvent(event);
    }

    public void onEvent(BaseEvent<UserFansResp> event) {
        // Load-more is switched back on before the reply is handled, whether it succeeded or not.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        if (event.code == 200) {
            UserFansResp resp = event.data;
            List<UserFansBean> data = resp.data;
            // Page 1 replaces the list and redraws everything; later pages notify only the
            // inserted range, from startPos for data.size() items.
            if (page == 1) fans.clear();
            int startPos = fans.size();
            fans.addAll(data);
            int endPos = fans.size();
            if (page == 1) {
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyItemRangeInserted(startPos, endPos - startPos);
            }
            // count is the total reported by the server. With count 25 and 20 loaded,
            // loadMoreComplete allows another page; once 25 are loaded, loadMoreEnd stops further
            // loading.
            if (event.data.count <= fans.size()) {
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            // A failed page after the first rolls page back so the retry asks for the same page. A
            // failed first page leaves the list as it was and only shows the error.
            if (page > 1) {
                page--;
                adapter.getLoadMoreModule().loadMoreFail();
            }
            ToastUtils.getInstance().showError(event);
        }
    }
}
