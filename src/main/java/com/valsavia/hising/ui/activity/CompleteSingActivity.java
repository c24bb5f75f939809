/*
 * Plays back a finished vocal-and-accompaniment recording, lets the user adjust voice and
 * accompaniment volume, pitch and reverb, and then exports, uploads and submits the mix. initView
 * reads the session from intent extras and calls setupPlayer, and the player's onStarted callback
 * sets playerReady and duration. Most controls stay inert until playerReady is set. Saving runs as
 * a chain: saveRecording → startRecording encodes an m4a, then uploadAudioFile gets a token,
 * uploadToServer sends the file, and onUploadAudioResult hands the view URL to submitAudio. The
 * saving flag blocks a second save until a step fails, and destroyed makes late player callbacks
 * bail out.
 */
package com.valsavia.hising.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.valsavia.baselibrary.bean.ActivityMaterials;
import com.valsavia.baselibrary.bean.UploadFileResult;
import com.valsavia.baselibrary.bean.UploadReportReq;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.hising.R;
import com.valsavia.hising.databinding.ActivityCompleteSingBinding;
import com.valsavia.hising.model.entity.AuditionJoinResult;
import com.valsavia.hising.model.entity.MixingData;
import com.valsavia.hising.model.event.FinishCurrentEvent;
import com.valsavia.hising.model.event.ResetCurrentEvent;
import com.valsavia.hising.ui.adapter.MixingAdapter;
import com.valsavia.hising.viewmodels.MaterialViewModel;
import com.valsavia.hising.viewmodels.SingerViewModel;
import com.lordaren.sona.data.KSKitAudioInfo;
import com.lordaren.sona.data.KSKitReverbType;
import com.lordaren.sona.data.ProductChannel;

import java.io.File;
import java.util.List;

import unnamed.ApiClient;
import unnamed.AudioEncodeProfile;
import unnamed.KSongProduct;
import unnamed.ProductApi;
import unnamed.AudioPlayer;
import unnamed.AudioPlayerBuilder;
import unnamed.BaseBindingActivity;
import jp.wasabeef.glide.transformations.BlurTransformation;
import com.bumptech.glide.request.RequestOptions;
import unnamed.DialogHelper;
import org.greenrobot.eventbus.Subscribe;
import unnamed.FilePathUtils;
import unnamed.PlayerListener;
import unnamed.ReverbItem;
import unnamed.SaveTarget;
import unnamed.TimeUtils;
import unnamed.ToastUtils;

/**
 * 音频合成
 */
public class CompleteSingActivity extends BaseBindingActivity<ActivityCompleteSingBinding> {
    /**
     * Voice-channel seek bar value, 0 to 100; updated only while playerReady is true.
     */
    public int voiceVolume = 50;
    /**
     * Accompaniment-channel seek bar value, 0 to 100, with the same playerReady rule as
     * voiceVolume.
     */
    public int accompanyVolume = 50;
    public int effectLevel = 50;
    /**
     * readType of the chosen reverb; empty means none was passed in, so the mixing list keeps its
     * default selection.
     */
    public String currentMixType = "";
    /**
     * Playback length in milliseconds, assigned in onStarted; it stays 0 until then, so seek bar
     * position maths assumes the player has started.
     */
    public long duration;
    /**
     * playerReady becomes true in onStarted; seeking is true only while the user drags the
     * progress bar.
     */
    public boolean playerReady, seeking = false;
    /**
     * Whether only part of the song was sung; becomes sing_type "Part" or "Full" on submit and is
     * passed back when returning to recording.
     */
    public boolean clip = false;
    public int textPitch = 0;
    public KSKitAudioInfo audioInfo;

    public ActivityMaterials activityMaterials;
    public AudioPlayer player;
    public int pitch;
    public boolean paused;
    /**
     * Set to "Save" by saveRecording; submitAudio routes "Submit" to another screen and any other
     * value to joinAudition.
     */
    public String joinType = "";
    public int activityId = 0;
    public String startSingTime = "";
    public ProgressBar progressBar;
    /**
     * Forced to false in submitAudio before being sent on.
     */
    public boolean publishStatus = true;
    public AlertDialog progressDialog;
    public TextView progressText;
    /**
     * Guards against a second save while one is in progress; reset to false on any upload or
     * submit failure so the user can retry.
     */
    public boolean saving = false;
    public ProductApi exporter;
    /**
     * Set in onDestroy so player callbacks that arrive afterwards stop touching views or release
     * the player themselves.
     */
    public boolean destroyed = false;
    public SingerViewModel singerViewModel;
    public MaterialViewModel materialViewModel;

