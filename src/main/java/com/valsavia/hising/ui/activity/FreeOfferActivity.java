/*
 * Collects and submits a singer's price terms for an activity: a reward amount, a dividend ratio
 * with a year term, whether a commission is deducted, whether contact is allowed, whether shipping
 * is accepted, an expected city, and whether the work is public. initData reads the launch extras
 * and starts four independent network loads: year options, the ratio threshold, the province/city
 * tree and any saved price. Their callbacks fill shared fields and views in whatever order they
 * arrive. Most choices live in the selected state of icon views, which submitForm reads back,
 * validates in order and packs into a SelfPriceBean. jumpType then decides which request is sent
 * and whether the activity returns a result, opens SingSaveOrSubmitActivity or finishes.
 */
package com.valsavia.hising.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.contrarywind.view.WheelView;
import com.gyf.immersionbar.ImmersionBar;
import com.valsavia.baselibrary.bean.AddressBean;
import com.valsavia.baselibrary.bean.CountryFromIpBean;
import com.valsavia.baselibrary.bean.IdentifierBeanResp;
import com.valsavia.baselibrary.bean.IdentifierConfigResp;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.hising.R;
import com.valsavia.hising.databinding.ActivityFreeOfferBinding;
import com.valsavia.hising.model.entity.AuditionJoinResult;
import com.valsavia.hising.model.entity.SelectYearBean;
import com.valsavia.hising.model.entity.SelfPriceBean;
import com.valsavia.hising.model.params.PriceInfoRequest;
import com.valsavia.hising.model.resp.PriceInfoResp;
import com.valsavia.hising.ui.adapter.SelectYearAdapter;
import com.valsavia.hising.viewmodels.MaterialViewModel;
import com.valsavia.hising.viewmodels.SingerViewModel;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import unnamed.PhoneValidator;
import com.bigkoo.pickerview.view.OptionsPickerView;
import unnamed.ScreenUtils;
import unnamed.UserInfoManager;
import unnamed.EventTracker;
import unnamed.ApiClient;
import unnamed.TimeUtils;
import unnamed.DialogHelper;
import unnamed.BaseBindingActivity;
import unnamed.ToastUtils;

//--------------自由报价流程-----------------
public class FreeOfferActivity extends BaseBindingActivity<ActivityFreeOfferBinding> {

    /**
     * Launch mode from the "jumpType" extra. Values 0, 1, 2 and 4 show contentLayout, and 3 skips
     * the exit dialog. submitForm switches on it to pick the request, and onJoinResult checks it
     * for 4.
     */
    public int jumpType = 0;
    /**
     * Passed unchanged to updateSettings in submitJoin; it comes from the "hasId" extra and
     * defaults to 0.
     */
    public int hasId = 0;
    /**
     * Parsed as a long in submitFreeOffer and the price-info request and as an int in submitJoin;
     * also sent as a string in every tracking event.
     */
    public String activityId = "";
    public boolean publishStatus = false;
    public String joinType = "";
    public String singType = "";
    /**
     * url, wavUrl and wavDurations are only handed on to the submit requests, and imageUrl only to
     * SingSaveOrSubmitActivity.
     */
    public String url = "";
    public String imageUrl = "";
    public String wavUrl = "";
    public String wavDurations = "";
    /**
     * 0 selects the online tracking events; any other value selects the offline one.
     */
    public int singMode = 0;
    /**
     * Set from the saved is_hide value and flipped by taps on contentLayout. It is sent with the
     * material, audition and settings requests but not with the price-info request.
     */
    public boolean isPublic = false;
    /**
     * Filled from the year_limit config. The same list backs the adapter in showYearPopup, so
     * selection flags set on it are what the popup shows.
     */
    public List<SelectYearBean> yearList = new ArrayList<>();
    public SingerViewModel singerViewModel;
    public MaterialViewModel materialViewModel;
    /**
     * Read from the high_ratio config. It stays 0.0 until that reply lands, so until then any
     * non-negative ratio typed in shows the textTwele note.
     */
    public double ratioThreshold;
    /**
     * Created fresh on each showAddressPicker and kept in a field so the confirm and cancel
     * handlers of the custom layout can reach it.
     */
    public OptionsPickerView addressPicker;
    /**
     * Index-aligned with cityLists: cityLists.get(i) holds the cities of provinceList.get(i), and
     * the picker and its select listener index both lists with the same options1.
     */
    public List<AddressBean> provinceList = new ArrayList<>();
    public ArrayList<ArrayList<AddressBean>> cityLists = new ArrayList<>();  //地址二级分类数据
    /**
     * 0 means no city chosen yet. It gates the profile-city preselect in fillAddressData and the
     * IP lookup in locateCity, and it is sent as address_id.
     */
    public int addressId = 0;
    /**
     * Holds the bean built by submitForm on the jumpType 3 and default paths, so their result
     * callbacks can return it under "selfPriceInfo".
     */
    public SelfPriceBean selfPrice;

