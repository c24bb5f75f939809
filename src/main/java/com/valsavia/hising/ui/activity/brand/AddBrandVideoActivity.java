/*
 * Lets the user attach a cover image and an MP4 video to a brand, then post them together as a
 * video dynamic. Picking a video runs a permission check, then the gallery picker, then a MIME
 * check in onActivityResult, then a two-step upload. In that upload, a token request returns an
 * upload URL and a view URL, the file goes to the upload URL, and on success the view URL is
 * stored in videoUrl or coverUrl, chosen by the MIME type passed along. A cover can also come
 * straight from the cover dialog, which puts its path into coverUrl without uploading. submitVideo
 * reads the shared URL and size fields, and the delete buttons clear them again.
 */
package com.valsavia.hising.ui.activity.brand;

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
import com.valsavia.baselibrary.bean.IdentifierBeanResp;
import com.valsavia.baselibrary.bean.IdentifierConfigResp;
import com.valsavia.baselibrary.bean.ProjectDynamicsVideoBean;
import com.valsavia.baselibrary.bean.UploadFileResult;
import com.valsavia.baselibrary.bean.UploadReportReq;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.hising.R;
import com.valsavia.hising.databinding.ActivityAddMyvideoBinding;
import com.valsavia.hising.ui.activity.BaseActivity;
import com.valsavia.hising.ui.activity.homepage.AddSoundCoverFragment;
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
import com.bumptech.glide.request.target.SimpleTarget;
import unnamed.DialogHelper;
import unnamed.FileChecker;
import unnamed.ImageEngines;
import com.bumptech.glide.request.transition.Transition;
import com.permissionx.guolindev.PermissionX;
import unnamed.ToastUtils;

public class AddBrandVideoActivity extends BaseActivity<ActivityAddMyvideoBinding> {

    /**
     * Matched in onActivityResult to treat a picker result as a cover image.
     */
    public final int imageRequestCode = 1004;
    /**
     * Passed to the picker in openVideoGallery and matched in onActivityResult to treat the result
     * as a video.
     */
    public final int videoRequestCode = 1005;

    /**
     * Filled from the launching intent's "brandId" extra; submitVideo parses it with
     * Long.parseLong, so it must hold a number by then.
     */
    public String brandId = "";
    /**
     * Set true only when a cover image finishes uploading, and cleared by resetCover.
     */
    public boolean coverUploaded = false;

    /**
     * Empty means no video is attached, which submitVideo checks before posting; otherwise holds
     * the view URL returned by the upload token request.
     */
    public String videoUrl = "";
    /**
     * Empty means no cover; holds either an uploaded view URL or the raw path returned by the
     * cover dialog.
     */
    public String coverUrl = "";
    /**
     * Cover and video pixel sizes sent with the post; the cover values come from the decoded
     * bitmap, the video values from file metadata, and they stay 0 until read.
     */
    public int coverWidth;
    public int coverHeight;
    public int videoWidth;
    public int videoHeight;

    /**
     * Filled from the children of the first entry in the identifier config response.
     */
    public List<String> identifierNames = new ArrayList<>();

    @Override
    public ActivityAddMyvideoBinding createBinding() {
        return ActivityAddMyvideoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        super.initView();

        setTitleText(getString(R.string.add_video));

        ImmersionBar.with(this).navigationBarColor(com.tencent.qcloud.tuikit.tuiconversation.R.color.transparent)
                .fitsSystemWindows(false).transparentStatusBar()
                .titleBar(viewBinding.titleBar).fullScreen(false).statusBarDarkFont(true, 0.2f).init();
        brandId = getIntent().getStringExtra("brandId");

        viewBinding.addCover.setOnClickListener(this::onAddCoverClick);

        viewBinding.addVideo.setOnClickListener(this::onSelectVideoClick);

        viewBinding.deleteVideo.setOnClickListener(this::onDeleteVideoClick);

        viewBinding.deleteCover.setOnClickListener(this::onDeleteCoverClick);

        viewBinding.submit.setOnClickListener(this::onSubmitClick);

        // Refreshes the counter on every edit as length over 50, so a 12-character intro shows
        // "12/50".
        viewBinding.etIntro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String text = viewBinding.etIntro.getText().toString();
                viewBinding.tvCount.setText(text.length() + "/50");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        loadIdentifierConfig();
    }

