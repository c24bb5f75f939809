/*
 * Lets the user edit a brand's name, intro, cover image and master through server calls, and
 * reloads the brand detail each time the screen resumes and after every edit reply. The brand id
 * comes from the "id" intent extra. loadDetail fills the shared detail field and the views, and
 * the edit paths read detail to prefill dialogs and requests. Every edit goes through submitBrand,
 * which puts the brand id and the current master id on a BrandEditorReq before calling
 * editProject; onSetMasterResult then reloads detail. A cover change runs permission checks, a
 * single-image pick with crop, a token request, a multipart upload, an upload report and finally
 * submitBrand with the returned view URL.
 */
package com.valsavia.hising.ui.activity.brand;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.UriUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.gyf.immersionbar.ImmersionBar;
import com.valsavia.baselibrary.bean.BrandEditorReq;
import com.valsavia.baselibrary.bean.ProjectDetailBean;
import com.valsavia.baselibrary.bean.ProjectMastersBean;
import com.valsavia.baselibrary.bean.ProjectMastersResp;
import com.valsavia.baselibrary.bean.UploadFileResult;
import com.valsavia.baselibrary.bean.UploadReportReq;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.net.DataListener;
import com.valsavia.hising.databinding.ActivityEditBrandInfoBinding;
import com.valsavia.hising.ui.activity.BaseActivity;
import com.valsavia.hising.ui.adapter.BrandManagerAdapter;
import com.valsavia.hising.ui.dialog.EditBrandCoverFragment;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.qcloud.tuicore.component.CustomLinearLayoutManager;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppContextHolder;
import unnamed.ApiClient;
import unnamed.DensityUtil;
import unnamed.DialogHelper;
import unnamed.FileChecker;
import com.bumptech.glide.Glide;
import unnamed.ImageEngines;
import unnamed.InputDialogs;
import com.permissionx.guolindev.PermissionX;
import unnamed.PopupDialog;
import unnamed.ToastUtils;
import unnamed.UCropEngine;
import unnamed.UserProfileNavigator;

public class EditBrandInfoActivity extends BaseActivity<ActivityEditBrandInfoBinding> {

    /**
     * Request code passed to PictureSelector.forResult and matched in onActivityResult to
     * recognise the cropped image pick.
     */
    public final int REQUEST_PICK_IMAGE = 1004;
    /**
     * Brand id from the "id" intent extra; sent as "id" to getProjectMasters and passed to
     * getProjectDetail.
     */
    public String barndId;
    /**
     * Last detail returned by loadDetail; null until the first successful load, which is why
     * editIntro, editName and showCoverFragment return early on null.
     */
    public ProjectDetailBean detail;
    /**
     * Backing list shared with the adapter built in showMasterDialog; refreshMasters replaces or
     * appends to it, so positions from click callbacks index straight into it.
     */
    public List<ProjectMastersBean> masters = new ArrayList<>();
    /**
     * Recreated each time showMasterDialog runs; refreshMasters and onSetMasterResult use
     * whichever adapter was created last.
     */
    public BrandManagerAdapter adapter;
    /**
     * One-based page of master results: a refresh resets it to 1, load more increments it, and a
     * failed load more rolls it back.
     */
    public int page = 1;
    /**
     * Search text sent as "text"; when empty the parameter is left out of the request.
     */
    public String keyword = "";

