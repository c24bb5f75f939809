/*
 * Dialog for typing a refusal reason. A text watcher keeps a length counter beside the input. The
 * first button passes the trimmed reason to the listener, or shows a hint toast when the reason is
 * blank.
 */
package com.valsavia.hising.ui.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valsavia.hising.R;
import com.valsavia.hising.databinding.DialogEditAuditRefuseBinding;
import com.valsavia.hising.ui.widget.BaseDialogFragment;

import unnamed.ToastUtils;

public class EditAuditRefuseDialogFragment extends BaseDialogFragment<DialogEditAuditRefuseBinding> {
    public RefuseReasonListener listener;

    @Override
    public DialogEditAuditRefuseBinding createBinding(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup container) {
        return DialogEditAuditRefuseBinding.inflate(inflater, container, false);
    }

    public interface RefuseReasonListener {
        void onRefuse(String reason);
    }

    @Override
    public void initView() {
        super.initView();
        // 添加输入监听
        getBinding().reasonInput.addTextChangedListener(textWatcher);
        // Whitespace-only input trims to empty and is rejected with the hint. On success the
        // reason goes to the listener, and this handler does not close the dialog.
        getBinding().firstText.setOnClickListener(v -> {
            String content = getBinding().reasonInput.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.getInstance().show(getString(R.string.audit_refuse_reason_hint));
                return;
            }
            if (listener != null) {
                listener.onRefuse(content);
            }
        });
    }

    /**
     * Created with the fragment but registered only in initView, so the counter updates only after
     * the view exists.
     */
    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void afterTextChanged(Editable s) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // 获取当前输入内容并更新字数
            String currentText = getBinding().reasonInput.getText().toString();
            // Counts the raw untrimmed text, so typing "ab " shows 3/30. This watcher only updates
            // the label.
            getBinding().secondText.setText(currentText.length() + "/30");
        }
    };


}
