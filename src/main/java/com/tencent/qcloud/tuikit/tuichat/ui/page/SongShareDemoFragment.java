/*
 * Shows a centered dialog listing the user's song demos from the server page by page, with a
 * search box, and shares a chosen demo into the current chat as a custom song message.
 * onCreateView inflates the layout and calls initView, which wires the views, the ShareDemoAdapter
 * and its load-more module, then requests page one. loadList and onEvent share mPageNum and
 * songList: loadList picks the page, and onEvent replaces or appends the results and tells the
 * load-more module whether more pages remain. Shares go out only through the listener passed to
 * setSendMessageListener.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.valsavia.baselibrary.bean.CustomSongActivity;
import com.valsavia.baselibrary.bean.MyShareDemo;
import com.valsavia.baselibrary.bean.MyShareDemoResp;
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

public class SongShareDemoFragment extends AppCompatDialogFragment {
    private View mBaseView;

    private ShareDemoAdapter mySongAdapter;
    /**
     * The adapter's backing list; onEvent mutates it directly and then notifies the adapter.
     */
    private List<MyShareDemo> songList = new ArrayList<>();

    /**
     * 1-based page of the last request; onEvent reads it to choose between replacing and
     * appending.
     */
    private int mPageNum = 1;
    private SongShareFragment.SendMessageListener sendMessageListener;

    private EditText etSearch;
    private ChatInfo mChatInfo;
    public SongShareDemoFragment() {
    }

    public SongShareDemoFragment(ChatInfo chatInfo) {
        this.mChatInfo = chatInfo;
        // Kept in the arguments too, for when the system recreates this dialog through the no-arg
        // constructor.
        Bundle args = new Bundle();
        args.putSerializable("chatInfo", chatInfo);
        setArguments(args);
    }

    /**
     * Builds the song card: the display text embeds the song name, the brand is the project name,
     * and the id is the demo id as a string, with song type "2".
     */
    private void sendShareMessage(MyShareDemo song) {
        CustomSongActivity customSongActivity = new CustomSongActivity();
        customSongActivity.text = "分享歌曲《" + song.song_name + "》";
        customSongActivity.brandName = song.getProjectName();
        customSongActivity.songName = song.song_name;
        customSongActivity.cover = song.cover;
        customSongActivity.id = String.valueOf(song.id);
        customSongActivity.tags = song.getLabelList();
        customSongActivity.songType = "2";
        TUIMessageBean message = ChatMessageBuilder.buildCustomSongMessage(customSongActivity, mChatInfo);
        // Without a listener nothing is sent, and the share time is not stamped, so the 60-second
        // throttle in the click handler only starts after a share that actually went out.
        if (sendMessageListener != null) {
            song.sendShareTime = System.currentTimeMillis();
            ToastUtils.getInstance().show("分享成功！");
            sendMessageListener.sendShareSongMessage(message);
        }
    }

    private void toSearch() {
        String searchStr = etSearch.getText().toString().trim();
        // Always a fresh search from page one; loadList reads the search box itself.
        loadList(true);
        hideInput();
    }

    public void hideInput() {
        InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        }
    }

    public void initView() {
        // Arguments win over the constructor field, which restores chatInfo when the dialog is
        // recreated through the no-arg constructor.
        if (getArguments() != null) {
            mChatInfo = (ChatInfo) getArguments().getSerializable("chatInfo");
        }
        LinearLayout llContent = mBaseView.findViewById(R.id.ll_content);
        RelativeLayout rlBg = mBaseView.findViewById(R.id.rl_bg);
        TextView tvSearch = mBaseView.findViewById(R.id.tv_search);
        ImageView im_clear = mBaseView.findViewById(R.id.im_clear);
        etSearch = mBaseView.findViewById(R.id.et_search);
        ImageView imClose = mBaseView.findViewById(R.id.im_close);
        RecyclerView rvList = mBaseView.findViewById(R.id.rv_list);
        mySongAdapter = new ShareDemoAdapter(songList);
        rvList.setLayoutManager(new CustomLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvList.setAdapter(mySongAdapter);
        mySongAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mySongAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Auto load-more fires as the list bottom is reached, but not while the loaded rows are
        // fewer than a screen.
        mySongAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);//如果不满一屏不开启自动加载
        mySongAdapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        View	emptyV = LayoutInflater.from (getContext ()).inflate (R.layout.layout_empty_homepage, null);
        TextView tv_empty_content = emptyV.findViewById (R.id.tc_empty_content);
        tv_empty_content.setText ("暂无歌曲");
        // Shown by the adapter when songList is empty, for example when a search matches nothing.
        mySongAdapter.setEmptyView(emptyV);
        /**
         * 点击空白处取消弹框
         */
        llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Taps on the background outside the content close the dialog.
        rlBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss ();
            }
        });

        imClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss ();
            }
        });
        tvSearch.setOnClickListener(v -> toSearch());
        im_clear.setOnClickListener(v -> etSearch.setText(""));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only when the trimmed text is non-empty, so spaces alone
                // keep it hidden.
                String searchStr = etSearch.getText().toString().trim();
                if (searchStr.length() > 0) {
                    im_clear.setVisibility(View.VISIBLE);
                } else {
                    im_clear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //当actionId == XX_SEARCH时触发
                //或者event.getKeyCode == ENTER时也触发
                //注意，这里一定要判断event != null。
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                    toSearch();
                    return true;
                }
                return false;
            }
        });

        mySongAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests the next page; onEvent rolls mPageNum back if that request fails.
                loadList(false);
            }
        });

        // Only these three row views report clicks to the listener below.
        mySongAdapter.addChildClickViewIds(R.id.im_share);
        mySongAdapter.addChildClickViewIds(R.id.im_cover);
        mySongAdapter.addChildClickViewIds(R.id.ll_producer);
        mySongAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MyShareDemo myShareDemo = (MyShareDemo) adapter.getItem(position);
            if (view.getId() == R.id.im_share) {
                // At most one share per demo per 60000 ms: a click 30 s after a share gives 30000,
                // not over 60000, so a toast shows and nothing is sent.
                if (System.currentTimeMillis() - myShareDemo.sendShareTime > 60000) {
                    sendShareMessage(myShareDemo);
                } else {
                    ToastUtils.getInstance().show("分享太频繁了，请稍后再尝试！");
                }
            } else if (view.getId() == R.id.im_cover) {
                ARouter.getInstance().build("/ui/activity/SingDemoActivity")
                        .withString("activityId",String.valueOf(myShareDemo.id))
                        .navigation();
            }  else if (view.getId() == R.id.ll_producer) {
                // Mirrors the row's producer text: a project name opens the brand page by project
                // id, otherwise a user id opens that user's homepage, and with neither nothing
                // happens.
                if (!TextUtils.isEmpty(myShareDemo.getProjectName())) {
                    ARouter.getInstance().build("/ui/activity/BrandDetailActivity")
                            .withString("brand_id", myShareDemo.getProjectId())
                            .navigation();
                } else if (!TextUtils.isEmpty(myShareDemo.getUserId())) {
                    ARouter.getInstance().build("/ui/activity/square/OtherHomepageActivity")
                            .withString("intent_id", String.valueOf(myShareDemo.getUserId()))
                            .navigation();
                }
            }
        });
        loadList(true);
    }

    /**
     * Sends page, size 10 and the trimmed search text; the reply goes to onEvent. init resets to
     * page 1, else the page advances by one before the request.
     */
    public void loadList(boolean init) {
        if (init) {
            mPageNum = 1;
        } else {
            mPageNum += 1;
        }
        String searchStr = etSearch.getText().toString().trim();
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(mPageNum));
        params.put("size", String.valueOf(10));
        params.put("search", searchStr);
        ApiClient.getNewInstance().getMyActivityDemos(params, this::onEvent);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mBaseView = inflater.inflate(R.layout.fragment_song_share_demo, container, false);
        initView();
        return mBaseView;
    }


    /**
     * Callback for loadList; assumes event.data is set when the code is 200.
     */
    public void onEvent(BaseEvent<MyShareDemoResp> event) {
        // Re-enables load-more on every reply, success or failure.
        mySongAdapter.getLoadMoreModule().setEnableLoadMore(true);
        if (event.code == 200) {
            List<MyShareDemo> activityCollectList = event.data.data;
            // Page one replaces the list, so a new search does not keep the old results.
            if (mPageNum == 1) {
                songList.clear();
            }
            int startPos = songList.size();
            songList.addAll(activityCollectList);
            int endPos = songList.size();
            if (mPageNum == 1) {
                mySongAdapter.notifyDataSetChanged();
            } else {
                // Later pages only insert the new range: with 10 rows loaded and 10 more received,
                // startPos 10 and count 10.
                mySongAdapter.notifyItemRangeInserted(startPos, endPos - startPos);
            }
            // count is the server total; once loaded rows reach it, as with 25 total after page
            // three, paging ends, otherwise the module waits for the next scroll.
            if (event.data.count <= songList.size()) {
                mySongAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                mySongAdapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            // A failed later page steps mPageNum back so the retry asks for the same page; a
            // failed first page only shows the error.
            if (mPageNum > 1) {
                mPageNum -= 1;
                mySongAdapter.getLoadMoreModule().loadMoreFail();
            }
            ToastUtils.getInstance().showError(event);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {    //监听返回键
                        switch (event.getAction()) {
                            case KeyEvent.ACTION_DOWN:             // 按下事件，此处忽略
                                break;
                            case KeyEvent.ACTION_UP:
                            default:
                                break;
                        }
                    }
                    // Returning false leaves the back key to the dialog's default handling, which
                    // cancels it because it is cancelable.
                    return false;                           //finish、dismiss dialog
                }
            });
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // Full width, content height, centered, with the window behind dimmed to half.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.dimAmount = 0.5f;//背景变暗
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
            // A transparent window background lets the layout's own background define the dialog's
            // look.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setSendMessageListener(SongShareFragment.SendMessageListener sendMessageListener) {
        this.sendMessageListener = sendMessageListener;
    }

    public interface SendMessageListener {
        void sendShareSongMessage(TUIMessageBean messageBean);
    }

}
