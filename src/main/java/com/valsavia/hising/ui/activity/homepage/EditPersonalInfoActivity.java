/*
 * Shows the signed-in user's profile and lets them edit the avatar, cover, nickname, sex, intro,
 * WeChat account, company, region and style tags, with badges counting their images, audio and
 * videos. onResume fetches the profile and the three counts, while initData loads the province and
 * city tree that the area picker needs. Each edit builds an EditUserInfoRequest with only the
 * changed field set and passes it to updateUserInfo, whose observer reloads the profile, calls
 * syncAuth and posts a refresh flag on the LiveEventBus. userProfile holds the last loaded
 * profile, and most edit entry points do nothing until it is set. Picked images go through
 * onActivityResult, a size check, an upload token, a multipart upload and an upload report, then
 * updateUserInfo with the returned view URL.
 */
package com.valsavia.hising.ui.activity.homepage;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.contrarywind.view.WheelView;
import com.gyf.immersionbar.ImmersionBar;
import com.valsavia.baselibrary.bean.ActivityTag;
import com.valsavia.baselibrary.bean.AddressBean;
import com.valsavia.baselibrary.bean.EditUserInfoRequest;
import com.valsavia.baselibrary.bean.OtherUserDemo;
import com.valsavia.baselibrary.bean.UploadFileResult;
import com.valsavia.baselibrary.bean.UploadReportReq;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.hising.R;
import com.valsavia.hising.databinding.ActivityEditPersonalInfoBinding;
import com.valsavia.hising.model.entity.SingTag;
import com.valsavia.hising.model.resp.TagListResp;
import com.valsavia.hising.ui.dialog.EditPersonalCoverFragment;
import com.valsavia.hising.ui.dialog.EditUserInfoDialogFragment;
import com.valsavia.hising.ui.fragment.mine.MineFragment;
import com.valsavia.hising.viewmodels.UserInfoViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BaseBindingActivity;
import unnamed.DialogHelper;
import unnamed.ImageEngines;
import unnamed.InputDialogs;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.permissionx.guolindev.PermissionX;
import unnamed.ScreenUtils;
import unnamed.UserInfoManager;
import unnamed.ApiClient;
import unnamed.FileChecker;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.ToastUtils;

/**
 * 编辑个人信息
 */
@Route(path = "/ui/activity/EditPersonalInfoActivity")
public class EditPersonalInfoActivity extends BaseBindingActivity<ActivityEditPersonalInfoBinding> {

    /**
     * Created in initData; loadTags and updateUserInfo both go through it, so neither may run
     * before initData.
     */
    public UserInfoViewModel userInfoViewModel;
    /**
     * onActivityResult compares against this code to send a picked image to uploadCover.
     */
    public final int coverRequestCode = 1004;
    /**
     * Passed to the gallery in pickAvatarImage; onActivityResult matches it to send the image to
     * uploadAvatar.
     */
    public final int avatarRequestCode = 1005;
    /**
     * Read from the cached login user in initView; every count request, the profile fetch and the
     * album, sound and video intents use it.
     */
    public long userId;
    /**
     * Stays null until the first profile response with code 200, so edits tried before then return
     * without effect.
     */
    public OtherUserDemo userProfile;
    /**
     * Set by loadTags and read by showTagPicker to choose which existing tags to preselect: "1"
     * uses style_tag, "2" uses art_tag, and any other value preselects nothing.
     */
    public String tagType = "";
    /**
     * Parallel to cities: index i here matches cities.get(i), so a picker position options1
     * selects the same entry in both lists.
     */
    public List<AddressBean> provinces = new ArrayList<>();
    public ArrayList<ArrayList<AddressBean>> cities = new ArrayList<>();
    /**
     * Kept as a field so the custom layout's finish and cancel buttons can reach the picker after
     * it is built.
     */
    public OptionsPickerView pickerView;

