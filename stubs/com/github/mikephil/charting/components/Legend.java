// Stand-in for MPAndroidChart's Legend (not served): a row of colour squares with labels under the chart.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.Utils;

public class Legend extends ComponentBase {
    private float mXEntrySpace = Utils.convertDpToPixel(6f);
    private float mYEntrySpace;
    private float mFormSize = Utils.convertDpToPixel(8f);

    public void setXEntrySpace(float space) {
        mXEntrySpace = Utils.convertDpToPixel(space);
    }

    public float getXEntrySpace() {
        return mXEntrySpace;
    }

    public void setYEntrySpace(float space) {
        mYEntrySpace = Utils.convertDpToPixel(space);
    }

    public float getYEntrySpace() {
        return mYEntrySpace;
    }

    public float getFormSize() {
        return mFormSize;
    }
}