    /**
     * Asks for the identifier config with children included; the reply is handled asynchronously
     * by onIdentifierConfigLoaded.
     */
    public final void loadIdentifierConfig() {
        Map<String, String> params = new HashMap<>();
        params.put("identifier", "VnWgh0scPvzRMGDC-M0Xz");
        params.put("hasChildren", "1");
        ApiClient.getNewInstance().identifierConfig(params, this::onIdentifierConfigLoaded);
    }

    private void onIdentifierConfigLoaded(BaseEvent event) {
        // Replaces the names only when the reply has a non-null first entry with at least one
        // child; any other reply keeps the previous list.
        if (event.data != null && !((List<IdentifierConfigResp>) event.data).isEmpty() && ((List<IdentifierConfigResp>) event.data).get(0) != null && ((List<IdentifierConfigResp>) event.data).get(0).children.size() > 0) {
            identifierNames.clear();
            for (IdentifierBeanResp identifierResp : ((List<IdentifierConfigResp>) event.data).get(0).children) {
                identifierNames.add(identifierResp.content);
            }
        }
    }

    private void onAddCoverClick(View view) {
        showAddCoverDialog();
    }

    private void onSelectVideoClick(View view) {
        checkPermissionsAndPick();
    }

    private void onDeleteVideoClick(View view) {
        hideVideoPreview();
    }

    private void onDeleteCoverClick(View view) {
        resetCover();
    }

    private void onSubmitClick(View view) {
        submitVideo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return another result code and leave all state untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == imageRequestCode) {
                if (data != null) {
                    String path = null;
                    File file;
                    // Only the first selected item is used even if several come back.
                    List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    if (null != selectList && selectList.size() > 0) {
                        path = selectList.get(0)
                                .getPath();//可能是content://Uri
                    }
                    // Picker paths may be content URIs; converting to a File yields the absolute
                    // path that FileChecker and the upload need, and if conversion gives no file
                    // the original string is kept.
                    file = UriUtils.uri2File(Uri.parse(path));
                    if (file != null) {
                        path = file.getAbsolutePath();
                    }//path需要为绝对路径

                    if (!TextUtils.isEmpty(path)) {
                        // Valid images upload with "image/jpg", the exact value onCoverUploaded
                        // later checks to route the result to the cover fields.
                        if (FileChecker.isValidImage(path)) {
                            uploadFile("image/jpg", path);
                        } else {
                            ToastUtils.getInstance().show(R.string.format_not_support);
                        }
                    }
                }
            } else if (requestCode == videoRequestCode) {
                String path = null;
                File file;

                List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);

