/*
 * Gets its context from AppContextHolder, so before init runs it reports false.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;

/**
 * Whether another client is recording, from AudioManager's active recording configurations.
 */
public final class AudioOccupancy {
    private AudioOccupancy() {
    }

    public static boolean isAudioRecordOccupied() {
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return false;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // A missing AudioManager also counts as free; any non-empty list of active configurations
        // counts as occupied.
        return audioManager != null && !audioManager.getActiveRecordingConfigurations().isEmpty();
    }
}