    @Override
    public ActivityFreeOfferBinding createBinding() {
        return ActivityFreeOfferBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        super.initData();
        // The ViewModels are obtained before the loads below so loadPriceInfo and the submit paths
        // have something to observe.
        singerViewModel = new ViewModelProvider(this).get(SingerViewModel.class);
        materialViewModel = new ViewModelProvider(this).get(MaterialViewModel.class);

        // Without an intent every field keeps its default, including jumpType 0 and an empty
        // activityId.
        Intent intent = getIntent();
        if (null != intent) {
            jumpType = intent.getIntExtra("jumpType", 0);
            hasId = intent.getIntExtra("hasId", 0);
            // getStringExtra returns null for an absent extra, replacing the "" defaults of the
            // string fields.
            activityId = intent.getStringExtra("activityId");
            publishStatus = intent.getBooleanExtra("publishStatus", false);
            joinType = intent.getStringExtra("join_type");
            singType = intent.getStringExtra("sing_type");
            url = intent.getStringExtra("url");
            imageUrl = intent.getStringExtra("imageUrl");
            wavUrl = intent.getStringExtra("wavUrl");
            wavDurations = intent.getStringExtra("wavDurations");
            singMode = intent.getIntExtra("sing_mode", 0);

            // contentLayout, whose tap flips isPublic, shows for these modes. For 3 or any other
            // value it is hidden and textEight shows instead.
            if (jumpType == 0 || jumpType == 1 || jumpType == 2 || jumpType == 4) {
                viewBinding.contentLayout.setVisibility(View.VISIBLE);
                viewBinding.textEight.setVisibility(View.GONE);
            } else {
                viewBinding.contentLayout.setVisibility(View.GONE);
                viewBinding.textEight.setVisibility(View.VISIBLE);
            }
        }

        // These four loads run at once and may finish in any order. A saved address from
        // loadPriceInfo replaces a city already preselected. If it lands before the province list,
        // its nonzero addressId also stops fillAddressData and locateCity from choosing one.
        loadYearLimit();
        loadRatioLimit();
        loadProvinces();
        loadPriceInfo();
    }

    @Override
    public void initView() {
        super.initView();
        //沉浸式状态栏
        ImmersionBar.with(this)
                .navigationBarColor(com.tencent.qcloud.tuikit.tuiconversation.R.color.transparent)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f) //状态栏字体是深色
                .init();

        //底部沉浸适配
        ViewGroup.LayoutParams p = viewBinding.viewDivideTwo.getLayoutParams();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The bottom spacer is as tall as the navigation bar so the content stays clear of the system
        // inset.
        p.height = ScreenUtils.getNavigationBarHeight(this);
        viewBinding.viewDivideTwo.setLayoutParams(p);

