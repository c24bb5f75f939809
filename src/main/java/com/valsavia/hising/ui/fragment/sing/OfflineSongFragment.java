/*
 * Lets a user attach an offline recording to an activity, play it, upload it and save it as a
 * work. A local file follows one path: onActivityResult checks the pick, setLocalAudioFile shows
 * it, uploadLocalFile asks for an upload token, startUpload sends the file and onReportResult
 * stores the resulting view URL. Files uploaded through other channels arrive instead as EventBus
 * events that set the same fields. Saving goes through requestSave to MaterialViewModel, and a
 * successful save opens FreeOfferActivity and finishes the host. Playback uses the shared
 * AudioPlayer2 singleton, and the host must be a SingNewActivity.
 */
package com.valsavia.hising.ui.fragment.sing;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.bumptech.glide.Glide;
import com.valsavia.baselibrary.bean.ActivityMaterials;
import com.valsavia.baselibrary.bean.UploadFileResult;
import com.valsavia.baselibrary.bean.UploadReportReq;
import com.valsavia.baselibrary.bean.UploadResultJson;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.net.DataListener;
import com.valsavia.hising.databinding.FragmentOfflineSingBinding;
import com.valsavia.hising.model.entity.OfflineUploadBeam;
import com.valsavia.hising.model.event.WeUploadEvent;
import com.valsavia.hising.ui.activity.FreeOfferActivity;
import com.valsavia.hising.ui.activity.PreviewUploadActivity;
import com.valsavia.hising.ui.activity.SingNewActivity;
import com.valsavia.hising.ui.activity.UploadScanActivity;
import com.valsavia.hising.viewmodels.MaterialViewModel;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tuikit.tuichat.R;

import java.io.File;
import java.io.IOException;
import java.util.List;

import unnamed.AppContextHolder;
import unnamed.AudioFileChecker;
import unnamed.AudioPlayer2;
import unnamed.ApiClient;
import unnamed.AuthDialogHelper;
import unnamed.BaseBindingFragment;
import unnamed.DialogHelper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.EventTracker;
import com.permissionx.guolindev.PermissionX;
import unnamed.PopupDialog;
import unnamed.TimeUtils;
import unnamed.ToastUtils;
import unnamed.UserInfoManager;

/**
 * 处理线下歌曲上传
 * 主要是线下歌曲的上传流程，另一部分是上传方式选择的UI操作
 */
public class OfflineSongFragment extends BaseBindingFragment<FragmentOfflineSingBinding> {

    /**
     * Request code used by openFilePicker and matched in onActivityResult.
     */
    private static final int REQUEST_CODE_AUDIO_PICK = 1;
    /**
     * Set by setMaterials, then used by the email request, the save request and the
     * FreeOfferActivity extras.
     */
    public String activityId;
    public MaterialViewModel mMaterialViewModel;
    /**
     * Cover URL from setMaterials; it is shown in coverImage and forwarded on save.
     */
    public String imageUrl = "";
    public boolean isConfirmShare;
    /**
     * Remote URL of the uploaded audio; while it is empty, the save button uploads first. It is
     * set by onReportResult or by either onEvent handler.
     */
    public String uploadUrl;
    /**
     * Set when save is pressed before any upload has finished, so onReportResult chains
     * saveMaterial once the upload succeeds.
     */
    public boolean isNeedSave = false;
    public int isPromote = 0;
    /**
     * Path or URL that the player plays and the uploader reads; after an event-driven upload it
     * holds the remote URL.
     */
    public String mLocalAudioPath;
    /**
     * Generated lazily the first time it is needed and then kept for the fragment's lifetime.
     */
    public String reqId = "";
    /**
     * Sent with the save request; set to false on a successful save before it is forwarded.
     */
    public boolean isPublish = true;           //是否发布
    /**
     * Reset to empty by both upload event handlers whenever a new file arrives.
     */
    public String hasId ="";                 //已有作品的Id
    /**
     * Length of the audio in milliseconds, filled in asynchronously by loadAudioDuration; it stays
     * 0 until the first source has been prepared.
     */
    public long duration = 0;

