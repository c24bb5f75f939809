/*
 * Lets a user change a brand's head cover, either by picking a recommended cover fetched from a
 * config endpoint or by choosing and cropping an image from the gallery. A recommended pick is
 * shown and saved at once. A gallery pick first passes a permission check, then goes through
 * PictureSelector with a UCrop crop step and comes back in onActivityResult. From there the image
 * is validated and uploaded in two steps, reported, shown, and its view URL is saved as the cover.
 * Every save goes through saveBrandInfo, which stamps the brand id read from the launching intent.
 */
package com.valsavia.hising.ui.activity.brand;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.valsavia.baselibrary.bean.BrandEditorReq;
import com.valsavia.baselibrary.bean.IdentifierBeanResp;
import com.valsavia.baselibrary.bean.IdentifierConfigResp;
import com.valsavia.baselibrary.bean.UploadFileResult;
import com.valsavia.baselibrary.bean.UploadReportReq;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.hising.R;
import com.valsavia.hising.databinding.ActivityEditBrandCoverBinding;
import com.valsavia.hising.ui.activity.BaseActivity;
import com.valsavia.hising.ui.adapter.RecommendCoverAdapter;
import com.valsavia.hising.ui.widget.DividerItemDecoration;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiClient;
import com.bumptech.glide.request.target.SimpleTarget;
import unnamed.DialogHelper;
import unnamed.FileChecker;
import unnamed.ContextUtils;
import unnamed.ImageEngines;
import com.bumptech.glide.request.transition.Transition;
import com.permissionx.guolindev.PermissionX;
import unnamed.PopupDialog;
import unnamed.ToastUtils;

public class EditBrandCoverActivity extends BaseActivity<ActivityEditBrandCoverBinding> {

    /**
     * Filled by onIdentifierConfigLoaded and handed to the dialog's adapter when the dialog opens,
     * so a dialog opened before the config call returns is built from whatever the list holds
     * then, empty at first.
     */
    public List<String> recommendCovers = new ArrayList<>();
    /**
     * Passed to PictureSelector.forResult and matched in onActivityResult; results carrying any
     * other request code are ignored here.
     */
    public final int requestCode = 1004;
    /**
     * Read from the "id" intent extra, defaulting to 0, and written into every BrandEditorReq by
     * saveBrandInfo.
     */
    public long brandId = 0L;

    @Override
    public ActivityEditBrandCoverBinding createBinding() {
        return ActivityEditBrandCoverBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText(getString(R.string.edit_brand_cover));

        // linearContainer is registered as the title bar, so it is padded below the transparent
        // status bar, which uses dark icons.
        ImmersionBar.with(this)
                .navigationBarColor(com.tencent.qcloud.tuikit.tuiconversation.R.color.transparent)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .titleBar(viewBinding.linearContainer)
                .fullScreen(false)
                .statusBarDarkFont(true, 0.2f)
                .init();

        // The "cover" extra is loaded into the preview only when it is non-empty; otherwise the
        // layout's own image stays.
        String cover = getIntent().getStringExtra("cover");
        brandId = getIntent().getLongExtra("id", 0L);
        if (!TextUtils.isEmpty(cover)) {
            Glide.with(this).load(cover).into(viewBinding.coverImage);
        }

        // Tapping the title text opens the recommended-cover dialog.
        viewBinding.titleText.setOnClickListener(this::onRecommendClick);

        // Fetched at start so the covers are usually in place before the user opens the dialog.
        loadIdentifierConfig();
    }

    // 接口拿推荐封面
    public final void loadIdentifierConfig() {
        Map<String, String> query = new HashMap<>();
        // The response's first config entry carries the recommended covers as its children, and
        // hasChildren=1 asks for them.
        query.put("identifier", "GXew2NTIasx-WcxHzAwNn");
        query.put("hasChildren", "1");
        ApiClient.getNewInstance().identifierConfig(query, this::onIdentifierConfigLoaded);
    }

