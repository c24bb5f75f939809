/*
 * Runs a karaoke recording screen: it loads song materials from the launching intent, prepares an
 * audio player with the lyric timings and output paths, and starts singing once the player reports
 * it is prepared. While singing, a main-thread handler ticks every progressInterval ms, reads the
 * player position and updates the progress bar, the lyric view, the five countdown dots and the
 * sung-time counter. Buttons pause or resume, switch the music channel, open a mixing dialog for
 * reverb, pitch, ear-back and channel volumes, restart from zero, or stop after confirmation. The
 * player callbacks end the session by opening the completion screen with the recording info and
 * current settings. The singing flag gates almost every player call, so nothing touches the player
 * before onPrepared has run.
 */
package com.valsavia.hising.ui.activity;

import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.valsavia.baselibrary.bean.ActivityMaterials;
import com.valsavia.hising.MainApplication;
import com.valsavia.hising.databinding.ActivitySingOnlineBinding;
import com.valsavia.hising.model.entity.LrcEntry;
import com.valsavia.hising.model.entity.MixingData;
import com.valsavia.hising.ui.adapter.MixingAdapter;
import com.valsavia.hising.ui.widget.LrcView;
import com.valsavia.hising.viewmodels.MaterialViewModel;
import com.tencent.qcloud.tuikit.tuiconversation.R;
import com.tencent.qqmusic.business.lyricnew.QRCDesDecrypt;
import com.lordaren.sona.data.EarBackType;
import com.lordaren.sona.data.KSKitAudioInfo;
import com.lordaren.sona.data.KSKitReverbType;
import com.lordaren.sona.data.LyricData;
import com.lordaren.sona.data.MusicChannel;
import com.lordaren.sona.data.ProductChannel;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

import unnamed.AppContextHolder;
import unnamed.AudioPlayerFactory;
import unnamed.BaseBindingActivity;
import com.bumptech.glide.request.RequestOptions;
import jp.wasabeef.glide.transformations.BlurTransformation;
import unnamed.DensityUtil;
import unnamed.DialogHelper;
import unnamed.EarBackAudioPlayer;
import unnamed.FilePathUtils;
import unnamed.FileUtil;
import unnamed.LrcParser;
import unnamed.PopupDialog;
import unnamed.ReverbItem;
import unnamed.SingListener;
import unnamed.TimeUtils;
import unnamed.ToastUtils;

/**
 * Most fields are public and mutable; the settings fields (pitch, volumes, mixType) are read back
 * when the dialog is rebuilt and when the completion screen is launched.
 */
public class SingOnlineActivity extends BaseBindingActivity<ActivitySingOnlineBinding> {

    public ActivityMaterials materials;
    /**
     * When true, initData takes the clip variants of lyric, path and karaoke path instead of the
     * full-song ones.
     */
    public boolean clip;

    public String lyric;
    public String path;
    public String karaokePath;
    public String startSingTime = "";

    public boolean accompanyMode = false;
    public MaterialViewModel materialViewModel;
    public int pitch = 0;
    public EarBackAudioPlayer player;
    /**
     * Minimum sung time in ms before stopping is allowed; onStopClick compares singProgress
     * against it.
     */
    public long warmupTime = 5000L;
    /**
     * Remaining ms during which the lyric view is held after a lyric drag; updateProgress lowers
     * it by progressInterval per tick and moves the lyrics only once it reaches zero or less.
     */
    public long seekCountdown = 0L;

    /**
     * Channel volumes are kept as 0–100 seek bar values and divided by 100 before reaching the
     * player, so 60 becomes 0.6.
     */
    public int voiceVolume = 60;
    public int accompanyVolume = 40;

    public String mixType = "";
    /**
     * Elapsed ms of the countdown; grows by progressInterval per tick until it passes 5000, after
     * which ticks count toward singProgress instead.
     */
    public int countdownTime = 0;

    /**
     * Set in onDestroy so player callbacks that arrive later can tell the screen is gone.
     */
    public boolean destroyed = false;
    public boolean headsetPlugged;
    public boolean wiredHeadsetOn;
    public AudioManager audioManager;
    public HeadSetReceiver headSetReceiver;

    public final Handler progressHandler = new Handler();
    /**
     * Tick period in ms for progressTask; the countdown, singProgress and seekCountdown all step
     * by this amount, so changing it changes their timing scale.
     */
    public long progressInterval = 100L;

    /**
     * Set true only in onPrepared and cleared by navigateToComplete.
     */
    public boolean singing;
    public KSKitAudioInfo audioInfo;

