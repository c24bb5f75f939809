/*
 * Shows a singer's auditions as a paged list and plays each one's submitted recording inline
 * through the shared AudioPlayer2. initView builds the adapter over the auditions list and fetches
 * page 1, and reaching the bottom of the enclosing scroll view fetches the next page through
 * loadList. A tap on a row's play control goes to togglePlay, which stores that row's binding and
 * bean in playingBinding and currentAudition. A 100 ms Handler loop then runs updateProgress to
 * copy the player position into that bean and row, while the seek bar, the completion listener,
 * onPause and onDestroy pause or reset the same state. Other row taps open the join-audition
 * screen or the project detail screen after permission or login checks.
 */
package com.valsavia.hising.ui.activity.singer;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.valsavia.baselibrary.bean.AppSingerAuditionBean;
import com.valsavia.baselibrary.bean.AppSingerAuditionResp;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.net.DataListener;
import com.valsavia.hising.databinding.FragmentSingerTaAuditionBinding;
import com.valsavia.hising.databinding.ItemSingerAuditionBinding;
import com.valsavia.hising.ui.activity.SingNewActivity;
import com.valsavia.hising.ui.activity.brand.BrandDetailActivity;
import com.tencent.qcloud.tuikit.tuichat.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseBindingFragment;
import unnamed.LoginChecker;
import unnamed.AuthDialogHelper;
import unnamed.UserInfoManager;
import unnamed.MusicPlayer;
import unnamed.AudioPlayer2;
import unnamed.ApiClient;
import unnamed.TimeUtils;
import unnamed.ToastUtils;

/**
 * 歌手主页的Ta的评选界面
 */
public class SingersTaAuditionFragment extends BaseBindingFragment<FragmentSingerTaAuditionBinding> {
    /**
     * Read from the fragment arguments in onAttach. Stays 0 when no arguments were set.
     */
    private int singerId = 0;
    private SingerAuditionAdapter adapter;
    private View emptyView;
    /**
     * The list handed to the adapter in initView. loadList clears it or appends to it, then calls
     * notifyDataSetChanged.
     */
    private List<AppSingerAuditionBean> auditions = new ArrayList<>();
    // 当前播放的试唱
    private AppSingerAuditionBean currentAudition;
    // 当前正在播放的列表项对应的 binding（方便更新进度条/UI）
    private ItemSingerAuditionBinding playingBinding;
    // 标记是否正在seek
    private boolean seeking = false;

