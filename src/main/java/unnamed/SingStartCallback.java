package unnamed;

/**
 * Called when singing actually starts (after the accompaniment's seek and start).
 */
public interface SingStartCallback {
    void onSingStart();
}
