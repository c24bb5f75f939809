/*
 * Lets the user pick a cover image for a sound, either from a four-column grid of recommended
 * cover URLs fetched from the server or by taking or choosing a photo that is cropped square and
 * uploaded. initView builds the grid over the shared coverUrls list, loads it and wires the
 * clicks. The camera and gallery buttons go through a permission check, then PictureSelector with
 * CropEngine and buildCropOptions, and the chosen file path goes to uploadSelectedFile. That
 * uploads the file, reports it, and passes the resulting view URL to selectCover, which hands it
 * to the listener and dismisses the dialog.
 */
package com.valsavia.hising.ui.activity.homepage;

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
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valsavia.baselibrary.bean.AppMaterialsResp;
import com.valsavia.baselibrary.bean.UploadFileResult;
import com.valsavia.baselibrary.bean.UploadReportReq;
import com.valsavia.hising.R;
import com.valsavia.hising.databinding.FragmentAddSoundCoverBinding;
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

import unnamed.ApiClient;
import unnamed.DialogHelper;
import unnamed.FileChecker;
import unnamed.ContextUtils;
import unnamed.ImageEngines;
import com.permissionx.guolindev.PermissionX;
import unnamed.ToastUtils;

public class AddSoundCoverFragment extends BaseDialogFragment<FragmentAddSoundCoverBinding> {
    /**
     * Set only by the second constructor or by direct assignment; while it is null, selectCover
     * does nothing, so taps on covers and finished uploads neither report a URL nor close the
     * dialog.
     */
    public OnCoverSelectListener listener;
    public RecommendCoverAdapter adapter;

    /**
     * The same list instance is given to the adapter in initView, so loadMaterials changes it in
     * place; assigning a new list here would leave the grid showing the old one.
     */
    public List<String> coverUrls=new ArrayList<>();

    public AddSoundCoverFragment() {
    }

    public AddSoundCoverFragment(OnCoverSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public FragmentAddSoundCoverBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Lets the dialog be closed with back and by touching outside it, and is set before the
        // layout is inflated.
        config.cancelable=config.canceledOnTouchOutside=true;
        return FragmentAddSoundCoverBinding.inflate(inflater,container,false);
    }

    @Override
    public void initView() {
        super.initView();
        adapter=new RecommendCoverAdapter(coverUrls);
        getBinding().recyclerView.setLayoutManager(new GridLayoutManager(getContext(),4));
        getBinding().recyclerView.setAdapter(adapter);
        // loadMaterials runs after the adapter exists, so its callback can refresh the grid;
        // initListener must also come after, because it registers on the adapter.
        loadMaterials();
        initListener();
    }

