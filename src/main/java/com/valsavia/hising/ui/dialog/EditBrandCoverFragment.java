/*
 * Lets the user change a brand's head cover in a dialog, either by tapping a recommended cover
 * from a server list or by taking or picking a photo, cropping it and uploading it. Both paths end
 * in submitBrandEdit, which stamps brandId onto a BrandEditorReq and calls editProject; on code
 * 200 the finish listener runs and the dialog closes. The photo path goes permission check, then
 * PictureSelector with CropEngine, FileChecker validation, upload token request, multipart upload,
 * then an upload report alongside the edit. brandId is restored from the arguments in initView,
 * and coverUrls is the one list shared by onMaterialsLoaded and the adapter.
 */
package com.valsavia.hising.ui.dialog;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valsavia.baselibrary.bean.AppMaterialsResp;
import com.valsavia.baselibrary.bean.BrandEditorReq;
import com.valsavia.baselibrary.bean.UploadFileResult;
import com.valsavia.baselibrary.bean.UploadReportReq;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.hising.databinding.FragmentEditBrandCoverBinding;
import com.valsavia.hising.ui.activity.BaseActivity;
import com.valsavia.hising.ui.adapter.RecommendCoverAdapter;
import com.valsavia.hising.ui.widget.BaseDialogFragment;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.request.target.SimpleTarget;
import unnamed.DialogHelper;
import unnamed.ApiClient;
import unnamed.FileChecker;
import unnamed.ContextUtils;
import unnamed.ImageEngines;
import com.bumptech.glide.request.transition.Transition;
import com.permissionx.guolindev.PermissionX;
import unnamed.ToastUtils;

public class EditBrandCoverFragment extends BaseDialogFragment<FragmentEditBrandCoverBinding> {

    /**
     * Called once the server accepts the cover edit, just before the dialog dismisses itself.
     */
    public interface FinishListener {
        void onFinish();
    }

    /**
     * Sent as req.id with every edit request; with the no-arg constructor and no arguments it
     * stays 0.
     */
    public long brandId;

    public FinishListener finishListener;

    /**
     * Backing list handed to RecommendCoverAdapter; onMaterialsLoaded clears and refills this same
     * instance so the adapter sees new items without being rebuilt.
     */
    public List<String> coverUrls = new ArrayList<>();

    public RecommendCoverAdapter coverAdapter;

    public EditBrandCoverFragment() {
    }

    public EditBrandCoverFragment(long id, FinishListener l) {
        brandId = id;
        finishListener = l;
        // Kept in the arguments too, for when the system recreates this dialog through the no-arg
        // constructor.
        Bundle args = new Bundle();
        args.putLong("brandId", id);
        setArguments(args);
    }

