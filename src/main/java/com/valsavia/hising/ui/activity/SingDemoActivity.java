/*
 * Shows the detail screen for one trial-singing material. It loads the material by the intent's
 * "activityId", fills the views, and starts a download through the view model. When the download
 * reports 100 it plays the clip through the shared AudioPlayer4 singleton. While audio plays, a
 * Handler loop redraws the seek bar, time label and lyrics every 100 ms. The flow runs initData,
 * loadActivity, onDetailLoaded, bindSong and observeMaterials, then onDownloadUpdate and finally
 * playPart. The `materials` object holds the shared playback state: isPlaying, the furthest
 * seek-bar percent reached and the download percent. Most buttons do nothing until the download
 * progress bar reaches 100.
 */
package com.valsavia.hising.ui.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.valsavia.baselibrary.bean.ActivityMaterials;
import com.valsavia.baselibrary.bean.Song;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.hising.databinding.ActivitySingDemoBinding;
import com.valsavia.hising.model.event.AddReadEvent;
import com.valsavia.hising.model.event.CollectStatusEvent;
import com.valsavia.hising.model.event.DemoListenedCountEvent;
import com.valsavia.hising.model.resp.DownloadResp;
import com.valsavia.hising.ui.activity.brand.BrandDetailActivity;
import com.valsavia.hising.ui.adapter.LabelsAdapter4;
import com.valsavia.hising.ui.dialog.SingDetailShareFragment;
import com.valsavia.hising.ui.widget.LrcView;
import com.valsavia.hising.viewmodels.ActivityViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.just.agentweb.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.AuditionManager;
import unnamed.AudioPlayer4;
import unnamed.BaseBindingActivity;
import com.bumptech.glide.request.RequestOptions;
import jp.wasabeef.glide.transformations.BlurTransformation;
import unnamed.DialogHelper;
import org.greenrobot.eventbus.Subscribe;
import unnamed.EventTracker;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import unnamed.MaterialHelper;
import unnamed.TimeUtils;
import unnamed.ToastUtils;
import unnamed.UserInfoManager;
import unnamed.UserProfileNavigator;

/**
 * 试唱详情页
 */
@Route(path = "/ui/activity/SingDemoActivity")
public class SingDemoActivity extends BaseBindingActivity<ActivitySingDemoBinding> {

    /**
     * Created in initData; supplies the download stream in observeMaterials and the listen report
     * in recordAddRead and on completion.
     */
    public ActivityViewModel viewModel;
    /**
     * Overwritten in initData with the intent extra, which replaces the empty default even when
     * the extra is absent; the mail request sends this value rather than materials.id.
     */
    public String activityId = "";
    /**
     * Null until onDetailLoaded gets a 200 response; most handlers read it without a check,
     * relying on the progress-bar gate that only opens after loading and downloading.
     */
    public ActivityMaterials materials;
    /**
     * Built in bindSong before the download starts; its path is refreshed from materials when the
     * download reaches 100.
     */
    public Song song;
    /**
     * Last percent passed to updateDownloadProgress; lyrics are draggable only once it is 100 or
     * more.
     */
    public int downloadProgress = 0;

    @Override
    public void initData() {
        super.initData();
        // The view model must exist before the detail response arrives, because observeMaterials
        // uses it from inside that callback.
        viewModel = new ViewModelProvider(this).get(ActivityViewModel.class);

        Intent intent = getIntent();
        activityId = intent.getStringExtra("activityId");

        loadActivity(activityId);
    }

    @Override
    public void initView() {
        super.initView();

        // Draws behind the status bar with dark status-bar text and pads the toolbar so it sits
        // below the bar.
        ImmersionBar.with(this)
                .navigationBarColor(com.tencent.qcloud.tuikit.tuiconversation.R.color.transparent)
                .fullScreen(true)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true, 0.2f)
                .init();

        viewBinding.getRoot().setBackgroundResource(2131231177);
        toolbar.setNavigationIcon(2131231445);

