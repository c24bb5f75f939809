/*
 * Bottom sheet of actions on a community item that shows one of three action rows based on the
 * signed-in user. The item's owner sees only the first row, a manager who is not the owner sees
 * only the second, and anyone else sees only the report row. Each row tap calls a matching
 * listener callback and then dismisses; messageText only dismisses. itemType picks the label of
 * the second row.
 */
package com.valsavia.hising.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.hising.R;
import com.valsavia.hising.databinding.DialogFragmentDeleteCommunityBinding;
import com.valsavia.hising.ui.widget.BaseBottomSheetDialogFragment;

import unnamed.UserInfoManager;

public class CommunityMoreDialogFragment extends BaseBottomSheetDialogFragment<DialogFragmentDeleteCommunityBinding> {
    /**
     * Compared with the signed-in user's id in initView, so it must be set before initView runs.
     */
    public long ownerId;
    /**
     * Set to true when the signed-in user's scope is 1 or 2 and never reset, so a true value set
     * by the caller also counts as managing.
     */
    public boolean canManage;
    public int itemType;

    @Override
    public DialogFragmentDeleteCommunityBinding createBinding(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup container) {
        return DialogFragmentDeleteCommunityBinding.inflate(inflater, container, false);
    }

    public interface CommunityMoreActionListener {
        void onFirst();
        void onSecond();
        void onThird();
    }

    public CommunityMoreActionListener listener;

    @Override
    public void initView() {
        super.initView();
        UserInfoData userInfoData = UserInfoManager.getUserInfo();
        // When no user info is available, this whole block is skipped and every row keeps its
        // layout visibility.
        if (userInfoData != null) {
            if (userInfoData.scope == 1 || userInfoData.scope == 2) {
                canManage = true;
            }
            // Each branch below sets all six views again, showing one row with its divider line
            // and hiding the other two.
            getBinding().subTitleText.setVisibility(View.VISIBLE);
            getBinding().line1.setVisibility(View.VISIBLE);
            getBinding().titleText.setVisibility(View.VISIBLE);
            getBinding().line2.setVisibility(View.VISIBLE);
            getBinding().tvReport.setVisibility(View.VISIBLE);
            getBinding().line3.setVisibility(View.VISIBLE);
            // 管理员
            if (canManage) {
                //  创建人
                if (ownerId == userInfoData.id) {
                    getBinding().subTitleText.setVisibility(View.VISIBLE);
                    getBinding().line1.setVisibility(View.VISIBLE);

                    getBinding().titleText.setVisibility(View.GONE);
                    getBinding().line2.setVisibility(View.GONE);

                    getBinding().tvReport.setVisibility(View.GONE);
                    getBinding().line3.setVisibility(View.GONE);
                } else {
                    // A manager viewing another user's item gets the second row. For example,
                    // scope 2 with ownerId 5 and user id 7 shows only titleText and line2.
                    getBinding().subTitleText.setVisibility(View.GONE);
                    getBinding().line1.setVisibility(View.GONE);

                    getBinding().titleText.setVisibility(View.VISIBLE);
                    getBinding().line2.setVisibility(View.VISIBLE);

                    getBinding().tvReport.setVisibility(View.GONE);
                    getBinding().line3.setVisibility(View.GONE);
                }
            } else {
                // Ownership wins over scope: an owner sees only the first row whether or not
                // canManage is true.
                if (ownerId == userInfoData.id) {
                    getBinding().subTitleText.setVisibility(View.VISIBLE);
                    getBinding().line1.setVisibility(View.VISIBLE);

                    getBinding().titleText.setVisibility(View.GONE);
                    getBinding().line2.setVisibility(View.GONE);

                    getBinding().tvReport.setVisibility(View.GONE);
                    getBinding().line3.setVisibility(View.GONE);
                } else {
                    getBinding().subTitleText.setVisibility(View.GONE);
                    getBinding().line1.setVisibility(View.GONE);

                    getBinding().titleText.setVisibility(View.GONE);
                    getBinding().line2.setVisibility(View.GONE);

                    // For a user who is neither a manager nor the owner, only the report row and
                    // its divider remain.
                    getBinding().tvReport.setVisibility(View.VISIBLE);
                    getBinding().line3.setVisibility(View.VISIBLE);
                }
            }
        }
        // Any itemType other than 0, such as 1 or -1, gets the mine_post label.
        if (itemType == 0) {
            getBinding().titleText.setText(getString(R.string.profile_review));
        } else {
            getBinding().titleText.setText(getString(R.string.mine_post));
        }

        // Rows map to callbacks out of visual order: titleText fires onSecond, subTitleText fires
        // onFirst, and tvReport fires onThird.
        getBinding().titleText.setOnClickListener(v -> {
            notifySecond();
        });

        getBinding().subTitleText.setOnClickListener(v -> {
            notifyFirst();
        });
        getBinding().tvReport.setOnClickListener(v -> {
            notifyThird();
        });
        getBinding().messageText.setOnClickListener(v -> dismiss());
    }

    /**
     * Each notify method calls its callback only if a listener is set, and dismisses either way.
     */
    public final void notifyFirst() {
        if (listener != null) {
            listener.onFirst();
        }
        dismiss();
    }
    public final void notifySecond() {
        if (listener != null) {
            listener.onSecond();
        }
        dismiss();
    }
    public final void notifyThird() {
        if (listener != null) {
            listener.onThird();
        }
        dismiss();
    }
}
