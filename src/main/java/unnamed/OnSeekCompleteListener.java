/*
 * Callback interface whose single method takes no arguments.
 */
package unnamed;

public interface OnSeekCompleteListener {
    void onSeekComplete();
}
