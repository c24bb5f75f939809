package unnamed;

/**
 * Builds the karaoke kit's preview player.
 */
public final class AudioPlayerBuilder {
    public AudioPlayer build() {
        return new AudioPlayer();
    }
}
