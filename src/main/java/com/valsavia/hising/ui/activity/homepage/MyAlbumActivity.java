/*
 * Shows one user's image album as a two-column paged grid, and lets the owner add, pin and delete
 * images while other viewers can only preview and report them. Paging runs through loadAlbums and
 * onAlbumListResult, sharing pageIndex and isRefresh, and pull-to-refresh and load-more both feed
 * that pair. Adding an image is a chain of callbacks: pick or shoot, request an upload URL, upload
 * the file, measure the image with Glide, publish it as a dynamic, then reload the first page.
 * Report categories load once at startup into reportTypes, and every report dialog reads that same
 * list.
 */
package com.valsavia.hising.ui.activity.homepage;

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
import com.valsavia.baselibrary.bean.AppDynamicsCoverBean;
import com.valsavia.baselibrary.bean.DynamicsAlbumResultBean;
import com.valsavia.baselibrary.bean.IdentifierBeanResp;
import com.valsavia.baselibrary.bean.IdentifierConfigResp;
import com.valsavia.baselibrary.bean.UploadFileResult;
import com.valsavia.baselibrary.bean.UploadReportReq;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.baselibrary.bean.UserReportBean;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.net.DataListener;
import com.valsavia.baselibrary.widget.CustomRefreshView;
import com.valsavia.hising.R;
import com.valsavia.hising.databinding.ActivityMyAlbumBinding;
import com.valsavia.hising.ui.adapter.MyAlbumAdapter;
import com.valsavia.hising.ui.fragment.mine.MineFragment;
import com.valsavia.hising.ui.widget.DividerItemDecoration;
import com.jeremyliao.liveeventbus.LiveEventBus;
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

import com.bumptech.glide.request.target.SimpleTarget;
import unnamed.ImageEngines;
import com.bumptech.glide.request.transition.Transition;
import unnamed.ApiClient;
import unnamed.DialogHelper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ToastUtils;
import unnamed.UserInfoManager;
import com.permissionx.guolindev.PermissionX;
import unnamed.FileChecker;
import unnamed.BaseBindingActivity;
import unnamed.PopupDialog;

/**
 * 文件描述：相册页面
 */
public class MyAlbumActivity extends BaseBindingActivity<ActivityMyAlbumBinding> {
    /**
     * Backing list shared with the adapter and the preview screen; every change to it must be
     * followed by an adapter notify.
     */
    private List<DynamicsAlbumResultBean> albumList = new ArrayList<>();
    private MyAlbumAdapter albumAdapter;
    /**
     * Owner id from the "intent_id" extra; sent as user_id on every page request and compared with
     * the logged-in user to set isSelf.
     */
    private String userId = "";
    /**
     * True only when userId matches the logged-in user; it chooses the add button, the title and
     * which item menu entries appear.
     */
    private boolean isSelf = false;
    /**
     * One-based page number. A refresh resets it to 1, load-more raises it by one, and a failed
     * load-more lowers it again.
     */
    private int pageIndex = 1;
    /**
     * Mode of the most recent loadAlbums call; the result handler reads it to choose between
     * replacing the list and appending to it.
     */
    private boolean isRefresh = false;
    private View emptyView;

    /**
     * View URL of the last uploaded image, set before its size is measured and published.
     */
    private String coverUrl = "";
    /**
     * Pixel size of the uploaded image, filled from the decoded Glide bitmap just before
     * publishAlbumCover reads it.
     */
    private int coverWidth, coverHeight;
    /**
     * Request code the gallery picker returns with; onActivityResult handles only results carrying
     * this code.
     */
    private final int pickRequestCode = 1004;

    /**
     * Report reasons shared by every report dialog; at most one is meant to be checked, and the
     * first one is checked after loading.
     */
    private List<UserReportBean> reportTypes = new ArrayList<>();

    /**
     * Fetches the "home_report" config with its children so that the report dialog has reasons to
     * offer.
     */
    private void loadReportTypes() {
        Map<String, String> params = new HashMap<>();
        params.put("identifier", "home_report");
        params.put("hasChildren", "1");
        ApiClient.getNewInstance().identifierConfig(params, this::onReportTypesResult);
    }

