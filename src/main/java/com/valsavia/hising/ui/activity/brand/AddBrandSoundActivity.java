/*
 * Collects a cover image, an audio clip and a short intro, then posts them as an "audio" dynamics
 * entry for the project whose id comes in the "brandId" extra. The cover arrives from
 * AddSoundCoverFragment or from a picker result that uploadAudioFile sends to the server. The
 * audio arrives the same way from the local file picker, or as an EventBus event carrying a remote
 * URL whose duration loadAudioInfo probes. Every route writes the shared fields coverUrl,
 * audioUrl, imageWidth, imageHeight and audioDuration, which submitBrandSound reads; an empty
 * coverUrl or audioUrl blocks the submit. Preview playback goes through the AudioPlayer2
 * singleton, with a Handler loop refreshing the seek bar while audio plays, and onPause and
 * onDestroy stop that loop.
 */
package com.valsavia.hising.ui.activity.brand;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.valsavia.baselibrary.bean.IdentifierBeanResp;
import com.valsavia.baselibrary.bean.IdentifierConfigResp;
import com.valsavia.baselibrary.bean.ProjectDynamicsVideoBean;
import com.valsavia.baselibrary.bean.UploadFileResult;
import com.valsavia.baselibrary.bean.UploadReportReq;
import com.valsavia.baselibrary.bean.UploadResultJson;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.hising.R;
import com.valsavia.hising.databinding.ActivityAddMySoundBinding;
import com.valsavia.hising.model.event.WeUploadEvent;
import com.valsavia.hising.ui.activity.BaseActivity;
import com.valsavia.hising.ui.activity.PreviewUploadActivity;
import com.valsavia.hising.ui.activity.UploadScanActivity;
import com.valsavia.hising.ui.activity.homepage.AddSoundCoverFragment;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiClient;
import unnamed.AppContextHolder;
import unnamed.AudioFileChecker;
import unnamed.AudioPlayer2;
import com.bumptech.glide.request.target.SimpleTarget;
import unnamed.DialogHelper;
import org.greenrobot.eventbus.Subscribe;
import unnamed.FileChecker;
import com.bumptech.glide.request.transition.Transition;
import com.permissionx.guolindev.PermissionX;
import unnamed.PopupDialog;
import unnamed.TimeUtils;
import unnamed.ToastUtils;
import unnamed.UserInfoManager;

public class AddBrandSoundActivity extends BaseActivity<ActivityAddMySoundBinding> {

    /**
     * Replaced in initView by the intent extra, so it is null if the extra is absent;
     * submitBrandSound parses it with Long.parseLong and needs a decimal number here.
     */
    public String brandId = "";
    /**
     * An empty string means "nothing chosen yet". submitBrandSound tests both with
     * TextUtils.isEmpty, and clearCover and resetAudio put them back to "".
     */
    public String coverUrl = "", audioUrl = "";
    /**
     * Pixel size of the decoded cover bitmap, sent as the cover's width and height; both are 0
     * after clearCover or if no bitmap has loaded.
     */
    public int imageWidth, imageHeight;
    /**
     * Length in milliseconds, taken from MediaPlayer.getDuration for remote URLs or from the
     * METADATA_KEY_DURATION string for local files.
     */
    public long audioDuration;
    /**
     * onActivityResult matches results against these codes, and openAudioPicker passes the audio
     * one to startActivityForResult.
     */
    public final int imagePickRequestCode = 1004, audioPickRequestCode = 1005;