    private void onIdentifierConfigLoaded(BaseEvent baseEvent) {
        // Only a 200 response whose data is a non-empty list with a non-null first element is
        // read; any other response leaves recommendCovers as it was.
        if (baseEvent.code == 200 && baseEvent.data != null && !((List) baseEvent.data).isEmpty()
                && ((List) baseEvent.data).get(0) != null) {
            // The list is cleared and refilled only when the first entry has at least one child,
            // each child's content string becoming one cover URL.
            if (((IdentifierConfigResp) ((List) baseEvent.data).get(0)).children.size() > 0) {
                recommendCovers.clear();
                for (IdentifierBeanResp identifierBeanResp : ((IdentifierConfigResp) ((List) baseEvent.data).get(0)).children) {
                    recommendCovers.add(identifierBeanResp.content);
                }
            }
        }
    }

    private void onRecommendClick(View view) {
        showRecommendCoversDialog();
    }

    public final void showRecommendCoversDialog() {

        // The dialog shows the covers in a two-column grid with transparent dividers sized by
        // space_10, plus a take-photo button.
        View view = LayoutInflater.from(this).inflate(R.layout.recommend_cover_dialog, null);

        RecyclerView list = view.findViewById(R.id.cover_list);
        TextView take_photo = view.findViewById(R.id.take_photo);

        RecommendCoverAdapter recommendCoverAdapter = new RecommendCoverAdapter(recommendCovers);

        list.setLayoutManager(new GridLayoutManager(this, 2));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(android.R.color.transparent, this, R.dimen.space_10, 0);
        list.addItemDecoration(itemDecoration);
        list.setAdapter(recommendCoverAdapter);

        PopupDialog popupDialog = new PopupDialog(this, this, view);
        popupDialog.show();

        // A recommended cover is already a URL, so it is shown and saved directly with no upload,
        // and the dialog closes.
        recommendCoverAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            String recommendCover = (String) adapter.getItem(position);
            Glide.with(EditBrandCoverActivity.this).load( recommendCover).into(viewBinding.coverImage);
            saveHeadCover(recommendCover);
            popupDialog.dismiss();
        });

        // The dialog closes straight away, whether or not permissions are later granted.
        take_photo.setOnClickListener(clickedView -> {
            ensureMediaPermissions();
            popupDialog.dismiss();
        });

    }

    /**
     * The request carries only head_cover; the brand id is added by saveBrandInfo.
     */
    public final void saveHeadCover(String headCover) {
        BrandEditorReq editorReq = new BrandEditorReq();
        editorReq.head_cover = headCover;
        saveBrandInfo(editorReq);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Processing continues only for RESULT_OK with this activity's request code and non-null
        // data.
        if (resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            if (requestCode == this.requestCode) {
                if (data != null) {
                    List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
                    String localPath = null;
                    if (result != null && result.size() > 0) {
                        // Only the first selected item is used; when it was cropped, the cropped
                        // file's path replaces the original path.
                        localPath = result.get(0).isCut() ? result.get(0).getCutPath() : result.get(0).getPath();
                    }
                    // The selector can return a URI string, so it is turned into a File when
                    // possible to obtain an absolute path; otherwise the string is kept as is.
                    File file = UriUtils.uri2File(Uri.parse(localPath));
                    if (file != null) {
                        localPath = file.getAbsolutePath();
                    }
                    if (!TextUtils.isEmpty(localPath)) {
                        // Files rejected by FileChecker only produce a toast. Accepted ones are
                        // uploaded as "image/jpg", and onUploadFinished relies on that type to
                        // save the cover.
                        if (FileChecker.isValidImage(localPath)) {
                            //上传
                            uploadCoverFile("image/jpg", localPath);
                        } else {
                            ToastUtils.getInstance().show(R.string.not_recongnize_type);
                        }
                    }
                }
            }
        }
    }

    /**
     * The progress dialog shown here is closed on the token-failure path or in onUploadFinished.
     * The token request sends the media type and the bare file name.
     */
    public final void uploadCoverFile(String mediaType, String localPath) {
        showProgressDialog(false);
        File localFile = new File(localPath);

        //请求上传 Token
        ApiClient.getNewInstance().getFileUploadToken(mediaType, localFile.getName(),
                baseEvent -> onUploadUrlReceived(mediaType, localPath, baseEvent));
    }

    private void onUploadUrlReceived(String mediaType, String localPath, BaseEvent tokenEvent) {
        if (tokenEvent.code == 200) {
            // upload_url from the token response is the multipart target. tokenEvent is passed on
            // so onUploadFinished can read view_url from it.
            ApiClient.getNewInstance().uploadMultipart(((UploadFileResult) tokenEvent.data).upload_url, mediaType,
                    localPath, uploadEvent -> onUploadFinished(localPath, tokenEvent, mediaType, uploadEvent));
        } else {
            // UI work from this callback is posted to the main thread.
            runOnUiThread(() -> {
                ToastUtils.getInstance().show("上传失败");
                dismissProgressDialog();
            });
        }
    }

    private void onUploadFinished(String localPath, BaseEvent tokenEvent, String mediaType, BaseEvent uploadEvent) {
        // The progress dialog is closed first, whatever the upload result.
        dismissProgressDialog();
        if (uploadEvent.code == 200) {
            File file = new File(localPath);
            String name = file.getName();

            // The uploaded file is reported by its local file name and public view URL before the
            // cover is saved.
            reportUploadedFile(name, ((UploadFileResult) tokenEvent.data).view_url);

            // Only "image/jpg" uploads become the cover, and this is the only type
            // onActivityResult passes.
            if (mediaType.equals("image/jpg")) {
                runOnUiThread(() -> {
                    BrandEditorReq editorReq = new BrandEditorReq();
                    // The view URL, not the upload URL, is the one displayed and stored as
                    // head_cover.
                    editorReq.head_cover = ((UploadFileResult) tokenEvent.data).view_url;
                    Glide.with(EditBrandCoverActivity.this).load(editorReq.head_cover).into(viewBinding.coverImage);
                    saveBrandInfo(editorReq);
                });
            }
        } else {
            runOnUiThread(() -> {
                dismissProgressDialog();
                ToastUtils.getInstance().show(uploadEvent.getMessage());
            });
        }
    }

    // 上传成功后上报
    public final void reportUploadedFile(String fileName, String fileUrl) {
        // Sent with a null callback, so the outcome of the report is ignored.
        UploadReportReq uploadReportReq = new UploadReportReq();
        uploadReportReq.name = fileName;
        uploadReportReq.url = fileUrl;
        ApiClient.getNewInstance().uploadReport(uploadReportReq, null);
    }

    /**
     * 编辑品牌信息
     */
    public final void saveBrandInfo(BrandEditorReq editorReq) {
        // Overwrites any id the caller set, so every save targets the brand from the intent, or id
        // 0 if none was given.
        editorReq.id = brandId;

        showProgressDialog();
        // onBrandSaved closes the progress dialog and shows the server message only when the code
        // is not 200; success is silent.
        ApiClient.getNewInstance().editProject(editorReq, this::onBrandSaved);
    }

    private void onBrandSaved(BaseEvent baseEvent) {
        dismissProgressDialog();
        if (baseEvent.code != 200) {
            ToastUtils.getInstance().show(baseEvent.getMessage());
        }
    }

    /**
     * 使用 UCrop 裁剪，Glide 加载图片
     */
    public class UCropFileEngine implements CropFileEngine {

        /**
         * PictureSelector calls this when an image needs cropping. It builds a UCrop for the
         * source, destination and dataSource with buildOptions, gives UCrop a Glide image engine,
         * and starts it from the fragment's activity with the same request code, so the crop
         * result goes back to the selector.
         */
        @Override
        public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
            UCrop.Options options = buildOptions();
            UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
            uCrop.withOptions(options);
            uCrop.setImageEngine(new UCropImageEngine() {
                @Override
                public void loadImage(Context context, String url, ImageView imageView) {
                    // No load is started when ContextUtils.isContextAlive rejects the context.
                    if (!ContextUtils.isContextAlive(context)) {
                        // Skipped when the context is no longer usable, so no image request is
                        // made.
                        return;
                    }
                    // Preview images are decoded at 180 by 180.
                    Glide.with(context).load(url).override(180, 180).into(imageView);
                }

                @Override
                public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call) {
                    // The bitmap is decoded within maxWidth by maxHeight. The callback receives it
                    // when ready and receives null when the load is cleared.
                    Glide.with(context).asBitmap().load(url).override(maxWidth, maxHeight).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (call != null) {
                                call.onCall(resource);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            if (call != null) {
                                call.onCall(null);
                            }
                        }
                    });
                }
            });
            uCrop.start(fragment.requireActivity(), fragment, requestCode);
        }
    }

    /**
     * 配置 UCrop，可根据需求自我扩张
     */
    public final UCrop.Options buildOptions() {
        // Bottom controls stay visible, but free-style cropping, the frame, the grid and the
        // circular mask are off.
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(false);

        options.setShowCropFrame(false);
        options.setShowCropGrid(false);
        options.setCircleDimmedLayer(false);
        // The crop is fixed at 343:226; for example, a crop 686 px wide comes out 452 px tall.
        options.withAspectRatio(343, 226);
        // Cropped files are written into the Sandbox directory built by getCropOutputDir.
        options.setCropOutputPathDir(getCropOutputDir());
        options.isCropDragSmoothToCenter(false);
        // GIF and WebP images skip cropping, per getSkipCropMimeTypes.
        options.setSkipCropMimeType(getSkipCropMimeTypes());
        options.isForbidCropGifWebp(false);
        options.isForbidSkipMultipleCrop(true);
        options.setMaxScaleMultiplier(100);
        return options;
    }


    public final String getCropOutputDir() {
        // Uses a Sandbox folder in the app-specific external files directory, created with its
        // parents if missing. The path ends with a separator so a file name can be appended
        // directly.
        File file = getExternalFilesDir("");
        File outputFile = new File(file.getAbsolutePath(), "Sandbox");
        if (!outputFile.exists()) {
            outputFile.mkdirs();
        }
        return outputFile.getAbsolutePath() + File.separator;
    }

    /**
     * 配置跳过裁剪 MimeType
     */
    public final String[] getSkipCropMimeTypes() {
        // These two types are listed in setSkipCropMimeType in buildOptions, so such files are
        // returned uncropped.
        return new String[]{PictureMimeType.ofGIF(), PictureMimeType.ofWEBP()};
    }

    /**
     * Camera and storage permissions are requested together. Only if all are granted does the
     * gallery open, with single selection of one image, WebP excluded and the UCrop engine
     * attached. The result arrives in onActivityResult via requestCode; a denial only shows a
     * toast.
     */
    public final void requestMediaPermissions() {
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request((granted, grantedList, deniedList) -> {
                    if (granted) {
                        PictureSelector.create(EditBrandCoverActivity.this)
                                .openGallery(SelectMimeType.ofImage())
                                .setImageEngine(ImageEngines.createGlideEngine())
                                .setMaxSelectNum(1)
                                .isWebp(false)
                                .setSelectionMode(SelectModeConfig.SINGLE)
                                .setCropEngine(new UCropFileEngine())
                                .forResult(requestCode);
                    } else {
                        ToastUtils.getInstance().show("请赋予相机和存储权限！");
                    }
                });
    }

    public final void ensureMediaPermissions() {
        // Write, read and camera permissions are checked in turn, and a check runs only while the
        // earlier ones passed. If all are held, the request goes ahead directly; otherwise an
        // explanatory dialog comes first.
        boolean allMediaPermGranted = PermissionX.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (allMediaPermGranted) {
            allMediaPermGranted = PermissionX.isGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (allMediaPermGranted) {
            allMediaPermGranted = PermissionX.isGranted(this, Manifest.permission.CAMERA);
        }
        if (allMediaPermGranted) {
            requestMediaPermissions();
        } else {
            DialogHelper.showTitledDialog(this, "拍摄、读写权限说明", "便于您使用该功能拍摄和选择照片信息，请您确认授权，否则无法使用该功能",
                    new DialogHelper.DialogActionListener() {
                        @Override
                        public void onConfirmClick() {
                            // Confirming the explanation starts the actual permission request.
                            requestMediaPermissions();
                        }

                        // Cancelling does nothing: no request is made and the gallery stays
                        // closed.
                        @Override
                        public void onCancelClick() {
                        }
                    });
        }
    }

}
