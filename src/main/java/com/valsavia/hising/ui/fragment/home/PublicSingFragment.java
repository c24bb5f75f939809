/*
 * Shows a paged list of public audition works and plays each work's demo inline through the shared
 * AudioPlayer2 instance. loadList builds the request and onEvent fills the shared workList, and a
 * generation counter drops answers from requests that a newer refresh has replaced. Tapping play
 * stores the row's binding and bean in itemBinding and currentWork. A self-reposting 100 ms
 * Handler task then calls updateProgress to keep that row's seek bar and time text in step, and
 * completionListener resets everything when the demo ends. Scrolling to the bottom of the
 * NestedScrollView requests the next page, and lifecycle hooks pause or stop playback.
 */
package com.valsavia.hising.ui.fragment.home;

import android.content.Intent;
import android.media.MediaPlayer;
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

import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.valsavia.baselibrary.bean.HomePublicResp;
import com.valsavia.baselibrary.bean.HomePublicWorkBean;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.hising.R;
import com.valsavia.hising.databinding.FragmentPublishSingBinding;
import com.valsavia.hising.databinding.LayoutItemHomePublishSingNewBinding;
import com.valsavia.hising.ui.activity.SingNewActivity;
import com.valsavia.hising.ui.adapter.HomePublicSingAdapterNew;
import com.valsavia.hising.ui.fragment.BaseBindingFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AudioPlayer2;
import unnamed.ApiClient;
import unnamed.AuthDialogHelper;
import unnamed.TimeUtils;
import unnamed.ToastUtils;
import unnamed.LoginChecker;
import unnamed.MusicPlayer;
import unnamed.UserInfoManager;
import unnamed.UserProfileNavigator;

public class PublicSingFragment extends BaseBindingFragment<FragmentPublishSingBinding> {

