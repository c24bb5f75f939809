/*
 * Lets the user change their profile cover, either by tapping one of the covers fetched from the
 * materials API or by taking or choosing a photo. Fetched cover URLs fill the shared covers list
 * that the two-column grid adapter renders, and tapping one saves that URL directly. The camera
 * and gallery paths first check camera and storage permissions, show an explanation dialog if any
 * is missing, then open PictureSelector with a UCrop engine fixed to a 343:226 ratio. A picked
 * image is validated, uploaded in two steps, reported, and its view URL saved as the cover. Every
 * editUserInfo reply calls finishCallback and dismisses the dialog.
 */
package com.valsavia.hising.ui.dialog;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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
import com.valsavia.baselibrary.bean.AppMaterialsResp;
import com.valsavia.baselibrary.bean.EditUserInfoRequest;
import com.valsavia.baselibrary.bean.UploadReportReq;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.net.DataListener;
import com.valsavia.hising.databinding.FragmentEditPersonalCoverBinding;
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
import unnamed.FileChecker;
import unnamed.ContextUtils;
import unnamed.ImageEngines;
import unnamed.ApiClient;
import com.bumptech.glide.request.transition.Transition;
import com.permissionx.guolindev.PermissionX;
import unnamed.ToastUtils;

public class EditPersonalCoverFragment extends BaseDialogFragment<FragmentEditPersonalCoverBinding> {

    /**
     * Null until initView creates it, which is why loadCovers checks it before notifying.
     */
    public RecommendCoverAdapter adapter;
    /**
     * Handed to the adapter in initView; loadCovers clears and refills this same instance in
     * place, then notifies the adapter, instead of assigning a new list.
     */
    public List<String> covers = new ArrayList<>();

    /**
     * No-arg constructor, as Android uses when it recreates a fragment; finishCallback stays null,
     * so a save only dismisses the dialog.
     */
    public EditPersonalCoverFragment() {
    }

    /**
     * The callback lives only in a field, so it is lost if the system recreates the fragment
     * through the no-arg constructor.
     */
    public EditPersonalCoverFragment(FinishCallback callback) {
        this.finishCallback = callback;
    }

    @Override
    public void initView() {
        super.initView();
        adapter = new RecommendCoverAdapter(covers);
        getBinding().recyclerView.setLayoutManager(
                new GridLayoutManager(getContext(), 2));
        getBinding().recyclerView.setAdapter(adapter);
        // The adapter must exist before both calls: loadCovers notifies it when the reply arrives,
        // and initListener registers the item click on it.
        loadCovers();
        initListener();
    }

