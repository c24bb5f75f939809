// Stand-in for TUIKit TUIChat's PermissionHelper: checks a runtime permission and, when it is
// missing, asks for it from a small transparent activity (declared in the manifest), then reports.
package com.tencent.qcloud.tuikit.tuichat.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.tencent.qcloud.tuicore.ServiceInitializer;

public class PermissionHelper {
    public static final int PERMISSION_MICROPHONE = 1;
    public static final int PERMISSION_CAMERA = 2;
    public static final int PERMISSION_STORAGE = 3;

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    private static PermissionCallback pending;

    public static void requestPermission(int type, PermissionCallback callback) {
        String permission = type == PERMISSION_MICROPHONE ? Manifest.permission.RECORD_AUDIO
                : type == PERMISSION_CAMERA ? Manifest.permission.CAMERA : Manifest.permission.READ_EXTERNAL_STORAGE;
        Context context = ServiceInitializer.getAppContext();
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onGranted();
            return;
        }
        pending = callback;
        Intent intent = new Intent(context, PermissionActivity.class);
        intent.putExtra("permission", permission);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static class PermissionActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestPermissions(new String[]{getIntent().getStringExtra("permission")}, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            PermissionCallback cb = pending;
            pending = null;
            if (cb != null) {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    cb.onGranted();
                } else {
                    cb.onDenied();
                }
            }
            finish();
        }
    }
}
