/*
 * Handles the permission to install packages as one step of a chain built by PermissionBuilder.
 * request finishes at once unless the builder wants this permission, both device and target SDK
 * are at least Android O, and installs are not yet allowed. In that case it passes the permission
 * to an explain callback, and onGranted asks the builder to request it right away.
 */
package unnamed

import android.os.Build

class InstallPermissionRequest(permissionBuilder: PermissionBuilder) :
    BasePermissionRequest(permissionBuilder) {

    override fun onGranted(permissions: List<String>) {
        builder.requestInstallPermissionNow(this)
    }

    override fun request() {
        if (builder.shouldRequestInstallPermission() &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && builder.targetSdkVersion() >= Build.VERSION_CODES.O
        ) {
            if (builder.context().packageManager.canRequestPackageInstalls()) {
                finish()
            } else {
                if (builder.explainCallback == null && builder.explainCallbackWithFlag == null) {
                    finish()
                    return
                }
                val permissions = mutableListOf("android.permission.REQUEST_INSTALL_PACKAGES")
                // When both callbacks are set, only the flagged one is called.
                if (builder.explainCallbackWithFlag != null) {
                    builder.explainCallbackWithFlag!!.onExplainReason(explainScope(), permissions, true)
                } else {
                    builder.explainCallback!!.onExplainReason(explainScope(), permissions)
                }
            }
        } else {
            finish()
        }
    }

    companion object
}
