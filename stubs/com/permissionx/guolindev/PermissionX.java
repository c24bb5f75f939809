// Stand-in for PermissionX (com.guolindev.permissionx:permissionx, not served): the entry point,
// init(activity) to start a runtime-permission request and isGranted(context, permission).
package com.permissionx.guolindev;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

public class PermissionX {

    public static PermissionMediator init(FragmentActivity activity) {
        return new PermissionMediator(activity);
    }

    public static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