                if (null != selectList && selectList.size() > 0) {
                    path = selectList.get(0)
                            .getPath();//可能是content://Uri
                }
                file = UriUtils.uri2File(Uri.parse(path));
                if (file != null) {
                    path = file.getAbsolutePath();
                }//path需要为绝对路径
                // The container MIME type is read from the file's metadata rather than its name;
                // if reading throws, mimeType stays null and the unsupported-format toast is
                // shown.
                MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
                String mimeType = null;
                try {
                    metaRetriever.setDataSource(path);
                    mimeType = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
                } catch (RuntimeException e) {
                    mimeType = null;
                } finally {
                    try {
                        metaRetriever.release();
                    } catch (Exception ignored) {
                    }
                }
                if (!TextUtils.isEmpty(mimeType) && mimeType.equals("video/mp4")) {
                    uploadFile("video/*", path);
                } else {
                    ToastUtils.getInstance().show("暂不支持文件格式");
                }
            }
        }
    }

    /**
     * The dialog's path goes into coverUrl and is displayed directly, so this route neither
     * uploads nor sets coverUploaded.
     */
    public final void showAddCoverDialog() {
        AddSoundCoverFragment fragment = new AddSoundCoverFragment(new AddSoundCoverFragment.OnCoverSelectListener() {
            @Override
            public void onCoverSelected(String path) {
                loadCoverImage(coverUrl = path);
            }
        });
        fragment.show(getSupportFragmentManager(), "addCover");
    }

    /**
     * Checks write, read and camera permission in turn, stopping at the first one missing. With
     * all three held it goes straight to the request; otherwise an explanation dialog comes first,
     * where confirming continues and cancelling does nothing.
     */
    public final void checkPermissionsAndPick() {
        boolean hasPermissions = PermissionX.isGranted(AddBrandVideoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasPermissions) {
            hasPermissions = PermissionX.isGranted(AddBrandVideoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (hasPermissions) {
            hasPermissions = PermissionX.isGranted(AddBrandVideoActivity.this, Manifest.permission.CAMERA);
        }
        if (hasPermissions) {
            requestPermissions();
        } else {
            DialogHelper.showTitledDialog(this, "拍摄、读写权限说明",
                    "便于您使用该功能拍摄录制和选择视频信息，请您确认授权，否则无法使用该功能",
                    new DialogHelper.DialogActionListener() {
                        @Override
                        public void onConfirmClick() {
                            requestPermissions();
                        }

                        @Override
                        public void onCancelClick() {
                        }
                    });
        }
    }

    public final void requestPermissions() {
        // The gallery opens only when all three permissions are granted; any denial ends in a
        // toast instead.
        PermissionX.init(this).permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).request((isAllGranted, grantedList, deniedList) -> {
            if (isAllGranted) {
                openVideoGallery();
            } else {
                ToastUtils.getInstance().show("请赋予相机和存储权限！");
            }
        });
    }

    /**
     * Single-video selection; the pick comes back to onActivityResult under videoRequestCode.
     */
    private void openVideoGallery() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofVideo())
                .setImageEngine(ImageEngines.createGlideEngine())
                .setMaxSelectNum(1)
                .isWebp(false)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .forResult(videoRequestCode);
    }

    public final void uploadFile(String mimeType, String filePath) {
        showProgressDialog(false);

        String filename = new File(filePath).getName();
        String uploadMime = "video/*";
        if (!mimeType.equals("video/*")) {
            uploadMime = mimeType;
        }
        String finalUploadMime = uploadMime;
        ApiClient.getNewInstance().getFileUploadToken(uploadMime, filename,
                event -> onUploadTokenReceived(finalUploadMime, filePath, mimeType, event));
    }

    /**
     * On code 200 sends the file to the token's upload_url and forwards the token event, because
     * its view_url is needed after the upload. Any other code dismisses the dialog and shows a
     * failure toast on the UI thread.
     */
    private void onUploadTokenReceived(String mimeType, String filePath, String originalMime, BaseEvent event) {
        if (event.code == 200) {
            ApiClient.getNewInstance().uploadMultipart(
                    ((UploadFileResult) event.data).upload_url,
                    mimeType,
                    filePath,
                    uploadEvent -> onCoverUploaded(filePath, event, originalMime, uploadEvent));
        } else {
            runOnUiThread(() -> {
                dismissProgressDialog();
                ToastUtils.getInstance().show("上传失败");
            });
        }
    }

    /**
     * On success reports the file name and view_url, then routes by originalMime: "image/jpg"
     * fills the cover fields and loads the image, anything else stores videoUrl and builds the
     * preview on the UI thread. A failed upload shows the server's message.
     */
    private void onCoverUploaded(String filePath, BaseEvent tokenEvent, String originalMime, BaseEvent uploadEvent) {
        if (uploadEvent.code == 200) {
            reportUpload(new File(filePath).getName(), ((UploadFileResult) tokenEvent.data).view_url);

            if (originalMime.equals("image/jpg")) {
                coverUrl = ((UploadFileResult) tokenEvent.data).view_url;
                coverUploaded = true;
                loadCoverImage(coverUrl);
            } else {
                videoUrl = ((UploadFileResult) tokenEvent.data).view_url;
                runOnUiThread(() -> showVideoPreview(filePath));
            }
        } else {
            runOnUiThread(() -> runOnUiThread(() -> {
                dismissProgressDialog();
                ToastUtils.getInstance().show(uploadEvent.getMessage());
            }));
        }
    }

    /**
     * Used both for uploaded view URLs and for dialog paths. The width and height are recorded
     * only once Glide delivers the bitmap, so until then coverWidth and coverHeight keep their
     * previous values.
     */
    public final void loadCoverImage(String url) {
        dismissProgressDialog();
        Glide.with(this).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                coverWidth = resource.getWidth();
                coverHeight = resource.getHeight();
                viewBinding.ivCover.setImageBitmap(resource);
                viewBinding.coverContainer.setVisibility(View.VISIBLE);
                viewBinding.deleteCover.setVisibility(View.VISIBLE);
                viewBinding.ivCover.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Works from the local file, not the uploaded URL, taking a frame as the thumbnail and reading
     * width and height. Any runtime exception stops the remaining steps; for example, missing
     * width metadata makes parseInt throw and leaves both sizes unchanged.
     */
    private void showVideoPreview(String filePath) {
        dismissProgressDialog();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            viewBinding.ivVideo.setImageBitmap(retriever.getFrameAtTime());
            viewBinding.ivVideo.setVisibility(View.VISIBLE);
            viewBinding.deleteVideo.setVisibility(View.VISIBLE);
            videoWidth = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            videoHeight = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        } catch (RuntimeException ignored) {
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Sent with a null callback, so the result of the report is not handled here.
     */
    public final void reportUpload(String fileName, String url) {
        UploadReportReq req = new UploadReportReq();
        req.name = fileName;
        req.url = url;
        ApiClient.getNewInstance().uploadReport(req, null);
    }

    /**
     * Clearing videoUrl makes submitVideo demand a new video before posting.
     */
    public final void hideVideoPreview() {
        viewBinding.deleteVideo.setVisibility(View.GONE);
        viewBinding.ivVideo.setImageBitmap(null);
        viewBinding.ivVideo.setVisibility(View.GONE);
        videoUrl = "";
    }

    /**
     * Returns every cover field and view to its initial state, so submitVideo will again demand a
     * cover.
     */
    public final void resetCover() {
        viewBinding.coverContainer.setVisibility(View.GONE);
        viewBinding.deleteCover.setVisibility(View.GONE);
        viewBinding.ivCover.setVisibility(View.GONE);
        coverUploaded = false;
        coverUrl = "";
        coverWidth = 0;
        coverHeight = 0;
    }

    /**
     * The cover is checked before the video, so with neither attached only the cover toast
     * appears. The post carries type "video", the trimmed intro, the brand id and both URLs with
     * their sizes.
     */
    public final void submitVideo() {
        if (TextUtils.isEmpty(coverUrl)) {
            ToastUtils.getInstance().show("请添加封面");
            return;
        }
        if (TextUtils.isEmpty(videoUrl)) {
            ToastUtils.getInstance().show("请添加视频");
            return;
        }

        ProjectDynamicsVideoBean bean = new ProjectDynamicsVideoBean();
        bean.intro = viewBinding.etIntro.getText().toString().trim();
        bean.type = "video";
        bean.project_id = Long.parseLong(brandId);

        ProjectDynamicsVideoBean.PropertiesBean properties = new ProjectDynamicsVideoBean.PropertiesBean();
        ProjectDynamicsVideoBean.CoverBean cover = new ProjectDynamicsVideoBean.CoverBean();
        cover.url = coverUrl;
        cover.width = coverWidth;
        cover.height = coverHeight;
        properties.cover = cover;
        properties.url = videoUrl;
        properties.width = videoWidth;
        properties.height = videoHeight;
        bean.properties = properties;

        ApiClient.getNewInstance().uploadProjectDynamics(bean, this::onAddVideoResult);
    }

    /**
     * Code 200 shows a success toast and closes the screen; anything else shows the server message
     * and keeps the entered data for another try.
     */
    private void onAddVideoResult(BaseEvent event) {
        if (event.code == 200) {
            ToastUtils.getInstance().show("添加成功");
            finish();
        } else {
            ToastUtils.getInstance().show(event.getMessage());
        }
    }
}
