package unnamed;

import android.app.Activity;

import com.valsavia.hising.R;

/**
 * Told when IM signs this account out because it logged in elsewhere: asks the user on the
 * foreground screen to log in again.
 */
public class KickedOfflineDialog {
    public static void show(DialogHelper.DialogActionListener listener) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        DialogHelper.showTitledDialog(activity, activity.getString(R.string.warm_login),
                activity.getString(R.string.txt_login_again), listener);
    }
}