    @Override
    public void initView() {
        super.initView();
        setTitleText(getString(R.string.content_editor_title));
        barndId = getIntent().getStringExtra("id");
        // Transparent status bar with dark icons, with linearContainer treated as the title bar so
        // the content is laid out below the status bar.
        ImmersionBar.with(this)
                .navigationBarColor(R.color.transparent)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .titleBar(viewBinding.linearContainer)
                .fullScreen(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // loadDetail is not called here; onResume triggers the first load.
        viewBinding.coverImage.setOnClickListener(view -> onCoverClick(view));
        viewBinding.firstContainer.setOnClickListener(view -> onEditCoverClick(view));
        viewBinding.fourthContainer.setOnClickListener(view -> onNameClick(view));
        viewBinding.secondContainer.setOnClickListener(view -> onIntroClick(view));
        viewBinding.thirdContainer.setOnClickListener(view -> onMasterManageClick(view));
    }

    private void onCoverClick(View view) {
        chooseCover();
    }

    private void onEditCoverClick(View view) {
        showCoverFragment();
    }

    private void onNameClick(View view) {
        editName();
    }

    private void onIntroClick(View view) {
        editIntro();
    }

    private void onMasterManageClick(View view) {
        showMasterDialog();
    }

    /**
     * Handles every editProject reply, not only master changes; currentIndex is the tapped master
     * position, or -1 for name, intro and cover edits.
     */
    private void onSetMasterResult(int currentIndex, BaseEvent<String> stringBaseEvent) {
        dismissProgressDialog();
        if (stringBaseEvent.code == 200) {
            // On success with a position, only that master keeps is_master, so the open list shows
            // the new master before the reload finishes.
            if (currentIndex >= 0) {
                for (ProjectMastersBean master : masters) {
                    master.is_master = false;
                }
                masters.get(currentIndex).is_master = true;
                adapter.notifyDataSetChanged();
            }
            loadDetail();
        } else {
            // On failure the server message is shown, and the reload below brings the screen back
            // to server state.
            ToastUtils.getInstance().show(stringBaseEvent.getMessage());
            loadDetail();
        }
    }

    public final void showMasterDialog() {
        View bottomDialogView = LayoutInflater.from(this).inflate(R.layout.popup_master_select, null);

        ImageView btnClose = bottomDialogView.findViewById(R.id.btn_close);
        TextView btnConfirm = bottomDialogView.findViewById(R.id.btn_confirm);
        EditText etKeyword = bottomDialogView.findViewById(R.id.et_keyword);
        RecyclerView recyclerView = bottomDialogView.findViewById(R.id.recyclerPickups);
        ImageView ivTextClear = bottomDialogView.findViewById(R.id.iv_text_clear);
        // The width left after 153dp is divided by a 38dp slot to get numRow for the adapter.
        // Example: a 1080px screen at 3x density gives 1080 - 459 = 621px, a slot is 114px, so
        // numRow = 5.
        int avatarWidth = getScreenWidth() - DensityUtil.dp2px(AppContextHolder.getContext(), 153.0f);
        int imageWidth = DensityUtil.dp2px(AppContextHolder.getContext(), 38.0f);
        int numRow = avatarWidth / imageWidth;
        // The adapter wraps the same masters list, so changes made to the list elsewhere show
        // after notifyDataSetChanged.
        adapter = new BrandManagerAdapter(masters, numRow, DensityUtil.dp2px(AppContextHolder.getContext(), 36.0f));
        //设置布局管理器
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        //设置adapter
        recyclerView.setAdapter(adapter);
        // Load more fires automatically near the end of the list, but not when the first page does
        // not fill it, and the end footer ignores clicks.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);

        PopupDialog popupDialog = new PopupDialog(this, this,
                bottomDialogView);
        popupDialog.show();

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
            }
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                refreshMasters(false);
            }
        });
        // Tapping a row opens that user's profile and closes the popup; the set button is handled
        // separately as a child click.
        adapter.setOnItemClickListener((adapter, view, position) -> onMasterItemClick(popupDialog, adapter, view, position));

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 刷新列表
                keyword = etKeyword.getText().toString().trim();
                refreshMasters(true);
            }
        });

        ivTextClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 刷新列表
                etKeyword.setText("");
                // The field and the keyword are both cleared, so the refresh shows the unfiltered
                // list.
                keyword = "";
                refreshMasters(true);
            }
        });

        // Searching from the keyboard behaves like the confirm button.
        etKeyword.setOnEditorActionListener((v, actionId, event) -> onSearchAction(etKeyword, v, actionId, event));
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only when the trimmed text is non-empty, so whitespace
                // alone hides it.
                boolean hasTxt = etKeyword.getText().toString().trim().length() > 0;
                if (hasTxt) {
                    ivTextClear.setVisibility(View.VISIBLE);
                } else {
                    ivTextClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // btn_set must be registered as a child click view, or onItemChildClick is never called
        // for it.
        adapter.addChildClickViewIds(R.id.btn_set);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                if (view.getId() == R.id.btn_set) {
                    // Tapping set on the current master only shows a toast and sends no request.
                    if (!masters.get(position).is_master) {
                        // 修改主理人
                        BrandEditorReq req = new BrandEditorReq();
                        req.master_id = masters.get(position).id;
                        // detail.master_id is set before the reply arrives. Later edits carry it,
                        // and any reply reloads detail from the server.
                        detail.master_id = masters.get(position).id;
                        // The position is passed so the success handler can move the is_master
                        // flag to this row.
                        submitBrand(req, position);
                    } else {
                        ToastUtils.getInstance().show("Ta已是主理人");
                    }
                }
            }
        });
        // Each opening starts from page 1 with no keyword, even if an earlier search left one.
        keyword = "";
        refreshMasters(true);
    }

    /**
     * Fetches one page of ten masters for the brand; isRefresh true replaces the list, false
     * appends to it.
     */
    public final void refreshMasters(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        Map<String, String> params = new HashMap<>();
        params.put("id", barndId);
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(10));
        if (!TextUtils.isEmpty(keyword)) {
            params.put("text", keyword);
        }
        ApiClient.getNewInstance().getProjectMasters(params, new DataListener<ProjectMastersResp>() {
            @Override
            public void onDataReturn(BaseEvent<ProjectMastersResp> baseEvent) {
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                if (baseEvent.code == 200) {
                    // baseEvent.data.data holds the items of the requested page.
                    List<ProjectMastersBean> data = baseEvent.data.data;
                    if (isRefresh) {
                        masters.clear();
                        masters.addAll(data);
                        adapter.notifyDataSetChanged();
                    } else {
                        // The load-more footer is completed before appending, and an empty page
                        // leaves the list untouched.
                        adapter.getLoadMoreModule().loadMoreComplete();
                        if (!data.isEmpty()) {
                            masters.addAll(data);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // A page with fewer than 10 items is treated as the last. Example: 23 masters
                    // arrive as 10, 10 and 3, and the third reply calls loadMoreEnd; with exactly
                    // 20, the third page comes back empty and also ends loading.
                    if (data.size() < 10) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    // A failed load more rolls the page back so the next attempt asks for the same
                    // page; a failed refresh leaves page at 1.
                    if (!isRefresh) {
                        page--;
                    }
                    ToastUtils.getInstance().show(baseEvent.message);
                }
            }
        });
    }

    private void onMasterItemClick(PopupDialog popupDialog, BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Items are cast to ProjectMastersBean, the type the adapter is built on.
        UserProfileNavigator.openUserProfile(this, ((ProjectMastersBean) adapter.getItem(position)).id);
        popupDialog.dismiss();
    }

    private boolean onSearchAction(EditText etKeyword, TextView v, int actionId, KeyEvent event) {
        // && binds tighter than ||, so this matches the search action, or a non-null key event
        // whose key code is Enter; returning true consumes the action.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || event != null
                && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
            keyword = etKeyword.getText().toString().trim();
            refreshMasters(true);
            return true;
        }
        return false;
    }

    /**
     * Fills the fields shared by every edit and sends it; req.id always comes from detail, so
     * detail must already be loaded.
     */
    public final void submitBrand(final BrandEditorReq req, int currentIndex) {
        req.id = detail.id;
        // A master_id of 0 means the caller left it unset, so name, intro and cover edits resend
        // the current master id.
        if (req.master_id == 0) {
            req.master_id = detail.master_id;
        }
        // Dismissed again in onSetMasterResult when the reply arrives.
        showProgressDialog();
        ApiClient.getNewInstance().editProject(req, baseEvent -> onSetMasterResult(currentIndex, baseEvent));
    }

    public final void editIntro() {
        if (this.detail == null) {
            return;
        }
        // The dialog is prefilled with the current intro, and the entered text comes back through
        // updateIntro.
        InputDialogs.showIntroDialog(this, detail.intro, this::updateIntro);
    }

    private void updateIntro(String introStr) {
        BrandEditorReq req = new BrandEditorReq();
        req.intro = introStr;
        // Only intro is set; -1 tells onSetMasterResult there is no master row to flag.
        submitBrand(req, -1);
    }

    public final void editName() {
        if (this.detail == null) {
            return;
        }
        // The dialog is prefilled with the current name, and the entered text comes back through
        // updateName.
        InputDialogs.showNameDialog(this, detail.name, this::updateName);
    }

    private void updateName(String text) {
        BrandEditorReq req = new BrandEditorReq();
        req.name = text;
        // Only name is set; -1 means no master row to flag on success.
        submitBrand(req, -1);
    }

    public final void loadDetail() {
        ApiClient.getNewInstance().getProjectDetail(barndId, new DataListener<ProjectDetailBean>() {
            @Override
            public void onDataReturn(BaseEvent<ProjectDetailBean> baseEvent) {
                if (baseEvent.code == 200) {
                    // detail is replaced before the views are filled, so the edit paths read the
                    // latest server values.
                    detail = baseEvent.data;

                    viewBinding.infoText5.setText(baseEvent.data.name);
                    viewBinding.infoText3.setText(baseEvent.data.intro);
                    // The cover is replaced only when a URL is present, otherwise the previous
                    // image stays; a failed load shows loading_img_bg.
                    if (!TextUtils.isEmpty(baseEvent.data.cover)) {
                        Glide.with(EditBrandInfoActivity.this).load(baseEvent.data.cover).error(R.drawable.loading_img_bg).into(viewBinding.coverImage);
                    }
                    // A head_cover shows the logo and hides infoText2; without one infoText2 shows
                    // instead.
                    if (!TextUtils.isEmpty(baseEvent.data.head_cover)) {
                        viewBinding.logoImage.setVisibility(View.VISIBLE);
                        Glide.with(EditBrandInfoActivity.this).load(baseEvent.data.head_cover).into(viewBinding.logoImage);
                        viewBinding.infoText2.setVisibility(View.GONE);
                    } else {
                        viewBinding.logoImage.setVisibility(View.GONE);
                        viewBinding.infoText2.setVisibility(View.VISIBLE);
                    }
                    // The master name is left unchanged when the brand has no master.
                    if (baseEvent.data.master != null) {
                        viewBinding.infoText4.setText(baseEvent.data.master.nick_name);
                    }
                } else {
                    ToastUtils.getInstance().show(baseEvent.message);
                    // Any failed load closes the screen, including the reloads that follow edits.
                    finish();
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            // Only a successful result for the image pick request with data is handled.
            if (requestCode == REQUEST_PICK_IMAGE && intent != null) {
                List<LocalMedia> medias = PictureSelector.obtainSelectorList(intent);
                String resultFilePath = null;
                if (medias != null && medias.size() > 0) {
                    // The cropped file path of the first media is used; without a crop path
                    // nothing is uploaded.
                    resultFilePath = medias.get(0).getCutPath();
                }
                if (TextUtils.isEmpty(resultFilePath)) {
                    return;
                }
                // The path is parsed as a Uri and turned into a File; when that works its absolute
                // path replaces the string, otherwise the original string is kept.
                Uri resultUri = Uri.parse(resultFilePath);
                File file = UriUtils.uri2File(resultUri);
                if (file != null) {
                    resultFilePath = file.getAbsolutePath();
                }
                if (!TextUtils.isEmpty(resultFilePath)) {
                    // Only files FileChecker accepts are uploaded; others show the picture error
                    // toast.
                    if (FileChecker.isValidImage(resultFilePath)) {
                        // onUploadImageResult compares against this exact mime type to decide
                        // whether the upload becomes the cover.
                        uploadImage("image/jpg", resultFilePath);
                    } else {
                        ToastUtils.getInstance().show(R.string.create_diary_picture_err);
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the foreground, so changes made elsewhere appear.
        loadDetail();
    }

    public final void chooseCover() {
        // The checks are chained, so hasCameral is true only when all three permissions are
        // granted, and later checks are skipped once one fails.
        boolean hasStorageWrite = PermissionX.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean hasStorageRead = hasStorageWrite && PermissionX.isGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        boolean hasCameral = hasStorageRead && PermissionX.isGranted(this, Manifest.permission.CAMERA);
        if (hasCameral) {
            requestMediaPermissions();
        } else {
            // Without all three permissions an explanation dialog comes first; cancel does nothing
            // and confirm asks for them.
            DialogHelper.showTitledDialog(this, "拍摄、读写权限说明", "便于您使用该功能拍摄和选择照片信息，请您确认授权，否则无法使用该功能",
                    new DialogHelper.DialogActionListener() {
                        @Override
                        public void onConfirmClick() {
                            requestMediaPermissions();
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
        }
    }

    public final void requestMediaPermissions() {
        // All three permissions are requested together, and the outcome goes to
        // onMediaPermissionResult.
        PermissionX.init(this).permissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).request((isAllGranted, grantedList, deniedList) -> onMediaPermissionResult(isAllGranted, grantedList, deniedList));
    }

    private void onMediaPermissionResult(boolean isAllGranted, List<String> grantedList, List<String> deniedList) {
        if (isAllGranted) {
            // Opens a single-image gallery with Glide thumbnails and UCrop cropping; the result
            // arrives in onActivityResult under REQUEST_PICK_IMAGE.
            PictureSelector.create(EditBrandInfoActivity.this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(ImageEngines.createGlideEngine())
                    .setCropEngine(new UCropEngine())
                    .setMaxSelectNum(1)
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .forResult(REQUEST_PICK_IMAGE);
        } else {
            // If any permission is denied only a toast appears and no picker opens.
            ToastUtils.getInstance().show("请赋予相机和存储权限！");
        }
    }

    public final void showCoverFragment() {
        if (detail == null) {
            return;
        }
        // The fragment gets the brand id and calls onFinish, which reloads detail to show the new
        // cover.
        EditBrandCoverFragment fragment = new EditBrandCoverFragment(detail.id, new EditBrandCoverFragment.FinishListener() {
            @Override
            public void onFinish() {
                loadDetail();
            }
        });
        fragment.show(getSupportFragmentManager(), "editCover");
    }

    public final void uploadImage(String mimeType, String imgPath) {
        // First of the upload steps: the progress dialog stays up until the upload reply or a
        // token failure.
        showProgressDialog(false);
        File file = new File(imgPath);
        // Asks the server for an upload token for this file name and mime type; the reply goes to
        // onUploadTokenResult.
        ApiClient.getNewInstance().getFileUploadToken(mimeType, file.getName(), tokenEvent -> onUploadTokenResult(mimeType, imgPath, tokenEvent));
    }

    private void onUploadTokenResult(String mimeType, String imgPath, BaseEvent<UploadFileResult> tokenEvent) {
        if (tokenEvent.code == 200) {
            // The token event is passed along because its view_url is needed once the file is
            // uploaded to upload_url.
            ApiClient.getNewInstance().uploadMultipart(tokenEvent.data.upload_url, mimeType, imgPath, uploadEvent -> onUploadImageResult(imgPath, tokenEvent, mimeType, uploadEvent));
        } else {
            // On token failure the toast and dismissal are posted to the UI thread, and the upload
            // stops here.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.getInstance().show("上传失败");
                    dismissProgressDialog();
                }
            });
        }
    }

    private void onUploadImageResult(String imgPath, BaseEvent<UploadFileResult> tokenEvent, String mimeType, BaseEvent<String> uploadEvent) {
        dismissProgressDialog();
        if (uploadEvent.code == 200) {
            File file = new File(imgPath);
            // The file name and view URL are reported to the server before the cover is submitted.
            reportUpload(file.getName(), tokenEvent.data.view_url);
            // Only the image/jpg type leads to a cover update, and uploadImage is called with that
            // type here.
            if (mimeType.equals("image/jpg")) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BrandEditorReq req = new BrandEditorReq();
                        // The new cover is shown at once from view_url, then submitted; its reply
                        // reloads detail.
                        req.cover = tokenEvent.data.view_url;
                        Glide.with(EditBrandInfoActivity.this).load(req.cover).error(R.drawable.loading_img_bg).into(viewBinding.coverImage);
                        submitBrand(req, -1);
                    }
                });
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

    public final void reportUpload(final String imgPath, String filePath) {
        UploadReportReq req = new UploadReportReq();
        // Called with the file name as imgPath and the view URL as filePath.
        req.name = imgPath;
        req.url = filePath;
        // The null listener means the reply to the report is not handled.
        ApiClient.getNewInstance().uploadReport(req, null);
    }

    @Override
    public ActivityEditBrandInfoBinding createBinding() {
        return ActivityEditBrandInfoBinding.inflate(getLayoutInflater());
    }
}