    @Override
    public void initData() {
        super.initData();
        singerViewModel = new ViewModelProvider(CompleteSingActivity.this).get(SingerViewModel.class);
        materialViewModel = new ViewModelProvider(CompleteSingActivity.this).get(MaterialViewModel.class);
        // Makes the status and navigation bars transparent with dark status icons and pads
        // linearContainer as the title bar, so content draws behind the status bar.
        ImmersionBar.with(this).navigationBarColor(com.tencent.qcloud.tuikit.tuiconversation.R.color.transparent).fitsSystemWindows(false).transparentStatusBar().titleBar(viewBinding.linearContainer).statusBarDarkFont(true, 0.2f).init();
        // setupListeners seeds seek bars from voiceVolume and accompanyVolume and selects from
        // currentMixType, so those reflect the intent extras only if initView has already run.
        setupListeners();
    }

    @Override
    public void initView() {
        super.initView();
        Intent intent = getIntent();

        // activityData must be present: its id, cover and song_name are read below without null
        // checks.
        activityMaterials = intent.getParcelableExtra("activityData");
        audioInfo = intent.getParcelableExtra("audioInfo");
        clip = intent.getBooleanExtra("clip", false);
        // The id is parsed with Integer.parseInt, so it must be a decimal integer string or this
        // throws NumberFormatException.
        activityId = Integer.parseInt(activityMaterials.id);
        pitch = intent.getIntExtra("pitch", 0);
        voiceVolume = intent.getIntExtra("voiceVolume", 50);
        accompanyVolume = intent.getIntExtra("accompanyVolume", 50);
        currentMixType = intent.getStringExtra("currentMixType");
        textPitch = intent.getIntExtra("textPitch", 0);
        startSingTime = intent.getStringExtra("startSingTime");
        Glide.with(this).load(activityMaterials.cover).into(viewBinding.avatarImage);
        // Loads the same cover a second time with a blur of radius 23 and sampling 10 as a
        // background image.
        Glide.with(this).load(activityMaterials.cover).apply(RequestOptions.bitmapTransform(new BlurTransformation(23, 10))).into(viewBinding.leftIcon);
        toolbar.setNavigationIcon(R.mipmap.back);
        setTitleWithColor(getString(R.string.music_compose), getResources().getColor(com.just.agentweb.R.color.white));
        viewBinding.nameText.setText(activityMaterials.song_name);

        // Prepares the player last, after audioInfo and textPitch have been read, because
        // onStarted uses both.
        setupPlayer();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while this window is shown, so the display does not sleep during
        // playback or export.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public ActivityCompleteSingBinding createBinding() {
        return ActivityCompleteSingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set before releasing so an onStarted that arrives later releases the player itself
        // instead of starting it.
        destroyed = true;
        // The player is released here only after onStarted; paths that already released it clear
        // playerReady to prevent a second release.
        if (playerReady) {
            try {
                player.release(CompleteSingActivity.this);
            } catch (Exception ignore) {

            }
        }

    }

    @Subscribe
    public void onEvent(FinishCurrentEvent event) {
        finish();
    }

    @Subscribe
    public void onEvent(ResetCurrentEvent event) {
        navigateToOnlineSing();
    }