    @Override
    public FragmentEditBrandCoverBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Lets the dialog close on cancel and on a touch outside it; set before the binding is
        // returned.
        config.cancelable = config.canceledOnTouchOutside = true;
        return FragmentEditBrandCoverBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        super.initView();
        // The arguments value overrides whatever the constructor set, so a dialog recreated by the
        // system still edits the right brand.
        if (getArguments() != null) {
            brandId = getArguments().getLong("brandId");
        }
        // The adapter wraps coverUrls itself, not a copy, which is why later refills only need
        // notifyDataSetChanged.
        coverAdapter = new RecommendCoverAdapter(coverUrls);
        getBinding().recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        getBinding().recyclerView.setAdapter(coverAdapter);
        // Requested after the adapter is attached, so the callback's notifyDataSetChanged reaches
        // a bound list.
        loadMaterials();
        initListener();
    }

    public final void initListener() {
        getBinding().relativeLayout3.setOnClickListener(this::onCloseClick);
        // Taps on the header run the empty onEmptyClick and so do nothing further.
        getBinding().headerLayout.setOnClickListener(EditBrandCoverFragment::onEmptyClick);
        getBinding().linearLayout61.setOnClickListener(this::onReloadClick);

        getBinding().footerLayout.setOnClickListener(this::onCameraClick);
        getBinding().contentLayout.setOnClickListener(this::onGalleryClick);
        getBinding().imageView3.setOnClickListener(this::onBackClick);
        // A grid tap submits that cover URL as is, with no upload step.
        coverAdapter.setOnItemClickListener(this::onCoverItemClick);
    }

    public static void onEmptyClick(View view) {

    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onReloadClick(View view) {
        loadMaterials();
    }

    private void onCameraClick(View view) {
        checkCameraPermission();
    }

    private void onGalleryClick(View view) {
        checkGalleryPermission();
    }

    private void onBackClick(View view) {
        dismiss();
    }

    private void onCoverItemClick(BaseQuickAdapter adapter, View view, int position) {
        submitCover((String) adapter.getItem(position));
    }

    public final void loadMaterials() {
        // The answer arrives in onMaterialsLoaded; the reload button calls this again for a fresh
        // list.
        ApiClient.getNewInstance().getMaterials(2, 2, this::onMaterialsLoaded);
    }

    private void onMaterialsLoaded(BaseEvent<List<AppMaterialsResp>> result) {
        // A non-200 code, null data or an empty list leaves the current covers untouched, so a
        // failed reload never blanks the grid.
        if (result.code == 200 && result.data != null && result.data.size() > 0) {
            coverUrls.clear();
            for (AppMaterialsResp item : result.data) {
                coverUrls.add(item.url);
            }
            // loadMaterials is public and may run before initView has created the adapter, hence
            // the null check.
            if (coverAdapter != null) {
                coverAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Only head_cover is filled here; the brand id is added by submitBrandEdit.
     */
    public final void submitCover(String cover) {
        BrandEditorReq req = new BrandEditorReq();
        req.head_cover = cover;
        submitBrandEdit(req); //有合适的，直接编辑
    }

    public final void submitBrandEdit(BrandEditorReq req) {
        // Stamping the id here means both callers, grid tap and upload, only need to fill
        // head_cover.
        req.id = brandId;
        ApiClient.getNewInstance().editProject(req, this::onEditResult);
    }

    private void onEditResult(BaseEvent<String> result) {
        // On failure the dialog stays open and shows the server message, so the user can try
        // another cover.
        if (result.code == 200) {
            if (finishListener != null) {
                finishListener.onFinish();
            }
            dismiss();
        } else {
            ToastUtils.getInstance().show(result.getMessage());
        }
    }

    public final void checkCameraPermission() {
        // All three permissions must be held; each later check runs only while the earlier ones
        // passed, so a missing WRITE_EXTERNAL_STORAGE skips the other two and goes straight to the
        // explanation dialog.
        boolean granted = PermissionX.isGranted(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (granted) {
            granted = PermissionX.isGranted(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (granted) {
            granted = PermissionX.isGranted(getContext(), Manifest.permission.CAMERA);
        }
        if (granted) {
            openCamera();
        } else {
            // An explanation dialog is shown before the system prompt; cancelling it does nothing,
            // and confirming requests all three permissions at once.
            DialogHelper.showTitledDialog(getContext(), "拍摄、读写权限说明", "便于您使用该功能拍摄、选择照片编辑封面图信息，请您确认授权，否则无法使用该功能", new DialogHelper.DialogActionListener() {
                @Override
                public void onConfirmClick() {
                    PermissionX.init(getActivity())
                        .permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .request((allGranted, grantedList, deniedList) -> onPermissionResult(allGranted, grantedList, deniedList));
                }

                @Override
                public void onCancelClick() {

                }
            });
        }
    }

    /**
     * Only allGranted counts: granting CAMERA but denying storage still shows the toast and the
     * camera never opens.
     */
    private void onPermissionResult(boolean allGranted, List<String> granted, List<String> denied){
        if (allGranted) {
            openCamera();
        } else {
            ToastUtils.getInstance().show("请赋予相机和存储权限！");
        }
    }
    public final void openCamera() {
        // The shot goes through CropEngine, so the uploaded image is cut to the 343:226 frame set
        // in buildCropOptions.
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .setCropEngine(new CropEngine())
            .forResult(new OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onResult(ArrayList<LocalMedia> result) {
                    String mediaPath = null;
                    if (result != null && result.size() > 0) {
                        // Prefers the cropped file when the item was cut, otherwise the original
                        // path.
                        mediaPath = result.get(0).isCut() ? result.get(0).getCutPath() : result.get(0).getPath();
                    }
                    // When UriUtils resolves the string to a file, its absolute path replaces
                    // mediaPath; otherwise the string is kept as it was.
                    File file = UriUtils.uri2File(Uri.parse(mediaPath));
                    if (file != null) {
                        mediaPath = file.getAbsolutePath();
                    }
                    if (!TextUtils.isEmpty(mediaPath)) {
                        // Files that FileChecker rejects get a toast from a string resource and
                        // are never uploaded.
                        if (FileChecker.isValidImage(mediaPath)) {
                            // The "image/jpg" type is also the marker onUploadViewResult checks
                            // before turning the upload into the new cover.
                            uploadCoverFile("image/jpg", mediaPath);
                        } else {
                            ToastUtils.getInstance().show(2131822041);
                        }
                    }
                }

                @Override
                public void onCancel() {

                }
            });
    }

    public final void uploadCoverFile(String mimeType, String filePath) {
        ((BaseActivity)getActivity()).showProgressDialog();
        // Step one asks for an upload token by file name; its data carries upload_url for the
        // transfer and view_url for the cover.
        ApiClient.getNewInstance().getFileUploadToken(mimeType, new File(filePath).getName(), result -> {
            onUploadResult(mimeType, filePath, result);
        });
    }

    private void onUploadResult(String mimeType, String filePath, BaseEvent<UploadFileResult> result) {
        if (result.code == 200) {
            // Step two sends the file to upload_url; the token response is forwarded too, so
            // view_url is still at hand afterwards.
            ApiClient.getNewInstance().uploadMultipart(result.data.upload_url, mimeType, filePath, resultEvent -> {
                        onUploadViewResult(filePath, result, mimeType, resultEvent);
                    }
            );
        } else {
            ((BaseActivity)getActivity()).dismissProgressDialog();
            ToastUtils.getInstance().show("上传失败");
        }
    }

    private void onUploadViewResult(String filePath, BaseEvent<UploadFileResult> result, String mimeType, BaseEvent<String> resultEvent) {
        ((BaseActivity)getActivity()).dismissProgressDialog();
        if (resultEvent.code == 200) {
            // The report passes a null callback, so its outcome is ignored and the edit goes ahead
            // either way.
            reportUpload(new File(filePath).getName(), result.data.view_url);
            // Only image/jpg uploads become the head cover; both pickers in this class pass that
            // type.
            if (mimeType.equals("image/jpg")) {
                BrandEditorReq req = new BrandEditorReq();
                req.head_cover = result.data.view_url;
                submitBrandEdit(req);
            }
        } else {
            ToastUtils.getInstance().show(resultEvent.getMessage());
        }
    }

    public final void reportUpload(String name, String viewUrl) {
        UploadReportReq req = new UploadReportReq();
        req.name = name;
        req.url = viewUrl;
        ApiClient.getNewInstance().uploadReport(req, null);
    }

    public final void checkGalleryPermission() {
        // The gallery path demands the same three permissions as the camera path, CAMERA included.
        boolean granted = PermissionX.isGranted(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (granted) {
            granted = PermissionX.isGranted(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (granted) {
            granted = PermissionX.isGranted(getContext(), Manifest.permission.CAMERA);
        }
        if (granted) {
            openGallery();
        } else {
            DialogHelper.showTitledDialog(getContext(), "拍摄、读写权限说明", "便于您使用该功能拍摄、选择照片编辑封面图信息，请您确认授权，否则无法使用该功能", new DialogHelper.DialogActionListener() {
                @Override
                public void onConfirmClick() {
                    PermissionX.init(getActivity())
                            .permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .request((allGranted, grantedList, deniedList) -> onPermissionGalleryResult(allGranted, grantedList, deniedList));
                }

                @Override
                public void onCancelClick() {

                }
            });
        }
    }

    /**
     * Same rule as onPermissionResult: anything short of all three granted shows the toast instead
     * of opening the gallery.
     */
    private void onPermissionGalleryResult(boolean allGranted, List<String> granted, List<String> denied){
        if (allGranted) {
            openGallery();
        } else {
            ToastUtils.getInstance().show("请赋予相机和存储权限！");
        }
    }

    public final void openGallery() {
        // Single mode with a maximum of one, so result.get(0) in the callback is the only pick.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(ImageEngines.createGlideEngine())
            .setMaxSelectNum(1)
            .isWebp(false)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setCropEngine(new CropEngine())
            .forResult(new OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onResult(ArrayList<LocalMedia> result) {
                    String mediaPath = null;
                    if (result != null && result.size() > 0) {
                        mediaPath = result.get(0).isCut() ? result.get(0).getCutPath() : result.get(0).getPath();
                    }
                    File file = UriUtils.uri2File(Uri.parse(mediaPath));
                    if (file != null) {
                        mediaPath = file.getAbsolutePath();
                    }
                    if (!TextUtils.isEmpty(mediaPath)) {
                        if (FileChecker.isValidImage(mediaPath)) {
                            uploadCoverFile("image/jpg", mediaPath);
                        } else {
                            ToastUtils.getInstance().show(2131822041);
                        }
                    }
                }

                @Override
                public void onCancel() {

                }
            });
    }

    /**
     * Bridges PictureSelector's crop hook to UCrop; as an inner class it can call the fragment's
     * buildCropOptions and reach its activity.
     */
    public class CropEngine implements CropFileEngine {
        @Override
        public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
            // Options are rebuilt for each crop, so getCropOutputDir recreates the Sandbox folder
            // if it was removed.
            UCrop.Options options = buildCropOptions();
            UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
            uCrop.withOptions(options);
            uCrop.setImageEngine(new UCropImageEngine() {
                @Override
                public void loadImage(Context context, String url, ImageView imageView) {
                    // No load is started when ContextUtils reports the context invalid,
                    // because Glide.with throws for a destroyed activity.
                    if (!ContextUtils.isContextAlive(context)) {
                        return;
                    }
                    // Loaded at a fixed 180 by 180 pixels, small enough for preview use.
                    Glide.with(context)
                            .load(url)
                            .override(180, 180)
                            .into(imageView);
                }

                @Override
                public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, UCropImageEngine.OnCallbackListener<Bitmap> call) {
                    // The bitmap is scaled within the maxWidth and maxHeight UCrop asks for and
                    // handed back through call.
                    Glide.with(context).asBitmap().load(url).override(maxWidth, maxHeight).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (call != null) {
                                call.onCall(resource);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            // A cleared load still answers the callback, with null, so UCrop is
                            // not left waiting.
                            if (call != null) {
                                call.onCall(null);
                            }
                        }
                    });
                }
            });
            // UCrop delivers its result to the fragment under the requestCode PictureSelector
            // supplied, which lets PictureSelector pick it up.
            uCrop.start(fragment.requireActivity(), fragment, requestCode);
        }
    }

    public final UCrop.Options buildCropOptions() {
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(false);
        // Free-style cropping is off, so the frame keeps the fixed ratio below.
        options.setFreeStyleCropEnabled(false);
        options.setShowCropFrame(false);
        options.setShowCropGrid(false);
        options.setCircleDimmedLayer(false);
        // Fixed 343:226 ratio, about 1.52 to 1; a crop 1000 pixels wide comes out about 659 pixels
        // tall (1000 × 226 / 343).
        options.withAspectRatio(343, 226);
        options.setCropOutputPathDir(getCropOutputDir());
        options.isCropDragSmoothToCenter(false);
        // GIF and WebP files are listed as MIME types for UCrop to skip.
        options.setSkipCropMimeType(getSkipMimeTypes());
        options.isForbidCropGifWebp(false);
        options.isForbidSkipMultipleCrop(true);
        options.setMaxScaleMultiplier(100);
        return options;
    }

    public final String[] getSkipMimeTypes() {
        return new String[]{PictureMimeType.ofGIF(), PictureMimeType.ofWEBP()};
    }

    public final String getCropOutputDir() {
        // Crops are written under the app's external files directory in a Sandbox folder, and the
        // trailing separator marks the result as a directory path.
        File externalFileDir = getActivity().getExternalFilesDir("");
        File cropDir = new File(externalFileDir.getAbsolutePath(), "Sandbox");
        if (!cropDir.exists()) {
            // mkdirs also creates missing parents; its boolean result is not checked.
            cropDir.mkdirs();
        }
        return cropDir.getAbsolutePath() + File.separator;
    }
}