    @Override
    public FragmentOfflineSingBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // createBinding can run again when the view is recreated, and EventBus throws if the same
        // subscriber registers twice; the matching unregister happens in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return FragmentOfflineSingBinding.inflate(inflater, container, false);
    }

    @Override
    public void initData() {
        super.initData();
        // Scoped to this fragment, so the view model lives as long as the fragment does.
        mMaterialViewModel = new ViewModelProvider(this).get(MaterialViewModel.class);
    }





    @Override
    public void initView() {
        super.initView();
        //设置进度条拖动事件监听
        getBinding().seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                //拖动过程中，根据拖动位置更新时间显示（仅UI，不执行seek）
                if (isSeeking) {
                    //将拖动位置的百分比转换为播放位置
                    int progressInt = seekBar.getProgress();
                    // This local shadows the field and holds a position: with a 200000 ms track,
                    // progress 30 gives 60000, which is shown as "01:00".
                    int duration = toPlaybackPosition(progressInt);
                    updateTimeText(duration);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progressInt = seekBar.getProgress();
                seekPlayer(progressInt);
                isSeeking = false;
            }
        });

        // Stays disabled until playback starts or resumes.
        getBinding().seekBar.setEnabled(false);

        getBinding().emailButton.setOnClickListener(view -> sendMaterialByEmail());

        getBinding().uploadButton.setOnClickListener(view -> {
            UserInfoData userInfoData = UserInfoManager.getUserInfo();
            // The same hasSing gate guards upload, save and email; without it, the auth dialog is
            // shown for the user's auth_status.
            if (!userInfoData.hasSing()) {
                AuthDialogHelper.showAuthDialog(getContext(), userInfoData.auth_status);
                return;
            }
            showUploadTypePopup();
        });

        getBinding().saveButton.setOnClickListener(view -> {
            UserInfoData userInfoData = UserInfoManager.getUserInfo();
            if (!userInfoData.hasSing()) {
                AuthDialogHelper.showAuthDialog(getContext(), userInfoData.auth_status);
                return;
            }

            // With no remote URL yet, isNeedSave makes the upload finish by saving. The progress
            // indicator is closed in onSaveResponse, or in the upload callbacks if the upload
            // fails.
            showProgress();
            if (TextUtils.isEmpty(uploadUrl)) {
                isNeedSave = true;
                if (TextUtils.isEmpty(reqId)) {
                    reqId = TimeUtils.generateRequestId();
                }
                uploadLocalFile();
            } else {
                saveMaterial();
            }
        });

        //播放
        getBinding().playButton.setOnClickListener(view -> {
            // Nothing has been selected or uploaded yet.
            if (TextUtils.isEmpty(mLocalAudioPath)) {
                return;
            }

            // There are three cases. If this file is loaded and playing, it pauses. If it is
            // loaded but paused, it resumes. Otherwise, when no source or another source is
            // loaded, it plays from the start. Each branch also toggles the host's progress
            // updates.
            if (isLocalFilePlaying()) {
                if (AudioPlayer2.getInstance().isPlaying()) {
                    ((SingNewActivity) getActivity()).stopProgressUpdates();
                    AudioPlayer2.getInstance().pause();
                    getBinding().seekBar.setEnabled(false);
                    getBinding().playButton.setImageResource(R.drawable.icon_play);
                } else {
                    ((SingNewActivity) getActivity()).startProgressUpdates();
                    AudioPlayer2.getInstance().resume();
                    getBinding().seekBar.setEnabled(true);
                    getBinding().playButton.setImageResource(R.drawable.icon_pause);
                }
            } else {
                ((SingNewActivity) getActivity()).startProgressUpdates();
                AudioPlayer2.getInstance().play(mLocalAudioPath);
                getBinding().playButton.setImageResource(R.drawable.icon_pause);
                getBinding().seekBar.setEnabled(true);
            }
        });

        // Also pauses the shared player if anything is playing when the view is built.
        resetPlayerUi();
    }

    /**
     * 用户手动拖动进度时不再同步进度条数据，用一个标记来实现锁
     */
    public boolean isSeeking = false;
    /**
     * 进度条同步
     */
    public void updateSeekBarProgress() {
        // Skipped during a drag so the thumb is not pulled back under the user's finger.
        if (isSeeking) {
            return;
        }

        if (getBinding() == null) {
            return;
        }

        if (!isLocalFilePlaying()) {
            return;
        }

        //进度条
        int progressInt = Math.round((long) AudioPlayer2.getInstance().getCurrentPosition() * 100f / AudioPlayer2.getInstance().getDuration());
        // The percentage computed above is rounded: 45000 ms played out of 180000 ms gives 25.
        getBinding().seekBar.setProgress(progressInt);
    }

    /**
     * Uses the same guards as updateSeekBarProgress; the binding check happens inside
     * updateTimeText.
     */
    public void syncPlaybackTime() {
        if (isSeeking) {
            return;
        }

        if (!isLocalFilePlaying()) {
            return;
        }

        // Despite its name, this local holds the current playback position in milliseconds.
        long duration = AudioPlayer2.getInstance().getCurrentPosition();
        updateTimeText(duration);
    }

    /**
     * 更新时间显示
     */
    public void updateTimeText(long durationMs) {
        // The binding can be null after the view is destroyed, while async callbacks may still
        // arrive.
        if (getBinding() == null) {
            return;
        }
        String timeText = formatDuration(durationMs); // 00:30 这样的格式
        getBinding().currentTimeText.setText(timeText);
    }

    /**
     * 进度条控制
     *
     * @param progress
     */
    public final void seekPlayer(int progress) {
        // 1. 计算实际播放位置
        int currentPosition = toPlaybackPosition(progress);
        // 2. 执行跳转
        AudioPlayer2.getInstance().seekTo(currentPosition);
    }

    /**
     * Multiplies before dividing by a float so small percentages are not truncated: duration
     * 180000 with progress 25 gives 45000.
     */
    public int toPlaybackPosition(int progress) {
        //根据 progress（0~100）计算对应的音频位置
        // 公式：current_position = duration * progress / 100
        return Math.round(
                AudioPlayer2.getInstance().getDuration() * progress / 100f // 计算对应的播放位置（从0开始）
        );
    }

    /**
     * 通过邮箱发送
     */
    public final void sendMaterialByEmail() {
        // The button stays disabled while the request is in flight, which prevents duplicate
        // sends; onEmailSent re-enables it whatever the outcome. activityId must already be set by
        // setMaterials.
        UserInfoData userInfoData = UserInfoManager.getUserInfo();
        if (!userInfoData.hasSing()) {
            AuthDialogHelper.showAuthDialog(getContext(), userInfoData.auth_status);
            return;
        }

        getBinding().emailButton.setText(getString(R.string.activity_review_email_sending));
        getBinding().emailButton.setEnabled(false);
        getBinding().emailButton.setClickable(false);
        EventTracker.getInstance().track("send_email","","","");
        ApiClient.getNewInstance().sendActivityMail(activityId, new DataListener<String>() {
            @Override
            public void onDataReturn(BaseEvent<String> event) {
                onEmailSent(event);
            }
        });
    }

    public final void onEmailSent(BaseEvent<String> event) {
        // The button is restored before the code check, so a failed send can be retried.
        getBinding().emailButton.setText(getString(R.string.activity_review_email_send_immediately));
        getBinding().emailButton.setEnabled(true);
        getBinding().emailButton.setClickable(true);
        if (event.code != 200) {
            ToastUtils.getInstance().showError(event);
            return;
        }

        // On success, the dialog names the email address held in the current user info.
        String msg = "物料打包中，预计会在3分钟左右发送到您的邮箱（" + UserInfoManager.getUserInfo().email + "），注意查收~";
        DialogHelper.showInfoDialog(getContext(), msg);
    }

    /**
     * 设置活动物料信息
     */
    public void setMaterials(ActivityMaterials materials) {
        // Uses the binding and context, so this must be called after the view exists.
        activityId = materials.id;
        imageUrl = materials.cover;
        Glide.with(getContext()).load(imageUrl).into(getBinding().coverImage);
        isConfirmShare = materials.is_confirm_share;
        isPromote = materials.is_promote;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The pick is accepted whenever the request code matches and data is present; a cancelled
        // chooser normally returns no data.
        if (requestCode == REQUEST_CODE_AUDIO_PICK && data != null) {
            Uri uri = data.getData();
            // A null result means the Uri could not be mapped to a file, and the pick is refused.
            File file = UriUtils.uri2File(uri);
            if (file == null) {
                ToastUtils.getInstance().show("文件访问受限");
                return;
            }

            //校验文件类型
            boolean isFormat;
            try {
                // If checking the path throws, the check falls back to reading through the Uri.
                isFormat = AudioFileChecker.isAudioFile(file.getAbsolutePath());
            } catch (Exception e) {
                //无法直接校验文件时，通过Uri校验
                isFormat = AudioFileChecker.isAudioUri(AppContextHolder.getContext(), uri, file.getAbsolutePath());
            }

            if (!isFormat) {
                ToastUtils.getInstance().show("文件类型和音频格式不匹配");
                return;
            }

            // Upload starts right away; it only ends in a save if isNeedSave was set earlier by
            // the save button.
            setLocalAudioFile(file);
            uploadLocalFile();
        }
    }

    /**
     * 保存作品
     */
    public final void saveMaterial() {
        requestSave();
    }

    /**
     * On success, the host activity is finished after FreeOfferActivity starts, so going back does
     * not return to this screen.
     */
    private void onSaveResponse(BaseEvent<OfflineUploadBeam> event) {
        dismissProgress();
        if (event.code == 200) {
            //跳转
            isPublish = false;
            Intent intent = new Intent(getActivity(), FreeOfferActivity.class);
            intent.putExtra("jumpType", 4);
            intent.putExtra("activityId", activityId + "");
            intent.putExtra("publishStatus", isPublish);           //是否发布
            // 离线作品的ID
            intent.putExtra("hasId", event.data.id);
            intent.putExtra("imageUrl",imageUrl );
            intent.putExtra("sing_mode", 1); //线下模式
            startActivity(intent);
            getActivity().finish();
        } else {
            ToastUtils.getInstance().showError(event);
        }
    }

    /**
     * The fragment observes the returned LiveData as lifecycle owner, and each call adds a new
     * observer. Duration is sent as a string of milliseconds.
     */
    public final void requestSave() {
        mMaterialViewModel.uploadMaterial(activityId, uploadUrl, hasId, String.valueOf(duration), "Save",isPublish,null,false).observe(this,
                this::onSaveResponse);
    }

    /**
     * EventBus's default thread mode delivers on the posting thread, and this handler touches
     * views.
     */
    @Subscribe
    public void onEvent(UploadResultJson json) {
        if (json.data == null || TextUtils.isEmpty(json.data.url)) {
            ToastUtils.getInstance().show("上传失败，请稍后重试。");
            return;
        }
        // The remote URL becomes both the save target and the playback source, so the player
        // streams it.
        uploadUrl = json.data.url;
        hasId = "";
        mLocalAudioPath = uploadUrl;
        getBinding().fileRow.setVisibility(View.VISIBLE);
        getBinding().fileNameText.setText(json.data.name);
        getBinding().saveButton.setEnabled(true);
        // For a URL, the duration is read over the network.
        loadAudioDuration(uploadUrl);
    }

    /**
     * 微信上传回调
     * @param event
     */
    @Subscribe
    public void onEvent(WeUploadEvent event) {
        // Works like the handler above, except the displayed name is taken from the URL's last
        // path segment.
        if (TextUtils.isEmpty(event.uploadUrl)) {
            ToastUtils.getInstance().show("上传失败，请稍后重试。");
            return;
        }
        uploadUrl = event.uploadUrl;
        hasId = "";
        mLocalAudioPath = uploadUrl;
        getBinding().fileRow.setVisibility(View.VISIBLE);
        getBinding().fileNameText.setText(extractFileName(uploadUrl));
        getBinding().saveButton.setEnabled(true);
        loadAudioDuration(uploadUrl);
    }

    /**
     * 检测存储权限
     */
    public final void checkStoragePermissionAndPick() {
        // If the permission is missing, an explanation dialog comes before the system request;
        // cancelling it does nothing.
        if (!PermissionX.isGranted(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            DialogHelper.showTitledDialog(getContext(),  "读写权限说明","便于您使用该功能选择本地文件信息，请您确认授权，否则无法使用该功能", new DialogHelper.DialogActionListener() {
                @Override
                public void onConfirmClick() {
                    PermissionX.init(getActivity())
                            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .request((allGranted, granted, denied) -> onPermissionResult(allGranted, granted, denied));
                }

                @Override
                public void onCancelClick() {

                }

                private void onPermissionResult(boolean allGranted, List<String> granted, List denied) {
                    openFilePicker();
                }
            });

            return;
        }
        openFilePicker();
    }

    /**
     * 打开文件选择
     */
    public final void openFilePicker() {
        // A request id is generated once and reused on later picks.
        if (TextUtils.isEmpty(reqId)) {
            reqId = TimeUtils.generateRequestId();
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("audio/*");
        // 添加读写权限标志
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 读取权限
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION); // 写入权限
        // The chosen file comes back through onActivityResult with REQUEST_CODE_AUDIO_PICK.
        startActivityForResult(Intent.createChooser(intent, getString(R.string.select_audio_file_title)), REQUEST_CODE_AUDIO_PICK);
    }

    /**
     *  上传
     */
    public final void uploadLocalFile() {
        showProgress();

        // 申请上传地址
        String fileType = "audio/*";

        // Only the file name is sent when asking for the token; mLocalAudioPath must already be
        // set.
        File file = new File(mLocalAudioPath);
        // The token callback leads into startUpload, which does the actual transfer.
        ApiClient.getNewInstance().getFileUploadToken(fileType, file.getName(), event -> startUpload(fileType, event));
    }

    /***
     * 开始上传音频文件
     * @param fileType
     */
    private void startUpload(String fileType, BaseEvent<UploadFileResult> data) {
        // The upload goes to upload_url, while the view_url from the same result is what gets
        // stored later. UI work is posted to the main thread because these callbacks may run
        // elsewhere.
        if (data.code == 200) {
            ApiClient.getNewInstance().uploadMultipart(data.data.upload_url, fileType, mLocalAudioPath, event -> ViewUtils.runOnUiThread(() -> onReportResult(data, event)));
        } else {
            ViewUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissProgress();
                    ToastUtils.getInstance().show("上传失败");
                }
            });
        }
    }

    /**
     * Runs on the UI thread. On success it reports the file, stores view_url as uploadUrl and, if
     * requested, saves.
     */
    private void onReportResult(BaseEvent<UploadFileResult> data, BaseEvent event) {
        dismissProgress();
        if (event.code == 200) {
            reportUpload(new File(mLocalAudioPath).getName(), data.data.view_url);
            // From now on, the save button calls saveMaterial directly.
            uploadUrl = data.data.view_url;
            if (isNeedSave) {
                saveMaterial();
            }
            // This is cleared only on success; after a failure the flag stays set, so the next
            // successful upload also saves.
            isNeedSave = false;
        } else {
            ViewUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissProgress();
                    ToastUtils.getInstance().show(event.getMessage());
                }
            });
        }
    }

    public final void reportUpload(String name, String viewUrl) {
        UploadReportReq uploadReportReq = new UploadReportReq();
        uploadReportReq.name = name;
        uploadReportReq.url = viewUrl;
        // No listener is passed, so the report result is not handled.
        ApiClient.getNewInstance().uploadReport(uploadReportReq, null);
    }

    /**
     * For example, "a/b/song.mp3" gives "song.mp3", a trailing slash gives "", and text with no
     * slash gives null.
     */
    public String extractFileName(String uri) {

        int lastSlashIndex = uri.lastIndexOf("/");
        if (lastSlashIndex != -1) {
            return uri.substring(lastSlashIndex + 1);
        }

        return null;
    }

    /**
     * 设置本地音频文件信息
     */
    public final void setLocalAudioFile(File file) {
        // The absolute path is what isLocalFilePlaying compares against the player's current path.
        mLocalAudioPath = file.getAbsolutePath();
        // 显示文件信息
        getBinding().fileRow.setVisibility(View.VISIBLE);
        String fileName = file.getName();
        getBinding().fileNameText.setText(fileName);
        //开放保存按钮
        getBinding().saveButton.setEnabled(true);
        // 加载时长
        loadAudioDuration(mLocalAudioPath);
    }

    /**
     * 获取音频文件时长
     */
    public final void loadAudioDuration(String filePath) {
        // prepareAsync() does not block; the duration and label are set once the source is ready,
        // which for a URL includes reading it over the network, and the label only while the view
        // exists. On an error, duration keeps its previous value and the label is unchanged. The
        // player is released in every case.
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(filePath);
            player.setOnPreparedListener(mp -> {
                // requestSave reads this field, so a save made before preparation finishes sends
                // the previous value.
                duration = mp.getDuration();
                mp.release(); // 释放资源避免泄漏
                if (getBinding() != null) {
                    getBinding().durationText.setText(formatDuration(duration));
                }
            });
            player.setOnErrorListener((mp, what, extra) -> {
                mp.release();
                return true;
            });
            player.prepareAsync(); // 异步准备
        } catch (IOException e) {
            e.printStackTrace();
            player.release();
        }
    }

    /**
     * 格式化时长
     */
    public final String formatDuration(long durationMs) {
        // Example: 125000 ms is 125 s, which gives 2 minutes and 5 seconds, shown as "02:05".
        // Minutes are only padded below 10, so 6000000 ms gives "100:00".
        long totalSeconds = durationMs / 1000;
        int minutes = (int) (totalSeconds / 60);
        int seconds = (int) (totalSeconds - minutes * 60);
        String minuteText = (minutes < 10 ? "0" : "") + minutes + ":";
        return (seconds < 10 ? minuteText + "0" : minuteText) + seconds;
    }


    /**
     * 显示上传方式选择弹窗
     */
    public final void showUploadTypePopup() {
        // Each option acts and then dismisses the dialog. The text and image of the same option
        // open the same preview.
        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.pop_select_upload_type, null);
        RelativeLayout rl_local = popupView.findViewById(R.id.rl_local);
        ConstraintLayout cl_weixin = popupView.findViewById(R.id.cl_weixin);
        ImageView iv_close = popupView.findViewById(R.id.iv_close);
        ConstraintLayout cl_scan = popupView.findViewById(R.id.cl_scan);
        TextView tv_weixin_video = popupView.findViewById(R.id.tv_weixin_video);
        ImageView im_weixin_video = popupView.findViewById(R.id.im_weixin_video);
        TextView tv_scan_video = popupView.findViewById(R.id.tv_scan_video);
        ImageView im_scan_video = popupView.findViewById(R.id.im_scan_video);

        // 创建PopupDialog实例，传入视图
        PopupDialog popupDialog = new PopupDialog(getActivity(), getContext(), popupView);
        popupDialog.show();

        // 设置关闭按钮点击事件
        iv_close.setOnClickListener(v -> {
            popupDialog.dismiss();
        });

        rl_local.setOnClickListener(v -> {
            onLocalOptionClick(popupDialog, v);

        });

        cl_weixin.setOnClickListener(v -> {
            onWechatOptionClick(popupDialog, v);

        });

        cl_scan.setOnClickListener(v -> {
            onScanOptionClick(popupDialog, v);

        });

        tv_weixin_video.setOnClickListener(v -> {
            openWechatPreviewFromVideo(popupDialog, v);
        });

        im_weixin_video.setOnClickListener(v -> {
            openWechatPreviewFromImage(popupDialog, v);
        });

        tv_scan_video.setOnClickListener(v -> {
            openPcPreviewFromVideo(popupDialog, v);
        });

        im_scan_video.setOnClickListener(v -> {
            openPcPreviewFromImage(popupDialog, v);
        });

    }

    /**
     * Opens the scan-upload screen.
     */
    private void onScanOptionClick(PopupDialog popupDialog, View v) {
        openScanActivity();
        popupDialog.dismiss();
    }

    /**
     * Hands off to the mini program; its result arrives later as a WeUploadEvent.
     */
    private void onWechatOptionClick(PopupDialog popupDialog, View v) {
        launchWechatMiniProgram();
        popupDialog.dismiss();
    }

    /**
     * Local upload goes through the permission check, then the file picker.
     */
    private void onLocalOptionClick(PopupDialog popupDialog, View v) {
        checkStoragePermissionAndPick();
        popupDialog.dismiss();
    }

    /**
     * Both PC entries open the preview with the same jump_type.
     */
    private void openPcPreviewFromImage(PopupDialog popupDialog, View v) {
        //打开预览页
        Intent intent = new Intent(getContext(), PreviewUploadActivity.class);
        intent.putExtra("jump_type", "upload_manual_pc");
        startActivity(intent);
        popupDialog.dismiss();
    }

    private void openPcPreviewFromVideo(PopupDialog popupDialog, View v) {
        //打开预览页
        Intent intent = new Intent(getContext(), PreviewUploadActivity.class);
        intent.putExtra("jump_type", "upload_manual_pc");
        startActivity(intent);
        popupDialog.dismiss();
    }

    /**
     * Both WeChat entries open the preview with the same jump_type.
     */
    private void openWechatPreviewFromImage(PopupDialog popupDialog, View v) {
        //打开预览页
        Intent intent = new Intent(getContext(), PreviewUploadActivity.class);
        intent.putExtra("jump_type", "upload_manual_wechat");
        startActivity(intent);
        popupDialog.dismiss();
    }

    private void openWechatPreviewFromVideo(PopupDialog popupDialog, View v) {
        //打开预览页
        Intent intent = new Intent(getContext(), PreviewUploadActivity.class);
        intent.putExtra("jump_type", "upload_manual_wechat");
        startActivity(intent);
        popupDialog.dismiss();
    }

    /**
     * 打开扫码上传页面
     */
    public final void openScanActivity() {
        Intent intent = new Intent(getContext(), UploadScanActivity.class);
        startActivity(intent);
    }


    /**
     * 拉微信小程序
     */
    public final void launchWechatMiniProgram() {
        // A new API instance is created on each launch, and the target page's query carries the
        // current user token.
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始ID
        req.path = "/packageApp/pages/upload/index?token=" + UserInfoManager.getToken();  // 跳转的页面路径
        // The WeChat SDK defines 2 as the preview program type and 0 as the release type.
        if (AppContextHolder.isDebug) {
            req.miniprogramType = 2;
        } else {
            req.miniprogramType = 0;
        }
        api.sendReq(req);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * This only pauses and does not clear the player's current path, so a later tap on play with
     * the same file resumes instead of restarting.
     */
    public void resetPlayerUi() {
        if (getBinding() == null) {
            return;
        }

        getBinding().currentTimeText.setText("00:00");
        getBinding().playButton.setImageResource(R.drawable.icon_play);//设置播放键的按钮
        getBinding().seekBar.setEnabled(false);
        getBinding().seekBar.setProgress(0);

        if (AudioPlayer2.getInstance().isPlaying()) {
            AudioPlayer2.getInstance().pause();
        }
    }

    /**
     * Returns true whenever the singleton's current source is this fragment's path, whether it is
     * playing or paused.
     */
    public final boolean isLocalFilePlaying() {
        if (TextUtils.isEmpty(mLocalAudioPath)) {
            return false;
        }

        String currentPath = AudioPlayer2.getInstance().getCurrentPath();
        if (TextUtils.isEmpty(currentPath)) {
            return false;
        }

        return currentPath.equals(mLocalAudioPath);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the guarded register in createBinding, so the subscription lasts for the
        // fragment's whole lifetime.
        EventBus.getDefault().unregister(this);
    }
}
