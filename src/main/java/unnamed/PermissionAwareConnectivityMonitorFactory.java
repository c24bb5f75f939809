/*
 * Chooses a connectivity monitor by checking whether the app holds ACCESS_NETWORK_STATE each time
 * build runs. With the permission, it returns a DefaultConnectivityMonitor given the listener;
 * without it, a NullConnectivityMonitor that never receives the listener.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public class PermissionAwareConnectivityMonitorFactory implements ConnectivityMonitorFactory {
    @Override
    @NonNull
    public ConnectivityMonitor build(@NonNull Context context, @NonNull ConnectivityMonitor.ConnectivityListener listener) {
        boolean isConnectivityMonitorEnabled =
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)
                        == PackageManager.PERMISSION_GRANTED;
        // The message is only chosen and logged when debug logging is enabled for this tag; the
        // permission check above runs on every call regardless.
        if (Log.isLoggable("ConnectivityMonitor", Log.DEBUG)) {
            String message =
                    isConnectivityMonitorEnabled
                            ? "ACCESS_NETWORK_STATE permission granted, registering connectivity monitor"
                            : "ACCESS_NETWORK_STATE permission missing, cannot register connectivity monitor";

            Log.d("ConnectivityMonitor", message);
        }

        return isConnectivityMonitorEnabled
                ? new DefaultConnectivityMonitor(context, listener)
                : new NullConnectivityMonitor();
    }
}
