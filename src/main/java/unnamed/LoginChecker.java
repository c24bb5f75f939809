package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valsavia.hising.ui.activity.MainActivity;

/**
 * Gate for actions that need a signed-in user.
 */
public class LoginChecker {
    /**
     * True when a token is stored. Otherwise LoginActivity is opened and false is returned, so
     * the caller stops its action.
     */
    public static boolean checkLogin(Context context) {
        if (!TextUtils.isEmpty(UserInfoManager.getToken())) {
            return true;
        }
        ARouter.getInstance().build("/ui/activity/LoginActivity").navigation(context);
        return false;
    }

    /**
     * Brings the app's main screen to the front (a push that only opens the app).
     */
    public static void openHome(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
}
