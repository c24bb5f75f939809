/*
 * Shows one site's works as a paged list in which each row can play a short audio preview, and
 * lets the owner pin or hide works. All playback goes through the shared AudioPlayer2 instance.
 * playerBinding and playingWork remember the row and the work last started, and a handler-driven
 * timer polls the player every 100 ms to move that row's seek bar and time text. Pause, track
 * completion, onPause and onDestroy stop that timer. Play clicks from the adapter land in
 * onSyncClick, which either toggles the current work or switches to another one. initView must run
 * before loadWorks, because it reads siteId and creates the adapter the response is written into.
 */
package com.valsavia.hising.ui.fragment.mine;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.valsavia.baselibrary.bean.OnSiteWorksBean;
import com.valsavia.baselibrary.bean.OnSiteWorksResp;
import com.valsavia.baselibrary.bean.OnsiteWorkInteractBean;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.net.DataListener;
import com.valsavia.hising.databinding.FragmentOnsiteBinding;
import com.valsavia.hising.databinding.LayoutItemHomepageOnsiteBinding;
import com.valsavia.hising.ui.activity.SingNewActivity;
import com.valsavia.hising.ui.activity.brand.BrandDetailActivity;
import com.valsavia.hising.ui.adapter.HomePageOnSiteAdapter;
import com.valsavia.hising.ui.fragment.BaseBindingFragment;
import com.tencent.qcloud.tuikit.tuichat.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppContextHolder;
import unnamed.ApiClient;
import unnamed.AudioPlayer2;
import unnamed.AuthDialogHelper;
import unnamed.PopupDialog;
import unnamed.TimeUtils;
import unnamed.ToastUtils;
import unnamed.UserInfoManager;

public class OnsiteFragment extends BaseBindingFragment<FragmentOnsiteBinding> {

    /**
     * Created in initView and given the works list itself, so code that changes works and then
     * calls notify refreshes the rows.
     */
    public HomePageOnSiteAdapter adapter;
    /**
     * Shared backing list for the adapter; loadWorks clears it when the response is for page 1 and
     * appends to it for later pages.
     */
    public List<OnSiteWorksBean> works = new ArrayList<>();

    /**
     * Row binding of the work last played, set in onSyncClick and onPlaybackStarted; null until
     * the first play and not cleared when a track completes.
     */
    public LayoutItemHomepageOnsiteBinding playerBinding;
    /**
     * Work whose audio the player holds; onSyncClick compares its id with the clicked work to
     * choose between toggling and switching. The completion listener sets it to null.
     */
    public OnSiteWorksBean playingWork;
    public String siteId = "";
    /**
     * Runs when a track ends and resets the work's stored progress to 0, so a replay starts from
     * the beginning. Setting playingWork to null sends the next click on that work down the switch
     * path, which loads the URL again. It dereferences playingWork before any null check, so it
     * expects a work to be recorded when it fires.
     */
    public MediaPlayer.OnCompletionListener completionListener =
            mediaPlayer -> {
                playingWork.isPlaying=false;
                playingWork.progress=0;
                playingWork.currentDuration=0;
                playingWork=null;
                if (playerBinding!=null){
                    playerBinding.leftIcon.setImageResource(R.drawable.find_icon_play);
                    playerBinding.seekBar.setEnabled(false);
                    playerBinding.seekBar.setProgress(0);
                    playerBinding.subtitleText.setText("00:00");
                }
                stopProgressTimer();
            };
    /**
     * Maps a 0..100 seek bar value to milliseconds of the current track, e.g. duration 180000 ms
     * and 25 gives 180000*25/100 = 45000 ms.
     */
    public int percentToMs(int percent) {
        int durationMs = AudioPlayer2.getInstance().getDuration();
        return Math.round(durationMs * percent / 100f);
    }
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment; the
     * updater's view writes depend on that thread being the UI thread.
     */
    public final Handler handler = new Handler();
    /**
     * Writes the new percent to playingWork before seeking because updateProgress treats
     * playingWork.progress as a floor. Without this, a backward drag from 60 to 20 would be pulled
     * back to 60 on the next tick. Nothing happens when no work is recorded.
     */
    public final void seekToPercent(int progressPercent) {
        int targetMs = percentToMs(progressPercent);
        if (playingWork!=null){
            playingWork.progress=progressPercent;
            playingWork.currentDuration=targetMs;
            AudioPlayer2.getInstance().seekTo(targetMs);
        }
    }
    public final long progressIntervalMs = 100L; // 刷新频率
    /**
     * True while the user drags the seek bar, so updateProgress leaves the bar alone and does not
     * fight the thumb.
     */
    public boolean seeking;
    /**
     * Queues only the first tick; each run of progressUpdater queues the next one, so the chain
     * lasts until stopProgressTimer.
     */
    public final void startProgressTimer() {
        handler.postDelayed(progressUpdater, progressIntervalMs);
    }
    /**
     * Removing the pending post ends the chain, because a tick reschedules itself only after it
     * runs.
     */
    public final void stopProgressTimer() {
        handler.removeCallbacks(progressUpdater);
    }

