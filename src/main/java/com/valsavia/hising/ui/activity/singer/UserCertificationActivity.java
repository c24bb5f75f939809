/*
 * Collects a musician certification application and submits it in one request: nickname,
 * representative works, music platforms, ability tags, up to six images, and, when a selected tag
 * needs audio, both a recorded online clip and an uploaded local audio file. initView builds the
 * three adapters, seeds the picture list with an add tile and calls loadAuthDetail, whose result
 * fills the form and chains loadPlatforms and loadAbilityTags; the tag load in turn chains
 * loadAudioUploadConfig, which marks tags needing audio and restores any saved audio rows. Files
 * pass through uploadAudioFile, which gets an upload token, uploads, and stores the returned view
 * URL into the fields submitAuthInfo later validates. One Handler runs a recording timer and a
 * shared playback tick that advances whichever of the two players is playing. The refusal banner
 * and dialog wait on the detailLoaded and statusLoaded flags, so they appear only once both the
 * saved detail and the refusal reason are known.
 */
package com.valsavia.hising.ui.activity.singer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.UriUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.valsavia.baselibrary.bean.AuthDetailBean;
import com.valsavia.baselibrary.bean.AutoInfoReq;
import com.valsavia.baselibrary.bean.IdentifierBeanResp;
import com.valsavia.baselibrary.bean.OtherUserDemo;
import com.valsavia.baselibrary.bean.UploadReportReq;
import com.valsavia.baselibrary.bean.UploadResultJson;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.baselibrary.bean.UserTagListBean;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.net.DataListener;
import com.valsavia.hising.MainApplication;
import com.valsavia.hising.databinding.ActivityUserCertificationBinding;
import com.valsavia.hising.model.entity.CertificationPlatformBean;
import com.valsavia.hising.model.entity.PublishPicBean;
import com.valsavia.hising.model.entity.UserViewInfo;
import com.valsavia.hising.model.event.WeUploadEvent;
import com.valsavia.hising.ui.activity.BaseActivity;
import com.valsavia.hising.ui.activity.PreviewUploadActivity;
import com.valsavia.hising.ui.activity.UploadScanActivity;
import com.valsavia.hising.ui.adapter.CertificationAbilityAdapter;
import com.valsavia.hising.ui.adapter.CertificationPicAdapter;
import com.valsavia.hising.ui.adapter.CertificationPlatformAdapter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.previewlibrary.GPreviewBuilder;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.component.AudioPlayer;
import com.zyyoona7.popup.EasyPopup;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.ApiClient;
import unnamed.AppContextHolder;
import unnamed.AudioFileChecker;
import unnamed.AudioPlayer2;
import unnamed.ChatLauncher;
import unnamed.DensityUtil;
import unnamed.DialogHelper;
import unnamed.DialogHelper2;
import org.greenrobot.eventbus.Subscribe;
import unnamed.FileChecker;
import unnamed.ImageEngines;
import unnamed.LoginChecker;
import unnamed.MusicPlayer2;
import com.permissionx.guolindev.PermissionX;
import unnamed.PopupDialog;
import unnamed.TimeUtils;
import unnamed.ToastUtils;
import unnamed.UserInfoManager;

@Route(path = "/ui/activity/UserCertificationActivity")
public class UserCertificationActivity extends BaseActivity<ActivityUserCertificationBinding> {

    /**
     * Rendezvous flags for the refusal dialog: applyAuthDetail sets detailLoaded and
     * onAuthStatusLoaded sets statusLoaded, and whichever finishes second shows the banner and
     * dialog when refuseReason is not empty. initView sets statusLoaded at once when the launching
     * intent already carries a reason.
     */
    public boolean detailLoaded;
    public boolean statusLoaded;

    /**
     * Each adapter wraps one of the lists below directly, so the UI changes only when those lists
     * are changed and a notify call follows.
     */
    public CertificationPlatformAdapter platformAdapter;
    public CertificationAbilityAdapter abilityAdapter;
    public CertificationPicAdapter picAdapter;

    /**
     * Set in onDestroy; the recorder completion callback in startRecording checks it, so a
     * recording that ends after the screen is gone neither touches views nor starts an upload.
     */
    public boolean destroyed;
    /**
     * Both animations are taken lazily from the background of the same image view the first time
     * they start, and are reused after that.
     */
    public AnimationDrawable uploadAnimation;
    public AnimationDrawable recordingAnimation;
    /**
     * onActivityResult matches these request codes as the literals 1005 and 1004, so a change here
     * must be made there too.
     */
    public final int audioRequestCode = 1005;
    /**
     * View URL of the uploaded recording. When it is empty but recordedAudioPath is set,
     * submitAuthInfo treats the upload as unfinished and starts it again.
     */
    public String onlineAudioUrl;
    public final int imageRequestCode = 1004;
    /**
     * View URL of the local audio file. When the audio comes from saved detail or an upload event,
     * it holds the same remote URL as localAudioPath.
     */
    public String localAudioUrl;
    /**
     * Replaced in initView by the intent extra, which can be null; every reader goes through
     * TextUtils.isEmpty, so null and empty act the same.
     */
    public String refuseReason = "";

    public List<CertificationPlatformBean> platforms = new ArrayList<>();
    public List<UserTagListBean> abilityTags = new ArrayList<>();
    /**
     * Uploaded images (type 0) followed by at most one add tile (type 1) kept at the end. Inserts
     * go before the tile and the list is trimmed back to six entries, so once six images are
     * present the tile is gone.
     */
    public List<PublishPicBean> pictures = new ArrayList<>();

    /**
     * Seek-bar percentages from 0 to 100. The update methods use them as a floor: if the player
     * reports an earlier position, playback is pushed forward to the stored value.
     */
    public int recordProgress = 0;
    public int localProgress = 0;
    /**
     * An empty string means no file; delete handlers and startRecording reset these to empty
     * rather than null.
     */
    public String localAudioPath = "";
    public String recordedAudioPath = "";