    /**
     * Stores the id under the key "singerId", which onAttach reads back.
     */
    public static SingersTaAuditionFragment newInstance(int singerId) {
        SingersTaAuditionFragment fragment = new SingersTaAuditionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("singerId", singerId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public FragmentSingerTaAuditionBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentSingerTaAuditionBinding.inflate(inflater, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // 页面不可见时停止播放并清理 UI/定时器
        stopPlayback();
    }

    /**
     * Leaves currentAudition and playingBinding set. A later tap on the same row finds the player
     * not playing and not idle, so it resumes where it paused.
     */
    public void stopPlayback() {
        // 停止定时器，暂停播放器
        stopProgressTimer();
        AudioPlayer2.getInstance().pause();
        // 清理 UI，禁用 seekbar，改变播放图标
        if (playingBinding != null) {
            playingBinding.seekBar.setEnabled(false);
            playingBinding.coverImage.setImageResource(R.drawable.ic_horn_1);
        }
        if (currentAudition != null) {
            currentAudition.isPlaying = false;
        }
    }

    // 进度转换为毫秒
    public int progressToDuration(int progress) {
        // Maps a 0–100 seek-bar value to milliseconds of the current track. For example, a 240000
        // ms track at progress 25 gives round(240000 × 25 / 100f) = 60000.
        return Math.round(AudioPlayer2.getInstance().getDuration() * progress / 100f);
    }

    /**
     * 应用拖动条位置
     *
     * @param progress
     */
    private void applySeek(int progress) {
        // Only the seek-bar listener installed in togglePlay calls this. That same step also sets
        // currentAudition, so the bean to update is the one being played.
        int duration = progressToDuration(progress);
        currentAudition.progress = progress;
        currentAudition.currentDuration = duration;
        // 跳转到指定位置
        AudioPlayer2.getInstance().seekTo(duration);
    }

    // 进度更新定时器相关
    private final long POLL_INTERVAL_MS = 100L;
    // 进度更新定时器相关
    private final Handler handler = new Handler();
    // 进度更新定时器相关
    private Runnable progressRunnable = new Runnable() {
        // The runnable reposts itself after every tick, so polling continues until
        // stopProgressTimer removes it.
        @Override
        public void run() {
            updateProgress();
            handler.postDelayed(this, POLL_INTERVAL_MS);
        }
    };

    // 进度更新定时器相关
    private void startProgressTimer() {
        // The first tick runs one interval after the start call, not immediately.
        handler.postDelayed(progressRunnable, POLL_INTERVAL_MS);
    }

    // 进度更新定时器相关
    private void stopProgressTimer() {
        handler.removeCallbacks(progressRunnable);
    }

    /**
     * 更新进度
     */
    public void updateProgress() {
        // Skipped while the user drags the thumb, so the timer does not pull the seek bar back to
        // the player position mid-drag.
        if (seeking) return;
        if (playingBinding == null) return;
        long position = AudioPlayer2.getInstance().getCurrentPosition();
        int duration = AudioPlayer2.getInstance().getDuration();

        // Position as a percentage of the length. For example, 45000 ms of 180000 ms gives 25.
        int newProgress = Math.round((position * 100f) / duration);
        // A value of -1 from the player is treated as an error, and the bar drops to 0.
        if (position == -1 || duration == -1) {
            newProgress = 0; // 如果出错，进度置为0
        }
        currentAudition.currentDuration = position;
        currentAudition.totalDuration = duration;
        int oldProgress = currentAudition.progress;
        // The stored progress acts as a floor. With stored 50 on a 200000 ms track, a reported
        // 90000 ms gives 45, so the player is sent back to 100000 ms and the bar stays at 50.
        if (newProgress < oldProgress) {
            // 如果新进度小于旧进度，则跳转到旧进度的对应时间，位置会被拉到原来的位置
            AudioPlayer2.getInstance().seekTo(progressToDuration(oldProgress));
            newProgress = oldProgress;
        } else {
            // 否则更新进度
            currentAudition.progress = newProgress;
        }
        playingBinding.seekBar.setProgress(newProgress);
        playingBinding.timeText.setText(TimeUtils.formatDuration(position));
        // The total length is written into priceText, beside the elapsed time in timeText.
        playingBinding.priceText.setText(TimeUtils.formatDuration(duration));
    }

    @Override
    public void initView() {
        super.initView();
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SingerAuditionAdapter();
        adapter.setNewInstance(auditions);
        // Automatic loading is switched off below. More pages come only from setScrollListener,
        // which calls loadMoreToLoading and then loadList(false).
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        // 不自动触发加载更多
        adapter.getLoadMoreModule().setAutoLoadMore(false);
        // 设置列表不满页面时不自动加载
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        // 加载结束的视图不可点击
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        // The empty view starts hidden. loadList shows it only after a successful response, so it
        // cannot appear before the first data arrives.
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, null);
        TextView emptyText = emptyView.findViewById(R.id.info_text);
        emptyText.setText(getString(R.string.text_no_data));
        emptyView.setVisibility(View.GONE);
        adapter.setEmptyView(emptyView);
        // Only these two child ids reach the listener below. Play taps go through the adapter's
        // own audition listener instead.
        adapter.addChildClickViewIds(R.id.auditionButton);
        adapter.addChildClickViewIds(R.id.projectContainer);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Joining needs two things. The user must pass hasListen, otherwise the auth
                // dialog shows their auth_status. The item's status must also equal 1.
                if (view.getId() == R.id.auditionButton) {// 参与试唱
                    AppSingerAuditionBean item = (AppSingerAuditionBean) adapter.getItemOrNull(position);
                    if (item == null) {
                        return;
                    }
                    UserInfoData userInfo = UserInfoManager.getUserInfo();
                    if (!userInfo.hasListen()) {
                        AuthDialogHelper.showAuthDialog(getContext(), userInfo.auth_status);
                        return;
                    }
                    if (item.status != 1) {
                        ToastUtils.getInstance().show(getString(R.string.audition_not_ready));
                        return;
                    }
                    Intent intent = new Intent(getContext(), SingNewActivity.class);
                    // 参与活动使用这个信息
                    intent.putExtra("activityId", "" + item.id);
                    startActivity(intent);
                } else if (view.getId() == R.id.projectContainer) {
                    // 点击项目，跳转到项目详情
                    AppSingerAuditionBean item = (AppSingerAuditionBean) adapter.getItemOrNull(position);
                    // 没有项目id时直接返回
                    if (TextUtils.isEmpty(item.getProjectId())) {
                        return;
                    }
                    if (!LoginChecker.checkLogin(getContext())) {
                        return;
                    }
                    // 关闭播放
                    MusicPlayer.getInstance().stop();
                    Intent intent = new Intent(getContext(), BrandDetailActivity.class);
                    intent.putExtra("brand_id", item.getProjectId());
                    startActivity(intent);
                }
            }
        });
        // Routes play-button taps to togglePlay through bindListener.
        adapter.setAuditionListener(bindListener);
        getBinding().recyclerView.setAdapter(adapter);
        loadList(true);
        // 设置滚动监听
        setScrollListener();
    }

    // 分页加载状态
    private int page = 1;
    /**
     * Saved so the asynchronous callback knows whether to replace or append. The later failure
     * branch checks the refresh parameter instead.
     */
    private boolean refreshing;
    private boolean noMoreData = false;
    // 是否有分页请求正在进行
    private boolean loading = false;

    /**
     * refresh=true restarts at page 1 and pauses audio that is playing. refresh=false advances the
     * page counter before the request goes out.
     */
    public void loadList(boolean refresh) {
        if (refresh) {
            page = 1;
            // Stops the timer before pausing, so no tick polls the player while the list is being
            // replaced.
            if (AudioPlayer2.getInstance().isPlaying()) {
                stopProgressTimer();
                AudioPlayer2.getInstance().pause();
            }
        } else {
            page++;
        }
        refreshing = refresh;
        loading = true;
        ApiClient.getNewInstance().getUserActivities(String.valueOf(singerId), page, new DataListener<AppSingerAuditionResp>() {
            @Override
            public void onDataReturn(BaseEvent<AppSingerAuditionResp> rets) {
                loading = false;
                // Only code 200 counts as success. Any other code leaves the list untouched and
                // shows the error from the response.
                if (rets.code == 200) {
                    noMoreData = false;
                    // After any successful load, an empty list shows the empty view instead of a
                    // blank area.
                    emptyView.setVisibility(View.VISIBLE);
                    adapter.getLoadMoreModule().setEnableLoadMore(true);
                    List<AppSingerAuditionBean> data = rets.data.data;
                    // 无论是刷新还是加载更多，都更新数据
                    if (refreshing) {
                        auditions.clear();
                        auditions.addAll(data);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                        if (!data.isEmpty()) {
                            auditions.addAll(data);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // The rounded white background is applied only when there are rows to frame.
                    if (auditions.size() == 0) {
                        getBinding().recyclerView.setBackground(null);
                    } else {
                        getBinding().recyclerView.setBackgroundResource(R.drawable.bg_8_white_radius);
                    }
                    // count is the server's total. For example, with count 25 and 20 rows held,
                    // the module completes and allows more loads. Once 25 rows are held,
                    // loadMoreEnd marks the end and noMoreData blocks further scroll triggers.
                    if (rets.data.count <= auditions.size()) {
                        noMoreData = true;
                        // 没有更多数据了
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    // A failed page fetch rolls the counter back, so the next attempt requests the
                    // same page again. A failed refresh leaves it at 1.
                    if (!refresh) {
                        page--;
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                    // 请求失败，提示错误
                    ToastUtils.getInstance().showError(rets);
                }
            }
        });
    }


    /**
     * Held in a field so the adapter keeps one listener for the fragment's lifetime.
     */
    private final SingerAuditionAdapter.OnAuditionClickListener bindListener = new SingerAuditionAdapter.OnAuditionClickListener() {
        @Override
        public void onAuditionClick(ItemSingerAuditionBinding binding, AppSingerAuditionBean item) {
            // 处理点击试唱按钮的逻辑，切换播放状态
            togglePlay(binding, item);
        }

    };

    /**
     * Works on the UI thread because it changes row views and starts the Handler loop.
     */
    private void togglePlay(ItemSingerAuditionBinding binding, AppSingerAuditionBean item) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Two branches. A tap on the row already stored in currentAudition toggles pause
                // and resume. A tap on any other row starts that row's track.
                if (currentAudition != null && currentAudition.id == item.id) {
                    // 当前正好播放中就暂停播放
                    if (AudioPlayer2.getInstance().isPlaying()) {
                        AudioPlayer2.getInstance().pause();
                        binding.seekBar.setEnabled(false);
                        binding.coverImage.setImageResource(R.drawable.ic_horn_1);
                        item.isPlaying = false;
                        stopProgressTimer();
                    } else {
                        // When the player reports idle, the url is played afresh with the
                        // completion listener. Otherwise the paused track resumes.
                        if (AudioPlayer2.getInstance().isIdle()) {
                            AudioPlayer2.getInstance().playWithListener(item.submit_url, completionListener);
                        } else {
                            AudioPlayer2.getInstance().resume();
                        }
                        binding.seekBar.setEnabled(true);
                        binding.coverImage.setImageResource(R.drawable.ic_horn_2);
                        item.isPlaying = true;
                        startProgressTimer();
                    }
                } else {
                    // 先停止当前正在播放的音频（如果有）
                    if (playingBinding != null) {
                        playingBinding.seekBar.setEnabled(false);
                        playingBinding.coverImage.setImageResource(R.drawable.ic_horn_1);
                    }
                    if (currentAudition != null) {
                        currentAudition.isPlaying = false;
                    }
                    // 播放新的音频
                    AudioPlayer2.getInstance().playWithListener(item.submit_url, completionListener);
                    binding.seekBar.setEnabled(true);
                    binding.coverImage.setImageResource(R.drawable.ic_horn_2);
                    item.isPlaying = true;
                    startProgressTimer();
                    // The drag listener is attached only when a track starts in this row. It sets
                    // seeking so updateProgress stays quiet until the drop, then seeks.
                    binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser) {
                            // 可以在这里实时预览进度（可选）
                        }

                        @Override
                        public void onStartTrackingTouch(android.widget.SeekBar seekBar) {
                            seeking = true;
                        }

                        @Override
                        public void onStopTrackingTouch(android.widget.SeekBar seekBar) {
                            applySeek(seekBar.getProgress());
                            seeking = false;
                        }
                    });
                }
                // 设置当前播放的绑定和音频对象
                playingBinding = binding;
                currentAudition = item;
            }
        });
    }

    /**
     * Clears currentAudition, so the next tap on any row, including this one, takes the new-track
     * branch of togglePlay.
     */
    MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // 播放结束时重置状态
            currentAudition.isPlaying = false;
            currentAudition.progress = 0;
            currentAudition.currentDuration = 0;
            currentAudition = null;
            if (playingBinding != null) {
                playingBinding.seekBar.setEnabled(false);
                playingBinding.coverImage.setImageResource(R.drawable.ic_horn_1);
                playingBinding.seekBar.setProgress(0);
                playingBinding.timeText.setText("00:00");
            }
            // Ends polling, so no later tick rewrites the bar that was just reset to 0.
            stopProgressTimer();
        }
    };

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Arguments come from newInstance. They are read at attach time, before initView issues
        // the first request with singerId.
        Bundle arguments = getArguments();
        if (arguments != null) {
            singerId = arguments.getInt("singerId", 0);
        }
    }

    @Override
    public void onDestroy() {
        // The timer is removed before stopping the player, so no queued tick reads the stopped
        // player.
        stopProgressTimer();
        // Unlike onPause, which only pauses, this calls stop on the shared player instance.
        AudioPlayer2.getInstance().stop();
        super.onDestroy();
    }

    /**
     * 设置滚动监听
     */
    private void setScrollListener() {
        // The binding's root is a NestedScrollView holding the RecyclerView, so paging follows the
        // outer scroll, not the list's own.
        getBinding().getRoot().setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY);
        });
    }

    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The largest scroll offset is the content height minus the viewport height. For example,
        // 3000 − 1200 = 1800, and only scrollY exactly equal to that counts as the bottom.
        int scrollHeight = v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight();
        // 滑动到底部时加载更多
        if (scrollY == scrollHeight) {
            // 判断已经滑动到底部
            if (noMoreData || loading) {
                return;
            }
            // Puts the footer into its loading state before the request, since automatic load-more
            // is off.
            adapter.getLoadMoreModule().loadMoreToLoading();
            loadList(false);
        }
    }

}
