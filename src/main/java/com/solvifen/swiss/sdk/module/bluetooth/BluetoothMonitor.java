/*
 * Turns Bluetooth broadcasts into calls on the static helpers, each given a null monitor. Adapter
 * power-off and A2DP disconnect pass false to updateConnection. An A2DP connect passes true unless
 * isOtherAppConnected reports true. An other-app broadcast whose tag differs from the SDK auth
 * token calls disconnectOtherApp(null, true) and then passes false. The receiver keeps no state of
 * its own.
 */
package com.solvifen.swiss.sdk.module.bluetooth;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solvifen.swiss.sdk.SDKHelper;

import unnamed.Logger;
import unnamed.BitPacker;

public class BluetoothMonitor {

    public static String getTag(BluetoothMonitor monitor) {
        throw null;
    }

    public static void updateConnection(BluetoothMonitor monitor, boolean bConnect) {
        throw null;
    }

    public static boolean isOtherAppConnected(BluetoothMonitor monitor) {
        throw null;
    }

    public static boolean disconnectOtherApp(BluetoothMonitor monitor, boolean b) {
        throw null;
    }

    // Tracks adapter power, A2DP connection state and requests from other apps to take over the device.
    public final class ConnectionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A null action makes this String switch throw NullPointerException, and actions not
            // listed here have no effect.
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // A missing extra yields ERROR, which matches nothing, so only STATE_OFF acts
                    // and the turning-on and on states are ignored.
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                    if (BluetoothAdapter.STATE_OFF == state) {
                        Logger.log(getTag(null), "STATE OFF");
                        updateConnection(null, false);
                    }
                    break;
                case BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED:
                    // A missing extra defaults to STATE_DISCONNECTED, so it counts as a
                    // disconnect, while the connecting and disconnecting states are ignored.
                    switch (intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED)) {
                        case BluetoothProfile.STATE_CONNECTED:
                            Logger.log(getTag(null), "STATE CONNECTED");
                            if (isOtherAppConnected(null)) {
                                Logger.log(getTag(null), "disconnectFormOhter not connect");
                                // Returns before updateConnection, so nothing is passed for this
                                // connect.
                                return;
                            }
                            updateConnection(null, true);
                            break;
                        case BluetoothProfile.STATE_DISCONNECTED:
                            Logger.log(getTag(null), "STATE DISCONNECTED");
                            updateConnection(null, false);
                            break;
                    }
                    break;
                case "action_swiss_other_app_connect":
                    String appTag = BitPacker.getAppTag(intent);
                    // Broadcasts tagged with this SDK's own auth token are ignored, so the app
                    // never disconnects itself.
                    if (SDKHelper.getAuthToken().equals(appTag)) {
                        return;
                    }
                    Logger.log(getTag(null), "swiss disconncet AppTag \uff1a" + appTag);
                    // The other app is disconnected before false is passed to updateConnection.
                    disconnectOtherApp(null, true);
                    updateConnection(null, false);
                    break;
            }
        }
    }

}
