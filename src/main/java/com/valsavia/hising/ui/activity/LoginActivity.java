/*
 * Drives the sign-in screen, where a phone number with an SMS code, or a WeChat authorization,
 * ends in an access token stored through UserInfoManager. Once a token is stored,
 * subscribeLoginResult loads the app user, and onAuthLoginResult saves it, posts loginSuccess and
 * starts loginImChat. Either IM outcome then opens MainActivity with the task cleared. WeChat
 * replies arrive as an AuthLoginEvent through EventBus and are exchanged via LoginViewModel, and
 * several matching accounts are offered in a popup picker. The agreed flag gates both login paths,
 * and a 60-second timer throttles SMS requests.
 */
package com.valsavia.hising.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.valsavia.baselibrary.bean.LoginResp;
import com.valsavia.baselibrary.bean.ProviderLoginReq;
import com.valsavia.baselibrary.bean.ProviderSmsReq;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.widget.MaxHeightRecyclerView;
import com.valsavia.hising.MainApplication;
import com.valsavia.hising.R;
import com.valsavia.hising.databinding.ActivityLoginBinding;
import com.valsavia.hising.model.entity.WeixinLoginResult;
import com.valsavia.hising.model.event.AuthLoginEvent;
import com.valsavia.hising.model.event.LoginFinish;
import com.valsavia.hising.ui.adapter.AccountListAdapter;
import com.valsavia.hising.viewmodels.LoginViewModel;
import com.valsavia.hising.viewmodels.UserViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

import java.util.List;

import unnamed.AppConstants;
import unnamed.PhoneValidator;
import unnamed.UserInfoManager;
import unnamed.EventTracker;
import unnamed.ApiClient;
import unnamed.AppContextHolder;
import org.greenrobot.eventbus.Subscribe;
import unnamed.CountryCodePicker;
import unnamed.ToastUtils;
import unnamed.DebugFlags;
import unnamed.BaseBindingActivity;
import unnamed.PopupDialog;

/**
 * 登录
 */
@Route(path = "/ui/activity/LoginActivity")
public class LoginActivity extends BaseBindingActivity<ActivityLoginBinding> {

    /**
     * Created in initData, so it is null until that runs; loginViewModel exchanges the WeChat
     * code, and userViewModel reloads user info once login completes.
     */
    public LoginViewModel loginViewModel;
    public UserViewModel userViewModel;
    /**
     * Registered in initData and used by requestWechatAuth to send the authorization request.
     */
    public IWXAPI wxApi;

