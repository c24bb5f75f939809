/*
 * Declares two drawing hooks: extras at a canvas point, and a highlighted chart entry.
 */
package unnamed;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface ChartRenderer {
    void drawExtras(Canvas c,float x,float y);
    void drawHighlighted(Entry e, Highlight highlight);
}
