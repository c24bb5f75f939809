package unnamed;

import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

/**
 * Ends the signed-in session: forgets the stored token and profile and signs out of IM.
 */
public class AccountManager {
    private static final AccountManager INSTANCE = new AccountManager();

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public void logout() {
        UserInfoManager.clearUser();
        if (TUILogin.isUserLogined()) {
            TUILogin.logout(new TUICallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                }
            });
        }
    }
}
