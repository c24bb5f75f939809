/*
 * Edits one text field of the user profile, chosen by mode: nickname, email, company or rate.
 * initView fills the matching input from the user info cached in UserInfoManager, shows only that
 * input, sets a fixed limit label and a live character count through lengthWatcher. Saving rejects
 * empty input, then sends a request with only that field through UserInfoViewModel. A 200 reply,
 * or an email equal to the cached one, calls callback and dismisses; any other code toasts the
 * server message. setMode must run before the view is built, because initView reads mode only
 * once.
 */
package com.valsavia.hising.ui.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.valsavia.baselibrary.bean.EditUserInfoRequest;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.hising.databinding.DialogFragmentUserInfoBinding;
import com.valsavia.hising.viewmodels.UserInfoViewModel;

import unnamed.BaseBindingDialogFragment;
import unnamed.ToastUtils;
import unnamed.UserInfoManager;

public class EditUserInfoDialogFragment extends BaseBindingDialogFragment<DialogFragmentUserInfoBinding> {

    // 0: 昵称, 1: 邮箱, 2: 公司, 3: rate
    public int mode = 0;
    /**
     * Invoked only by finishWithSuccess; may be null, in which case saving just dismisses.
     */
    public SaveCallback callback;
    /**
     * Created in initData; saveInput uses it, so it must exist before any save.
     */
    public UserInfoViewModel viewModel;

    @Override
    public void initData() {
        super.initData();
        viewModel = new ViewModelProvider(this).get(UserInfoViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();
        UserInfoData userInfo = UserInfoManager.getUserInfo();
        // Modes map to inputs by position, not by view name: nickname uses emailInput, email
        // ageInput, company nameInput, rate phoneInput. saveInput reads the same pairing, so both
        // switches must change together.
        switch (mode) {
            case 0:
                if (userInfo != null) {
                    String nickname = userInfo.nick_name;
                    getBinding().emailInput.setText(nickname);
                    getBinding().emailInput.setSelection(nickname.length());
                }
                getBinding().titleText.setText(getString(2131822005));
                getBinding().emailInput.setVisibility(View.VISIBLE);
                // The count starts at the trimmed length, e.g. 3 for "Ann ", and sits beside the
                // limit text set next (10 for nickname).
                getBinding().genderLabel.setText(String.valueOf(getBinding().emailInput.getText().toString().trim().length()));
                getBinding().phoneLabel.setText("10");
                // The shared watcher writes only to genderLabel, so it works for whichever input
                // is shown.
                getBinding().emailInput.addTextChangedListener(lengthWatcher);
                break;
            case 1:
                if (userInfo != null && userInfo.email != null) {
                    String email = userInfo.email;
                    getBinding().ageInput.setText(email);
                    getBinding().ageInput.setSelection(email.length());
                }
                getBinding().titleText.setText("修改邮箱");
                getBinding().ageInput.setVisibility(View.VISIBLE);
                getBinding().genderLabel.setText(String.valueOf(getBinding().ageInput.getText().toString().trim().length()));
                getBinding().phoneLabel.setText("30");
                getBinding().ageInput.addTextChangedListener(lengthWatcher);
                break;
            case 2:
                if (userInfo != null && userInfo.company != null) {
                    String name = userInfo.company;
                    getBinding().nameInput.setText(name);
                    getBinding().nameInput.setSelection(name.length());
                }
                getBinding().titleText.setText(getString(2131820989));
                getBinding().nameInput.setVisibility(View.VISIBLE);
                getBinding().genderLabel.setText(String.valueOf(getBinding().nameInput.getText().toString().trim().length()));
                getBinding().phoneLabel.setText("15");
                getBinding().nameInput.addTextChangedListener(lengthWatcher);
                break;
            case 3:
                if (userInfo != null && userInfo.rate != null) {
                    String rate = userInfo.rate;
                    getBinding().phoneInput.setText(rate);
                    getBinding().phoneInput.setSelection(rate.length());
                }
                getBinding().titleText.setText(getString(2131822096));
                getBinding().phoneInput.setVisibility(View.VISIBLE);
                getBinding().genderLabel.setText(String.valueOf(getBinding().phoneInput.getText().toString().trim().length()));
                getBinding().phoneLabel.setText("30");
                getBinding().phoneInput.addTextChangedListener(lengthWatcher);
                break;
            // An unknown mode fills and shows nothing, and saveInput then sends a request with no
            // field set.
            default:
                break;
        }
        // nameLabel acts as cancel and ageLabel as save.
        getBinding().nameLabel.setOnClickListener(view -> dismiss());
        getBinding().ageLabel.setOnClickListener(view -> saveInput());
    }

    /**
     * Builds a request with only the edited field set; empty input is rejected with a toast before
     * any request, and values are sent untrimmed.
     */
    public final void saveInput() {
        EditUserInfoRequest request = new EditUserInfoRequest();
        switch (mode) {
            case 0:
                String nickname = getBinding().emailInput.getText().toString();
                if (TextUtils.isEmpty(nickname)) {
                    ToastUtils.getInstance().show(getString(2131821525));
                    return;
                }
                request.nick_name = nickname;
                break;
            case 1:
                UserInfoData userInfo = UserInfoManager.getUserInfo();
                String edit_email = getBinding().ageInput.getText().toString();
                if (TextUtils.isEmpty(edit_email)) {
                    ToastUtils.getInstance().show(getString(2131821509));
                    return;
                }
                // An email equal to the cached one skips the network call and finishes as if it
                // had been saved.
                if (userInfo != null && edit_email.equals(userInfo.email)) {
                    finishWithSuccess();
                    return;
                }
                request.email = edit_email;
                break;
            case 2:
                String company = getBinding().nameInput.getText().toString();
                if (TextUtils.isEmpty(company)) {
                    ToastUtils.getInstance().show(getString(2131821508));
                    return;
                }
                request.company = company;
                break;
            case 3:
                String rate = getBinding().phoneInput.getText().toString();
                if (TextUtils.isEmpty(rate)) {
                    ToastUtils.getInstance().show(getString(2131821526));
                    return;
                }
                request.rate = rate;
                break;
            default:
                break;
        }
        // Each tap calls editUserInfo again and observes the result for the lifetime of this
        // fragment.
        viewModel.editUserInfo(request).observe(this, event -> {
            if (event.code == 200) {
                finishWithSuccess();
            } else {
                ToastUtils.getInstance().show(event.getMessage());
            }
        });
    }

    @NonNull
    @Override
    public DialogFragmentUserInfoBinding createBinding(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        return DialogFragmentUserInfoBinding.inflate(layoutInflater, viewGroup, false);
    }

    /**
     * Shared success path: notify the callback first, then dismiss.
     */
    public final void finishWithSuccess() {
        if (callback != null) {
            callback.onSaved();
        }
        dismiss();
    }

    /**
     * Must be called before initView; a later change affects only what saveInput reads.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setCallback(SaveCallback callback) {
        this.callback = callback;
    }

    public interface SaveCallback {
        void onSaved();
    }

    /**
     * Counts every character, spaces included, after each edit; e.g. typing "Ann " shows 4.
     */
    public final TextWatcher lengthWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            getBinding().genderLabel.setText(String.valueOf(editable.toString().length()));
        }
    };
}