    /**
     * Reschedules itself every progressInterval ms while singing is true, so clearing singing or
     * calling cancelProgress ends the loop.
     */
    public Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (singing) {
                long position = player.getPosition();
                // Percent of duration, rounded: position 30000 with duration 240000 gives 12.5,
                // which rounds to 13.
                int progress = Math.round(position * 100f / duration);
                postProgress(position, progress);
                progressHandler.postDelayed(SingOnlineActivity.this.progressTask, progressInterval);
            }
        }
    };

    public Runnable resumeTask = new Runnable() {
        @Override
        public void run() {
            if (singing) {
                player.resume();
            }
        }
    };

    /**
     * Sung time in ms, counted only after the countdown has passed 5000 and raised by 100 per
     * tick.
     */
    public int singProgress = 0;
    public List<MixingData> mixingList;

    public static void onSeekFinished() {
    }

    @Override
    public void initData() {
        super.initData();
        materialViewModel = new ViewModelProvider(this).get(MaterialViewModel.class);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // Depends on materials having been read from the intent in initView.
        lyric = materials.lyric;
        path = materials.path;
        karaokePath = materials.karaokePath;
        if (clip) {
            lyric = materials.clip_lyric;
            path = materials.clipPath;
            karaokePath = materials.karaokeClipPath;
        }

        setupLrcView();

        // Both file names carry the same timestamp format but are built from separate
        // currentTimeMillis calls, so their numbers can differ by a millisecond.
        String audioFilePath = FilePathUtils.buildPath(materials.id + "_rec_" + System.currentTimeMillis() + ".pcm");
        String pcmFilePath = FilePathUtils.buildPath(materials.id + "_music_" + System.currentTimeMillis() + ".pcm");
        List<LrcEntry> lrcEntries = LrcParser.parse(lyric);
        // Converts each parsed lyric line's start time to an int, truncating the long, and packs
        // the results into the array LyricData takes.
        LyricData lyricData = new LyricData(lrcEntries.stream().map(entry -> (int) entry.getTime()).collect(Collectors.toList()).stream().mapToInt(integer -> integer).toArray());
        String multiConfigPath = AppContextHolder.getApp().getExternalFilesDir(null).getPath() + File.separator + "hising" + File.separator + "multiconfig";
        // This note file path is the one passed as lrcPath, so it is the file that
        // loadDecryptedLyric reads and decrypts.
        String notePath = AppContextHolder.getApp().getExternalFilesDir(null).getPath() + File.separator + "hising" + File.separator + "note.oke";
        // audioInfo must exist before initPlayer, since initPlayer hands it to player.prepare.
        initAudioInfo(karaokePath, path, pcmFilePath, notePath, lyricData, audioFilePath, multiConfigPath);

        initPlayer();
        startRecordingAnimation();

        bindClickListeners();
    }

    public final void bindClickListeners() {
        viewBinding.btnPlay.setOnClickListener(v -> onPlayPauseClick(v));
        viewBinding.btnOriginal.setOnClickListener(v -> onAccompanyClick(v));
        viewBinding.btnMixing.setOnClickListener(v -> onMixingClick(v));
        viewBinding.btnRestart.setOnClickListener(v -> onRestartClick(v));
        viewBinding.btnFinish.setOnClickListener(v -> onStopClick(v));
    }

    public final void setupLrcView() {
        viewBinding.lrcView.setClipMode(clip);
        viewBinding.lrcView.loadLrc(lyric);
        viewBinding.lrcView.updateTime(0L);
        // Dragging the lyric view calls onLrcSeek with the chosen time.
        viewBinding.lrcView.setDraggable(true, (view, time) -> onLrcSeek(view, time));
    }

    private void onPlayPauseClick(View v) {
        // Ignored until the player is prepared; when singing, the button toggles between pause and
        // resume.
        if (singing) {
            if (player.isPlaying()) {
                player.pause();
                // Stopping the tick loop also freezes the countdown and singProgress while paused.
                cancelProgress();
                resetRecordingUi();
            } else {
                player.resume();
                scheduleProgress();
                countdownTime = 0;
                long currentTime = player.getPosition();
                // resume a few seconds before the current lyric line
                long lrcTime = viewBinding.lrcView.getLineTime(currentTime) - 5000L;
                if (lrcTime < 0) {
                    lrcTime = 0;
                }
                // No seek happens when the target is not earlier than the current position.
                if (lrcTime < currentTime) {
                    seekTo(lrcTime, 5000);
                }
                startRecordingAnimation();
            }
        }
    }

    private void onAccompanyClick(View v) {
        // The flag, the selected state and the ring UI are flipped together, and the player
        // channel follows: on becomes MusicChannel.Original, off becomes MusicChannel.Accompany.
        if (accompanyMode) {
            accompanyMode = false;
            viewBinding.tvOriginal.setSelected(false);
            resetAccompanyUi();
            player.setChannel(MusicChannel.Accompany);
        } else {
            accompanyMode = true;
            viewBinding.tvOriginal.setSelected(true);
            showAccompanyUi();
            player.setChannel(MusicChannel.Original);
        }
    }

    private void onMixingClick(View v) {
        showMixingDialog();
    }

    private void onRestartClick(View v) {
        showRestartConfirm();
    }

    private void onStopClick(View v) {
        // singProgress only grows after the countdown, so with the 100 ms tick stopping needs
        // about 50 ticks of sung time.
        if (singProgress < warmupTime) {
            ToastUtils.getInstance().show(getString(2131822105));
            return;
        }
        player.pause();
        cancelProgress();
        resetRecordingUi();
        showStopConfirm();
    }

    /**
     * Handles a drag on the lyric view and returns true. It sets seekPending so the next tick is
     * skipped, then holds the lyrics for seekCountdown ms while seeking 5000 ms before the chosen
     * line. A drag to 90000 on a line starting at 88000 seeks to 83000 with a 5000 ms fade.
     */
    private boolean onLrcSeek(LrcView lrcView, long seekTime) {
        countdownTime = 0;
        seekPending = true;
        seekCountdown = 5000L;
        long currentTime = viewBinding.lrcView.getLineTime(seekTime) - seekCountdown;
        if (currentTime < 0) {
            currentTime = 0;
        }
        // When the drag happens while paused, the tick loop and recording animation restart along
        // with the seek.
        if (!player.isPlaying()) {
            scheduleProgress();
            countdownTime = 0;
            startRecordingAnimation();
        }
        seekTo(currentTime, (int) seekCountdown);
        return true;
    }

    private void onMixTypeSelected(MixingData item) {
        // Reverb only changes while singing; a selection made earlier leaves mixType unchanged.
        if (!singing) {
            return;
        }
        if (item.isSelect) {
            // Re-selecting the current type does not call setReverb again; a deselected item
            // resets to Reverb2TypeNone.
            if (TextUtils.isEmpty(mixType) || !mixType.equals(item.readType)) {
                mixType = item.readType;
                player.setReverb(new ReverbItem(mixType, item.type, null));
            }
        } else {
            mixType = "Reverb2TypeNone";
            player.setReverb(new ReverbItem("Reverb2TypeNone", KSKitReverbType.Reverb2TypeNone, null));
        }
    }

    /**
     * Checks run in order: unsupported device, then no wired headset, then the toggle, which only
     * happens while singing. The icon changes only when setEarBackEnabled returns true.
     */
    private void onEarBackClick(ImageView v, View view) {
        EarBackType earBackType = player.getEarBackType();
        if (earBackType == EarBackType.UnSupport) {
            ToastUtils.getInstance().show(getString(2131821893));
            return;
        }
        // headsetPlugged is set only by HeadSetReceiver, so it stays false until a plug broadcast
        // reports state 1.
        if (!headsetPlugged) {
            ToastUtils.getInstance().show(getString(2131822059));
            return;
        }
        if (singing) {
            if (earBackType == EarBackType.On) {
                if (player.setEarBackEnabled(false)) {
                    v.setBackgroundResource(2131231394);
                }
            } else if (player.setEarBackEnabled(true)) {
                v.setBackgroundResource(2131231391);
            }
        }
    }

    /**
     * Pitch is clamped to the range -12 to 12, so repeated taps at the limit leave it at 12.
     */
    private void onPitchUp(TextView tv, View v) {
        pitch++;
        if (pitch > 12) {
            pitch = 12;
        }
        tv.setText("" + pitch);
        applyPitch();
    }

    private void onPitchDown(TextView tv, View v) {
        pitch--;
        if (pitch < -12) {
            pitch = -12;
        }
        tv.setText("" + pitch);
        applyPitch();
    }

    @Override
    public void initView() {
        super.initView();
        ImmersionBar.with(this)
                .navigationBarColor(R.color.transparent)
                .fullScreen(true)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .titleBar(2131297174)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // Sizes a spacer to the navigation bar height because the window is drawn full screen
        // without fitting system windows.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewBinding.navigationBarSpace.getLayoutParams();
        int height = ImmersionBar.getNavigationBarHeight(this);
        params.height = height;
        viewBinding.navigationBarSpace.setLayoutParams(params);

        startSingTime = TimeUtils.getCurrentTime();
        singProgress = 0;

        Intent intent = getIntent();
        // The extra keys "activityData" and "clip" match the ones navigateToComplete passes to the
        // next screen.
        materials = intent.getParcelableExtra("activityData");
        clip = intent.getBooleanExtra("clip", false);

        toolbar.setNavigationIcon(2131231445);
        setTitleWithColor(materials.song_name, getResources().getColor(com.just.agentweb.R.color.white));
        Glide.with(this).load(materials.cover).apply(RequestOptions.bitmapTransform(new BlurTransformation(23, 10))).into(viewBinding.ivCover);
        initDots();

        // The receiver is unregistered in onDestroy; it acts only on ACTION_HEADSET_PLUG, so the
        // Bluetooth action registered below leaves headsetPlugged as it is.
        headSetReceiver = new HeadSetReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_HEADSET_PLUG);
        filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        registerReceiver(headSetReceiver, filter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on for the whole singing session.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // wiredHeadsetOn is recorded once here, at creation.
        if (audioManager.isWiredHeadsetOn()) {
            wiredHeadsetOn = true;
        }
    }

    @Override
    public void onDestroy() {
        // The player is stopped and released here only when singing; if the player is still
        // preparing, onPrepared sees destroyed and releases it there instead.
        cancelProgress();
        super.onDestroy();
        destroyed = true;
        if (singing) {
            if (player != null) {
                player.stop();
                player.release(this);
            }
        }
        if (headSetReceiver != null) {
            unregisterReceiver(headSetReceiver);
        }
    }

    public final void showMixingDialog() {
        // The mixing list is built once and reused, so selections survive between dialog openings.
        if (mixingList == null || mixingList.size() == 0) {
            mixingList = TimeUtils.getMixingList();
        }
        // Sets isSelect so that only the entry whose readType equals mixType is marked; when
        // mixType is empty, the flags are left as they were.
        if (!TextUtils.isEmpty(mixType)) {
            for (MixingData data : mixingList) {
                if (data.readType.equals(mixType)) {
                    data.isSelect = true;
                } else {
                    data.isSelect = false;
                }
            }
        }
        View view = LayoutInflater.from(this).inflate(2131493449, null);
        RecyclerView recyclerView = view.findViewById(2131297585);
        LinearLayoutManager linear = new LinearLayoutManager(this);
        linear.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linear);

        MixingAdapter adapter = new MixingAdapter(mixingList);
        recyclerView.setAdapter(adapter);

        TextView pitchTv = view.findViewById(2131298200);
        pitchTv.setText("" + pitch);

        ImageView up = view.findViewById(2131296965);
        ImageView down = view.findViewById(2131296964);

        ImageView earback = view.findViewById(2131296875);
        // The ear-back icon state is set only while singing, since getEarBackType needs a prepared
        // player.
        if (singing) {
            EarBackType earBackType = player.getEarBackType();
            // Shows the off icon when there is no headset or the type is UnSupport or Off, and the
            // on icon otherwise.
            if (!headsetPlugged
                    || (earBackType == EarBackType.UnSupport)
                    || (earBackType == EarBackType.Off)) {
                earback.setBackgroundResource(2131231394);
            } else {
                earback.setBackgroundResource(2131231391);
            }
        }

        AppCompatSeekBar voiceSeekBar = view.findViewById(2131298325);
        voiceSeekBar.setProgress(voiceVolume);

        AppCompatSeekBar musicSeekBar = view.findViewById(2131296330);
        musicSeekBar.setProgress(accompanyVolume);

        earback.setOnClickListener(v -> onEarBackClick(earback, v));
        up.setOnClickListener(v -> onPitchUp(pitchTv, v));
        down.setOnClickListener(v -> onPitchDown(pitchTv, v));

        adapter.setSelectListener(item -> onMixTypeSelected(item));

        voiceSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // A seek bar value of 60 becomes 0.6 for setChannelVolume; changes made before
                // singing neither move the player nor update voiceVolume.
                float normalized = progress * 1.0f / 100;
                if (!singing) {
                    return;
                }
                voiceVolume = progress;
                player.setChannelVolume(normalized, ProductChannel.Voice);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        musicSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same scaling as the voice bar, applied to the music channel and accompanyVolume.
                float normalized = progress * 1.0f / 100;
                if (!singing) {
                    return;
                }
                accompanyVolume = progress;
                player.setChannelVolume(normalized, ProductChannel.Music);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        new PopupDialog(this, this, view).show();
    }

    public final void showStopConfirm() {
        DialogHelper.showMessageDialog(this, getResources().getString(2131821745), new DialogHelper.DialogActionListener() {
            @Override
            public void onConfirmClick() {
                // Any exception from stop or release is caught and dropped, so the dialog always
                // closes normally.
                try {
                    player.stop();
                    player.release(SingOnlineActivity.this);
                } catch (Exception e) {
                }
            }

            @Override
            public void onCancelClick() {
            }
        });
    }

    public final void showRestartConfirm() {
        DialogHelper.showMessageDialog(this, getResources().getString(2131821746), new DialogHelper.DialogActionListener() {
            @Override
            public void onConfirmClick() {
                restartSong();
            }

            @Override
            public void onCancelClick() {
            }
        });
    }

    /**
     * Shows the three recording rings and starts their repeating pulses; resetRecordingUi undoes
     * this.
     */
    public final void startRecordingAnimation() {
        viewBinding.ivRecordIdle.setVisibility(View.GONE);
        viewBinding.recordRingOne.setVisibility(View.VISIBLE);
        viewBinding.recordRingTwo.setVisibility(View.VISIBLE);
        viewBinding.recordRingThree.setVisibility(View.VISIBLE);
        viewBinding.ivRecording.setVisibility(View.VISIBLE);
        animateRingOne();
        animateRingTwo();
        animateRingThree();
    }

    /**
     * The three ring animations chain their ranges, 1.0 to 1.152, 1.152 to 1.384 and 1.384 to
     * 1.528, with alpha dropping from 1.0 to 0.1 across them, so together they look like one
     * ripple spreading outward.
     */
    public final void animateRingOne() {
        viewBinding.recordRingOne.setBackgroundResource(2131231583);
        viewBinding.recordRingOne.setScaleX(1.0f);
        viewBinding.recordRingOne.setScaleY(1.0f);
        // The set's duration of 1400 ms applies to both child animations, and the scale is pivoted
        // on the view's centre.
        AnimationSet animationSet = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1.0f, 1.152f,
                1.0f, 1.152f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.7f);
        scaleAnimation.setDuration(1400);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        animationSet.setDuration(1400);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        viewBinding.recordRingOne.startAnimation(animationSet);
    }

    public final void animateRingTwo() {
        viewBinding.recordRingTwo.setBackgroundResource(2131231583);
        viewBinding.recordRingTwo.setScaleX(1.0f);
        viewBinding.recordRingTwo.setScaleY(1.0f);
        AnimationSet animationSet = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1.152f, 1.384f,
                1.152f, 1.384f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.7f, 0.4f);
        scaleAnimation.setDuration(1400);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        animationSet.setDuration(1400);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        viewBinding.recordRingTwo.startAnimation(animationSet);
    }

    public final void animateRingThree() {
        viewBinding.recordRingThree.setBackgroundResource(2131231583);
        viewBinding.recordRingThree.setScaleX(1.0f);
        viewBinding.recordRingThree.setScaleY(1.0f);
        AnimationSet animationSet = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1.384f, 1.528f,
                1.384f, 1.528f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.4f, 0.1f);
        scaleAnimation.setDuration(1400);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        animationSet.setDuration(1400);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        viewBinding.recordRingThree.startAnimation(animationSet);
    }

    /**
     * Mirrors startRecordingAnimation for the original-track button, using the same three ring
     * steps and also changing the label color; resetAccompanyUi undoes it.
     */
    public final void showAccompanyUi() {
        viewBinding.ivOriginalOff.setVisibility(View.GONE);
        viewBinding.originalRingOne.setVisibility(View.VISIBLE);
        viewBinding.originalRingTwo.setVisibility(View.VISIBLE);
        viewBinding.originalRingThree.setVisibility(View.VISIBLE);
        viewBinding.ivOriginalOn.setVisibility(View.VISIBLE);
        viewBinding.tvOriginal.setTextColor(getColor(2131099829));
        animateAccompanyRingOne();
        animateAccompanyRingTwo();
        animateAccompanyRingThree();
    }

    /**
     * Same scale and alpha steps as animateRingOne, applied to the first original-track ring.
     */
    public final void animateAccompanyRingOne() {
        viewBinding.originalRingOne.setBackgroundResource(2131231583);
        viewBinding.originalRingOne.setScaleX(1.0f);
        viewBinding.originalRingOne.setScaleY(1.0f);
        AnimationSet animationSet = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1.0f, 1.152f,
                1.0f, 1.152f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.7f);
        scaleAnimation.setDuration(1400);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        animationSet.setDuration(1400);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        viewBinding.originalRingOne.startAnimation(animationSet);
    }

    /**
     * Same steps as animateRingTwo, applied to the middle original-track ring.
     */
    public final void animateAccompanyRingTwo() {
        viewBinding.originalRingTwo.setBackgroundResource(2131231583);
        viewBinding.originalRingTwo.setScaleX(1.0f);
        viewBinding.originalRingTwo.setScaleY(1.0f);
        AnimationSet animationSet = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1.152f, 1.384f,
                1.152f, 1.384f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.7f, 0.4f);
        scaleAnimation.setDuration(1400);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        animationSet.setDuration(1400);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        viewBinding.originalRingTwo.startAnimation(animationSet);
    }

    /**
     * Same steps as animateRingThree, applied to the outermost original-track ring.
     */
    public final void animateAccompanyRingThree() {
        viewBinding.originalRingThree.setBackgroundResource(2131231583);
        viewBinding.originalRingThree.setScaleX(1.0f);
        viewBinding.originalRingThree.setScaleY(1.0f);
        AnimationSet animationSet = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1.384f, 1.528f,
                1.384f, 1.528f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.4f, 0.1f);
        scaleAnimation.setDuration(1400);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        animationSet.setDuration(1400);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        viewBinding.originalRingThree.startAnimation(animationSet);
    }

    @Override
    public void onResume() {
        // Nothing restarts on resume; playback and ticks come back only through the play button or
        // a lyric drag.
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the player and stops the ticks whenever the screen leaves the foreground.
        if (singing) {
            if (player.isPlaying()) {
                player.pause();
            }
        }
        cancelProgress();
    }

    /**
     * One-shot flag set by onLrcSeek so the tick right after a seek is skipped, which keeps a
     * stale position from being drawn.
     */
    public boolean seekPending;

    /**
     * Runs on the UI thread for each tick. It returns early when the binding is gone or a seek was
     * just made, otherwise it updates the lyric view, progress bar and time label, then either
     * counts sung time or advances the countdown.
     */
    private void updateProgress(long position, int progress) {
        if (viewBinding == null) {
            return;
        }
        if (seekPending) {
            seekPending = false;
            return;
        }
        // With seekCountdown at 5000 after a drag, the lyric view stays still for 50 ticks and
        // moves again on the tick where the value reaches 0.
        seekCountdown -= progressInterval;
        if (seekCountdown <= 0) {
            viewBinding.lrcView.updateTime(position);
        }
        viewBinding.progressBar.setProgress(progress);
        viewBinding.tvCurrentTime.setText(TimeUtils.formatDuration(position));
        // the first 5 seconds drive the countdown dots, afterwards the sung time is counted
        if (countdownTime > 5000) {
            singProgress += 100;
        } else if (canAdvanceCountdown()) {
            // The countdown advances only when canAdvanceCountdown agrees, so before the lead-in
            // window the dots stay as they are.
            countdownTime += progressInterval;
            updateCountdownDots();
        }
    }

    /**
     * Set from the player in updateDurationUi after prepare; progressTask divides by it.
     */
    public long duration;

    public void postProgress(long position, int progress) {
        // Hands the update to the UI thread because views must be touched there.
        runOnUiThread(() -> updateProgress(position, progress));
    }

    public void scheduleProgress() {
        // Posts a single tick; each tick reposts itself while singing.
        progressHandler.postDelayed(progressTask, progressInterval);
    }

    public void cancelProgress() {
        // Removes pending ticks, which stops the self-rescheduling loop.
        progressHandler.removeCallbacks(progressTask);
    }

    public final void seekTo(long timeMs, int accompanyDuration) {
        // The second argument is passed to seekWithFade as the fade length in ms.
        player.seekWithFade(timeMs, accompanyDuration, () -> onSeekFinished());
    }

    public final void navigateToComplete() {
        // The singing check makes this run once even if both onComplete and onRecordComplete call
        // it; it clears the flag before leaving.
        if (singing) {
            singing = false;
            Intent intent = new Intent(this, CompleteSingActivity.class);
            intent.putExtra("activityData", materials);
            intent.putExtra("clip", clip);
            // pitch is sent under both "pitch" and "textPitch".
            intent.putExtra("pitch", pitch);
            intent.putExtra("audioInfo", audioInfo);
            intent.putExtra("voiceVolume", voiceVolume);
            intent.putExtra("accompanyVolume", accompanyVolume);
            intent.putExtra("currentMixType", mixType);
            intent.putExtra("textPitch", pitch);
            intent.putExtra("startSingTime", startSingTime);
            startActivity(intent);
            // The player is stopped and released after the next screen is started, and this screen
            // then finishes.
            player.stop();
            player.release(SingOnlineActivity.this);
            finish();
        }
    }

    public final void initPlayer() {
        player = new AudioPlayerFactory().create();
        player.setEffect(new SingListener() {
            @Override
            public void onAudioFormat(int channelMask, int sampleRateInHz, int bitsPerSample, int sampleCountPerChannel) {
            }

            @Override
            public void onSampleResult(int samplePosition, boolean result, long timeStamp) {
            }

            @Override
            public void onVolume(@Nullable float[][] volumes, float max) {
            }

            @Override
            public void onLoadProgress(int progress) {
            }

            @Override
            public void onTrimLimiting(boolean volumeTrimLimiting, boolean voiceTrimLimiting, boolean reverbTrimLimiting) {
            }

            @Override
            public void onStarted() {
            }

            @Override
            public void onPrepared() {
                // If the screen was destroyed during preparation, the player is released here
                // because onDestroy skipped it while singing was still false.
                if (destroyed) {
                    player.stop();
                    player.release(SingOnlineActivity.this);
                    return;
                }
                singing = true;
                countdownTime = 0;
                // Applies the stored volumes before start so that settings made in the dialog
                // carry over.
                player.setChannelVolume(voiceVolume * 1.0f / 100, ProductChannel.Voice);
                player.setChannelVolume(accompanyVolume * 1.0f / 100, ProductChannel.Music);
                player.start();
                // Requires the lyric list to have at least one line; the start fade is the smaller
                // of 5000 ms and the first line's time, so a first line at 3200 gives a 3200 ms
                // fade.
                LrcEntry lrcInfo = viewBinding.lrcView.getLrcList().get(0);
                long firstLrcTime = lrcInfo.getTime();
                int seekTime = 5000;
                if (seekTime > firstLrcTime) {
                    seekTime = (int) firstLrcTime;
                }
                seekTo(0L, seekTime);
                scheduleProgress();
                // Duration and time labels are set on the UI thread because this callback may
                // arrive on another thread.
                runOnUiThread(() -> updateDurationUi());
            }

            // Stores the track length used by progressTask and shows 0 and the total as formatted
            // times.
            private void updateDurationUi() {
                duration = player.getDuration();
                viewBinding.tvCurrentTime.setText(TimeUtils.formatDuration(0L));
                viewBinding.tvDuration.setText(TimeUtils.formatDuration(duration));
            }

            @Override
            public void onAudioData(int channelMask, int sampleRateInHz, int bitsPerSample, @Nullable int[] samples, @Nullable byte[] data, int sampleCountPerChannel) {
            }

            @Override
            public void onEncodedData(@Nullable byte[] data, int length, long extra) {
            }

            @Override
            public void onError(int code) {
                // Error codes -2006 and -2007 each get their own message and every other code a
                // shared one; the screen closes in all cases.
                if (code == -2006) {
                    ToastUtils.getInstance().show(getString(2131822029));
                } else if (code == -2007) {
                    ToastUtils.getInstance().show(getString(2131821783));
                } else {
                    ToastUtils.getInstance().show(getString(2131822103));
                }
                finish();
            }

            @Override
            public void onSeek(int errorCode, int positionMs, int timeMs) {
            }

            @Override
            public void onProgress(long currentTime, long totalTime) {
            }

            @Override
            public void onComplete() {
                if (destroyed) {
                    return;
                }
                navigateToComplete();
            }

            @Override
            public void onRecordComplete(long size) {
                if (destroyed) {
                    return;
                }
                // Marks the recording as usable and stores the reported size as its end offset
                // before the info is passed to the completion screen.
                audioInfo.setEnabled(true);
                audioInfo.setEndOffset(size);
                cancelProgress();
                navigateToComplete();
            }
        });
        // Preparation continues asynchronously and reports back through onPrepared or onError.
        player.prepare(audioInfo, SingOnlineActivity.this);
    }

    /**
     * Clears the original-track UI, then, while singing, rewinds the lyrics and countdown and
     * seeks to 0 with the same fade rule as onPrepared; accompanyMode and the player channel are
     * left unchanged.
     */
    public final void restartSong() {
        viewBinding.tvOriginal.setSelected(false);
        resetAccompanyUi();
        if (singing) {
            viewBinding.lrcView.updateTime(0L);
            countdownTime = 0;
            LrcEntry lrcInfo = viewBinding.lrcView.getLrcList().get(0);
            long firstLrcTime = lrcInfo.getTime();
            int seekTime = 5000;
            if (seekTime > firstLrcTime) {
                seekTime = (int) firstLrcTime;
            }
            seekTo(0L, seekTime);
        }
    }

    /**
     * Calls isEarBackEnabled with pitch only while singing, and only when the value from
     * player.getVolume differs from pitch.
     */
    public void applyPitch() {
        if (singing) {
            int currentPitch = pitch;
            int playerPitch = player.getVolume();
            if (playerPitch != currentPitch) {
                player.isEarBackEnabled(currentPitch);
            }
        }
    }

    public final void resetRecordingUi() {
        viewBinding.recordRingOne.clearAnimation();
        viewBinding.recordRingTwo.clearAnimation();
        viewBinding.recordRingThree.clearAnimation();
        viewBinding.ivRecordIdle.setVisibility(View.VISIBLE);
        viewBinding.recordRingOne.setVisibility(View.GONE);
        viewBinding.recordRingTwo.setVisibility(View.GONE);
        viewBinding.recordRingThree.setVisibility(View.GONE);
        viewBinding.ivRecording.setVisibility(View.GONE);
    }

    public final void resetAccompanyUi() {
        viewBinding.originalRingOne.clearAnimation();
        viewBinding.originalRingTwo.clearAnimation();
        viewBinding.originalRingThree.clearAnimation();
        viewBinding.ivOriginalOff.setVisibility(View.VISIBLE);
        viewBinding.tvOriginal.setTextColor(getColor(2131099813));
        viewBinding.originalRingOne.setVisibility(View.GONE);
        viewBinding.originalRingTwo.setVisibility(View.GONE);
        viewBinding.originalRingThree.setVisibility(View.GONE);
        viewBinding.ivOriginalOn.setVisibility(View.GONE);
    }

    /**
     * True once the position is within 5000 ms of the first lyric line or past it: with the first
     * line at 12000, it turns true once the position exceeds 7000. It is false before the player
     * is prepared or after the binding is gone.
     */
    public final boolean canAdvanceCountdown() {
        if (viewBinding == null) {
            return false;
        }
        if (!singing) {
            return false;
        }
        long positionMs = player.getPosition();
        LrcEntry firstLrcItem = viewBinding.lrcView.getLrcList().get(0);
        long firstLrcTime = firstLrcItem.getTime();
        if (positionMs > firstLrcTime) {
            return true;
        } else {
            if (positionMs + 5000 > firstLrcTime) {
                return true;
            }
            return false;
        }
    }

    /**
     * Adds five 8 dp dots, each with an 8 dp left margin; updateCountdownDots relies on there
     * being five of them.
     */
    public final void initDots() {
        int dotSize = DensityUtil.dp2px(AppContextHolder.getContext(), 8.0F);
        for (int i = 0; i < 5; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
            params.leftMargin = dotSize;
            ImageView dot = new ImageView(this);
            dot.setLayoutParams(params);
            dot.setImageResource(2131231723);
            viewBinding.llCountdown.addView(dot);
        }
    }

    /**
     * Hides dot i once countdownTime reaches (5 - i) seconds, so the last dot goes at 1000 ms and
     * the first at 5000; at 2300 the last two are hidden. Values outside 0 to 5000 change nothing,
     * and a countdown restarted at 100 shows all five dots again.
     */
    public final void updateCountdownDots() {
        int position = countdownTime;
        if (position < 0 || position > 5000) {
            return;
        }
        ViewGroup dotsLayout = viewBinding.llCountdown;
        // one dot disappears per elapsed second, starting from the last one
        for (int i = dotsLayout.getChildCount() - 1; i >= 0; i--) {
            View view = dotsLayout.getChildAt(i);
            if (countdownTime >= (5 - i) * 1000) {
                view.setVisibility(View.INVISIBLE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public ActivitySingOnlineBinding createBinding() {
        return ActivitySingOnlineBinding.inflate(getLayoutInflater());
    }

    /**
     * Tracks wired headset plugging from the system broadcast into headsetPlugged.
     */
    public class HeadSetReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_HEADSET_PLUG.equals(action)) {
                // State 0 means unplugged and 1 means plugged; a missing extra or any other value
                // leaves the flag unchanged.
                if (intent.hasExtra("state")) {
                    if (intent.getIntExtra("state", 0) == 0) {
                        headsetPlugged = false;
                    } else if (intent.getIntExtra("state", 0) == 1) {
                        headsetPlugged = true;
                    }
                }
            }
        }
    }

    public final byte[] loadDecryptedLyric(String lrcPath) {
        // Reads the whole file and turns the bytes into a String with the platform default charset
        // before decrypting, then returns the result as UTF-8 bytes.
        byte[] encryptedData = FileUtil.readFile(new File(lrcPath));
        String decrypted = QRCDesDecrypt.getInstance().doit(new String(encryptedData));
        return decrypted.getBytes(StandardCharsets.UTF_8);
    }

    public final void initAudioInfo(String karaokePath, String originalPath, String pcmFilePath, String lrcPath, LyricData lyricData, String audioFilePath, String multiConfigPath) {
        // The lyric bytes are loaded and decrypted here, on the calling thread, before the info
        // object is built.
        audioInfo = new KSKitAudioInfo(karaokePath, originalPath, pcmFilePath, loadDecryptedLyric(lrcPath), lyricData, audioFilePath, multiConfigPath, false, -1L, 0L);
    }
}