    @Override
    public void initView() {
        super.initView();
        // Draws content under a transparent status bar with dark icons, and pads the tab layout so
        // the toolbar clears the status bar.
        ImmersionBar.with(this)
                .navigationBarColor(com.tencent.qcloud.tuikit.tuiconversation.R.color.transparent)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .titleBar(viewBinding.tabLayout)
                .statusBarDarkFont(true, 0.2f)
                .init();

        toolbar.setNavigationIcon(2131231210);
        setTitleWithColor(getString(2131821845), getResources().getColor(com.tencent.qcloud.tuicore.R.color.black));

        // A reason in the intent means the screen was opened for a rejected application. Without
        // one, the banner stays hidden and the current status is fetched; it shows only if the
        // server returns a reason.
        this.refuseReason = getIntent().getStringExtra("REFUSE_REASON");
        if (TextUtils.isEmpty(this.refuseReason)) {
            viewBinding.certificationUploadLayout.setVisibility(View.GONE);
            this.loadCurrentAuthStatus();
        } else {
            // The status request is skipped, so the flag is set here to let applyAuthDetail show
            // the dialog once the detail arrives.
            this.statusLoaded = true;
        }

        this.platformAdapter = new CertificationPlatformAdapter(this.platforms);
        viewBinding.rcvGuar.setLayoutManager(new FlexboxLayoutManager(this));
        viewBinding.rcvGuar.setAdapter(this.platformAdapter);

        this.abilityAdapter = new CertificationAbilityAdapter(this.abilityTags);
        viewBinding.rcvAdult.setLayoutManager(new FlexboxLayoutManager(this));
        viewBinding.rcvAdult.setAdapter(this.abilityAdapter);

        // The recording section starts selected and expanded, while the local upload section
        // starts collapsed; toggleRecordSection and toggleUploadSection flip these pairs.
        viewBinding.certifictionTypeThirdImageview.setSelected(true);
        viewBinding.certifictionTypeSecondImageview.setSelected(false);
        viewBinding.certificationNameLayout.setVisibility(View.VISIBLE);
        viewBinding.certificationEmailLayout.setVisibility(View.GONE);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Tile width for the three-column image grid: 88 dp off the screen width, then split three
        // ways. With a 1080 px screen at density 3, 88 dp is 264 px, giving (1080 - 264) / 3 = 272
        // px per tile.
        int itemWidth = (displayMetrics.widthPixels - DensityUtil.dp2px(MainApplication.getInstance(), 88.0F)) / 3;

        // The add tile starts the list; uploads and saved images are inserted at size() - 1 so the
        // tile stays last.
        PublishPicBean picBean = new PublishPicBean();
        picBean.type = 1;
        this.pictures.add(picBean);

        this.picAdapter = new CertificationPicAdapter(this.pictures, itemWidth);
        // Only the view with this id is registered for child clicks; tapping it removes the entry
        // at that position.
        this.picAdapter.addChildClickViewIds(2131296867);
        this.picAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == 2131296867) {
                boolean hasAddTile = false;
                Iterator iterator = UserCertificationActivity.this.pictures.iterator();

                // The nested do-while loops skip entries until they reach a type 1 entry, then the
                // outer loop sets the flag and goes on; the labelled break leaves once the
                // iterator is exhausted.
                label52:
                while (true) {
                    PublishPicBean publishPicBean;
                    do {
                        do {
                            if (!iterator.hasNext())
                                break label52;

                            publishPicBean = (PublishPicBean) iterator.next();
                        } while (publishPicBean.type != 1);
                    } while (publishPicBean.type != 1);

                    hasAddTile = true;
                }

                // The scan above sets hasAddTile when any type 1 entry (the add tile) is still in
                // the list. When the list was full at six images there is no tile, so after
                // removing an entry a new tile is appended to keep the add slot available.
                UserCertificationActivity.this.pictures.remove(position);
                if (!hasAddTile) {
                    PublishPicBean publishPicBean = new PublishPicBean();
                    publishPicBean.type = 1;
                    UserCertificationActivity.this.pictures.add(publishPicBean);
                }

                UserCertificationActivity.this.picAdapter.notifyDataSetChanged();
            }
        });
        // A tap on the add tile runs the permission check and then the picker; a tap on an image
        // opens the full-screen preview.
        this.picAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (UserCertificationActivity.this.picAdapter.getItem(position).type == 1) {
                checkCameraPermissionThenPick();
            } else {
                // Only type 0 entries go into the preview. Because the tile is always last, the
                // tapped position equals the image's index in this list: in [img, img, tile],
                // position 1 opens the second image.
                List imageUrls = new ArrayList<>();
                for (PublishPicBean picBean1 : UserCertificationActivity.this.pictures) {
                    if (picBean1.type == 0) {
                        imageUrls.add(new UserViewInfo(picBean1.url));
                    }
                }
                GPreviewBuilder.from(UserCertificationActivity.this)
                        .setData(imageUrls)
                        .setCurrentIndex(position)
                        .setSingleFling(true)
                        .setDrag(true)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start();
            }
        });
        viewBinding.rcvChild.setLayoutManager(new GridLayoutManager(this, 3));
        viewBinding.rcvChild.setAdapter(this.picAdapter);

        // bindListeners sets click listeners on the adapters, so it must run after they are
        // created. loadAuthDetail comes last so its callback finds the adapters and lists ready.
        this.bindListeners();
        this.loadAuthDetail();
    }

    /**
     * Two-step upload: request a token with the mime type and file name, then send the file as
     * multipart to upload_url, keeping view_url as the result. Image uploads go into pictures;
     * audio goes to onlineAudioUrl when type is 1 and to localAudioUrl otherwise. Every branch
     * dismisses the progress dialog on the UI thread, and a failure at either step ends with a
     * toast.
     */
    public final void uploadAudioFile(String mimeType, String filePath, int type) {
        this.showProgressDialog(false);
        ApiClient.getNewInstance()
                .getFileUploadToken(mimeType, new File(filePath).getName(), resp -> {
                    if (resp.code == 200) {
                        ApiClient.getNewInstance()
                                .uploadMultipart(resp.data.upload_url, mimeType, filePath, result -> {
                                    if (result.code == 200) {
                                        String uploadedName = new File(filePath).getName();
                                        // The name and view URL are reported to the server before
                                        // the UI update. reportUploadedFile passes a null
                                        // listener, so that report's result is not used.
                                        reportUploadedFile(uploadedName, resp.data.view_url);

                                        if (mimeType.equals("image/jpg")) {
                                            UserCertificationActivity.this.runOnUiThread(() -> {
                                                UserCertificationActivity.this.dismissProgressDialog();
                                                String viewUrl = resp.data.view_url;
                                                PublishPicBean picBean = new PublishPicBean();
                                                picBean.url = viewUrl;
                                                // Inserts before the add tile, then trims. With five
                                                // images plus the tile (6 entries) the insert makes
                                                // 7, and remove(6) drops the tile, leaving six
                                                // images. Deleting one later adds the tile back
                                                // through the child-click handler.
                                                UserCertificationActivity.this.pictures.add(UserCertificationActivity.this.pictures.size() - 1, picBean);
                                                if (UserCertificationActivity.this.pictures.size() > 6) {
                                                    UserCertificationActivity.this.pictures.remove(6);
                                                }
                                                UserCertificationActivity.this.picAdapter.notifyDataSetChanged();
                                            });
                                        } else {
                                            UserCertificationActivity.this.runOnUiThread(() -> {
                                                UserCertificationActivity.this.dismissProgressDialog();
                                                if (type == 1) {
                                                    UserCertificationActivity.this.onlineAudioUrl = resp.data.view_url;
                                                    // The recorder singleton is pointed at the recorded
                                                    // file to read its length in ms. The label changes
                                                    // only when the length is at least one second: 3500
                                                    // ms gives 3 and a label of "/" plus 3 formatted.
                                                    AudioPlayer.getInstance().setPath(UserCertificationActivity.this.recordedAudioPath);
                                                    UserCertificationActivity.this.recordedDuration = AudioPlayer.getInstance().getDuration();
                                                    int duration = UserCertificationActivity.this.recordedDuration / 1000;
                                                    if (duration > 0) {
                                                        UserCertificationActivity.this.durationLabel = "/" + TimeUtils.formatSeconds(duration);
                                                    }
                                                } else {
                                                    UserCertificationActivity.this.localAudioUrl = resp.data.view_url;
                                                }
                                            });
                                        }
                                    } else {
                                        UserCertificationActivity.this.runOnUiThread(() -> {
                                            UserCertificationActivity.this.dismissProgressDialog();
                                            ToastUtils.getInstance().show(result.getMessage());
                                        });
                                    }
                                });
                    } else {
                        UserCertificationActivity.this.runOnUiThread(() -> {
                            UserCertificationActivity.this.dismissProgressDialog();
                            ToastUtils.getInstance().show("上传失败");
                        });
                    }
                });
    }

    /**
     * True when any tag is selected but was not preselected from the user's existing auth tags.
     * Every tag is scanned without stopping early, and the result does not change.
     */
    public final boolean hasNewAbilitySelected() {
        boolean hasNew = false;
        Iterator iterator = this.abilityTags.iterator();

        while (iterator.hasNext()) {
            UserTagListBean tagBean = (UserTagListBean) iterator.next();
            if (tagBean.isSelect && !tagBean.isFirstSelect) {
                hasNew = true;
            }
        }

        return hasNew;
    }

    /**
     * Turns a seek-bar percentage into ms of the local player's length: a 200,000 ms file at 25
     * gives 50,000.
     */
    public int localProgressToMs(int percent) {
        int duration = AudioPlayer2.getInstance().getDuration();
        return Math.round((float) duration * percent / 100.0F);
    }

    /**
     * Collapsing the local audio section pauses that player and stops the shared tick. The same
     * tick also drives recording progress, so removing it pauses progress updates for both rows.
     */
    public final void toggleUploadSection() {
        if (viewBinding.certifictionTypeSecondImageview.isSelected()) {
            viewBinding.certifictionTypeSecondImageview.setSelected(false);
            viewBinding.certificationEmailLayout.setVisibility(View.GONE);
            if (AudioPlayer2.getInstance().isPlaying()) {
                AudioPlayer2.getInstance().pause();
                viewBinding.certifictionTypeFiveImageview.setImageResource(2131231139);
                viewBinding.seekBar.setEnabled(false);
                handler.removeCallbacks(playbackTimerTask);
            }
        } else {
            viewBinding.certifictionTypeSecondImageview.setSelected(true);
            viewBinding.certificationEmailLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows a rationale dialog first and asks for the microphone only after confirmation. When
     * granted, recording starts, the prompt layout is swapped for the recording controls, and the
     * upload animation starts; when denied, only a toast appears.
     */
    public final void requestRecordAudioPermission() {
        DialogHelper.showTitledDialog(this, "麦克风权限说明", "便于您使用该功能录制音频信息，请您确认授权，否则无法使用该功能", new DialogHelper.DialogActionListener() {
            private void onPermissionResult(boolean granted, List list, List deniedList) {
                if (granted) {
                    UserCertificationActivity.this.startRecording();
                    UserCertificationActivity.this.viewBinding.certificationNextLayout.setVisibility(View.GONE);
                    UserCertificationActivity.this.viewBinding.certificationTypeLayout.setVisibility(View.VISIBLE);
                    UserCertificationActivity.this.startUploadAnimation();
                } else {
                    ToastUtils.getInstance().show(UserCertificationActivity.this.getString(2131822044));
                }
            }

            @Override
            public void onConfirmClick() {
                PermissionX.init(UserCertificationActivity.this)
                        .permissions(Manifest.permission.RECORD_AUDIO)
                        .request((granted, list, deniedList) -> {
                            onPermissionResult(granted, list, deniedList);
                        });
            }

            @Override
            public void onCancelClick() {
            }
        });
    }

    /**
     * Collapsing the recording section pauses the recording player and resets its button, which
     * also removes the shared playback tick.
     */
    public final void toggleRecordSection() {
        if (viewBinding.certifictionTypeThirdImageview.isSelected()) {
            viewBinding.certifictionTypeThirdImageview.setSelected(false);
            viewBinding.certificationNameLayout.setVisibility(View.GONE);
            if (MusicPlayer2.getInstance().isPlaying()) {
                MusicPlayer2.getInstance().pause();
                viewBinding.certifictionTypeFourImageview.setImageResource(2131231139);
                viewBinding.seekBarSmall.setEnabled(false);
                this.resetRecordPlayButton();
            }
        } else {
            viewBinding.certifictionTypeThirdImageview.setSelected(true);
            viewBinding.certificationNameLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The percentage is stored before seeking so that the next tick of updateLocalPlaybackProgress
     * uses the new value as its floor. A backward seek lowers the floor; without storing it, the
     * tick would push playback forward again.
     */
    public final void seekLocalPlayback(int progress) {
        int offset = this.localProgressToMs(progress);
        this.localProgress = progress;
        AudioPlayer2.getInstance().seekTo(offset);
    }

    /**
     * On confirm, the player row is hidden, the upload entry shown again, and both path and URL
     * cleared so submitAuthInfo sees no local audio. The player is paused only if it was playing.
     */
    public final void confirmDeleteLocalAudio() {
        DialogHelper.showTitledDialog(this, this.getString(2131822288), "确定删除音频么？", new DialogHelper.DialogActionListener() {
            @Override
            public void onConfirmClick() {
                UserCertificationActivity.this.viewBinding.certificationAddressLayout.setVisibility(View.GONE);
                UserCertificationActivity.this.viewBinding.tvGuar.setVisibility(View.VISIBLE);
                UserCertificationActivity.this.viewBinding.certifictionTypeFiveImageview.setImageResource(2131231139);
                UserCertificationActivity.this.viewBinding.seekBar.setEnabled(false);
                UserCertificationActivity.this.localAudioPath = "";
                UserCertificationActivity.this.localAudioUrl = "";
                if (AudioPlayer2.getInstance().isPlaying()) {
                    AudioPlayer2.getInstance().pause();
                    UserCertificationActivity.this.viewBinding.tvTotal.setText("00:00" + UserCertificationActivity.this.localDurationLabel);
                    UserCertificationActivity.this.handler.removeCallbacks(UserCertificationActivity.this.playbackTimerTask);
                }
            }

            @Override
            public void onCancelClick() {
            }
        });
    }

    /**
     * The audio section is shown when any selected tag has shouldAudio set. submitAuthInfo reads
     * this section's visibility to decide whether both audio files are required, so hiding it also
     * drops that requirement. When hidden, both players are stopped and the shared tick removed.
     */
    public final void refreshAbilityAudio() {
        boolean selected = false;

        label38:
        for (UserTagListBean tagBean : this.abilityTags) {
            if (tagBean.isSelect && tagBean.shouldAudio) {
                selected = true;
                break label38;
            }
        }

        if (selected) {
            this.viewBinding.childHeaderLayout.setVisibility(View.VISIBLE);
        } else {
            this.viewBinding.childHeaderLayout.setVisibility(View.GONE);
            if (AudioPlayer2.getInstance().isPlaying()) {
                AudioPlayer2.getInstance().pause();
                this.viewBinding.certifictionTypeFiveImageview.setImageResource(2131231139);
                this.viewBinding.seekBar.setEnabled(false);
            }

            this.resetRecordPlayButton();
            this.resetPlaybackState();
        }
    }

    /**
     * Same conversion as localProgressToMs but against the recording player's length.
     */
    public int recordProgressToMs(int percent) {
        int duration = MusicPlayer2.getInstance().getDuration();
        return Math.round((float) duration * percent / 100.0F);
    }

    /**
     * Stores the floor before seeking, as seekLocalPlayback does, for
     * updateRecordPlaybackProgress.
     */
    public final void seekRecordPlayback(int progress) {
        int offset = this.recordProgressToMs(progress);
        this.recordProgress = progress;
        MusicPlayer2.getInstance().seekTo(offset);
    }

    /**
     * On confirm, the recording row returns to its first prompt and both recordedAudioPath and
     * onlineAudioUrl are cleared, so the next submit asks for a new recording. The label is reset
     * only when the player was playing.
     */
    public final void confirmDeleteRecording() {
        DialogHelper.showTitledDialog(this, this.getString(2131822288), "确定删除音频么？", new DialogHelper.DialogActionListener() {
            @Override
            public void onConfirmClick() {
                UserCertificationActivity.this.viewBinding.certificationNumberLayout.setVisibility(View.GONE);
                UserCertificationActivity.this.viewBinding.certificationNextLayout.setVisibility(View.VISIBLE);
                UserCertificationActivity.this.viewBinding.certifictionTypeFourImageview.setImageResource(2131231139);
                UserCertificationActivity.this.viewBinding.seekBarSmall.setEnabled(false);
                UserCertificationActivity.this.viewBinding.seekBarSmall.setProgress(0);
                UserCertificationActivity.this.recordProgress = 0;
                UserCertificationActivity.this.recordedAudioPath = "";
                UserCertificationActivity.this.onlineAudioUrl = "";
                if (MusicPlayer2.getInstance().isPlaying()) {
                    MusicPlayer2.getInstance().stop();
                    UserCertificationActivity.this.durationLabel = "/00:00";
                    UserCertificationActivity.this.viewBinding.tvChildren.setText("00:00" + UserCertificationActivity.this.durationLabel);
                    UserCertificationActivity.this.resetRecordPlayButton();
                }
            }

            @Override
            public void onCancelClick() {
            }
        });
    }

    public final void loadDurationFromFile(String audioPath) {
        // prepareAsync() does not block; the label is set once the source is ready. On an error
        // the label keeps its previous value, and the player is released either way. For
        // example, 125,400 ms gives 125 s.
        MediaPlayer mediaPlayer = new MediaPlayer();

        try {
            mediaPlayer.setDataSource(audioPath);
            mediaPlayer.setOnPreparedListener(mp -> {
                int duration = (int) (mp.getDuration() / 1000L);
                this.localDurationLabel = "/" + TimeUtils.formatSeconds(duration);
                this.viewBinding.tvTotal.setText("00:00" + this.localDurationLabel);
                mp.release();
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

    /**
     * 加载作者认证信息
     */
    public final void applyAuthDetail(AuthDetailBean detailBean) {
        // detailLoaded is set before the check, so if the status is already known the dialog shows
        // here; otherwise onAuthStatusLoaded shows it later.
        this.detailLoaded = true;
        if (!TextUtils.isEmpty(this.refuseReason) && this.statusLoaded) {
            this.viewBinding.certificationUploadLayout.setVisibility(View.VISIBLE);
            this.showRefuseReasonDialog();
        }

        if (detailBean.auth_info != null) {
            this.viewBinding.certifictionNumberEdittext.setText(detailBean.auth_info.nick_name);
            // Puts the cursor after the restored nickname.
            this.viewBinding.certifictionNumberEdittext.setSelection(this.viewBinding.certifictionNumberEdittext.getText().length());
            this.viewBinding.certifictionNameEdittext.setText(detailBean.auth_info.works);
            if (detailBean.auth_info.img != null && detailBean.auth_info.img.size() > 0) {
                Iterator iterator = detailBean.auth_info.img.iterator();

                while (iterator.hasNext()) {
                    String imgUrl = (String) iterator.next();
                    PublishPicBean picBean = new PublishPicBean();
                    picBean.url = imgUrl;
                    // Saved images go in before the tile, and the trim runs once after the loop.
                    // With five or fewer images nothing is removed; with exactly six the list
                    // holds seven entries and remove(6) drops the tile.
                    this.pictures.add(this.pictures.size() - 1, picBean);
                }
                if (this.pictures.size() > 6) {
                    this.pictures.remove(6);
                }

                this.picAdapter.notifyDataSetChanged();
            }

            if (detailBean.auth_info.audio_info != null) {
                if (!TextUtils.isEmpty(detailBean.auth_info.audio_info.local)) {
                    // Saved local audio is a remote URL held in both fields, so submit counts it
                    // as uploaded and playback uses the URL. Its length is read asynchronously by
                    // loadDurationFromFile.
                    this.localAudioUrl = this.localAudioPath = detailBean.auth_info.audio_info.local;
                    this.loadDurationFromFile(this.localAudioPath);
                }

                if (!TextUtils.isEmpty(detailBean.auth_info.audio_info.online)) {
                    this.onlineAudioUrl = detailBean.auth_info.audio_info.online;
                    // The saved recording URL is handed to the recorder singleton so its length
                    // can fill durationLabel, the same way a fresh upload does.
                    AudioPlayer.getInstance().setPath(this.onlineAudioUrl);
                    this.recordedDuration = AudioPlayer.getInstance().getDuration();
                    int duration = this.recordedDuration / 1000;
                    if (duration > 0) {
                        this.durationLabel = "/" + TimeUtils.formatSeconds(duration);
                    }
                }
            }

            // Both lists load with the saved selections. Without auth_info they load with null, so
            // no platform starts selected, while tags can still be preselected from the user's
            // auth_tags.
            this.loadPlatforms(detailBean.auth_info.platform);
            this.loadAbilityTags(detailBean.auth_info.tags);
        } else {
            this.loadPlatforms(null);
            this.loadAbilityTags(null);
        }

        // Starts the first-time guide chain, which does nothing when the user's flags or the
        // stored preference rule it out.
        this.showFirstCertGuidePopup();
    }

    /**
     * Validates in a fixed order: nickname, at least one platform, works, at least one tag, the
     * audio rules, then a newly chosen tag. The first failure shows a toast and stops, and the
     * request is built only after every check passes.
     */
    public final void submitAuthInfo() {
        String nickName = this.viewBinding.certifictionNumberEdittext.getText().toString().trim();
        if (TextUtils.isEmpty(nickName)) {
            ToastUtils.getInstance().show("请先填写音乐用户名");
        } else {
            boolean hasSelected = false;
            Iterator iterator = this.platforms.iterator();

            while (iterator.hasNext()) {
                CertificationPlatformBean platformBean = (CertificationPlatformBean) iterator.next();
                if (platformBean.isSelect) {
                    hasSelected = true;
                    break;
                }
            }

            if (!hasSelected) {
                ToastUtils.getInstance().show("请选择所属的音乐平台");
            } else {
                String works = this.viewBinding.certifictionNameEdittext.getText().toString().trim();
                if (TextUtils.isEmpty(works)) {
                    ToastUtils.getInstance().show("请先填写代表作名称或相关链接");
                } else {
                    // The platform flag is reused for the tag check.
                    hasSelected = false;
                    Iterator iterator1 = this.abilityTags.iterator();

                    while (iterator1.hasNext()) {
                        UserTagListBean tagBean = (UserTagListBean) iterator1.next();
                        if (tagBean.isSelect) {
                            hasSelected = true;
                            break;
                        }
                    }

                    if (!hasSelected) {
                        ToastUtils.getInstance().show("请选择认证的音乐人能力");
                    } else {
                        boolean needAudio = false;
                        iterator1 = this.abilityTags.iterator();

                        while (iterator1.hasNext()) {
                            UserTagListBean tagBean = (UserTagListBean) iterator1.next();
                            if (tagBean.isSelect && tagBean.shouldAudio) {
                                needAudio = true;
                                break;
                            }
                        }

                        // A visible audio section requires both audio kinds: the recording
                        // checkbox selected with an uploaded URL, then the local checkbox selected
                        // with an uploaded URL.
                        if (this.viewBinding.childHeaderLayout.getVisibility() == View.VISIBLE) {
                            if (!this.viewBinding.certifictionTypeThirdImageview.isSelected()) {
                                ToastUtils.getInstance().show("请录制在线音频后提交");
                                return;
                            }

                            // A recording without a URL means its upload failed or has not
                            // finished. It is uploaded again and this submit stops, so the user
                            // has to tap again after it completes.
                            if (!TextUtils.isEmpty(this.recordedAudioPath) && TextUtils.isEmpty(this.onlineAudioUrl)) {
                                ToastUtils.getInstance().show("正在上传音频，请稍后重试");
                                this.uploadAudioFile("audio/*", this.recordedAudioPath, 1);
                                return;
                            }

                            if (TextUtils.isEmpty(this.onlineAudioUrl)) {
                                ToastUtils.getInstance().show("请录制在线音频后提交");
                                return;
                            }

                            if (!this.viewBinding.certifictionTypeSecondImageview.isSelected()) {
                                ToastUtils.getInstance().show("请上传本地音频后提交");
                                return;
                            }

                            // Same retry rule for the local file, uploaded as type 2 so the result
                            // lands in localAudioUrl.
                            if (!TextUtils.isEmpty(this.localAudioPath) && TextUtils.isEmpty(this.localAudioUrl)) {
                                ToastUtils.getInstance().show("正在上传音频，请稍后重试");
                                this.uploadAudioFile("audio/*", this.localAudioPath, 2);
                                return;
                            }

                            if (TextUtils.isEmpty(this.localAudioUrl)) {
                                ToastUtils.getInstance().show("请上传本地音频后提交");
                                return;
                            }
                        }

                        // Tags preselected from existing auth tags do not count. With locked tag A
                        // and a newly chosen tag B, the check passes; with only A selected,
                        // submission is blocked.
                        if (!this.hasNewAbilitySelected()) {
                            ToastUtils.getInstance().show("请填写音乐人能力");
                        } else {
                            // The request carries image URLs (the add tile is skipped), the
                            // selected platforms' identifiers and the selected tag ids. Audio URLs
                            // are added only when the section is visible and the matching checkbox
                            // is selected.
                            AutoInfoReq req = new AutoInfoReq();
                            req.nick_name = nickName;
                            req.works = works;
                            iterator1 = this.pictures.iterator();

                            while (iterator1.hasNext()) {
                                PublishPicBean picBean = (PublishPicBean) iterator1.next();
                                if (picBean.type != 1) {
                                    req.addImage(picBean.url);
                                }
                            }

                            iterator1 = this.platforms.iterator();

                            while (iterator1.hasNext()) {
                                CertificationPlatformBean platformBean = (CertificationPlatformBean) iterator1.next();
                                if (platformBean.isSelect) {
                                    req.addPlatForm(platformBean.identifier);
                                }
                            }

                            iterator1 = this.abilityTags.iterator();

                            while (iterator1.hasNext()) {
                                UserTagListBean tagBean = (UserTagListBean) iterator1.next();
                                if (tagBean.isSelect) {
                                    req.addTags(tagBean.id);
                                }
                            }

                            if (this.viewBinding.childHeaderLayout.getVisibility() == View.VISIBLE) {
                                if (this.viewBinding.certifictionTypeThirdImageview.isSelected() && !TextUtils.isEmpty(this.onlineAudioUrl)) {
                                    req.addOnlineUrl(this.onlineAudioUrl);
                                }

                                if (this.viewBinding.certifictionTypeSecondImageview.isSelected() && !TextUtils.isEmpty(this.localAudioUrl)) {
                                    req.addLocalUrl(this.localAudioUrl);
                                }
                            }

                            this.showProgressDialog();
                            // The button stays disabled while the request is in flight so a second
                            // tap cannot submit twice. The callback enables it again for every
                            // response code.
                            this.viewBinding.tvNext.setEnabled(false);
                            ApiClient.getNewInstance()
                                    .submitUserAutoInfo(req, resp -> {
                                        UserCertificationActivity.this.dismissProgressDialog();
                                        UserCertificationActivity.this.viewBinding.tvNext.setEnabled(true);
                                        if (resp.code == 200) {
                                            ToastUtils.getInstance().show("认证提交成功");
                                            // RESULT_OK tells the launching screen the application
                                            // was sent before this one closes.
                                            UserCertificationActivity.this.setResult(Activity.RESULT_OK);
                                            UserCertificationActivity.this.finish();
                                        } else if (resp.code == 403) {
                                            UserCertificationActivity.this.showAuthRequiredDialog();
                                        } else {
                                            ToastUtils.getInstance().show(resp.getMessage());
                                        }
                                    });
                        }
                    }
                }
            }
        }
    }

    /**
     * The confirm action calls shareBusinessCard, which needs a logged-in user.
     */
    public final void showAuthRequiredDialog() {
        DialogHelper2.showSecondaryDialog(this, new DialogHelper2.ConfirmListener() {
            @Override
            public void onConfirmClick() {
                UserCertificationActivity.this.shareBusinessCard();
            }
        });
    }

    /**
     * With storage access already granted, the picker opens directly. Otherwise a rationale dialog
     * appears, and on confirm the permission is requested, with the picker opened from the request
     * callback.
     */
    public final void pickAudioWithPermission() {
        if (PermissionX.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            this.openAudioPicker();
        } else {
            DialogHelper.showTitledDialog(this, "读写权限说明", "便于您使用该功能选择本地文件信息，请您确认授权，否则无法使用该功能", new DialogHelper.DialogActionListener() {
                private void onPermissionResult(boolean granted, List list, List deniedList) {
                    UserCertificationActivity.this.openAudioPicker();
                }

                @Override
                public void onConfirmClick() {
                    PermissionX.init(UserCertificationActivity.this)
                            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .request((granted, list, deniedList) -> {
                                onPermissionResult(granted, list, deniedList);
                            });
                }

                @Override
                public void onCancelClick() {
                }
            });
        }
    }

    /**
     * Shows the current refuseReason; confirming only closes the dialog.
     */
    public final void showRefuseReasonDialog() {
        DialogHelper2.showMessageDialog(this, this.refuseReason, new DialogHelper2.ConfirmListener() {
            @Override
            public void onConfirmClick() {
            }
        });
    }

    /**
     * Only RESULT_OK results are handled, split by request code: 1005 for the audio chooser and
     * 1004 for the image selector.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            String audioPath;
            if (requestCode == 1005) {
                if (data == null) {
                    return;
                }

                // The content URI is turned into a file and checked by its path. If that check
                // throws, for example because uri2File returned null, the fallback checks the URI
                // instead, and a null file gives false, which leads to the mismatch toast.
                File audioFile = UriUtils.uri2File(data.getData());
                boolean isAudio;
                try {
                    isAudio = AudioFileChecker.isAudioFile(audioFile.getAbsolutePath());
                } catch (Exception ex) {
                    isAudio = audioFile != null && AudioFileChecker.isAudioUri(AppContextHolder.getContext(), data.getData(), audioFile.getAbsolutePath());
                }
                if (!isAudio) {
                    ToastUtils.getInstance().show("文件类型和音频格式不匹配");
                    return;
                }

                // A valid file shows the local player row at once, then uploads as type 2 so the
                // URL lands in localAudioUrl.
                this.localAudioPath = audioFile.getAbsolutePath();
                this.viewBinding.certificationAddressLayout.setVisibility(View.VISIBLE);
                this.viewBinding.tvGuar.setVisibility(View.GONE);
                audioPath = this.localAudioPath;
                this.uploadAudioFile("audio/*", audioPath, 2);

            } else if (requestCode == 1004) {
                if (data == null) {
                    return;
                }

                // Each selected image is resolved to a file path, falling back to the raw path
                // when it cannot be turned into a file. It is checked and then uploaded on its
                // own, and each upload's callback inserts its image. pickImages limits how many
                // can be chosen.
                List<LocalMedia> selectedMedia = PictureSelector.obtainSelectorList(data);
                if (selectedMedia != null && selectedMedia.size() > 0) {
                    Iterator iterator = selectedMedia.iterator();

                    while (iterator.hasNext()) {
                        LocalMedia media = (LocalMedia) iterator.next();
                        audioPath = media != null ? media.getPath() : null;
                        File imageFile = UriUtils.uri2File(Uri.parse(audioPath));
                        String filePath = imageFile != null ? imageFile.getAbsolutePath() : audioPath;
                        if (!TextUtils.isEmpty(filePath) && FileChecker.isValidImage(filePath)) {
                            this.uploadAudioFile("image/jpg", filePath, 0);
                        }
                    }
                }
            }
        }
    }

    /**
     * Both players and the recording timer stop before super. After the destroyed flag is set,
     * finishRecording(true) stops the recorder without the short-recording toast or changing
     * recordedAudioPath.
     */
    @Override
    public void onDestroy() {
        this.stopRecordTimer();
        AudioPlayer2.getInstance().stop();
        MusicPlayer2.getInstance().stop();
        super.onDestroy();
        this.destroyed = true;
        this.finishRecording(true);
        this.resetPlaybackState();
    }

    /**
     * 停止当前音频
     */
    @Override
    public void onPause() {
        // Pauses local playback, then stops both players outright and removes the tick, so
        // playback starts over after the screen returns.
        super.onPause();
        if (AudioPlayer2.getInstance().isPlaying()) {
            AudioPlayer2.getInstance().pause();
            this.viewBinding.certifictionTypeFiveImageview.setImageResource(2131231139);
            this.viewBinding.seekBar.setEnabled(false);
        }
        this.resetRecordPlayButton();
        this.resetPlaybackState();
    }

    /**
     * Requests the saved application for the current user id. A non-200 response is ignored, so
     * the form stays empty and the guide chain does not start.
     */
    public final void loadAuthDetail() {
        UserInfoData userData = UserInfoManager.getUserInfo();
        ApiClient.getNewInstance()
                .getAuthDetail(String.valueOf(userData.id), new DataListener<AuthDetailBean>() {
                    @Override
                    public void onDataReturn(BaseEvent<AuthDetailBean> event) {
                        if (event.code == 200) {
                            UserCertificationActivity.this.applyAuthDetail(event.data);
                        }
                    }
                });
    }

    /**
     * Second guide step, full screen width, anchored to the platform area. Dismissing it, by the
     * close image or by touching outside, runs the third step.
     */
    public final void showPlatformGuidePopup() {
        Display defaultDisplay = this.getWindowManager().getDefaultDisplay();
        int width = defaultDisplay.getWidth();
        EasyPopup easyPopup = EasyPopup.create()
                .setContentView(this, 2131493467)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(false)
                .setWidth(width)
                .setDimValue(0.6f)
                .setDimColor(Color.BLACK)
                .setDimView(this.viewBinding.tabLayout);
        easyPopup.showAtAnchorView(this.viewBinding.vGuar, 1, 0, 0, 0);
        easyPopup.showAsDropDown(this.viewBinding.vGuar);
        ImageView closeImage = easyPopup.findViewById(2131296886);
        closeImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                easyPopup.dismiss();
            }
        });

        easyPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                UserCertificationActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        UserCertificationActivity.this.showSubmitGuidePopup();
                    }
                });
            }
        });
    }

    /**
     * 滚动底部
     */
    public final void showSubmitGuidePopup() {
        // Scrolls to the bottom first so the anchor view is on screen before the last guide step
        // opens. Its dismiss listener ends the chain.
        this.viewBinding.contentScrollview.fullScroll(View.FOCUS_DOWN);
        Display defaultDisplay = this.getWindowManager().getDefaultDisplay();
        int width = defaultDisplay.getWidth();
        EasyPopup easyPopup = EasyPopup.create()
                .setContentView(this, 2131493468)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(false)
                .setWidth(width)
                .setDimValue(0.6f)
                .setDimColor(Color.BLACK)
                .setDimView(this.viewBinding.tabLayout);
        easyPopup.showAtAnchorView(this.viewBinding.vAdult, 1, 0, 0, 0);
        easyPopup.showAsDropDown(this.viewBinding.vAdult);
        ImageView closeImage = easyPopup.findViewById(2131296886);
        closeImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                easyPopup.dismiss();
            }
        });
        easyPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                easyPopup.setBackgroundDimEnable(true);
                UserCertificationActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                    }
                });
            }
        });
    }

    /**
     * Requests the user's profile, whose auth_status carries any refusal reason.
     */
    public final void loadAuthStatus(String userId) {
        ApiClient.getNewInstance()
                .getOtherUserDemo(userId, event -> UserCertificationActivity.this.onAuthStatusLoaded(event));
    }

    /**
     * The server reason replaces refuseReason. An empty reason hides the banner; otherwise the
     * banner and dialog appear only if the detail has loaded, and applyAuthDetail shows them if it
     * has not. A null auth_status leaves statusLoaded false, so neither path shows the dialog.
     */
    private void onAuthStatusLoaded(BaseEvent event) {
        if (event.code == 200) {
            OtherUserDemo.AuthStatusBean authStatus = ((OtherUserDemo) event.data).auth_status;
            if (authStatus != null) {
                String reason = this.refuseReason = authStatus.reason;
                this.statusLoaded = true;
                if (TextUtils.isEmpty(reason)) {
                    this.viewBinding.certificationUploadLayout.setVisibility(View.GONE);
                } else if (this.detailLoaded) {
                    this.viewBinding.certificationUploadLayout.setVisibility(View.VISIBLE);
                    this.showRefuseReasonDialog();
                }
            }
        } else {
            ToastUtils.getInstance().show(event.message);
        }
    }

    /**
     * 弹出认证说明
     */
    public final void showFirstCertGuidePopup() {
        // Runs only for users with neither the listen nor the sing flag, and once per user id,
        // tracked by a stored boolean keyed on "first_show_cer_guide" plus the id. The flag is
        // saved when the popup is dismissed. This first step leads to showPlatformGuidePopup,
        // which leads to showSubmitGuidePopup.
        UserInfoData userInfo = UserInfoManager.getUserInfo();
        if (!userInfo.hasListen() && !userInfo.hasSing()) {
            boolean shown = UserInfoManager.getBoolean(AppContextHolder.getContext(), "first_show_cer_guide" + userInfo.id, false);
            if (!shown) {
                Display display = this.getWindowManager().getDefaultDisplay();
                int width = display.getWidth();
                EasyPopup popup = EasyPopup.create()
                        .setContentView(this, 2131493466)
                        .setFocusAndOutsideEnable(true)
                        .setBackgroundDimEnable(true)
                        .setWidth(width)
                        .setDimValue(0.6F)
                        .setDimColor(Color.BLACK)
                        .setDimView(this.viewBinding.tabLayout);
                popup.showAtAnchorView(this.viewBinding.vChild, 2, 0, 0, 0);
                popup.showAsDropDown(this.viewBinding.vChild);
                ImageView closeImage = popup.findViewById(2131296886);
                closeImage.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        popup.dismiss();
                    }
                });
                popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    public void onDismiss() {
                        popup.setBackgroundDimEnable(false);
                        UserCertificationActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                UserCertificationActivity.this.showPlatformGuidePopup();
                            }
                        });
                        UserInfoManager.putBoolean(AppContextHolder.getContext(), "first_show_cer_guide" + userInfo.id, true);
                    }
                });
            }
        }
    }

    /**
     * 加载音乐平台
     */
    public final void loadPlatforms(List<String> list) {
        // Fetches the music_platform config with its children. The list is rebuilt only when the
        // first entry has a non-empty children list; otherwise the current list stays. Each child
        // becomes a bean, selected when its identifier is in the saved list: saved ["a"] with
        // children a and b selects only a.
        Map map = new HashMap();
        map.put("identifier", "music_platform");
        map.put("hasChildren", "1");
        ApiClient.getNewInstance()
                .identifierConfig(map, event -> {
                    if (event.code == 200 && event.data != null && !event.data.isEmpty() && event.data.get(0) != null
                            && event.data.get(0).children != null && event.data.get(0).children.size() > 0) {
                        UserCertificationActivity.this.platforms.clear();

                        IdentifierBeanResp identBean;
                        CertificationPlatformBean platformBean;
                        // The loop's update clause adds each bean to platforms after the body has
                        // set its fields and selection.
                        for (Iterator iterator = event.data.get(0).children.iterator(); iterator.hasNext(); UserCertificationActivity.this.platforms.add(platformBean)) {
                            identBean = (IdentifierBeanResp) iterator.next();
                            platformBean = new CertificationPlatformBean();
                            platformBean.name = identBean.content;
                            platformBean.identifier = identBean.identifier;
                            if (list != null && list.size() > 0) {
                                for (Iterator listIter = list.iterator(); listIter.hasNext(); ) {
                                    String identifier = (String) listIter.next();
                                    if (identifier.equals(identBean.identifier)) {
                                        platformBean.isSelect = true;
                                        break;
                                    }
                                }
                            }
                        }
                        UserCertificationActivity.this.platformAdapter.notifyDataSetChanged();
                    }

                });
    }

    /**
     * 加载上传音频信息
     */
    public final void loadAudioUploadConfig() {
        // Reads the auth_upload_audio config, whose first entry's content lists tag ids, separated
        // by commas or as a single id. Matching tags get shouldAudio. It must run after
        // abilityTags is filled, which is why loadAbilityTags calls it.
        Map reqMap = new HashMap();
        reqMap.put("identifier", "auth_upload_audio");
        reqMap.put("hasChildren", "1");
        ApiClient.getNewInstance()
                .identifierConfig(reqMap, event -> {
                    if (event.code == 200) {
                        if (event.data != null && event.data.size() > 0 && event.data.get(0) != null) {
                            if (!TextUtils.isEmpty(event.data.get(0).content)) {
                                Iterator audioIter = UserCertificationActivity.this.abilityTags.iterator();

                                // The outer label is left once every tag has been checked. The
                                // content "3,7" marks tags 3 and 7, while "3" goes to the
                                // exact-match branch.
                                label30:
                                while (true) {
                                    while (true) {
                                        if (!audioIter.hasNext()) {
                                            break label30;
                                        }
                                        UserTagListBean audioTag = (UserTagListBean) audioIter.next();
                                        if (event.data.get(0).content.contains(",")) {
                                            String[] ids = event.data.get(0).content.split(",");
                                            int count = ids.length;

                                            for (int index = 0; index < count; ++index) {
                                                String id = ids[index];
                                                if (String.valueOf(audioTag.id).equals(id)) {
                                                    audioTag.shouldAudio = true;
                                                }
                                            }
                                        } else if (String.valueOf(audioTag.id).equals(event.data.get(0).content)) {
                                            audioTag.shouldAudio = true;
                                        }
                                    }
                                }
                            }

                            // With the flags set, the section's visibility is recomputed before
                            // any saved audio rows are restored inside it.
                            UserCertificationActivity.this.refreshAbilityAudio();
                            // A saved recording URL restores the player row in place of the
                            // recording prompt, stops the upload animation and selects the
                            // recording checkbox.
                            if (!TextUtils.isEmpty(UserCertificationActivity.this.onlineAudioUrl)) {
                                UserCertificationActivity.this.viewBinding.certificationNameLayout.setVisibility(View.VISIBLE);
                                UserCertificationActivity.this.viewBinding.certificationNextLayout.setVisibility(View.GONE);
                                UserCertificationActivity.this.viewBinding.certificationTypeLayout.setVisibility(View.GONE);
                                UserCertificationActivity.this.stopUploadAnimation();
                                UserCertificationActivity.this.viewBinding.certificationNumberLayout.setVisibility(View.VISIBLE);
                                UserCertificationActivity.this.viewBinding.certifictionTypeThirdImageview.setSelected(true);
                            }

                            // A saved local audio URL expands the local section, shows its player
                            // row and selects its checkbox.
                            if (!TextUtils.isEmpty(UserCertificationActivity.this.localAudioUrl)) {
                                UserCertificationActivity.this.viewBinding.certificationEmailLayout.setVisibility(View.VISIBLE);
                                UserCertificationActivity.this.viewBinding.tvGuar.setVisibility(View.GONE);
                                UserCertificationActivity.this.viewBinding.certificationAddressLayout.setVisibility(View.VISIBLE);
                                UserCertificationActivity.this.viewBinding.certifictionTypeSecondImageview.setSelected(true);
                            }
                        }

                        UserCertificationActivity.this.abilityAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 加载音乐人能力标签
     */
    public final void loadAbilityTags(List<Integer> list) {
        // Rebuilds the tag list from the server. A tag whose id matches one of the current user's
        // auth_tags is selected and locked through isFirstSelect, which the click listener
        // respects. Only tags with is_show equal to 1 are kept, and a 200 response then chains the
        // audio config load.
        ApiClient.getInstance()
                .getUserTagList(resp -> {
                    if (resp.code == 200) {
                        UserCertificationActivity.this.abilityTags.clear();
                        UserInfoData userData = UserInfoManager.getUserInfo();
                        Iterator descIter = resp.data.iterator();

                        while (descIter.hasNext()) {
                            UserTagListBean tagBean = (UserTagListBean) descIter.next();
                            if (userData.auth_tags != null && userData.auth_tags.size() > 0) {
                                Iterator authIter = userData.auth_tags.iterator();

                                while (authIter.hasNext()) {
                                    UserInfoData.AuthTagBean authTag = (UserInfoData.AuthTagBean) authIter.next();
                                    if (authTag.id.equals(String.valueOf(tagBean.id))) {
                                        tagBean.isSelect = true;
                                        tagBean.isFirstSelect = true;
                                        break;
                                    }
                                }
                            }

                            if (tagBean.is_show == 1) {
                                UserCertificationActivity.this.abilityTags.add(tagBean);
                            }
                        }

                        UserCertificationActivity.this.loadAudioUploadConfig();
                    }
                });
    }

    /**
     * Offers three ways to provide local audio: the file picker, the WeChat mini program and the
     * scan screen, plus four help entries that open PreviewUploadActivity with a jump_type. Every
     * action dismisses the popup. The mini program and scan flows report back through the two
     * onEvent subscribers.
     */
    public final void showUploadTypePopup() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.pop_select_upload_type, null);
        RelativeLayout clLocal = popupView.findViewById(R.id.rl_local);
        ConstraintLayout clWeixin = popupView.findViewById(R.id.cl_weixin);
        ImageView ivClose = popupView.findViewById(2131296867);
        ConstraintLayout clScan = popupView.findViewById(R.id.cl_scan);
        TextView tvWeixinVideo = popupView.findViewById(R.id.tv_weixin_video);
        ImageView imWeixinVideo = popupView.findViewById(R.id.im_weixin_video);
        TextView tvScanVideo = popupView.findViewById(R.id.tv_scan_video);
        ImageView imScanVideo = popupView.findViewById(R.id.im_scan_video);
        PopupDialog popupDialog = new PopupDialog(this, this, popupView);
        popupDialog.show();
        clLocal.setOnClickListener(view -> {
            UserCertificationActivity.this.pickAudioWithPermission();
            popupDialog.dismiss();
        });
        clWeixin.setOnClickListener(view -> {
            UserCertificationActivity.this.openWechatMiniProgram();
            popupDialog.dismiss();
        });
        clScan.setOnClickListener(view -> {
            UserCertificationActivity.this.openUploadScanActivity();
            popupDialog.dismiss();
        });
        ivClose.setOnClickListener(view -> popupDialog.dismiss());
        tvWeixinVideo.setOnClickListener(view -> {
            Intent intent = new Intent(UserCertificationActivity.this, PreviewUploadActivity.class);
            intent.putExtra("jump_type", "upload_manual_wechat");
            UserCertificationActivity.this.startActivity(intent);
            popupDialog.dismiss();
        });
        imWeixinVideo.setOnClickListener(view -> {
            Intent intent = new Intent(UserCertificationActivity.this, PreviewUploadActivity.class);
            intent.putExtra("jump_type", "upload_manual_wechat");
            UserCertificationActivity.this.startActivity(intent);
            popupDialog.dismiss();
        });
        tvScanVideo.setOnClickListener(view -> {
            Intent intent = new Intent(UserCertificationActivity.this, PreviewUploadActivity.class);
            intent.putExtra("jump_type", "upload_manual_pc");
            UserCertificationActivity.this.startActivity(intent);
            popupDialog.dismiss();
        });
        imScanVideo.setOnClickListener(view -> {
            Intent intent = new Intent(UserCertificationActivity.this, PreviewUploadActivity.class);
            intent.putExtra("jump_type", "upload_manual_pc");
            UserCertificationActivity.this.startActivity(intent);
            popupDialog.dismiss();
        });
    }


    /**
     * Does nothing without a stored user, which leaves statusLoaded false.
     */
    public final void loadCurrentAuthStatus() {
        UserInfoData userInfo = UserInfoManager.getUserInfo();
        if (userInfo != null) {
            this.loadAuthStatus("" + userInfo.id);
        }
    }

    /**
     * The first call installs the animation background and caches the drawable; later calls only
     * restart it when stopped. The cast expects that background resource to be an
     * AnimationDrawable.
     */
    public final void startUploadAnimation() {
        if (this.uploadAnimation == null) {
            this.viewBinding.certifictionTypeFirstImageview.setBackgroundResource(2131231664);
            this.uploadAnimation = (AnimationDrawable) this.viewBinding.certifictionTypeFirstImageview.getBackground();
            this.uploadAnimation.start();
        } else if (!this.uploadAnimation.isRunning()) {
            this.uploadAnimation.start();
        }
    }

    @Override
    public ActivityUserCertificationBinding createBinding() {
        return ActivityUserCertificationBinding.inflate(getLayoutInflater());
    }
    
    /**
     * Tick length in ms shared by the recording timer and the playback tick.
     */
    public long refreshInterval = 100L;
    /**
     * Ms since recording started, advanced by refreshInterval on each timer tick.
     */
    public int recordElapsed = 0;
    /**
     * Suffix such as "/00:05" appended after the position in the recording row's time label.
     */
    public String durationLabel = "/00:00";
    public final Handler handler = new Handler();
    /**
     * Adds one interval, rounds up to whole seconds and caps at 60, then posts itself again until
     * stopRecordTimer removes it. At 1100 ms it shows 2 seconds; at 60,100 ms the value 61 is
     * capped to 60.
     */
    public Runnable recordTimerTask = new Runnable() {
        @Override
        public void run() {
            recordElapsed += refreshInterval;

            int seconds = (int) Math.ceil((double) recordElapsed / 1000);
            if (seconds > 60) {
                seconds = 60;
            }

            String timeString = TimeUtils.formatSeconds(seconds);
            durationLabel = "/" + timeString;
            viewBinding.tvNumChildren.setText(timeString);

            handler.postDelayed(recordTimerTask, refreshInterval);
        }
    };

    /**
     * Set to recordElapsed when the user taps stop, and subtracted in the recorder completion
     * callback before converting to seconds.
     */
    public int recordOffset = 60;
    /**
     * Updates whichever players are playing, then posts itself again until a handler
     * removeCallbacks for it runs.
     */
    public Runnable playbackTimerTask = new Runnable() {
        @Override
        public void run() {
            if (MusicPlayer2.getInstance().isPlaying()) {
                updateRecordPlaybackProgress();
            }

            if (AudioPlayer2.getInstance().isPlaying()) {
                updateLocalPlaybackProgress();
            }

            handler.postDelayed(playbackTimerTask, refreshInterval);
        }
    };

    /**
     * Suffix for the local row's time label, filled by loadDurationFromFile.
     */
    public String localDurationLabel = "/00:00";
    /**
     * Recording length in ms, read from the recorder singleton after an upload or when saved
     * detail loads.
     */
    public int recordedDuration = 0;

    /**
     * True when the recording player's current path equals the recorder's last path, which lets
     * the play button resume instead of starting over. An empty path on either side gives false.
     */
    public final boolean isRecordAudioPlaying() {
        if (TextUtils.isEmpty(AudioPlayer.getInstance().getPath())) {
            return false;
        }
        String playingPath = MusicPlayer2.getInstance().getCurrentPath();
        if (TextUtils.isEmpty(playingPath)) {
            return false;
        }
        return playingPath.equals(AudioPlayer.getInstance().getPath());
    }

    /**
     * Puts back a still background before stopping, and acts only while the animation runs.
     */
    public final void stopUploadAnimation() {
        if (this.uploadAnimation != null && this.uploadAnimation.isRunning()) {
            this.viewBinding.certifictionTypeFirstImageview.setBackgroundResource(2131231220);
            this.uploadAnimation.stop();
        }
    }

    /**
     * 跳转小程序
     */
    public final void openWechatMiniProgram() {
        // Opens the upload mini program with the user's token in the page path. miniprogramType 2
        // asks WeChat for the preview build in debug builds, and 0 for the release build
        // otherwise.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        req.path = "/packageApp/pages/upload/index?token=" + UserInfoManager.getToken();
        if (AppContextHolder.isDebug) {
            req.miniprogramType = 2;
        } else {
            req.miniprogramType = 0;
        }
        iwxapi.sendReq(req);
    }

    public final void stopAllPlayback() {
        AudioPlayer2.getInstance().stop();
        this.resetRecordPlayButton();
    }

    /**
     * Resets the recording row's button and seek bar, and removes the shared tick, which stops
     * local progress updates too.
     */
    public final void resetRecordPlayButton() {
        this.viewBinding.certifictionTypeFourImageview.setImageResource(2131231139);
        this.viewBinding.seekBarSmall.setEnabled(false);
        this.handler.removeCallbacks(this.playbackTimerTask);
    }

    /**
     * Stops the recorder, timer and animation. When released is false, a recording under 2000 ms
     * shows a toast and returns the row to its prompt, while 2000 ms or more stores the path. With
     * released true, used from onDestroy, neither happens. The startRecording callback applies the
     * same 2000 ms limit before uploading.
     */
    public final void finishRecording(boolean released) {
        AudioPlayer.getInstance().stopRecord();
        this.stopRecordTimer();
        this.stopRecordingAnimation();
        int duration = AudioPlayer.getInstance().getDuration();
        if (!released && duration < 2000) {
            ToastUtils.getInstance().show(this.getString(2131822166));
            this.viewBinding.certificationNumberLayout.setVisibility(View.GONE);
            this.viewBinding.certificationNextLayout.setVisibility(View.VISIBLE);
            this.viewBinding.certifictionTypeFourImageview.setImageResource(2131231139);
            this.viewBinding.seekBarSmall.setEnabled(false);
            this.viewBinding.seekBarSmall.setProgress(0);
            this.recordProgress = 0;
        } else {
            if (!released) {
                this.recordedAudioPath = AudioPlayer.getInstance().getPath();
            }
        }
    }

    public final void stopRecordingAnimation() {
        if (this.recordingAnimation != null && this.recordingAnimation.isRunning()) {
            this.recordingAnimation.stop();
        }
    }

    public final void stopRecordTimer() {
        this.handler.removeCallbacks(this.recordTimerTask);
    }

    /**
     * Turns position into a percentage of length. A result behind the stored floor seeks forward
     * to it; otherwise the floor moves up. At 30,000 of 120,000 ms the result is 25; with a floor
     * of 40 the player seeks to 48,000 ms and the bar shows 40.
     */
    public final void updateLocalPlaybackProgress() {
        long position = AudioPlayer2.getInstance().getCurrentPosition();
        long duration = AudioPlayer2.getInstance().getDuration();
        String durationText = TimeUtils.formatDuration(duration);
        this.viewBinding.tvTotal.setText(TimeUtils.formatDuration(position) + "/" + durationText);
        int progress = (int) (position * 100L / duration);
        if (progress < this.localProgress) {
            AudioPlayer2.getInstance().seekTo(this.localProgressToMs(this.localProgress));
            progress = this.localProgress;
        } else {
            this.localProgress = progress;
        }

        this.viewBinding.seekBar.setProgress(progress);
    }

    /**
     * Same floor logic as updateLocalPlaybackProgress, applied to the recording player and the
     * small seek bar.
     */
    public final void updateRecordPlaybackProgress() {
        long position = MusicPlayer2.getInstance().getCurrentPosition();
        long duration = MusicPlayer2.getInstance().getDuration();
        String durationText = TimeUtils.formatDuration(duration);
        this.viewBinding.tvChildren.setText(TimeUtils.formatDuration(position) + "/" + durationText);
        int progress = (int) (position * 100L / duration);
        if (progress < this.recordProgress) {
            MusicPlayer2.getInstance().seekTo(this.recordProgressToMs(this.recordProgress));
            progress = this.recordProgress;
        } else {
            this.recordProgress = progress;
        }

        this.viewBinding.seekBarSmall.setProgress(progress);
    }

    /**
     * The selection limit is six minus the images already present: with four images, two more can
     * be picked. Results come back under imageRequestCode.
     */
    public final void pickImages() {
        int maxSelectNum = 6;
        Iterator iterator = this.pictures.iterator();

        while (iterator.hasNext()) {
            PublishPicBean picBean = (PublishPicBean) iterator.next();
            if (picBean.type == 0) {
                --maxSelectNum;
            }
        }
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(ImageEngines.createGlideEngine())
                .setMaxSelectNum(maxSelectNum)
                .isWebp(false)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .forResult(imageRequestCode);
    }

    /**
     * Sends the uploaded file's name and view URL to the server without a listener.
     */
    public final void reportUploadedFile(String name, String url) {
        UploadReportReq req = new UploadReportReq();
        req.name = name;
        req.url = url;
        ApiClient.getNewInstance().uploadReport(req, null);
    }

    /**
     * Asks for an openable audio file through a chooser, returning under audioRequestCode.
     */
    public final void openAudioPicker() {
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("audio/*");
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        this.startActivityForResult(
                Intent.createChooser(intent, this.getString(R.string.select_audio_file_title)),
                this.audioRequestCode);
    }

    /**
     * Result of an external upload flow. The remote URL fills both path and URL, so submit counts
     * the audio as uploaded, the player row appears and the length is read from the URL. A missing
     * URL only shows a toast.
     */
    @Subscribe
    public void onEvent(UploadResultJson uploadResult) {
        if (uploadResult.data != null && !TextUtils.isEmpty(uploadResult.data.url)) {
            this.localAudioUrl = this.localAudioPath = uploadResult.data.url;
            this.viewBinding.certificationAddressLayout.setVisibility(View.VISIBLE);
            this.viewBinding.tvGuar.setVisibility(View.GONE);
            this.loadDurationFromFile(this.localAudioPath);
        } else {
            ToastUtils.getInstance().show("上传失败，请稍后重试。");
        }
    }

    @Subscribe
    public void onEvent(WeUploadEvent weUpload) {
        if (!TextUtils.isEmpty(weUpload.uploadUrl)) {
            this.localAudioUrl = this.localAudioPath = weUpload.uploadUrl;
            this.viewBinding.certificationAddressLayout.setVisibility(View.VISIBLE);
            this.viewBinding.tvGuar.setVisibility(View.GONE);
            this.loadDurationFromFile(this.localAudioPath);
        } else {
            ToastUtils.getInstance().show("上传失败，请稍后重试。");
        }
    }


    public final void openUploadScanActivity() {
        Intent scanIntent = new Intent(this, UploadScanActivity.class);
        this.startActivity(scanIntent);
    }

    /**
     * Resets the elapsed time and label and clears the previous path so a new recording cannot be
     * mixed with an old one, then starts the timer, the animation and the recorder. The callback
     * acts only while the screen is alive and the recording is at least 2000 ms long.
     */
    public final void startRecording() {
        this.recordElapsed = 0;

        this.viewBinding.tvNumChildren.setText("00:00");
        this.recordedAudioPath = "";
        this.scheduleRecordTimer();// 计时器
        this.startRecordingAnimation();// 开始在线录制动画

        AudioPlayer.getInstance().startRecord(new AudioPlayer.Callback() {
            @Override
            public void onCompletion(Boolean success) {
                if (!UserCertificationActivity.this.destroyed && AudioPlayer.getInstance().getDuration() >= 2000) {
                    UserCertificationActivity.this.stopRecordingAnimation();
                    UserCertificationActivity.this.stopRecordTimer();
                    UserCertificationActivity.this.recordedAudioPath = AudioPlayer.getInstance().getPath();
                    UserCertificationActivity.this.viewBinding.certificationTypeLayout.setVisibility(View.GONE);
                    UserCertificationActivity.this.stopUploadAnimation();
                    UserCertificationActivity.this.viewBinding.certificationNumberLayout.setVisibility(View.VISIBLE);
                    // The offset is subtracted before rounding up to seconds. With 12,000 ms
                    // elapsed and the initial offset of 60, (12,000 - 60) / 1000 rounds up to 12;
                    // the result is capped at 60.
                    int sec = (int) Math.ceil(((double) UserCertificationActivity.this.recordElapsed - UserCertificationActivity.this.recordOffset) / 1000);
                    if (sec > 60) {
                        sec = 60;
                    }
                    String secStr = TimeUtils.formatSeconds(sec);
                    UserCertificationActivity.this.viewBinding.tvChildren.setText(secStr + UserCertificationActivity.this.durationLabel);
                    // Uploads right away as type 1, so onlineAudioUrl is set when the upload
                    // succeeds.
                    UserCertificationActivity.this.uploadAudioFile("audio/*", UserCertificationActivity.this.recordedAudioPath, 1);
                }
            }
        });
    }

    /**
     * 开始在线录制动画
     */
    public final void startRecordingAnimation() {
        // Uses the same image view background as the upload animation, so whichever drawable was
        // set last is the one shown.
        if (this.recordingAnimation == null) {
            this.viewBinding.certifictionTypeFirstImageview.setBackgroundResource(2131230970);
            this.recordingAnimation = (AnimationDrawable) this.viewBinding.certifictionTypeFirstImageview.getBackground();
            this.recordingAnimation.start();
        } else if (!this.recordingAnimation.isRunning()) {
            this.recordingAnimation.start();
        }
    }

    /**
     * 计时器
     */
    public final void scheduleRecordTimer() {
        // The first tick runs one interval after scheduling, and recordTimerTask keeps reposting
        // itself after that.
        this.handler.postDelayed(this.recordTimerTask, this.refreshInterval);
    }

    /**
     * True only when the local player is on exactly localAudioPath, so the play button resumes
     * that file instead of starting over.
     */
    public final boolean isLocalAudioPlaying() {
        if (TextUtils.isEmpty(this.localAudioPath)) {
            return false;
        }
        String playingPath = AudioPlayer2.getInstance().getCurrentPath();
        if (TextUtils.isEmpty(playingPath)) {
            return false;
        }
        return playingPath.equals(this.localAudioPath);
    }

    /**
     * Stops both players and resets the recording row, removing the shared tick.
     */
    public final void resetPlaybackState() {
        MusicPlayer2.getInstance().stop();
        this.resetRecordPlayButton();
        this.stopAllPlayback();
    }

    /**
     * Needs a logged-in user, then opens a chat with the business contact's id, nickname and
     * avatar from the stored user info.
     */
    public final void shareBusinessCard() {
        if (!LoginChecker.checkLogin(this)) {
            return;
        }
        UserInfoData userInfo = UserInfoManager.getUserInfo();
        ChatLauncher.startChat(userInfo.business_id + "", userInfo.business.nick_name, userInfo.business.avatar);
    }

    /**
     * Needs write storage, read storage and camera; each check runs only if the previous one
     * passed. Anything missing leads to a rationale dialog and a request for all three.
     */
    public final void checkCameraPermissionThenPick() {
        boolean granted = PermissionX.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (granted) {
            granted = PermissionX.isGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (granted) {
            granted = PermissionX.isGranted(this, Manifest.permission.CAMERA);
        }

        if (granted) {
            this.pickImages();
        } else {
            DialogHelper.showTitledDialog(this, "拍摄、读写权限说明", "便于您使用该功能拍摄、选择照片选择相关图片信息，请您确认授权，否则无法使用该功能", new DialogHelper.DialogActionListener() {
                private void onPermissionResult(boolean granted, List list, List deniedList) {
                    if (granted) {
                        UserCertificationActivity.this.pickImages();
                    } else {
                        ToastUtils.getInstance().show("请赋予相机和存储权限！");
                    }
                }

                @Override
                public void onConfirmClick() {
                    PermissionX.init(UserCertificationActivity.this)
                            .permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .request((granted, list, deniedList) -> {
                                onPermissionResult(granted, list, deniedList);
                            });
                }

                @Override
                public void onCancelClick() {
                }
            });
        }
    }

    /**
     * Both seek bars start disabled and are enabled only while their audio plays. Seeking reacts
     * only when the finger lifts, through onStopTrackingTouch.
     */
    public final void bindListeners() {
        this.viewBinding.tvNext.setOnClickListener(view -> {
            this.submitAuthInfo();
        });
        this.viewBinding.certifictionTypeThirdImageview.setOnClickListener(view -> {
            this.toggleRecordSection();
        });
        this.viewBinding.tvUserTextChild.setOnClickListener(view -> {
            this.toggleRecordSection();
        });
        this.viewBinding.certifictionTypeSecondImageview.setOnClickListener(view -> {
            this.toggleUploadSection();
        });
        this.viewBinding.tvUserTextAdult.setOnClickListener(view -> {
            this.toggleUploadSection();
        });
        this.viewBinding.certificationUploadLayout.setOnClickListener(view -> {
            this.showRefuseReasonDialog();
        });
        this.viewBinding.seekBarSmall.setEnabled(false);
        this.viewBinding.seekBarSmall.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                UserCertificationActivity.this.seekRecordPlayback(progress);
            }
        });
        this.viewBinding.seekBar.setEnabled(false);
        this.viewBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
             }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                UserCertificationActivity.this.seekLocalPlayback(progress);
            }
        });
        // Tags preselected from existing auth stay locked. Toggling any other tag rechecks whether
        // the audio section is needed.
        this.abilityAdapter.setOnItemClickListener(new OnItemClickListener() {
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                UserTagListBean item = (UserTagListBean) adapter.getItem(position);
                if (!item.isFirstSelect) {
                    if (item.isSelect) {
                        item.isSelect = false;
                    } else {
                        item.isSelect = true;
                    }
                    UserCertificationActivity.this.abilityAdapter.notifyItemChanged(position);
                    UserCertificationActivity.this.refreshAbilityAudio();
                }
            }
        });
        this.platformAdapter.setOnItemClickListener(new OnItemClickListener() {
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                CertificationPlatformBean item = (CertificationPlatformBean) adapter.getItem(position);
                item.isSelect = !item.isSelect;
                UserCertificationActivity.this.platformAdapter.notifyItemChanged(position);
            }
        });
        // Starting a recording goes through the microphone rationale and permission request.
        this.viewBinding.certifictionTypeSixImageview.setOnClickListener(view -> {
            this.requestRecordAudioPermission();
        });
        // The stop control stores recordOffset before finishRecording(false) stops the recorder,
        // so the completion callback can compute the length shown.
        this.viewBinding.certifictionTypeSevenImageview.setOnClickListener(view -> {
            this.viewBinding.certificationTypeLayout.setVisibility(View.GONE);
            this.stopUploadAnimation();
            this.viewBinding.certificationNumberLayout.setVisibility(View.VISIBLE);
            this.recordOffset = this.recordElapsed;
            this.viewBinding.tvChildren.setText("00:00" + this.durationLabel);
            this.finishRecording(false);
        });
        this.viewBinding.certifictionTypeNineImageview.setOnClickListener(view -> {
            this.confirmDeleteRecording();
        });
        this.viewBinding.tvGuar.setOnClickListener(view -> {
            this.showUploadTypePopup();
        });
        // Local playback is paused first so only one player runs. If the recording player is
        // already on the recorder's file, the tap toggles pause and resume; otherwise it starts
        // fresh with a completion listener that resets the row.
        this.viewBinding.certifictionTypeFourImageview.setOnClickListener(view -> {
            if (AudioPlayer2.getInstance().isPlaying()) {
                AudioPlayer2.getInstance().pause();
                this.viewBinding.certifictionTypeFiveImageview.setImageResource(2131231139);
                this.viewBinding.seekBar.setEnabled(false);
                this.handler.removeCallbacks(this.playbackTimerTask);
            }

            if (this.isRecordAudioPlaying()) {
                if (MusicPlayer2.getInstance().isPlaying()) {
                    MusicPlayer2.getInstance().pause();
                    this.viewBinding.certifictionTypeFourImageview.setImageResource(2131231139);
                    this.viewBinding.seekBarSmall.setEnabled(false);
                    this.handler.removeCallbacks(this.playbackTimerTask);
                } else {
                    MusicPlayer2.getInstance().resume();
                    this.viewBinding.certifictionTypeFourImageview.setImageResource(2131231136);
                    this.viewBinding.seekBarSmall.setEnabled(true);
                    this.schedulePlaybackTick();
                }
            } else {
                MusicPlayer2.getInstance().playWithListener(AudioPlayer.getInstance().getPath(), new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer player) {
                        MusicPlayer2.getInstance().stop();
                        UserCertificationActivity.this.viewBinding.certifictionTypeFourImageview.setImageResource(2131231139);
                        UserCertificationActivity.this.viewBinding.seekBarSmall.setEnabled(false);
                        UserCertificationActivity.this.viewBinding.seekBarSmall.setProgress(0);
                        UserCertificationActivity.this.recordProgress = 0;
                        UserCertificationActivity.this.handler.removeCallbacks(UserCertificationActivity.this.playbackTimerTask);
                    }
                });
                this.viewBinding.certifictionTypeFourImageview.setImageResource(2131231136);
                this.viewBinding.seekBarSmall.setEnabled(true);
                this.viewBinding.tvChildren.setText("00:00" + this.durationLabel);
                this.schedulePlaybackTick();
            }
        });
        // Recording playback is paused first. With no local path the tap does nothing more;
        // otherwise it toggles pause and resume on the same file, or starts the file fresh.
        this.viewBinding.certifictionTypeFiveImageview.setOnClickListener(view -> {
            if (MusicPlayer2.getInstance().isPlaying()) {
                MusicPlayer2.getInstance().pause();
                this.viewBinding.certifictionTypeFourImageview.setImageResource(2131231139);
                this.viewBinding.seekBarSmall.setEnabled(false);
                this.handler.removeCallbacks(this.playbackTimerTask);
            }

            if (TextUtils.isEmpty(this.localAudioPath)) {
                return;
            }

            if (this.isLocalAudioPlaying()) {
                if (AudioPlayer2.getInstance().isPlaying()) {
                    AudioPlayer2.getInstance().pause();
                    this.viewBinding.certifictionTypeFiveImageview.setImageResource(2131231139);
                    this.viewBinding.seekBar.setEnabled(false);
                    this.handler.removeCallbacks(this.playbackTimerTask);
                } else {
                    AudioPlayer2.getInstance().resume();
                    this.viewBinding.certifictionTypeFiveImageview.setImageResource(2131231136);
                    this.viewBinding.seekBar.setEnabled(true);
                    this.schedulePlaybackTick();
                }
            } else {
                // A fresh start resets the floor so an earlier seek does not push the new playback
                // forward.
                this.localProgress = 0;
                AudioPlayer2.getInstance().playWithListener(this.localAudioPath, new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer player) {
                        AudioPlayer2.getInstance().stop();
                        UserCertificationActivity.this.viewBinding.certifictionTypeFiveImageview.setImageResource(2131231139);
                        UserCertificationActivity.this.viewBinding.seekBar.setEnabled(false);
                        UserCertificationActivity.this.viewBinding.seekBar.setProgress(0);
                        UserCertificationActivity.this.localProgress = 0;
                        UserCertificationActivity.this.handler.removeCallbacks(UserCertificationActivity.this.playbackTimerTask);
                    }
                });
                this.viewBinding.certifictionTypeFiveImageview.setImageResource(2131231136);
                this.viewBinding.seekBar.setEnabled(true);
                this.viewBinding.tvTotal.setText("00:00" + this.localDurationLabel);
                this.schedulePlaybackTick();
            }

        });
        // Deleting local audio asks for confirmation first.
        this.viewBinding.certifictionTypeImageview.setOnClickListener(view -> {
            this.confirmDeleteLocalAudio();
        });
    }

    /**
     * Starts the shared tick one interval later; it keeps reposting itself until removed.
     */
    public final void schedulePlaybackTick() {
        this.handler.postDelayed(this.playbackTimerTask, this.refreshInterval);
    }

}