    /**
     * 作品列表适配器
     */
    public HomePublicSingAdapterNew adapter;
    /**
     * Binding of the row that was played last; it stays null until the first play, and the
     * completion, progress and pause paths use it to reset that row's icon and seek bar.
     */
    public LayoutItemHomePublishSingNewBinding itemBinding;
    /**
     * Bean whose demo was last started; progress and currentDuration are written into it so they
     * survive rebinding, and it is set to null when playback completes.
     */
    public HomePublicWorkBean currentWork;
    /**
     * Passed to playWithListener; when a demo ends it zeroes the bean's progress, clears
     * currentWork, shows the play icon and 00:00 on the row, and stops the timer.
     */
    public MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            currentWork.isPlaying = false;
            currentWork.progress = 0;
            currentWork.currentDuration = 0;
            // With currentWork null, the next tap on the same row takes the other-work branch and
            // restarts the demo with playWithListener instead of resuming it.
            currentWork = null;
            if (itemBinding != null) {
                itemBinding.badgeImage.setImageResource(R.drawable.play_icon);
                itemBinding.seekBar.setEnabled(false);
                itemBinding.seekBar.setProgress(0);
                itemBinding.titleText.setText("00:00");
            }
            stopProgressTimer();
        }
    };

    public final Handler progressHandler = new Handler();
    public final long progressIntervalMs = 100;
    /**
     * Runs updateProgress and then queues itself again, so it keeps ticking every
     * progressIntervalMs until stopProgressTimer removes it with removeCallbacks.
     */
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            progressHandler.postDelayed(PublicSingFragment.this.progressRunnable, progressIntervalMs);
        }
    };

    public final void startProgressTimer() {
        progressHandler.postDelayed(progressRunnable, progressIntervalMs);
    }

    public final void stopProgressTimer() {
        progressHandler.removeCallbacks(progressRunnable);
    }

    public boolean refreshing;
    /**
     * Incremented on every refresh; a response is handled only if the generation captured when its
     * request was sent still equals this value.
     */
    private int listGeneration = 0;
    public List<HomePublicWorkBean> workList = new ArrayList<>();
    public boolean seeking = false;
    public boolean panelVisible = false;
    /**
     * Set once the server's total count has been reached and blocks scroll-triggered loading;
     * loadList clears it on every call.
     */
    public boolean noMoreData = false;
    /**
     * One-based page number, advanced before a load-more request and rolled back in onEvent when
     * the request fails.
     */
    public int page = 1;
    /**
     * Empty until the first successful response supplies a value, which is then sent back in every
     * later request.
     */
    public String identifier = "";
    public String sortField = "";

    public PublicSingFragment() {
    }

    /**
     * Detects the bottom by exact equality: with content 3000 px and viewport 1200 px, it fires
     * only at scrollY 1800, and then asks for the next page unless noMoreData is set.
     */
    private void onNestedScroll(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        View contentView = v.getChildAt(0);
        int scrollViewHeight = v.getMeasuredHeight();
        int contentHeight = contentView.getMeasuredHeight();
        if (scrollY == (contentHeight - scrollViewHeight)) {
            if (!noMoreData) {
                adapter.getLoadMoreModule().loadMoreToLoading();
                loadList(false);
            }
        }
    }

    /**
     * Converts a 0–100 seek-bar value to milliseconds, stores both in the current bean and seeks
     * the player; the stored progress then acts as a floor in updateProgress.
     */
    public final void applyProgress(int progress) {
        int currentTime = progressToDuration(progress);
        if (currentWork != null) {
            currentWork.progress = progress;
            currentWork.currentDuration = currentTime;
            AudioPlayer2.getInstance().seekTo(currentTime);
        }
    }

    /**
     * Example: with a total of 180000 ms and progress 25, this gives 180000 * 25 / 100 = 45000 ms.
     */
    public int progressToDuration(int progress) {
        int totalDuration = AudioPlayer2.getInstance().getDuration();
        return Math.round(totalDuration * progress / 100f);
    }

    /**
     * The flag is kept so that initView applies it when the view does not exist yet.
     */
    public void showPanel() {
        panelVisible = true;
        if (getBinding() != null && getBinding().panelView != null) {
            getBinding().panelView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Reloads from page 1 only when the value really changes: empty to "x" reloads, "x" to "x"
     * does nothing, "x" to empty reloads without a sort_field parameter, and empty to empty does
     * nothing.
     */
    public void applySortField(String newSortField) {
        if (!TextUtils.isEmpty(newSortField)) {
            if (TextUtils.isEmpty(sortField)) {
                this.sortField = newSortField;
                loadList(true);
            } else {
                if (!sortField.equals(newSortField)) {
                    this.sortField = newSortField;
                    loadList(true);
                }
            }
        } else {
            if (!TextUtils.isEmpty(sortField)) {
                this.sortField = newSortField;
                loadList(true);
            }
        }
    }

    /**
     * Returns early while the user drags the thumb, so the timer does not pull the bar back under
     * their finger.
     */
    public void updateProgress() {
        if (seeking) {
            return;
        }
        if (itemBinding != null) {
            long currentTime = AudioPlayer2.getInstance().getCurrentPosition();
            int totalDuration = AudioPlayer2.getInstance().getDuration();
            // Example: position 45000 of 180000 ms gives 25; if either value is -1 the progress is
            // forced to 0.
            int progress = Math.round(currentTime * 100f / totalDuration);
            if (currentTime == -1 || totalDuration == -1) {
                progress = 0;
            }

            currentWork.currentDuration = currentTime;
            // 进度落后于已记录进度时，跳转到已记录位置
            if (progress < currentWork.progress) {
                // Example: after a seek to 60, a tick that still reports 58 keeps the bar at 60
                // and seeks again. The same rule makes a bean with saved progress jump forward to
                // that point when its demo is restarted from the start.
                progress = currentWork.progress;
                AudioPlayer2.getInstance().seekTo(progressToDuration(progress));
            } else {
                currentWork.progress = progress;
            }

            itemBinding.seekBar.setProgress(progress);
            itemBinding.titleText.setText(TimeUtils.formatDuration(currentTime));
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The saved sort is read before the first load so that the first request already carries
        // it.
        sortField = UserInfoManager.getString(getContext(), "HOME_TA_SORT");
        this.loadList(true);
    }

    @Override
    public void initView() {
        super.initView();

        // The adapter holds the same workList object that onEvent clears and appends to, so the
        // list must be changed in place and never replaced.
        adapter = new HomePublicSingAdapterNew();
        adapter.setNewInstance(workList);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        getBinding().recyclerView.setAdapter(adapter);

        // No load-more listener is registered, and automatic loading is off; pages are requested
        // from onNestedScroll, and the module only shows the loading and end states.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setAutoLoadMore(false);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);

        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_view, null);
        TextView textView = emptyView.findViewById(R.id.empty_view_hint);
        textView.setText("暂无公开试唱");
        adapter.setEmptyView(emptyView);

        // Applies any showPanel or hidePanel call that came before the view was created.
        if (panelVisible) {
            getBinding().panelView.setVisibility(View.VISIBLE);
        } else {
            getBinding().panelView.setVisibility(View.GONE);
        }

        bindScrollListener();
        bindAdapterListeners();

    }

    /**
     * A refresh returns to page 1, pauses any playing demo and zeroes the current bean so the
     * rebuilt list shows no stale progress; otherwise the page is advanced. Pages hold 10 items.
     */
    public void loadList(boolean refresh) {
        noMoreData = false;
        if (refresh) {
            page = 1;
            if (AudioPlayer2.getInstance().isPlaying()) {
                AudioPlayer2.getInstance().pause();
                stopProgressTimer();
            }
            if (currentWork != null) {
                currentWork.isPlaying = false;
                currentWork.currentDuration = 0;
                currentWork.progress = 0;
            }
        } else {
            page++;
        }
        refreshing = refresh;
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(10));
        if (TextUtils.isEmpty(identifier)) {
            // The identifier key is always sent, even with an empty value before the server has
            // supplied one.
            params.put("identifier", "");
        } else {
            params.put("identifier", identifier);
        }
        if (!TextUtils.isEmpty(sortField)) {
            params.put("sort_field", sortField);
        }
        // A refresh takes a new generation and a load-more reuses the current one. Example: a
        // refresh sent at generation 3 is followed by another at 4, so the late reply to the first
        // is ignored, and so is any load-more sent at 3.
        final int requestGeneration = refresh ? ++listGeneration : listGeneration;
        ApiClient.getInstance().getHomePublicAudition(params, event -> {
            if (requestGeneration == listGeneration) {
                onEvent(event);
            }
        });
    }


    @Override
    public void onDestroy() {
        // The timer is stopped before the shared player is stopped, so no further tick reaches
        // this fragment's views.
        stopProgressTimer();
        AudioPlayer2.getInstance().stop();
        super.onDestroy();
    }

    /**
     * On code 200, page 1 replaces the list and later pages are appended. Example: 10 items plus a
     * second page of 10 gives notifyItemRangeInserted(10, 10). Loading ends once the server count
     * is at most the list size.
     */
    public void onEvent(BaseEvent<HomePublicResp> event) {
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        if (event.code == 200) {
            List<HomePublicWorkBean> newWorkList = event.data.works;
            if (TextUtils.isEmpty(identifier)) {
                // Only the first successful response sets the identifier; later ones keep it.
                identifier = event.data.identifier;
            }
            // This checks the page field as it is now, which matches the request because stale
            // responses were already filtered out by generation.
            if (page == 1) {
                workList.clear();
            }
            int oldIndex = workList.size();
            workList.addAll(newWorkList);
            int addIndex = workList.size();

            if (page == 1) {
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyItemRangeInserted(oldIndex, addIndex - oldIndex);
            }

            if (event.data.count <= workList.size()) {
                noMoreData = true;
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            // Example: if page 3 fails, page goes back to 2, so the next scroll asks for page 3
            // again.
            if (page > 1) {
                page--;
            }
            ToastUtils.getInstance().showError(event);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        stopProgressTimer();
        // Pauses rather than stops, and keeps currentWork and its progress, so a later tap on the
        // same row takes the resume path.
        AudioPlayer2.getInstance().pause();
        if (itemBinding != null) {
            itemBinding.badgeImage.setImageResource(R.drawable.play_icon);
            itemBinding.seekBar.setEnabled(false);
        }
        if (currentWork != null) {
            currentWork.isPlaying = false;
        }
    }

    /**
     * Mirrors showPanel and keeps the flag for initView.
     */
    public void hidePanel() {
        panelVisible = false;
        if (getBinding() != null && getBinding().panelView != null) {
            getBinding().panelView.setVisibility(View.GONE);
        }
    }

    public final void bindAdapterListeners() {
        adapter.setPlayListener(new HomePublicSingAdapterNew.PlayListener() {
            @Override
            public void onItemPlayClick(LayoutItemHomePublishSingNewBinding binding, HomePublicWorkBean work) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The other player is stopped first so the two never play at the same
                        // time.
                        MusicPlayer.getInstance().stop();
                        // Works are matched by id: a tap on the current work pauses it, or, if the
                        // player is idle, starts it again, or otherwise resumes it.
                        if (currentWork != null && currentWork.id == work.id) {
                            if (AudioPlayer2.getInstance().isPlaying()) {
                                AudioPlayer2.getInstance().pause();
                                binding.badgeImage.setImageResource(R.drawable.play_icon);
                                binding.seekBar.setEnabled(false);
                                work.isPlaying = false;
                                stopProgressTimer();
                            } else {
                                if (AudioPlayer2.getInstance().isIdle()) {
                                    AudioPlayer2.getInstance().playWithListener(work.demo_url, completionListener);
                                } else {
                                    AudioPlayer2.getInstance().resume();
                                }
                                binding.badgeImage.setImageResource(R.drawable.pause_icon);
                                binding.seekBar.setEnabled(true);
                                work.isPlaying = true;
                                startProgressTimer();
                            }
                        } else {
                            // A different work: the previous row is reset and its bean is marked
                            // not playing but keeps its progress, then the new demo starts and a
                            // seek listener is attached to this row.
                            if (itemBinding != null) {
                                itemBinding.badgeImage.setImageResource(R.drawable.play_icon);
                                itemBinding.seekBar.setEnabled(false);
                            }
                            if (currentWork != null) {
                                currentWork.isPlaying = false;
                            }
                            AudioPlayer2.getInstance().playWithListener(work.demo_url, completionListener);
                            binding.badgeImage.setImageResource(R.drawable.pause_icon);
                            binding.seekBar.setEnabled(true);
                            work.isPlaying = true;
                            startProgressTimer();
                            binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                @Override
                                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                                }

                                @Override
                                public void onStartTrackingTouch(SeekBar seekBar) {
                                    // Suspends updateProgress until the drag ends.
                                    seeking = true;
                                }

                                @Override
                                public void onStopTrackingTouch(SeekBar seekBar) {
                                    // The player seeks only on release; onProgressChanged is
                                    // empty, so dragging alone never seeks.
                                    int progress = seekBar.getProgress();
                                    applyProgress(progress);
                                    seeking = false;
                                }
                            });
                        }
                        // 记录当前binding引用
                        itemBinding = binding;
                        // These are set only after both branches, so inside them itemBinding and
                        // currentWork still refer to the previous row, which the other-work branch
                        // needs in order to reset it.
                        currentWork = work;
                    }
                });
            }

            @Override
            public void onPlaybackStarted(LayoutItemHomePublishSingNewBinding binding) {
                // 记录当前binding引用
                itemBinding = binding;
            }
        });
        // Clicks on these three child views are sent to the listener below.
        adapter.addChildClickViewIds(R.id.work_cover);
        adapter.addChildClickViewIds(R.id.badge_image);
        adapter.addChildClickViewIds(R.id.header_image);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.work_cover || view.getId() == R.id.badge_image) {
                    // When checkLogin returns false, the tap is ignored here.
                    if (!LoginChecker.checkLogin(getContext())) {
                        return;

                    }
                    UserInfoData userInfoData = UserInfoManager.getUserInfo();
                    // Users without listen permission get the auth dialog for their auth_status
                    // instead of the sing screen.
                    if (userInfoData.hasListen()) {
                        MusicPlayer.getInstance().stop();
                        HomePublicWorkBean workBean = (HomePublicWorkBean) adapter.getItem(position);
                        Intent intent = new Intent(getActivity(), SingNewActivity.class);
                        // The activity id is passed as a string extra under the key "activityId".
                        intent.putExtra("activityId", String.valueOf(workBean.activity_id));
                        startActivity(intent);
                    } else {
                        AuthDialogHelper.showAuthDialog(getContext(), userInfoData.auth_status);
                    }
                } else if (view.getId() == R.id.header_image) {
                    HomePublicWorkBean workBean = (HomePublicWorkBean) adapter.getItem(position);
                    // Rows without a user have no profile to open, so the tap does nothing.
                    if (workBean.user != null) {
                        MusicPlayer.getInstance().stop();
                        UserProfileNavigator.openUserProfile(getContext(), workBean.user.id);
                    }
                }
            }
        });
    }

    public final void bindScrollListener() {
        // Forwards every scroll change to onNestedScroll, which runs the bottom check.
        getBinding().scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onNestedScroll(v, scrollX, scrollY, oldScrollX, oldScrollY));

    }


    @Override
    public FragmentPublishSingBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // attachToParent is false because the fragment manager attaches the view itself.
        return FragmentPublishSingBinding.inflate(inflater, container, false);
    }

    /**
     * Acts only while a demo is playing; it stops rather than pauses, and leaves currentWork and
     * its flags unchanged.
     */
    public void releasePlayer() {
        if (AudioPlayer2.getInstance().isPlaying()) {
            AudioPlayer2.getInstance().stop();
            stopProgressTimer();
            if (itemBinding != null) {
                itemBinding.badgeImage.setImageResource(R.drawable.play_icon);
                itemBinding.seekBar.setEnabled(false);
            }
        }
    }

    /**
     * Does nothing when no demo is playing; it keeps currentWork, so a later tap on the same row
     * resumes from the paused position.
     */
    public void pausePlayback() {
        if (AudioPlayer2.getInstance().isPlaying()) {
            stopProgressTimer();
            AudioPlayer2.getInstance().pause();
            if (itemBinding != null) {
                itemBinding.badgeImage.setImageResource(R.drawable.play_icon);
                itemBinding.seekBar.setEnabled(false);
            }
            if (currentWork != null) {
                currentWork.isPlaying = false;
            }
        }
    }
}
