package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$ui;
import com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi;
import com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Starts ARouter with the app's route group "ui". ARouter finds route classes by scanning the
 * installed dex files, which a class folder on the JVM does not have; instead its route cache
 * (the SharedPreferences that LogisticsCenter reads when the app version is unchanged) is given
 * the root and provider classes of arouter-api itself, and the app's group is added after init.
 */
public class RouteNavigator {
    private static final String SP_CACHE = "SP_AROUTER_CACHE";

    public static void init(Application application) {
        try {
            PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            application.getSharedPreferences(SP_CACHE, Context.MODE_PRIVATE).edit()
                    .putStringSet("ROUTER_MAP", new HashSet<>(Arrays.asList(
                            ARouter$$Root$$arouterapi.class.getName(),
                            ARouter$$Providers$$arouterapi.class.getName())))
                    .putString("LAST_VERSION_NAME", info.versionName)
                    .putInt("LAST_VERSION_CODE", info.versionCode)
                    .commit();
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ARouter.init(application);
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$ui());
    }
}