    /**
     * Checks the storage and camera permissions. If all three are granted it opens a single-image
     * gallery for the avatar; otherwise it first shows an explanation dialog and requests them.
     */
    public final void pickAvatarImage() {
        // The && chain stops at the first missing permission, so later permissions are not queried
        // once one check fails.
        boolean persisCan = true;
        persisCan = persisCan && PermissionX.isGranted(EditPersonalInfoActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE");
        persisCan = persisCan && PermissionX.isGranted(EditPersonalInfoActivity.this, "android.permission.READ_EXTERNAL_STORAGE");
        persisCan = persisCan && PermissionX.isGranted(EditPersonalInfoActivity.this, "android.permission.CAMERA");
        if (persisCan) {
            PictureSelector.create(EditPersonalInfoActivity.this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(ImageEngines.createGlideEngine())
                    .setMaxSelectNum(1)
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .forResult(avatarRequestCode);
        } else {
            // The explanation dialog comes before the system request. Only confirming it triggers
            // PermissionX; cancelling does nothing.
            DialogHelper.showTitledDialog(this, "拍摄、读写权限说明", "便于您使用该功能拍摄、选择照片编辑头像信息，请您确认授权，否则无法使用该功能", new DialogHelper.DialogActionListener() {
                @Override
                public void onConfirmClick() {
                    PermissionX.init(EditPersonalInfoActivity.this)
                            .permissions("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                            .request(this::onPermissionResult);
                }

                @Override
                public void onCancelClick() {

                }

                // Opens the same single-image gallery only when every requested permission was
                // granted; any denial shows a toast and nothing is picked.
                private void onPermissionResult(boolean isAllGranted, List<String> granted, List<String> denied) {
                    if (isAllGranted) {
                        PictureSelector.create(EditPersonalInfoActivity.this)
                                .openGallery(SelectMimeType.ofImage())
                                .setImageEngine(ImageEngines.createGlideEngine())
                                .setMaxSelectNum(1)
                                .setSelectionMode(SelectModeConfig.SINGLE)
                                .forResult(avatarRequestCode);
                    } else {
                        ToastUtils.getInstance().show("请赋予相机和存储权限！");
                    }
                }
            });
        }
    }

    /**
     * Copies the fetched tree into provinces and adds one city list per province, in the same
     * order, so the picker's two wheels stay index-aligned. For example, provinces with 3 and 0
     * children give city lists of sizes 3 and 0.
     */
    public final void setAddressData(List<AddressBean> data) {
        provinces.clear();
        provinces.addAll(data);

        for (int i = 0; i < provinces.size(); i++) {//遍历省份
            ArrayList<AddressBean> cityList = new ArrayList<>();//该省的城市列表（第二级）
            // Each province's children list must be non-null here, or the loop throws.
            for (int c = 0; c < provinces.get(i).children.size(); c++) {//遍历该省份的所有城市

                cityList.add(provinces.get(i).children.get(c));
            }

            cities.add(cityList);//添加城市列表
        }
    }

    /**
     * Opens the cover editing sheet once the profile has loaded; when the sheet reports it is
     * finished, the profile is fetched again so the new cover shows.
     */
    public final void showCoverDialog() {
        if (userProfile == null) {
            return;
        }
        new EditPersonalCoverFragment(new EditPersonalCoverFragment.FinishCallback() {
            @Override
            public void onFinish() {
                loadUserProfile();
            }
        }).show(getSupportFragmentManager(), "editCover");
    }

    public final void editIntro() {
        if (userProfile == null) {
            return;
        }
        // The dialog is prefilled with the current intro and passes the entered text to
        // updateIntro.
        InputDialogs.showIntroDialog(this, userProfile.intro, this::updateIntro);
    }

    /**
     * Needs the region tree from loadTagList; until it arrives a loading toast is shown instead. A
     * fresh picker is built on each call.
     */
    public final void showAreaPicker() {
        if (provinces.size() == 0) {
            ToastUtils.getInstance().show(getString(R.string.area_loading));
            return;
        }

        pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String province = "";
                // These guards fall back to empty strings. For example, if the province at
                // options1 has an empty city list, city stays "" and only the province name is
                // sent.
                if (provinces.size() > 0) {
                    province = provinces.get(options1).getPickerViewText();
                }

                String city = "";
                if (cities.size() > 0 && cities.get(options1).size() > 0) {
                    city = cities.get(options1).get(options2).getPickerViewText();
                }

                // Province and city are always sent together in one request, so picking a region
                // replaces both values.
                EditUserInfoRequest rep = new EditUserInfoRequest();
                rep.province = province;
                rep.city = city;
                updateUserInfo(rep);
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, this::setupPickerView)
                .isDialog(false)
                .setItemVisibleCount(3)
                .setContentTextSize(14)
                .setLineSpacingMultiplier(3.0f)
                .isAlphaGradient(false)
                .setDividerType(WheelView.DividerType.WRAP)
                .setDividerColor(0)
                .build();

        // Only two lists are passed, so the picker shows province and city wheels and options3 in
        // the listener is not used.
        pickerView.setPicker(provinces, cities);
        pickerView.show();
    }

    /**
     * Connects the custom picker buttons and sets the bottom spacer to the navigation bar height,
     * so the buttons sit above the system navigation bar.
     */
    private void setupPickerView(View view) {
        TextView tvSubmit = view.findViewById(R.id.tv_finish);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        tvSubmit.setOnClickListener(this::onPickerConfirm);
        tvCancel.setOnClickListener(this::onPickerCancel);
        View bottomSpacer = view.findViewById(R.id.view);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bottomSpacer.getLayoutParams();
        layoutParams.height = ScreenUtils.getNavigationBarHeight(this);
        bottomSpacer.setLayoutParams(layoutParams);
    }

    private void onPickerConfirm(View view) {
        // returnData fires the OnOptionsSelectListener with the current wheel positions, which
        // sends the region update; the picker is then closed.
        pickerView.returnData();
        pickerView.dismiss();
    }

    private void onPickerCancel(View view) {
        pickerView.dismiss();
    }

    /**
     * Updates the image badge only when the response code is 200: it hides the badge, shows it
     * again when total is above zero, and caps the text. A total of 150 shows "99+", 7 shows "7",
     * and 0 leaves it hidden.
     */
    private void showImageCount(BaseEvent data) {
        if (data.code == 200) {
            viewBinding.textThree.setVisibility(View.GONE);
            if (data.meta.total > 0) {
                viewBinding.textThree.setVisibility(View.VISIBLE);
                if (data.meta.total > 99) {
                    viewBinding.textThree.setText("99+");
                } else {
                    viewBinding.textThree.setText(String.valueOf(data.meta.total));
                }
            }
        }
    }

    /**
     * Same badge rule as the image count, applied to the audio badge; a response that is not 200
     * leaves the badge as it was.
     */
    private void showAudioCount(BaseEvent data) {
        if (data.code == 200) {
            viewBinding.textFive.setVisibility(View.GONE);
            if (data.meta.total > 0) {
                viewBinding.textFive.setVisibility(View.VISIBLE);
                if (data.meta.total > 99) {
                    viewBinding.textFive.setText("99+");
                } else {
                    viewBinding.textFive.setText(String.valueOf(data.meta.total));
                }
            }
        }
    }

    /**
     * Unlike the image and audio badges, this one is hidden before the code is checked, so a
     * failed response leaves the video badge hidden.
     */
    private void showVideoCount(BaseEvent data) {
        viewBinding.textTwentySix.setVisibility(View.GONE);
        if (data.code == 200) {
            if (data.meta.total > 0) {
                viewBinding.textTwentySix.setVisibility(View.VISIBLE);
                if (data.meta.total > 99) {
                    viewBinding.textTwentySix.setText("99+");
                } else {
                    viewBinding.textTwentySix.setText(String.valueOf(data.meta.total));
                }
            }
        }
    }

    @Override
    public ActivityEditPersonalInfoBinding createBinding() {
        return ActivityEditPersonalInfoBinding.inflate(getLayoutInflater());
    }

    /**
     * The view model must exist before any edit or tag request, and the region tree starts loading
     * here so the area picker is ready later.
     */
    @Override
    public void initData() {
        super.initData();
        userInfoViewModel = new ViewModelProvider(this).get(UserInfoViewModel.class);
        loadTagList();
    }

    @Override
    public void initView() {
        super.initView();
        toolbar.setNavigationIcon(R.drawable.ic_back_arrow);
        setTitleWithColor(getString(R.string.personal_information), getResources().getColor(com.tencent.qcloud.tuicore.R.color.black));
        // Makes the status bar transparent with dark icons and lets the content extend under it;
        // dividerOne below fills that space.
        ImmersionBar.with(this)
                .navigationBarColor(com.tencent.qcloud.tuikit.tuiconversation.R.color.transparent)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();

        // Sized to the status bar height and fully transparent at first; it fades in together with
        // the title as the page scrolls.
        ViewGroup.LayoutParams layoutParams = viewBinding.dividerOne.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ImmersionBar.getStatusBarHeight(this);
        viewBinding.dividerOne.setLayoutParams(layoutParams);
        viewBinding.dividerOne.setAlpha(0);

        viewBinding.avatarImageTwo.setOnClickListener(this::onAvatarClick);
        viewBinding.containerFour.setOnClickListener(this::onCoverClick);
        viewBinding.containerTwelve.setOnClickListener(this::onNickNameClick);
        viewBinding.containerSix.setOnClickListener(this::onSexClick);
        viewBinding.containerSeven.setOnClickListener(this::onIntroClick);
        viewBinding.containerEleven.setOnClickListener(this::onWechatClick);
        // The user id comes from the locally cached login info, not from an intent extra.
        this.userId = UserInfoManager.getUserInfo().id;
        viewBinding.containerNine.setOnClickListener(this::onStyleTagClick);
        viewBinding.labelsView.setOnLabelClickListener(this::onLabelClick);
        viewBinding.containerThree.setOnClickListener(this::onCompanyClick);
        viewBinding.containerEight.setOnClickListener(this::onAreaClick);
        viewBinding.containerFive.setOnClickListener(this::onEditDialogClick);
        viewBinding.containerOne.setOnClickListener(this::onAlbumClick);
        viewBinding.containerTwo.setOnClickListener(this::onSoundClick);
        viewBinding.containerTen.setOnClickListener(this::onVideoClick);
        // The title starts invisible and is revealed by the scroll listener below.
        titleView.setAlpha(0);
        viewBinding.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // y is the layout's top inside its parent, while screenY is where it is drawn now.
                // Their difference plus the scroll view's top gives the distance scrolled. For
                // example, with y = 400, scroll view top 0 and screen position 300, scrolled is
                // 100 and alpha is 0.25; at screen position 0, alpha reaches 1.0.
                int y = viewBinding.linearLayoutOne.getTop();  //第一个线性布局的顶部
                int[] off = new int[2];
                viewBinding.linearLayoutOne.getLocationOnScreen(off);
                int screenY = off[1];
                int scrolled = y - screenY + viewBinding.scrollView.getTop();
                float alpha = scrolled * 1.0f / y;
                titleView.setAlpha(alpha); //根据滚动的距离 设置透明度
                viewBinding.dividerOne.setAlpha(alpha);
            }
        });
    }

    /**
     * Handles only RESULT_OK results. The request code chooses the cover or avatar branch, and
     * both take the first selected item's path, turn a resolvable URI into an absolute file path,
     * and upload only if FileChecker accepts the image.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == coverRequestCode) {
                if (data != null) {
                    List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    String svg_path = null;
                    if (selectList != null && selectList.size() > 0) {
                        svg_path = selectList.get(0).getPath();
                    }

                    // If the selected path resolves to a file, its absolute path replaces it;
                    // otherwise the original path string is kept.
                    File contactsFile = UriUtils.uri2File(Uri.parse(svg_path));
                    if (contactsFile != null) {
                        svg_path = contactsFile.getAbsolutePath();
                    }

                    if (!TextUtils.isEmpty(svg_path)) {
                        // Images that fail FileChecker's check are not uploaded, and a toast with
                        // the size message is shown instead.
                        if (FileChecker.isValidImage(svg_path)) {
                            uploadCover(svg_path);
                        } else {
                            ToastUtils.getInstance().show(R.string.image_size_less_than);
                        }
                    }

                }
            } else if (requestCode == avatarRequestCode) {
                if (data != null) {
                    List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    String svg_path = null;
                    if (selectList != null && selectList.size() > 0) {
                        svg_path = selectList.get(0).getPath();
                    }

                    File contactsFile = UriUtils.uri2File(Uri.parse(svg_path));
                    if (contactsFile != null) {
                        svg_path = contactsFile.getAbsolutePath();
                    }

                    if (!TextUtils.isEmpty(svg_path)) {
                        if (FileChecker.isValidImage(svg_path)) {
                            uploadAvatar(svg_path);
                        } else {
                            ToastUtils.getInstance().show(R.string.image_size_less_than);
                        }
                    }

                }
            }
        }
    }

    /*** onResum加载数据***/
    public void loadCounts() {
        // These are three independent requests, and each handler updates only its own badge.
        loadImageCount();
        loadAudioCount();
        loadVideoCount();
    }

    /**
     * Asks for page 1 with a page size of 1, since only meta.total is read. Images use
     * getDynamicsAlbum, while audio and video use getDynamics.
     */
    public final void loadImageCount() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "image");
        map.put("user_id", String.valueOf(userId));
        map.put("page", "1");
        map.put("pageSize", "1");
        ApiClient.getInstance().getDynamicsAlbum(map, this::showImageCount);
    }

    public final void loadAudioCount() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "audio");
        map.put("user_id", String.valueOf(userId));
        map.put("page", "1");
        map.put("pageSize", "1");
        ApiClient.getInstance().getDynamics(map, this::showAudioCount);
    }

    public final void loadVideoCount() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "video");
        map.put("user_id", String.valueOf(userId));
        map.put("page", "1");
        map.put("pageSize", "1");
        ApiClient.getInstance().getDynamics(map, this::showVideoCount);
    }

    /**
     * Refetching on every resume keeps the screen current after returning from the album, sound or
     * video screens or other edit screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadUserProfile();
        loadCounts();
    }

    public final void loadUserProfile() {
        // The result handler binds data only when the code is 200, so a failed fetch keeps the
        // previous values on screen.
        ApiClient.getInstance().getOtherUserDemo(String.valueOf(userId), this::onUserProfileLoaded);
    }

    private void onUserProfileLoaded(BaseEvent<OtherUserDemo> ev) {
        if (ev.code == 200) {
            bindUserInfo(ev.data);
            bindCoverAndProgress(ev.data);
        }
    }

    /**
     * With no cover, the image is hidden and the placeholder text shows. info_source.number drives
     * both the progress bar and the percentage text, so 60 gives progress 60 and "60%". Without
     * info_source only the hint text is hidden and the bar keeps its value.
     */
    public void bindCoverAndProgress(OtherUserDemo data) {
        if (TextUtils.isEmpty(data.cover)) {
            viewBinding.avatarImage.setVisibility(View.GONE);
            viewBinding.textSeven.setVisibility(View.VISIBLE);
        } else {
            viewBinding.avatarImage.setVisibility(View.VISIBLE);
            viewBinding.textSeven.setVisibility(View.GONE);
            Glide.with(EditPersonalInfoActivity.this).load(data.cover)
                    .into(viewBinding.avatarImage);
        }

        // This runs after bindUserInfo, so it decides the cover image's final visibility even
        // though bindUserInfo has already loaded the cover.
        if (data.info_source != null) {
            viewBinding.progressBar.setProgress(data.info_source.number);
            viewBinding.textFourteen.setText(String.valueOf(data.info_source.number) + "%");
            viewBinding.textFifteen.setVisibility(View.VISIBLE);
            viewBinding.textFifteen.setText(data.info_source.text);
        } else {
            viewBinding.textFifteen.setVisibility(View.GONE);
        }
    }

    public final void bindUserInfo(OtherUserDemo data) {
        // Storing the profile here enables every edit entry point that checks userProfile.
        userProfile = data;
        // Copies the server email into the cached login user and saves it, so other screens
        // reading UserInfoManager see the same email.
        UserInfoData info = UserInfoManager.getUserInfo();
        info.email = data.email;
        UserInfoManager.saveUserInfo(info);
        Glide.with(this)
                .load(data.avatar)
                .placeholder(R.drawable.di)
                .error(R.drawable.di)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(viewBinding.avatarImageTwo);
        Glide.with(this)
                .load(data.cover)
                .placeholder(R.drawable.di)
                .error(R.drawable.di)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(viewBinding.avatarImage);
        viewBinding.textEight.setText(data.email);

        // An empty nickname leaves whatever text the view already had.
        if (!TextUtils.isEmpty(data.nick_name)) {
            viewBinding.textOne.setText(data.nick_name);
        }

        // 0 clears the field, 1 and 2 show the localized men's and women's labels, and any other
        // value leaves the text unchanged.
        if (data.sex == 0) {
            viewBinding.textTen.setText("");
        } else if (data.sex == 1) {
            viewBinding.textTen.setText(getString(R.string.man));
        } else if (data.sex == 2) {
            viewBinding.textTen.setText(getString(R.string.female));
        }

        if (!TextUtils.isEmpty(data.intro)) {
            viewBinding.textEleven.setText(data.intro);
        } else {
            viewBinding.textEleven.setText("");
        }

        List<String> tagList = data.getStyleLabelList();
        // A non-empty tag list shows the labels and hides the textSixteen placeholder; a null or
        // empty list does the reverse.
        if (tagList != null && tagList.size() > 0) {
            viewBinding.textSixteen.setVisibility(View.GONE);
            viewBinding.labelsView.setVisibility(View.VISIBLE);
            viewBinding.labelsView.setLabels(tagList);
        } else {
            viewBinding.textSixteen.setVisibility(View.VISIBLE);
            viewBinding.labelsView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.company)) {
            viewBinding.textSix.setText(data.company);
        } else {
            viewBinding.textSix.setText("");
        }

        // Joins the region as "province.city", leaving out the dot when either part is empty. For
        // example, province "A" with city "B" gives "A.B", and an empty province with city "B"
        // gives "B".
        String tr = "";
        if (!TextUtils.isEmpty(data.province)) {
            tr = tr + data.province;
        }

        if (!TextUtils.isEmpty(data.city)) {
            if (!TextUtils.isEmpty(tr)) {
                tr = tr + ".";
            }
            tr = tr + data.city;
        }

        viewBinding.textTwelve.setText(tr);
        viewBinding.textTwentySeven.setText(data.wechat_account);
    }

    public final void editNickName() {
        if (userProfile == null) {
            return;
        }
        // Prefills the dialog with the current nickname; the entered text goes to updateNickName.
        InputDialogs.showNickNameDialog(this, userProfile.nick_name, this::updateNickName);
    }

    public final void editSex() {
        if (userProfile == null) {
            return;
        }
        // The dialog receives the numeric sex value, and the chosen value is passed to updateSex
        // as a string.
        InputDialogs.showSexDialog(this, userProfile.sex, this::updateSex);
    }

    public final void editWechat() {
        if (userProfile == null) {
            return;
        }
        InputDialogs.showWechatDialog(this, userProfile.wechat_account, this::updateWechatAccount);
    }

    public final void editCompany() {
        if (userProfile == null) {
            return;
        }
        InputDialogs.showCompanyDialog(this, userProfile.company, this::updateCompany);
    }

    /**
     * Fetches the province and city tree used by the area picker, not the style tags; the result
     * goes to setAddressData through onTagsLoaded.
     */
    public final void loadTagList() {
        ApiClient.getInstance().transferCountry(1, this::onTagsLoaded);
    }

    /**
     * Picker data is replaced only when the code is 200 and the data is non-null; otherwise
     * provinces stay empty and the area picker keeps showing the loading toast.
     */
    private void onTagsLoaded(BaseEvent<List<AddressBean>> ev) {
        if (ev.code == 200) {
            if (ev.data != null) {
                setAddressData(ev.data);
            }
        }
    }

    /**
     * Requires a loaded profile, because showTagPicker reads its tag lists. The type is stored
     * before the request so that the observer knows which list to compare.
     */
    public final void loadTags(String type) {
        if (userProfile == null) {
            return;
        }
        tagType = type;
        userInfoViewModel.getTagList(type).observe(this, this::onTagListReceived);
    }

    private void onTagListReceived(BaseEvent<List<TagListResp>> data) {
        showTagPicker(data.data);
    }

    /**
     * Turns the server tags into dialog items and preselects every index whose name matches a tag
     * the profile already has. For example, server tags Pop, Rock and Jazz with profile tag Rock
     * give ids [1]. The confirmed selection is sent as a list of ids in style_tag.
     */
    public final void showTagPicker(List<TagListResp> data) {
        List<SingTag> tags = new ArrayList<>();
        List<ActivityTag> ttsh = new ArrayList<>();
        if (tagType.equals("1")) {
            ttsh.addAll(userProfile.style_tag);
        } else if (tagType.equals("2")) {
            ttsh.addAll(userProfile.art_tag);
        }

        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            tags.add(new SingTag(data.get(i).id, data.get(i).name));
            for (int k = 0; k < ttsh.size(); k++) {
                if (ttsh.get(k).name.equals(data.get(i).name)) {
                    ids.add(i);
                }
            }
        }

        InputDialogs.showTagDialog(this, tags, ids, new InputDialogs.TagSelectListener() {
            @Override
            public void onSelected(List<SingTag> selectedList) {
                EditUserInfoRequest repl = new EditUserInfoRequest();
                repl.style_tag = new ArrayList<>();
                for (SingTag tag : selectedList) {
                    repl.style_tag.add(tag.id);
                }
                updateUserInfo(repl);
            }
        });
    }

    public final void uploadAvatar(String path) {
        showProgressDialog();
        // Shows the progress dialog, then requests an upload token for the file name with type
        // image/jpg; the token result continues in onAvatarUploadTokenReceived with the same path.
        ApiClient.getInstance().getFileUploadToken("image/jpg", new File(path).getName(), tokenResult -> {
            onAvatarUploadTokenReceived(path, tokenResult);
        });
    }

    public final void uploadCover(String path) {
        showProgressDialog();
        // Same token flow as the avatar upload, continuing in onCoverUploadTokenReceived.
        ApiClient.getInstance().getFileUploadToken("image/jpg", new File(path).getName(), tokenResult -> {
            onCoverUploadTokenReceived(path, tokenResult);
        });
    }

    /**
     * A token with code 200 provides upload_url for the multipart upload of the local file. Any
     * other code closes the progress dialog and shows a failure toast, with that UI work posted
     * through runOnUiThread.
     */
    private void onAvatarUploadTokenReceived(String filePath, BaseEvent<UploadFileResult> tokenResult) {
        if (tokenResult.code == 200) {
            ApiClient.getInstance().uploadMultipart(tokenResult.data.upload_url, "image/jpg", filePath,
                    result -> onAvatarUploaded(filePath, tokenResult, result));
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
     * Same as the avatar token step, except that a successful upload continues in onCoverUploaded.
     */
    private void onCoverUploadTokenReceived(String filePath, BaseEvent<UploadFileResult> tokenResult) {
        if (tokenResult.code == 200) {
            ApiClient.getInstance().uploadMultipart(tokenResult.data.upload_url, "image/jpg", filePath,
                    result -> onCoverUploaded(filePath, tokenResult, result));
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
     * Records the uploaded file's name and public view URL on the server; the callback is null, so
     * its result is ignored.
     */
    public final void reportUpload(String fileName, String url) {
        UploadReportReq rep = new UploadReportReq();
        rep.name = fileName;
        rep.url = url;
        ApiClient.getInstance().uploadReport(rep, null);
    }

    /**
     * On a 200 upload result, reports the file and then saves its view_url as the new avatar
     * through updateUserInfo on the UI thread. Otherwise it closes the progress dialog and shows
     * the server's message.
     */
    private void onAvatarUploaded(String avatarPath, BaseEvent<UploadFileResult> fileEvent, BaseEvent<String> resultEvent) {
        if (resultEvent.code == 200) {
            reportUpload(new File(avatarPath).getName(), fileEvent.data.view_url);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    EditUserInfoRequest rep = new EditUserInfoRequest();
                    rep.avatar = fileEvent.data.view_url;
                    updateUserInfo(rep);
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissProgressDialog();
                    ToastUtils.getInstance().show(resultEvent.getMessage());
                }
            });
        }
    }

    /**
     * Same as onAvatarUploaded, but the view_url is saved as the cover.
     */
    private void onCoverUploaded(String avatarPath, BaseEvent<UploadFileResult> fileEvent, BaseEvent<String> resultEvent) {
        if (resultEvent.code == 200) {
            reportUpload(new File(avatarPath).getName(), fileEvent.data.view_url);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    EditUserInfoRequest rep = new EditUserInfoRequest();
                    rep.cover = fileEvent.data.view_url;
                    updateUserInfo(rep);
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissProgressDialog();
                    ToastUtils.getInstance().show(resultEvent.getMessage());
                }
            });
        }
    }

    /**
     * Each update helper sends a request with only one field set, changing just that field.
     */
    private void updateNickName(String name) {
        EditUserInfoRequest rep = new EditUserInfoRequest();
        rep.nick_name = name;
        updateUserInfo(rep);
    }

    private void updateWechatAccount(String account) {
        EditUserInfoRequest rep = new EditUserInfoRequest();
        rep.wechat_account = account;
        updateUserInfo(rep);
    }

    private void updateCompany(String company) {
        EditUserInfoRequest rep = new EditUserInfoRequest();
        rep.company = company;
        updateUserInfo(rep);
    }

    private void updateIntro(String intro) {
        EditUserInfoRequest rep = new EditUserInfoRequest();
        rep.intro = intro;
        updateUserInfo(rep);
    }

    private void updateSex(String sex) {
        EditUserInfoRequest rep = new EditUserInfoRequest();
        rep.sex = sex;
        updateUserInfo(rep);
    }

    /**
     * Closes the progress dialog that an upload may have opened, then sends the request; the view
     * model's LiveData delivers the result to onUserInfoUpdated.
     */
    public final void updateUserInfo(EditUserInfoRequest rep) {
        dismissProgressDialog();
        userInfoViewModel.editUserInfo(rep).observe(this, this::onUserInfoUpdated);
    }

    /**
     * Runs for any result code: it reloads this screen's profile, calls syncAuth and posts true on
     * MineFragment's refresh key so that screen reloads as well.
     */
    private void onUserInfoUpdated(BaseEvent<String> resultEvent) {
        loadUserProfile();
        ApiClient.getInstance().syncAuth();
        LiveEventBus.get(MineFragment.USER_INFO_REFRESH_KEY, boolean.class).post(true);
    }

    /*******点击事件********/
    public final void openAlbum() {//相册
        // The album, sound and video screens all receive the user id as a string under the
        // "intent_id" extra.
        Intent intent = new Intent(this, MyAlbumActivity.class);
        intent.putExtra("intent_id", String.valueOf(userId));
        startActivity(intent);
    }

    public final void openSound() {//声音
        Intent intent = new Intent(this, MySoundActivity.class);
        intent.putExtra("intent_id", String.valueOf(userId));
        startActivity(intent);
    }

    public final void openVideo() {//视频
        Intent intent = new Intent(this, MyVideoActivity.class);
        intent.putExtra("intent_id", String.valueOf(userId));
        startActivity(intent);
    }

    private void onAvatarClick(View view) {//头像
        pickAvatarImage();
    }

    private void onCoverClick(View view) {//封面
        showCoverDialog();
    }

    private void onNickNameClick(View view) {//昵称
        editNickName();
    }

    private void onSexClick(View view) {//性别
        editSex();
    }

    private void onIntroClick(View view) {//简介
        editIntro();
    }

    private void onWechatClick(View view) {//微信
        editWechat();
    }

    private void onStyleTagClick(View view) {//风格标签
        loadTags("1");
    }

    /**
     * Tapping any displayed tag opens the same style tag picker as the tag row.
     */
    private void onLabelClick(TextView textView, Object data, int position) {
        loadTags("1");
    }

    private void onCompanyClick(View view) {//公司
        editCompany();
    }

    private void onAreaClick(View view) {//地区
        showAreaPicker();
    }

    private void onEditDialogClick(View view) {
        // Mode 1 is passed through unchanged to the edit dialog.
        showEditUserInfoDialog(1);
    }

    private void onAlbumClick(View view) {//相册
        openAlbum();
    }

    private void onSoundClick(View view) {//声音
        openSound();
    }

    private void onVideoClick(View view) {//视频
        openVideo();
    }

    /**
     * Opens the edit dialog in the given mode and refetches the profile when the dialog's callback
     * fires, so saved changes appear.
     */
    public final void showEditUserInfoDialog(int type) {
        EditUserInfoDialogFragment con = new EditUserInfoDialogFragment();
        con.setMode(type);
        con.setCallback(() -> loadUserProfile());
        con.show(getSupportFragmentManager(), "editUserInfo");
    }
}
