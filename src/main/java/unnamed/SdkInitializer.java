package unnamed;

import android.app.Application;

import com.liulishuo.filedownloader.FileDownloader;

/**
 * Process-wide SDK setup at start. The SDKs of this app start where they are used: IM at sign-in
 * (LoginActivity, MainActivity), push and the karaoke licence in MainActivity, WeChat and the
 * storage folders once the privacy terms are accepted (MainApplication.initStorage), routing in
 * MainApplication.initComponents. Only the material downloader needs its setup here.
 */
public class SdkInitializer {
    public static void init(Application application) {
        FileDownloader.setup(application);
    }
}
