/*
 * Adds line width, vertical and horizontal line toggles and a dash effect to the base data set
 * contract.
 */
package unnamed;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.data.Entry;

public interface LineDataSetInterface<T extends Entry> extends DataSetBase<T> {

    float getLineWidth();

    boolean isVerticalLineEnabled();

    boolean isHorizontalLineEnabled();

    DashPathEffect getDashPathEffect();
}
