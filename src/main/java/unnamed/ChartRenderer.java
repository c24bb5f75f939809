package unnamed;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;

/**
 * Drawing hooks for extras at a position and for highlighted entries.
 */
public interface ChartRenderer {
    void drawExtras(Canvas c,float x,float y);
    void drawHighlighted(Entry e, eg0 highlight);
}