        //设置 SeekBar 的最大值为100
        viewBinding.seekBar.setMax(100);
        // The bar is a 0–100 percent scale; convertProgressToPosition and progressRunnable both
        // assume this range.
        viewBinding.seekBar.setProgress(0);

        // Listeners are attached before any material exists; they read `materials` only when
        // fired.
        setupSeekBar();
        bindClickListeners();

        // A scope of exactly 1 shows the listen and share count rows and the tip icon; any other
        // value hides all three.
        if (UserInfoManager.getUserInfo().scope == 1) {
            viewBinding.linearLayout1.setVisibility(View.VISIBLE);
            viewBinding.linearLayout2.setVisibility(View.VISIBLE);
            viewBinding.imageView2.setVisibility(View.VISIBLE);
        } else {
            viewBinding.linearLayout1.setVisibility(View.GONE);
            viewBinding.linearLayout2.setVisibility(View.GONE);
            viewBinding.imageView2.setVisibility(View.GONE);
        }
    }

    /**
     * 记录一次的听歌
     */
    public final void recordAddRead(){
        // Skipped before the detail loads; otherwise it reports one listen and posts the id on the
        // "ADD_READ" LiveEventBus channel for other screens.
        if (materials != null) {
            viewModel.fetchActivityString(materials.id);
            LiveEventBus.get("ADD_READ", AddReadEvent.class).post(new AddReadEvent(materials.id));
        }
    }

    /**
     * 收藏/取消收藏，提交当前的收藏状态
     */
    public final void toggleCollect() {
        // Sends 1 only when is_collection is exactly 1 and 0 for any other value, so the request
        // carries the state before the toggle; the local flag flips in onCollectResult.
        int collectStatus = materials.is_collection != 1 ? 0 : 1;

        // The response arrives in onCollectResult.
        ApiClient.getNewInstance().setAuditionCollection(materials.id, collectStatus, this::onCollectResult);
    }

    /**
     * 分享弹窗
     */
    public final void showShareDialog() {
        SingDetailShareFragment fragment = new SingDetailShareFragment(materials);
        fragment.show(getSupportFragmentManager(), "shareSing");
    }

    /**
     * 获取用户公开的试唱音频
     */
    public final void requestPublicRecording(ActivityMaterials materials) {
        // A count of zero or less shows a toast and starts no audition.
        if (materials.public_audio_count <= 0) {
            ToastUtils.getInstance().show("暂无用户公开该歌曲的试唱音频哦~");
            return;
        }

        // Cleared before each audition so that onSingFinished pauses playback on the first
        // callback only.
        recordingReturned = false;
        // The callback may fire more than once; onSingFinished ignores every call after the first.
        AuditionManager.getInstance().startAudition(materials.id, this, () -> {
            onSingFinished();
        });
    }

    /**
     * A Handler built without a Looper binds to the constructing thread's looper, so
     * progressRunnable runs on the UI thread.
     */
    public final Handler progressHandler = new Handler();
    /**
     * 100 ms gives about ten UI refreshes per second.
     */
    public long progressIntervalMs = 100;
    /**
     * Keeps startProgressUpdates from posting a second, parallel chain of the runnable.
     */
    public boolean isProgressUpdating = false;
    //记录刚刚返回的状态，
    public boolean recordingReturned = false;
    /**
     * Passed to LrcView.setDraggable whenever lyric dragging is switched on or off.
     */
    public LrcView.OnLyricSeekListener lyricSeekListener = this::onLyricSeek;

    /**
     * 播放和暂停
     * 1. 停止UI更新
     * 2. 重置播放器ui
     */
    public final void togglePlayback(ActivityMaterials materials) {
        // Pausing also stops the progress loop and disables the seek bar; resuming re-enables them
        // and restarts the loop from the player's current position.
        if (AudioPlayer4.getInstance().isPlaying()) {
            AudioPlayer4.getInstance().pause();
            stopProgressUpdates();
            resetPlayerUi();
        } else {
            AudioPlayer4.getInstance().resume();
            showPlayingState();
            startProgressUpdates();
        }
    }

    public void showPlayingState() {
        // Guards against callbacks that arrive after the binding is gone.
        if (viewBinding == null) {
            return;
        }

        materials.isPlaying = true;
        viewBinding.imageButton3.setImageResource(2131231169);
        viewBinding.seekBar.setEnabled(true);
        if (materials.is_lyric == 1) {
            // Lyric dragging is only enabled for materials that have timed lyrics (is_lyric == 1).
            viewBinding.lrcView.setDraggable(true, lyricSeekListener);
        }
    }

    /**
     * 点击底部开始试唱的方法
     */
    public final void startRecordingFlow(ActivityMaterials materials) {
        // Both bottom entry points end up here, so the public-audio count check covers each of
        // them.
        requestPublicRecording(materials);
    }

    /**
     * Loops the clip: on each completion it restarts at 0, counts another listen and logs a
     * listen_clip event with the time as the fourth argument.
     */
    public MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            //停止进度更新
            stopProgressUpdates();

            //更新
            materials.currentWholeSongProgress = 0;
            updateTimeLabel(0);
            updateSeekBar(0);

            // Re-registers this same listener, fetched through the static accessor, so every later
            // completion restarts playback again.
            AudioPlayer4.getInstance().playWithListener(materials.path, getCompletionListener(SingDemoActivity.this));
            AudioPlayer4.getInstance().seek(0);
            //部分听记录+1,
            viewModel.fetchActivityString(materials.id);

            //恢复进度更新
            startProgressUpdates();

            EventTracker.getInstance().track("listen_clip", materials.id, "", TimeUtils.getCurrentTime());
        }
    };

    /**
     * Icon and seek bar are reset even before `materials` is loaded; the flag and lyric dragging
     * are only touched once it exists.
     */
    public void resetPlayerUi() {
        if (viewBinding == null)
            return;

        viewBinding.imageButton3.setImageResource(2131231170);
        viewBinding.seekBar.setEnabled(false);
        if (materials == null)
            return;
        materials.isPlaying = false;
        if (materials.is_lyric == 1) {
            viewBinding.lrcView.setDraggable(false, lyricSeekListener);
        }
    }

    public final void logListenEvent(String mode) {
        // "full" logs listen_entire and any other mode logs listen_clip, with the timestamp in the
        // third argument, which is the reverse of the completion listener.
        if (mode.equals("full")) {
            EventTracker.getInstance().track("listen_entire", materials.id, TimeUtils.getCurrentTime(), "");
        } else {
            EventTracker.getInstance().track("listen_clip", materials.id, TimeUtils.getCurrentTime(), "");
        }
    }

    /**
     * 将滑动条的进度转换为音频的实际时间位置
     *
     * @param progress 滑动条的当前进度，范围从0到100
     * @return 根据进度计算出的音频播放位置，单位为毫秒
     */
    public int convertProgressToPosition(int progress) {
        // Example: a 180000 ms duration at progress 25 gives 180000 × 25 / 100 = 45000 ms, rounded
        // to the nearest millisecond.
        return Math.round(AudioPlayer4.getInstance().getDuration() * progress / 100f);
    }
    /**
     * 重置当前歌曲的播放进度到开始位置
     */
    public void resetProgress() {
        // The runnable never lets the bar fall below this stored maximum, so it must be cleared
        // before any backward seek, or the player is pulled forward again.
        materials.currentWholeSongProgress = 0;
    }

    // 判断滑动条，暂停播放
    public boolean isSeeking = false;

    public final void setupSeekBar() {
        viewBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // During a drag only the time label previews the target; the player is not moved
                // until release.
                if (isSeeking) {
                    int position = convertProgressToPosition(seekBar.getProgress());
                    updateTimeLabel(position);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeeking = true;
                // Stops the loop and clears the maximum so that a backward drag is not undone by
                // the next tick.
                stopProgressUpdates();
                resetProgress();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                // The seek is applied once, at release, before the flag is cleared and the loop
                // restarts.
                seekTo(progress);
                isSeeking = false;
                startProgressUpdates();
            }
        });
    }



    public final void seekTo(int progress) {
        int position = convertProgressToPosition(progress);
        AudioPlayer4.getInstance().seek(position);
    }

    /**
     * 歌词进度滑动监听
     */
    private boolean onLyricSeek(LrcView view, long newPos) {
        // Clears the maximum first so that seeking back through the lyrics is allowed; newPos is
        // used directly as milliseconds.
        resetProgress();
        AudioPlayer4.getInstance().seek((int) newPos);
        return true;
    }

    /**
     * 试唱音频回调：首次回调时暂停当前播放
     */
    private void onSingFinished() {
        // Only the first callback of an audition pauses playback and resets the UI; later
        // callbacks only keep the flag set.
        if (AudioPlayer4.getInstance().isPlaying() && !recordingReturned) {
            AudioPlayer4.getInstance().pause();
            stopProgressUpdates();
            resetPlayerUi();
        }
        recordingReturned = true;
    }

    /**
     * 分享人数页
     */
    private void openSharedActivity(View v) {
        Intent intent = new Intent(this, DemoSharedActivity.class);
        // The material id is sent under the "activityId" key.
        intent.putExtra("activityId", materials.id);
        startActivity(intent);
    }

    /**
     * 昵称点击
     */
    private void onNameClick(View v) {
        openDetail();
    }

    private void onBrandClick(View v) {
        openDetail();
    }

    /**
     * 播放控制
     */
    private void onPlayClick(View v) {
        // A full progress bar means the download finished; before that, presses on play are
        // ignored.
        if (viewBinding.progressBar.getProgress() >= 100)
            togglePlayback(materials);
    }

    //点击底部试唱
    private void onClipClick(View v) {
        if (viewBinding.progressBar.getProgress() >= 100)
            startRecordingFlow(materials);
    }

    private void onRecordClick(View v) {
        if (viewBinding.progressBar.getProgress() >= 100)
            startRecordingFlow(materials);
    }

    //点击提交demo -》弹出试唱材料即将打包发送到邮箱提示及注意查收
    private void onStartRecord(View view) {
        // Only status 1 may request the mail; any other status shows a toast.
        if (materials.status != 1) {
            ToastUtils.getInstance().show(getString(2131821838));
            return;
        }
        ApiClient.getNewInstance().sendActivityMail(activityId, this::onMailResult);
    }

    private void onMailResult(BaseEvent event) {
        showMailMessage(event);
    }

    public final void showMailMessage(BaseEvent<String> event) {
        // Any code other than 200 shows the error; success shows a dialog naming the user's stored
        // email.
        if (event.code != 200) {
            ToastUtils.getInstance().showError(event);
            return;
        }
        DialogHelper.showInfoDialog(this, "物料打包中，预计会在3分钟左右发送到您的邮箱（"
                + UserInfoManager.getUserInfo().email + "），注意查收~");
    }

    /**
     * 试听人数页
     */
    private void onListenedClick(View v) {
        Intent intent = new Intent(this, DemoListenedActivity.class);
        // Passes the material id, like openSharedActivity.
        intent.putExtra("activityId", materials.id);
        startActivity(intent);
    }

    private void showShareTip(View v) {
        DialogHelper.showInfoDialog(this, "Demo分享人数、\n试听人数，仅平台管理员可见。\n其他用户均不可见。");
    }


    /**
     * 进度更新实现
     */
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            int currentPosition = AudioPlayer4.getInstance().getCurrentPosition();
            int duration = AudioPlayer4.getInstance().getDuration();

            // Clamping keeps the computed percent at 100 or below.
            if (currentPosition > duration) {
                currentPosition = duration;
            }

            int calculatedProgress = Math.round(currentPosition * 100.0f / duration);

            // 使用本地变量 progress 来处理进度
            int progress;
            if (calculatedProgress < materials.currentWholeSongProgress) {
                // 如果新计算的进度小于最大进度，则设置为最大进度
                progress = materials.currentWholeSongProgress;
                AudioPlayer4.getInstance().seek(convertProgressToPosition(progress));
            } else {
                // 更新最大进度
                progress = calculatedProgress;
                materials.currentWholeSongProgress = progress;
            }

            // The label shows the player position read in this tick, even when the player was just
            // moved forward.
            updateTimeLabel(currentPosition);
            updateLyricAndProgress(currentPosition, progress);

            // 安排下一个进度更新
            progressHandler.postDelayed(progressRunnable, progressIntervalMs);
        }
    };

    /**
     * The first tick runs 100 ms after the call, not immediately.
     */
    public void startProgressUpdates() {
        // 检查进度更新是否已经在进行中
        if (isProgressUpdating) {
            return;
        }

        // 设置标志以表明进度更新正在进行中
        isProgressUpdating = true;

        // 开始进度更新
        progressHandler.postDelayed(progressRunnable, progressIntervalMs);
    }


    /**
     * Clearing the flag lets a later startProgressUpdates begin a fresh chain; removeCallbacks
     * drops the pending tick.
     */
    public void stopProgressUpdates() {
        //  设置标志以表明进度更新已停止
        isProgressUpdating = false;
        // 停止所有待办的进度更新回调
        progressHandler.removeCallbacks(progressRunnable);
    }

    public void updateSeekBar(int progress) {
        // Skipped while dragging, so the thumb stays under the user's finger.
        if (isSeeking)
            return;
        if (viewBinding == null)
            return;
        viewBinding.seekBar.setProgress(progress);
    }

    /**
     * Below 100 the label shows a formatted percent such as "42%"; at 100 or above it shows a
     * fixed text. Lyric dragging opens only at 100, and `materials` must already be set.
     */
    public void updateDownloadProgress(int progress) {
        this.downloadProgress = progress;
        if (viewBinding != null && viewBinding.progressBar != null) {
            viewBinding.progressBar.setProgress(progress);
        }
        if (viewBinding != null && viewBinding.labelText3 != null) {
            String downloadText = (progress < 100)
                    ? String.format(getResources().getString(2131821902), progress + "%")
                    : getResources().getString(2131821693);
            viewBinding.labelText3.setText(downloadText);
        }
        if (viewBinding != null && viewBinding.lrcView != null && materials.is_lyric == 1) {
            viewBinding.lrcView.setDraggable(downloadProgress >= 100, lyricSeekListener);
        }
    }

    public void updateLyricAndProgress(int currentPosition, int progress) {
        // Seek-bar and lyric updates are skipped while the user drags.
        if (isSeeking) {
            return;
        }
        if (viewBinding == null) {
            return;
        }
        if (materials.is_lyric == 1) {
            viewBinding.lrcView.updateTime(currentPosition);
        }
        viewBinding.seekBar.setProgress(progress);
    }

    public void updateTimeLabel(long currentTimeMs) {
        if (viewBinding == null)
            return;
        // Any negative time shows "00:00"; 0 and above are formatted.
        String timeText = currentTimeMs > -1
                ? TimeUtils.formatDuration(currentTimeMs)
                : "00:00";

        viewBinding.labelText1.setText(timeText);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the loop and pauses the shared player; the code shows no automatic resume, so the
        // user presses play again.
        stopProgressUpdates();
        AudioPlayer4.getInstance().pause();
        resetPlayerUi();
    }

    @Override
    public void onDestroy() {
        // Stops the singleton player before teardown so audio does not continue after the screen
        // is gone.
        AudioPlayer4.getInstance().stop();
        super.onDestroy();
    }


    @Subscribe
    public void onEvent(DemoListenedCountEvent demoListenedCountEvent) {
        if (viewBinding != null && viewBinding.labelText5 != null) {
            materials.listen_count = demoListenedCountEvent.count;
            if (materials.listen_count > 0) {
                if (materials.listen_count > 99) {
                    viewBinding.labelText5.setText("99+人");
                } else {
                    viewBinding.labelText5.setText(materials.listen_count + "人");
                }
            } else {
                viewBinding.labelText5.setText("1人");
            }
        }
    }

    /**
     * 素材下载进度回调
     */
    private void onDownloadUpdate(DownloadResp downloadResp) {
        //数据不一样不处理
        if (!downloadResp.id.equals(materials.id)){
            return;
        }

        if(downloadResp.downloadProgress>=0){
            materials.downloadProgress = downloadResp.downloadProgress;
            updateDownloadProgress(materials.downloadProgress);

            updateDownloadProgress(downloadResp.downloadProgress);
            if (downloadResp.downloadProgress == 100) {
                materials.downloadFinish = true;

                // Song was built before the download finished, so its path is copied from
                // materials before playback starts.
                song.path = materials.path;
                playPart();
            }
        }else {
            finish();
        }
    }

    public void observeMaterials() {
        // The LiveData observer is tied to this activity's lifecycle.
        viewModel.downloadMaterials(materials).observe(this, this::onDownloadUpdate);
    }

    public void loadActivity(String activityId) {
        // The response arrives in onDetailLoaded.
        ApiClient.getNewInstance().getActivityMaterials(activityId, this::onDetailLoaded);
    }

    private void onDetailLoaded(BaseEvent event) {
        // Any code other than 200 leaves the screen unbound.
        if (200 == event.code) {
            // The cover is blurred into the background image with radius 23 and sampling 10.
            Glide.with(this)
                    .load(((ActivityMaterials) event.data).cover).placeholder(2131231177)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(23, 10)))
                    .transition(DrawableTransitionOptions.withCrossFade()).into(viewBinding.imageView1);
            materials = (ActivityMaterials) event.data;

            // A share count of zero or less shows "0人", while a listen count of zero or less below
            // shows "1人".
            if (materials.share_count > 0) {
                if (materials.share_count > 99) {
                    viewBinding.labelText10.setText("99+人");
                } else {
                    viewBinding.labelText10.setText(materials.share_count + "人");
                }
            } else {
                viewBinding.labelText10.setText("0人");
            }

            if (materials.listen_count > 0) {
                if (materials.listen_count > 99) {
                    viewBinding.labelText5.setText("99+人");
                } else {
                    viewBinding.labelText5.setText(materials.listen_count + "人");
                }
            } else {
                viewBinding.labelText5.setText("1人");
            }

            // Resets the bar to 0, which keeps the play, collect and share buttons inactive until
            // the download completes.
            updateDownloadProgress(0);
            materials.isRequest = true;

            // Song must exist before the download starts, because the completion handler writes
            // song.path.
            bindSong();
            observeMaterials();

            // Status 1 hides relativeLayout1; any other status shows it.
            if (((ActivityMaterials) event.data).status == 1) {
                viewBinding.relativeLayout1.setVisibility(View.GONE);
            } else {
                viewBinding.relativeLayout1.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void bindSong() {
        // Runs before the Song is built, so the Song copies fields after MaterialHelper has
        // handled them.
        MaterialHelper.handle(materials);
        song = new Song(materials.id, materials.song_name, materials.cover, materials.lyric, materials.path, -1);
        materials.isRequest = true;
        setTitleWithColor(materials.song_name, getColor(R.color.white));
        bindMaterials();
    }

    /**
     * Fills every static view from `materials`. Playback, seek and download views are restored
     * from its saved state rather than reset to zero.
     */
    public void bindMaterials() {
        Glide.with(this)
                .load(materials.cover)
                .error(2131231313)
                .into(viewBinding.roundedImage1);

        viewBinding.labelText11.setText(materials.song_name);

        List<String> labelList = materials.getLabelList();
        // Speed is appended as an extra label only when it is non-empty.
        if (!TextUtils.isEmpty(materials.speed)) {
            labelList.add(materials.speed);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewBinding.recyclerView.setLayoutManager(layoutManager);
        LabelsAdapter4 adapter = new LabelsAdapter4(labelList);
        viewBinding.recyclerView.setAdapter(adapter);

        // Timed lyrics go to LrcView; otherwise the raw lyric text is shown in a plain label.
        if (materials.is_lyric == 1) {
            viewBinding.lrcView.loadLrc(materials.lyric);
            viewBinding.lrcView.setVisibility(View.VISIBLE);
            viewBinding.relativeLayout2.setVisibility(View.GONE);
        } else {
            viewBinding.lrcView.setVisibility(View.GONE);
            viewBinding.relativeLayout2.setVisibility(View.VISIBLE);
            viewBinding.labelText6.setText(materials.lyric);
        }

        if (materials.is_collection == 1) {
            viewBinding.imageButton1.setImageResource(2131231408);
        } else {
            viewBinding.imageButton1.setImageResource(2131231407);
        }

        if (materials.isPlaying) {
            viewBinding.imageButton3.setImageResource(2131231169);
            viewBinding.seekBar.setEnabled(true);
        } else {
            viewBinding.imageButton3.setImageResource(2131231170);
            viewBinding.seekBar.setEnabled(false);
        }

        viewBinding.seekBar.setMax(100);
        viewBinding.seekBar.setProgress(materials.currentWholeSongProgress);

        viewBinding.progressBar.setProgress(materials.downloadProgress);
        String downloadText = (materials.downloadProgress < 100)
                ? String.format(getResources().getString(2131821902), materials.downloadProgress + "%")
                : getResources().getString(2131821693);
        viewBinding.labelText3.setText(downloadText);

        List<ActivityMaterials.InSideBean> allArrangers = new ArrayList<>();
        if (materials.arranger != null) {
            if (materials.arranger.in_side != null && materials.arranger.in_side.size() > 0) {
                allArrangers.addAll(materials.arranger.in_side);
            }

            if (materials.arranger.out_side != null && materials.arranger.out_side.size() > 0) {
                for (String out_side_item : materials.arranger.out_side) {
                    ActivityMaterials.InSideBean outSideBean = new ActivityMaterials.InSideBean();
                    outSideBean.id = -1;
                    outSideBean.nick_name = out_side_item;
                    allArrangers.add(outSideBean);
                }
            }
        }

        // guide_duration is in seconds, so it is converted to milliseconds for formatting; for
        // example, 95 becomes 95000, shown as the formatted duration.
        String duration = TimeUtils.formatDuration(materials.guide_duration * 1000L);
        viewBinding.labelText4.setText("" + duration);

        //分享按钮
        if (materials.is_can_share == 1) {
            viewBinding.imageButton4.setVisibility(View.VISIBLE);
            viewBinding.labelText9.setVisibility(View.VISIBLE);
        } else {
            viewBinding.imageButton4.setVisibility(View.GONE);
            viewBinding.labelText9.setVisibility(View.GONE);
        }

        if (materials.is_can_download == 1) {
            viewBinding.imageButton2.setVisibility(View.VISIBLE);
            viewBinding.labelText2.setVisibility(View.VISIBLE);
        } else {
            viewBinding.imageButton2.setVisibility(View.GONE);
            viewBinding.labelText2.setVisibility(View.GONE);
        }

        //有品牌
        if (materials.project != null) {
            viewBinding.roundedImage2.setVisibility(View.VISIBLE);
            viewBinding.labelText7.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(materials.project.cover)
                    .error(2131231250)
                    .into(viewBinding.roundedImage2);
            viewBinding.labelText7.setText(materials.project.name);
        } else if (materials.user != null) {//有用户
            viewBinding.roundedImage2.setVisibility(View.VISIBLE);
            viewBinding.labelText7.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(materials.user.avatar)
                    .error(2131231357)
                    .into(viewBinding.roundedImage2);
            viewBinding.labelText7.setText(materials.user.nick_name);
        } else {//什么都没有
            viewBinding.roundedImage2.setVisibility(View.GONE);
            viewBinding.labelText7.setVisibility(View.GONE);
        }
    }

    @Override
    public ActivitySingDemoBinding createBinding() {
        return ActivitySingDemoBinding.inflate(getLayoutInflater());
    }

    public final void bindClickListeners() {
        viewBinding.roundedImage2.setOnClickListener(this::onBrandClick);
        viewBinding.labelText7.setOnClickListener(this::onNameClick);
        viewBinding.imageButton3.setOnClickListener(this::onPlayClick);
        viewBinding.imageView3.setOnClickListener(this::onClipClick);
        viewBinding.labelText8.setOnClickListener(this::onRecordClick);
        viewBinding.imageButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon is flipped at once, but is_collection changes only when onCollectResult
                // gets a 200.
                if (viewBinding.progressBar.getProgress() >= 100) {
                    if (materials.is_collection == 1) {
                        viewBinding.imageButton1.setImageResource(2131231407);
                    } else {
                        viewBinding.imageButton1.setImageResource(2131231408);
                    }
                    callToggleCollect(SingDemoActivity.this);
                }
            }
        });
        viewBinding.imageButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewBinding.progressBar.getProgress() >= 100) {
                    // Sharing needs the download finished and status 1.
                    if (materials.status != 1) {
                        ToastUtils.getInstance().show(getString(2131821841));
                    } else {
                        callShowShare(SingDemoActivity.this);
                    }
                }
            }
        });
        viewBinding.imageButton2.setOnClickListener(this::onStartRecord);
        viewBinding.linearLayout1.setOnClickListener(this::onListenedClick);
        viewBinding.imageView2.setOnClickListener(this::showShareTip);
        viewBinding.linearLayout2.setOnClickListener(this::openSharedActivity);
    }

    /**
     * 试听
     */
    public final void playPart() {
        // Plays, logs a "part" listen, shows the playing state, starts the loop and records a
        // listen, in that order; nothing happens if the song was never built.
        if (song != null) {
            AudioPlayer4.getInstance().playWithListener(song.path, completionListener);
            logListenEvent("part");
            showPlayingState();
            startProgressUpdates(); // 开始进度更新
            recordAddRead();
        }
    }

    private void onCollectResult(BaseEvent event) {
        // On 200 the local flag flips. Cancelling shows a toast; collecting logs song_like
        // instead. Both post the new state on "COLLECT_CHANGE".
        if (event.code == 200) {
            int newStatus;
            // 如果当前是已收藏状态
            if (materials.is_collection == 1) {
                materials.is_collection = 0;
                newStatus = 0;
                // 提示已取消收藏
                ToastUtils.getInstance().show("已取消收藏");
            } else {
                EventTracker.getInstance().track("song_like", materials.id, "", "");
                // 设置为已收藏
                materials.is_collection = 1;
                newStatus = 1;
            }
            // 发送收藏状态变更
            LiveEventBus.get("COLLECT_CHANGE", CollectStatusEvent.class)
                    .post(new CollectStatusEvent(materials.id, newStatus));
        }
    }

    /**
     * 跳转品牌详情或用户主页
     */
    public final void openDetail() {
        // A brand opens the brand page with its id as a string; otherwise a user opens that
        // profile; with neither, nothing happens.
        if (materials.project != null) {
            Intent intent = new Intent(this, BrandDetailActivity.class);
            intent.putExtra("brand_id", String.valueOf(materials.project.id));
            startActivity(intent);
        } else if (materials.user != null) {
            UserProfileNavigator.openUserProfile(this, materials.user.id);
        }
    }

    /**
     * These static helpers only forward to the instance's listener, flag and methods.
     */
    public static MediaPlayer.OnCompletionListener getCompletionListener(SingDemoActivity activity) {
        return activity.completionListener;
    }

    public static boolean isSeeking(SingDemoActivity activity) {
        return activity.isSeeking;
    }

    public static boolean setSeeking(SingDemoActivity activity, boolean seeking) {
        activity.isSeeking = seeking;
        return seeking;
    }

    public static void seekToProgress(SingDemoActivity activity, int progress) {
        activity.seekTo(progress);
    }

    public static void callToggleCollect(SingDemoActivity activity) {
        activity.toggleCollect();
    }

    public static void callShowShare(SingDemoActivity activity) {
        activity.showShareDialog();
    }
}