    /**
     * Wires every button to its handler and starts the identifier request, which fills
     * identifierNames later through its callback.
     */
    @Override
    public void initView() {
        super.initView();
        setTitleText( getString(R.string.add_image_voice_intro));
        ImmersionBar.with(this)
                .navigationBarColor(R.color.transparent)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .titleBar(viewBinding.titleBar)
                .fullScreen(false)
                .statusBarDarkFont(true, 0.2f)
                .init();

        brandId = getIntent().getStringExtra("brandId");

        viewBinding.addCoverLayout.setOnClickListener(this::onCoverClick);
        viewBinding.addAudioLayout.setOnClickListener(this::onPickAudioClick);
        viewBinding.ivDeleteAudio.setOnClickListener(this::onResetAudioClick);
        viewBinding.tvSubmit.setOnClickListener(this::onSubmitClick);
        viewBinding.ivPlay.setOnClickListener(this::onTogglePlayClick);
        viewBinding.ivDeleteCover.setOnClickListener(this::onClearCoverClick);
        // Stays disabled until togglePlayback starts or resumes audio; pausing, onPause and
        // resetAudio disable it again.
        viewBinding.seekBar.setEnabled(false);

        viewBinding.etIntro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field rather than s and only shows a count such as "12/50" for a 12
                // character intro; this code sets no length limit.
                String inputText = viewBinding.etIntro.getText().toString();
                viewBinding.tvIntroCount.setText(inputText.length() + "/50");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        requestIdentifiers();
    }

    private void onCoverClick(View view) {
        showCoverDialog();
    }

    @Override
    public ActivityAddMySoundBinding createBinding() {
        return ActivityAddMySoundBinding.inflate(getLayoutInflater());
    }

