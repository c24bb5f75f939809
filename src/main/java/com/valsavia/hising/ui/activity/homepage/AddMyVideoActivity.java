/*
 * Lets the user put together a video post: a cover image, one MP4 video and a short intro, which
 * are then submitted together. A picked video, or an image returned under the image request code,
 * goes through a chain: a token request, then a multipart upload to the returned URL, then an
 * upload report. The resulting view URL is stored in videoUrl or coverUrl. Glide then loads the
 * cover, or a server-side snapshot of the video, and the decoded bitmap's size fills the width and
 * height fields that submit sends. The delete buttons reset those shared fields, so submit refuses
 * to run until both URLs are non-empty again.
 */
package com.valsavia.hising.ui.activity.homepage;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.valsavia.baselibrary.bean.AppDynamicsBean;
import com.valsavia.baselibrary.bean.IdentifierBeanResp;
import com.valsavia.baselibrary.bean.IdentifierConfigResp;
import com.valsavia.baselibrary.bean.UploadFileResult;
import com.valsavia.baselibrary.bean.UploadReportReq;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.hising.R;
import com.valsavia.hising.databinding.ActivityAddMyvideoBinding;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiClient;
import unnamed.BaseBindingActivity;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.CustomTarget;
import unnamed.DialogHelper;
import unnamed.FileChecker;
import unnamed.ImageEngines;
import com.bumptech.glide.request.transition.Transition;
import com.permissionx.guolindev.PermissionX;
import unnamed.ToastUtils;

public class AddMyVideoActivity extends BaseBindingActivity<ActivityAddMyvideoBinding> {
    /**
     * onActivityResult uses these codes to tell picker results apart: 1004 runs the image branch,
     * and 1005 runs the video branch opened by requestPermissionsAndPick.
     */
    public final int pickImageRequestCode = 1004;
    public final int pickVideoRequestCode = 1005;
    /**
     * Set from decoded bitmaps, not from file metadata: the cover size in showCover and the video
     * size from the snapshot frame. The clear methods reset them to 0.
     */
    public int coverWidth;
    public int coverHeight;
    public int videoWidth;
    public int videoHeight;
    /**
     * An empty string means not chosen yet. submit tests both URLs with TextUtils.isEmpty.
     */
    public String coverUrl = "";
    public String videoUrl = "";
    /**
     * Becomes true only after an uploaded image result. A cover taken from the picker fragment
     * updates coverUrl without touching this flag.
     */
    public boolean coverSet = false;


