/*
 * Gives a 30 ms vibration as copy feedback and returns quietly on devices without a vibrator.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * A short vibration that confirms a copy to the clipboard.
 */
public class CopyFeedback {
    public static void show(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        // Android O and later take a one-shot VibrationEffect; older versions take the plain
        // millisecond call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(30, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(30);
        }
    }
}
