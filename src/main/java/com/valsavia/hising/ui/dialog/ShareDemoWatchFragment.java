/*
 * Shows the accounts the signed-in user follows, fetched page by page from the server and filtered
 * by the search box, and lets the user share the song held in activityData with one of them as a
 * chat message. initView reads the arguments and builds the adapter over watchList. initData asks
 * for page 1, and the adapter's load-more hook asks for each next page. Every answer passes a
 * sequence check before onEvent uses pageIndex to choose between replacing and extending
 * watchList. A share button sends a custom song message through a new C2CChatPresenter, and a
 * successful share makes that list item refuse another share for one minute.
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
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.baselibrary.bean.UserWatchBean;
import com.valsavia.baselibrary.bean.UserWatchResp;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.hising.R;
import com.valsavia.hising.databinding.FragmentShareSingBinding;
import com.valsavia.hising.ui.adapter.ShareSingWatchAdapter;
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
import java.util.List;

import unnamed.UserProfileNavigator;
import unnamed.UserInfoManager;
import unnamed.ApiClient;
import unnamed.AppContextHolder;
import unnamed.ToastUtils;
import unnamed.DebugFlags;
import unnamed.DensityUtil;

public class ShareDemoWatchFragment extends BaseBindingFragment<FragmentShareSingBinding> {
    /**
     * The adapter is built over watchList; onEvent changes this list in place and then notifies
     * the adapter.
     */
    public ShareSingWatchAdapter adapter;
    public List<UserWatchBean> watchList = new ArrayList<>();

    /**
     * Page numbers start at 1. loadList sets the page before each request, and onEvent reads it to
     * decide whether to replace or append, so only the latest request's answer is handled.
     */
    public int pageIndex = 1;
    /**
     * Counts the requests made by loadList. Each callback keeps the number its own request got and
     * is dropped unless that number still equals this counter, so a late answer to an older page
     * or search cannot overwrite a newer one.
     */
    private int requestSeq;
    /**
     * Song to share, read from the arguments in initView; shareSongToUser copies its fields into
     * the chat message.
     */
    public ActivityData activityData;
    public String type;

    /**
     * Stores both values under the keys that initView reads back. Build the fragment this way,
     * because initView calls getArguments() without a null check.
     */
    public static ShareDemoWatchFragment newInstance(ActivityData activityData, String type) {
        ShareDemoWatchFragment fragment = new ShareDemoWatchFragment();
        Bundle args = new Bundle();
        args.putParcelable("ActivityMaterials", activityData);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FragmentShareSingBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentShareSingBinding.inflate(inflater, container, false);
    }

    @Override
    public void initData() {
        super.initData();
        // Loads page 1 using whatever is in the search box at this point.
        loadList(true);
    }

    @Override
    public void initView() {
        super.initView();
        activityData = getArguments().getParcelable("ActivityMaterials");
        type = getArguments().getString("type");
        // Counts how many 32 dp columns fit in the width left after 153 dp, using integer
        // division. For example, a width of 1080 px with 153 dp at 459 px and 32 dp at 96 px gives
        // (1080 - 459) / 96 = 6.
        int columnCount = (getScreenWidth() - DensityUtil.dp2px(AppContextHolder.getContext(), 153.0F)) / DensityUtil.dp2px(AppContextHolder.getContext(), 32.0F);
        adapter = new ShareSingWatchAdapter(watchList, columnCount, DensityUtil.dp2px(AppContextHolder.getContext(), 28.0F));
        CustomLinearLayoutManager staggeredGridLayoutManager = new CustomLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        getBinding().recyclerView.setLayoutManager(staggeredGridLayoutManager);
        getBinding().recyclerView.setAdapter(adapter);

        // Load-more fires on its own near the end of the list, but not when the first page does
        // not fill the screen, and clicks on the end footer do nothing.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);

        //设置空布局
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.share_fragment_empty, null);
        // The adapter shows this view whenever watchList is empty, including after a search that
        // finds nobody.
        TextView emptyTitle = emptyView.findViewById(R.id.empty_title);
        emptyTitle.setText("暂无关注");
        adapter.setEmptyView(emptyView);

        initListener();
    }

    public final void initListener() {
        getBinding().textView.setOnClickListener(this::onSearchClick);
        getBinding().imageView.setOnClickListener(this::onClearClick);

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Each automatic load-more moves on to the next page.
                loadList(false);
            }
        });

        adapter.setOnItemClickListener(this::onItemClick);

        adapter.addChildClickViewIds(R.id.btn_share);
        adapter.setOnItemChildClickListener(this::onShareButtonClick);

        getBinding().editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is trimmed first, so text made only of spaces keeps the clear icon
                // hidden.
                String editString = getBinding().editText.getText().toString().trim();
                if (editString.length() > 0) {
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
                // Accepts the IME search action or an Enter key event. The event is null for a
                // plain IME action, hence the null check. Returning true consumes the action, and
                // any other action is left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (
                        event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    //处理事件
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
        // Only empties the box, which hides the clear icon through the watcher; the list keeps its
        // results until the next search.
        getBinding().editText.setText("");
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        UserWatchBean watchBean = (UserWatchBean) adapter.getItem(position);
        UserProfileNavigator.openUserProfile(getContext(), watchBean.id);
    }

    private void onShareButtonClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.btn_share) {
            UserWatchBean watchBean = (UserWatchBean) adapter.getItem(position);
            // 60 * 1000 ms is one minute. sendShareTime is stamped only in the send's onSuccess,
            // so a send that is pending or has failed does not start the wait. The stamp lives on
            // the list item, so it lasts only as long as that item stays in watchList.
            if (System.currentTimeMillis() - watchBean.sendShareTime > 60 * 1000) {
                shareSongToUser(watchBean);
            } else {
                ToastUtils.getInstance().show("分享太频繁了，请稍后再尝试！");
            }
        }
    }

    public void loadList(boolean refresh) {
        if (refresh) {
            // A refresh restarts at page 1; every other call asks for the page after the last one
            // requested.
            pageIndex = 1;
        } else {
            ++pageIndex;
        }
        // The box is read on every call, so a load-more page uses the text in the box at that
        // moment.
        String content = getBinding().editText.getText().toString().trim();
        UserInfoData userInfoData = UserInfoManager.getUserInfo();
        final int requestId = ++requestSeq;
        ApiClient.getNewInstance().getUserFollowings(pageIndex, String.valueOf(userInfoData.id), content,
                watchResp -> {
                    if (requestId == requestSeq) {
                        onUserWatchEvent(watchResp);
                    }
                });
    }

    private void onUserWatchEvent(BaseEvent<UserWatchResp> watchResp) {
        onEvent(watchResp);
    }

    /**
     * Relies on pageIndex still holding the page of the request being answered; the sequence check
     * in loadList lets only the newest request reach here.
     */
    public void onEvent(BaseEvent<UserWatchResp> watchResp) {
        // Load-more is re-enabled on every answer, whether it succeeded or failed.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        if (watchResp.code == 200) {
            List<UserWatchBean> list = watchResp.data.data;
            if (pageIndex == 1) {
                watchList.clear();
            }
            // Page 1 replaces the list and redraws everything; a later page is appended and only
            // its range is announced. For example, with 20 rows shown and 20 new ones, this calls
            // notifyItemRangeInserted(20, 20).
            int start = watchList.size();
            watchList.addAll(list);
            int end = watchList.size();
            if (pageIndex == 1) {
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyItemRangeInserted(start, end - start);
            }
            // count is the server's total. With a total of 45, the list reaches 40 after page 2
            // and load-more completes; page 3 adds 5, the list reaches 45, and loading ends.
            if (watchResp.data.count <= watchList.size()) {
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            ToastUtils.getInstance().showError(watchResp);
            // A failed later page rolls pageIndex back, so the next load-more asks for the same
            // page again. A failed page 1 leaves the list and pageIndex unchanged.
            if (pageIndex > 1) {
                --pageIndex;
                adapter.getLoadMoreModule().loadMoreFail();
            }
        }

    }

    public final void toSearch() {
        String content = getBinding().editText.getText().toString().trim();
        // Restarts from page 1 with the current text, then hides the keyboard.
        loadList(true);
        hideInput();
    }

    public void hideInput() {
        InputMethodManager manager = (InputMethodManager) getBinding().editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, so the keyboard is hidden only when a manager is
        // found.
        if (manager != null)
            manager.hideSoftInputFromWindow(getBinding().editText.getWindowToken(), 0);
    }

    // 分享到TUI的聊天
    public final void shareSongToUser(UserWatchBean watchBean) {
        ChatInfo chatInfo = new ChatInfo();
        String chatId;
        // When DebugFlags.isTestEnv is set, the chat id is the user id with a "test" prefix;
        // otherwise it is the bare id.
        if (DebugFlags.isTestEnv) {
            chatId = "test" + watchBean.id;
        } else {
            chatId = String.valueOf(watchBean.id);
        }
        //设置会话类型，示例为单聊
        chatInfo.setType(1);
        chatInfo.setId(chatId);
        chatInfo.setChatName(watchBean.nick_name);
        chatInfo.setFaceUrl(watchBean.avatar);
        // The payload is taken from activityData. brandName falls back to an empty string when
        // project is null, so getProjectName is called only when a project exists.
        CustomSongActivity customSongActivity = new CustomSongActivity();
        customSongActivity.text = "分享歌曲《" + activityData.songName + "》";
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
        customSongActivity.songType = "2";

        TUIMessageBean message = ChatMessageBuilder.buildCustomSongMessage(customSongActivity, chatInfo);
        // A new presenter is made for each share, and its listener and chat info are set before
        // sendMessage.
        C2CChatPresenter presenter = new C2CChatPresenter();
        presenter.initListener();
        presenter.setChatInfo(chatInfo);
        presenter.sendMessage(message, false, new IUIKitCallback<TUIMessageBean>() {
            //发送进度条
            @Override
            public void onProgress(final Object data) {
                // The progress value is cast to Integer and filed under this message's id.
                ProgressPresenter.getInstance().updateProgress(message.getId(), (Integer) data);
            }

            @Override
            public void onSuccess(TUIMessageBean tuiMessageBean) {
                ToastUtils.getInstance().show("分享成功！");
                // This stamp starts the one-minute wait that onShareButtonClick checks.
                watchBean.sendShareTime = System.currentTimeMillis();
                //发广播通知更新数据
                LiveEventBus.get("SEND_MESSAGE", TUIMessageBean.class).post(tuiMessageBean);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // A failure only shows a toast and sets no stamp, so the user can try again at
                // once.
                ToastUtils.getInstance().show("分享失败，请稍后再尝试！");
            }
        });
    }
}
