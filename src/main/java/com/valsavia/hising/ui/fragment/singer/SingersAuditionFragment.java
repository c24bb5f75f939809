/*
 * Lists audition submissions in a paged, pull-to-refresh list and plays each submission's demo
 * audio inline through the shared AudioPlayer2. Pages come from singerViewModel.fetchAuditions and
 * are replaced or appended in onListLoaded according to the `refreshing` flag. playingSubmit and
 * playingBinding hold the one row that currently owns the player. adapterListener's onSubmitBound
 * toggles that row, and completionListener and onPause reset it. A Handler-driven runnable polls
 * the player every 100 ms to move that row's seek bar and time labels. Starting a submission still
 * flagged is_new also marks it read through messageViewModel and hides its badge on success.
 */
package com.valsavia.hising.ui.fragment.singer;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.valsavia.baselibrary.bean.SingerAuditionSubmit;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.widget.CustomRefreshView;
import com.valsavia.hising.R;
import com.valsavia.hising.databinding.FragmentSingersAuditionBinding;
import com.valsavia.hising.databinding.ItemSingerAuditionSubmitBinding;
import com.valsavia.hising.model.entity.SingersAudition;
import com.valsavia.hising.ui.activity.MySingerActivity;
import com.valsavia.hising.ui.activity.brand.BrandDetailActivity;
import com.valsavia.hising.ui.activity.singer.SingerDetailActivity;
import com.valsavia.hising.ui.widget.DividerItemDecoration;
import com.valsavia.hising.viewmodels.MessageViewModel;
import com.valsavia.hising.viewmodels.MySingerViewModel;

import java.util.List;

