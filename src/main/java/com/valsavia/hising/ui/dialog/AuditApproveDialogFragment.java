/*
 * Shows an approval confirmation dialog whose message comes from a string resource. Tapping the
 * approve button notifies the optional listener and then closes the dialog.
 */
package com.valsavia.hising.ui.dialog;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valsavia.hising.R;
import com.valsavia.hising.databinding.DialogFragmentAuditApproveBinding;
import com.valsavia.hising.ui.widget.BaseDialogFragment;

public class AuditApproveDialogFragment extends BaseDialogFragment<DialogFragmentAuditApproveBinding> {
    /**
     * Set by the caller before the button is tapped. It may stay null, in which case approving
     * only dismisses.
     */
    public AuditApproveConfirmListener listener;

    @Override
    public DialogFragmentAuditApproveBinding createBinding(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup container) {
        return DialogFragmentAuditApproveBinding.inflate(inflater, container, false);
    }

    public interface AuditApproveConfirmListener {
        void onConfirm();
    }

    @Override
    public void initView() {
        super.initView();
        getBinding().messageText.setText(getString(R.string.replace));
        // The confirm callback fires first, and dismissal follows whether or not a listener is
        // set.
        getBinding().approveButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
            dismiss();
        });
    }

}
