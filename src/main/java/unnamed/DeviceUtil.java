package unnamed;

import android.os.Build;

/**
 * Device lists of the karaoke SDK's playback and recording paths. This host is on none of them.
 */
public final class DeviceUtil {
    private DeviceUtil() {
    }

    /** Devices whose recorder must not be started early. */
    public static boolean isBlackListed() {
        return false;
    }

    public static boolean isLowEndDevice() {
        return Runtime.getRuntime().availableProcessors() < 4;
    }

    /** Devices whose AudioTrack reports its buffer delay in full. */
    public static boolean isSpecialModel() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
