/*
 * Lets the user change the account phone number: pick an area code, request an SMS code, enter it,
 * and submit. The phone number is read from codeEdit, the SMS code from phoneEdit, and the area
 * code from the text of confirmText. A shared text watcher enables submit only while both fields
 * are non-empty. A successful SMS request starts a 60-second countdown that locks the send button,
 * and a successful submit shows a toast and closes the screen.
 */
package com.valsavia.hising.ui.activity;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.valsavia.baselibrary.bean.ChangePhoneReq;
import com.valsavia.baselibrary.bean.ProviderSmsReq;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.net.DataListener;
import com.valsavia.hising.R;
import com.valsavia.hising.databinding.ActivityChangePhoneBinding;
import com.valsavia.hising.viewmodels.ChangePhoneViewModel;

import unnamed.ApiClient;
import unnamed.BaseBindingActivity;
import unnamed.CountryCodePicker;
import unnamed.PhoneValidator;
import unnamed.ToastUtils;

public class ChangePhoneActivity extends BaseBindingActivity<ActivityChangePhoneBinding> {

    public ChangePhoneViewModel viewModel;
    /**
     * Kept so onDestroy can cancel the countdown, because otherwise its ticks would keep writing
     * to the views after the screen is gone.
     */
    private CountDownTimer timer;
    /**
     * One watcher is attached to both inputs; only afterTextChanged acts, re-checking the submit
     * button.
     */
    public TextWatcher textWatcher = new TextWatcher() {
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
    @Override
    public ActivityChangePhoneBinding createBinding() {
        return ActivityChangePhoneBinding.inflate(getLayoutInflater());
    }

    private void onInputChanged() {
        updateSubmitButton();
    }

    public final void updateSubmitButton() {
        // Only checks that both fields are non-empty; the phone format is checked when sending or
        // submitting.
        String phone = viewBinding.codeEdit.getText().toString();
        String code = viewBinding.phoneEdit.getText().toString();
        boolean canSubmit = !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code);
        viewBinding.submitText.setEnabled(canSubmit);
    }

    @Override
    public void initData() {
        super.initData();
        viewModel = new ViewModelProvider(this).get(ChangePhoneViewModel.class);
    }

    @Override
    public void onDestroy() {
        // Cancelled before super.onDestroy so no tick lands during teardown.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText(getString(R.string.action_change_phone));
        //immersionBar 具体使用请看三方官方文档

        ImmersionBar immersionBar = ImmersionBar.with(this).navigationBarColor(com.tencent.qcloud.tuikit.tuiconversation.R.color.transparent)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .titleBar(viewBinding.secondContainer)
                .statusBarDarkFont(true,0.2f);
        immersionBar.init();

        viewBinding.sendCodeText.setOnClickListener(this::onSendCodeClicked);
        viewBinding.submitText.setOnClickListener(this::onSubmitClicked);
        // The area text and the clear image both open the same area-code picker.
        viewBinding.confirmText.setOnClickListener(this::onAreaCodeClicked);
        viewBinding.clearImage.setOnClickListener(this::onAreaSelectClicked);

        viewBinding.codeEdit.addTextChangedListener(textWatcher);
        viewBinding.phoneEdit.addTextChangedListener(textWatcher);

        // Starts disabled because both inputs are empty until the watcher first fires.
        viewBinding.submitText.setEnabled(false);
    }

    private void onSendCodeClicked(View view) {
        requestSmsCode();
    }

    private void onSubmitClicked(View view) {
        submitChangePhone();
    }

    public final void requestSmsCode() {
        String phone = viewBinding.codeEdit.getText().toString();
        // Format is checked before emptiness, so the format error is what shows for an empty
        // number.
        if (!PhoneValidator.isValidPhone(phone)) {
            ToastUtils.getInstance().show(getString(R.string.phone_format_error));
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.getInstance().show(R.string.input_phone);
            return;
        }
        // The area is the trimmed label text, including the "+" written by onAreaPicked, such as
        // "+86".
        String areaId = viewBinding.confirmText.getText().toString().trim();
        ProviderSmsReq smsReq = new ProviderSmsReq();
        smsReq.type = "changePhone";
        smsReq.platform = "app";
        smsReq.phone = phone;
        smsReq.area = areaId;
        ApiClient.getNewInstance().providerSms(smsReq, this::onSmsResult);
    }

    private void onSmsResult(BaseEvent response) {
        // Only code 200 starts the countdown; any other code shows the server message and leaves
        // the button enabled.
        if (response.code == 200) {
            startCountdown();
        } else {
            ToastUtils.getInstance().show(response.getMessage());
        }
    }

    public final void startCountdown() {
        viewBinding.sendCodeText.setEnabled(false);
        // Counts down 60,000 ms in 1,000 ms ticks; integer division shows whole seconds, so 42,700
        // ms displays "42s".
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                viewBinding.sendCodeText.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Restores the send button and its label once the countdown ends.
                viewBinding.sendCodeText.setEnabled(true);
                viewBinding.sendCodeText.setText(R.string.get_code);
                cancel();
            }
        };
        timer.start();
    }

    public final void submitChangePhone() {
        String phone = viewBinding.codeEdit.getText().toString();
        if (!PhoneValidator.isValidPhone(phone)) {
            ToastUtils.getInstance().show(getString(R.string.phone_format_error));
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.getInstance().show(R.string.input_phone);
            return;
        }
        String mCode = viewBinding.phoneEdit.getText().toString();
        if (TextUtils.isEmpty(mCode)) {
            ToastUtils.getInstance().show(R.string.input_code);
            return;
        }
        String areaCode = viewBinding.confirmText.getText().toString().trim();
        ChangePhoneReq changePhoneReq = new ChangePhoneReq();
        changePhoneReq.area_code = areaCode;
        changePhoneReq.code = mCode;
        changePhoneReq.phone = phone;
        // On code 200 the screen closes; otherwise the server message is shown and the inputs are
        // left for another try.
        ApiClient.getNewInstance().changePhone(changePhoneReq, new DataListener<String>() {
            @Override
            public void onDataReturn(BaseEvent<String> event) {
                if (event.code == 200) {
                    ToastUtils.getInstance().show(R.string.modify_phone_success);
                    finish();
                } else {
                    ToastUtils.getInstance().show(event.getMessage());
                }
            }
        });
    }

    private void onAreaCodeClicked(View view) {
        showAreaPicker();
    }

    private void onAreaSelectClicked(View view) {
        showAreaPicker();
    }

    public final void showAreaPicker() {
        CountryCodePicker.show(this, this::onAreaPicked);
    }

    private void onAreaPicked(int areaCode) {
        // Writes the picked code with a "+" prefix, so 44 becomes "+44", which the requests then
        // send as the area.
        viewBinding.confirmText.setText("+" + areaCode);
    }
}
