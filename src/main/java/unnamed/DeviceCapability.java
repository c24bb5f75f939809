/*
 * Answers the karaoke SDK's device questions with fixed values. Every OpenSL and native check
 * returns false, so the AudioRecord path is chosen. isFeedbacking reads FeedbackController's flag.
 * That flag stays false, because turning it on needs isVivoFeedbackDevice, which is false here.
 * Ear-back changes go to AudioEffectHub, and the remaining members help with logging.
 */
package unnamed;

import android.media.MediaRecorder;
import android.util.Log;

import com.lordaren.karaoke.lib_earback.EarBackScene;

/**
 * The karaoke SDK's device policy: which recorder to use and whether in-ear monitoring is on.
 * The native OpenSL recorder is not available on this host, so every OpenSL check answers false
 * and the AudioRecord recorder is used.
 */
public final class DeviceCapability {
    private static final String TAG = "DeviceCapability";

    private DeviceCapability() {
    }

    public static boolean isSdkSupportNative() {
        return false;
    }

    public static boolean isNativeOpenSlPermitted() {
        return false;
    }

    public static boolean needPatchNativeOpenSlRecorder() {
        return false;
    }

    public static boolean supportOpenSlBySdk() {
        return false;
    }

    public static boolean isOpenSlWhitelisted() {
        return false;
    }

    public static boolean isOpenSlBlacklisted() {
        return false;
    }

    public static boolean forceOpenSl() {
        return false;
    }

    public static boolean isVivoFeedbackDevice() {
        return false;
    }

    public static boolean isFeedbacking() {
        // This is only true if FeedbackController.turnOnFeedback found a feedback device, which
        // never happens while isVivoFeedbackDevice returns false.
        return FeedbackController.feedbacking;
    }

    /**
     * Five known sources get their names for logs, and any other value prints as its number, e.g.
     * 99 gives "99".
     */
    public static String audioSourceToString(int audioSource) {
        switch (audioSource) {
            case MediaRecorder.AudioSource.DEFAULT:
                return "DEFAULT";
            case MediaRecorder.AudioSource.MIC:
                return "MIC";
            case MediaRecorder.AudioSource.VOICE_COMMUNICATION:
                return "VOICE_COMMUNICATION";
            case MediaRecorder.AudioSource.CAMCORDER:
                return "CAMCORDER";
            case MediaRecorder.AudioSource.VOICE_RECOGNITION:
                return "VOICE_RECOGNITION";
            default:
                return String.valueOf(audioSource);
        }
    }

    public static void updateEarBack(boolean on, EarBackScene scene) {
        // The on flag and the scene are passed through unchanged to the shared effect hub.
        AudioEffectHub.instance.setEarBack(on, scene);
    }

    public static void log(String msg) {
        // Logging is at info level under one tag, so every message from this class can be filtered
        // together.
        Log.i(TAG, msg);
    }
}
