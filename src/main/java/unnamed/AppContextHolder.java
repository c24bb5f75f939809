package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Holds the application context for code that has no Context of its own. init runs once from
 * MainApplication.onCreate; before that every accessor returns null.
 */
public class AppContextHolder {
    public static Context context;
    public static Application app;
    /**
     * Test builds prefix IM user ids with "test"; set from the debug flag at init.
     */
    public static boolean isDebug;
    /**
     * Runs AudioRecord callbacks on the main thread.
     */
    public static final Executor callbackExecutor = command -> new Handler(Looper.getMainLooper()).post(command);

    public static void init(Application application, boolean debug) {
        app = application;
        context = application.getApplicationContext();
        isDebug = debug;
    }

    public static Context getContext() {
        return context;
    }

    public static Application getApp() {
        return app;
    }
}
