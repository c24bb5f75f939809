// Stand-in for the JCore SDK (cn.jiguang.sdk:jcore, native, not served): records whether JPush may
// wake the app (in the "jpush" shared preferences); nothing is woken here.
package cn.jiguang.api;

import android.content.Context;

public class JCoreInterface {
    public static void setWakeEnable(Context context, boolean enable) {
        context.getApplicationContext().getSharedPreferences("jpush", Context.MODE_PRIVATE).edit().putBoolean("wake", enable).apply();
    }
}
