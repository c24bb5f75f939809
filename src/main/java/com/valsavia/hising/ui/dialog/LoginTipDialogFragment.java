/*
 * Shows a login prompt that ignores back and outside touches, so only its two buttons close it.
 * The confirm view calls confirmListener, if one is set, before dismissing; the other view just
 * dismisses.
 */
package com.valsavia.hising.ui.dialog;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valsavia.hising.databinding.DialogFragmentLoginBinding;
import com.valsavia.hising.ui.widget.BaseDialogFragment;

public class LoginTipDialogFragment extends BaseDialogFragment<DialogFragmentLoginBinding> {

    public interface OnConfirmListener {
        void onConfirm();
    }
    /**
     * Must be set before the user taps confirm; left null, confirm simply closes the dialog.
     */
    public OnConfirmListener confirmListener;

    @Override
    public DialogFragmentLoginBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        config.cancelable = config.canceledOnTouchOutside = false;
        return DialogFragmentLoginBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        super.initView();
        // The binding's cancelButton field holds the confirm view (confirmText, "确定") and its
        // confirmButton field the cancel view (cancelText, "取消"), so confirm runs the callback.
        getBinding().cancelButton.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            dismiss();
        });
        getBinding().confirmButton.setOnClickListener(v -> {
            dismiss();
        });
    }
}
