/*
 * Builds the ear-back audio player, returning a new KSongRecorder on each call.
 */
package unnamed;

public final class AudioPlayerFactory {
    public final EarBackAudioPlayer create() {
        return new KSongRecorder();
    }
}