        // The arrow's click is wired in bindListeners to showExitDialog.
        toolbar.setNavigationIcon(R.mipmap.arrow_left_back);
        setTitleWithColor(getString(R.string.self_price_info), getResources().getColor(com.tencent.qcloud.tuicore.R.color.black));
        // Listeners are attached once the toolbar and spacer are set up; the load callbacks from
        // initData write to these same views.
        bindListeners();
    }

    public final void loadPriceInfo() {
        // Fetches the saved price for activityId to prefill the form; the result is observed with
        // this activity as lifecycle owner.
        singerViewModel.getActivityPrice(activityId).observe(this, this::onPriceInfoResult);
    }

    private void onPriceInfoResult(BaseEvent event) {
        // A non-200 reply or a missing price_info leaves the form at its defaults.
        if (event.code == 200) {
            if (event.data != null && ((PriceInfoResp) event.data).price_info != null) {
                PriceInfoResp.PriceInfoBean priceInfo = ((PriceInfoResp) event.data).price_info;
                // Each block mirrors the matching toggle method. The selected state of iconTen or
                // iconEight is what submitForm reads; the image and row visibility are display
                // only.
                if (priceInfo.value.is_reward == 1) {
                    viewBinding.iconTen.setSelected(true);
                    viewBinding.iconEleven.setImageResource(R.mipmap.icon_selected);
                    viewBinding.rowLayoutThree.setVisibility(View.VISIBLE);
                    viewBinding.nameEditText.setText(priceInfo.value.amounts + "");
                } else {
                    viewBinding.iconTen.setSelected(false);
                    viewBinding.iconEleven.setImageResource(R.mipmap.icon_unselect_gray);
                    viewBinding.rowLayoutThree.setVisibility(View.GONE);
                }

                if (priceInfo.value.is_dividend == 1) {
                    viewBinding.iconEight.setSelected(true);
                    viewBinding.iconNine.setImageResource(R.mipmap.icon_selected);
                    viewBinding.listLayout.setVisibility(View.VISIBLE);
                    viewBinding.codeEditText.setText(priceInfo.value.ratio + "");
                    viewBinding.textSixteen.setText(priceInfo.value.getYear());
                } else {
                    viewBinding.iconEight.setSelected(false);
                    viewBinding.iconNine.setImageResource(R.mipmap.icon_unselect_gray);
                    viewBinding.listLayout.setVisibility(View.GONE);
                }

                if (priceInfo.address != null) {
                    viewBinding.textThirteen.setText(priceInfo.address.province + "-" + priceInfo.address.city);
                    // address_id arrives as a string and is parsed into the int addressId; the
                    // label shows "province-city".
                    addressId = Integer.parseInt(priceInfo.address_id);
                }

                // Each yes/no pair is set exclusively, as in the select methods. Any value other
                // than 1 selects the "no" icon, so after a load no pair is left with neither
                // chosen.
                if (priceInfo.is_accept_address == 1) {
                    viewBinding.iconOne.setSelected(true);
                    viewBinding.iconSix.setSelected(false);
                } else {
                    viewBinding.iconOne.setSelected(false);
                    viewBinding.iconSix.setSelected(true);
                }

                if (priceInfo.is_talk == 1) {
                    viewBinding.iconThree.setSelected(true);
                    viewBinding.iconFive.setSelected(false);
                } else {
                    viewBinding.iconThree.setSelected(false);
                    viewBinding.iconFive.setSelected(true);
                }

                if (priceInfo.is_deduct == 1) {
                    viewBinding.iconTwo.setSelected(true);
                    viewBinding.iconFour.setSelected(false);
                } else {
                    viewBinding.iconTwo.setSelected(false);
                    viewBinding.iconFour.setSelected(true);
                }

                // Only is_hide equal to "1" hides the work; null, empty or any other value makes
                // it public.
                if (!TextUtils.isEmpty(priceInfo.is_hide) && priceInfo.is_hide.equals("1")) {
                    isPublic = false;
                } else {
                    isPublic = true;
                }

                if (isPublic) {
                    // Same two images toggleHidden uses for the public and non-public states.
                    viewBinding.backImage.setImageResource(2131231119);
                } else {
                    viewBinding.backImage.setImageResource(R.mipmap.icon_unselect);
                }
            }
        }
    }

    /**
     * 加载地址数据
     */
    public final void loadProvinces() {
        // The placeholder doubles as the "no address" marker: submitForm rejects the label while
        // it still equals info_submit_tip.
        viewBinding.textThirteen.setText(getString(R.string.info_submit_tip));
        ApiClient.getNewInstance().transferCountry(1, this::onProvincesResult);
    }

    private void onProvincesResult(BaseEvent event) {
        if (event.code == 200) {
            if (event.data != null) {
                // The tree is flattened before locateCity runs, so locateCity can see whether
                // fillAddressData already matched the profile city.
                fillAddressData((List<AddressBean>) event.data);
                locateCity();
            }
        }
    }

    public final void loadYearLimit() {
        Map<String, String> params = new HashMap<>();
        // Asks for the year_limit config with its children; the first returned entry's children
        // become the year options.
        params.put("identifier", "year_limit");
        params.put("hasChildren", "1");
        ApiClient.getNewInstance().identifierConfig(params, this::onYearLimitResult);
    }

    private void onYearLimitResult(BaseEvent event) {
        if (event.code == 200) {
            if (event.data != null && ((List) event.data).size() > 0 && ((List) event.data).get(0) != null) {
                // Clearing first makes a repeated reply replace the options rather than append to
                // them.
                yearList.clear();

                List<IdentifierBeanResp> singList = ((IdentifierConfigResp) ((List) event.data).get(0)).children;
                for (IdentifierBeanResp item : singList) {
                    // Null or empty content is stored as "" before it is wrapped in a
                    // SelectYearBean.
                    if (TextUtils.isEmpty(item.content)) item.content = "";

                    SelectYearBean info = new SelectYearBean(item.content);
                    yearList.add(info);
                }
            }
        }
    }

    public final void loadRatioLimit() {
        Map<String, String> params = new HashMap<>();
        // The first entry of the high_ratio config supplies both the numeric threshold and the
        // remark shown in textTwele.
        params.put("identifier", "high_ratio");
        params.put("hasChildren", "1");
        ApiClient.getNewInstance().identifierConfig(params, this::onRatioResult);
    }

    private void onRatioResult(BaseEvent event) {
        if (event.code == 200) {
            if (event.data != null && ((List) event.data).size() > 0 && ((List) event.data).get(0) != null) {
                // content is parsed as a double, e.g. "30" gives 30.0; a non-numeric content makes
                // parseDouble throw NumberFormatException.
                ratioThreshold = Double.parseDouble(((IdentifierConfigResp) ((List) event.data).get(0)).content);
                viewBinding.textTwele.setText(((IdentifierConfigResp) ((List) event.data).get(0)).remark);
            }
        }
    }

    public final void bindListeners() {
        // The toolbar arrow and onBackPressed both go through showExitDialog.
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
        viewBinding.rowLayoutTwo.setOnClickListener(this::toggleReward);  //我要给打赏
        viewBinding.contentLayout.setOnClickListener(this::toggleHidden);
        viewBinding.rowLayoutOne.setOnClickListener(this::toggleDividend);  //分红
        // Each option's icon and its label share one select method, so tapping either gives the
        // same exclusive choice.
        viewBinding.iconTwo.setOnClickListener(this::onDeductClick);  //打赏时要抽成，勾选
        viewBinding.textTwo.setOnClickListener(this::onDeductTextClick);  //打赏时要抽成
        viewBinding.iconFour.setOnClickListener(this::onNoDeductClick);  //打赏时不要抽成，勾选
        viewBinding.textFor.setOnClickListener(this::onNoDeductTextClicked);  //打赏时不要抽成
        viewBinding.iconThree.setOnClickListener(this::onTalkClick);   //选择可以与歌手沟通，勾选
        viewBinding.textThree.setOnClickListener(this::onTalkTextClick);  //可以与歌手沟通
        viewBinding.iconFive.setOnClickListener(this::onTalkNoClicked);  //选择不与歌手沟通，勾选
        viewBinding.textFive.setOnClickListener(this::onTalkNoTextClicked);  //不与歌手沟通
        viewBinding.iconOne.setOnClickListener(this::onAcceptAddressClick);  //选择接受寄送保存，勾选
        viewBinding.textOne.setOnClickListener(this::onAcceptAddressTextClick);  //接受寄送保存
        viewBinding.iconSix.setOnClickListener(this::onRejectAddressClick);  //选择不接受寄送保存，勾选
        viewBinding.textSeven.setOnClickListener(this::onRejectAddressTextClick);   //不接受寄送保存
        // Three views open the same year popup.
        viewBinding.textSixteen.setOnClickListener(this::onYearClick);
        viewBinding.iconTwelve.setOnClickListener(this::onYearTextClick);
        viewBinding.textSeventeen.setOnClickListener(this::onYearArrowClick);
        viewBinding.textSix.setOnClickListener(this::onAddressClick);
        // textFourteen opens showDiscardDialog, whose confirm runs submitForm; no other path in
        // this activity calls submitForm.
        viewBinding.textFourteen.setOnClickListener(this::onDiscardClick);

        // Checks the dividend ratio live against ratioThreshold to show or hide the textTwele
        // note.
        viewBinding.codeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String rate = viewBinding.codeEditText.getText().toString().trim();
                if (!TextUtils.isEmpty(rate)) {
                    double ratio;
                    try {
                        // With a threshold of 30, "35" and "30" show the note and "29.5" hides it.
                        // Text that fails to parse, such as "." or "-", hides it, as does an empty
                        // field.
                        ratio = Double.parseDouble(rate);
                    } catch (NumberFormatException e) {
                        viewBinding.textTwele.setVisibility(View.GONE);
                        return;
                    }
                    if (ratio >= ratioThreshold) {
                        viewBinding.textTwele.setVisibility(View.VISIBLE);
                    } else {
                        viewBinding.textTwele.setVisibility(View.GONE);
                    }
                } else {
                    viewBinding.textTwele.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void onNavigationClick(View v) {
        showExitDialog();
    }

    //我要给打赏
    private void toggleReward(View v) {
        // iconTen's selected state is the reward flag submitForm reads. Turning it off does not
        // clear nameEditText; the amount is just ignored while unselected.
        if (viewBinding.iconTen.isSelected()) {
            viewBinding.iconTen.setSelected(false);
            viewBinding.iconEleven.setImageResource(R.mipmap.icon_unselect_gray);
            viewBinding.rowLayoutThree.setVisibility(View.GONE);
        } else {
            viewBinding.iconTen.setSelected(true);
            viewBinding.iconEleven.setImageResource(R.mipmap.icon_selected);
            viewBinding.rowLayoutThree.setVisibility(View.VISIBLE);
        }
    }

    //分红
    private void toggleDividend(View v) {
        // Turning dividend off keeps codeEditText and textSixteen. The 0–100 range check in
        // submitForm still runs on a non-empty codeEditText.
        if (viewBinding.iconEight.isSelected()) {
            viewBinding.iconEight.setSelected(false);
            viewBinding.iconNine.setImageResource(R.mipmap.icon_unselect_gray);
            viewBinding.listLayout.setVisibility(View.GONE);
        } else {
            viewBinding.iconEight.setSelected(true);
            viewBinding.iconNine.setImageResource(R.mipmap.icon_selected);
            viewBinding.listLayout.setVisibility(View.VISIBLE);
        }
    }

    //公开作品表演模式
    private void toggleHidden(View v) {
        // Only the image and isPublic change here; nothing is sent until submit.
        isPublic = !isPublic;
        if (isPublic) {
            viewBinding.backImage.setImageResource(2131231119);
        } else {
            viewBinding.backImage.setImageResource(R.mipmap.icon_unselect);
        }
    }

    private void onDeductClick(View v) {
        selectDeduct();
    }

    private void onDeductTextClick(View v) {
        selectDeduct();
    }

    private void onNoDeductClick(View v) {
        selectNoDeduct();
    }

    private void onNoDeductTextClicked(View v) {
        selectNoDeduct();
    }

    private void onTalkClick(View v) {
        selectTalk();
    }

    private void onTalkTextClick(View v) {
        selectTalk();
    }

    private void onTalkNoClicked(View v) {
        selectNoTalk();
    }

    private void onTalkNoTextClicked(View v) {
        selectNoTalk();
    }

    private void onAcceptAddressClick(View v) {
        selectAcceptAddress();
    }

    private void onAcceptAddressTextClick(View v) {
        selectAcceptAddress();
    }

    private void onRejectAddressClick(View v) {
        selectRejectAddress();
    }

    private void onRejectAddressTextClick(View v) {
        selectRejectAddress();
    }

    private void onYearClick(View v) {
        showYearPopup();
    }

    private void onYearTextClick(View v) {
        showYearPopup();
    }

    private void onYearArrowClick(View v) {
        showYearPopup();
    }

    //作品期望收货城市
    private void onAddressClick(View v) {
        showAddressPicker();
    }

    private void onDiscardClick(View v) {
        showDiscardDialog();
    }

    //选择抽成-确定
    public final void selectDeduct() {
        // Selecting one icon clears its partner. submitForm's "neither selected" checks can only
        // fail before any tap or saved-price load.
        viewBinding.iconTwo.setSelected(true);
        viewBinding.iconFour.setSelected(false);
    }

    //选择不抽成-确定
    public final void selectNoDeduct() {
        viewBinding.iconFour.setSelected(true);
        viewBinding.iconTwo.setSelected(false);
    }

    //选择可以与歌手沟通-确定
    public final void selectTalk() {
        viewBinding.iconThree.setSelected(true);
        viewBinding.iconFive.setSelected(false);
    }

    //选择不可以与歌手沟通-确定
    public final void selectNoTalk() {
        viewBinding.iconFive.setSelected(true);
        viewBinding.iconThree.setSelected(false);
    }

    //选择接受寄送-确定
    public final void selectAcceptAddress() {
        viewBinding.iconOne.setSelected(true);
        viewBinding.iconSix.setSelected(false);
    }

    //选择不接受寄送-确定
    public final void selectRejectAddress() {
        viewBinding.iconSix.setSelected(true);
        viewBinding.iconOne.setSelected(false);
    }

    //显示年份弹出菜单
    public final void showYearPopup() {
        // A new popup is built on every call from layout_popup_season. Outside taps dismiss it and
        // the background is not dimmed.
        EasyPopup popup = EasyPopup.create()
                .setContentView(this, R.layout.layout_popup_season)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(false)
                .apply();
        popup.showAtAnchorView(viewBinding.textSixteen, 2, 0, 0, 0);
        popup.showAsDropDown(viewBinding.textSixteen);

        // The RecyclerView is looked up on the popup's content view.
        RecyclerView itemRecyclerView = popup.findViewById(R.id.season_recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(FreeOfferActivity.this, LinearLayoutManager.VERTICAL, false);
        itemRecyclerView.setLayoutManager(layoutManager);
        // The adapter gets yearList itself, so the flags set in onYearSelected are what it
        // redraws.
        SelectYearAdapter adapter = new SelectYearAdapter(yearList);
        itemRecyclerView.setAdapter(adapter);
        // The lambda captures this adapter and popup so the handler can refresh and close them.
        adapter.setOnItemClickListener((adapter1, view, position) -> onYearSelected(adapter, popup, adapter1, view, position));
    }

    private void onYearSelected(SelectYearAdapter adapter, EasyPopup popup, BaseQuickAdapter adapter1, View view, int position) {
        // Every entry whose year string equals the picked one is marked selected and all others
        // cleared. If years repeat, every copy ends up selected, and the label takes the picked
        // text.
        SelectYearBean pickBean = (SelectYearBean) adapter1.getItem(position);
        for (SelectYearBean bean : yearList) {
            if (bean.getYear().equals(pickBean.getYear())) {
                bean.setSelect(true);
                viewBinding.textSixteen.setText(bean.getYear());
            } else {
                bean.setSelect(false);
            }
        }
        adapter.notifyDataSetChanged();
        popup.dismiss();
    }

    //地址选择器
    public final void showAddressPicker() {
        // provinceList is empty until onProvincesResult succeeds, for example when that request
        // failed.
        if (provinceList.size() == 0) {
            ToastUtils.getInstance().showError(getString(R.string.fail_address));
            return;
        }

        addressPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes provinceList and cityLists, and options2 the chosen province's
                // cities. A province with no cities gives the label "Name-" and falls back to the
                // province's own id.
                String province = provinceList.size() > 0 ? provinceList.get(options1).getPickerViewText() : "";
                String city = cityLists.size() > 0 && cityLists.get(options1).size() > 0 ?
                        cityLists.get(options1).get(options2).getPickerViewText() : "";
                viewBinding.textThirteen.setText(province + "-" + city);
                if (cityLists.get(options1).size() > 0) {
                    addressId = cityLists.get(options1).get(options2).id;
                } else {
                    addressId = provinceList.get(options1).id;
                }
            }
        }).setLayoutRes(R.layout.layout_address_picker_view, v -> initPopupView(v))
                .isDialog(false)
                .setItemVisibleCount(3)
                .setContentTextSize(14)
                .setLineSpacingMultiplier(3.0f)
                .isAlphaGradient(false)
                .setDividerType(WheelView.DividerType.FILL)
                .setDividerColor(getColor(R.color.address_divider_line))
                .build();
        // Passing two lists gives a two-level picker, which is why cityLists must stay
        // index-aligned with provinceList.
        addressPicker.setPicker(provinceList, cityLists);
        addressPicker.show();
    }

    private void initPopupView(View v) {
        // The custom layout supplies its own confirm and cancel views, so the handlers below drive
        // the picker directly.
        TextView confirmText = v.findViewById(R.id.tv_finish);
        ImageView cancelIcon = v.findViewById(R.id.cancelIcon);
        confirmText.setOnClickListener(view -> {
            onConfirmSelect(view);

        });
        cancelIcon.setOnClickListener(view -> {
            onCancelSelect(view);

        });

        //适配底部按钮布局
        View rootLayout = v.findViewById(R.id.rootLayout);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rootLayout.getLayoutParams();
        // rootLayout is made as tall as the navigation bar to keep the picker's content clear of
        // it.
        lp.height = ScreenUtils.getNavigationBarHeight(FreeOfferActivity.this);
        rootLayout.setLayoutParams(lp);
    }

    //地址选择器：确定
    private void onConfirmSelect(View v) {
        // returnData hands the current wheel positions to the select listener in
        // showAddressPicker, which writes the label and addressId. dismiss then closes the picker.
        addressPicker.returnData();
        addressPicker.dismiss();
    }

    //地址选择器：取消
    private void onCancelSelect(View v) {
        // Cancel closes without returnData, so the label and addressId stay as they were.
        addressPicker.dismiss();
    }

    //填充地址数据
    public final void fillAddressData(List<AddressBean> data) {
        // provinceList is replaced, and one city list per province is appended to cityLists in the
        // same order.
        provinceList.clear();
        provinceList.addAll(data);
        // The profile city and province are used only for preselection, matched by exact city
        // name.
        UserInfoData loginInfo = UserInfoManager.getUserInfo();
        String city = loginInfo.city;
        String province = loginInfo.province;
        for (int i = 0; i < provinceList.size(); i++) {
            ArrayList<AddressBean> cityList = new ArrayList<>();//该省的城市列表
            for (int c = 0; c < provinceList.get(i).children.size(); c++) {//遍历该省份的所有城市
                cityList.add(provinceList.get(i).children.get(c));
                // A preselect happens only while addressId is 0, so the first matching city wins.
                // The label uses the profile's province text, not the matched province's name.
                if (!TextUtils.isEmpty(city) && addressId == 0) {
                    if (city.equals(provinceList.get(i).children.get(c).name)) {
                        addressId = provinceList.get(i).children.get(c).id;
                        viewBinding.textThirteen.setText(province + "-" + city);
                    }
                }
            }
            cityLists.add(cityList);
        }
    }

    //如果没有地址，就定位当前城市
    public final void locateCity() {
        // Runs only when neither the saved price nor the profile city produced an id; the lookup
        // uses the device IP from PhoneValidator.
        if (addressId == 0) {
            String ipAddress = PhoneValidator.getIpAddress();
            ApiClient.getNewInstance().getCountryFromIp(ipAddress, this::onLocationResult);
        }
    }

    private void onLocationResult(BaseEvent event) {
        if (event.code == 200) {
            // A reply without a city changes nothing, leaving the placeholder and addressId 0.
            if (event.data != null && !TextUtils.isEmpty(((CountryFromIpBean) event.data).city)) {
                String city = ((CountryFromIpBean) event.data).city;
                String province = ((CountryFromIpBean) event.data).region;
                for (int i = 0; i < provinceList.size(); i++) {
                    for (int c = 0; c < provinceList.get(i).children.size(); c++) {//遍历该省份的所有城市
                        // The city is matched by exact name across every province and the label
                        // uses the reply's region. With no break, the last match in list order
                        // sets addressId.
                        if (city.equals(provinceList.get(i).children.get(c).name)) {
                            addressId = provinceList.get(i).children.get(c).id;
                            viewBinding.textThirteen.setText(province + "-" + city);
                        }
                    }
                }
            }
        }
    }

    //自由报价申请
    public final void submitForm() {
        // All inputs are read from widget state first. Each check below stops at the first failure
        // with its own error toast.
        boolean isReward = viewBinding.iconTen.isSelected();
        String rewardPrice = viewBinding.nameEditText.getText().toString().trim();
        boolean isDividend = viewBinding.iconEight.isSelected();
        String amount = viewBinding.codeEditText.getText().toString().trim();
        String year = viewBinding.textSixteen.getText().toString().trim();
        boolean deduction = viewBinding.iconTwo.isSelected();
        boolean noDeduction = viewBinding.iconFour.isSelected();
        boolean talk = viewBinding.iconThree.isSelected();
        boolean noTalk = viewBinding.iconFive.isSelected();
        boolean receiveAddress = viewBinding.iconOne.isSelected();
        boolean noReceiveAddress = viewBinding.iconSix.isSelected();
        String address = viewBinding.textThirteen.getText().toString().trim();

        // Checks run in this order: reward or dividend chosen, reward amount, dividend ratio and
        // year, ratio range, deduction, talk, address, then shipping.
        if (!isReward && !isDividend) {
            ToastUtils.getInstance().showError(getString(R.string.select_price));
            return;
        }

        if (isReward && TextUtils.isEmpty(rewardPrice)) {
            ToastUtils.getInstance().showError(getString(R.string.fill_bonus_price));
            return;
        }

        if (isDividend && (TextUtils.isEmpty(amount) || TextUtils.isEmpty(year))) {
            ToastUtils.getInstance().showError(getString(R.string.fill_dividend));
            return;
        }

        // Runs whenever the ratio field has text, even with dividend off. For example "150" is
        // rejected while "0" and "100" pass.
        if (!TextUtils.isEmpty(amount) && (Double.parseDouble(amount) < 0 || Double.parseDouble(amount) > 100)) {
            ToastUtils.getInstance().showError(getString(R.string.ratio_range));
            return;
        }

        // A deduction choice is required only with dividend on; otherwise neither icon selected
        // just gives is_deduct 0 below.
        if (isDividend && !deduction && !noDeduction) {
            ToastUtils.getInstance().showError(getString(R.string.select_deduction));
            return;
        }

        if (!talk && !noTalk) {
            ToastUtils.getInstance().showError(getString(R.string.select_talk));
            return;
        }

        // The placeholder set in loadProvinces counts as no address.
        if (TextUtils.isEmpty(address) || address.equals(getString(R.string.info_submit_tip))) {
            ToastUtils.getInstance().showError(getString(R.string.fill_address));
            return;
        }

        if (!receiveAddress && !noReceiveAddress) {
            ToastUtils.getInstance().showError(getString(R.string.select_address));
            return;
        }

        //报价信息
        SelfPriceBean selfPriceBean = new SelfPriceBean();
        SelfPriceBean.ValueBean value = new SelfPriceBean.ValueBean();
        // Options left off keep the ValueBean defaults for their fields.
        if (isReward) {
            value.amounts = Integer.parseInt(rewardPrice);
            value.is_reward = 1;
        }

        if (isDividend) {
            // A decimal ratio is truncated by the cast, e.g. "12.7" becomes 12; "12" is parsed
            // directly.
            if (amount.contains(".")) {
                value.ratio = (int) Double.parseDouble(amount);
            } else {
                value.ratio = Integer.parseInt(amount);
            }
            value.year = year;
            value.is_dividend = 1;
        }

        selfPriceBean.value = value;
        // Each flag is 1 only when its "yes" icon is selected; a "no" choice and no choice both
        // give 0.
        if (deduction) {
            selfPriceBean.is_deduct = 1;
        } else {
            selfPriceBean.is_deduct = 0;
        }

        if (talk) {
            selfPriceBean.is_talk = 1;
        } else {
            selfPriceBean.is_talk = 0;
        }

        if (receiveAddress) {
            selfPriceBean.is_accept_address = 1;
        } else {
            selfPriceBean.is_accept_address = 0;
        }
        // addressId may come from the saved price, the profile city, the IP lookup or the picker,
        // whichever wrote it last.
        selfPriceBean.address_id = addressId;

        // 1 calls submitFreeOffer and 2 calls submitMaterial. 3 builds a PriceInfoRequest, and
        // every other value, including 0 and 4, goes to submitJoin.
        switch (jumpType) {
            case 1:
                submitFreeOffer(selfPriceBean);
                break;
            case 2:
                submitMaterial(selfPriceBean);
                break;
            case 3:
                // The bean is copied field by field into the request shape and activity_id is
                // parsed as a long; isPublic is not part of this request.
                PriceInfoRequest request = new PriceInfoRequest();
                request.activity_id = Long.parseLong(activityId);
                request.address_id = String.valueOf(selfPriceBean.address_id);
                request.is_accept_address = selfPriceBean.is_accept_address;
                request.is_deduct = selfPriceBean.is_deduct;
                request.is_talk = selfPriceBean.is_talk;
                //报价信息
                PriceInfoRequest.ValueBean reqBean = new PriceInfoRequest.ValueBean();
                reqBean.amounts = selfPriceBean.value.amounts;
                reqBean.is_dividend = selfPriceBean.value.is_dividend;
                reqBean.is_reward = selfPriceBean.value.is_reward;
                reqBean.ratio = selfPriceBean.value.ratio;
                reqBean.year = selfPriceBean.value.year;
                request.value = reqBean;
                // Kept so onPriceSubmitResult can return the bean to the caller.
                selfPrice = selfPriceBean;
                submitPriceInfo(request);
                break;
            default:
                selfPrice = selfPriceBean;
                submitJoin(selfPriceBean);
                break;
        }
    }

    public final void submitMaterial(SelfPriceBean selfPriceBean) {
        // The material upload always passes "Submit" as its mode string, along with the media
        // fields and the price bean.
        materialViewModel.uploadMaterial(activityId, url, wavUrl, wavDurations, "Submit", publishStatus, selfPriceBean, isPublic)
                .observe(this, this::onMaterialSubmitResult);
    }

    private void onMaterialSubmitResult(BaseEvent event) {
        dismissProgressDialog();
        if (event.code == 200) {
            //自由报价的eventTracker
            if (singMode == 0) {
                if (!TextUtils.isEmpty(singType) && singType.equals("Full")) {
                    EventTracker.getInstance().track("submit_sing_online", String.valueOf(activityId), "", TimeUtils.getCurrentTime());
                } else {
                    EventTracker.getInstance().track("submit_piece_online", String.valueOf(activityId), "", TimeUtils.getCurrentTime());
                }
            } else {
                EventTracker.getInstance().track("submit_sing_offline", String.valueOf(activityId), "", TimeUtils.getCurrentTime());
            }
            ToastUtils.getInstance().show(getString(R.string.submit_success));
            finish();
        } else {
            ToastUtils.getInstance().showError(event);
        }
    }

    public final void submitPriceInfo(PriceInfoRequest request) {
        singerViewModel.requestPrice(request).observe(this, this::onPriceSubmitResult);
    }

    private void onPriceSubmitResult(BaseEvent event) {
        if (event.code == 200) {
            Intent intent = new Intent();
            // The caller gets the submitted bean under "selfPriceInfo" with RESULT_OK. On failure
            // the form stays open and shows the server message.
            intent.putExtra("selfPriceInfo", selfPrice);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            ToastUtils.getInstance().showError(event.getMessage());
        }
    }

    public final void submitFreeOffer(SelfPriceBean selfPriceBean) {
        // The bean is captured in the lambda, so this path does not go through the selfPrice
        // field.
        singerViewModel.joinAuditionWithPrice(Long.parseLong(activityId),
                        joinType, singType, url, publishStatus, selfPriceBean, isPublic)
                .observe(this, event -> onSubmitResult(selfPriceBean, event));
    }

    private void onSubmitResult(SelfPriceBean selfPriceBean, BaseEvent event) {
        dismissProgressDialog();
        if (event.code == 200) {
            // joinType "Submit" tracks and opens the next screen with image and sing type. Any
            // other value shows the draft message and also forwards activityId, the returned
            // AuditionJoinResult id as hasId, and the bean.
            if (joinType.equals("Submit")) {
                //自由报价的eventTracker
                if (singMode == 0) {
                    if (!TextUtils.isEmpty(singType) && singType.equals("Full")) {
                        EventTracker.getInstance().track("submit_sing_online", String.valueOf(activityId), "", TimeUtils.getCurrentTime());
                    } else {
                        EventTracker.getInstance().track("submit_piece_online", String.valueOf(activityId), "", TimeUtils.getCurrentTime());
                    }
                } else {
                    EventTracker.getInstance().track("submit_sing_offline", String.valueOf(activityId), "", TimeUtils.getCurrentTime());
                }

                ToastUtils.getInstance().show(getString(R.string.submit_success));

                Intent intent = new Intent(FreeOfferActivity.this, SingSaveOrSubmitActivity.class);
                intent.putExtra("imageUrl", imageUrl);
                intent.putExtra("sing_type", singType);
                startActivity(intent);
            } else {
                ToastUtils.getInstance().show(getString(R.string.draft_saved));
                Intent intent = new Intent(FreeOfferActivity.this, SingSaveOrSubmitActivity.class);
                intent.putExtra("activityId", "" + activityId);
                intent.putExtra("hasId", ((AuditionJoinResult) event.data).id);
                intent.putExtra("imageUrl", imageUrl);
                intent.putExtra("selfPrice", selfPriceBean);
                intent.putExtra("sing_type", singType);
                startActivity(intent);
            }
            finish();
        } else {
            ToastUtils.getInstance().showError(event.getMessage());
        }
    }

    public final void submitJoin(SelfPriceBean selfPriceBean) {
        // activityId is parsed as an int on this path.
        singerViewModel.updateSettings(Integer.parseInt(activityId), hasId, publishStatus, selfPriceBean, isPublic).observe(this, this::onJoinResult);
    }

    private void onJoinResult(BaseEvent event) {
        if (event.code == 200) {
            //自由报价的eventTracker
            if (singMode == 0) {
                if (!TextUtils.isEmpty(singType) && singType.equals("Full")) {
                    EventTracker.getInstance().track("submit_sing_online", String.valueOf(activityId), "", TimeUtils.getCurrentTime());
                } else {
                    EventTracker.getInstance().track("submit_piece_online", String.valueOf(activityId), "", TimeUtils.getCurrentTime());
                }
            } else {
                EventTracker.getInstance().track("submit_sing_offline", String.valueOf(activityId), "", TimeUtils.getCurrentTime());
            }

            // jumpType 4 goes on to SingSaveOrSubmitActivity. Every other value reaching here
            // returns selfPrice to the caller with RESULT_OK.
            if (jumpType == 4) {
                Intent intent = new Intent(FreeOfferActivity.this, SingSaveOrSubmitActivity.class);
                intent.putExtra("imageUrl", imageUrl);
                intent.putExtra("sing_type", singType);
                startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.putExtra("selfPriceInfo", selfPrice);
                setResult(RESULT_OK, intent);
            }
            finish();
        } else {
            ToastUtils.getInstance().showError(event.getMessage());
        }
    }

    //显示退出弹窗
    public final void showExitDialog() {
        // Mode 3 leaves without asking. Otherwise a warning dialog opens: only its cancel callback
        // finishes the activity, and confirm keeps the user on the form.
        if (jumpType == 3) {
            finish();
        } else {
            DialogHelper.showThreeLineDialog(this,
                    getString(R.string.exit_join_warm_tip),
                    getString(R.string.exit_join_warm_tip_one),
                    getString(R.string.exit_join_warm_tip_two),
                    getString(R.string.exit_join),
                    getString(R.string.exit_join_cancel), new DialogHelper.DialogActionListener() {
                        @Override
                        public void onCancelClick() {
                            finish();
                        }

                        @Override
                        public void onConfirmClick() {

                        }
                    });
        }
    }

    //确认后提交报价
    public final void showDiscardDialog() {
        // Confirming this message is what submits the form; cancel leaves it untouched.
        DialogHelper.showMessageDialog(this, getString(R.string.exit_money_warn), new DialogHelper.DialogActionListener() {
            @Override
            public void onConfirmClick() {
                submitForm();
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Hardware back follows the same rule as the toolbar arrow. super is not called, so the
        // activity only closes through the finish calls in showExitDialog.
        showExitDialog();
    }

}
