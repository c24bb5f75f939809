/*
 * Shows a paged two-column grid of a project's image entries and lets the user act on them. The
 * project id and manager flag come from the launching Intent: managers can add an image, pin or
 * unpin it, and delete it, while other users can only report an entry. Adding an image runs as a
 * chain of callbacks: permission check, camera or gallery pick, path check, upload token,
 * multipart upload, a Glide load to read the bitmap size, and a final post of url, width and
 * height, after which the list reloads. dynamicsList is the one list behind the grid adapter, the
 * preview screen and every per-item action, so each position an action receives indexes into it.
 * pageIndex and isRefresh carry paging state from loadAlbum to its callback.
 */
package com.valsavia.hising.ui.activity.brand;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.valsavia.baselibrary.bean.IdentifierBeanResp;
import com.valsavia.baselibrary.bean.IdentifierConfigResp;
import com.valsavia.baselibrary.bean.ProjectDynamicsBean;
import com.valsavia.baselibrary.bean.ProjectDynamicsCoverBean;
import com.valsavia.baselibrary.bean.UploadFileResult;
import com.valsavia.baselibrary.bean.UploadReportReq;
import com.valsavia.baselibrary.bean.UserReportBean;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.net.DataListener;
import com.valsavia.baselibrary.widget.CustomRefreshView;
import com.valsavia.hising.R;
import com.valsavia.hising.databinding.ActivityMyAlbumBinding;
import com.valsavia.hising.ui.activity.BaseActivity;
import com.valsavia.hising.ui.activity.homepage.PreviewAlbumActivity;
import com.valsavia.hising.ui.adapter.BrandAlbumAdapter;
import com.valsavia.hising.ui.widget.DividerItemDecoration;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.previewlibrary.GPreviewBuilder;
import com.tencent.qcloud.tuikit.tuichat.ui.page.ReportAdapter;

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
import unnamed.PopupDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ToastUtils;

/**
 * viewBinding, setTitleText, getScreenWidth and the progress dialog helpers come from
 * BaseActivity. createBinding, at the end of the class, inflates the layout that viewBinding
 * refers to.
 */
public class BrandAlbumActivity extends BaseActivity<ActivityMyAlbumBinding> {
    public BrandAlbumAdapter adapter;
    /**
     * Records which kind of load is in flight, so onAlbumLoaded knows whether to replace the list
     * or append to it.
     */
    public boolean isRefresh;
    public View emptyView;
    /**
     * coverWidth and coverHeight hold the pixel size of the last uploaded image. loadCover sets
     * them just before submitCover sends them.
     */
    public int coverWidth;
    public int coverHeight;
    /**
     * The request code for the gallery picker. onActivityResult ignores results that carry any
     * other code.
     */
    public final int requestCode = 1004;
    /**
     * Comes from the "intent_id" extra. submitCover parses it with Long.parseLong, so it must hold
     * a decimal number by the time an upload finishes.
     */
    public String projectId = "";
    public boolean isManager = false;
    /**
     * The 1-based page last requested. loadAlbum sets it to 1 on refresh and increments it on
     * load-more.
     */
    public int pageIndex = 1;
    /**
     * The adapter is built on this same list object. Code that changes it must notify the adapter,
     * and positions from clicks index straight into it.
     */
    public List<ProjectDynamicsBean> dynamicsList = new ArrayList<>();
    /**
     * The view_url of the last upload. submitCover refuses to post while it is empty.
     */
    public String coverUrl = "";
    /**
     * Filled once by onReportTypesLoaded and shared by each report dialog's adapter, so a checked
     * choice persists from one dialog to the next.
     */
    public List<UserReportBean> reportTypes = new ArrayList<>();


