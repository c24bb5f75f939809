package unnamed;

/**
 * Music service callbacks that MusicServiceActivity fans out to its listeners.
 */
public interface MusicStateListener {
    void onServiceConnected();

    void onServiceDisconnected();

    void onQueueChanged();

    void onPlayingMetaChanged();

    void onPlayStateChanged();

    void onRepeatModeChanged();

    void onShuffleModeChanged();

    void onMediaStoreChanged();

    void onTrackEnded();
}