    /**
     * Builds reasons only from the first config entry's children. An empty or failed reply leaves
     * the previous list unchanged. Each reason copies only its name, and the first is pre-checked
     * so a report always has a type unless no reasons loaded.
     */
    private void onReportTypesResult(BaseEvent<List<IdentifierConfigResp>> event) {
        if (event.code == 200) {
            if (event.data != null && !event.data.isEmpty() && event.data.get(0) != null) {
                if (event.data.get(0).children.size() > 0) {
                    reportTypes.clear();
                    for (IdentifierBeanResp item : event.data.get(0).children) {
                        UserReportBean bean = new UserReportBean();
                        bean.name = item.name;
                        reportTypes.add(bean);
                    }
                    reportTypes.get(0).isChecked = true;
                }
            }
        }
    }

    /**
     * 选择相册图片
     */
    private void openGallery() {
        // Single-image gallery pick with WebP turned off. The result comes back through
        // onActivityResult under pickRequestCode, not through a callback.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(ImageEngines.createGlideEngine())
                .setMaxSelectNum(1)
                .isWebp(false)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .forResult(pickRequestCode);
    }

    /**
     * Camera capture that returns its result through a listener instead of onActivityResult. It
     * follows the same path checks and upload as the gallery branch.
     */
    private void openCamera() {
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        String imagePath = null;
                        // Only the first captured item is used.
                        if (result != null && result.size() > 0) {
                            imagePath = result.get(0).getPath();
                        }

                        // Converts a content URI path to a real file path where possible; if no
                        // file is found, the raw path is kept.
                        File file = UriUtils.uri2File(Uri.parse(imagePath));
                        if (file != null) {
                            imagePath = file.getAbsolutePath();
                        }

                        // An empty path is dropped silently. A path that fails the image check
                        // shows a toast instead of starting an upload.
                        if (!TextUtils.isEmpty(imagePath)) {
                            if (FileChecker.isValidImage(imagePath)) {
                                // The mime type is fixed to image/jpg, which later makes
                                // onUploadResult treat the upload as the album cover.
                                uploadImage("image/jpg", imagePath);
                            } else {
                                ToastUtils.getInstance().show(R.string.file_number_exceed);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Override
    public ActivityMyAlbumBinding createBinding() {
        return ActivityMyAlbumBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        super.initView();

        // Must be read before the isSelf check and before loadAlbums, both of which use it.
        userId = getIntent().getStringExtra("intent_id");
        ImmersionBar.with(this)
                .navigationBarColor(com.tencent.qcloud.tuikit.tuiconversation.R.color.transparent)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
        // Sizes the top divider to the status bar height, because the bar is transparent and the
        // layout does not fit system windows.
        ViewGroup.LayoutParams layoutParams = viewBinding.divider.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ImmersionBar.getStatusBarHeight(this);
        viewBinding.divider.setLayoutParams(layoutParams);

        // The id is turned into a string before the comparison, so a numeric id of 42 matches the
        // extra "42".
        UserInfoData userInfoData = UserInfoManager.getUserInfo();
        if (!TextUtils.isEmpty(userId) && userId.equals(userInfoData.id + "")) {
            isSelf = true;
            // backImage acts as the add-image button here and is shown only to the album owner.
            viewBinding.backImage.setVisibility(View.VISIBLE);
            setTitleText(getString(R.string.text_album));
        } else {
            isSelf = false;
            viewBinding.backImage.setVisibility(View.GONE);
            setTitleText(getString(R.string.txt_report_title));
        }

        // The adapter gets the screen width and isSelf, so isSelf must be settled before this
        // line.
        albumAdapter = new MyAlbumAdapter(albumList, getScreenWidth(), isSelf);
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
        TextView emptyText = emptyView.findViewById(R.id.text_msg);
        emptyText.setText(getString(R.string.empty_list_data));
        // Load-more fires automatically near the end of the list, but not when the first page does
        // not fill the screen.
        albumAdapter.getLoadMoreModule().setEnableLoadMore(true);
        albumAdapter.getLoadMoreModule().setAutoLoadMore(true);
        albumAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        albumAdapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        albumAdapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);

        viewBinding.refreshLayout.setRefreshHeader(new CustomRefreshView(this));
        viewBinding.refreshLayout.setOnRefreshListener(this::onRefresh);
        // Registers the per-item more button so that clicks on it reach onItemChildClick and not
        // the item click listener.
        albumAdapter.addChildClickViewIds(R.id.more_image);
        viewBinding.albumList.setLayoutManager(new GridLayoutManager(this, 2));
        // Adds a transparent gap of dp_8 between the two grid columns.
        viewBinding.albumList.addItemDecoration(new DividerItemDecoration(android.R.color.transparent, this, R.dimen.dp_8, 0));
        viewBinding.albumList.setAdapter(albumAdapter);

        // Opens the choice between camera and gallery.
        viewBinding.backImage.setOnClickListener(this::onAddButtonClick);
        albumAdapter.setOnItemChildClickListener(this::onItemChildClick);
        albumAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opens the full-screen preview over the whole current list, starting at the
                // tapped item, with dot indicators.
                GPreviewBuilder.from(MyAlbumActivity.this)
                        .to(PreviewAlbumActivity.class)
                        .setData(albumList)
                        .setCurrentIndex(position)
                        .setSingleFling(true)
                        .isDisableDrag(false)
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        .start();
            }
        });
        // Loads the first page and the report reasons in parallel; a report dialog opened before
        // the reasons arrive shows an empty list.
        loadAlbums(true);
        loadReportTypes();
    }

    private void onAddButtonClick(View v) {
        showImageSourceDialog();
    }

    /**
     * Bottom dialog with three actions. Each action closes the dialog before doing anything else.
     */
    private void showImageSourceDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_select_image, null);
        TextView cancelText = dialogView.findViewById(R.id.cancel_text);
        TextView cameraText = dialogView.findViewById(R.id.take_photo_text);
        TextView photoAlbumText = dialogView.findViewById(R.id.gallery_text);

        // The view listeners are attached after show(), and each lambda captures the dialog so it
        // can close it.
        PopupDialog dialog = new PopupDialog(this, this, dialogView);
        dialog.show();
        cancelText.setOnClickListener(v -> dismissDialog(dialog, v));
        cameraText.setOnClickListener(v -> dismissAndCheckCameraPermissions(dialog, v));
        photoAlbumText.setOnClickListener(v -> dismissAndCheckGalleryPermissions(dialog, v));
    }

    private static void dismissDialog(PopupDialog dialog, View v) {
        dialog.dismiss();
    }

    private void dismissAndCheckCameraPermissions(PopupDialog dialog, View v) {
        dialog.dismiss();
        checkCameraPermissions();
    }

    /**
     * Checks storage write, storage read and camera in turn, stopping at the first one missing. If
     * all are granted it requests straight away; otherwise it first shows an explanation dialog
     * whose confirm button leads to the same request.
     */
    private void checkCameraPermissions() {
        boolean hasPermissions = PermissionX.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasPermissions) {
            hasPermissions = PermissionX.isGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (hasPermissions) {
            hasPermissions = PermissionX.isGranted(this, Manifest.permission.CAMERA);
        }
        if (hasPermissions) {
            // The request still runs when everything is already granted; PermissionX then calls
            // back at once with allGranted true.
            requestCameraPermissions();
        } else {
            DialogHelper.showTitledDialog(this, "拍摄、读写权限说明", "便于您使用该功能拍摄和选择照片信息，请您确认授权，否则无法使用该功能", new DialogHelper.DialogActionListener() {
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

    private void requestCameraPermissions() {
        // Asks for all three permissions together, and opens the camera only if every one is
        // granted.
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        openCamera();
                    } else {
                        ToastUtils.getInstance().show("请赋予相机和存储权限！");
                    }
                });
    }

    private void dismissAndCheckGalleryPermissions(PopupDialog dialog, View v) {
        dialog.dismiss();
        checkGalleryPermissions();
    }

    /**
     * Same three-permission check as for the camera, including the camera permission, even though
     * this branch only opens the gallery.
     */
    private void checkGalleryPermissions() {
        boolean hasPermissions = PermissionX.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasPermissions) {
            hasPermissions = PermissionX.isGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (hasPermissions) {
            hasPermissions = PermissionX.isGranted(this, Manifest.permission.CAMERA);
        }
        if (hasPermissions) {
            requestGalleryPermissions();
        } else {
            DialogHelper.showTitledDialog(this, "拍摄、读写权限说明", "便于您使用该功能拍摄和选择照片信息，请您确认授权，否则无法使用该功能", new DialogHelper.DialogActionListener() {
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
     * Opens the gallery only when camera, read and write are all granted; any denial shows a
     * toast.
     */
    private void requestGalleryPermissions() {
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        openGallery();
                    } else {
                        ToastUtils.getInstance().show("请赋予相机和存储权限！");
                    }
                });
    }

    private void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (view.getId() == R.id.more_image) {
            showItemMenu(position);
        }
    }

    /**
     * Builds the per-item menu. The owner sees the pin, delete and report_layout entries with
     * tv_report hidden; others see only tv_report and its divider. The pin label follows is_top,
     * so a value of 1 shows the unpin text.
     */
    private void showItemMenu(int position) {
        View menuLayout = LayoutInflater.from(this).inflate(R.layout.layout_menu_album, null);
        TextView topText = menuLayout.findViewById(R.id.top_text);
        TextView deleteText = menuLayout.findViewById(R.id.delete_text);
        View reportLayout = menuLayout.findViewById(R.id.report_layout);
        View reportDivider = menuLayout.findViewById(R.id.divider_1);
        TextView reportText = menuLayout.findViewById(com.tencent.qcloud.tuikit.tuigroup.R.id.tv_report);
        if (isSelf) {
            reportLayout.setVisibility(View.VISIBLE);
            deleteText.setVisibility(View.VISIBLE);
            topText.setVisibility(View.VISIBLE);
            reportDivider.setVisibility(View.GONE);
            reportText.setVisibility(View.GONE);
            if (albumList.get(position).is_top > 0) {
                topText.setText(getString(R.string.text_untop));
            } else {
                topText.setText(getString(R.string.text_top));
            }
        } else {
            reportLayout.setVisibility(View.GONE);
            deleteText.setVisibility(View.GONE);
            topText.setVisibility(View.GONE);
            reportDivider.setVisibility(View.VISIBLE);
            reportText.setVisibility(View.VISIBLE);
        }
        // Each listener captures the position at the moment the menu opened, so later list changes
        // can shift which item it points to.
        PopupDialog dialog = new PopupDialog(this, this, menuLayout);
        dialog.show();
        topText.setOnClickListener(v -> onSetTopClick(dialog, position, v));
        deleteText.setOnClickListener(v -> onDeleteClick(dialog, position, v));
        // Closes the menu first and then opens the report form for the same item.
        reportText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showReportDialog(position);
            }
        });
    }

    private void onSetTopClick(PopupDialog dialog, int position, View v) {
        dialog.dismiss();
        toggleTop(position);
    }

    private void onDeleteClick(PopupDialog dialog, int position, View v) {
        dialog.dismiss();
        deleteAlbum(position);
    }

    /**
     * Report form: pick a reason from the shared reportTypes grid, type optional text, then
     * submit. Selection state lives in reportTypes, so it carries over to the next time the dialog
     * opens.
     */
    private void showReportDialog(int position) {
        View popupView = LayoutInflater.from(this).inflate(R.layout.layout_report, null);
        ImageView closeImage = popupView.findViewById(R.id.close_image);
        EditText editText = popupView.findViewById(R.id.edit_text);
        TextView textCount = popupView.findViewById(R.id.text_count);
        TextView sureText = popupView.findViewById(R.id.sure_text);
        RecyclerView recyclerView = popupView.findViewById(R.id.report_recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter is built on the shared list, so reasons that load later still appear once
        // the adapter is notified.
        ReportAdapter reportAdapter = new ReportAdapter(reportTypes);
        recyclerView.setAdapter(reportAdapter);
        PopupDialog popupDialog = new PopupDialog(this, this, popupView);
        popupDialog.show();
        closeImage.setOnClickListener(v -> dismissPopup(popupDialog, v));
        reportAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Single choice by name: every reason whose name equals the tapped one is checked
                // and all others are cleared.
                UserReportBean userReportBean = (UserReportBean) adapter.getItem(position);
                for (UserReportBean item : reportTypes) {
                    if (item.name.equals(userReportBean.name)) {
                        item.isChecked = true;
                    } else {
                        item.isChecked = false;
                    }
                }
                // A full refresh is needed because clearing the previous choice changes another
                // row.
                reportAdapter.notifyDataSetChanged();
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field on each change; with 12 characters typed the counter shows
                // "12/200".
                String text = editText.getText().toString();
                textCount.setText(text.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        sureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the first checked reason, or an empty type if none is checked. The text is
                // trimmed before sending.
                popupDialog.dismiss();
                String reportType = "";
                for (UserReportBean item : reportTypes) {
                    if (item.isChecked) {
                        reportType = item.name;
                        break;
                    }
                }
                String reportText = editText.getText().toString().trim();
                // The reported item is looked up by the position captured when the menu opened.
                reportAlbum(reportType, reportText, albumList.get(position).id);
            }
        });
    }

    private static void dismissPopup(PopupDialog popupDialog, View v) {
        popupDialog.dismiss();
    }

    private void reportAlbum(String reportType, String reportMsg, long id) {
        // Sends the report with the numeric item id converted to a string, a leading type argument
        // of 2, the reason name and the trimmed text.
        ApiClient.getNewInstance().submitReport(2, String.valueOf(id), reportType, reportMsg, this::onReportResult);
    }

    private void onReportResult(BaseEvent<String> event) {
        if (event.code == 200) {
            ToastUtils.getInstance().show("举报成功");
            // Hides the keyboard that the report text field may have left open, since the dialog
            // is already closed by now.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        } else {
            ToastUtils.getInstance().show(event.getMessage());
        }
    }

    /**
     * The id is read before the request. The row is removed by position only after the server
     * confirms.
     */
    private void deleteAlbum(int position) {
        String dynamicId = String.valueOf(albumList.get(position).id);
        ApiClient.getNewInstance().deleteDynamic(dynamicId, new DataListener<String>() {
            @Override
            public void onDataReturn(BaseEvent<String> event) {
                // The list and adapter change only on the UI thread, so the callback is posted
                // there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (event.code == 200) {
                            // Removes by the captured position, so the row at that index at reply
                            // time is the one dropped.
                            albumList.remove(position);
                            albumAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.getInstance().show(event.getMessage());
                        }
                    }
                });
            }
        });
    }

    /**
     * Flips the pin flag: any positive is_top sends 0, and 0 or below sends 1. For example, is_top
     * 2 sends 0.
     */
    private void toggleTop(int position) {
        DynamicsAlbumResultBean bean = albumList.get(position);
        int isTop = 0;
        if (bean.is_top > 0) {
            isTop = 0;
        } else {
            isTop = 1;
        }
        String dynamicId = String.valueOf(bean.id);
        // The lambda needs a final copy of the flag so it can store the value the server accepted.
        int finalIsTop = isTop;
        ApiClient.getNewInstance().setDynamicIsTop(dynamicId, isTop, event -> onSetTopResult(position, finalIsTop, event));
    }

    /**
     * On success, writes the sent flag into the local item and redraws only that row, so the menu
     * label flips next time. The list is not re-sorted, so the pinned order shows only after a
     * reload.
     */
    private void onSetTopResult(int position, int finalIsTop, BaseEvent<Object> event) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (event.code == 200) {
                    albumList.get(position).is_top = finalIsTop;
                    albumAdapter.notifyItemChanged(position);
                } else {
                    ToastUtils.getInstance().show(event.getMessage());
                }
            }
        });
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadAlbums(true);
    }

    /**
     * Triggered by the adapter's load-more module near the end of the list.
     */
    private void onLoadMore() {
        loadAlbums(false);
    }

    /**
     * 更新相册信息
     */
    private void loadAlbums(boolean isRefresh) {
        // A refresh always restarts at page 1; load-more moves to the next page before the request
        // is sent.
        if (isRefresh) {
            pageIndex = 1;
        }
        this.isRefresh = isRefresh;
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        Map<String, String> params = new HashMap<>();
        params.put("type", "image");
        params.put("user_id", userId);
        params.put("page", String.valueOf(pageIndex));
        // Asks for 50 items per page of image-type dynamics.
        params.put("pageSize", String.valueOf(50));
        ApiClient.getNewInstance().getDynamicsAlbum(params, this::onAlbumListResult);
    }

    /**
     * finishRefresh runs whatever the outcome, so the pull header never stays spinning.
     */
    private void onAlbumListResult(BaseEvent<List<DynamicsAlbumResultBean>> event) {
        viewBinding.refreshLayout.finishRefresh();
        // The empty view is attached only after the first response, so no empty message shows
        // while the first load is in flight.
        albumAdapter.setEmptyView(emptyView);
        if (event.code == 200) {
            albumAdapter.getLoadMoreModule().setEnableLoadMore(true);
            // A refresh replaces the whole list; load-more appends and leaves the list as it was
            // when the page came back empty.
            if (isRefresh) {
                albumList.clear();
                albumList.addAll(event.data);
                albumAdapter.notifyDataSetChanged();
            } else {
                albumAdapter.getLoadMoreModule().loadMoreComplete();
                if (!event.data.isEmpty()) {
                    albumList.addAll(event.data);
                    albumAdapter.notifyDataSetChanged();
                }
            }
            // Fewer than 10 items marks the end and stops further load-more. For example, 7 items
            // ends paging, while 50 keeps it open for the next page.
            if (event.data.size() < 10) {
                albumAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                albumAdapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            // On failure the list stays unchanged and the server message is shown. A failed
            // load-more steps the page back and marks the footer failed, so the page is asked for
            // again.
            if (!isRefresh) {
                // Lets the next load-more ask for the same page again; for example, a failed page
                // 3 sets pageIndex back to 2, and the retry raises it to 3.
                pageIndex--;
                albumAdapter.getLoadMoreModule().loadMoreFail();
            }
            ToastUtils.getInstance().show(event.getMessage());
        }
    }

    /**
     * Handles only a successful return carrying pickRequestCode.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == pickRequestCode) {
                if (data != null) {
                    // Reads the picked media from the result intent; only the first item counts.
                    List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
                    String imagePath = null;
                    if (result != null && result.size() > 0) {
                        imagePath = result.get(0).getPath();
                    }

                    // Same path resolution, empty check and image check as the camera branch,
                    // ending in a jpg upload.
                    File file = UriUtils.uri2File(Uri.parse(imagePath));
                    if (file != null) {
                        imagePath = file.getAbsolutePath();
                    }
                    if (!TextUtils.isEmpty(imagePath)) {
                        if (FileChecker.isValidImage(imagePath)) {
                            uploadImage("image/jpg", imagePath);
                        } else {
                            ToastUtils.getInstance().show(R.string.file_number_exceed);
                        }
                    }

                }
            }
        }
    }

    /**
     * First step of the upload chain. The progress dialog shown here is closed on any failure, or
     * in loadCoverSize once the upload has succeeded.
     */
    private void uploadImage(String mimeType, String imagePath) {
        showProgressDialog();
        File file = new File(imagePath);
        String fileName = file.getName();
        // The server is asked for an upload slot by mime type and bare file name, not the full
        // path.
        ApiClient.getNewInstance().getFileUploadToken(mimeType, fileName, event -> onUploadUrlResult(mimeType, imagePath, event));
    }

    /**
     * With a slot granted, the file goes to the returned upload_url. A refused slot closes the
     * progress dialog on the UI thread and shows a toast.
     */
    private void onUploadUrlResult(String mimeType, String imagePath, BaseEvent<UploadFileResult> event) {
        if (event.code == 200) {
            // The first reply is handed on to the next step because its view_url is needed once
            // the upload finishes.
            ApiClient.getNewInstance().uploadMultipart(event.data.upload_url, mimeType, imagePath, uploadEvent ->
                    onUploadResult(imagePath, event, mimeType, uploadEvent));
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
     * After a successful upload, records the file and, for jpg uploads, stores the view URL as the
     * cover and measures it. Both callers pass image/jpg, so the cover branch runs for every
     * upload from this screen.
     */
    private void onUploadResult(String imagePath, BaseEvent<UploadFileResult> event, String mimeType, BaseEvent<String> uploadEvent) {
        if (uploadEvent.code == 200) {
            File file = new File(imagePath);
            String uploadFileName = file.getName();
            // Reports the uploaded file with no listener, so its outcome does not change the flow.
            submitUploadReport(uploadFileName, event.data.view_url);
            if (mimeType.equals("image/jpg")) {
                coverUrl = event.data.view_url;
                loadCoverSize(coverUrl);
            }
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissProgressDialog();
                    ToastUtils.getInstance().show(uploadEvent.getMessage());
                }
            });
        }
    }

    /**
     * Sends the file name and its viewable URL to the server's upload record.
     */
    private void submitUploadReport(String uploadFileName, String viewUrl) {
        UploadReportReq uploadReportReq = new UploadReportReq();
        uploadReportReq.name = uploadFileName;
        uploadReportReq.url = viewUrl;
        ApiClient.getNewInstance().uploadReport(uploadReportReq, null);
    }

    /**
     * 加载封面大小
     */
    private void loadCoverSize(String viewUrl) {
        // Closes the progress dialog before the download starts, so the measuring and publishing
        // steps run without it.
        dismissProgressDialog();
        // Downloads the uploaded image as a bitmap only to read its real pixel size for the
        // published properties.
        Glide.with(this)
                .asBitmap()
                .load(viewUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The size is stored in fields because publishAlbumCover reads these
                        // fields, not arguments.
                        coverWidth = resource.getWidth();
                        coverHeight = resource.getHeight();
                        publishAlbumCover();
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    /**
     * Publishes the stored cover as an image dynamic with its URL, width and height. An empty
     * coverUrl stops here with a toast.
     */
    private void publishAlbumCover() {
        if (TextUtils.isEmpty(coverUrl)) {
            ToastUtils.getInstance().show("请添加封面");
            return;
        }

        AppDynamicsCoverBean coverBean = new AppDynamicsCoverBean();
        coverBean.type = "image";
        AppDynamicsCoverBean.PropertiesBean propertiesBean = new AppDynamicsCoverBean.PropertiesBean();
        propertiesBean.url = coverUrl;
        propertiesBean.width = coverWidth;
        propertiesBean.height = coverHeight;
        coverBean.properties = propertiesBean;
        ApiClient.getNewInstance().uploadDynamics(coverBean, this::onAddAlbumResult);
    }

    /**
     * On success, reloads from page 1 so the new image shows in the grid.
     */
    private void onAddAlbumResult(BaseEvent<UploadFileResult> event) {
        if (event.code == 200) {
            ToastUtils.getInstance().show("添加成功");
            loadAlbums(true);
        } else {
            ToastUtils.getInstance().show(event.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tells subscribers to MineFragment.USER_INFO_REFRESH_KEY to refresh, since album changes
        // made here may affect the profile page.
        LiveEventBus.get(MineFragment.USER_INFO_REFRESH_KEY, boolean.class).post(true);
    }
}