    @Override
    public ActivityAddMyvideoBinding createBinding() {
        return ActivityAddMyvideoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText(getString(R.string.hising_home_address_add_video_title));

        ImmersionBar.with(this)
                .navigationBarColor(com.tencent.qcloud.tuikit.tuiconversation.R.color.transparent)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .titleBar(viewBinding.titleBar)
                .fullScreen(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
        viewBinding.addCover.setOnClickListener(view -> showCoverPicker());
        viewBinding.addVideo.setOnClickListener(view -> checkStoragePermissions());
        viewBinding.deleteVideo.setOnClickListener(view -> clearVideoSnapshot());
        viewBinding.deleteCover.setOnClickListener(view -> clearCover());
        viewBinding.submit.setOnClickListener(view -> submit());

        viewBinding.etIntro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recounts the whole text on every change, so an intro of 12 characters shows
                // "12/50". The counter only displays the length and does not cut the text at 50.
                String content = viewBinding.etIntro.getText().toString();
                viewBinding.tvCount.setText(content.length() + "/50");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Runs once at setup, so the cover tags may still be loading while the user works.
        loadCoverTags();
    }

    public final void showCoverPicker() {
        //打开添加封面弹框
        AddSoundCoverFragment addSoundCoverFragment = new AddSoundCoverFragment(new AddSoundCoverFragment.OnCoverSelectListener() {
            @Override
            public void onCoverSelected(String source) {
                // The selected source is used as the cover URL directly, with no upload step, and
                // showCover then decodes it to get its size.
                coverUrl = source;
                showCover(coverUrl);
            }
        });
        addSoundCoverFragment.show(getSupportFragmentManager(), "addCover");
    }

    public final void checkStoragePermissions() {
        //是否开启了拍摄、读写权限
        boolean hasWritePemission = PermissionX.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean hasReadPemission = false;
        boolean hasCameraPemission = false;
        if (hasWritePemission) {
            hasReadPemission = PermissionX.isGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (hasReadPemission) {
                hasCameraPemission = PermissionX.isGranted(this, Manifest.permission.CAMERA);
            }
        }
        if (hasWritePemission && hasReadPemission && hasCameraPemission) {
            requestPermissionsAndPick();
        } else {
            // Confirming goes to the same request path as the all-granted case. Cancelling does
            // nothing, so no picker opens.
            DialogHelper.showTitledDialog(this, "拍摄、读写权限说明", "便于您使用该功能拍摄录制和选择视频信息，请您确认授权，否则无法使用该功能", new DialogHelper.DialogActionListener() {
                @Override
                public void onConfirmClick() {
                    requestPermissionsAndPick();
                }

                @Override
                public void onCancelClick() {
                }
            });
        }
    }

    public final void requestPermissionsAndPick() {
        // All three permissions are requested together. Only when every one is granted does a
        // video-only gallery open, limited to a single item, and its result comes back to
        // onActivityResult under pickVideoRequestCode.
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        PictureSelector.create(this)
                                .openGallery(SelectMimeType.ofVideo())
                                .setImageEngine(ImageEngines.createGlideEngine())
                                .setMaxSelectNum(1)
                                .isWebp(false)
                                .setSelectionMode(SelectModeConfig.SINGLE)
                                .forResult(pickVideoRequestCode);
                    } else {
                        ToastUtils.getInstance().show("请赋予相机和存储权限！");
                    }
                });
    }

    /**
     * Hides the cover views and resets all cover state, so submit shows the add-cover message
     * until a new cover is set.
     */
    public final void clearCover() {
        //隐藏清除键和按钮
        viewBinding.coverContainer.setVisibility(View.GONE);
        viewBinding.deleteCover.setVisibility(View.GONE);
        viewBinding.ivCover.setVisibility(View.GONE);
        coverSet = false;
        coverUrl = "";
        coverHeight = 0;
        coverWidth = 0;
    }

    public final void submit() {
        //检查是否满足条件
        if (TextUtils.isEmpty(coverUrl)) {
            ToastUtils.getInstance().show("请添加封面");
            return;
        } else if (TextUtils.isEmpty(videoUrl)) {
            ToastUtils.getInstance().show("请添加视频");
            return;
        }
        AppDynamicsBean appDynamicsBean = new AppDynamicsBean();
        // The intro is trimmed and may be empty. Only the cover and video are required.
        appDynamicsBean.intro = viewBinding.etIntro.getText().toString().trim();
        appDynamicsBean.type = "video";
        AppDynamicsBean.PropertiesBean propertiesBean = new AppDynamicsBean.PropertiesBean();
        AppDynamicsBean.CoverBean coverBean = new AppDynamicsBean.CoverBean();
        coverBean.url = coverUrl;
        coverBean.width = coverWidth;
        coverBean.height = coverHeight;
        propertiesBean.cover = coverBean;
        propertiesBean.url = videoUrl;
        propertiesBean.width = videoWidth;
        propertiesBean.height = videoHeight;
        appDynamicsBean.properties = propertiesBean;

        // On code 200 the activity closes. Any other code shows the server message and keeps the
        // screen open, with all fields intact for a retry.
        ApiClient.getNewInstance().uploadDynamics(appDynamicsBean, event -> {
            if (event.code == 200) {
                ToastUtils.getInstance().show("添加成功");
                finish();
            } else {
                ToastUtils.getInstance().show(event.getMessage());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker results fall through and change nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == pickImageRequestCode) {
                if (data != null) {
                    String path = null;
                    //选择图片结果
                    List<LocalMedia> list = PictureSelector.obtainSelectorList(data);
                    if (list != null && list.size() > 0) {
                        // Only the first selected item is used. If the path resolves to a file,
                        // its absolute path replaces it. Otherwise the original path string is
                        // kept.
                        path = list.get(0).getPath();
                    }
                    {
                        File file = UriUtils.uri2File(Uri.parse(path));
                        if (file != null) {
                            path = file.getAbsolutePath();
                        }
                        if (!TextUtils.isEmpty(path))
                            if (FileChecker.isValidImage(path)) {
                                uploadMedia("image/jpg", path);
                            } else {
                                ToastUtils.getInstance().show(R.string.hising_image_error);
                            }
                    }
                }
            } else if (requestCode == pickVideoRequestCode) {
                String path = null;
                //选择视频结果
                List<LocalMedia> list = PictureSelector.obtainSelectorList(data);
                if (list != null && list.size() > 0) {
                    path = list.get(0).getPath();
                }
                File file = UriUtils.uri2File(Uri.parse(path));
                if (file != null) {
                    path = file.getAbsolutePath();
                }
                // Reads the MIME type from the file's container. The finally block releases the
                // retriever even if setDataSource throws, and any exception from release is
                // ignored.
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                String mimeType;
                try {
                    retriever.setDataSource(path);
                    mimeType = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
                } finally {
                    try {
                        retriever.release();
                    } catch (Exception e) {
                    }
                }
                // Only an exact "video/mp4" is accepted. For example, a file reporting
                // "video/quicktime" shows the unsupported-format message and is not uploaded.
                if (!TextUtils.isEmpty(mimeType) && mimeType.equals("video/mp4")) {

                    uploadMedia("video/*", path);
                } else {
                    ToastUtils.getInstance().show("暂不支持文件格式");
                }
            }
        }
    }

    public final void uploadMedia(String type, String source) {
        // The progress dialog stays up across the async chain. It is dismissed by showCover, by
        // showVideoSnapshot, or by the failure handlers.
        showProgressDialog(false);
        String fileName = new File(source).getName();
        final String mType = type.equals("video/*") ? "video/*" : type;
        ApiClient.getNewInstance().getFileUploadToken(mType, fileName, event -> handleUploadToken(mType, source, type, event));
    }

    private void handleUploadToken(String mType, String source, String type, BaseEvent event) {
        // On 200, event.data is read as an UploadFileResult. Its upload_url receives the file, and
        // the same event is passed on so its view_url can be used after the upload.
        if (event.code == 200) {
            ApiClient.getNewInstance().uploadMultipart(((UploadFileResult) event.data).upload_url, mType, source, result -> {
                onVideoUploaded(source, event, type, result);
            });
        } else {
            // The failure path is posted to the UI thread before the dialog and toast are touched.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissProgressDialog();
                    ToastUtils.getInstance().show("上传失败");
                }
            });
        }
    }

    /**
     * Handles both images and videos. The type string decides whether the view URL becomes the
     * cover or the video.
     */
    private void onVideoUploaded(String source, BaseEvent event, String type, BaseEvent result) {
        //上传成功，上传成功上报
        if (result.code == 200) {
            // The report is sent before the state changes, and its null callback means its outcome
            // is not checked.
            uploadReport(new File(source).getName(), ((UploadFileResult) event.data).view_url);
            if (type.equals("image/jpg")) {
                // The cover branch calls showCover directly, while the video branch posts its
                // preview to the UI thread.
                coverUrl = ((UploadFileResult) event.data).view_url;
                coverSet = true;
                showCover(coverUrl);
            } else {
                // videoUrl must be set before showVideoSnapshot runs, because the snapshot address
                // is built from it.
                videoUrl = ((UploadFileResult) event.data).view_url;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //加载图片
                        showVideoSnapshot(source);
                    }
                });
            }
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissProgressDialog();
                    ToastUtils.getInstance().show(result.getMessage());
                }
            });
        }
    }

    public final void uploadReport(String key, String imageUrl) {
        UploadReportReq req = new UploadReportReq();
        // The report pairs the local file name with the public view URL returned by the token
        // call.
        req.name = key;
        req.url = imageUrl;
        ApiClient.getNewInstance().uploadReport(req, null);
    }

    public final void showCover(String coverUrl) {
        // The dialog is closed before loading starts. The views become visible and the size is
        // recorded only once the bitmap arrives, so until then the cover area stays as it was.
        dismissProgressDialog();
        Glide.with(this).asBitmap().load(coverUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                coverWidth = bitmap.getWidth();
                coverHeight = bitmap.getHeight();
                viewBinding.ivCover.setImageBitmap(bitmap);
                viewBinding.coverContainer.setVisibility(View.VISIBLE);
                viewBinding.deleteCover.setVisibility(View.VISIBLE);
                viewBinding.ivCover.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    public final void showVideoSnapshot(String source) {
        dismissProgressDialog();
        //通过OSS截取视频第1秒画面作为预览图
        String snapshotUrl = videoUrl + "?x-oss-process=video/snapshot,t_1000,f_jpg,m_fast";
        Glide.with(this).asBitmap().load(snapshotUrl).into(new CustomTarget<Bitmap>() {

            @Override
            public void onResourceReady(final @NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                viewBinding.ivVideo.setImageBitmap(bitmap);
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // The frame's pixel size stands in for the video's width and height in the
                // submitted post.
                videoHeight = height;
                videoWidth = width;

                // The delete button appears only after a frame has loaded, unlike the image view
                // below, which is shown at once.
                viewBinding.deleteVideo.setVisibility(View.VISIBLE);

            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
        // Shown right away, before the asynchronous load finishes, so the view may be empty
        // briefly.
        viewBinding.ivVideo.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the preview and resets the video state. After this, submit asks for a video again.
     */
    public final void clearVideoSnapshot() {
        viewBinding.deleteVideo.setVisibility(View.GONE);
        viewBinding.ivVideo.setImageBitmap(null);
        viewBinding.ivVideo.setVisibility(View.GONE);
        videoUrl = "";
        videoWidth = 0;
        videoHeight = 0;
    }

    /**
     * Filled by loadCoverTags. It is refilled only when a valid response arrives.
     */
    public List<String> tagNames = new ArrayList<>();

    public final void loadCoverTags() {
        Map<String, String> map = new HashMap<>();
        // Asks the config service for the "media_cover" identifier including its children.
        map.put("identifier", "media_cover");
        map.put("hasChildren", "1");
        ApiClient.getNewInstance().identifierConfig(map, event -> {
            if (event.code == 200) {
                // Each cast assumes the data is a list whose first element is an
                // IdentifierConfigResp. The chain requires a non-empty list, a non-null first
                // element and a non-empty children list before anything is replaced.
                if (event.data != null && !((List) event.data).isEmpty() && ((List) event.data).get(0) != null
                        && ((IdentifierConfigResp) ((List) event.data).get(0)).children != null
                        && ((IdentifierConfigResp) ((List) event.data).get(0)).children.size() > 0) {
                    // Cleared only after validation, so a failed or empty response keeps the
                    // previous names. Each child's content is then added in response order.
                    tagNames.clear();
                    for (IdentifierBeanResp resp : ((IdentifierConfigResp) ((List) event.data).get(0)).children) {
                        tagNames.add(resp.content);
                    }
                }
            }
        });
    }
}
