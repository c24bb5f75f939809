/*
 * Chart data set whose drawing attributes are plain public fields returned by the interface
 * getters, with setLineWidth the only setter that transforms its input.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public abstract class ColoredDataSet <T extends Entry> extends DataSetBase<T>
        implements DataSetInterface<T>  {
    /**
     * Default line colour and alpha, returned unchanged by getColor and getAlpha until callers
     * overwrite the fields.
     */
    public int color = Color.rgb(140, 234, 255);

    public int alpha = 85;

    /**
     * Holds 2.5 as given until setLineWidth replaces it with a converted pixel value.
     */
    public float lineWidth = 2.5f;

    public Drawable highlightDrawable;
    public boolean drawValuesEnabled = false;

    public ColoredDataSet(List<T> yVals, String label) {
        super(yVals, label);
    }

    @Override
    public Drawable getHighlightDrawable() {
        return highlightDrawable;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return drawValuesEnabled;
    }

    @Override
    public int getColor() {
        return color;
    }

    /**
     * Clamps the width to the range 0 to 10 before converting it.
     *
     * @param width the width (in dp)
     */
    public void setLineWidth(float width) {
        // A width of 12 is stored as the conversion of 10, and a width of -3 as the conversion of
        // 0.
        if (width < 0.0f)
            width = 0.0f;

        if (width > 10.0f)
            width = 10.0f;

        lineWidth = Utils.convertDpToPixel(width);
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

}
