package unnamed;

import android.app.Application;

/**
 * Process-wide SDK setup at start. The SDKs of this app start where they are used: IM at sign-in
 * (LoginActivity, MainActivity), push and the karaoke licence in MainActivity, WeChat and the
 * storage folders once the privacy terms are accepted (MainApplication.initStorage), routing in
 * MainApplication.initComponents. So nothing else has to run here.
 */
public class SdkInitializer {
    public static void init(Application application) {
    }
}
