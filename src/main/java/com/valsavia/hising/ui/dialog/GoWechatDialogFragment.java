/*
 * Shows a dialog whose text is built from four string resources in two alternating colours, and
 * whose wechatButton copies R.string.wechat_account to the clipboard. initView wires the button to
 * copyWechatAccount and fills contentText. The copy step shows a toast and CopyFeedback, then
 * closes the dialog.
 */
package com.valsavia.hising.ui.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valsavia.hising.R;
import com.valsavia.hising.databinding.DialogFragmentGoWechatBinding;
import com.valsavia.hising.ui.widget.BaseDialogFragment;

import unnamed.CopyFeedback;
import unnamed.ToastUtils;

public class GoWechatDialogFragment extends BaseDialogFragment<DialogFragmentGoWechatBinding> {

    @Override
    public DialogFragmentGoWechatBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogFragmentGoWechatBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        super.initView();
        getBinding().wechatButton.setOnClickListener(v -> copyWechatAccount());
        // Both colours are parsed as ARGB strings, with alpha in the leading byte.
        // placeholderColor goes on tt48 and tt44, and accountColor on tt40 and tt45.
        int placeholderColor = Color.parseColor("#80666666");
        int accountColor = Color.parseColor("#80D62926");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Each append with a span covers exactly the text just appended, so the four pieces keep
        // separate colours. The plain newline between them gets no span and puts tt45 on its own
        // line.
        spannableStringBuilder.append(getString(R.string.tt48), new ForegroundColorSpan(placeholderColor), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(getString(R.string.tt40), new ForegroundColorSpan(accountColor), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(getString(R.string.tt44), new ForegroundColorSpan(placeholderColor), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append('\n');
        spannableStringBuilder.append(getString(R.string.tt45), new ForegroundColorSpan(accountColor), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        getBinding().contentText.setText(spannableStringBuilder);
    }
    public final void copyWechatAccount() {
        ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // When no clipboard service is returned, nothing is copied and no toast or feedback is
        // shown, but the dialog is still dismissed below.
        if (clipboard != null) {
            // The clip carries no label, only the plain account text.
            ClipData clip = ClipData.newPlainText(null, getString(R.string.wechat_account));
            clipboard.setPrimaryClip(clip);
            ToastUtils.getInstance().show(getString(R.string.wechat_copy_tips));
            CopyFeedback.show(requireContext());
        }
        dismiss();
    }
}
