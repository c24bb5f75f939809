package unnamed;

/**
 * The player's last reported play position and mode, read by the record service.
 */
public final class PlaybackMonitor {
    public int mode;
    public int time;
}
