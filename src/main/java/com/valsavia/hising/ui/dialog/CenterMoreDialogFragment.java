/*
 * Bottom sheet of extra actions on a user. It shows the messageText action only when the given
 * userId equals the signed-in user's id. Tapping that action notifies the listener and closes the
 * sheet, while tapping titleText just closes it.
 */
package com.valsavia.hising.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.hising.databinding.DialogFragmentCenterBinding;
import com.valsavia.hising.ui.widget.BaseBottomSheetDialogFragment;

import unnamed.UserInfoManager;

public class CenterMoreDialogFragment extends BaseBottomSheetDialogFragment<DialogFragmentCenterBinding> {
    /**
     * Becomes true when the signed-in user's scope is 1 or 2. initView never sets it back to
     * false, so a true value set by the caller stays.
     */
    public boolean canManage;
    /**
     * Must be set before initView runs, because that is when it is compared with the signed-in
     * user's id.
     */
    public long userId;

    @Override
    public DialogFragmentCenterBinding createBinding(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup container) {
        return DialogFragmentCenterBinding.inflate(inflater, container, false);
    }

    public interface CenterMoreActionListener {
        void onAction();
    }

    public CenterMoreActionListener listener;

    @Override
    public void initView() {
        super.initView();
        UserInfoData userInfoData = UserInfoManager.getUserInfo();
        // With no signed-in user info, messageText keeps its layout visibility.
        if (userInfoData != null) {
            if (userInfoData.scope == 1 || userInfoData.scope == 2) {
                canManage = true;
            }
            if (userId == userInfoData.id) {
                getBinding().messageText.setVisibility(View.VISIBLE);
            } else {
                getBinding().messageText.setVisibility(View.GONE);
            }
        }
        getBinding().messageText.setOnClickListener(v -> {
            performAction();
        });
        getBinding().titleText.setOnClickListener(v -> dismiss());
    }

    public final void performAction() {
        if (listener != null) {
            listener.onAction();
        }
        dismiss();
    }
}
