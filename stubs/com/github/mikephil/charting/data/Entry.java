// Stand-in for MPAndroidChart's Entry (not served): one x/y value of a data set, with optional attached data.
package com.github.mikephil.charting.data;

public class Entry {
    private final float x;
    private final float y;
    private Object mData;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Entry(float x, float y, Object data) {
        this(x, y);
        mData = data;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public Object getData() {
        return mData;
    }
}
