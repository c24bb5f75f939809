/*
 * Shows one singer's completed auditions as a paged list and plays each one's demo in place.
 * initView sets up the adapter and loads page 1. Scrolling the NestedScrollView to its exact
 * bottom loads the next page, and onListLoaded merges the results into completes, which the
 * adapter shares. A play tap goes through togglePlay, which drives the shared MediaPlayerManager
 * and records the active row in playingItem and playingBinding. While playing, progressRunnable
 * reposts itself every 100 ms and copies the player position onto both the row and the item;
 * completion, onPause and onDestroy stop those updates.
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
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.hising.databinding.FragmentAdoptAuditionBinding;
import com.valsavia.hising.databinding.LayoutItemAuditionSelectBinding;
import com.valsavia.hising.model.entity.SingerComplete;
import com.valsavia.hising.model.resp.SingerCompleteResp;
import com.valsavia.hising.ui.activity.brand.BrandDetailActivity;
import com.valsavia.hising.ui.adapter.AuditionSelectAdapterNew;
import com.valsavia.hising.viewmodels.SingerViewModel;
import com.tencent.qcloud.tuikit.tuichat.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseBindingFragment;
import unnamed.LoginChecker;
import unnamed.MediaPlayerManager;
import unnamed.MusicPlayer;
import unnamed.TimeUtils;
import unnamed.ToastUtils;

public class AdoptAuditionFragment extends BaseBindingFragment<FragmentAdoptAuditionBinding> {
    /**
     * Read in onAttach from the arguments set by newInstance, and stays 0 without them.
     */
    public int singerId = 0;
    public AuditionSelectAdapterNew adapter;
    public SingerViewModel viewModel;
    /**
     * Handed to the adapter through setNewInstance, so changes made here show after a notify call.
     */
    public List<SingerComplete> completes = new ArrayList<>();
    public View emptyView;
    /**
     * Remembers what the last loadList asked for, so onListLoaded knows whether to replace the
     * list or append to it.
     */
    public boolean isRefresh;
    /**
     * The 1-based page of the latest request. A failed load-more hands back its increment.
     */
    public int page = 1;
    public boolean isLastPage = false;//是否是最后一页
    /**
     * True while a request is in flight, so the scroll listener does not request another page
     * meanwhile.
     */
    private boolean isLoading = false;
    // 进度更新相关
    public final Handler handler = new Handler();

    /**
     * The item last played or paused. It is null before any play and after a track completes.
     */
    public SingerComplete playingItem;

    /**
     * The views of the current row. They are kept after completion, so that row can still be reset
     * later.
     */
    public LayoutItemAuditionSelectBinding playingBinding;



    /**
     * True while the user drags the seek bar. updateProgress does nothing then, so it does not
     * move the thumb under the finger.
     */
    public boolean isSeeking = false;
    public final long progressIntervalMs = 100L; // 刷新间隔


    /**
     * Resets the finished item to zero and clears playingItem, so the next tap on that row takes
     * the new-item path and plays from the start.
     */
    public MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            playingItem.isPlaying = false;
            playingItem.progress = 0;
            playingItem.currentDuration = 0;
            playingItem = null;

            if (playingBinding != null) {
                playingBinding.seekBar.setEnabled(false);
                playingBinding.iconImage.setImageResource(R.drawable.ic_play_start);
                playingBinding.seekBar.setProgress(0);

                playingBinding.priceText.setText("00:00");
            }

            stopProgressUpdates();
        }
    };

    // 播放/暂停 控制（根据是否已有音频决定）
    public final AuditionSelectAdapterNew.OnAuditionSelectListener playClickListener = (binding, item) -> {
        togglePlay(binding, item);
    };

    /**
     * Runs on the UI thread because it changes views. The same item pauses or resumes. A different
     * item resets the old row's controls and starts the new source. Both paths end by making this
     * row the current one.
     */
    private void togglePlay(LayoutItemAuditionSelectBinding binding, SingerComplete item) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (playingItem != null &&  playingItem.id == item.id) {
                    // 同一条
                    if (MediaPlayerManager.getInstance().isPlaying()) {
                        MediaPlayerManager.getInstance().pause();
                        binding.seekBar.setEnabled(false);
                        binding.iconImage.setImageResource(R.drawable.ic_play_start);
                        if (playingItem != null) item.isPlaying = false;
                        stopProgressUpdates();
                    } else {
                        // 未初始化则初始化并设置监听
                        if (MediaPlayerManager.getInstance().isIdle()) {
                            MediaPlayerManager.getInstance().play(item.submit_info.demo_url, completionListener);
                        } else {
                            MediaPlayerManager.getInstance().start();
                        }

                        binding.seekBar.setEnabled(true);
                        binding.iconImage.setImageResource(R.drawable.ic_play_end);
                        item.isPlaying = true;
                        startProgressUpdates();
                    }
                } else {
                    // 切换到新的 item，需要重新准备播放源
                    if (playingBinding != null) {
                        // Only the previous row's icon and seek bar are reset; its progress fields
                        // stay on the item.
                        playingBinding.seekBar.setEnabled(false);
                        playingBinding.iconImage.setImageResource(R.drawable.ic_play_start);
                    }
                    if (playingItem != null) playingItem.isPlaying = false;
                    MediaPlayerManager.getInstance().play(item.submit_info.demo_url, completionListener);

                    binding.seekBar.setEnabled(true);
                    binding.iconImage.setImageResource(R.drawable.ic_play_end);
                    item.isPlaying = true;
                    startProgressUpdates();
                    // The seek listener is attached only when a row becomes current. A row that is
                    // later paused and resumed keeps the listener it got on its first play.
                    binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {

                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                            isSeeking = true;
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            int progress = seekBar.getProgress();
                            // The seek is applied when the drag ends, not on every progress
                            // change.
                            seekToProgress(progress);

                            isSeeking = false;
                        }
                    });
                }
                playingBinding = binding;
                playingItem = item;
            }
        });
    };

    /**
     * Maps a 0 to 100 seek value onto the current track: a duration of 200000 ms at progress 25
     * gives 50000 ms.
     */
    public int progressToMillis(int progress) {
        int duration = MediaPlayerManager.getInstance().getDuration();
        return Math.round(( duration * progress) / 100f);
    }

    /**
     * Stores the new position on playingItem before seeking, so updateProgress uses it as its
     * floor. Needs playingItem to be set.
     */
    public final void seekToProgress(int progress) {
        int millis = progressToMillis(progress);

        playingItem.progress = progress;
        playingItem.currentDuration = millis;

        MediaPlayerManager.getInstance().seekTo(millis);
    }


    /**
     * Posts only the first tick; progressRunnable reposts itself after that.
     */
    public final void startProgressUpdates() {
        handler.postDelayed(progressRunnable, progressIntervalMs);
    }

    public final void stopProgressUpdates() {
        // Removes pending ticks of progressRunnable, which ends its repost chain.
        handler.removeCallbacks(progressRunnable);
    }

    /**
     * Turns the position into a percentage: 30000 ms of 120000 ms gives 25. A position or duration
     * of -1 gives 0.
     */
    public void updateProgress() {
        if (isSeeking) return;
        if(playingBinding != null) {
            long currentPosition = MediaPlayerManager.getInstance().getCurrentPosition();
            int duration = MediaPlayerManager.getInstance().getDuration();
            int progress = Math.round((100f * currentPosition) / duration);
            if (currentPosition == -1 || duration == -1) { // 位置或时长无效
                progress = 0;
            }

            playingItem.currentDuration = currentPosition;
            playingItem.totalDuration = duration;

            // Progress is not allowed to fall back here. If the player reports less than the
            // stored value, the player is sent back to the stored point and the stored value is
            // shown.
            if (progress < playingItem.progress) {
                MediaPlayerManager.getInstance().seekTo(progressToMillis(playingItem.progress));
                progress = playingItem.progress;
            } else {
                playingItem.progress = progress;
            }

            playingBinding.seekBar.setProgress(progress);
            // priceText shows the elapsed time and timeText the total length, both in
            // formatDuration's format.
            playingBinding.priceText.setText(TimeUtils.formatDuration(currentPosition));
            playingBinding.timeText.setText(TimeUtils.formatDuration(playingItem.totalDuration));

        }
    }

    /**
     * Updates and then reposts itself every progressIntervalMs until stopProgressUpdates removes
     * it.
     */
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {

            updateProgress();
            handler.postDelayed(this, progressIntervalMs);
        }
    };

    public final void setupScrollListener() {
        getBinding().scrollView.setOnScrollChangeListener(
                (NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                    loadMoreOnScroll(v, scrollX, scrollY, oldScrollX, oldScrollY);
                });
    }

    // 滑动到底部，加载更多
    private void loadMoreOnScroll(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Fires only when scrollY lands exactly on the bottom: a 3000 px child in a 1200 px view
        // reaches it at 1800.
        if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
            if (!isLastPage && !isLoading) {
                // Shows the loading footer by hand, because automatic load-more is turned off in
                // initView.
                adapter.getLoadMoreModule().loadMoreToLoading();
                loadList(false);
            }
        }
    }

    @Override
    public FragmentAdoptAuditionBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentAdoptAuditionBinding.inflate(inflater, container, false);
    }

    /**
     * Pauses instead of stopping and keeps playingItem, so a later tap on the same row takes the
     * same-item branch.
     */
    public void resetPlayer() {
        stopProgressUpdates();
        MediaPlayerManager.getInstance().pause();
        if(playingBinding !=null) {
            playingBinding.seekBar.setEnabled(false);
            playingBinding.iconImage.setImageResource(R.drawable.ic_play_start);
        }
        if(playingItem != null){
            playingItem.isPlaying = false;
        }
    }


    @Override
    public void initView() {
        super.initView();
        viewModel = new ViewModelProvider(this).get(SingerViewModel.class);

        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AuditionSelectAdapterNew();
        adapter.setNewInstance(completes);
        // Load-more stays enabled for its footer states, but automatic loading is off, so
        // setupScrollListener is the only thing that requests new pages.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setAutoLoadMore(false);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        // Both this id and like_btn are sent to onChildClick, which opens the brand page.
        adapter.addChildClickViewIds(R.id.btn_singer_feature);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {

            onChildClick(adapter, view, position);

        });

        // Starts hidden so it does not show before the first response; onListLoaded makes it
        // visible on success.
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, null);
        TextView emptyText = emptyView.findViewById(R.id.text_info);
        emptyText.setText(getString(R.string.not_yet_audition));
        emptyView.setVisibility(View.GONE);
        adapter.setEmptyView(emptyView);

        adapter.setSelectListener(playClickListener);
        adapter.addChildClickViewIds(R.id.like_btn);
        getBinding().recyclerView.setAdapter(adapter);

        loadList(true);

        setupScrollListener();

    }

    /**
     * A refresh resets to page 1, and a load-more moves on one page. The observer is tied to this
     * fragment's lifecycle.
     */
    public void loadList(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        this.isRefresh = isRefresh;
        isLoading = true;

        viewModel.getSingerComplete(singerId, page).observe(this, this::onListLoaded);
    }

    private void onListLoaded(BaseEvent<SingerCompleteResp> resp) {
        // On code 200, a refresh replaces the list and a load-more appends to it. An empty
        // load-more page adds nothing. Other codes show the error, and a failed load-more gives its
        // page back so it is requested again.
        isLoading = false;
        if (resp.code == 200) {
            // Made visible after a success. The adapter shows it only while the list has no rows.
            emptyView.setVisibility(View.VISIBLE);
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            List<SingerComplete> auditions = resp.data.data;
            isLastPage = false;
            if (isRefresh) {

                completes.clear();
                completes.addAll(auditions);


                adapter.notifyDataSetChanged();

            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
                if (!auditions.isEmpty()) {
                    completes.addAll(auditions);

                    adapter.notifyDataSetChanged();
                }
            }

            // The rounded white background is used only when there are rows.
            if (completes.size() == 0) {
                getBinding().recyclerView.setBackground(null);
            } else {
                getBinding().recyclerView.setBackgroundResource(R.drawable.bg_8_white_radius);
            }
            // Paging ends once the list holds the server's count: a count of 25 with 20 rows keeps
            // paging, and 25 rows end it.
            if (resp.data.count <= completes.size()) {
                isLastPage = true;
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }

        } else {
            if (!isRefresh) {
                page--;
                adapter.getLoadMoreModule().loadMoreFail();
            }
            ToastUtils.getInstance().showError(resp);
        }
    }

    /**
     * Stores singerId in the arguments, which are kept across fragment recreation; onAttach copies
     * the value back.
     */
    public static AdoptAuditionFragment newInstance(int singerId) {

        Bundle args = new Bundle();

        AdoptAuditionFragment fragment = new AdoptAuditionFragment();
        args.putInt("singerId", singerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Bundle args = getArguments();
        if (args != null) {
            singerId = args.getInt("singerId", 0);
        }
    }

    @Override
    public void onDestroy() {
        // Stops the player instead of pausing it, and stops the progress updates, so nothing
        // reposts after the fragment is gone.
        stopProgressUpdates();
        MediaPlayerManager.getInstance().stop();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses each time the fragment is paused.
        resetPlayer();
    }

    private void onChildClick(BaseQuickAdapter adapter, View view, int position) {
        openBrandDetail(view, position);
    }

    /**
     * The feature button and the like button both open the brand page for the row's project id.
     * Nothing opens when the id is empty or the login check fails.
     */
    public final void openBrandDetail(View view, int position) {
        if (view.getId() == R.id.btn_singer_feature || view.getId() == R.id.like_btn) {
            SingerComplete item = adapter.getItemOrNull(position);
            if (TextUtils.isEmpty(item.getProjectId())) {
                return;
            }

            if (!LoginChecker.checkLogin(getContext())) {
                return;
            }

            // The separate MusicPlayer is paused before the brand page opens; the demo player is
            // not touched here.
            MusicPlayer.getInstance().pause();

            Intent intent = new Intent(getContext(), BrandDetailActivity.class);
            intent.putExtra("brand_id", item.getProjectId());
            startActivity(intent);
        }
    }
}
