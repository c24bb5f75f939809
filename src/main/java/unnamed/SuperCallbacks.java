/*
 * Listener interface with five required callbacks and two optional ones, onPcmFrame and onRect,
 * whose defaults do nothing.
 */
package unnamed;

public interface SuperCallbacks {

    default void onPcmFrame(int pcmCount, int sampleRate, int[] pcm, byte[] audioPCM, int pcmLength) {}

    void onTick(int tick, boolean stl, long duration);

    void onValues(float[][] vs, float argb);

    void onStart();

    void onCode(int code);

    void onFlags(boolean s1, boolean s2, boolean noL);

    default void onRect(int x1, int y1, int x2, int y2) {}
}
