/*
 * Lets the user build and submit an audio post made of a cover image, an uploaded audio clip and a
 * short intro. Picked cover images and local audio files first get an upload token, are then sent
 * by multipart upload and are reported to the server. The returned view URL is stored in coverUrl
 * or audioUrl. Audio can also arrive as a URL through the event-bus handlers, which probe it with
 * a MediaPlayer. Playback goes through the shared AudioPlayer2, and a self-rescheduling Runnable
 * on the main-thread Handler keeps the seek bar and time label current. submitSound sends the
 * stored URLs, cover size and duration only when both URLs are set.
 */
package com.valsavia.hising.ui.activity.homepage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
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
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.valsavia.baselibrary.bean.AppDynamicsBean;
import com.valsavia.baselibrary.bean.IdentifierBeanResp;
import com.valsavia.baselibrary.bean.IdentifierConfigResp;
import com.valsavia.baselibrary.bean.UploadFileResult;
import com.valsavia.baselibrary.bean.UploadReportReq;
import com.valsavia.baselibrary.bean.UploadResultJson;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.hising.R;
import com.valsavia.hising.databinding.ActivityAddMySoundBinding;
import com.valsavia.hising.model.event.WeUploadEvent;
import com.valsavia.hising.ui.activity.PreviewUploadActivity;
import com.valsavia.hising.ui.activity.UploadScanActivity;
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

import unnamed.BaseBindingActivity;
import unnamed.UserInfoManager;
import unnamed.AudioPlayer2;
import unnamed.ApiClient;
import unnamed.AppContextHolder;
import org.greenrobot.eventbus.Subscribe;
import unnamed.TimeUtils;
import unnamed.DialogHelper;
import unnamed.ToastUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.permissionx.guolindev.PermissionX;
import unnamed.FileChecker;
import unnamed.PopupDialog;
import unnamed.AudioFileChecker;

public class AddMySoundActivity extends BaseBindingActivity<ActivityAddMySoundBinding> {
    /**
     * Request codes that onActivityResult matches against. The image code expects a
     * PictureSelector result and the audio code expects the document chooser's data URI.
     */
    private final int REQUEST_PICK_IMAGE = 1004;
    private final int REQUEST_PICK_AUDIO = 1005;

    /**
     * 图片宽度
     */
    private int imageWidth;

    /**
     * 图片高度
     */
    private int imageHeight;
    /**
     * 音频时长
     */
    private long duration;
    /**
     * 进度更新间隔（毫秒）
     */
    private long progressIntervalMillis = 100;
    /**
     * 更新UI
     */
    private final Handler handler = new Handler();
    /**
     * 封面地址
     */
    private String coverUrl = "";
    /**
     * 音频地址
     */
    private String audioUrl = "";