    /**
     * Self-rescheduling tick: it updates and then posts itself again 100 ms later on the same
     * handler.
     */
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            updateProgress();  // 定时刷新进度
            handler.postDelayed(this, progressIntervalMs);
        }
    };
    /**
     * Converts the player position to a percent, e.g. 45000 of 180000 ms gives 25. The bar never
     * moves backward: if the player reports less than the stored percent, the player is sent
     * forward to the stored value. It assumes playingWork is set whenever playerBinding is set.
     */
    public void updateProgress(){
        if (seeking) {
            return;
        }
        if (playerBinding!=null) {
            long position =  AudioPlayer2.getInstance().getCurrentPosition();
            int duration =  AudioPlayer2.getInstance().getDuration();
            int progress=Math.round((position * 100f / duration));
            // The -1 check comes after the division, so a reported -1 position or duration
            // discards the computed value and shows 0.
            if (position==-1||duration==-1){
                progress=0;
            }
            playingWork.currentDuration=position;
            // Example: stored 40 while the player reports 0 makes it seek to 40% and display 40. A
            // higher report such as 45 becomes the new stored value.
            if(progress<playingWork.progress){
                AudioPlayer2.getInstance().seekTo(percentToMs(playingWork.progress));
                progress=playingWork.progress;
            }else{
                playingWork.progress=progress;
            }
            playerBinding.seekBar.setProgress(progress);
            playerBinding.subtitleText.setText(TimeUtils.formatDuration(position));
        }

    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public FragmentOnsiteBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return FragmentOnsiteBinding.inflate(inflater, parent, false);
    }

    /**
     * Page requested by loadWorks; 1 means the list is replaced rather than extended.
     */
    public int page=1;
    /**
     * Stores the site id under "id"; initView reads it back, so the fragment is expected to be
     * created through this factory.
     */
    public static OnsiteFragment newInstance(String id) {
        OnsiteFragment fragment = new OnsiteFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void initView() {
        super.initView();
        siteId = getArguments().getString("id");
        adapter = new HomePageOnSiteAdapter();
        adapter.setNewInstance(works);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Auto load-more fires at the list end, but not when the first page does not fill the
        // screen, and the "end" footer ignores clicks.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadWorks(false));
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        UserInfoData myInfo = UserInfoManager.getUserInfo();
        // Like counts are shown only on the current user's own site, matched by comparing the site
        // id with the user id as a string; an empty site id counts as not mine.
        boolean isMine = !TextUtils.isEmpty(siteId) &&
                siteId.equals(myInfo.id + "");
        adapter.setShowLikeCount(isMine);
        getBinding().recyclerView.setAdapter(adapter);
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.item_empty, null);
        TextView emptyText = emptyView.findViewById(R.id.empty_text);
        emptyText.setText("暂无作品");
        adapter.setEmptyView(emptyView);
        initPlaceholder();
        bindAdapterListeners();
        loadWorks(true);
        Log.e("alkdsjflaklslfka", "initView: ========onsite======");
    }

    @Override
    public void onDestroy() {
        // The timer is stopped before the player, so no tick reads a stopped player.
        stopProgressTimer();
        AudioPlayer2.getInstance().stop(); // 清理资源
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopProgressTimer();
        AudioPlayer2.getInstance().pause();
        if (playerBinding!=null){
            playerBinding.leftIcon.setImageResource(R.drawable.find_icon_play);
            playerBinding.seekBar.setEnabled(false);
        }
        if (playingWork!=null) {
            playingWork.isPlaying=false;
        }
    }

    /**
     * A refresh resets page to 1; otherwise the page number goes up by one. On page 1, any playing
     * audio is paused because the list is about to be replaced. Each request asks for 1000 works.
     * page is read again when the response arrives, not fixed when the request is sent.
     */
    public void loadWorks(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page += 1;
        }
        if (page == 1) {
            if (AudioPlayer2.getInstance().isPlaying()) {
                stopProgressTimer();
                AudioPlayer2.getInstance().pause();
                if (playerBinding!=null) {
                    playerBinding.leftIcon.setImageResource(R.drawable.find_icon_play);
                }
                if (playingWork!=null) {
                    playingWork.isPlaying=false;
                }
            }
        }
        allLoaded = false;
        Map<String,String> args=new HashMap<>();
        args.put("id",siteId);
        args.put("page",String.valueOf(page));
        args.put("size","1000");
        ApiClient.getNewInstance().getOnsiteWorks(args, new DataListener<OnSiteWorksResp>() {
            @Override
            public void onDataReturn(BaseEvent<OnSiteWorksResp> event) {
                if (event.code == 200) {
                    List<OnSiteWorksBean> newWorks = event.data.works;
                    if (page==1) {
                        works.clear();
                    }
                    works.addAll(newWorks);
                    adapter.notifyDataSetChanged();
                    // Example: count 1200 leaves 1000 after page 1, so more can load. Page 2 adds
                    // 200, and 1200 is not below 1200, so the footer switches to "end".
                    if (works.size() < event.data.count) {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        allLoaded = true;
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                } else {
                    // On failure the list and the load-more state are left as they were, but page
                    // keeps its incremented value.
                    ToastUtils.getInstance().show(event.message);
                }
            }
        });
    }

    /**
     * Set by loadWorks: false when a request starts and true once works holds count items.
     */
    public boolean allLoaded;
    /**
     * Registers the clickable child views and connects three listeners: child clicks for
     * navigation, play clicks for preview audio, and actions for like, pin and hide.
     */
    public final void bindAdapterListeners() {
        adapter.addChildClickViewIds(R.id.tv_subject);
        adapter.addChildClickViewIds(R.id.cir_producer_pic);
        adapter.addChildClickViewIds(R.id.im_producer_next);
        adapter.addChildClickViewIds(R.id.iv_finish);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.tv_subject||view.getId() == R.id.cir_producer_pic || view.getId() ==R.id.im_producer_next) {
                    // The lambda parameter named adapter hides the field, hence
                    // OnsiteFragment.this.adapter. Works without an activity project do nothing,
                    // and audio is paused before leaving for the brand screen.
                    if (OnsiteFragment.this.adapter.getItem(position).activity.project == null) {
                        return;
                    }
                    AudioPlayer2.getInstance().pause();
                    Intent intent = new Intent(getContext(), BrandDetailActivity.class);
                    intent.putExtra("brand_id", String.valueOf(
                            OnsiteFragment.this.adapter.getItem(position).activity.project.id));
                    startActivity(intent);
                } else if (view.getId() ==R.id.iv_finish){
                    OnSiteWorksBean rankWork = ((OnSiteWorksBean) (adapter.getItem(position)));
                    if (rankWork !=null) {
                        UserInfoData myInfo = UserInfoManager.getUserInfo();
                        // Singing requires listen permission; without it the auth dialog for the
                        // user's auth_status is shown. Works whose activity_status is not 1 are
                        // reported as removed.
                        if (!myInfo.hasListen()) {
                            AuthDialogHelper.showAuthDialog(getContext(), myInfo.auth_status);
                            return;
                        }
                        if (rankWork.activity_status!=1){
                            ToastUtils.getInstance().show("歌曲已下架");
                            return;
                        }
                        Intent intent = new Intent(AppContextHolder.getContext(), SingNewActivity.class);
                        intent.putExtra("activityId", rankWork.activity_id + "");
                        // Started from the context AppContextHolder returns, not from the
                        // fragment's activity; NEW_TASK lets the start succeed if that context is
                        // not an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        AppContextHolder.getContext().startActivity(intent);
                    }
                }
            }
        });

        adapter.setPlayListener(new HomePageOnSiteAdapter.OnPlayListener() {
            @Override
            public void onSyncClick(LayoutItemHomepageOnsiteBinding binding, final OnSiteWorksBean bean) {
                ViewUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (playingWork != null && playingWork.id==bean.id) {
                            if (AudioPlayer2.getInstance().isPlaying()) {
                                AudioPlayer2.getInstance().pause();
                                binding.leftIcon.setImageResource(R.drawable.find_icon_play);
                                binding.seekBar.setEnabled(false);
                                bean.isPlaying = false;
                                stopProgressTimer();
                            } else {
                                if (AudioPlayer2.getInstance().isIdle()) {
                                    AudioPlayer2.getInstance().playWithListener(bean.demo_url, completionListener);
                                } else {
                                    AudioPlayer2.getInstance().resume();
                                }
                                binding.leftIcon.setImageResource(R.drawable.find_icon_stop);
                                binding.seekBar.setEnabled(true);
                                bean.isPlaying = true;
                                startProgressTimer();
                            }
                        } else {
                            if (playerBinding!=null) {
                                playerBinding.leftIcon.setImageResource(R.drawable.find_icon_play);
                                playerBinding.seekBar.setEnabled(false);
                            }
                            if (playingWork!=null) playingWork.isPlaying=false;
                            AudioPlayer2.getInstance().playWithListener(bean.demo_url, completionListener);
                            binding.leftIcon.setImageResource(R.drawable.find_icon_stop);
                            binding.seekBar.setEnabled(true);
                            bean.isPlaying = true;
                            startProgressTimer();
                            // Touching the bar sets seeking so ticks skip it; on release it seeks
                            // to the bar's percent and then clears the flag. Changes during the
                            // drag are ignored.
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
                                    int progress = seekBar.getProgress();
                                    seekToPercent(progress);
                                    seeking = false;
                                }
                            });
                        }
                        // Recorded after both branches, so the next click is compared against this
                        // work.
                        playerBinding=binding;
                        playingWork=bean;
                    }
                });
            }

            @Override
            public void onPlaybackStarted(LayoutItemHomepageOnsiteBinding binding) {
                playerBinding=binding;
            }
        });
        adapter.setActionListener(new HomePageOnSiteAdapter.OnActionListener() {
            @Override
            public void onLikeChanged(long targetId, boolean nowLiked) {
                if (nowLiked) {
                    ApiClient.getInstance().updateTidingInteract(targetId, this::onLikeResult);
                } else {
                    ApiClient.getInstance().postTidingInteract(targetId, this::onUnlikeResult);
                }

            }

            // the result of a like request is not used
            private void onLikeResult(BaseEvent event) {
            }

            private void onUnlikeResult(BaseEvent event) {
            }

            @Override
            public void onCommentClick(int pos) {
                View pv = LayoutInflater.from(getContext()).inflate(R.layout.layout_site_work_action, null);
                TextView top = pv.findViewById(R.id.tv_top);
                RelativeLayout hide = pv.findViewById(R.id.ll_hide);
                TextView hideTxt = pv.findViewById(R.id.tv_hide);
                OnSiteWorksBean work = works.get(pos);
                if (work.is_top == 1) {
                    top.setText(OnsiteFragment.this.getString(R.string.cancel_top));
                } else {
                    top.setText(OnsiteFragment.this.getString(R.string.top_set));
                }
                if (work.is_hide == 1) {
                    hideTxt.setText("公开");
                } else {
                    hideTxt.setText("隐藏");
                }

                PopupDialog commentDialog = new PopupDialog(getActivity(), getContext(), pv);
                commentDialog.show();
                top.setOnClickListener(v -> {
                    commentDialog.dismiss();
                    OnsiteWorkInteractBean params = new OnsiteWorkInteractBean();
                    // status is the value to set: a pinned work (is_top 1) sends 0 and an unpinned
                    // one sends 1. The local flag changes only after a 200 reply; any other reply
                    // shows the message and leaves the flag.
                    params.field = "is_top";
                    params.id = work.id;
                    if (work.is_top == 1) {
                        params.status = 0;
                        ApiClient.getNewInstance().interactOnsiteWork(params, event -> {
                            if (event.code == 200) {
                                work.is_top = 0;
                                // Uses pos from when the popup opened; if the list was reloaded
                                // meanwhile, the row now at pos is redrawn.
                                adapter.notifyItemChanged(pos);
                            } else {
                                ToastUtils.getInstance().show(event.getMessage());
                            }
                        });
                    } else {
                        params.status = 1;
                        ApiClient.getNewInstance().interactOnsiteWork(params, event -> {
                            if (event.code == 200) {
                                work.is_top = 1;
                                adapter.notifyItemChanged(pos);
                            } else {
                                ToastUtils.getInstance().show(event.getMessage());
                            }
                        });
                    }
                });
                hide.setOnClickListener(v -> {
                    commentDialog.dismiss();
                    OnsiteWorkInteractBean params = new OnsiteWorkInteractBean();
                    // Same flow as pinning: a hidden work (is_hide 1) sends 0 to make it public,
                    // any other sends 1, and the local flag flips only on a 200 reply.
                    params.field = "is_hide";
                    params.id = work.id;
                    if (work.is_hide == 1) {
                        params.status = 0;
                        ApiClient.getNewInstance().interactOnsiteWork(params, event -> {
                            if (event.code == 200) {
                                work.is_hide = 0;
                                adapter.notifyItemChanged(pos);
                            } else {
                                ToastUtils.getInstance().show(event.getMessage());
                            }
                        });
                    } else {
                        params.status = 1;
                        ApiClient.getNewInstance().interactOnsiteWork(params, event -> {
                            if (event.code == 200) {
                                work.is_hide = 1;
                                adapter.notifyItemChanged(pos);
                            } else {
                                ToastUtils.getInstance().show(event.getMessage());
                            }
                        });
                    }
                });
            }
        });
    }

    public final void initPlaceholder() {
    }

}
