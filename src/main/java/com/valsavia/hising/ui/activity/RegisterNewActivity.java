/*
 * Runs a sign-up screen that collects five text fields, an area code, a source type and an
 * agreement tick, then registers the account and enters the app. Every edit, source-type change or
 * inviter pick calls updateSubmitState, which only swaps the submit button's background;
 * submitRegister repeats the checks itself and stops at the first failure with a toast. On a 200
 * reply the token is saved, fetchUserInfo loads the profile, loginIm signs in to TUILogin, and
 * goToMain replaces the task with MainActivity. Source type 2 needs an inviter picked in a
 * searchable, paged dialog that shares musicians, page and searchKeyword with searchInviters.
 * Sending the SMS code starts a 60 second countdown on tvTip, cancelled in onDestroy.
 */
package com.valsavia.hising.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.valsavia.baselibrary.bean.MusicianBean;
import com.valsavia.baselibrary.bean.MusicianBeanResp;
import com.valsavia.baselibrary.bean.ProviderSmsReq;
import com.valsavia.baselibrary.bean.RegisterRequest;
import com.valsavia.baselibrary.bean.RegisterResp;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.net.DataListener;
import com.valsavia.hising.MainApplication;
import com.valsavia.hising.databinding.ActivityRegisterNewBinding;
import com.valsavia.hising.model.event.LoginFinish;
import com.valsavia.hising.ui.adapter.SelectPersonAdapter;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.component.CustomLinearLayoutManager;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppConstants;
import unnamed.BaseBindingActivity;
import org.greenrobot.eventbus.EventBus;
import unnamed.PhoneValidator;
import unnamed.UserInfoManager;
import unnamed.EventTracker;
import unnamed.ApiClient;
import unnamed.AppContextHolder;
import unnamed.CountryCodePicker;
import unnamed.ToastUtils;
import unnamed.DebugFlags;
import unnamed.DensityUtil;
import unnamed.PopupDialog;

public class RegisterNewActivity extends BaseBindingActivity<ActivityRegisterNewBinding> {

    /**
     * Taken from the "phone" intent extra, so it is null when the launching intent lacks it;
     * initView copies it into confirmPasswordInput, the field that submitRegister and sendSmsCode
     * treat as the phone number.
     */
    public String phone;
    /**
     * Set by selectInviter and cleared by onClearInviterClick. While registerType is 2 it must be
     * non-null, both for the enabled button look and for submitRegister, which sends its id as
     * inviter_id.
     */
    public MusicianBean selectedInviter;
    /**
     * Rebuilt each time the inviter dialog opens, over the shared musicians list; searchInviters
     * notifies it after changing that list.
     */
    public SelectPersonAdapter personAdapter;


