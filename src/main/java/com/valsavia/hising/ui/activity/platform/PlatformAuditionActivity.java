/*
 * Shows a paged, searchable list of platform audition tasks and plays submitted demo recordings
 * inside the list rows, each with a seek bar. loadPage builds the page/size/text request, and
 * onAuditionListResult decides whether the response replaces the list, is appended to it or ends
 * paging. Search, clear, pull-to-refresh and the singer dialog's refresh callback all reach
 * loadPage(true), while the adapter's load-more reaches loadPage(false). Playback starts in
 * adapterListener's onPlayClick, which records one current row in playingBinding and
 * playingSubmit. The progress timer, completion listener, seek handling and onPause all read or
 * reset that shared pair. progressUpdater reposts itself every 100 ms between startProgressTimer
 * and stopProgressTimer, copying the player position into the row's model and its seek bar.
 */
package com.valsavia.hising.ui.activity.platform;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.valsavia.baselibrary.bean.PlatformAudition;
import com.valsavia.baselibrary.bean.PlatformAuditionResp;
import com.valsavia.baselibrary.bean.SingerAuditionSubmit;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.widget.CustomRefreshView;
import com.valsavia.hising.databinding.ActivityPlatformAuditionBinding;
import com.valsavia.hising.databinding.ItemPlatformSingItemBinding;
import com.valsavia.hising.ui.activity.SingNewActivity;
import com.valsavia.hising.ui.activity.brand.BrandDetailActivity;
import com.valsavia.hising.ui.dialog.SingerInfoDialogFragment;
import com.valsavia.hising.ui.widget.DividerItemDecoration;
import com.valsavia.hising.viewmodels.MessageViewModel;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiClient;
import unnamed.AudioPlayer2;
import unnamed.AuthDialogHelper;
import org.greenrobot.eventbus.EventBus;
import unnamed.InjectableActivity2;
import unnamed.LoginChecker;
import unnamed.MusicPlayer;
import unnamed.TimeUtils;
import unnamed.ToastUtils;
import unnamed.UserInfoManager;
import unnamed.UserProfileNavigator;

public class PlatformAuditionActivity extends  InjectableActivity2<ActivityPlatformAuditionBinding> {
    /**
     * One-based page number; loadPage changes it before building the request, and a failed
     * load-more rolls it back.
     */
    public int page = 1;
    public PlatformAuditionAdapter adapter;
    /**
     * Records whether the request in flight was a reset (true) or a load-more (false);
     * onAuditionListResult reads it to choose between replacing and appending.
     */
    public boolean isRefresh;
    public View emptyView;
    public String title;
    /**
     * The row binding and model of the most recently played item; both are set together at the end
     * of each play click and used by the timer, completion and pause handlers.
     */
    public ItemPlatformSingItemBinding playingBinding;
    public MessageViewModel messageViewModel;
    public SingerAuditionSubmit playingSubmit;
    /**
     * True while the user drags a seek bar, so updateProgress leaves the thumb alone until the
     * drag ends.
     */
    public boolean tracking = false;
    /**
     * Created with no Looper argument, so it binds to the thread that constructs the activity;
     * progressUpdater runs there.
     */
    public final Handler progressHandler = new Handler();
    public final long updateIntervalMs = 100L;
    /**
     * The committed search term; it changes only when a search is submitted or cleared, so text
     * that is typed but not submitted does not affect paging.
     */
    public String keyword = "";

