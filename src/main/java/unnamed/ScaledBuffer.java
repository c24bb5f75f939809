/*
 * Holds a float array sized at construction, with scale factors starting at 1 and mode, flags and
 * position starting at 0; reset() rewinds only position.
 */
package unnamed;

public abstract class ScaledBuffer<T> {
    public float scaleX;
    public float scaleY;
    public int mode;
    public int flags;
    public final float[] data;
    public int position;

    public ScaledBuffer(int size) {
        scaleX = scaleY = 1;
        mode = 0;
        flags = 0;
        position = 0;
        data = new float[size];
    }

    public void reset() {
        position = 0;
    }

    public void setScale(float sx, float sy) {
        scaleX = sx;
        scaleY = sy;
    }

    public int capacity() {
        return data.length;
    }
}