    /**
     * Attached to both the phone and code fields, so any edit re-evaluates whether the login
     * button may be enabled.
     */
    public TextWatcher inputTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            onInputChanged();
        }
    };

    private void onInputChanged() {
        updateLoginButtonState();
    }

    @Override
    public void initData() {
        super.initData();
        // The API handle is registered with the same app id it was created with, so later SendAuth
        // requests can be sent through it.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).navigationBarColor(com.tencent.qcloud.tuikit.tuiconversation.R.color.transparent).fitsSystemWindows(false).transparentStatusBar().statusBarDarkFont(true, 0.2f).init();
        // Sizes the placeholder view to the real status bar height, because ImmersionBar makes the
        // status bar transparent without fitsSystemWindows, which would otherwise put content
        // under it.
        ViewGroup.LayoutParams layoutParams = viewBinding.statusBarView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ImmersionBar.getStatusBarHeight(this);
        viewBinding.statusBarView.setLayoutParams(layoutParams);

        // Entering this screen drops any stored token and removes the push alias, so a previous
        // session does not carry over.
        UserInfoManager.saveToken("");
        JPushInterface.deleteAlias(this, 1);
        viewBinding.btnLogin.setOnClickListener(this::onLoginClick);
        viewBinding.tvRegister.setOnClickListener(this::onRegisterClick);
        viewBinding.tvGetCode.setOnClickListener(this::onSendSmsClick);
        // The button starts disabled and the agreement unchecked; updateLoginButtonState enables
        // the button once both fields hold text.
        viewBinding.btnLogin.setEnabled(false);
        viewBinding.ivAgree.setImageResource(R.drawable.ic_choose_off2);
        agreed = false;
        viewBinding.etPhone.addTextChangedListener(inputTextWatcher);
        viewBinding.etCode.addTextChangedListener(inputTextWatcher);
        viewBinding.tvAgree.setOnClickListener(this::onAgreeCheckClick);
        viewBinding.ivAgree.setOnClickListener(this::onAgreeIconClick);
        viewBinding.ivWechatLogin.setOnClickListener(this::onWechatLoginClick);
        viewBinding.tvUserAgreement.setOnClickListener(this::onUserAgreementClick);
        viewBinding.tvAreaCode.setOnClickListener(this::onCountryCodeClick);
        viewBinding.ivAreaArrow.setOnClickListener(this::onCountryCodeArrowClick);
        viewBinding.tvPrivacy.setOnClickListener(this::onPrivacyClick);
        toolbar.setNavigationOnClickListener(this::onBackClick);
        JPushInterface.deleteAlias(this, 1);
    }

    private void onUserAgreementClick(View v) {
        openUserAgreement();
    }

    private void onCountryCodeClick(View v) {
        pickCountryCode();
    }

    private void onCountryCodeArrowClick(View v) {
        pickCountryCode();
    }

    private void onPrivacyClick(View v) {
        openPrivacyPolicy();
    }

    /**
     * Only a 200 code starts the resend countdown; any other code leaves the button usable and
     * shows the server message.
     */
    private void onSmsSent(BaseEvent event) {
        if (event.code == 200) {
            startSmsCountdown();
        } else {
            ToastUtils.getInstance().showError(event.getMessage());
        }
    }

    /**
     * Called by CountryCodePicker with the numeric dialing code, so 86 is shown as +86;
     * submitLogin and requestSmsCode read this text back, trimmed, as the area.
     */
    private void showCountryCode(int code) {
        viewBinding.tvAreaCode.setText("+" + code);
    }

    /**
     * Acts only on taps on the tvContinue child of a non-null row. The chosen account's token is
     * stored before subscribeLoginResult, which fetches the app user only when isLoggedIn() holds,
     * and then the popup is closed.
     */
    private void onAccountItemChildClick(PopupDialog popupDialog, BaseQuickAdapter adapter, View view, int position) {
        WeixinLoginResult item = (WeixinLoginResult) adapter.getItemOrNull(position);
        if (item == null) {
            return;
        }
        int viewId = view.getId();
        if (viewId != R.id.tvContinue) {
            return;
        }
        UserInfoManager.saveToken(item.token);
        fetchUserProfile();
        subscribeLoginResult();
        popupDialog.dismiss();
    }

    /**
     * Dismisses the dialog opened in submitLogin. A 200 with data stores access_token and
     * continues the chain through subscribeLoginResult, while a 200 without data only shows the
     * message.
     */
    private void onPhoneLoginResult(BaseEvent<LoginResp> event) {
        dismissProgressDialog();
        if (event.code == 200) {
            if (event.data != null) {
                UserInfoManager.saveToken(event.data.access_token);
                subscribeLoginResult();
                fetchUserProfile();
            } else {
                ToastUtils.getInstance().show(event.message);
            }
        } else {
            ToastUtils.getInstance().showError(event.getMessage());
        }
    }

    /**
     * Final step of both login paths. On success the user is saved, loginSuccess is posted on
     * LiveEventBus and IM login starts, and navigation happens in its callback. On failure the
     * token is cleared and the push alias deleted, so the user stays here logged out.
     */
    private void onAuthLoginResult(BaseEvent<UserInfoData> event) {
        if (event.code == 200) {
            UserInfoManager.saveUserInfo(event.data);
            LiveEventBus.get("loginSuccess", boolean.class).post(true);
            loginImChat(event.data);
            onLoginComplete();
        } else {
            ToastUtils.getInstance().showError(event);
            UserInfoManager.saveToken("");
            JPushInterface.deleteAlias(AppContextHolder.getContext(), 1);
        }
    }

    private void onLoginClick(View v) {
        startLogin();
    }

    private void onRegisterClick(View v) {
        openRegister();
    }

    private void onBackClick(View v) {
        navigateToMain();
    }

    private void onSendSmsClick(View v) {
        requestSmsCode();
    }

    /**
     * The text and the icon toggle the same flag and swap the check image to match it.
     */
    private void onAgreeCheckClick(View v) {
        agreed = !agreed;
        if (agreed) {
            viewBinding.ivAgree.setImageResource(R.drawable.ic_choose_on2);
        } else {
            viewBinding.ivAgree.setImageResource(R.drawable.ic_choose_off2);
        }
    }

    private void onAgreeIconClick(View v) {
        agreed = !agreed;
        if (agreed) {
            viewBinding.ivAgree.setImageResource(R.drawable.ic_choose_on2);
        } else {
            viewBinding.ivAgree.setImageResource(R.drawable.ic_choose_off2);
        }
    }

    private void onWechatLoginClick(View v) {
        requestWechatAuth();
    }

    /**
     * Checks only that both fields are non-empty, and phone format is validated later. For
     * example, a typed phone with an empty code keeps the button disabled.
     */
    public final void updateLoginButtonState() {
        String phone = viewBinding.etPhone.getText().toString();
        String password = viewBinding.etCode.getText().toString();
        boolean enable = !TextUtils.isEmpty(phone)
                && !TextUtils.isEmpty(password);
        viewBinding.btnLogin.setEnabled(enable);
    }

    public void startLogin() {
        // The tap is tracked before any validation, so it is recorded even when submitLogin
        // rejects the input.
        EventTracker.getInstance().track("login", "", "", "");
        submitLogin();
    }

    /**
     * Whatever is typed in the phone field, possibly empty, goes to RegisterNewActivity as the
     * phone extra.
     */
    public final void openRegister() {
        String phone = viewBinding.etPhone.getText().toString();
        Intent intent = new Intent(this, RegisterNewActivity.class);
        intent.putExtra("phone", phone);
        startActivity(intent);
    }

    /**
     * Unlike submitLogin, this does not require the agreement. The phone must pass PhoneValidator,
     * and the request carries the displayed area code with type login and platform app.
     */
    public final void requestSmsCode() {
        String mobileStr = viewBinding.etPhone.getText().toString();
        if (!PhoneValidator.isValidPhone(mobileStr)) {
            ToastUtils.getInstance().show(getString(R.string.mobile_phone_number_format_error));
            return;
        }

        if (TextUtils.isEmpty(mobileStr)) {
            ToastUtils.getInstance().show(R.string.phone_warn);
            return;
        }

        String area = viewBinding.tvAreaCode.getText().toString().trim();

        ProviderSmsReq req = new ProviderSmsReq();
        req.type = "login";
        req.platform = "app";
        req.phone = mobileStr;
        req.area = area;
        ApiClient.getNewInstance().providerSms(req, this::onSmsSent);
    }

    /**
     * Posts the login log, and its reply goes to onProfileFetched, which ignores it, so the result
     * here does not affect the login flow.
     */
    public final void fetchUserProfile() {
        ApiClient.getNewInstance().postLoginLog(LoginActivity::onProfileFetched);
    }

    public final void pickCountryCode() {
        CountryCodePicker.show(this, this::showCountryCode);
    }

    /**
     * Builds a list popup for several accounts returned for one WeChat identity. The child-click
     * listener is set after show and captures the dialog so that a choice can dismiss it.
     */
    public final void showAccountPicker(List<WeixinLoginResult> list) {
        View v = LayoutInflater.from(this).inflate(R.layout.popup_account, null);
        MaxHeightRecyclerView recyclerView = v.findViewById(R.id.mRecyclerView);
        BaseQuickAdapter adapter = new AccountListAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.tvContinue);
        PopupDialog popupDialog = new PopupDialog(this, this, v);
        popupDialog.show();
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> onAccountItemChildClick(popupDialog, baseQuickAdapter, view, position));
    }

    /**
     * Set only by the two agreement toggles and reset in initView; submitLogin and
     * requestWechatAuth refuse to proceed while it is false.
     */
    public boolean agreed = false;

    /**
     * The agreement is checked first and the phone format second, and the progress dialog is shown
     * only after both pass, so no early return leaves a dialog open. onPhoneLoginResult closes it.
     */
    public final void submitLogin() {
        if (!agreed) {
            ToastUtils.getInstance().show(getString(R.string.please_agree_to_the_user_agreement));
            return;
        }
        String phone = viewBinding.etPhone.getText().toString();
        String code = viewBinding.etCode.getText().toString();
        if (!PhoneValidator.isValidPhone(phone)) {
            ToastUtils.getInstance().show(getString(R.string.mobile_phone_number_format_error));
            return;
        }

        showProgressDialog();
        ProviderLoginReq req = new ProviderLoginReq();
        req.type = "phone";
        req.platform = "app";
        req.area = viewBinding.tvAreaCode.getText().toString().trim();
        req.phone = phone;
        req.code = code;

        ApiClient.getNewInstance().loginProvide(req, this::onPhoneLoginResult);

    }

    /**
     * 登录IM
     */
    public final void loginImChat(UserInfoData t) {
        // In the test environment the IM user id gets a test prefix, so id 42 becomes test42, and
        // otherwise it is 42; the signature comes from the fetched user info.
        String userId = DebugFlags.isTestEnv ? "test" + t.id : t.id + "";
        String imUserSig = t.im_usersig;
        TUILogin.login(MainApplication.getInstance(), 1400752528, userId, imUserSig, new TUICallback() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                // One specific error code gets a localized message, and every other error shows
                // the SDK text.
                if (errorCode == 70398) {
                    ToastUtils.getInstance().showError(getString(R.string.im_already_logged_in));
                } else {
                    ToastUtils.getInstance().showError(errorMessage);
                }
                // Both callbacks dismiss the dialog and go to the main screen, so an IM failure
                // does not keep the user on login.
                dismissProgressDialog();
                onImLoginDone();
            }

            @Override
            public void onSuccess() {
                // syncAuth is requested only after IM sign-in succeeds.
                ApiClient.getNewInstance().syncAuth();
                dismissProgressDialog();
                onImLoginDone();
            }
        });
    }

    /**
     * Asks UserViewModel to reload the user; it runs right after loginImChat starts, without
     * waiting for the IM callback.
     */
    public final void onLoginComplete() {
        userViewModel.getUserInfo();
    }

    /**
     * The reply does not come back here: the authorization code arrives later as an AuthLoginEvent
     * handled by onEvent.
     */
    public final void requestWechatAuth() {
        if (!agreed) {
            ToastUtils.getInstance().show(getString(R.string.please_agree_to_the_user_agreement));
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo,snsapi_login";
        req.state = "hising";
        wxApi.sendReq(req);
    }

    /**
     * Posted by the LiveData from loginWithWeixin. It dismisses the progress dialog that
     * onEvent(AuthLoginEvent) opened.
     */
    public final void onWechatLoginResult(BaseEvent<List<WeixinLoginResult>> event) {
        // Closes the dialog opened in onEvent. Exactly one account is signed in directly, and any
        // other count, including zero, opens the account picker.
        dismissProgressDialog();
        if (event.code == 200) {
            if (event.data != null) {
                if (event.data.size() == 1) {
                    UserInfoManager.saveToken(event.data.get(0).token);
                    fetchUserProfile();
                    subscribeLoginResult();
                } else {
                    showAccountPicker(event.data);
                }
            } else {
                ToastUtils.getInstance().show(event.getMessage());
            }
        } else {
            ToastUtils.getInstance().showError(event);
        }
    }

    /**
     * A non-empty wxCode is exchanged through LoginViewModel, observed for this activity's
     * lifecycle, with the progress dialog up until onWechatLoginResult; an empty one only shows an
     * authorization error.
     */
    @Subscribe
    public void onEvent(AuthLoginEvent event) {
        if (!TextUtils.isEmpty(event.wxCode)) {
            showProgressDialog();
            loginViewModel.loginWithWeixin(event.wxCode)
                    .observe(this, this::onWechatLoginResult);
        } else {
            ToastUtils.getInstance().showError(getString(R.string.wechat_authorization_failed));
        }
    }

    private void onImLoginDone() {
        navigateToMain();
    }

    /**
     * CLEAR_TASK with NEW_TASK drops every activity in the task, so back does not return to login,
     * and finish also ends this one.
     */
    public final void navigateToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Both document links open in AgentWebActivity with a url extra and a localized title extra.
     */
    public final void openPrivacyPolicy() {
        Intent intent = new Intent(this, AgentWebActivity.class);
        intent.putExtra("url", "https://app.example/privacy.html");
        intent.putExtra("name", getString(R.string.privacy_policy));
        startActivity(intent);
    }

    public final void openUserAgreement() {
        Intent intent = new Intent(this, AgentWebActivity.class);
        intent.putExtra("url", AppConstants.USER_AGREEMENT_URL);
        intent.putExtra("name", getString(R.string.user_agreement));
        startActivity(intent);
    }

    /**
     * Lets other code close this screen by posting LoginFinish on EventBus.
     */
    @Subscribe
    public void onEvent(LoginFinish msgEvent) {
        finish();
    }

    /**
     * Holds the running countdown so onDestroy can cancel it; each successful SMS send replaces
     * the reference.
     */
    private CountDownTimer smsCountDownTimer;

    public final void startSmsCountdown() {
        viewBinding.tvGetCode.setEnabled(false);
        // Counts 60 seconds in 1-second ticks, and the label shows whole seconds left, so 59999 ms
        // shows 59s.
        smsCountDownTimer = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                viewBinding.tvGetCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {

                // Re-enables the button and restores its label so a new code can be requested.
                viewBinding.tvGetCode.setEnabled(true);
                viewBinding.tvGetCode.setText(R.string.get_sms_code);
                super.cancel();
            }
        }.start();
    }

    public static void onProfileFetched(BaseEvent baseEvent) {
    }

    /**
     * Loads the app user only when isLoggedIn() is true; otherwise the chain stops here.
     */
    public final void subscribeLoginResult() {
        if (isLoggedIn()) {
            ApiClient.getNewInstance().getAppUser(this::onAuthLoginResult);
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further ticks from touching views after the activity is gone.
        if (smsCountDownTimer != null) {
            smsCountDownTimer.cancel();
            smsCountDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public ActivityLoginBinding createBinding() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }
}