    /**
     * Each tick updates the views and then posts itself again after progressIntervalMillis, so
     * ticks continue until stopProgressUpdates removes the callback. The Handler is created with
     * the activity, which puts these ticks on the main thread where touching views is allowed.
     */
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            handler.postDelayed(this, progressIntervalMillis);
        }
    };

    /**
     * Filled from the cover recommendation config. A failed or empty response leaves the earlier
     * contents in place.
     */
    private List<String> coverIdentifiers = new ArrayList<>();

    // 获取封面推荐
    private void loadCoverIdentifiers() {
        // Asks for the "media_cover" identifier with its children included, and hands the
        // asynchronous answer to handleCoverConfigResult.
        Map<String, String> identifierMap = new HashMap<>();
        identifierMap.put("identifier", "media_cover");
        identifierMap.put("hasChildren", "1");
        ApiClient.getNewInstance().identifierConfig(identifierMap, baseEvent -> {
            // 处理回调
            handleCoverConfigResult(baseEvent);
        });
    }

    private void handleCoverConfigResult(BaseEvent baseEvent) {
        if (baseEvent.code == 200) {
            // Only the first config entry is used, and only when it exists and has at least one
            // child. Otherwise the list keeps what it had.
            if (baseEvent.data != null && !((List) baseEvent.data).isEmpty() && ((List) baseEvent.data).get(0) != null
                    && ((IdentifierConfigResp) ((List) baseEvent.data).get(0)).children != null
                    && ((IdentifierConfigResp) ((List) baseEvent.data).get(0)).children.size() > 0) {
                // The list is cleared only after a usable answer arrives, so a reload replaces
                // entries rather than appending duplicates.
                coverIdentifiers.clear();
                for (IdentifierBeanResp child : (((IdentifierConfigResp) ((List) baseEvent.data).get(0)).children)) {
                    coverIdentifiers.add(child.content);
                }
            }
        }
    }

    @Override
    public ActivityAddMySoundBinding createBinding() {
        // Inflates the generated binding that BaseBindingActivity exposes as viewBinding for the
        // rest of the screen.
        return ActivityAddMySoundBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // The base setup runs first, so viewBinding and the title bar exist before they are styled
        // and wired below.
        super.initView();
        setTitleText(getString(R.string.add_my_sound_title));
        // 设置状态栏颜色
        ImmersionBar.with(this)
                .navigationBarColor(com.tencent.qcloud.tuikit.tuiconversation.R.color.transparent)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .titleBar(viewBinding.titleBar)
                .fullScreen(false)
                .statusBarDarkFont(true, 0.2f)
                .init();

        // 点击添加封面
        viewBinding.addCoverLayout.setOnClickListener(v -> {
            // 选择封面
            onCoverClick(v);
        });
        // 点击添加本地文件
        viewBinding.addAudioLayout.setOnClickListener(v -> {
            // 添加本地音频
            onLocalFileClick(v);
        });
        // 重录
        viewBinding.ivDeleteAudio.setOnClickListener(v -> {
            // 重录
            onResetClick(v);
        });
        // 提交
        viewBinding.tvSubmit.setOnClickListener(v -> {
            // 提交
            onSubmitClick(v);
        });
        // 播放
        viewBinding.ivPlay.setOnClickListener(v -> {
            // 播放试听
            onPlayClick(v);
        });
        // 清除封面
        viewBinding.ivDeleteCover.setOnClickListener(v -> {
            clearCover();
        });
        // Seeking stays off until togglePlayback actually starts or resumes playback.
        viewBinding.seekBar.setEnabled(false);

        // 介绍字数监控
        viewBinding.etIntro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String intro = viewBinding.etIntro.getText().toString();
                // Shows the current length against 50, for example a 12-character intro shows
                // "12/50". This watcher only displays the count and does not shorten the text.
                viewBinding.tvIntroCount.setText(intro.length() + "/50");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 获取封面推荐
        loadCoverIdentifiers();
    }

    /**
     * Only RESULT_OK results are handled. A cancelled picker or a missing intent leaves the screen
     * as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 确保用户成功选择了文件
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_PICK_IMAGE) {
                // 处理选择的图片
                if (data != null) {
                    // 图片路径
                    List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
                    // The first selected item's path is preferred. Its real path is the fallback
                    // when the path is empty.
                    String imagePath = null;
                    if (result != null && result.size() > 0) {
                        imagePath = result.get(0).getPath();
                        if (TextUtils.isEmpty(imagePath)) {
                            imagePath = result.get(0).getRealPath();
                        }
                    }

                    // Turns a content-style URI into a local file where possible, so the checker
                    // and the upload get a filesystem path.
                    File file = UriUtils.uri2File(Uri.parse(imagePath));
                    if (file != null) {
                        imagePath = file.getAbsolutePath();
                    }
                    if (TextUtils.isEmpty(imagePath)) {
                        return;
                    }

                    // Files that fail the image check show a hint toast and are not uploaded.
                    boolean b = FileChecker.isValidImage(imagePath);
                    if (b) {
                        // "image/jpg" is the marker that onSoundUploaded later uses to route the
                        // result to the cover instead of the audio.
                        uploadFile("image/jpg", imagePath);
                    } else {
                        ToastUtils.getInstance().show(R.string.audio_update_hint);
                    }
                }
            } else if (requestCode == REQUEST_PICK_AUDIO) {
                if (data != null) {
                    try {

                        // The chooser returns a document URI, which is resolved to a File for the
                        // format check and the upload.
                        Uri uri = data.getData();

                        File file = UriUtils.uri2File(uri);

                        boolean b = false;
                        try {
                            // The path-based check runs first. If it throws, the URI-based check
                            // gets the same path plus the URI, so content that can only be read
                            // through a resolver can still pass.
                            b = AudioFileChecker.isAudioFile(file.getAbsolutePath());
                        } catch (Exception e) {
                            b = AudioFileChecker.isAudioUri(AppContextHolder.getContext(), uri, file.getAbsolutePath());
                        }
                        if (b) {
                            uploadFile("audio/*", file.getAbsolutePath());
                        } else {
                            ToastUtils.getInstance().show("文件类型和音频格式不匹配");
                        }
                    } catch (Exception e) {
                        // Any failure while resolving or checking the file, including a null File,
                        // ends here with an access-restricted toast and no upload.
                        ToastUtils.getInstance().show("文件访问受限");
                    }
                }
            }
        }
    }

    /**
     * True only when audioUrl is set and AudioPlayer2 currently holds exactly that path. It
     * separates resuming the clip from starting it fresh, and lets progress ticks ignore audio
     * loaded by other screens.
     */
    private boolean isCurrentAudioSelected() {
        // 判断当前加载的音频路径是否为选中的音频
        if (TextUtils.isEmpty(audioUrl)) {
            return false;
        }
        // 获取当前播放的音频路径
        String currentPath = AudioPlayer2.getInstance().getCurrentPath();

        if (TextUtils.isEmpty(currentPath)) {
            return false;
        }

        // 比较路径是否相等
        return currentPath.equals(audioUrl);
    }

    /**
     * On 200 the post is saved and the screen closes. Any other code shows the server message and
     * leaves the form filled in.
     */
    private void handleSaveResult(BaseEvent baseEvent) {
        if (baseEvent.code == 200) {
            ToastUtils.getInstance().show("添加成功");
            finish();
        } else {
            ToastUtils.getInstance().show(baseEvent.getMessage());
        }
    }

    private void openWeChatMiniProgram() {
        // The mini program path carries the current user's token as a query parameter.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // 创建请求对象
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // 微信小程序原始 ID
        req.userName = "YOUR_MINI_PROGRAM_ID";
        // 小程序的路径
        req.path =
                "/packageApp/pages/upload/index?token=" + UserInfoManager.getToken();
        // miniprogramType 为0时会拉起正式版，1为开发版，2为体验版
        if (AppContextHolder.isDebug) {
            req.miniprogramType = 2;
        } else {
            req.miniprogramType = 0;
        }
        // 发送请求
        api.sendReq(req);
    }

    private void loadCoverImage(String imagePath) {

        // Called at the end of the cover upload path as well as after picking a recommended cover,
        // so the progress dialog is closed before the image loads.
        dismissProgressDialog();
        // 使用 Glide 加载 URL 图片

        Glide.with(this).asBitmap()
                .load(imagePath) // 加载 URL
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        // The bitmap's pixel size is kept for submitSound, which sends it as the
                        // cover width and height.
                        imageWidth = bitmap.getWidth();
                        imageHeight = bitmap.getHeight();
                        // 加载完成的 Bitmap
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
     * Three states. No audio means nothing happens. The selected clip already loaded either pauses
     * or resumes. Any other clip, or none, is played fresh from audioUrl. The play icon, seek bar
     * and progress ticks are switched with each state.
     */
    private void togglePlayback() {
        if (TextUtils.isEmpty(audioUrl)) {
            // 音频地址为空，直接返回
            return;
        }

        if (isCurrentAudioSelected()) {
            // 如果当前音频是选中的音频
            if (AudioPlayer2.getInstance().isPlaying()) {
                AudioPlayer2.getInstance().pause();
                viewBinding.ivPlay.setImageResource(R.drawable.add_sound_play);
                viewBinding.seekBar.setEnabled(false);
                stopProgressUpdates();
            } else {
                AudioPlayer2.getInstance().resume();
                viewBinding.ivPlay.setImageResource(R.drawable.add_sound_pause);
                viewBinding.seekBar.setEnabled(true);
                startProgressUpdates();
            }
        } else {
            // 当前音频不是选中的音频
            AudioPlayer2.getInstance().play(audioUrl);
            // The pause icon shows that tapping again will pause.
            viewBinding.ivPlay.setImageResource(R.drawable.add_sound_pause);
            viewBinding.seekBar.setEnabled(true);

            startProgressUpdates();
        }
    }

    private void showUploadTypePopup() {
        // Builds the upload-source popup from a shared layout. Each option's handler acts first
        // and then dismisses the popup.
        @SuppressLint("MissingInflatedId") View popupView = LayoutInflater.from(AddMySoundActivity.this).inflate(com.tencent.qcloud.tuikit.tuichat.R.layout.pop_select_upload_type, null);
        @SuppressLint("MissingInflatedId") RelativeLayout llLocal = popupView.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.rl_local);
        @SuppressLint("MissingInflatedId") ConstraintLayout clWeiXin = popupView.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.cl_weixin);
        @SuppressLint("MissingInflatedId") ImageView llClose = popupView.findViewById(R.id.ll_close);
        @SuppressLint("MissingInflatedId") ConstraintLayout clScan = popupView.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.cl_scan);
        @SuppressLint("MissingInflatedId") TextView weiXinVideo = popupView.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.tv_weixin_video);
        @SuppressLint("MissingInflatedId") ImageView weiXinIcon = popupView.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.im_weixin_video);
        @SuppressLint("MissingInflatedId") TextView scanVideo = popupView.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.tv_scan_video);
        @SuppressLint("MissingInflatedId") ImageView scanIcon = popupView.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.im_scan_video);
        PopupDialog popupDialog = new PopupDialog(AddMySoundActivity.this, AddMySoundActivity.this, popupView);
        popupDialog.show();

        // The close button only dismisses the popup and starts nothing.
        llClose.setOnClickListener(v -> popupDialog.dismiss());
        scanVideo.setOnClickListener(v -> {
            onPcVideoClick(popupDialog, v);
        });
        scanIcon.setOnClickListener(v -> {
            onPcVideoIconClick(popupDialog, v);
        });
        weiXinVideo.setOnClickListener(v -> {
            onWeChatVideoClick(popupDialog, v);

        });
        weiXinIcon.setOnClickListener(v -> {
            onWeChatVideoIconClick(popupDialog, v);
        });
        llLocal.setOnClickListener(v -> {
            onLocalAudioClick(popupDialog, v);
        });
        clWeiXin.setOnClickListener(v -> {
            onWeChatMiniProgramClick(popupDialog, v);
        });
        clScan.setOnClickListener(v -> {
            onScanOptionClick(popupDialog, v);
        });
    }

    /**
     * Opens the system audio chooser, whose result returns through onActivityResult with
     * REQUEST_PICK_AUDIO.
     */
    private void onLocalAudioClick(PopupDialog popupDialog, View view) {
        openAudioChooser();
        popupDialog.dismiss();
    }

    private void onWeChatMiniProgramClick(PopupDialog popupDialog, View view) {
        openWeChatMiniProgram();
        popupDialog.dismiss();
    }

    /**
     * Both the text and the icon of an option open PreviewUploadActivity with the same jump_type.
     * "upload_manual_wechat" here and "upload_manual_pc" below tell that screen which guide to
     * show.
     */
    private void onWeChatVideoClick(PopupDialog popupDialog, View view) {
        Intent intent = new Intent(AddMySoundActivity.this, PreviewUploadActivity.class);
        intent.putExtra("jump_type", "upload_manual_wechat");
        startActivity(intent);
        popupDialog.dismiss();
    }

    private void onWeChatVideoIconClick(PopupDialog popupDialog, View view) {
        Intent intent = new Intent(AddMySoundActivity.this, PreviewUploadActivity.class);
        intent.putExtra("jump_type", "upload_manual_wechat");
        startActivity(intent);
        popupDialog.dismiss();
    }

    private void onPcVideoClick(PopupDialog popupDialog, View view) {
        Intent intent = new Intent(AddMySoundActivity.this, PreviewUploadActivity.class);
        intent.putExtra("jump_type", "upload_manual_pc");
        startActivity(intent);
        popupDialog.dismiss();
    }

    private void onPcVideoIconClick(PopupDialog popupDialog, View view) {
        Intent intent = new Intent(AddMySoundActivity.this, PreviewUploadActivity.class);
        intent.putExtra("jump_type", "upload_manual_pc");
        startActivity(intent);
        popupDialog.dismiss();
    }

    private void onScanOptionClick(PopupDialog popupDialog, View view) {
        openScanActivity();
        popupDialog.dismiss();
    }

    /**
     * filePath is the local file. baseMediaResp is the token response, whose data holds the view
     * URL. baseEvent is the multipart upload response, whose code decides success or failure.
     */
    private void onSoundUploaded(String filePath, BaseEvent baseMediaResp, String mimeType, BaseEvent baseEvent) {
             if (baseEvent.code == 200) {
                File file1 = new File(filePath);
                // Each successful upload is reported with the file name and view URL before it is
                // routed by type.
                reportUpload(file1.getName(), ((UploadFileResult) baseMediaResp.data).view_url);
                // Image uploads become the cover. Anything else is handled as the audio clip.
                if (mimeType.equals("image/jpg")) {
                    // 调用方法加载并显示图片
                    coverUrl = ((UploadFileResult) baseMediaResp.data).view_url;
                    loadCoverImage(coverUrl);
                } else {

                    // The upload callback may arrive off the main thread, so view changes and the
                    // dialog dismissal are posted to the UI thread.
                    runOnUiThread(() -> {
                        dismissProgressDialog();
                        try {
                            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                            retriever.setDataSource(filePath);
                            // 获取音频时长（毫秒）
                            String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                            // The duration in milliseconds comes from the local file, not the
                            // uploaded copy. A missing or non-numeric value throws here, a
                            // read-failed toast is shown and audioUrl keeps its earlier value.
                            duration = Long.parseLong(durationStr);
                            // audioUrl is set only after the duration has parsed, so submitSound
                            // never sends a URL without a matching duration.
                            audioUrl = ((UploadFileResult) baseMediaResp.data).view_url;
                            viewBinding.tvTotalDuration.setText(TimeUtils.formatDuration(duration));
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
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    ToastUtils.getInstance().show(baseEvent.getMessage());
                });
            }
    }

    /**
     * Posts the first tick after one interval, and progressRunnable keeps rescheduling itself from
     * there.
     */
    public void startProgressUpdates() {
        handler.postDelayed(progressRunnable, progressIntervalMillis);
    }

    /**
     * Removes every pending tick, which ends the progressRunnable loop.
     */
    public void stopProgressUpdates() {
        handler.removeCallbacks(progressRunnable);
    }

    /**
     * Skips the update when the views are gone or the player holds a different clip.
     */
    public void updateProgress() {
        if (viewBinding == null) {
            return;
        }
        if (!isCurrentAudioSelected()) {
            return;
        }
        long currentPosition = AudioPlayer2.getInstance().getCurrentPosition();
        long totalDuration = AudioPlayer2.getInstance().getDuration();

        // Progress is a percentage of the player's duration. For example, 30000 ms into a 120000
        // ms clip gives round(30000 × 100 / 120000) = 25.
        int progress = Math.round(currentPosition * 100.0F / totalDuration);
        viewBinding.seekBar.setProgress(progress);
        viewBinding.tvCurrentTime.setText(TimeUtils.formatDuration(currentPosition));
    }

    /**
     * Two-step upload. A token request names the MIME type and file name, and on 200 the file is
     * posted to the returned upload URL. The progress dialog opened here is closed on every path:
     * a token failure below, an upload failure or audio result in onSoundUploaded, or
     * loadCoverImage for a cover.
     */
    private void uploadFile(String mimeType, String imagePath) {
        // 请求上传token
        showProgressDialog(false);
        File file = new File(imagePath);
        ApiClient.getNewInstance().getFileUploadToken(mimeType, file.getName(), baseEvent -> {
            // A non-200 token response stops here, and no multipart upload is attempted.
            if (baseEvent.code == 200) {
                // 上传媒体文件
                ApiClient.getNewInstance().uploadMultipart(((UploadFileResult) baseEvent.data).upload_url, mimeType, imagePath,
                        baseMediaResp -> onSoundUploaded(imagePath, baseEvent, mimeType, baseMediaResp));
            } else {
                // The token callback may run off the main thread, so the dialog and toast are
                // posted to the UI thread.
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    ToastUtils.getInstance().show("上传失败");
                });
            }
        });
    }

    private void reportUpload(String fileName, String viewUrl) {
        UploadReportReq req = new UploadReportReq();
        req.name = fileName;
        req.url = viewUrl;
        // No callback is passed, so the report's outcome does not affect the screen.
        ApiClient.getNewInstance().uploadReport(req, null);
    }

    private void openScanActivity() {
        Intent intent = new Intent(this, UploadScanActivity.class);
        startActivity(intent);
    }

    /**
     * Probes an audio URL that was uploaded outside this screen. prepareAsync() returns at once and
     * the views are set once the URL has been fetched. The MediaPlayer is released in every case.
     * audioUrl is set with the views, so on an error audioUrl, duration and the audio layout stay
     * as they were.
     */
    private void loadAudioDuration(String audioPath) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(audioPath);
            mediaPlayer.setOnPreparedListener(mp -> {
                audioUrl = audioPath;
                duration = mp.getDuration();
                mp.release();
                viewBinding.tvTotalDuration.setText(TimeUtils.formatDuration(duration));
                viewBinding.audioLayout.setVisibility(View.VISIBLE);
                viewBinding.seekBar.setProgress(0);
                viewBinding.tvCurrentTime.setText("00:00");
                // 文件选择了，隐藏文件引导
                viewBinding.addAudioLayout.setVisibility(View.GONE);
            });
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                mp.release();
                return true;
            });
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
        }
    }

    @Override
    public void onDestroy() {
        // Ticks are removed before teardown so none run against a destroyed screen. The shared
        // player is then stopped so the clip does not keep playing.
        stopProgressUpdates();
        // 确保资源释放
        AudioPlayer2.getInstance().stop();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses playback and resets the controls to the paused look. Coming
        // back needs a tap on play, which resumes because the player still holds audioUrl.
        AudioPlayer2.getInstance().pause();
        viewBinding.ivPlay.setImageResource(R.drawable.add_sound_play);
        viewBinding.seekBar.setEnabled(false);
        stopProgressUpdates();
    }

    @Subscribe
    public void onEvent(WeUploadEvent event) {
        if (!TextUtils.isEmpty(event.uploadUrl)) {
            // audioUrl is set by the probe once the duration is read, so a failed read keeps the
            // earlier audio.
            loadAudioDuration(event.uploadUrl);
        } else {
            ToastUtils.getInstance().show("上传失败，请稍后重试。");
        }
    }

    @Subscribe
    public void onEvent(UploadResultJson event) {
        // Needs both a data object and a non-empty URL. Otherwise it shows the same retry toast as
        // the other upload event.
        if (event.data != null && !TextUtils.isEmpty(event.data.url)) {
            loadAudioDuration(event.data.url);
        } else {
            ToastUtils.getInstance().show("上传失败，请稍后重试。");
        }
    }

    private void showCoverDialog() {
        // Picking a recommended cover sets coverUrl right away, and the image size is recorded
        // once the bitmap finishes loading.
        AddSoundCoverFragment fragment = new AddSoundCoverFragment(new AddSoundCoverFragment.OnCoverSelectListener() {
            @Override
            public void onCoverSelected(String url) {
                coverUrl = url;
                loadCoverImage(coverUrl);
            }
        });
        fragment.show(getSupportFragmentManager(), "addCover");
    }

    private void openAudioChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("audio/*");
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // Offers a FileProvider URI for a temporary output file, which may be null when
        // createOutputUri fails.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, createOutputUri());
        startActivityForResult(Intent.createChooser(intent, getString(com.tencent.qcloud.tuikit.tuichat.R.string.select_audio_file_title)), REQUEST_PICK_AUDIO);
    }

    private Uri createOutputUri() {
        // 在外部缓存目录创建临时音频文件的Uri
        File tempAudioFile = null;
        try {
            File outputDir = getExternalCacheDir();
            if (outputDir != null) {
                // Each call creates a new temp file named with the "temp_audio" prefix and a
                // ".wav" suffix in the external cache. It is exposed only through the app's
                // FileProvider authority.
                tempAudioFile = File.createTempFile("temp_audio", ".wav", outputDir);
                return FileProvider.getUriForFile(this, "com.valsavia.hising.provider", tempAudioFile);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached when there is no external cache dir or the temp file cannot be created.
        return null;
    }

    private void clearCover() {
        viewBinding.coverOverlay.setVisibility(View.GONE);
        viewBinding.ivDeleteCover.setVisibility(View.GONE);
        viewBinding.ivCover.setVisibility(View.GONE);
        // An empty coverUrl makes submitSound ask for a cover again, and the zeroed size keeps a
        // stale width and height from being sent.
        coverUrl = "";
        imageHeight = 0;
        imageWidth = 0;
    }

    private void checkStoragePermissionAndPick() {
        // Without the storage permission an explanation dialog comes first. On confirm the request
        // runs and the popup opens in its callback whatever the outcome. Cancel shows nothing.
        if (!PermissionX.isGranted(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            DialogHelper.showTitledDialog(this, "读写权限说明", "便于您使用该功能选择本地文件信息，请您确认授权，否则无法使用该功能", new DialogHelper.DialogActionListener() {
                @Override
                public void onConfirmClick() {
                    PermissionX.init(AddMySoundActivity.this).permissions("android.permission.WRITE_EXTERNAL_STORAGE").request((allGranted, grantedList, deniedList) -> {
                        showUploadTypePopup();
                    });
                }

                @Override
                public void onCancelClick() {

                }
            });
        } else {
            showUploadTypePopup();
        }
    }

    private void submitSound() {
        // Cover is checked before audio, so with both missing only the cover prompt appears.
        if (TextUtils.isEmpty(coverUrl)) {
            ToastUtils.getInstance().show("请添加封面");
            return;
        }
        if (TextUtils.isEmpty(audioUrl)) {
            ToastUtils.getInstance().show("请添加音频");
            return;
        }

        AppDynamicsBean appDynamicsBean = new AppDynamicsBean();
        // The intro is trimmed, so leading and trailing whitespace is not sent.
        appDynamicsBean.intro = viewBinding.etIntro.getText().toString().trim();
        appDynamicsBean.type = "audio";

        AppDynamicsBean.PropertiesBean properties = new AppDynamicsBean.PropertiesBean();
        AppDynamicsBean.CoverBean cover = new AppDynamicsBean.CoverBean();
        cover.url = coverUrl;
        // The width and height are whatever loadCoverImage last recorded from a loaded bitmap, or
        // 0 after clearCover.
        cover.width = imageWidth;
        cover.height = imageHeight;
        properties.cover = cover;
        properties.url = audioUrl;
        // The duration is in milliseconds, taken either from the uploaded file's metadata or from
        // the MediaPlayer probe.
        properties.duration = duration;
        appDynamicsBean.properties = properties;

        // The result goes to handleSaveResult, which closes the screen only on success.
        ApiClient.getNewInstance().uploadDynamics(appDynamicsBean, baseEvent -> handleSaveResult(baseEvent));
    }

    private void onPlayClick(View view) {
        togglePlayback();
    }

    private void onSubmitClick(View view) {
        submitSound();
    }

    private void onResetClick(View view) {
        resetRecording();
    }

    private void onLocalFileClick(View view) {
        checkStoragePermissionAndPick();
    }

    private void onCoverClick(View view) {
        showCoverDialog();
    }

    private void resetRecording() {
        // Pauses and stops ticks only if playing. stop then runs in any case.
        if (AudioPlayer2.getInstance().isPlaying()) {
            AudioPlayer2.getInstance().pause();
            stopProgressUpdates();
        }
        // 清理播放器资源
        AudioPlayer2.getInstance().stop();

        // 更新界面
        viewBinding.ivPlay.setImageResource(R.drawable.add_sound_play);
        viewBinding.seekBar.setEnabled(false);
        // The clip panel is hidden and the add-audio entry shown again, returning the screen to
        // its no-audio state.
        viewBinding.audioLayout.setVisibility(View.GONE);
        viewBinding.seekBar.setProgress(0);
        viewBinding.tvCurrentTime.setText("00:00");
        // 显示上传引导
        viewBinding.addAudioLayout.setVisibility(View.VISIBLE);
        // 清理音频引用
        audioUrl = "";
        // Clearing audioUrl and duration makes submitSound require new audio, and makes
        // togglePlayback ignore taps until some arrives.
        duration = 0;
    }
}
