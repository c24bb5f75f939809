package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valsavia.hising.R;
import com.valsavia.hising.ui.dialog.AuditUnderwayDialogFragment;

/**
 * Told when a user lacks the listen/sing right: the dialog depends on the user's certification
 * status (UserInfoData.auth_status). While an application is under review (0) the review dialog
 * shows; otherwise the user is asked to get certified, and confirming opens the certification
 * form.
 */
public class AuthDialogHelper {
    public static final int AUTH_STATUS_UNDER_REVIEW = 0;

    public static void showAuthDialog(Context context, int authStatus) {
        if (authStatus == AUTH_STATUS_UNDER_REVIEW && context instanceof FragmentActivity) {
            new AuditUnderwayDialogFragment().show(((FragmentActivity) context).getSupportFragmentManager(), "auditUnderway");
            return;
        }
        DialogHelper.showCustomButtonDialog(context,
                context.getString(R.string.txt_certification_of_musicians),
                context.getString(R.string.txt_not_yet_certified1),
                context.getString(R.string.cancel),
                context.getString(R.string.txt_go_certification),
                new DialogHelper.DialogActionListener() {
                    @Override
                    public void onCancelClick() {
                    }

                    @Override
                    public void onConfirmClick() {
                        ARouter.getInstance().build("/ui/activity/UserCertificationActivity").navigation(context);
                    }
                });
    }
}