    private void onSearchClick(View v) {
        keyword = viewBinding.editText.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.getInstance().show("请先输入搜索内容~");
        } else {
            toSearch();
        }
    }

    private void onClearClick(View v) {
        clearSearch();
    }

    /**
     * Fires on the IME search action or on any event carrying the Enter key code; both paths
     * consume the event by returning true, even when the keyword is empty and only the toast is
     * shown.
     */
    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean isEnter = false;
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            isEnter = true;
        }
        if (actionId == EditorInfo.IME_ACTION_SEARCH || isEnter) {
            keyword = viewBinding.editText.getText().toString().trim();
            if (TextUtils.isEmpty(keyword)) {
                ToastUtils.getInstance().show("请先输入搜索内容~");
            } else {
                toSearch();
            }
            return true;
        }
        return false;
    }

    private void loadNextPage() {
        loadPage(false);
    }

    /**
     * Opening a task requires the user's listen permission; otherwise the auth dialog for the
     * current auth_status is shown instead.
     */
    private void onAuditionItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        PlatformAudition audition = (PlatformAudition) adapter.getItemOrNull(position);
        if (audition == null) {
            return;
        }
        UserInfoData userInfo = UserInfoManager.getUserInfo();
        if (!userInfo.hasListen()) {
            AuthDialogHelper.showAuthDialog(this, userInfo.auth_status);
            return;
        }
        Intent intent = new Intent(this, SingNewActivity.class);
        // The id is sent as a String extra, so the receiving activity must read it with
        // getStringExtra.
        intent.putExtra("activityId", ""+audition.id);
        startActivity(intent);
    }

    private void onAuditionListResult(BaseEvent event) {
        // The refresh spinner is finished before the result code is checked, so it also stops when
        // the request fails.
        viewBinding.refreshLayout.finishRefresh();
        adapter.setEmptyView(emptyView);
        if (event.code == 200) {
            PlatformAuditionResp resp = (PlatformAuditionResp) event.data;
            // With a keyword the count line replaces the empty view; without one, the empty view
            // is visible and the count line is hidden.
            if (!TextUtils.isEmpty(keyword)) {
                viewBinding.secondTextView.setVisibility(View.VISIBLE);
                viewBinding.secondTextView.setText("搜索到"+(resp != null ? resp.count : 0)+"首歌曲");
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                viewBinding.secondTextView.setVisibility(View.GONE);
            }
            // A reset that returns no rows must clear the old list explicitly, because the
            // non-empty branch below never runs in that case.
            if (isRefresh && resp != null && resp.data.size() == 0) {
                adapter.setList(new ArrayList<>());
            }
            // A load-more that returns nothing ends paging, so the footer stops asking for more
            // pages.
            if (!isRefresh && (resp == null || resp.data.size() == 0)) {
                adapter.getLoadMoreModule().loadMoreEnd();
            }
            if (resp != null && resp.data.size() > 0) {
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                if (isRefresh) {
                    adapter.setList(resp.data);
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                    if (!resp.data.isEmpty()) {
                        adapter.addData(resp.data);
                    }
                }
                // 不足一页时结束加载更多
                if (resp.data.size() < 10) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        } else {
            ToastUtils.getInstance().show(event.getMessage());
            // Only a load-more rolls page back, so the next attempt asks for the same page; a
            // failed reset leaves page at 1.
            if (!isRefresh) {
                page--;
                adapter.getLoadMoreModule().loadMoreFail();
            }
        }
    }

    /**
     * Runs with the result of the activity-permission request; on a non-200 code nothing happens,
     * so the dialog simply does not open.
     */
    private void onSingerListLoaded(SingerAuditionSubmit submit, int isPromote, boolean hasProject, PlatformAuditionSubmitAdapter adapter, int position, BaseEvent event) {
        if (200 == event.code) {
            List singers = (List) event.data;
            SingerInfoDialogFragment dialogFragment = new SingerInfoDialogFragment(submit, isPromote, hasProject, singers);
            dialogFragment.show(getSupportFragmentManager(), "singerInfo");
            dialogFragment.setListener(new SingerInfoDialogFragment.Listener() {
                @Override
                public void onSubmitted() {
                    // position is the row inside the nested submit adapter, so only that row is
                    // redrawn after submitting.
                    adapter.notifyItemChanged(position);
                }

                @Override
                public void onRefresh() {
                    // A refresh requested from the dialog reloads from page 1 and pauses any
                    // playing demo through loadPage's reset branch.
                    loadPage(true);
                }
            });
        }
    }

    public final void markPlatformMessageRead() {
        // 发送平台消息已读事件
        EventBus.getDefault().post("readPlatformMessage");
    }

    /**
     * Fetches the activity permission for the submission's activity id first; the singer dialog
     * opens only from the callback, with the fetched singer list.
     */
    public final void handleSubmitClick(SingerAuditionSubmit submit, int isPromote, boolean hasProject, PlatformAuditionSubmitAdapter adapter, int position) {
        ApiClient.getInstance().getActivityPermission(String.valueOf(submit.activity_id),
                singerEvent -> onSingerListLoaded(submit, isPromote, hasProject, adapter, position, singerEvent));
    }

    public final PlatformAuditionAdapter.ItemActionListener adapterListener = new PlatformAuditionAdapter.ItemActionListener() {
        @Override
        public void onSubmitClick(@NonNull SingerAuditionSubmit submit, int isPromote, boolean hasProject, @NonNull PlatformAuditionSubmitAdapter adapter, int position) {
            handleSubmitClick(submit, isPromote, hasProject, adapter, position);
        }

        @Override
        public void onPlayClick(@NonNull ItemPlatformSingItemBinding binding, @NonNull SingerAuditionSubmit submit) {
            // All playback and row changes run through runOnUiThread, so the view updates and the
            // shared playing state are changed on the main thread.
            runOnUiThread(new Runnable() {

                // Runs after the read request returns, by which time playingBinding has been set
                // at the end of run(). The badge is hidden on the binding captured for this click,
                // not on whatever row plays now.
                private void onMarkedRead(SingerAuditionSubmit submit, BaseEvent event) {
                    if (200 == event.code) {
                        if (playingBinding != null) {
                            markPlatformMessageRead();
                            submit.is_new = false;
                            binding.newBadge.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void run() {
                    // A different item is treated as a new track when playingSubmit is null or has
                    // another id. That includes a repeat tap on the same item after it finished,
                    // because the completion listener clears playingSubmit.
                    if (playingSubmit == null || playingSubmit.id != submit.id) {
                        // 播放新的
                        if (playingBinding != null) {
                            playingBinding.playButton.setImageResource(R.drawable.live_bottom);
                            playingBinding.seekBar.setEnabled(false);
                        }
                        if (playingSubmit != null) {
                            playingSubmit.isPlaying = false;
                        }
                        // Each new track is started with completionListener, so finishing it
                        // resets whatever submit is current when it ends.
                        AudioPlayer2.getInstance().playWithListener(submit.demo_url, completionListener);
                        binding.playButton.setImageResource(R.drawable.live_top);
                        binding.seekBar.setEnabled(true);
                        submit.isPlaying = true;
                        // 启动进度条更新
                        startProgressTimer();
                        // 拖动
                        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                            @Override
                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            }

                            @Override
                            public void onStartTrackingTouch(SeekBar seekBar) {
                                tracking = true;
                            }

                            @Override
                            public void onStopTrackingTouch(SeekBar seekBar) {
                                seekToPercent(seekBar.getProgress());
                                tracking = false;
                            }
                        });
                        // 标记已读
                        if (submit.is_new) {
                            messageViewModel.markRead(3,
                                    submit.user_id, submit.activity_id,
                                    0)
                                    .observe(
                                            PlatformAuditionActivity.this,
                                            event -> onMarkedRead(submit, event));
                        }
                    } else {
                        // 同一元素状态切换
                        if (AudioPlayer2.getInstance().isPlaying()) {
                            AudioPlayer2.getInstance().pause();
                            binding.playButton.setImageResource(R.drawable.live_bottom);
                            binding.seekBar.setEnabled(false);
                            submit.isPlaying = false;
                            stopProgressTimer();
                        } else {
                            // Being idle here means the track reached its end after playingSubmit
                            // was set again, so it restarts from the beginning rather than
                            // resuming.
                            if (AudioPlayer2.getInstance().isIdle()) {
                                // 如果播放完成，则循环播放
                                AudioPlayer2.getInstance().playWithListener(submit.demo_url, completionListener);
                            } else {
                                AudioPlayer2.getInstance().resume();
                            }
                            binding.playButton.setImageResource(R.drawable.live_top);
                            binding.seekBar.setEnabled(true);
                            submit.isPlaying = true;
                            startProgressTimer();
                        }
                    }
                    // Recorded in both branches, so the timer, the completion listener and onPause
                    // always act on the row that was tapped last.
                    playingBinding = binding;
                    playingSubmit = submit;
                }
            });
        }

        @Override
        public void onUserClick(@NonNull SingerAuditionSubmit submit, int isPromote, boolean hasProject, PlatformAuditionSubmitAdapter adapter, int position) {
            UserProfileNavigator.openUserProfile(PlatformAuditionActivity.this, submit.user_id);
        }
    };

    public final void startProgressTimer() {
        // Schedules only the first tick; progressUpdater keeps rescheduling itself after that.
        progressHandler.postDelayed(progressUpdater, updateIntervalMs);
    }

    public final void stopProgressTimer() {
        // Removes every pending post of progressUpdater, which is the only thing that ends its
        // self-rescheduling loop.
        progressHandler.removeCallbacks(progressUpdater);
    }

    public MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // Resets the finished submission's saved progress to zero, so the next play of it is
            // not pulled forward by the catch-up rule in updateProgress.
            playingSubmit.isPlaying = false;
            playingSubmit.progress = 0;
            playingSubmit.currentDuration = 0L;
            // playingSubmit is cleared but playingBinding is kept, so a later tap on any row goes
            // through the new-track branch of onPlayClick.
            playingSubmit = null;
            if (playingBinding != null) {
                playingBinding.playButton.setImageResource(R.drawable.live_bottom);
                playingBinding.seekBar.setEnabled(false);
                playingBinding.seekBar.setProgress(0);
                playingBinding.currentTimeText.setText("00:00");
            }
            stopProgressTimer();
        }
    };

    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            // Reposting after each update gives a tick roughly every updateIntervalMs (100 ms)
            // until stopProgressTimer removes it.
            progressHandler.postDelayed(progressUpdater, updateIntervalMs);
        }
    };

    public void updateProgress() {
        if (tracking) {
            return;
        }
        if (playingBinding != null) {
            long currentPosition = AudioPlayer2.getInstance().getCurrentPosition();
            int duration = AudioPlayer2.getInstance().getDuration();
            // Position as a whole percent of the duration; for example, 30000 ms of 120000 ms
            // gives 25. The -1 check below replaces the value with 0 when the player reports no
            // position or duration.
            int percentProgress = Math.round(currentPosition * 100f / duration);
            if (currentPosition == -1L || duration == -1) {
                percentProgress = 0;
            }
            playingSubmit.currentDuration = currentPosition;
            playingSubmit.totalDuration = duration;
            // The recorded progress acts as a floor. After seekToPercent(60) on a 120000 ms track,
            // a tick that still reads 30 seeks again to 72000 ms and shows 60 instead of letting
            // the thumb jump back.
            if (percentProgress < playingSubmit.progress) {
                // 进度落后于记录的进度时重新定位
                AudioPlayer2.getInstance().seekTo(percentToMillis(playingSubmit.progress));
                percentProgress = playingSubmit.progress;
            } else {
                // When the player is at or past the recorded value, the new percent becomes the
                // floor for the next tick.
                playingSubmit.progress = percentProgress;
            }
            playingBinding.seekBar.setProgress(percentProgress);
            playingBinding.currentTimeText.setText(TimeUtils.formatDuration(currentPosition));
            playingBinding.totalDurationText.setText(TimeUtils.formatDuration(duration));
        }
    }

    public int percentToMillis(int percent) {
        // Converts a percent of the current duration to milliseconds; for example, 25 percent of
        // 120000 ms gives 30000.
        return Math.round(AudioPlayer2.getInstance().getDuration() * percent / 100f);
    }

    /**
     * Takes a percent from the seek bar, so the bar's range is assumed to be 0 to 100. Storing the
     * percent as the new floor also lets the user seek backwards without the timer pulling the
     * position forward again.
     */
    public final void seekToPercent(int percent) {
        int millis = percentToMillis(percent);
        if (playingSubmit != null) {
            playingSubmit.progress = percent;
            playingSubmit.currentDuration = millis;
            AudioPlayer2.getInstance().seekTo(millis);
        }
    }

    public final void clearSearch() {
        // Clears the field and the committed keyword before reloading, so the request carries no
        // text parameter and the full list returns.
        viewBinding.editText.setText("");
        keyword = "";
        toSearch();
    }

    @Override
    public ActivityPlatformAuditionBinding createBinding() {
        return ActivityPlatformAuditionBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        super.initData();
        // The ViewModel is created before the first load, because play clicks on the loaded rows
        // call messageViewModel.markRead.
        messageViewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        loadPage(true);
    }

    public final void initEditListener() {
        viewBinding.firstTextView.setOnClickListener(v -> onSearchClick(v));
        viewBinding.imageView.setOnClickListener(v -> onClearClick(v));
        viewBinding.editText.setOnEditorActionListener((v, actionId, event) -> onSearchEditorAction(v, actionId, event));
        viewBinding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (viewBinding.editText.getText().toString().trim().length() > 0) {
                    // 显示清除按钮
                    viewBinding.imageView.setVisibility(View.VISIBLE);
                } else {
                    // 隐藏清除按钮
                    viewBinding.imageView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            // Falls back to a string resource when the launching intent supplies no title or an
            // empty one.
            title = getString(R.string.Withcast);
        }
        setTitleText(title);

        // 设置沉浸式状态栏
        ImmersionBar.with(this)
                .navigationBarColor(R.color.transparent)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)   // 状态栏字体为深色
                .init();

        // 动态调整placeholder的高度
        ViewGroup.LayoutParams layoutParams = viewBinding.placeholderView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The status bar is made transparent and the window does not fit system windows, so this
        // placeholder, sized to the status bar height, keeps the content from drawing under it.
        layoutParams.height = ImmersionBar.getStatusBarHeight(this);
        viewBinding.placeholderView.setLayoutParams(layoutParams);

        // 设置下拉刷新及上拉加载更多
        viewBinding.refreshLayout.setRefreshHeader(new CustomRefreshView(this));
        viewBinding.refreshLayout.setOnRefreshListener(r -> loadPage(true));
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerView.addItemDecoration(new DividerItemDecoration(android.R.color.transparent,
                this, R.dimen.dp_5, 0));

        adapter = new PlatformAuditionAdapter();
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more is not triggered when the first page does not fill the screen; paging then
        // continues only on scroll.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadNextPage());
        // The empty view is inflated once here and reused; onAuditionListResult attaches it to the
        // adapter and toggles its visibility on every response.
        emptyView = LayoutInflater.from(this).inflate(R.layout.view_error_empty, null);
        TextView tvEmptyView = emptyView.findViewById(R.id.tv_empty_view);
        tvEmptyView.setText("暂未发布试唱任务~");
        adapter.addChildClickViewIds(R.id.btn_pick);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.btn_pick) {
                    PlatformAudition audition = (PlatformAudition) adapter.getItemOrNull(position);
                    // Opening the brand detail requires a login; a background MusicPlayer track is
                    // paused before leaving, which is separate from the AudioPlayer2 demo
                    // playback.
                    if (audition != null && LoginChecker.checkLogin(PlatformAuditionActivity.this)) {
                        MusicPlayer.getInstance().pause();
                        Intent intent = new Intent(PlatformAuditionActivity.this, BrandDetailActivity.class);
                        intent.putExtra("brand_id", audition.getProjectId());
                        startActivity(intent);
                    }
                }
            }
        });
        adapter.setOnItemClickListener((adapter1, view, position) -> onAuditionItemClick(adapter1, view, position));
        // Play, submit and user clicks inside the nested submission rows reach this activity
        // through adapterListener.
        adapter.setActionListener(adapterListener);
        viewBinding.recyclerView.setAdapter(adapter);

        initEditListener();
    }

    public final void toSearch() {
        // 搜索
        loadPage(true);
        // 隐藏键盘
        hideSoftInput3();
    }

    public final void loadPage(boolean reset) {
        if (reset) {
            page = 1;
            // A reset pauses the player and the timer, because a replaced list may no longer
            // contain the rows held in playingBinding and playingSubmit.
            if (AudioPlayer2.getInstance().isPlaying()) {
                stopProgressTimer();
                AudioPlayer2.getInstance().pause();
            }
        } else {
            page++;
        }
        isRefresh = reset;

        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        // The page size of 10 is the same number onAuditionListResult uses to detect the last
        // page.
        params.put("size", String.valueOf(10));
        if (!TextUtils.isEmpty(keyword)) {
            params.put("text", keyword);
        }
        ApiClient.getNewInstance().getPlatformAudios(params,
                event -> onAuditionListResult(event));
    }

    @Override
    public void onDestroy() {
        // The timer is stopped before the player, so no tick can read a stopped player or a
        // destroyed row.
        stopProgressTimer();
        // 退出界面时停止播放音乐
        AudioPlayer2.getInstance().stop();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopProgressTimer();
        // Pausing keeps playingSubmit, so a tap on the same row after returning takes the resume
        // path instead of restarting the track.
        AudioPlayer2.getInstance().pause();
        if (playingBinding != null) {
            playingBinding.playButton.setImageResource(R.drawable.live_bottom);
            playingBinding.seekBar.setEnabled(false);
        }
        if (playingSubmit != null) {
            playingSubmit.isPlaying = false;
        }
    }

    /**
     * 隐藏软件盘
     */
    public void hideSoftInput3() {
        // Uses the decor view's window token, so it does not depend on which view holds focus; it
        // does nothing when there is no token or the input method is not active.
        InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        IBinder binder = getWindow().getDecorView().getWindowToken();
        if (inputMethodManager != null && inputMethodManager.isActive() && binder!=null) {
            inputMethodManager.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