import unnamed.BaseBindingFragment;
import unnamed.LoginChecker;
import unnamed.MusicPlayer;
import unnamed.AudioPlayer2;
import unnamed.TimeUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SingersAuditionFragment extends BaseBindingFragment<FragmentSingersAuditionBinding> {
    public MySingerViewModel singerViewModel;
    public MessageViewModel messageViewModel;
    public int page = 1;
    /**
     * Read by onListLoaded when a result arrives rather than when the request is made, so the most
     * recent loadData call decides whether a delivered page replaces the list or is appended to
     * it.
     */
    public boolean refreshing;

    /**
     * When a demo finishes, this clears the finished submission's play state and nulls
     * playingSubmit, so the next tap on that row takes the fresh-start branch in onSubmitBound.
     * playingBinding is left pointing at the finished row. The listener dereferences
     * playingSubmit, so it relies on a submission having been set before playback ends.
     */
    public MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer player) {
            playingSubmit.isPlaying = false;
            playingSubmit.progress = 0;
            playingSubmit.currentDuration = 0L;
            playingSubmit = null;
            if (playingBinding != null) {
                playingBinding.secondIcon.setImageResource(R.drawable.ic_play);
                playingBinding.seekBar.setEnabled(false);
                playingBinding.seekBar.setProgress(0);
                playingBinding.statusText.setText("00:00");
            }
            stopProgressUpdates();
        }
    };
    public SingersAuditionAdapter adapter;
    /**
     * Set together at the end of every onSubmitBound call and null until the first tap; together
     * they name the row whose icon, seek bar and labels follow the player.
     */
    public SingerAuditionSubmit playingSubmit;
    public ItemSingerAuditionSubmitBinding playingBinding;
    /**
     * True while the user drags the seek bar; updateProgress skips its refresh during the drag so
     * the thumb is not pulled away from the finger.
     */
    public boolean seeking = false;
    public final long updateIntervalMillis = 100;
    public final Handler handler = new Handler();
    /**
     * Reposts itself after each run, so once started it keeps polling every updateIntervalMillis
     * until stopProgressUpdates removes the pending post.
     */
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            handler.postDelayed(SingersAuditionFragment.this.progressRunnable, updateIntervalMillis);
        }
    };

    @Override
    public FragmentSingersAuditionBinding createBinding(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup container) {
        return FragmentSingersAuditionBinding.inflate(inflater, container, false);
    }

    /**
     * Every delivery finishes the refresh spinner and re-enables load-more. A result with fewer
     * than 10 items marks load-more as ended; 10 or more keeps it open.
     */
    private void onListLoaded(List data) {
        getBinding().smartRefreshLayout.finishRefresh();
        adapter.getLoadMoreModule().setEnableLoadMore(true);

        if (refreshing) {
            adapter.setList(data);
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
            if (!data.isEmpty()) {
                adapter.addData(data);
            }
        }
        if (data.size() < 10) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    public final SingersAuditionAdapter.OnSingersAuditionListener adapterListener = new SingersAuditionAdapter.OnSingersAuditionListener() {
        @Override
        public void onSubmitBound(ItemSingerAuditionSubmitBinding binding, @NonNull SingerAuditionSubmit submit) {
            if (playingSubmit != null && playingSubmit.id == submit.id) {
                if (AudioPlayer2.getInstance().isPlaying()) {
                    AudioPlayer2.getInstance().pause();
                    binding.secondIcon.setImageResource(R.drawable.ic_play);
                    binding.seekBar.setEnabled(false);
                    submit.isPlaying = false;
                    stopProgressUpdates();
                } else {
                    if (AudioPlayer2.getInstance().isIdle()) {
                        AudioPlayer2.getInstance().playWithListener(submit.demo_url, completionListener);
                    } else {
                        AudioPlayer2.getInstance().resume();
                    }
                    binding.secondIcon.setImageResource(R.drawable.ic_pause);
                    binding.seekBar.setEnabled(true);
                    submit.isPlaying = true;
                    startProgressUpdates();
                }
            } else {
                // The previous row is put back into its play state before the player is pointed at
                // the new URL; its stored progress is kept.
                if (playingBinding != null) {
                    playingBinding.secondIcon.setImageResource(R.drawable.ic_play);
                    playingBinding.seekBar.setEnabled(false);
                }
                if (playingSubmit != null) {
                    playingSubmit.isPlaying = false;
                }
                AudioPlayer2.getInstance().playWithListener(submit.demo_url,completionListener);
                binding.secondIcon.setImageResource(R.drawable.ic_pause);
                binding.seekBar.setEnabled(true);
                submit.isPlaying = true;
                startProgressUpdates();
                // Attached only when a row starts fresh playback, so a row's seek bar has this
                // listener only after it has been started once.
                binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                        seeking = true;
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // The seek is applied only on release; during the drag, `seeking` just
                        // pauses the polled updates. It is cleared after seekToProgress, so the
                        // next poll already sees the new stored progress.
                        int progress = seekBar.getProgress();
                        seekToProgress(progress);
                        seeking = false;
                    }
                });
                // If it is a new submit, update the status to 1
                if (submit.is_new) {
                    // Captured with submit and binding so the markRead result is applied to the
                    // row tapped here, even if another row owns the player by the time it returns.
                    // The observer is tied to the fragment's lifecycle.
                    final int user_id = submit.user_id;
                    final int activity_id = submit.activity_id;
                    messageViewModel
                        .markRead(3, user_id, activity_id, 1)
                        .observe(SingersAuditionFragment.this, (respEvent) -> onStatusUpdated(submit, binding, respEvent));
                }
            }
            playingBinding = binding;
            playingSubmit = submit;
        }

        // The badge hidden is on the row that was tapped for this submission. The cast
        // requires MySingerActivity as the host.
        private void onStatusUpdated(SingerAuditionSubmit submit, BaseEvent respEvent) {
            onStatusUpdated(submit, playingBinding, respEvent);
        }

        private void onStatusUpdated(SingerAuditionSubmit submit, ItemSingerAuditionSubmitBinding binding, BaseEvent respEvent) {
            // The badge is cleared only on code 200 with a non-null binding. Any other code leaves
            // is_new true, so the next fresh start of this row calls markRead again.
            if (respEvent.code == 200) {
                if (binding != null) {
                    submit.is_new = false;
                    binding.firstIcon.setVisibility(View.GONE);
                    ((MySingerActivity) getActivity()).updateBadges();
                }
            }
        }

        @Override
        public void onSubmitClick(@NonNull SingerAuditionSubmit submit) {
            // Opens the singer detail for the submission's user_id, not the submission's own id.
            Intent intent = new Intent(requireContext(), SingerDetailActivity.class);
            intent.putExtra("singerId", submit.user_id);
            requireContext().startActivity(intent);
        }
    };


    @Override
    public void initData() {
        super.initData();
        singerViewModel = new ViewModelProvider(this).get(MySingerViewModel.class);
        messageViewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        loadData(true);
    }

    @Override
    public void initView() {
        super.initView();
        getBinding().smartRefreshLayout.setRefreshHeader(new CustomRefreshView(getActivity()));
        getBinding().smartRefreshLayout.setOnRefreshListener(this::onRefresh);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().recyclerView.addItemDecoration(new DividerItemDecoration(android.R.color.transparent, getContext(), R.dimen.divider_height, 0));
        adapter = new SingersAuditionAdapter();
        View emptyView =
            LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_view, null);
        ((TextView)emptyView.findViewById(R.id.text)).setText(getString(R.string.empty_audition));
        adapter.setEmptyView(emptyView);
        // Only taps on brandLayout reach the child-click listener below.
        adapter.addChildClickViewIds(R.id.brandLayout);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.brandLayout) {
                    SingersAudition item = (SingersAudition) adapter.getItemOrNull(position);
                    // The login check runs only for an existing item. MusicPlayer, which is
                    // separate from AudioPlayer2, is paused before the brand screen opens with the
                    // item's project id.
                    if (item != null && LoginChecker.checkLogin(getContext())) {
                        MusicPlayer.getInstance().pause();
                        Intent intent = new Intent(getContext(), BrandDetailActivity.class);
                        intent.putExtra("brand_id", item.getProjectId());
                        startActivity(intent);
                    }
                }
            }
        });
        adapter.setListener(adapterListener);
        getBinding().recyclerView.setAdapter(adapter);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Playback and polling are paused before reloading so the progress runnable does not keep
        // driving a row that the new list may replace.
        if (AudioPlayer2.getInstance().isPlaying()) {
            stopProgressUpdates();
            AudioPlayer2.getInstance().pause();
        }
        loadData(true);
    }

    private void onLoadMore() {
        loadData(false);
    }

    public int progressToMillis(int progress) {
        // Treats progress as a percentage of the player's current duration. For example, a
        // duration of 120000 ms at progress 50 gives 120000 * 50 / 100 = 60000 ms.
        return  Math.round(AudioPlayer2.getInstance().getDuration() * progress / 100f);
    }

    public final void seekToProgress(int progress) {
        int millis = progressToMillis(progress);
        // The seek only happens while a submission is set; the stored progress becomes the floor
        // that updateProgress holds the bar at.
        if (playingSubmit != null) {
            playingSubmit.progress = progress;
            playingSubmit.currentDuration = millis;
            AudioPlayer2.getInstance().seekTo(millis);
        }
    }

    public final void startProgressUpdates() {
        // The first poll comes one interval after this call, not immediately.
        handler.postDelayed(progressRunnable, updateIntervalMillis);
    }

    public final void stopProgressUpdates() {
        handler.removeCallbacks(progressRunnable);
    }


    public void updateProgress() {
        // For example, position 30000 ms of a 120000 ms duration gives round(100 * 30000 / 120000)
        // = 25. A -1 from either player call forces the progress to 0.
        if (!seeking) {
            if (playingBinding == null) {
                return;
            }
            long currentPosition = AudioPlayer2.getInstance().getCurrentPosition();
            int duration = AudioPlayer2.getInstance().getDuration();
            int progress = Math.round(100f * currentPosition / duration);
            if (currentPosition == -1 || duration == -1) {
                progress = 0;
            }
            playingSubmit.currentDuration = currentPosition;
            playingSubmit.totalDuration = duration;

            // Playback behind the stored progress: seek forward to it
            if (progress < playingSubmit.progress) {
                // For example, after a seek to 50 the stored progress is 50. If the next poll
                // still reads 40, the player is seeked to progressToMillis(50) again and the bar
                // stays at 50. Once readings reach 50 or more, they are stored instead.
                AudioPlayer2.getInstance().seekTo(
                    progressToMillis(playingSubmit.progress)
                );
                progress = playingSubmit.progress;
            } else {
                playingSubmit.progress = progress;
            }

            playingBinding.seekBar.setProgress(progress);
            playingBinding.statusText.setText(TimeUtils.formatDuration(currentPosition));
            playingBinding.countText.setText(TimeUtils.formatDuration(duration));
        }
    }

    @Override
    public void onDestroy() {
        // The shared player is stopped and polling removed before the fragment goes, so nothing
        // keeps updating this fragment's row views.
        AudioPlayer2.getInstance().stop();
        stopProgressUpdates();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses playback and shows the owning row in its play state.
        // playingSubmit is kept, so a later tap on that row finds a paused, non-idle player and
        // resumes where it stopped.
        stopProgressUpdates();
        AudioPlayer2.getInstance().pause();
        if (playingBinding != null) {
            playingBinding.secondIcon.setImageResource(R.drawable.ic_play);
            playingBinding.seekBar.setEnabled(false);
        }
        if (playingSubmit != null) {
            playingSubmit.isPlaying = false;
        }
    }


    public final void loadData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }

        refreshing = isRefresh;

        // Each call observes the result for the requested page with the fragment as lifecycle
        // owner. Which kind of load it was is taken from `refreshing` when the data arrives, not
        // from this call's argument.
        singerViewModel.fetchAuditions(page).observe(this, this::onListLoaded);
    }
}
