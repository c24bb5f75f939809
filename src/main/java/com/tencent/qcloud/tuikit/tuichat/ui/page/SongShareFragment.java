/*
 * Shows a dialog listing the current user's collected songs, fetched ten per page with an optional
 * search text. From it the user can share a song into the chat as a custom song message, or open
 * the song's page or its brand page. onCreateView inflates the layout and calls initView, which
 * wires every view and loads page one; after that, searching and scrolling to the end call
 * loadList. loadList's callback passes the response to onEvent only when no newer request has
 * started since. loadList moves mPageNum before the request, and onEvent reads it to decide
 * between replacing and appending rows. A shared message reaches the chat only through the
 * listener given to setSendMessageListener.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.valsavia.baselibrary.bean.CustomSongActivity;
import com.valsavia.baselibrary.bean.MyActivityCollect;
import com.valsavia.baselibrary.bean.MyActivityCollectResp;
import com.valsavia.baselibrary.net.BaseEvent;
import com.tencent.qcloud.tuicore.component.CustomLinearLayoutManager;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiClient;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.ToastUtils;
import unnamed.UserInfoManager;

public class SongShareFragment extends AppCompatDialogFragment {

    private View mBaseView;
    /**
     * Backs the adapter directly, so onEvent changes this list in place and then notifies the
     * adapter instead of handing it a new list.
     */
    private List<MyActivityCollect> songList = new ArrayList<>();
    private ShareSingAdapter mySongAdapter;
    /**
     * One-based index of the page last requested; loadList changes it before the response arrives.
     */
    private int mPageNum = 1;
    private EditText etSearch;
    private SendMessageListener sendMessageListener;
    private ChatInfo mChatInfo;
    /**
     * Bumped by every loadList call; a callback whose captured value no longer equals it belongs
     * to an older request and is dropped.
     */
    private int mRequestSeq;

    public SongShareFragment() {
    }

    public SongShareFragment(ChatInfo chatInfo) {
        this.mChatInfo = chatInfo;
        // Kept in the arguments too, for when the system recreates this dialog through the no-arg
        // constructor.
        Bundle args = new Bundle();
        args.putSerializable("chatInfo", chatInfo);
        setArguments(args);
    }
    /**
     * Copies the song's display fields into a custom song payload and builds a chat message for
     * mChatInfo. A song named X gets the text 分享歌曲《X》. The one-minute throttle's share time and
     * the success toast are set only when a listener is present, so without one nothing is sent or
     * recorded.
     */
    private void sendShareMessage(MyActivityCollect activityCollect) {

        CustomSongActivity customSongActivity = new CustomSongActivity();
        customSongActivity.text = "分享歌曲《" + activityCollect.song_name + "》";
        customSongActivity.brandName =  activityCollect.getProjectName();
        customSongActivity.songName = activityCollect.song_name;
        customSongActivity.sex = activityCollect.sex;

        customSongActivity.lang = activityCollect.lang;
        customSongActivity.speed = activityCollect.speed;
        customSongActivity.cover = activityCollect.cover;
        customSongActivity.id = String.valueOf(activityCollect.id);
        customSongActivity.tags = activityCollect.getLabelList();
        TUIMessageBean message =  ChatMessageBuilder.buildCustomSongMessage(customSongActivity, mChatInfo);


        if (sendMessageListener != null) {
            activityCollect.sendShareTime = System.currentTimeMillis();
            ToastUtils.getInstance().show("分享成功！");
            sendMessageListener.sendShareSongMessage(message);
        }
    }

    /**
     * Restarts the list from page one with the current search text, which loadList reads from the
     * field itself, then closes the keyboard.
     */
    private void toSearch() {
        etSearch.getText().toString().trim();
        loadList(true);
        hideInput();
    }

    public interface SendMessageListener {
        void sendShareSongMessage(TUIMessageBean message);
    }
    /**
     * Reads etSearch, so it can be called only after initView has run.
     */
    public void hideInput() {
        InputMethodManager inputManager = (InputMethodManager) etSearch.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            inputManager.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        }
    }

    public void initView() {
        // Restores mChatInfo from the arguments, which also covers a dialog recreated through the
        // no-arg constructor.
        if (getArguments() != null) {
            mChatInfo = (ChatInfo) getArguments().getSerializable("chatInfo");
        }
        LinearLayout ll_content = mBaseView.findViewById(R.id.ll_content);
        RelativeLayout rlBg = mBaseView.findViewById(R.id.rl_bg);
        TextView tvSearch = mBaseView.findViewById(R.id.tv_search);
        ImageView imClear = mBaseView.findViewById(R.id.im_clear);
        etSearch = mBaseView.findViewById(R.id.et_search);
        ImageView imClose = mBaseView.findViewById(R.id.im_close);
        RecyclerView rvList = mBaseView.findViewById(R.id.rv_list);
        mySongAdapter = new ShareSingAdapter(songList);
        rvList.setLayoutManager(new CustomLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvList.setAdapter(mySongAdapter);
        // Load-more fires automatically near the list's end, but not while the first page does not
        // fill the screen, and tapping the end footer does nothing.
        mySongAdapter.getLoadMoreModule().setEnableLoadMore(true);

        mySongAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mySongAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mySongAdapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);

        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_homepage, null);
        TextView emptyTc = emptyView.findViewById(R.id.tc_empty_content);
        emptyTc.setText("暂无歌曲");
        mySongAdapter.setEmptyView(emptyView);
        mySongAdapter.addChildClickViewIds(R.id.ll_producer);
        mySongAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.ll_producer) {
                    MyActivityCollect item = (MyActivityCollect) adapter.getItem(position);
                    ARouter.getInstance().build("/ui/activity/BrandDetailActivity").withString("brand_id", item.getProjectId()).navigation();
                }
            }
        });
        // A no-op listener makes the content panel clickable, so taps inside it are consumed there
        // and do not pass to views behind it.
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Tapping the background view closes the dialog.
        rlBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dismiss();
            }
        });

        imClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvSearch.setOnClickListener(view -> {
            toSearch();
        });
        imClear.setOnClickListener(v -> etSearch.setText(""));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only while the trimmed text is non-empty, so text made
                // only of spaces keeps it hidden.
                String text = etSearch.getText().toString().trim();
                if (text.length() > 0) {
                    imClear.setVisibility(View.VISIBLE);
                } else {
                    imClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both the keyboard's search action and a hardware Enter start a search; returning
                // true stops further handling of that key.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    toSearch();
                    return true;
                }
                return false;
            }
        });
        mySongAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Each load-more request asks for the page after mPageNum.
                loadList(false);
            }
        });

        mySongAdapter.addChildClickViewIds(R.id.im_share);
        mySongAdapter.addChildClickViewIds(R.id.im_cover);
        // Handles share, cover and producer taps for every row, replacing the producer-only
        // listener set earlier.
        mySongAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MyActivityCollect item = (MyActivityCollect) adapter.getItem(position);
            if (view.getId() == R.id.im_share) {
                // Sharing is allowed only when more than 60,000 ms have passed since this item was
                // last shared. For example, shared at time t, a tap at t + 30 s shows the "too
                // frequent" toast instead.
                if (System.currentTimeMillis() - item.sendShareTime > 1000 * 60) {
                    sendShareMessage(item);
                }else {
                    ToastUtils.getInstance().show("分享太频繁了，请稍后再尝试！");
                }

            }else if (view.getId() == R.id.im_cover) {
                ARouter.getInstance()
                        .build("/ui/activity/SingNewActivity")
                        .withString("activityId", String.valueOf(item.id))
                        .navigation();
            } else if (view.getId() == R.id.ll_producer) {
                ARouter.getInstance().build("/ui/activity/BrandDetailActivity").withString("brand_id", item.getProjectId()).navigation();
            }
        });
        // The first page is requested only after every view is wired, since loadList reads
        // etSearch.
        loadList(true);
    }

    /**
     * A refresh resets to page 1, while load-more increments first, e.g. from 1 to 2. The query
     * sends the user id, the page, size 10, the trimmed search text, song_type 1 and status
     * active.
     */
    public void loadList(boolean isRefresh) {
        if (isRefresh) {
            mPageNum = 1;
        } else {
            mPageNum =  mPageNum + 1;
        }
        String text = etSearch.getText().toString().trim();
        // Captured per request so the callback can tell whether a later request replaced it. For
        // example, a slow page-2 response carrying seq 3 that arrives after a new search set
        // mRequestSeq to 4 is ignored.
        final int seq = ++mRequestSeq;
        HashMap<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(UserInfoManager.getUserInfo().id));
        map.put("page", String.valueOf(mPageNum));
        map.put("size", String.valueOf(10));
        map.put("text", text);
        map.put("song_type", "1");
        map.put("status", "active");
        ApiClient
                .getNewInstance()
                .getAuditionCollections(map, (BaseEvent<MyActivityCollectResp> resp) -> {
                    if (seq == mRequestSeq) {
                        onEvent(resp);
                    }
                });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mBaseView = inflater.inflate(R.layout.fragment_song_share,
                container, false);
        initView();
        return mBaseView;
    }

    public void onEvent(BaseEvent<MyActivityCollectResp> resp) {
        // Load-more is re-enabled on every response, success or failure, so paging can resume.
        mySongAdapter.getLoadMoreModule().setEnableLoadMore(true);
        if (resp.code == 200) {
            List<MyActivityCollect> songList = resp.data.data;
            // Page 1 is a refresh, so its rows replace the old ones and the whole list is redrawn.
            if (mPageNum == 1) {
                this.songList.clear();
            }
            // A later page is appended and only the new range is notified; 10 held rows plus 10
            // new gives startPos 10 and a count of 10.
            int startPos = this.songList.size();
            this.songList.addAll(songList);
            int endPos = this.songList.size();
            if (mPageNum == 1) {
                mySongAdapter.notifyDataSetChanged();
            } else {
                mySongAdapter.notifyItemRangeInserted(startPos, endPos - startPos);
            }
            // Paging ends once the server's total count is no larger than the rows held. For
            // example, count 23 ends after pages of 10, 10 and 3.
            if (resp.data.count <= this.songList.size()) {
                mySongAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                mySongAdapter.getLoadMoreModule().loadMoreComplete();
            }

        } else {
            // Only a failed later page is rolled back and marked failed, so the next load-more
            // retries that same page; a failed page 1 keeps the old rows.
            if (mPageNum > 1) {
                mPageNum = mPageNum - 1;
                mySongAdapter.getLoadMoreModule().loadMoreFail();
            }
            ToastUtils.getInstance().showError(resp);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window settings are applied here because the dialog and its window exist by onStart.
        Dialog dialog = getDialog(); // 检测弹窗
        if (dialog != null) {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            // Returning false for every key, Back included, leaves the dialog's own handling in
            // place, so Back still cancels this cancelable dialog.
            dialog.setOnKeyListener(((dialog2, keyCode, event) -> {
                if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                    event.getAction();
                    return false;
                }
                return false;
            }));
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // The content behind is dimmed to half.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.dimAmount = 0.5F;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //背景透明
        }
    }

    public void setSendMessageListener(SendMessageListener sendMessageListener) {
        this.sendMessageListener = sendMessageListener;
    }
}
