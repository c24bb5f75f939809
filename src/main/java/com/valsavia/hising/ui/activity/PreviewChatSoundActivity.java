/*
 * Drives one MediaPlayer through asynchronous preparation and a play/pause toggle, while a
 * main-thread Handler polls the position every 300 ms to move the seek bar and the elapsed time.
 * The prepared flag gates every call into the player. The resumed and startPending flags hold back
 * the automatic start when preparation finishes while the screen is not in the foreground, so
 * playback begins at the next onResume. Dragging the seek bar stops polling, and the seek is
 * applied when the thumb is released. onDestroy releases the player and clears the handler.
 */
package com.valsavia.hising.ui.activity;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.valsavia.hising.R;
import com.valsavia.hising.databinding.ActivityPreviewChatSoundBinding;

import java.io.IOException;

import unnamed.BaseBindingActivity;
import unnamed.TimeUtils;
import unnamed.ToastUtils;

/**
 * Plays the voice of a chat sound card (String extra soundUrl) with play/pause and a seek bar.
 * Playback starts as soon as the sound is prepared.
 */
@Route(path = "/ui/activity/PreviewChatSoundActivity")
public class PreviewChatSoundActivity extends BaseBindingActivity<ActivityPreviewChatSoundBinding> {
    /**
     * Polling period; at 300 ms the elapsed-time text lags the audio by at most about a third of a
     * second.
     */
    private static final long PROGRESS_INTERVAL_MS = 300L;

    public String soundUrl;
    public MediaPlayer mediaPlayer;
    /**
     * True only from onPrepared until an error or onDestroy. While it is false, togglePlay,
     * seeking and updateProgress leave the player alone.
     */
    public boolean prepared = false;
    private boolean resumed = false;
    /**
     * Set when preparation finishes while the activity is paused, so that onResume starts
     * playback.
     */
    private boolean startPending = false;
    private final Handler progressHandler = new Handler(Looper.getMainLooper());
    /**
     * Posts itself again, so once posted it runs every interval until removeCallbacks. start and
     * pause both remove it first, which keeps a single loop.
     */
    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            progressHandler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    @Override
    public ActivityPreviewChatSoundBinding createBinding() {
        return ActivityPreviewChatSoundBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        super.initView();
        ImmersionBar.with(this)
                .navigationBarColor(R.color.transparent)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();
        // The content draws under the transparent status bar; the divider takes its height.
        ViewGroup.LayoutParams lp = viewBinding.divider.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ImmersionBar.getStatusBarHeight(this);
        viewBinding.divider.setLayoutParams(lp);
        setTitleWithColor("预览音频", getResources().getColor(R.color.white));

        soundUrl = getIntent().getStringExtra("soundUrl");
        // Both texts show a zero duration and the seek bar stays disabled until onPrepared knows
        // the length.
        viewBinding.name.setText(TimeUtils.formatDuration(0));
        viewBinding.soundTime.setText(TimeUtils.formatDuration(0));
        viewBinding.seekBar.setEnabled(false);
        viewBinding.imageView.setImageResource(R.drawable.play_voice);
        viewBinding.imageView.setOnClickListener(v -> togglePlay());
        viewBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the time text here; updateProgress sets the text itself
                // during polling.
                if (fromUser) {
                    viewBinding.name.setText(TimeUtils.formatDuration(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops polling so updateProgress does not pull the thumb back while the user
                // drags.
                progressHandler.removeCallbacks(progressUpdater);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only on a prepared player. Polling resumes only if audio is still playing;
                // otherwise the thumb stays where it was dropped.
                if (prepared) {
                    mediaPlayer.seekTo(seekBar.getProgress());
                    if (mediaPlayer.isPlaying()) {
                        progressHandler.post(progressUpdater);
                    }
                }
            }
        });
        prepare();
    }

    public final void prepare() {
        // A null or empty URL shows the error toast and leaves mediaPlayer null and prepared
        // false, so the controls do nothing.
        if (TextUtils.isEmpty(soundUrl)) {
            ToastUtils.getInstance().showError(getString(R.string.unplayable_file));
            return;
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build());
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            int duration = mp.getDuration();
            // A negative duration, which MediaPlayer reports when the length is unknown, is
            // clamped to 0 for both the seek bar and the text.
            viewBinding.seekBar.setMax(Math.max(duration, 0));
            viewBinding.soundTime.setText(TimeUtils.formatDuration(Math.max(duration, 0)));
            viewBinding.seekBar.setEnabled(true);
            // Starts at once only in the foreground; otherwise startPending defers the start to
            // onResume.
            if (resumed) {
                start();
            } else {
                startPending = true;
            }
        });
        // At the end, the seek bar and time return to 0 and the button shows play. The next toggle
        // replays from the beginning.
        mediaPlayer.setOnCompletionListener(mp -> {
            progressHandler.removeCallbacks(progressUpdater);
            viewBinding.imageView.setImageResource(R.drawable.play_voice);
            viewBinding.seekBar.setProgress(0);
            viewBinding.name.setText(TimeUtils.formatDuration(0));
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            prepared = false;
            progressHandler.removeCallbacks(progressUpdater);
            viewBinding.imageView.setImageResource(R.drawable.play_voice);
            viewBinding.seekBar.setEnabled(false);
            ToastUtils.getInstance().showError(getString(R.string.unplayable_file));
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
        try {
            mediaPlayer.setDataSource(soundUrl);
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            ToastUtils.getInstance().showError(getString(R.string.unplayable_file));
        }
    }

    public final void togglePlay() {
        if (!prepared) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            pause();
        } else {
            start();
        }
    }

    public final void start() {
        mediaPlayer.start();
        viewBinding.imageView.setImageResource(R.drawable.pause_voice);
        // Removing the runnable before posting keeps a single polling loop even if start runs
        // while one is already queued.
        progressHandler.removeCallbacks(progressUpdater);
        progressHandler.post(progressUpdater);
    }

    public final void pause() {
        mediaPlayer.pause();
        viewBinding.imageView.setImageResource(R.drawable.play_voice);
        progressHandler.removeCallbacks(progressUpdater);
    }

    public final void updateProgress() {
        if (prepared) {
            int position = mediaPlayer.getCurrentPosition();
            viewBinding.seekBar.setProgress(position);
            viewBinding.name.setText(TimeUtils.formatDuration(position));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Uses the deferred start only once. Because startPending is then cleared, a later resume
        // after the user paused does not restart playback.
        if (startPending && prepared) {
            startPending = false;
            start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        // Leaving the screen pauses the audio; it does not resume on return unless a start was
        // still pending.
        if (prepared && mediaPlayer.isPlaying()) {
            pause();
        }
    }

    @Override
    public void onDestroy() {
        // Callbacks are removed before release so that a queued updateProgress cannot reach a
        // released player. prepared is cleared for the same reason.
        progressHandler.removeCallbacks(progressUpdater);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        super.onDestroy();
    }
}