    /**
     * With the storage permission the upload options open at once. Otherwise an explanation dialog
     * comes first, and cancelling it opens nothing.
     */
    private void onPickAudioClick(View view) {
        if (PermissionX.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showUploadTypeDialog();
        } else {
            DialogHelper.showTitledDialog(this, "读写权限说明","便于您使用该功能选择本地文件信息，请您确认授权，否则无法使用该功能", new DialogHelper.DialogActionListener() {
                @Override
                public void onConfirmClick() {
                    // The callback ignores isAllGranted, so the upload options open whether or not
                    // the user grants the permission.
                    PermissionX.init(AddBrandSoundActivity.this).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).request(
                            (isAllGranted, grantedList, deniedList)-> showUploadTypeDialog());
                }

                @Override
                public void onCancelClick() {

                }
            });
        }
    }

    private void onResetAudioClick(View view) {
        resetAudio();
    }

    private void onSubmitClick(View view) {
        submitBrandSound();
    }

    private void onTogglePlayClick(View view) {
        togglePlayback();
    }

    private void onClearCoverClick(View view) {
        clearCover();
    }

    /**
     * Closes the progress dialog that uploadAudioFile opened for image uploads. Glide decodes a
     * bitmap so the real pixel size can be stored for submit. Callers set coverUrl before this
     * runs, so if the load fails the views stay hidden while coverUrl is already set and the
     * dimensions keep their previous values.
     */
    public final void loadCoverPreview(String coverUrl) {
        dismissProgressDialog();
        Glide.with(this).asBitmap().load(coverUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                // These values go into the CoverBean in submitBrandSound, for example 1080 and
                // 1920 for a portrait photo.
                imageWidth = bitmap.getWidth();
                imageHeight = bitmap.getHeight();
                viewBinding.ivCover.setImageBitmap(bitmap);
                viewBinding.coverOverlay.setVisibility(View.VISIBLE);
                viewBinding.ivDeleteCover.setVisibility(View.VISIBLE);
                viewBinding.ivCover.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    /**
     * A throwaway MediaPlayer is prepared asynchronously only to read the duration in
     * milliseconds, so prepareAsync() returns at once and the views are set once the URL has been
     * fetched. audioUrl is set with them, so on an error audioUrl, audioDuration and the views
     * are left unchanged.
     */
    public final void loadAudioInfo(String audioUrl) {
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(audioUrl);
            player.setOnPreparedListener(mp -> {
                // The this. prefix is needed because the parameter has the same name; the field
                // changes only after a successful prepare.
                this.audioUrl = audioUrl;
                audioDuration = mp.getDuration();
                mp.release();
                viewBinding.tvTotalDuration.setText(TimeUtils.formatDuration(audioDuration));
                viewBinding.audioLayout.setVisibility(View.VISIBLE);
                viewBinding.seekBar.setProgress(0);
                viewBinding.tvCurrentTime.setText("00:00");
                // Swaps the "add audio" button for the player panel, which is the reverse of what
                // resetAudio does.
                viewBinding.addAudioLayout.setVisibility(View.GONE);
            });
            // Released on both the success and failure paths, so the probe player never outlives
            // the probe.
            player.setOnErrorListener((mp, what, extra) -> {
                mp.release();
                return true;
            });
            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            // setDataSource failed before prepareAsync, so neither listener will run and the
            // player is released here instead.
            player.release();
        }
    }

    /**
     * The fragment returns a URL through its callback. That URL becomes coverUrl directly, without
     * passing through uploadAudioFile.
     */
    public final void showCoverDialog() {
        AddSoundCoverFragment coverFragment = new AddSoundCoverFragment(new AddSoundCoverFragment.OnCoverSelectListener() {
            @Override
            public void onCoverSelected(String uploadUrl) {
                coverUrl = uploadUrl;
                loadCoverPreview(coverUrl);
            }
        });
        coverFragment.show(getSupportFragmentManager(), "addCover");
    }

    /**
     * Builds an eight-target popup. Four targets start an action (local picker, mini program,
     * scanner, close) and four open PreviewUploadActivity with a jump_type. Each handler starts
     * its action before dismissing the popup.
     */
    public final void showUploadTypeDialog() {
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_select_upload_type, null);
        RelativeLayout rlLocal = popView.findViewById(R.id.rl_local);
        ConstraintLayout clWeixin = popView.findViewById(R.id.cl_weixin);
        ImageView imPopClose = popView.findViewById(R.id.im_pop_close);
        ConstraintLayout clScan = popView.findViewById(R.id.cl_scan);
        TextView tvWeixinVideo = popView.findViewById(R.id.tv_weixin_video);
        ImageView imWeixinVideo = popView.findViewById(R.id.im_weixin_video);
        TextView tvScanVideo = popView.findViewById(R.id.tv_scan_video);
        ImageView imScanVideo = popView.findViewById(R.id.im_scan_video);

        PopupDialog popupDialog = new PopupDialog(this, this, popView);
        popupDialog.show();


        rlLocal.setOnClickListener(view -> onLocalUploadClick(popupDialog, view));
        clWeixin.setOnClickListener(view -> onWeChatUploadClick(popupDialog, view));
        clScan.setOnClickListener(view -> onScanUploadClick(popupDialog, view));
        imPopClose.setOnClickListener(view -> dismissUploadPopup(popupDialog, view));
        tvWeixinVideo.setOnClickListener(view -> onWeChatVideoPreviewClick(popupDialog, view));
        imWeixinVideo.setOnClickListener(view -> onWeChatImagePreviewClick(popupDialog, view));
        tvScanVideo.setOnClickListener(view -> onPcVideoPreviewClick(popupDialog, view));
        imScanVideo.setOnClickListener(view -> onPcImagePreviewClick(popupDialog, view));
    }

    /**
     * The chooser is limited to the audio MIME type, and the picked content URI comes back in
     * onActivityResult under audioPickRequestCode, where it is turned into a file path.
     */
    public final void openAudioPicker() {
        Intent audioIntent = new Intent(Intent.ACTION_GET_CONTENT);
        audioIntent.addCategory(Intent.CATEGORY_OPENABLE);
        audioIntent.setType("audio/*");
        audioIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        audioIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(Intent.createChooser(audioIntent, getString(R.string.select_audio_file_title)), audioPickRequestCode);
    }

    public final void openUploadScanner() {
        startActivity(new Intent(this, UploadScanActivity.class));
    }

    /**
     * Undoes loadCoverPreview and zeroes the dimensions, so submit rejects until a new cover is
     * chosen.
     */
    public final void clearCover() {
        viewBinding.coverOverlay.setVisibility(View.GONE);
        viewBinding.ivDeleteCover.setVisibility(View.GONE);
        viewBinding.ivCover.setVisibility(View.GONE);
        coverUrl = "";
        imageHeight = 0;
        imageWidth = 0;
    }

    /**
     * Pauses and stops progress updates only when something is playing, but stop always runs.
     * Clearing audioUrl makes submit reject until new audio is chosen.
     */
    public final void resetAudio() {
        if (AudioPlayer2.getInstance().isPlaying()) {
            AudioPlayer2.getInstance().pause();
            stopProgressUpdates();
        }
        AudioPlayer2.getInstance().stop();
        // Puts the play icon back so the next tap in togglePlayback starts fresh playback of
        // whatever audio is chosen next.
        viewBinding.ivPlay.setImageResource(R.drawable.audio_play_btn_bg);
        viewBinding.seekBar.setEnabled(false);
        viewBinding.audioLayout.setVisibility(View.GONE);
        viewBinding.seekBar.setProgress(0);
        viewBinding.tvCurrentTime.setText("00:00");
        viewBinding.addAudioLayout.setVisibility(View.VISIBLE);
        audioUrl = "";
        audioDuration = 0;
    }

    /**
     * Checks the cover before the audio, so with both missing only the cover message shows. The
     * intro is trimmed and may be empty.
     */
    public final void submitBrandSound() {
        if (TextUtils.isEmpty(coverUrl)) {
            ToastUtils.getInstance().show("请添加封面");
            return;
        }
        if (TextUtils.isEmpty(audioUrl)) {
            ToastUtils.getInstance().show("请添加音频");
            return;
        }
        ProjectDynamicsVideoBean reqBean = new ProjectDynamicsVideoBean();
        reqBean.intro = viewBinding.etIntro.getText().toString().trim();
        reqBean.type = "audio";
        // Throws NumberFormatException if brandId is null or not numeric, because nothing here
        // validates the extra.
        reqBean.project_id = Long.parseLong(brandId);
        // The cover sits inside the properties, together with the audio URL and its duration in
        // milliseconds.
        ProjectDynamicsVideoBean.PropertiesBean propertiesBean = new ProjectDynamicsVideoBean.PropertiesBean();
        ProjectDynamicsVideoBean.CoverBean coverBean = new ProjectDynamicsVideoBean.CoverBean();
        coverBean.url = coverUrl;
        coverBean.width = imageWidth;
        coverBean.height = imageHeight;
        propertiesBean.cover = coverBean;
        propertiesBean.url = audioUrl;
        propertiesBean.duration = audioDuration;
        reqBean.properties = propertiesBean;

        // A 200 code shows a success toast and closes the screen. Any other code shows the
        // server's message and keeps all fields so the user can retry.
        ApiClient.getNewInstance().uploadProjectDynamics(reqBean, baseEvent -> {
            if (baseEvent.code == 200) {
                ToastUtils.getInstance().show("添加成功");
                finish();
            } else {
                ToastUtils.getInstance().show(baseEvent.getMessage());
            }
        });
    }

    /**
     * Handles both media kinds, chosen by mediaType. A token request returns upload_url and
     * view_url, the file is posted as multipart to upload_url, and on success view_url becomes
     * coverUrl for "image/jpg" or audioUrl for anything else. Every failure branch closes the
     * progress dialog opened here and shows a toast.
     */
    public final void uploadAudioFile(String mediaType, String filePath) {
        showProgressDialog(false);
        ApiClient.getNewInstance().getFileUploadToken(mediaType, new File(filePath).getName(), baseEvent -> {
            if (baseEvent.code == 200) {
                ApiClient.getNewInstance().uploadMultipart(((UploadFileResult) baseEvent.data).upload_url, mediaType,
                        filePath, response -> {
                            if (response.code == 200) {
                                // Runs for both kinds before the result is applied, so an audio
                                // file whose duration later fails to parse has already been
                                // reported.
                                reportUploadedFile(new File(filePath).getName(), ((UploadFileResult) baseEvent.data).view_url);
                                // An exact string match: only the "image/jpg" passed by
                                // onActivityResult counts as a cover, and every other type takes
                                // the audio branch.
                                if (mediaType.equals("image/jpg")) {
                                    coverUrl = ((UploadFileResult) baseEvent.data).view_url;
                                    loadCoverPreview(coverUrl);
                                } else {
                                    runOnUiThread(() -> {
                                        dismissProgressDialog();
                                        try {
                                            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                                            String duration;
                                            try {
                                                // Reads the duration from the local file that was
                                                // just uploaded, so no remote fetch is needed as it
                                                // is in loadAudioInfo.
                                                mmr.setDataSource(filePath);
                                                duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                                            } finally {
                                                try {
                                                    mmr.release();
                                                } catch (Exception e) {
                                                }
                                            }
                                            // extractMetadata can return null or a non-numeric
                                            // string. parseLong then throws before audioUrl is
                                            // assigned, the outer catch shows a read-failure
                                            // toast, and the previous audio state stays.
                                            audioDuration = Long.parseLong(duration);
                                            audioUrl = ((UploadFileResult) baseEvent.data).view_url;
                                            viewBinding.tvTotalDuration.setText(TimeUtils.formatDuration(audioDuration));
                                            viewBinding.audioLayout.setVisibility(View.VISIBLE);
                                            viewBinding.seekBar.setProgress(0);
                                            viewBinding.tvCurrentTime.setText("00:00");
                                            viewBinding.addAudioLayout.setVisibility(View.GONE);
                                        } catch (Exception e) {
                                            ToastUtils.getInstance().show("文件读取失败！");
                                        }

                                    });
                                }
                            } else {
                                // The multipart upload failed, so the server's message is shown
                                // and neither URL changes.
                                runOnUiThread(() -> {
                                    dismissProgressDialog();
                                    ToastUtils.getInstance().show(response.getMessage());
                                });
                            }
                        });
            } else {
                // The token request failed, so no upload was attempted.
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    ToastUtils.getInstance().show("上传失败");
                });

            }
        });
    }

    /**
     * The report has no callback, so its outcome does not affect the cover or audio state.
     */
    public final void reportUploadedFile(String fileName, String viewUrl) {
        UploadReportReq uploadReportReq = new UploadReportReq();
        uploadReportReq.name = fileName;
        uploadReportReq.url = viewUrl;
        ApiClient.getNewInstance().uploadReport(uploadReportReq, null);
    }

    /**
     * Despite the name, this checks whether the singleton's current source is this screen's audio,
     * not whether it is sounding. For example, audioUrl "a" loaded and paused gives true, while
     * another screen's track gives false.
     */
    public final boolean isAudioPlaying() {
        if (TextUtils.isEmpty(audioUrl)) {
            return false;
        }
        String currentPath = AudioPlayer2.getInstance().getCurrentPath();
        if (TextUtils.isEmpty(currentPath)) {
            return false;
        }
        return currentPath.equals(audioUrl);
    }

    /**
     * Covers three cases. This audio playing is paused, this audio loaded but paused is resumed,
     * and any other or no source starts this audio from the beginning. The icon, the seek bar
     * state and the progress loop follow each case.
     */
    public final void togglePlayback() {
        if (TextUtils.isEmpty(audioUrl)) {
            return;
        }

        if (isAudioPlaying()) {
            if (AudioPlayer2.getInstance().isPlaying()) {
                AudioPlayer2.getInstance().pause();
                viewBinding.ivPlay.setImageResource(R.drawable.audio_play_btn_bg);
                viewBinding.seekBar.setEnabled(false);
                stopProgressUpdates();
            } else {
                AudioPlayer2.getInstance().resume();
                viewBinding.ivPlay.setImageResource(R.drawable.audio_pause_btn_bg);
                viewBinding.seekBar.setEnabled(true);
                startProgressUpdates();
            }
        } else {
            AudioPlayer2.getInstance().play(audioUrl);
            viewBinding.ivPlay.setImageResource(R.drawable.audio_pause_btn_bg);
            viewBinding.seekBar.setEnabled(true);
            startProgressUpdates();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled pickers return another result code and are ignored, so the current cover and
        // audio stay.
        if (resultCode == RESULT_OK) {
            if (requestCode == imagePickRequestCode) {
                if (data != null) {
                    List<LocalMedia> mediaList = PictureSelector.obtainSelectorList(data);
                    String picturePath = null;
                    // Takes only the first selected item, preferring getPath and falling back to
                    // getRealPath when the path is empty.
                    if (mediaList != null && mediaList.size() > 0) {
                        picturePath = mediaList.get(0).getPath();
                        if (TextUtils.isEmpty(picturePath)) {
                            picturePath = mediaList.get(0).getRealPath();
                        }
                    }
                    // When the string maps to a local file, its absolute path replaces it;
                    // otherwise the original string is kept.
                    File realFile = UriUtils.uri2File(Uri.parse(picturePath));
                    picturePath = realFile != null ? realFile.getAbsolutePath() : picturePath;

                    if (!TextUtils.isEmpty(picturePath)) {
                        // Only files that FileChecker accepts are uploaded, and always with the
                        // "image/jpg" type that uploadAudioFile treats as a cover.
                        if (FileChecker.isValidImage(picturePath)) {
                            uploadAudioFile("image/jpg", picturePath);
                        } else {
                            ToastUtils.getInstance().show(R.string.image_file_not_found);
                        }
                    }
                }
            } else if (requestCode == audioPickRequestCode) {
                if (data != null) {

                    try {
                        Uri audioUri = data.getData();
                        // If uri2File returns null, getAbsolutePath throws inside the inner try
                        // and again in the fallback. The outer catch then shows the file-access
                        // toast.
                        File audioFile = UriUtils.uri2File(audioUri);
                        boolean isAudioFile = false;
                        try {
                            // Checks by path first; if that throws, it falls back to checking the
                            // content URI together with the path.
                            isAudioFile = AudioFileChecker.isAudioFile(audioFile.getAbsolutePath());
                        } catch (Exception e) {
                            isAudioFile = AudioFileChecker.isAudioUri(AppContextHolder.getContext(), audioUri, audioFile.getAbsolutePath());
                        }
                        if (!isAudioFile) {
                            ToastUtils.getInstance().show("文件类型和音频格式不匹配");
                            return;
                        }

                        uploadAudioFile("audio/*", audioFile.getAbsolutePath());
                    } catch (Exception e) {
                        ToastUtils.getInstance().show("文件访问受限");
                    }
                }
            }
        }

    }

    /**
     * The loop below posts itself again every progressIntervalMillis until stopProgressUpdates
     * removes it. The Handler is created with the activity, so updates run on the main thread.
     */
    public long progressIntervalMillis = 100;
    public final Handler handler = new Handler();
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            updatePlaybackProgress();
            handler.postDelayed(this, progressIntervalMillis);
        }
    };

    public void startProgressUpdates() {
        // The first refresh comes one interval after start, so the seek bar lags by up to 100 ms.
        handler.postDelayed(progressRunnable, progressIntervalMillis);
    }

    public void stopProgressUpdates() {
        handler.removeCallbacks(progressRunnable);
    }

    /**
     * Refreshes only while this screen's audio is the singleton's source. The progress is a
     * percentage, for example position 2500 of 10000 ms gives 25, and the time label shows the raw
     * position.
     */
    public void updatePlaybackProgress() {
        if (viewBinding == null) {
            return;
        }
        if (isAudioPlaying()) {
            long position = AudioPlayer2.getInstance().getCurrentPosition();
            int progress = Math.round(position * 100.0f / AudioPlayer2.getInstance().getDuration());
            viewBinding.seekBar.setProgress(progress);
            viewBinding.tvCurrentTime.setText(TimeUtils.formatDuration(position));
        }
    }

    @Override
    public void onDestroy() {
        // The loop is stopped before the shared player, so no refresh runs against a stopped
        // player or a destroyed screen.
        stopProgressUpdates();
        AudioPlayer2.getInstance().stop();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses without clearing the source, so the next tap on ivPlay finds isAudioPlaying true
        // and resumes rather than restarting.
        AudioPlayer2.getInstance().pause();
        viewBinding.ivPlay.setImageResource(R.drawable.audio_play_btn_bg);
        viewBinding.seekBar.setEnabled(false);
        stopProgressUpdates();
    }

    /**
     * Filled with the content of each child of the first config entry, in server order.
     */
    public List<String> identifierNames = new ArrayList<>();
    /**
     * Sends a fixed identifier with hasChildren set to "1", and the response goes to
     * loadIdentifierChildren.
     */
    public final void requestIdentifiers() {
        Map<String, String> extParams = new HashMap<>();
        extParams.put("identifier", "VnWgh0scPvzRMGDC-M0Xz");
        extParams.put("hasChildren", "1");
        ApiClient.getNewInstance().identifierConfig(extParams, baseEvent -> loadIdentifierChildren(baseEvent));
    }

    /**
     * identifierNames is replaced only when the first entry of a non-empty 200 response is
     * non-null and has children. Otherwise the previous contents stay.
     */
    private void loadIdentifierChildren(BaseEvent baseEvent) {
        if (baseEvent.code == 200) {
            Object data = baseEvent.data;
            if (data != null && ((List) data).size() > 0 && ((List) baseEvent.data).get(0) != null
                    && ((IdentifierConfigResp) ((List) baseEvent.data).get(0)).children != null) {
                identifierNames.clear();
                for (IdentifierBeanResp itemBean : ((IdentifierConfigResp) ((List) baseEvent.data).get(0)).children) {
                    identifierNames.add(itemBean.content);
                }
            }
        }
    }

    /**
     * Result of the mini program upload route. A non-empty URL is probed remotely for its
     * duration and replaces audioUrl once probed. An empty one leaves the current audio untouched.
     */
    @Subscribe
    public void onEvent(WeUploadEvent event) {
        if (!TextUtils.isEmpty(event.uploadUrl)) {
            loadAudioInfo(event.uploadUrl);
        } else {
            ToastUtils.getInstance().show("上传失败，请稍后重试。");
        }
    }


    /**
     * Same handling as the mini program event, but the URL is nested in data, and a null data
     * counts as a failed upload.
     */
    @Subscribe
    public void onEvent(UploadResultJson event) {
        if (event.data != null && !TextUtils.isEmpty(event.data.url)) {
            loadAudioInfo(event.data.url);
        } else {
            ToastUtils.getInstance().show("上传失败，请稍后重试。");
        }
    }

    private void onLocalUploadClick(PopupDialog popupDialog, View view) {
        openAudioPicker();
        popupDialog.dismiss();
    }

    private void onWeChatUploadClick(PopupDialog popupDialog, View view) {
        launchWeChatMiniProgram();
        popupDialog.dismiss();
    }

    private void onScanUploadClick(PopupDialog popupDialog, View view) {
        openUploadScanner();
        popupDialog.dismiss();
    }

    /**
     * Static because it only closes the popup and needs no activity state.
     */
    public static void dismissUploadPopup(PopupDialog popupDialog, View view) {
        popupDialog.dismiss();
    }

    /**
     * This handler and the next one launch identical intents. The only difference between the two
     * pairs is the jump_type, "upload_manual_wechat" or "upload_manual_pc".
     */
    private void onWeChatVideoPreviewClick(PopupDialog popupDialog, View view) {
        Intent intent = new Intent(this, PreviewUploadActivity.class);
        intent.putExtra("jump_type", "upload_manual_wechat");
        startActivity(intent);
        popupDialog.dismiss();
    }

    private void onWeChatImagePreviewClick(PopupDialog popupDialog, View view) {
        Intent intent = new Intent(this, PreviewUploadActivity.class);
        intent.putExtra("jump_type", "upload_manual_wechat");
        startActivity(intent);
        popupDialog.dismiss();
    }

    private void onPcVideoPreviewClick(PopupDialog popupDialog, View view) {
        Intent intent = new Intent(this, PreviewUploadActivity.class);
        intent.putExtra("jump_type", "upload_manual_pc");
        startActivity(intent);
        popupDialog.dismiss();
    }

    private void onPcImagePreviewClick(PopupDialog popupDialog, View view) {
        Intent intent = new Intent(this, PreviewUploadActivity.class);
        intent.putExtra("jump_type", "upload_manual_pc");
        startActivity(intent);
        popupDialog.dismiss();
    }

    /**
     * Opens the mini program at its upload page with the user's token in the query string. Debug
     * builds request miniprogramType 2 and other builds 0, and the result returns later as a
     * WeUploadEvent handled by onEvent.
     */
    public final void launchWeChatMiniProgram() {
        String appId = "YOUR_WECHAT_APP_ID";
        IWXAPI iwxApi = WXAPIFactory.createWXAPI(this, appId);

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";//填写微信小程序原始id  //小程序原始username

        // The token is appended without URL encoding, so it reaches the page exactly as
        // UserInfoManager returns it.
        req.path = "/packageApp/pages/upload/index?token=" + UserInfoManager.getToken();  //路径
        if (AppContextHolder.isDebug) {
            req.miniprogramType = 2;// 可选打开 开发版，体验版和正式版
        } else {
            req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
        }

        iwxApi.sendReq(req);
    }
}