    /**
     * Requests one page of image entries for projectId, 50 per page, and hands the response to
     * onAlbumLoaded.
     */
    public final void loadAlbum(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        }
        this.isRefresh = isRefresh;
        if (isRefresh) {
            pageIndex = 1;
        } else {
            // The page counter moves forward before the request is sent. onAlbumLoaded moves it
            // back when a load-more fails, so the same page is requested again.
            pageIndex++;
        }
        Map<String, String> params = new HashMap<>();
        params.put("type", "image");
        params.put("project_id", projectId);
        params.put("page", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(50));
        // The callback captures nothing of its own. It relies on the isRefresh and pageIndex
        // fields set above, so a second load started before this one returns changes what the
        // callback sees.
        ApiClient.getNewInstance().getProjectDynamics(params, event -> onAlbumLoaded(event));
    }

    /**
     * The refresh header is finished on every response, success or not. The empty view is attached
     * only now, so the empty message does not show before the first load returns.
     */
    private void onAlbumLoaded(BaseEvent<List<ProjectDynamicsBean>> event) {
        viewBinding.refreshLayout.finishRefresh();
        adapter.setEmptyView(emptyView);
        if (event.code == 200) {
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            // A refresh replaces the whole list. A load-more appends, and an empty page leaves the
            // list untouched.
            if (isRefresh) {
                dynamicsList.clear();
                dynamicsList.addAll(event.data);
                adapter.notifyDataSetChanged();
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
                if (!event.data.isEmpty()) {
                    dynamicsList.addAll(event.data);
                    adapter.notifyDataSetChanged();
                }
            }
            // Fewer than 10 items marks the end of the data. For example, a page of 7 ends
            // load-more, while a page of 30 calls loadMoreComplete so auto load-more can request
            // the next page.
            if (event.data.size() < 10) {
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            // A failed refresh keeps the items already shown. A failed load-more undoes the
            // increment so the retry asks for the same page.
            if (!isRefresh) {
                pageIndex--;
                adapter.getLoadMoreModule().loadMoreFail();
            }
            ToastUtils.getInstance().show(event.getMessage());
        }
    }


    /**
     * The progress dialog started by uploadFile is closed here. Glide then fetches the uploaded
     * image as a Bitmap only to read its width and height, and submitCover runs only once that
     * bitmap is ready.
     */
    public final void loadCover(String fileUrl) {
        dismissProgressDialog();
        Glide.with(this).asBitmap().load(fileUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> glideAnimation) {
                coverWidth = resource.getWidth();
                coverHeight = resource.getHeight();
                submitCover();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    /**
     * On success the list reloads from page 1, so the new entry appears in server order.
     */
    private void onCoverUploaded(BaseEvent<UploadFileResult> event) {
        if (event.code == 200) {
            ToastUtils.getInstance().show("添加成功");
            loadAlbum(true);
        } else {
            ToastUtils.getInstance().show(event.getMessage());
        }
    }


    private void onTopClick(PopupDialog dialog, int position, View v) {
        dialog.dismiss();
        toggleTop(position);
    }

    /**
     * Flips the pin state: any is_top above 0 sends 0, and 0 or less sends 1. For example, is_top
     * 2 sends 0.
     */
    public final void toggleTop(int position) {
        ProjectDynamicsBean bean = dynamicsList.get(position);
        int isTop = bean.is_top > 0 ? 0 : 1;
        String id = String.valueOf(bean.id);
        ApiClient.getNewInstance().setProjectDynamicIsTop(id, isTop, event -> onTopResult(position, isTop, event));
    }

    /**
     * The local bean is changed only after the server accepts. Only that row is redrawn, and the
     * list is not re-sorted.
     */
    private void onTopResult(int position, int isTop, BaseEvent<Object> event) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (event.code == 200) {
                    dynamicsList.get(position).is_top = isTop;
                    adapter.notifyItemChanged(position);
                } else {
                    ToastUtils.getInstance().show(event.getMessage());
                }
            }
        });
    }

    private void onDeleteClick(PopupDialog dialog, int position, View v) {
        dialog.dismiss();
        deleteAlbum(position);
    }

    /**
     * Asks for the "home_report" config with its children. The answer fills the choices in the
     * report dialog.
     */
    public final void loadReportTypes() {
        Map<String, String> params = new HashMap<>();
        params.put("identifier", "home_report");
        params.put("hasChildren", "1");
        ApiClient.getNewInstance().identifierConfig(params, event -> onReportTypesLoaded(event));
    }

    /**
     * Only the children of the first config entry become report choices, and only their names are
     * copied. The first choice is pre-checked as the default. When the response fails or has no
     * children, reportTypes keeps its earlier contents, which start out empty.
     */
    private void onReportTypesLoaded(BaseEvent<List<IdentifierConfigResp>> event) {
        if (event.code == 200) {
            if (event.data != null && !event.data.isEmpty()) {
                if (event.data.get(0) != null) {
                    if (event.data.get(0).children.size() > 0) {
                        reportTypes.clear();
                        for (IdentifierBeanResp resp : event.data.get(0).children) {
                            UserReportBean bean = new UserReportBean();
                            bean.name = resp.name;
                            reportTypes.add(bean);
                        }
                        reportTypes.get(0).isChecked = true;
                    }
                }
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        // projectId and isManager must be read before anything that uses them: the back-image
        // visibility below, the initial loadAlbum, and submitCover.
        projectId = getIntent().getStringExtra("intent_id");
        isManager = getIntent().getBooleanExtra("is_manager", false);
        ImmersionBar.with(this)
                .navigationBarColor(com.tencent.qcloud.tuikit.tuiconversation.R.color.transparent)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();

        // The status bar is transparent and the window does not fit system windows. This view is
        // sized to the status bar height so the content below starts under it.
        ViewGroup.LayoutParams params = viewBinding.divider.getLayoutParams();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = ImmersionBar.getStatusBarHeight(this);
        viewBinding.divider.setLayoutParams(params);
        // backImage is shown only to managers, and its click opens the add dialog. Non-managers
        // therefore have no way to add images.
        if (isManager) {
            viewBinding.backImage.setVisibility(View.VISIBLE);
        } else {
            viewBinding.backImage.setVisibility(View.GONE);
        }
        setTitleText("厂牌相册");
        adapter = new BrandAlbumAdapter(dynamicsList, getScreenWidth());
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_album_layout, null);
        TextView emptyTv = emptyView.findViewById(R.id.empty_tv_name);
        emptyTv.setText(getString(R.string.brand_no_album));
        // With load-more not triggered on a page that isn't full, a first page shorter than the
        // screen never starts a load-more on its own.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> onLoadMore());
        viewBinding.refreshLayout.setRefreshHeader(new CustomRefreshView(this));
        viewBinding.refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));
        // Only item_more_btn is registered for child clicks, so it is the only id onItemChildClick
        // ever receives.
        adapter.addChildClickViewIds(R.id.item_more_btn);
        viewBinding.albumList.setLayoutManager(new GridLayoutManager(this, 2));
        viewBinding.albumList.addItemDecoration(new DividerItemDecoration(android.R.color.transparent, this, R.dimen.divider_height_5, 0));
        viewBinding.albumList.setAdapter(adapter);
        viewBinding.backImage.setOnClickListener(view -> onAddClick(view));
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opens the preview on the full dynamicsList starting at the tapped position, so
                // swiping moves through every loaded entry.
                GPreviewBuilder.from(BrandAlbumActivity.this)
                        .to(PreviewAlbumActivity.class)
                        .setData(dynamicsList)
                        .setCurrentIndex(position)
                        .setSingleFling(true)
                        .isDisableDrag(false)
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        .start();
            }
        });
        // The album and the report choices load side by side. Reporting before the choices arrive
        // shows an empty list and sends an empty content string.
        loadAlbum(true);
        loadReportTypes();
    }

    private void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.item_more_btn:
                showItemMenu(position);
                break;
        }
    }


    private void onLoadMore() {
        loadAlbum(false);
    }

    private void onRefresh(RefreshLayout layout) {
        loadAlbum(true);
    }

    private void onAddClick(View view) {
        showAddDialog();
    }

    /**
     * Shows a popup with cancel, take photo and choose photo. Take photo passes 0 and choose photo
     * passes 1 to checkPermissionAndOpen, and each button dismisses the popup first.
     */
    public final void showAddDialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_add_layout, null);
        View cancleBtn = contentView.findViewById(R.id.cancle_text_view);
        View takePhotoTv = contentView.findViewById(R.id.take_photo_text_view);
        View choosePhotoTv = contentView.findViewById(R.id.choose_photo_text_view);
        PopupDialog dialog = new PopupDialog(this, this, contentView);
        dialog.show();
        cancleBtn.setOnClickListener(view1 -> cancelPopup(dialog, view1));
        takePhotoTv.setOnClickListener(view1 -> onCameraClick(dialog, view1));
        choosePhotoTv.setOnClickListener(view1 -> onAlbumClick(dialog, view1));
    }

    public static void cancelPopup(PopupDialog dialog, View v) {
        dialog.dismiss();
    }

    private void onCameraClick(PopupDialog dialog, View v) {
        dialog.dismiss();
        checkPermissionAndOpen(0);
    }

    private void onAlbumClick(PopupDialog dialog, View v) {
        dialog.dismiss();
        checkPermissionAndOpen(1);
    }

    /**
     * Launches the camera through PictureSelector. The result comes back to the listener below
     * instead of to onActivityResult.
     */
    public final void openCamera() {
        PictureSelector.create(this).openCamera(SelectMimeType.ofImage()).forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // Only the first returned item is used. Its path may be a content URI, so UriUtils
                // turns it into a file path when it can; otherwise the raw path is kept.
                String picturePath = null;
                if (result != null) {
                    if (result.size() > 0) {
                        picturePath = result.get(0).getPath();
                    }
                }
                File uriFile = UriUtils.uri2File(Uri.parse(picturePath));
                if (uriFile != null) {
                    picturePath = uriFile.getAbsolutePath();
                }
                if (!TextUtils.isEmpty(picturePath)) {
                    // Only paths that pass FileChecker.isValidImage are uploaded. Any other path shows
                    // err_illegal_text.
                    if (FileChecker.isValidImage(picturePath)) {
                        uploadFile("image/jpg", picturePath);
                    } else {
                        ToastUtils.getInstance().show(R.string.err_illegal_text);
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Checks write storage, then read storage, then camera, and stops at the first one missing. If
     * all three are granted it goes straight to the request method, which opens the picker.
     * Otherwise an explanation dialog comes first, the system request follows only on confirm, and
     * cancel does nothing.
     */
    public final void checkPermissionAndOpen(int type) {
        boolean isPermission = PermissionX.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (isPermission) {
            isPermission = PermissionX.isGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (isPermission) {
            isPermission = PermissionX.isGranted(this, Manifest.permission.CAMERA);
        }
        if (isPermission) {
            if (type == 1) {
                requestGalleryPermission();
            } else {
                requestCameraPermission();
            }
        } else {
            DialogHelper.showTitledDialog(this, "拍摄、读写权限说明", "便于您使用该功能拍摄和选择照片信息，请您确认授权，否则无法使用该功能", new DialogHelper.DialogActionListener() {
                @Override
                public void onConfirmClick() {
                    if (type == 1) {
                        requestGalleryPermission();
                    } else {
                        requestCameraPermission();
                    }
                }

                @Override
                public void onCancelClick() {

                }
            });
        }
    }

    /**
     * Asks for camera, read and write storage at once. onGalleryPermissionResult opens the gallery
     * only when all three are granted.
     */
    public final void requestGalleryPermission() {
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> onGalleryPermissionResult(allGranted, grantedList, deniedList));
    }

    private void onGalleryPermissionResult(boolean allGranted, List grantedList, List deniedList) {
        if (allGranted) {
            // Picks one image in single mode, with WebP files excluded. The result returns through
            // onActivityResult under requestCode 1004.
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(ImageEngines.createGlideEngine())
                    .setMaxSelectNum(1)
                    .isWebp(false)
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .forResult(requestCode);
        } else {
            ToastUtils.getInstance().show("请赋予相机和存储权限！");
        }
    }

    public final void requestCameraPermission() {
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> onCameraPermissionResult(allGranted, grantedList, deniedList));
    }

    private void onCameraPermissionResult(boolean allGranted, List grantedList, List deniedList) {
        if (allGranted) {
            openCamera();
        } else {
            ToastUtils.getInstance().show("请赋予相机和存储权限！");
        }
    }

    /**
     * Runs the same path resolution and image check as openCamera, but only for an OK result that
     * carries this activity's request code and non-null data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == this.requestCode && data != null) {
            String picturePath = null;
            ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            if (selectList != null && selectList.size() > 0) {
                picturePath = selectList.get(0).getPath();
            }
            File uriFile = UriUtils.uri2File(Uri.parse(picturePath));
            if (uriFile != null) {
                picturePath = uriFile.getAbsolutePath();
            }
            if (!TextUtils.isEmpty(picturePath)) {
                if (FileChecker.isValidImage(picturePath)) {
                    uploadFile("image/jpg", picturePath);
                } else {
                    ToastUtils.getInstance().show(R.string.err_illegal_text);
                }
            }
        }

    }

    /**
     * This is the last step of the upload chain. On success the file name and view_url are sent to
     * reportUploadedFile, and for "image/jpg", the type every caller here passes, view_url becomes
     * coverUrl and loadCover continues the chain.
     */
    private void onUploadFileResult(String filePath, BaseEvent<UploadFileResult> tokenEvent, String mimeType, BaseEvent<String> event) {
        if (event.code == 200) {
            reportUploadedFile(new File(filePath).getName(), tokenEvent.data.view_url);
            if (mimeType.equals("image/jpg")) {
                coverUrl = tokenEvent.data.view_url;
                loadCover(coverUrl);
            }
        } else {
            // The failure path goes through runOnUiThread because it touches the dialog and the
            // toast from the upload callback.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissProgressDialog();
                    ToastUtils.getInstance().show(event.getMessage());
                }
            });
        }
    }

    /**
     * Passes a null listener, so whatever the server answers is not handled here.
     */
    public final void reportUploadedFile(String fileName, String url) {
        UploadReportReq req = new UploadReportReq();
        req.name = fileName;
        req.url = url;
        ApiClient.getNewInstance().uploadReport(req, null);
    }

    /**
     * The progress dialog shown here stays up until loadCover or one of the failure branches in
     * the next two callbacks closes it.
     */
    public final void uploadFile(String type, String picturePath) {
        showProgressDialog();
        ApiClient.getNewInstance().getFileUploadToken(type, new File(picturePath).getName(), event -> onUploadTokenResult(type, picturePath, event));
    }

    /**
     * The token response supplies upload_url for the multipart upload and view_url for later use.
     * It is passed on to onUploadFileResult as tokenEvent for that reason.
     */
    private void onUploadTokenResult(String type, String picturePath, BaseEvent<UploadFileResult> event) {
        if (event.code == 200) {
            // The type and local path given to uploadFile are sent on to uploadMultipart together
            // with upload_url.
            ApiClient.getNewInstance().uploadMultipart(event.data.upload_url, type, picturePath, eventUpload -> onUploadFileResult(picturePath, event, type, eventUpload));
        } else {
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
     * Deletes by the id at the given position. On success it removes that index and redraws the
     * whole grid, so later items shift up by one.
     */
    public final void deleteAlbum(int position) {
        String id = String.valueOf(dynamicsList.get(position).id);
        ApiClient.getNewInstance().deleteProjectDynamic(id, new DataListener<String>() {
            @Override
            public void onDataReturn(BaseEvent<String> event) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (event.code == 200) {
                            dynamicsList.remove(position);
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.getInstance().show(event.getMessage());
                        }
                    }
                });

            }
        });
    }

    /**
     * Posts a new "image" entry for the project with the uploaded url and the size Glide measured.
     * onCoverUploaded then reloads the list.
     */
    public final void submitCover() {
        if (TextUtils.isEmpty(coverUrl)) {
            ToastUtils.getInstance().show("请添加封面");
            return;
        }
        ProjectDynamicsCoverBean dynamicsCoverBean = new ProjectDynamicsCoverBean();
        dynamicsCoverBean.type = "image";
        // Long.parseLong throws NumberFormatException if projectId is empty or not numeric.
        dynamicsCoverBean.project_id = Long.parseLong(projectId);
        ProjectDynamicsCoverBean.PropertiesBean propertiesBean = new ProjectDynamicsCoverBean.PropertiesBean();
        propertiesBean.url = coverUrl;
        propertiesBean.width = coverWidth;
        propertiesBean.height = coverHeight;
        dynamicsCoverBean.properties = propertiesBean;
        ApiClient.getNewInstance().getProjectDynamicsCoverUploadToken(dynamicsCoverBean, event -> onCoverUploaded(event));
    }

    /**
     * Builds the per-item menu. Managers see pin and delete, with the pin label taken from the
     * current is_top, and non-managers see only report.
     */
    public final void showItemMenu(int position) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_media_menu, null);
        TextView topView = contentView.findViewById(R.id.tv_top);
        TextView deleteView = contentView.findViewById(R.id.tv_delete);
        View membLine = contentView.findViewById(R.id.view_line_member);
        View manageLine = contentView.findViewById(R.id.view_line_manage);
        TextView reportView = contentView.findViewById(com.tencent.qcloud.tuikit.tuigroup.R.id.tv_report);
        if (isManager) {
            membLine.setVisibility(View.VISIBLE);
            deleteView.setVisibility(View.VISIBLE);
            topView.setVisibility(View.VISIBLE);
            manageLine.setVisibility(View.GONE);
            reportView.setVisibility(View.GONE);

            if (dynamicsList.get(position).is_top > 0) {
                topView.setText(getString(R.string.cancel_top_new));
            } else {
                topView.setText(getString(R.string.top_default));
            }
        } else {
            membLine.setVisibility(View.GONE);
            deleteView.setVisibility(View.GONE);
            topView.setVisibility(View.GONE);
            manageLine.setVisibility(View.VISIBLE);
            reportView.setVisibility(View.VISIBLE);
        }

        PopupDialog dialog = new PopupDialog(this, this, contentView);
        dialog.show();
        // Listeners are set on all three actions, but the ones set to GONE above cannot be tapped.
        topView.setOnClickListener(v -> onTopClick(dialog, position, v));
        deleteView.setOnClickListener(v -> onDeleteClick(dialog, position, v));
        reportView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showReportDialog(position);
            }
        });
    }

    /**
     * The report dialog's adapter wraps the shared reportTypes list. Changing a choice here
     * changes the list every later report dialog shows.
     */
    public final void showReportDialog(int position) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_report, null);
        ImageView closeImg = contentView.findViewById(R.id.close_image);
        EditText msgEdit = contentView.findViewById(R.id.msg_edit);
        TextView numberTv = contentView.findViewById(R.id.number_tv);
        TextView submitTv = contentView.findViewById(R.id.submit_tv);
        RecyclerView recyclerView = contentView.findViewById(R.id.report_list);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        ReportAdapter adapter = new ReportAdapter(reportTypes);
        recyclerView.setAdapter(adapter);
        PopupDialog dialog = new PopupDialog(this, this, contentView);
        dialog.show();
        closeImg.setOnClickListener(view -> dismissPopup(dialog, view));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                UserReportBean bean = (UserReportBean) adapter.getItem(position);
                // Choices are matched by name, so two choices with the same name would both be
                // checked.
                for (UserReportBean value : reportTypes) {
                    if (value.name.equals(bean.name)) {
                        value.isChecked = true;
                    } else {
                        value.isChecked = false;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        msgEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String contentStr = msgEdit.getText().toString();
                // The counter shows the current length over 200. For example, 12 characters shows
                // "12/200".
                numberTv.setText(contentStr.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The name of the first checked choice becomes the report content. If none is
                // checked, an empty string is sent.
                String content = "";
                for (UserReportBean bean : reportTypes) {
                    if (bean.isChecked) {
                        content = bean.name;
                        break;
                    }
                }
                String msg = msgEdit.getText().toString().trim();
                // The item id is read from dynamicsList at submit time, using the album position
                // captured when the menu was opened.
                sendReport(content, msg, dynamicsList.get(position).id);
            }
        });
    }

    public static void dismissPopup(PopupDialog dialog, View v) {
        dialog.dismiss();
    }

    public final void sendReport(String content, String msg, long id) {
        // Passes the constant 3 as the first argument, with the id as a string, the chosen content
        // and the trimmed message.
        ApiClient.getNewInstance().submitReport(3, String.valueOf(id), content, msg, event -> onReportSubmitted(event));
    }

    private void onReportSubmitted(BaseEvent<String> event) {
        if (event.code == 200) {
            ToastUtils.getInstance().show("举报成功");
            // After a successful report, the keyboard opened for the message field is hidden using
            // the decor view's window token.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        } else {
            ToastUtils.getInstance().show(event.getMessage());
        }
    }

    @Override
    public ActivityMyAlbumBinding createBinding() {
        return ActivityMyAlbumBinding.inflate(getLayoutInflater());
    }
}