    public final void initListener() {
        getBinding().relativeLayout3.setOnClickListener(this::onCloseClick);
        getBinding().header.setOnClickListener(v -> {
            // 消费点击，防止点击穿透
        });
        getBinding().linearLayout61.setOnClickListener(this::onLoadCoversClick);
        getBinding().footer.setOnClickListener(this::onCameraClick);
        getBinding().cslheader.setOnClickListener(this::onGalleryClick);
        getBinding().imageView3.setOnClickListener(this::onCloseIconClick);

        // The grid items are the URL strings from covers, so the cast holds; a recommended cover
        // is saved as is, with no upload step.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            String cover = (String) adapter1.getItem(position);
            applyCover(cover);
        });
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onLoadCoversClick(View view) {
        loadCovers();
    }

    private void onCameraClick(View view) {
        checkCameraPermission();
    }

    private void onGalleryClick(View view) {
        checkGalleryPermission();
    }

    private void onCloseIconClick(View view) {
        dismiss();
    }

    /**
     * Replaces the covers only on code 200 with a non-empty data list; an error or an empty list
     * leaves the covers already shown in place. The reload button calls this again.
     */
    public final void loadCovers() {
        ApiClient.getNewInstance().getMaterials(1, 2, baseEvent -> {
            if (baseEvent.code == 200 && baseEvent.data != null && baseEvent.data.size() > 0) {
                covers.clear();
                for (AppMaterialsResp resp : baseEvent.data) {
                    covers.add(resp.url);
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Only cover is set on the request; no other profile field is filled in.
     */
    public final void applyCover(String coverUrl) {
        EditUserInfoRequest request = new EditUserInfoRequest();
        request.cover = coverUrl;
        saveUserInfo(request);
    }

    /**
     * The listener does not look at the reply's code or message: success and failure alike notify
     * finishCallback and then dismiss.
     */
    public final void saveUserInfo(EditUserInfoRequest request) {
        ApiClient.getInstance().editUserInfo(request, new DataListener<String>() {
            @Override
            public void onDataReturn(BaseEvent<String> baseEvent) {
                if (finishCallback != null) {
                    finishCallback.onFinish();
                }
                dismiss();
            }
        });
    }

    /**
     * Checks write storage, read storage, then camera; each later check runs only while the
     * earlier ones passed, so granted ends true only if all three are held. When all are held, the
     * request runs at once; otherwise the explanation dialog comes first, confirm starts the
     * request and cancel does nothing.
     */
    public final void checkCameraPermission() {
        boolean granted = true;
        if (!PermissionX.isGranted(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            granted = false;
        }
        if (granted && !PermissionX.isGranted(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
            granted = false;
        }
        if (granted && !PermissionX.isGranted(getContext(), Manifest.permission.CAMERA)) {
            granted = false;
        }
        if (granted) {
            requestCameraPermission();
        } else {
            DialogHelper.showTitledDialog(getContext(), "拍摄、读写权限说明", "便于您使用该功能拍摄和选择照片信息，请您确认授权，否则无法使用该功能", new DialogHelper.DialogActionListener() {
                @Override
                public void onConfirmClick() {
                    requestCameraPermission();
                }

                @Override
                public void onCancelClick() {

                }
            });
        }
    }

    /**
     * Asks for camera and both storage permissions together; the camera opens only if every one is
     * granted, otherwise a toast asks for them.
     */
    public final void requestCameraPermission() {
        PermissionX.init(getActivity())
                .permissions(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, disDeniedList) -> {
                    if (allGranted) {
                        openCameraForCover();
                    } else {
                        ToastUtils.getInstance().show("请赋予相机和存储权限！");
                    }
                });
    }

    /**
     * Takes one photo, which goes through UCropFileEngine before the result arrives.
     */
    public final void openCameraForCover() {
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .setCropEngine(new UCropFileEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        String path = null;
                        if (result != null && result.size() > 0) {
                            // Uses the cropped file when the crop ran, else the original path.
                            path = result.get(0).isCut() ? result.get(0).getCutPath() : result.get(0).getPath();
                        }
                        // When uri2File can resolve the string to a File, its absolute path
                        // replaces the string; otherwise the path PictureSelector returned is
                        // kept.
                        File file = UriUtils.uri2File(Uri.parse(path));
                        if (file != null) {
                            path = file.getAbsolutePath();
                        }
                        // An empty path uploads nothing; an invalid image shows a toast instead.
                        // The type passed is always image/jpg, which uploadCover needs in order to
                        // save the cover.
                        if (!TextUtils.isEmpty(path)) {
                            if (FileChecker.isValidImage(path)) {
                                uploadCover("image/jpg", path);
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
     * Same three checks and explanation dialog as checkCameraPermission, but leading to the
     * gallery; picking from the gallery also requires the camera permission.
     */
    public final void checkGalleryPermission() {
        boolean granted = true;
        if (!PermissionX.isGranted(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            granted = false;
        }
        if (granted && !PermissionX.isGranted(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
            granted = false;
        }
        if (granted && !PermissionX.isGranted(getContext(), Manifest.permission.CAMERA)) {
            granted = false;
        }
        if (granted) {
            requestGalleryPermission();
        } else {
            DialogHelper.showTitledDialog(getContext(), "拍摄、读写权限说明", "便于您使用该功能拍摄和选择照片信息，请您确认授权，否则无法使用该功能", new DialogHelper.DialogActionListener() {
                @Override
                public void onConfirmClick() {
                    requestGalleryPermission();
                }

                @Override
                public void onCancelClick() {

                }
            });
        }
    }

    /**
     * Same permission set as requestCameraPermission; the gallery opens only when all three are
     * granted.
     */
    public final void requestGalleryPermission() {
        PermissionX.init(getActivity())
                .permissions(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, disDeniedList) -> {
                    if (allGranted) {
                        openGallery();
                    } else {
                        ToastUtils.getInstance().show("请赋予相机和存储权限！");
                    }
                });
    }

    /**
     * Single-selection image picker with at most one item and Glide thumbnails; the pick passes
     * through the same crop engine and the same result handling as the camera path.
     */
    public final void openGallery() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(ImageEngines.createGlideEngine())
                .setMaxSelectNum(1)
                .isWebp(false)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setCropEngine(new UCropFileEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        String path = null;
                        if (result != null && result.size() > 0) {
                            path = result.get(0).isCut() ? result.get(0).getCutPath() : result.get(0).getPath();
                        }
                        File file = UriUtils.uri2File(Uri.parse(path));
                        if (file != null) {
                            path = file.getAbsolutePath();
                        }
                        if (!TextUtils.isEmpty(path)) {
                            if (FileChecker.isValidImage(path)) {
                                uploadCover("image/jpg", path);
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
     * Two-step upload: fetch a token for the file name, which carries upload_url and view_url,
     * then send the file as multipart to upload_url. The progress dialog shown here is dismissed
     * in every branch: a token failure toasts a fixed message, and an upload failure toasts the
     * server message. On success the upload is reported, and for image/jpg the view_url, not the
     * local path, becomes the cover. The hosting activity must be a BaseActivity for the casts to
     * succeed.
     */
    public final void uploadCover(String fileType, String path) {
        ((BaseActivity) getActivity()).showProgressDialog();
        ApiClient.getNewInstance().getFileUploadToken(fileType, new File(path).getName(),
                tokenEvent -> {
                    if (tokenEvent.code == 200) {
                        ApiClient.getNewInstance().uploadMultipart(tokenEvent.data.upload_url,
                                fileType, path, baseEvent -> {
                                    ((BaseActivity) getActivity()).dismissProgressDialog();
                                    if (baseEvent.code == 200) {
                                        // The report is sent before the cover save and its reply
                                        // is not awaited.
                                        reportUpload(new File(path).getName(), tokenEvent.data.view_url);
                                        if (fileType.equals("image/jpg")) {
                                            EditUserInfoRequest request = new EditUserInfoRequest();
                                            request.cover = tokenEvent.data.view_url;
                                            saveUserInfo(request);
                                        }
                                    } else {
                                        ToastUtils.getInstance().show(baseEvent.getMessage());
                                    }
                                });
                    } else {
                        ((BaseActivity) getActivity()).dismissProgressDialog();
                        ToastUtils.getInstance().show("上传失败");
                    }
                });
    }

    /**
     * Sends the uploaded file name and its view URL with a null listener, so nothing here reads
     * the result.
     */
    public final void reportUpload(String name, String url) {
        UploadReportReq reportReq = new UploadReportReq();
        reportReq.name = name;
        reportReq.url = url;
        ApiClient.getNewInstance().uploadReport(reportReq, null);
    }

    /**
     * Inner class so it can reach buildCropOptions on the enclosing fragment; PictureSelector
     * calls it with the source and destination URIs, and starting UCrop from the given fragment
     * with requestCode returns the crop to PictureSelector.
     */
    public class UCropFileEngine implements CropFileEngine {
        @Override
        public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri,
                                ArrayList<String> dataSource, int requestCode) {
            UCrop.Options options = buildCropOptions();
            UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
            uCrop.withOptions(options);
            uCrop.setImageEngine(new UCropImageEngine() {
                @Override
                public void loadImage(Context context, String url, ImageView imageView) {
                    // Nothing is loaded when ContextUtils reports the context as invalid.
                    if (!ContextUtils.isContextAlive(context)) {
                        return;
                    }
                    // Preview images are loaded at 180 by 180 pixels.
                    Glide.with(context)
                            .load(url)
                            .override(180, 180)
                            .into(imageView);
                }

                @Override
                public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call) {
                    // Loads the bitmap for the crop view, capped at maxWidth by maxHeight; a ready
                    // bitmap is passed to UCrop's callback, and a cleared load passes null.
                    Glide.with(context).asBitmap()
                            .load(url)
                            .override(maxWidth, maxHeight)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> glideAnimation) {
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
     * Fixed 343:226 frame with free-style cropping, frame, grid and circular dim layer turned off;
     * GIF and WebP are exempt from cropping, and output is written under the Sandbox directory.
     */
    public final com.yalantis.ucrop.UCrop.Options buildCropOptions() {
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(false);
        options.setShowCropFrame(false);
        options.setShowCropGrid(false);
        options.setCircleDimmedLayer(false);
        // 设置 UCrop 裁剪比例
        options.withAspectRatio(343, 226);
        options.setCropOutputPathDir(getCropOutputDir());
        options.isCropDragSmoothToCenter(false);
        options.setSkipCropMimeType(this.getSkipCropMimeTypes());
        options.isForbidCropGifWebp(false);
        options.isForbidSkipMultipleCrop(true);
        options.setMaxScaleMultiplier(100);
        return options;
    }

    /**
     * MIME types passed to UCrop as exempt from cropping.
     */
    public final String[] getSkipCropMimeTypes() {
        return new String[]{PictureMimeType.ofGIF(), PictureMimeType.ofWEBP()};
    }

    /**
     * Creates Sandbox under the app-specific external files directory if it is missing, and
     * returns its path with a trailing separator.
     */
    public final String getCropOutputDir() {
        File sdCardDir = getActivity().getExternalFilesDir("");
        File appDir = new File(sdCardDir.getAbsolutePath(), "Sandbox");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        return appDir.getAbsolutePath() + File.separator;
    }

    @NonNull
    @Override
    public FragmentEditPersonalCoverBinding createBinding(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        config.canceledOnTouchOutside = config.cancelable = true;
        return FragmentEditPersonalCoverBinding.inflate(layoutInflater, viewGroup, false);
    }

    /**
     * Called after each editUserInfo reply, just before the dialog dismisses.
     */
    public interface FinishCallback {
        void onFinish();
    }

    /**
     * Set only by the one-argument constructor; when null, a save just dismisses the dialog.
     */
    public FinishCallback finishCallback;
}