    /**
     * One instance is attached to five fields; only afterTextChanged acts, so each edit
     * re-evaluates the submit button look.
     */
    public TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSubmitState();
        }
    };

    /**
     * Flipped by both tvSubtitle and ivLogo. updateSubmitState ignores it, so the button can look
     * enabled while it is false, and submitRegister then stops with the hint_read_login toast.
     */
    public boolean agreed = false;
    // 来源类型：-1 未选择，1 填写推荐来源渠道，2 选择推荐用户
    public int registerType = -1;

    @Override
    public ActivityRegisterNewBinding createBinding() {
        return ActivityRegisterNewBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        phone = getIntent().getStringExtra("phone");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();

        // Draws the content under a transparent status bar with dark icons;
        // fitsSystemWindows(false) means the layout gets no automatic top inset.
        ImmersionBar.with(this).navigationBarColor(R.color.transparent)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();

        // viewGuide is sized to the status bar height so that it takes the place of the inset the
        // layout no longer gets.
        ViewGroup.LayoutParams layoutParams = viewBinding.viewGuide.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ImmersionBar.getStatusBarHeight(this);
        viewBinding.viewGuide.setLayoutParams(layoutParams);

        // The handler names give each view's role: tvTip sends the SMS code,
        // sendVerificationCodeText and togglePasswordVisibility open the area-code picker,
        // tvPrivacyPolicy opens the user agreement, tvUserAgreement opens the privacy policy, and
        // tvSubtitle and ivLogo toggle agreement.
        viewBinding.tvTip.setOnClickListener(this::onSendCodeClick);
        viewBinding.tvPrivacyPolicy.setOnClickListener(this::onUserAgreementClick);
        viewBinding.sendVerificationCodeText.setOnClickListener(this::onAreaCodeClick);
        viewBinding.togglePasswordVisibility.setOnClickListener(this::onAreaCodeIconClick);
        viewBinding.tvUserAgreement.setOnClickListener(this::onPrivacyClick);
        viewBinding.registerButton.setOnClickListener(this::onSubmitClick);
        viewBinding.tvSubtitle.setOnClickListener(this::onAgreeTextClick);
        viewBinding.ivLogo.setOnClickListener(this::onAgreeIconClick);

        // The watchers are attached only after this prefill, so it does not run updateSubmitState
        // and the button keeps the blue_radius_5 look set on the next line.
        viewBinding.confirmPasswordInput.setText(phone);
        // blue_radius_5 is the not-ready look and login_btn_enable_bg the ready look; the button
        // stays clickable in both.
        viewBinding.registerButton.setBackgroundResource(R.drawable.blue_radius_5);
        // submitRegister sends these fields as nick_name, real_name and phone, with phoneInput as
        // code and passwordInput as email.
        viewBinding.ivInviteCode.addTextChangedListener(inputWatcher);
        viewBinding.nicknameInput.addTextChangedListener(inputWatcher);
        viewBinding.confirmPasswordInput.addTextChangedListener(inputWatcher);
        viewBinding.phoneInput.addTextChangedListener(inputWatcher);
        viewBinding.passwordInput.addTextChangedListener(inputWatcher);
        // updateRegisterType is not called here, so both source sections keep their layout-defined
        // visibility until the user first picks a type.
        initRegisterTypeViews();

        // inputCode holds the channel remark used when registerType is not 2; its watcher also
        // keeps a length counter.
        viewBinding.inputCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = viewBinding.inputCode.getText().toString();
                // Only displays the length against 60 and does not enforce it, e.g. "abc" shows
                // "3/60".
                viewBinding.loginText.setText(text.length() + "/60");
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitState();
            }
        });
    }

    /**
     * Source type 1 (channel remark) can be picked from tvTitle or clearPhone, and type 2
     * (inviter) from tvCountryCode or toggleConfirmPasswordVisibility; each pair of handlers does
     * the same thing.
     */
    private void onChannelTypeTextClick(View view) {
        registerType = 1;
        updateRegisterType();
    }

    private void onInviterTypeTextClick(View view) {
        registerType = 2;
        updateRegisterType();
    }

    private void onInviterTypeClick(View view) {
        registerType = 2;
        updateRegisterType();
    }

    private void onChannelTypeClick(View view) {
        registerType = 1;
        updateRegisterType();
    }

    // 选择推荐号
    private void onSelectInviterClick(View view) {
        showSelectInviterDialog();
    }

    // 清除已选的推荐用户
    private void onClearInviterClick(View view) {
        // Undoes selectInviter: shows the hint again, empties the name, hides this clear button
        // and resets the checkbox image. It then refreshes the button, which drops to the
        // not-ready look while type 2 is chosen.
        viewBinding.tvPhoneHint.setVisibility(View.VISIBLE);
        viewBinding.tvAgreement.setText("");
        viewBinding.clearCode.setVisibility(View.GONE);
        selectedInviter = null;
        Glide.with(this).load(R.drawable.checkbox_uncheck).into(viewBinding.checkboxAgreement);
        updateSubmitState();
    }

    private void onSendCodeClick(View view) {
        sendSmsCode();
    }

    private void onUserAgreementClick(View view) {
        openUserAgreement();
    }

    private void onAreaCodeIconClick(View view) {
        showAreaCodePicker();
    }

    private void onAreaCodeClick(View view) {
        showAreaCodePicker();
    }

    private void onPrivacyClick(View view) {
        openPrivacyPolicy();
    }

    private void onSubmitClick(View view) {
        submitRegister();
    }

    /**
     * Same toggle as onAgreeIconClick. Only the ivLogo image shows the state; the button look is
     * not refreshed.
     */
    private void onAgreeTextClick(View view) {
        agreed = !agreed;
        if (agreed) {
            viewBinding.ivLogo.setImageResource(R.drawable.radio_check);
        } else {
            viewBinding.ivLogo.setImageResource(R.drawable.radio_uncheck);
        }
    }

    private void onAgreeIconClick(View view) {
        agreed = !agreed;
        if (agreed) {
            viewBinding.ivLogo.setImageResource(R.drawable.radio_check);
        } else {
            viewBinding.ivLogo.setImageResource(R.drawable.radio_uncheck);
        }
    }

    /**
     * Binds the source-type radios and their labels, the inviter picker and its clear button.
     */
    public final void initRegisterTypeViews() {
        viewBinding.toggleConfirmPasswordVisibility.setOnClickListener(this::onInviterTypeClick);
        viewBinding.tvCountryCode.setOnClickListener(this::onInviterTypeTextClick);
        viewBinding.clearPhone.setOnClickListener(this::onChannelTypeClick);
        viewBinding.tvTitle.setOnClickListener(this::onChannelTypeTextClick);
        viewBinding.checkboxAgreement.setOnClickListener(this::onSelectInviterClick);
        viewBinding.clearCode.setOnClickListener(this::onClearInviterClick);
    }
    /**
     * Type 2 shows verificationCodeLayout and hides layoutAgreement, type 1 does the opposite, and
     * -1 hides both. Each branch also sets both radio backgrounds so that exactly one or none
     * looks checked.
     */
    public final void updateRegisterType() {
        if (registerType == 2) {
            viewBinding.toggleConfirmPasswordVisibility.setBackgroundResource(R.drawable.radio_check);
            viewBinding.clearPhone.setBackgroundResource(R.drawable.radio_uncheck);
            viewBinding.verificationCodeLayout.setVisibility(View.VISIBLE);
            viewBinding.layoutAgreement.setVisibility(View.GONE);
        } else if (registerType == 1) {
            viewBinding.clearPhone.setBackgroundResource(R.drawable.radio_check);
            viewBinding.toggleConfirmPasswordVisibility.setBackgroundResource(R.drawable.radio_uncheck);
            viewBinding.verificationCodeLayout.setVisibility(View.GONE);
            viewBinding.layoutAgreement.setVisibility(View.VISIBLE);
        } else {
            viewBinding.clearPhone.setBackgroundResource(R.drawable.radio_uncheck);
            viewBinding.toggleConfirmPasswordVisibility.setBackgroundResource(R.drawable.radio_uncheck);
            viewBinding.verificationCodeLayout.setVisibility(View.GONE);
            viewBinding.layoutAgreement.setVisibility(View.GONE);
        }
        // The ready check depends on registerType, so it must be rerun after every type change.
        updateSubmitState();
    }

    /**
     * Ready means the five watched fields are non-empty after trimming, a type is chosen, and the
     * source part is satisfied. For example, with type 1, every field filled and inputCode holding
     * only spaces, codeChecked is false and the button stays blue_radius_5.
     */
    public final void updateSubmitState() {
        boolean formChecked = !TextUtils.isEmpty(viewBinding.ivInviteCode.getText().toString().trim()) &&
                !TextUtils.isEmpty(viewBinding.nicknameInput.getText().toString().trim()) &&
                !TextUtils.isEmpty(viewBinding.confirmPasswordInput.getText().toString().trim()) &&
                !TextUtils.isEmpty(viewBinding.phoneInput.getText().toString().trim()) &&
                !TextUtils.isEmpty(viewBinding.passwordInput.getText().toString().trim());

        if (formChecked && registerType == -1) {
            formChecked = false;
        }

        // Type 2 needs a picked inviter; any other type reads inputCode, but for -1 formChecked is
        // already false.
        boolean codeChecked = registerType == 2 ? selectedInviter != null : !TextUtils.isEmpty(viewBinding.inputCode.getText().toString().trim());

        if (formChecked && codeChecked) {
            viewBinding.registerButton.setBackgroundResource(R.drawable.login_btn_enable_bg);
        } else {
            viewBinding.registerButton.setBackgroundResource(R.drawable.blue_radius_5);
        }
    }

    /**
     * Kept so onDestroy can cancel a countdown that is still running.
     */
    private CountDownTimer countDownTimer;

    /**
     * Runs for 60 seconds, ticking once a second. tvTip stays disabled until onFinish, so clicks
     * cannot start a second timer meanwhile.
     */
    public final void startCountDown() {
        viewBinding.tvTip.setEnabled(false);
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onFinish() {
                viewBinding.tvTip.setEnabled(true);
                viewBinding.tvTip.setText(R.string.register_send_code);
                this.cancel();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Truncates to whole seconds, e.g. 42,700 ms left shows "42s".
                viewBinding.tvTip.setText((millisUntilFinished / 1000) + "s");
            }
        }.start();
    }

    /**
     * These checks use the raw text, while updateSubmitState trims it, so a field of only spaces
     * passes here. The order of checks decides which toast the user sees first.
     */
    public final void submitRegister() {
        String inviteCode = viewBinding.ivInviteCode.getText().toString();
        if (TextUtils.isEmpty(inviteCode)) {
            ToastUtils.getInstance().show(R.string.register_hint_invite_code);
            return;
        }
        String nickname = viewBinding.nicknameInput.getText().toString();
        if (TextUtils.isEmpty(nickname)) {
            ToastUtils.getInstance().show(R.string.register_hint_name);
            return;
        }
        String password = viewBinding.passwordInput.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.getInstance().show(R.string.register_hint_password);
            return;
        }
        String confirmPassword = viewBinding.confirmPasswordInput.getText().toString();
        // confirmPasswordInput holds the phone number, and PhoneValidator rejects it with the
        // validate_phone_error toast.
        if (!PhoneValidator.isValidPhone(confirmPassword)) {
            ToastUtils.getInstance().show(getString(R.string.validate_phone_error));
            return;
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            ToastUtils.getInstance().show(R.string.login_hint_input_phone);
            return;
        }
        String code = viewBinding.phoneInput.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.getInstance().show(R.string.register_hint_code);
            return;
        }

        RegisterRequest registerRequest = new RegisterRequest();
        registerRequest.nick_name = inviteCode;
        registerRequest.real_name = nickname;
        registerRequest.phone = confirmPassword;
        registerRequest.code = code;
        registerRequest.email = password;

        // Checked after the request is filled in; no network call or progress dialog happens
        // before every check has passed.
        if (registerType == -1) {
            ToastUtils.getInstance().show("请选择来源渠道");
            return;
        }
        // The area code is shown with a leading "+" that is stripped here, e.g. "+44" becomes
        // "44".
        String areaCode = viewBinding.sendVerificationCodeText.getText().toString().trim();
        areaCode = areaCode.replace("+", "");
        registerRequest.area_code = areaCode;
        registerRequest.register_type = registerType;
        // Type 2 sends the picked inviter's id. Type 1 sends the trimmed inputCode text as
        // register_remark and must not be empty.
        if (registerType == 2) {
            if (selectedInviter == null) {
                ToastUtils.getInstance().show("请选择您的推荐用户");
                return;
            }
            registerRequest.inviter_id = selectedInviter.id;
        } else {
            String registerMark = viewBinding.inputCode.getText().toString().trim();
            if (TextUtils.isEmpty(registerMark)) {
                ToastUtils.getInstance().show("请填写推荐来源渠道");
                return;
            }
            registerRequest.register_remark = registerMark;
        }
        // Agreement is checked last, so it is the final toast a user sees once all fields are
        // valid.
        if (!agreed) {
            ToastUtils.getInstance().show(R.string.hint_read_login);
            return;
        }
        // onRegisterResult dismisses this dialog on both success and failure.
        showProgressDialog(true);
        EventTracker.getInstance().track("register_form", "", "", "");
        ApiClient.getNewInstance().registerAccount(registerRequest, this::onRegisterResult);
    }

    /**
     * The token is saved before fetchUserInfo starts; a failed profile load later resets it.
     */
    public final void onRegisterSuccess(RegisterResp data) {
        String accessToken = data.access_token;
        UserInfoManager.saveToken(accessToken);
        fetchUserInfo();
    }

    /**
     * The reply is ignored, so a failed log post has no visible effect.
     */
    public final void reportRegister() {
        ApiClient.getNewInstance().postLoginLog(event -> {
        });
    }

    /**
     * A 200 response saves the token and loads the user info, then fires afterRegister, whose
     * result is ignored. Any other code only shows the server message.
     */
    private void onRegisterResult(BaseEvent<RegisterResp> listener) {
        dismissProgressDialog();
        if (listener.code == 200) {
            onRegisterSuccess(listener.data);
            // Runs right after fetchUserInfo starts its request, not after the profile arrives.
            reportRegister();
        } else {
            ToastUtils.getInstance().show(listener.getMessage());
        }
    }


    /**
     * Uses the same phone checks as submitRegister but sends the area with its "+", e.g. "+44",
     * where submitRegister strips it.
     */
    public final void sendSmsCode() {
        String confirmPassword = viewBinding.confirmPasswordInput.getText().toString();
        if (!PhoneValidator.isValidPhone(confirmPassword)) {
            ToastUtils.getInstance().show(getString(R.string.validate_phone_error));
            return;
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            ToastUtils.getInstance().show(R.string.hint_input_phone);
            return;
        }
        String area = viewBinding.sendVerificationCodeText.getText().toString().trim();
        ProviderSmsReq reqBean = new ProviderSmsReq();
        reqBean.type = "register";
        reqBean.platform = "app";
        reqBean.phone = confirmPassword;
        reqBean.area = area;
        ApiClient.getNewInstance().providerSms(reqBean, this::onSmsCodeResult);
    }

    /**
     * The countdown, and so the disabled tvTip, starts only after the server accepts the request;
     * any other code just shows the message, and the user can press again.
     */
    private void onSmsCodeResult(BaseEvent listener) {
        if (listener.code == 200) {
            startCountDown();
        } else {
            ToastUtils.getInstance().show(listener.getMessage());
        }
    }

    /**
     * AgentWebActivity receives the page address in "url" and the title in "name";
     * openPrivacyPolicy uses the same extras.
     */
    public final void openUserAgreement() {
        Intent intent = new Intent(this, AgentWebActivity.class);
        intent.putExtra("url", AppConstants.USER_AGREEMENT_URL);
        intent.putExtra("name", getString(R.string.app_user_protocol_title));
        startActivity(intent);
    }

    public final void openPrivacyPolicy() {
        Intent intent = new Intent(this, AgentWebActivity.class);
        intent.putExtra("url", "https://app.example/privacy.html");
        intent.putExtra("name", getString(R.string.app_privacy_policy_title));
        startActivity(intent);
    }

    /**
     * On a 200 reply it saves the profile and goes on to loginIm. Any other code shows the error,
     * resets the saved token, deletes the JPush alias and leaves the user on this screen.
     */
    public final void fetchUserInfo() {
        showProgressDialog(false);
        ApiClient.getNewInstance().getAppUser(new DataListener<UserInfoData>() {
            @Override
            public void onDataReturn(BaseEvent<UserInfoData> dataBaseEvent) {
                dismissProgressDialog();
                if (dataBaseEvent.code == 200) {
                    UserInfoManager.saveUserInfo(dataBaseEvent.data);
                    dismissProgressDialog();
                    loginIm(dataBaseEvent.data);
                } else {
                    ToastUtils.getInstance().showError(dataBaseEvent);
                    UserInfoManager.saveToken("");
                    JPushInterface.deleteAlias(AppContextHolder.getContext(), 1);
                }
            }
        });
    }

    /**
     * The picker yields the code as an int, shown with a "+", e.g. 44 becomes "+44".
     */
    private void onAreaCodeSelected(int id) {
        viewBinding.sendVerificationCodeText.setText("+" + id);
    }

    public final void showAreaCodePicker() {
        CountryCodePicker.show(this, this::onAreaCodeSelected);
    }

    /**
     * Shared between the dialog and searchInviters: musicians backs personAdapter, page is the
     * last page requested, and searchKeyword is the last searched text.
     */
    public List<MusicianBean> musicians = new ArrayList<>();
    public int page = 1;
    public String searchKeyword = "";

    /**
     * Builds a new dialog and adapter on each call and clears musicians, so the list stays empty
     * until the user searches; nothing is fetched on open.
     */
    public final void showSelectInviterDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.view_select_person, null);
        ImageView cancelButton = view.findViewById(R.id.select_person_cancel);
        TextView searchText = view.findViewById(R.id.select_person_search_text);
        EditText searchEdit = view.findViewById(R.id.select_person_text_edit);
        searchEdit.setText("");

        RecyclerView personList = view.findViewById(R.id.select_person_list);
        ImageView searchClear = view.findViewById(R.id.input_clear);

        musicians.clear();

        // Integer division of the width left after 153dp by 38dp. For example, a 1080 px screen at
        // 3x density gives (1080 − 459) / 114 = 5.
        int radio = (getScreenWidth() - DensityUtil.dp2px(AppContextHolder.getContext(), 153f)) / DensityUtil.dp2px(AppContextHolder.getContext(), 38f);
        personAdapter = new SelectPersonAdapter(musicians,
                radio,
                DensityUtil.dp2px(AppContextHolder.getContext(), 36f));

        personList.setLayoutManager(new CustomLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        personList.setAdapter(personAdapter);

        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_network_view, null);
        TextView emptyText = emptyView.findViewById(R.id.empty_view_describe);
        emptyText.setText("暂无内容");
        personAdapter.setEmptyView(emptyView);

        // Pages load automatically on scroll, but not when the first result does not fill the
        // list, and the end footer does not react to clicks.
        personAdapter.getLoadMoreModule().setEnableLoadMore(true);
        personAdapter.getLoadMoreModule().setAutoLoadMore(true);
        personAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        personAdapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);

        PopupDialog dialog = new PopupDialog(this, this, view);
        dialog.show();
        cancelButton.setOnClickListener(v -> dialog.dismiss());
        personAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMoreInviters);
        // A search button click and the keyboard search action both store the trimmed text as
        // searchKeyword and reload from page 1.
        searchText.setOnClickListener(v -> {
            String search = searchEdit.getText().toString().trim();
            searchKeyword = search;
            searchInviters(true);
        });
        // Clears the text and keyword only; the shown results stay until the next search.
        searchClear.setOnClickListener(v -> {
            searchEdit.setText("");
            searchKeyword = "";
        });
        // Accepts the IME search action or an Enter key event; returning true consumes it so the
        // keyboard does not handle it again.
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                String search = searchEdit.getText().toString().trim();
                searchKeyword = search;
                searchInviters(true);
                return true;
            }
            return false;
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible only while the trimmed text is non-empty.
                String searchString = searchEdit.getText().toString().trim();
                if (searchString.length() > 0) {
                    searchClear.setVisibility(View.VISIBLE);
                } else {
                    searchClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Only taps on item_select_person_root pick an inviter; the pick is stored through
        // selectInviter and then the dialog closes.
        personAdapter.addChildClickViewIds(R.id.item_select_person_root);
        personAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            if (view1.getId() == R.id.item_select_person_root) {
                MusicianBean viewBean = (MusicianBean) adapter.getItem(position);
                selectInviter(viewBean);
                dialog.dismiss();
            }
        });
    }

    /**
     * refresh restarts at page 1; otherwise page is advanced before the request. An empty
     * searchKeyword stops both paths with a toast.
     */
    public final void searchInviters(final boolean refresh) {
        if (TextUtils.isEmpty(searchKeyword)) {
            ToastUtils.getInstance().show("请输入名称后搜索");
            return;
        }
        if (refresh) {
            page = 1;
        } else {
            page += 1;
        }
        hideSoftInput();
        // Page size. Any reply shorter than this is treated as the last page.
        int size = 10;
        Map<String, String> params = new HashMap<>();
        params.put("sort_field", "register");
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(size));
        params.put("search", searchKeyword);
        params.put("type", "0");

        ApiClient.getNewInstance().getRecommendUsers(params, new DataListener<MusicianBeanResp>() {
            @Override
            public void onDataReturn(BaseEvent<MusicianBeanResp> listener) {
                if (listener.code == 200) {

                    List<MusicianBean> list = listener.data.data;
                    // A refresh replaces the list even when the reply is empty, which shows the
                    // "暂无内容" empty view; a load-more appends.
                    if (refresh) {
                        musicians.clear();
                        musicians.addAll(list);
                        personAdapter.notifyDataSetChanged();
                    } else {
                        personAdapter.getLoadMoreModule().loadMoreComplete();
                        if (!list.isEmpty()) {
                            musicians.addAll(list);
                            personAdapter.notifyDataSetChanged();
                        }
                    }


                    // For example, 7 results end paging, while exactly 10 allow another load-more
                    // request.
                    int addNum = list.size();
                    if (addNum < size) {
                        personAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        personAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    // A failed load-more steps page back, e.g. page 2 goes to 3 for the request
                    // and returns to 2, so a retry asks for the same page. A failed refresh leaves
                    // page at 1 and keeps the old list.
                    if (!refresh) {
                        page -= 1;
                        personAdapter.getLoadMoreModule().loadMoreFail();
                    }
                    ToastUtils.getInstance().show(listener.message);
                }
            }
        });
    }

    /**
     * Called by the adapter's load-more module when the list scrolls near its end.
     */
    private void loadMoreInviters() {
        searchInviters(false);
    }

    /**
     * Shows the inviter's nick_name, hides the hint, shows the clear button and checks the picker
     * image; onClearInviterClick reverses each step.
     */
    public final void selectInviter(MusicianBean item) {
        selectedInviter = item;
        viewBinding.tvPhoneHint.setVisibility(View.GONE);
        viewBinding.clearCode.setVisibility(View.VISIBLE);
        viewBinding.tvAgreement.setText(item.nick_name);
        Glide.with(this).load(R.drawable.checkbox_check).into(viewBinding.checkboxAgreement);
        updateSubmitState();
    }

    @Override
    public void initData() {

    }

    /**
     * Cancelling stops onTick and onFinish from touching views after the activity is gone.
     */
    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Posts LoginFinish(true) first so subscribers can react. CLEAR_TASK with NEW_TASK then drops
     * every activity in the task, so Back from MainActivity does not return here.
     */
    public final void goToMain() {
        dismissProgressDialog();
        EventBus.getDefault().post(new LoginFinish(true));
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * In the test environment the IM user id is prefixed, e.g. id 123 becomes "test123". onError
     * and onSuccess both register offline push and open the main screen, so a failed IM login does
     * not block entry.
     */
    public final void loginIm(UserInfoData userInfo) {
        String userId = DebugFlags.isTestEnv ? "test" + userInfo.id : userInfo.id + "";
        String userSig = userInfo.im_usersig;
        showProgressDialog(false);
        // 腾讯云 IM 的 SDKAppID
        TUILogin.login(MainApplication.getInstance(), 0, userId, userSig, new TUICallback() {

            @Override
            public void onError(int errorCode, String errorMsg) {
                registerOfflinePush();
                goToMain();
            }

            @Override
            public void onSuccess() {
                registerOfflinePush();
                goToMain();
            }
        });
    }

}
