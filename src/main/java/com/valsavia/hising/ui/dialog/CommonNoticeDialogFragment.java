/*
 * Generic two-button notice dialog filled from public string fields that the caller sets before
 * the view is initialized. The first button closes the dialog. The second notifies the confirm
 * listener and then closes it.
 */
package com.valsavia.hising.ui.dialog;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valsavia.hising.databinding.DialogFragmentCommonNoticeBinding;
import com.valsavia.hising.ui.widget.BaseDialogFragment;

public class CommonNoticeDialogFragment extends BaseDialogFragment<DialogFragmentCommonNoticeBinding> {
    /**
     * Empty defaults let initView treat an unset field as missing. No title keeps the layout's own
     * title, and no cancel text hides the first button.
     */
    public String title = "";
    public String message = "";
    public String cancelText = "";
    public String confirmText = "";

    @Override
    public DialogFragmentCommonNoticeBinding createBinding(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup container) {
        // Both cancel flags on the inherited config are switched on before the layout is inflated.
        config.canceledOnTouchOutside = config.cancelable = true;
        return DialogFragmentCommonNoticeBinding.inflate(inflater, container, false);
    }

    public interface CommonNoticeConfirmListener {
        void onConfirm();
    }

    public CommonNoticeConfirmListener confirmListener;

    @Override
    public void initView() {
        super.initView();
        if (!TextUtils.isEmpty(title)) {
            getBinding().titleText.setText(title);
        }
        // Message and confirm text are set even when empty, so an unset confirmText leaves the
        // second button blank.
        getBinding().thirdText.setText(message);
        if (TextUtils.isEmpty(cancelText)) {
            getBinding().firstText.setVisibility(View.GONE);
        } else {
            getBinding().firstText.setText(cancelText);
        }
        getBinding().secondText.setText(confirmText);

        getBinding().firstText.setOnClickListener(v -> {
            dismiss();
        });
        getBinding().secondText.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            dismiss();
        });
    }
}
