// Stand-in for PermissionX's RequestCallback (com.guolindev.permissionx:permissionx, not served):
// the result of a permission request.
package com.permissionx.guolindev.callback;

import androidx.annotation.NonNull;

import java.util.List;

public interface RequestCallback {
    void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList);
}
