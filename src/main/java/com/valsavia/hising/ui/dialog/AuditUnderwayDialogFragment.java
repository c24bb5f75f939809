/*
 * Shows a notice dialog whose title is built from four string resources in alternating gray and
 * red text. Tapping the content closes it. Tapping the footer copies a group number resource to
 * the clipboard, shows a toast and copy feedback, then closes the dialog.
 */
package com.valsavia.hising.ui.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valsavia.hising.R;
import com.valsavia.hising.databinding.DialogFragmentAuditUnderwayBinding;
import com.valsavia.hising.ui.widget.BaseDialogFragment;

import unnamed.CopyFeedback;
import unnamed.ToastUtils;

public class AuditUnderwayDialogFragment extends BaseDialogFragment<DialogFragmentAuditUnderwayBinding> {

    @Override
    public DialogFragmentAuditUnderwayBinding createBinding(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup container) {
        return DialogFragmentAuditUnderwayBinding.inflate(inflater, container, false);
    }

    /**
     * Copies the group_number string as plain text with no label, then reports success through
     * both a toast and CopyFeedback. If the clipboard service is unavailable, neither feedback
     * appears but the dialog still closes.
     */
    public final void copyToClipboard() {
        ClipboardManager clipboard = (ClipboardManager) requireContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);

        if (clipboard != null) {
            ClipData clip = ClipData.newPlainText(null, getString(R.string.group_number));
            clipboard.setPrimaryClip(clip);
            ToastUtils.getInstance().show(getString(R.string.copy_group_success));

            CopyFeedback.show(requireContext());
        }
        dismiss();
    }

    @Override
    public void initView() {
        super.initView();
        getBinding().contentText.setOnClickListener(v -> {
            dismiss();
        });
        getBinding().footerText.setOnClickListener(v -> {
            copyToClipboard();
            dismiss();
        });
        // Each appended piece gets its own color span, so the four resources read gray, red, gray,
        // red within one title.
        int grayColor = Color.parseColor("#80666666");
        int redColor = Color.parseColor("#80ED550E");
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // append(text, span, flags) attaches the span only to the text it appends. With
        // inclusive-exclusive flags, characters inserted at a piece's start take its color and
        // those inserted at its end do not.
        ssb.append(getString(R.string.join_now), new ForegroundColorSpan(grayColor), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.append(getString(R.string.cautious_fraud), new ForegroundColorSpan(redColor), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.append(getString(R.string.upon_seeing_group), new ForegroundColorSpan(grayColor), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.append(getString(R.string.accurately_recognize_group), new ForegroundColorSpan(redColor), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
        getBinding().titleText.setText(ssb);
    }
}