    public final void loadMaterials(){
        // The list is replaced only when the response code is 200 and the data list is non-empty;
        // on a failure or an empty list the URLs already shown stay, so a refresh that returns
        // zero items leaves the grid unchanged.
        ApiClient.getNewInstance().getMaterials(3, 4, baseEvent -> {
            if(baseEvent.code==200&&baseEvent.data!=null&&((List) baseEvent.data).size()>0){
                coverUrls.clear();
                for (AppMaterialsResp item : (List<AppMaterialsResp>) baseEvent.data) {
                    coverUrls.add(item.url);
                }
                if(adapter!=null){
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    public final void initListener(){
        // Tapping containerLayout or the close icon dismisses the dialog, while footerLayout gets
        // a listener that does nothing, so taps on it are consumed without effect.
        getBinding().containerLayout.setOnClickListener(this::onBackClick);

        getBinding().footerLayout.setOnClickListener(AddSoundCoverFragment::onEmptyClick);

        getBinding().linearLayout.setOnClickListener(this::onRefreshClick);

        // bottomLayout starts the gallery flow and topLayout the camera flow, each through its
        // permission check first.
        getBinding().bottomLayout.setOnClickListener(this::onGalleryClick);
        getBinding().topLayout.setOnClickListener(this::onCameraClick);

        getBinding().imageView.setOnClickListener(this::onCloseIconClick);


        // Item taps pass the tapped cover URL straight to selectCover, without any upload.
        adapter.setOnItemClickListener((adapter1, view, position) -> onItemClick(adapter1,view,position));
    }


    public static void onEmptyClick(View v){
        //啥都不干，点击无效果即可
    }



    private void onBackClick(View v){
        dismiss();
    }

    private void onRefreshClick(View v){
        loadMaterials();
    }

    private void onCameraClick(View v){
        //权限
        checkCameraPermission();
    }

    private void onGalleryClick(View v){
        //权限
        checkGalleryPermission();
    }

    private void onCloseIconClick(View v){
        dismiss();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast holds because the adapter is built over coverUrls, a list of strings.
        String item = (String) adapter.getItem(position);
        selectCover(item);
    }

    /**
     * Shared by grid taps and by finished uploads; the dialog closes only when a listener is
     * present to receive the URL.
     */
    public final void selectCover(String coverUrl) {
        if (listener != null) {
            listener.onCoverSelected(coverUrl);
            dismiss();
        }
    }
    /**
     * 请求相机、读写权限
     */
    public final void requestCameraPermissions() {
        // All three permissions are requested together, and the result goes to
        // onCameraPermissionResult.
        PermissionX.init(getActivity())
                .permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(this::onCameraPermissionResult);
    }

    /**
     * 检查相机权限
     */
    public final void checkCameraPermission() {
        // The checks short-circuit, so hasPermission ends true only if write, read and camera are
        // all granted. Even then the flow goes through requestCameraPermissions, so the camera is
        // always opened from the same result callback. If any permission is missing, the
        // explanation dialog is shown first, and cancelling it does nothing.
        boolean hasPermission = PermissionX.isGranted(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasPermission) {
            hasPermission = PermissionX.isGranted(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (hasPermission) {
            hasPermission = PermissionX.isGranted(getContext(), Manifest.permission.CAMERA);
        }

        if (hasPermission) {
            requestCameraPermissions();
        } else {//提示授权

            DialogHelper.showTitledDialog(this.getContext(), "拍摄、读写权限说明", "便于您使用该功能拍摄和选择照片信息，请您确认授权，否则无法使用该功能", new DialogHelper.DialogActionListener() {
                @Override
                public void onConfirmClick() {
                    requestCameraPermissions();
                }

                @Override
                public void onCancelClick() {

                }
            });
        }
    }


    /**
     * 处理拍照权限结果
     */
    private void onCameraPermissionResult( boolean allGranted, List<String> grantedList, List<String> deniedList) {
        // When any permission is denied, only a toast is shown and the camera is not opened.
        if (allGranted) {
            openCamera();
        } else {
            ToastUtils.getInstance().show("请赋予相机和存储权限！");
        }
    }


    /**
     * 系统相机拍照，使用PictureSelector裁剪图片
     */
    public final void openCamera() {
        // The captured photo goes through CropEngine; only the first result is used.
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .setCropEngine(new CropEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        LocalMedia media = null;
                        if (result != null && result.size() > 0) {
                            media = result.get(0);
                        }
                        // The cropped file is preferred when cropping happened; otherwise the
                        // original path is used.
                        String path = media == null ? null : (media.isCut() ? media.getCutPath() : media.getPath());
                        // When the path resolves to a file, it is replaced by that file's absolute
                        // path; otherwise the path is kept as returned.
                        File file = UriUtils.uri2File(Uri.parse(path));
                        if (file != null) {
                            path = file.getAbsolutePath();
                        }
                        if (!TextUtils.isEmpty(path)) {
                            // The fixed "image/jpg" type is what makes uploadSelectedFile pass the
                            // uploaded URL on to selectCover; a file that fails the image check
                            // only produces a toast.
                            if (FileChecker.isValidImage(path)) {//图片
                                uploadSelectedFile("image/jpg", path);
                            } else {
                                ToastUtils.getInstance().show(R.string.file_format_error);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 裁剪图片
     */
    public class CropEngine implements CropFileEngine {

        /**
         * Builds a UCrop session from the source and destination URIs plus the selector's data
         * source, applies buildCropOptions, and loads images with Glide. It is started for a
         * result with the given requestCode on the fragment, so the crop output returns to
         * PictureSelector.
         */
        @Override
        public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
            UCrop.Options options = buildCropOptions();
            UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
            uCrop.withOptions(options);
            uCrop.setImageEngine(new UCropImageEngine() {
                @Override
                public void loadImage(Context context, String url, ImageView imageView) {
                    // A load is skipped when the context is no longer alive, so Glide is not
                    // started for a finished screen.
                    if (ContextUtils.isContextAlive(context)) {
                        Glide.with(context).load(url).override(180, 180).into(imageView);
                    }
                }

                @Override
                public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call) {
                    // The bitmap is scaled to within the given maximum size. onLoadCleared passes
                    // null, so the caller still receives a callback when the load is cleared.
                    Glide.with(context).asBitmap().load(url).override(maxWidth, maxHeight).into(new CustomTarget<Bitmap>() {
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
    } //end of CropEngine

    public final UCrop.Options buildCropOptions() {
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(false);
        // Free-style cropping is off, so the crop box stays at the fixed ratio set below, and the
        // frame and grid lines are hidden.
        options.setFreeStyleCropEnabled(false);
        options.setShowCropFrame(false);
        options.setShowCropGrid(false);
        options.setCircleDimmedLayer(false);

        // 343 by 343 is a 1:1 ratio, so every cropped cover is square.
        options.withAspectRatio(343.0F, 343.0F);//设置宽高比
        options.setCropOutputPathDir(getCropOutputDir());//设置裁剪后图片保存路径
        options.isCropDragSmoothToCenter(false);
        // GIF and WebP files are listed as types not to crop; when a file is not cut, the result
        // handlers fall back to its original path.
        options.setSkipCropMimeType(getSkipCropMimeTypes());
        options.isForbidCropGifWebp(false);
        options.isForbidSkipMultipleCrop(true);
        // Allows zooming up to 100 times while cropping.
        options.setMaxScaleMultiplier(100.0F);
        return options;
    }

    /**
     * 不进行裁剪的格式类型
     */
    public final String[] getSkipCropMimeTypes() {
        return new String[]{PictureMimeType.ofGIF(), PictureMimeType.ofWEBP()};
    }

    public final String getCropOutputDir() {
        // Crops are written to a "Sandbox" folder under the app's external files directory,
        // created if missing; the returned path ends with a separator, as in ".../Sandbox/".
        File externalFilesDir = getActivity().getExternalFilesDir("");
        File parentFile = new File(externalFilesDir.getAbsolutePath(), "Sandbox");
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        return parentFile.getAbsolutePath() + File.separator;
    }

    /**
     * 选择相册选择图片，然后裁剪处理
     */
    public final void openGallery() {
        // Single selection with a maximum of one item, and WebP files hidden from the picker; the
        // chosen image goes through the same crop and upload path as a camera photo.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(ImageEngines.createGlideEngine())
                .setMaxSelectNum(1)
                .isWebp(false)
                .setSelectionMode(SelectModeConfig.SINGLE)//单选模式
                .setCropEngine(new CropEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        LocalMedia media = null;
                        if (result != null && result.size() > 0) {
                            media = result.get(0);
                        }
                        String path = media == null ? null : (media.isCut() ? media.getCutPath() : media.getPath());
                        File file = UriUtils.uri2File(Uri.parse(path));
                        if (file != null) {
                            path = file.getAbsolutePath();
                        }
                        if (!TextUtils.isEmpty(path)) {
                            if (FileChecker.isValidImage(path)) {//图片
                                uploadSelectedFile("image/jpg", path);
                            } else {
                                ToastUtils.getInstance().show(R.string.file_format_error);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }//end of openGallery()

    /**
     * 请求相机、读写权限后打开相册
     */
    public final void requestGalleryPermissions() {
        // The camera permission is requested here as well, so denying it also blocks the gallery.
        PermissionX.init(getActivity())
                .permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(this::onGalleryPermissionResult);
    }

    /**
     * 检查相册权限
     */
    public final void checkGalleryPermission() {
        // Same short-circuit chain as checkCameraPermission: all three permissions must be granted
        // to skip the explanation dialog.
        boolean hasPermission = PermissionX.isGranted(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasPermission) {
            hasPermission = PermissionX.isGranted(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (hasPermission) {
            hasPermission = PermissionX.isGranted(getContext(), Manifest.permission.CAMERA);
        }

        if (hasPermission) {
            requestGalleryPermissions();
        } else {//提示授权

            DialogHelper.showTitledDialog(this.getContext(), "拍摄、读写权限说明", "便于您使用该功能拍摄和选择照片信息，请您确认授权，否则无法使用该功能", new DialogHelper.DialogActionListener() {
                @Override
                public void onConfirmClick() {
                    requestGalleryPermissions();
                }

                @Override
                public void onCancelClick() {

                }
            });
        }
    }


    /**
     * 处理相册权限结果
     */
    private void onGalleryPermissionResult( boolean allGranted, List<String> grantedList, List<String> deniedList) {
        // On denial only a toast is shown and the gallery is not opened.
        if (allGranted) {
            openGallery();
        } else {
            ToastUtils.getInstance().show("请赋予相机和存储权限！");
        }
    }//end of onGalleryPermissionResult

    /**
     * Runs in two steps: first an upload token is fetched for the file name, then the file is sent
     * as multipart to the returned upload_url. The progress dialog is closed on every outcome:
     * token failure, upload failure or success. For example, the path ".../Sandbox/abc.jpg" gives
     * the file name "abc.jpg".
     */
    public final void uploadSelectedFile(String mimeType, String path) {
        ((BaseActivity)getActivity()).showProgressDialog();
        String fileName = new File(path).getName();
        String current = path;
        ApiClient.getNewInstance().getFileUploadToken(mimeType, fileName, baseEvent -> {
            // Any non-200 token response ends the flow with a generic failure toast, and no upload
            // is attempted.
            if (baseEvent.code == 200) {
                ApiClient.getNewInstance().uploadMultipart(((UploadFileResult) baseEvent.data).upload_url, mimeType, path, baseEvent1 -> {
                    ((BaseActivity)getActivity()).dismissProgressDialog();
                    if (baseEvent1.code == 200) {
                        // The report uses the file name together with the view_url from the token
                        // response, not from the upload response.
                        reportUpload(new File(current).getName(), ((UploadFileResult) baseEvent.data).view_url);
                        // Both callers pass "image/jpg", so a successful upload always ends in
                        // selectCover with the uploaded view_url.
                        if (mimeType.equals("image/jpg")) {
                            selectCover(((UploadFileResult) baseEvent.data).view_url);
                        }
                    } else {
                        // A failed upload shows the server's own message.
                        ToastUtils.getInstance().show(baseEvent1.getMessage());
                    }
                });
            } else {
                ((BaseActivity)getActivity()).dismissProgressDialog();
                ToastUtils.getInstance().show("上传失败");
            }

        });
    }

    /**
     * 上报文件
     */
    public final void reportUpload(String fileName, String url) {
        UploadReportReq req = new UploadReportReq();
        req.name = fileName;
        req.url = url;
        // The report is sent with a null callback, so its result is neither waited for nor
        // handled.
        ApiClient.getNewInstance().uploadReport(req, null);
    }


    /**
     * Receives either a recommended cover URL from the grid or the view URL of a freshly uploaded
     * image.
     */
    public interface OnCoverSelectListener {
        void onCoverSelected(String coverUrl);
    }
}