    /**
     * No-op completion callback handed to player.seekTo.
     */
    public static void doNothing() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing before onStarted is skipped; the paused flag and play icon are still set so the
        // toggle button resumes on the next tap.
        if (playerReady) {
            try {
                player.pause();
            } catch (Exception ignore) {
            }
        }
        paused = true;
        viewBinding.closeIcon.setImageResource(R.mipmap.play);
    }

    /**
     * Playback is not resumed automatically; the user restarts it with closeIcon.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    public final void setupListeners() {
        viewBinding.progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // While dragging, only the time label follows the thumb; the player is moved once,
                // on release.
                if (seeking) {
                    progress = seekBar.getProgress();
                    long currentDuration = progressToMillis(progress);
                    updateDurationText(currentDuration);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seek first, then clear seeking, so position updates during the drag do not move
                // the player.
                int progress = seekBar.getProgress();
                seekPlayer(progress);
                seeking = false;
            }
        });

        viewBinding.speedSeekBar.setProgress(voiceVolume);
        viewBinding.seekBar.setProgress(accompanyVolume);

        // Volume maps linearly to a 0 to 2 gain: progress 75 gives 75 * 2 / 100 = 1.5 for the
        // voice channel, and 50 gives 1.0.
        viewBinding.speedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                float pitch = progress * 2f / 100;
                if (playerReady) {
                    voiceVolume = progress;
                    player.setChannelVolume(pitch, ProductChannel.Voice);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        viewBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same mapping for the accompaniment channel: progress 25 gives a gain of 0.5.
                float pitch = progress * 2f / 100;
                if (playerReady) {
                    CompleteSingActivity.this.accompanyVolume = progress;
                    player.setChannelVolume(pitch, ProductChannel.Music);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        viewBinding.volumeSeekBar.setProgress(effectLevel);
        viewBinding.countText.setText(getString(2131822224));

        // The effect seek bar only logs while moving; the pitch is applied once, when the drag
        // ends.
        viewBinding.volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Log.e("alksdjkfassss", "onProgressChanged: " + progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Log.e("alksdjkfassss", "onStartTrackingTouch: " + seekBar.getProgress());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                applyPitch(progress);
            }
        });

        viewBinding.centerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int effectLevel = viewBinding.volumeSeekBar.getProgress();
                // Steps the pitch bar down by 10, clamped at 0: from 5 it goes to 0, and at 0
                // nothing happens.
                if (effectLevel > 0) {
                    effectLevel -= 10;
                    viewBinding.volumeSeekBar.setProgress(Math.max(effectLevel, 0));
                    applyPitch(Math.max(effectLevel, 0));
                }
            }
        });

        viewBinding.shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int effectLevel = viewBinding.volumeSeekBar.getProgress();
                // Steps up by 10, clamped at 100: 95 becomes 100, and at 100 nothing happens.
                if (effectLevel < 100) {
                    effectLevel += 10;
                    viewBinding.volumeSeekBar.setProgress(Math.min(effectLevel, 100));
                    applyPitch(Math.min(effectLevel, 100));
                }
            }
        });

        viewBinding.closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (playerReady) {
                    // Toggles playback and keeps paused and the button icon in step; taps are
                    // ignored until playerReady.
                    if (paused) {
                        player.resume();
                        paused = false;
                        viewBinding.closeIcon.setImageResource(R.mipmap.pause_icon);
                    } else {
                        player.pause();
                        paused = true;
                        viewBinding.closeIcon.setImageResource(R.mipmap.play);
                    }
                }
            }
        });

        viewBinding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLeaveOnlineDialog();
            }
        });

        viewBinding.subtitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showExitSaveDialog();
            }
        });

        // Marks only the item whose readType equals the incoming currentMixType as selected, so
        // the list opens showing the reverb used while recording.
        List<MixingData> mixingList = TimeUtils.getMixingList();
        if (!TextUtils.isEmpty(currentMixType)) {
            for (MixingData data : mixingList) {
                if (data.readType.equals(currentMixType)) {
                    data.isSelect = true;
                } else {
                    data.isSelect = false;
                }
            }
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        viewBinding.recyclerView.setLayoutManager(layoutManager);
        MixingAdapter mixingAdapter = new MixingAdapter(mixingList);
        viewBinding.recyclerView.setAdapter(mixingAdapter);
        // Selections flow to applyMixing, which ignores them until the player is ready.
        mixingAdapter.setSelectListener(data -> applyMixing(data));
    }

    private void applyMixing(MixingData data) {
        if (!playerReady) {
            return;
        }

        // Only a selected item applies a reverb; deselected items are ignored.
        if (!data.isSelect) {
            return;
        }

        // Picking the already active reverb again turns reverb off. currentMixType then becomes
        // "Reverb2TypeNone", so the next pick of any item applies that item.
        if (!TextUtils.isEmpty(currentMixType) && currentMixType.equals(data.readType)) {
            currentMixType = "Reverb2TypeNone";
            player.setReverb(new ReverbItem(currentMixType, KSKitReverbType.Reverb2TypeNone, null));
        } else {
            currentMixType = data.readType;
            player.setReverb(new ReverbItem(currentMixType, data.type, null));
        }
    }

    public final void navigateToOnlineSing() {
        // Releases unconditionally, then clears playerReady so onDestroy after finish does not
        // release a second time.
        player.release(this);

        playerReady = false;
        Intent intent = new Intent(CompleteSingActivity.this, SingOnlineActivity.class);
        intent.putExtra("clip", clip);
        intent.putExtra("activityData", activityMaterials);
        startActivity(intent);
        finish();
    }

    public final void saveRecording() {
        // Only the first call starts a save; saving stays true until a failure resets it.
        if (saving) return;
        saving = true;
        joinType = "Save";
        startRecording();
    }

    public final void seekPlayer(int progress) {
        // Converts the 0 to 100 bar position to milliseconds and casts to int for seekTo; before
        // the player is ready nothing is sought.
        long duration = progressToMillis(progress);
        if (playerReady) {
            player.seekTo((int) duration, CompleteSingActivity::doNothing);
        }
    }

    public final void updateProgressText(int progress) {
        if (progressText != null) {
            progressText.setText(String.format(getString(R.string.saving_progress), progress + "%"));
            progressBar.setProgress(progress);
            // At 99% or more the export dialog closes and its reference is cleared, so later calls
            // only update the detached text and bar.
            if (progress >= 99) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            }
        }
    }

    public final void showProgressDialog(Context context) {
        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, com.tencent.qcloud.tuicore.R.style.Dialog);

        LayoutInflater inflater = LayoutInflater.from(context);
        @SuppressLint("InflateParams") View v = inflater.inflate(R.layout.progress_view, null);
        progressText = v.findViewById(R.id.progress_text);
        progressBar = v.findViewById(R.id.progress_bar);
        // Saves the text and bar views in fields so updateProgressText can reach them from export
        // callbacks.
        progressDialog = builder.create();
        Window bottomDialogWindow = progressDialog.getWindow();
        bottomDialogWindow.setBackgroundDrawableResource(com.tencent.qcloud.tuikit.tuiconversation.R.color.transparent);
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.setCancelable(true); //键盘的返回键
        progressDialog.show();
        // The content view is set after show(), with FLAG_ALT_FOCUSABLE_IM cleared so the dialog
        // window can interact with the input method.
        progressDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        progressDialog.getWindow().setContentView(v, layout);
    }

    public final void showLeaveOnlineDialog() {
        DialogHelper.showMessageDialog(this, getString(R.string.music_return_to_online_content), new DialogHelper.DialogActionListener() {
            @Override
            public void onConfirmClick() {
                navigateToOnlineSing();
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    public final void showExitSaveDialog() {
        DialogHelper.showMessageDialog(this, getString(R.string.music_exit_save_content), new DialogHelper.DialogActionListener() {
            @Override
            public void onConfirmClick() {
                saveRecording();
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    /**
     * Maps the 0 to 100 bar to a pitch level from -300 to 300, with 50 meaning the original
     * vocals. Progress 30 gives (50 - 30) * 600 / 100 = 120, shown as lowered by 120 and set as
     * -120, and progress 80 gives +180.
     */
    public final void applyPitch(int progress) {
        if (progress < 50) {
            int delta = (50 - progress) * 600 / 100;
            viewBinding.countText.setText(String.format(getString(R.string.down_level), delta));
            player.setPitchLevel(-delta);
        } else if (progress > 50) {
            int delta = (progress - 50) * 600 / 100;
            viewBinding.countText.setText(String.format(getString(R.string.raise_level), delta));
            player.setPitchLevel(delta);
        } else {
            viewBinding.countText.setText(getString(R.string.complete_original_vocals));
            player.setPitchLevel(0);
        }
    }


    public final void setupPlayer() {
        player = new AudioPlayerBuilder().build();
        // Callbacks may arrive off the main thread, so view work is posted with runOnUiThread.
        player.setListener(new PlayerListener() {
            @Override
            public void onProgress(long currentDuration, long remianDuration) {
                if (destroyed) return;
                // Percentage of playback: 30000 ms of 120000 gives 25. It depends on duration
                // having been set in onStarted.
                int progress = Math.round(currentDuration * 100f / duration);
                runOnUiThread(() -> updateProgress(currentDuration, progress));
            }

            @Override
            public void onStarted() {
                // If the screen closed while the player was preparing, it is released here instead
                // of started.
                if (destroyed) {
                    try {
                        player.release(CompleteSingActivity.this);
                    } catch (Exception ignore) {
                    }
                    return;
                }
                // playerReady is set before start() so that controls and onDestroy treat the
                // player as live from this point.
                playerReady = true;
                player.start();
                player.setTextPitch(textPitch);

                // With an enabled audioInfo, the length is its end offset, so the bar and times
                // cover only that range; otherwise the full track length is used.
                if (audioInfo.isEnabled()) {
                    duration = audioInfo.getEndOffset();
                } else {
                    duration = player.getDuration();
                }

                runOnUiThread(() -> onPlaybackStarted());
            }

            @Override
            public void onStopped(long absolutelyDuration) {
                if (destroyed) return;
                // At the end of playback the player is stopped and the bar and time label go back
                // to zero.
                player.stop();
                runOnUiThread(() -> resetProgress());
            }

            // Any player error shows its code and closes the screen; this runs even after destroy.
            @Override
            public void onError(int error) {
                ToastUtils.getInstance().showError(String.format(getString(R.string.music_error_player), error));
                finish();
            }

            private void updateProgress(long currentDuration, int progress) {
                updatePlaybackProgress(currentDuration, progress);
            }

            private void onPlaybackStarted() {
                viewBinding.closeIcon.setImageResource(R.mipmap.pause_icon);
                viewBinding.timeText.setText(TimeUtils.formatDuration(duration));
            }

            private void resetProgress() {
                updatePlaybackProgress(0, 0);
            }
        });
        player.prepare(audioInfo, this);
    }

    /**
     * Export step of the save chain: encodes the current mix, with its volume, pitch and reverb,
     * to a new m4a file.
     */
    public void startRecording() {
        exporter = new KSongProduct();
        // The file name joins the activity id, "_save_" and the current time in milliseconds, so
        // each save normally gets a new file; any file already there is deleted first.
        String path = FilePathUtils.buildPath(activityMaterials.id + "_save_" + System.currentTimeMillis() + ".m4a");
        File f = new File(path);
        if (f.exists()) {
            f.delete();
        }
        // The export source comes from the live player, so the player must still be prepared here.
        exporter.setAudioSaveInfo(player.createExportSource(path));
        exporter.setListener(new SaveTarget() {
            @Override
            public void onStart(int code) {

            }

            @Override
            public void onProgressUpdate(int progress, int total) {
                // Scales progress to a whole percentage: 45 of 60 gives 75.
                runOnUiThread(() -> updateProgressText((progress * 100) / total));
            }

            @Override
            public void onComplete() {
                runOnUiThread(() -> uploadSavedFile(path));
            }

            private void uploadSavedFile(String path) {
                uploadAudioFile(path);
            }
        });
        // The dialog is created before encoding starts so that progress callbacks have views to
        // update.
        showProgressDialog(this);
        exporter.startEncode(new AudioEncodeProfile());
    }

    public final void uploadAudioFile(String path) {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        showProgressDialog();
        // uploadToServer continues the chain when the token request answers.
        ApiClient.getNewInstance().getFileUploadToken("audio/*", new File(path).getName(), event -> uploadToServer("audio/*", path, event));
    }

    public int progressToMillis(final int progress) {
        // duration * progress is multiplied as longs before dividing by 100f: with a duration of
        // 200000 ms, progress 25 gives 50000.
        return Math.round(duration * progress / 100f);
    }

    /**
     * Skipped once viewBinding is null, since player callbacks can outlive the views.
     */
    public void updatePlaybackProgress(long currentDuration, int progress) {
        if (viewBinding == null) {
            return;
        }
        viewBinding.progressSeekBar.setProgress(progress);
        viewBinding.durationText.setText(TimeUtils.formatDuration(currentDuration));
    }

    public void updateDurationText(long currentDuration) {
        if (viewBinding == null) {
            return;
        }
        String time;
        // Negative times show as 00:00.
        if (currentDuration > -1) {
            time = TimeUtils.formatDuration(currentDuration);
        } else {
            time = "00:00";
        }
        viewBinding.durationText.setText(time);
    }

    private void uploadToServer(String type, String path, BaseEvent tokenEvent) {
        // Code 200 means the token call succeeded and its data is an UploadFileResult; any other
        // code ends the save and shows an error.
        if (tokenEvent.code == 200) {
            // tokenEvent carries both the upload URL used here and the view URL needed after the
            // upload finishes, so it is passed on to the result handler.
            ApiClient.getNewInstance().uploadMultipart(((UploadFileResult) tokenEvent.data).upload_url, type, path, uploadEvent -> onUploadAudioResult(path, tokenEvent, uploadEvent));
        } else {
            runOnUiThread(() -> {
                dismissProgressDialog();
                ToastUtils.getInstance().showError("上传失败");
                saving = false;
            });
        }
    }

    private void onUploadAudioResult(String path, BaseEvent tokenEvent, BaseEvent uploadEvent) {
        if (uploadEvent.code == 200) {
            // The upload is reported with the file name and view URL before submitting;
            // reportUpload passes no callback, so its result is not awaited.
            reportUpload(new File(path).getName(), ((UploadFileResult) tokenEvent.data).view_url);
            runOnUiThread(() -> {
                submitAudio(((UploadFileResult) tokenEvent.data).view_url);
            });
        } else {
            // A failed upload shows the server message and allows the user to save again.
            runOnUiThread(() -> {
                dismissProgressDialog();
                ToastUtils.getInstance().showError(uploadEvent.getMessage());
                saving = false;
            });
        }
    }

    public final void reportUpload(String name, String url) {
        UploadReportReq req = new UploadReportReq();
        req.name = name;
        req.url = url;
        ApiClient.getNewInstance().uploadReport(req, null);
    }

    /**
     * Final step: turns clip into sing_type and sends the uploaded URL either to FreeOfferActivity
     * or to joinAudition, depending on joinType.
     */
    public final void submitAudio(String url) {
        String sing_type;
        if (clip) {
            sing_type = "Part";
        } else {
            sing_type = "Full";
        }
        publishStatus = false;
        dismissProgressDialog();
        // Only "Submit" opens the offer screen; the "Save" set by saveRecording takes the
        // joinAudition branch.
        if (joinType.equals("Submit")) {
            Intent intent = new Intent(this, FreeOfferActivity.class);
            intent.putExtra("jumpType", 1);
            intent.putExtra("activityId", "" + activityId);
            intent.putExtra("publishStatus", publishStatus);
            intent.putExtra("join_type", joinType);
            intent.putExtra("sing_type", sing_type);
            intent.putExtra("url", url);
            intent.putExtra("imageUrl", activityMaterials.cover);
            intent.putExtra("sing_mode", 0);
            startActivity(intent);
            // The player is paused and released, and playerReady cleared, before finish so
            // onDestroy does not release it again.
            player.pause();
            player.release(this);
            playerReady = false;
            finish();
        } else {
            // The result arrives through LiveData observed with this activity as lifecycle owner
            // and is handled in onSubmitResult.
            singerViewModel.joinAudition(activityId, joinType, sing_type, url, publishStatus).observe(this, baseEvent -> onSubmitResult(sing_type, baseEvent));
        }
    }

    private void onSubmitResult(String sing_type, BaseEvent baseEvent) {
        dismissProgressDialog();
        if (baseEvent.code == 200) {
            ToastUtils.getInstance().show(getString(R.string.music_save_success));
            Intent intent = new Intent(this, SingSaveOrSubmitActivity.class);
            intent.putExtra("activityId", "" + activityId);
            // On success, data is an AuditionJoinResult, and its id is passed on as hasId.
            intent.putExtra("hasId", ((AuditionJoinResult) baseEvent.data).id);
            intent.putExtra("imageUrl", activityMaterials.cover);
            intent.putExtra("sing_type", sing_type);
            startActivity(intent);
            player.pause();
            player.release(this);
            playerReady = false;
            finish();
        } else {
            ToastUtils.getInstance().showError(baseEvent.getMessage());
            // On failure the screen stays open with the player intact, and saving is reset so the
            // user can try again.
            saving = false;
        }
    }
}
