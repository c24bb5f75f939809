// Stand-in for PermissionX's PermissionBuilder (com.guolindev.permissionx:permissionx, not served):
// asks Android for the permissions not yet held, through the activity's ActivityResultRegistry
// (RequestMultiplePermissions), and calls back with the granted and denied lists in request order.
package com.permissionx.guolindev.request;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class PermissionBuilder {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final FragmentActivity activity;
    private final List<String> permissions;

    public PermissionBuilder(FragmentActivity activity, List<String> permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    public void request(RequestCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!PermissionX.isGranted(activity, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onResult(true, new ArrayList<>(permissions), new ArrayList<>());
            return;
        }
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("permissionx#" + NEXT_KEY.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    deliver(result, callback);
                });
        launcher[0].launch(missing.toArray(new String[0]));
    }

    private void deliver(Map<String, Boolean> result, RequestCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            boolean held = result.containsKey(permission) ? Boolean.TRUE.equals(result.get(permission))
                    : PermissionX.isGranted(activity, permission);
            (held ? granted : denied).add(permission);
        }
        callback.onResult(denied.isEmpty(), granted, denied);
    }
}
