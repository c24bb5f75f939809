package unnamed;

import android.content.Intent;

import com.solvifen.swiss.sdk.protocol.SwitchState;

/**
 * Packs switch states of the Bluetooth mic into protocol codes, two bits per state with the first
 * argument highest, and reads the app tag of a device take-over broadcast.
 */
public final class BitPacker {
    /** Extra of "action_swiss_other_app_connect" that names the app taking the device. */
    public static final String EXTRA_APP_TAG = "app_tag";

    private BitPacker() {
    }

    public static int packRecordMode(SwitchState a, SwitchState b, SwitchState c, SwitchState d) {
        return a.getValue() << 6 | b.getValue() << 4 | c.getValue() << 2 | d.getValue();
    }

    public static int packMicBitmap(SwitchState mike, SwitchState headset) {
        return mike.getValue() << 2 | headset.getValue();
    }

    public static String getAppTag(Intent intent) {
        return intent.getStringExtra(EXTRA_APP_TAG);
    }
}
