/*
 * Bar highlighter that passes touch coordinates to its lookups in (y, x) order and matches entries
 * by the y of the resulting point. Distance is vertical only. buildHighlights gathers every entry
 * at an x value and falls back to the closest x when none matches exactly. Each pixel position
 * comes from the set's axis transformer.
 */
package unnamed;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

public class DefaultBarHighlighter extends BarHighlighter {
    public DefaultBarHighlighter(BarDataProvider chart) {
        super(chart);
    }

    @Override
    public Highlight getHighlight(float x, float y) {

        IDataProvider barData = chart.getBarData();

        MPPointD pos = getValuesForTouch(y, x);

        Highlight high = getHighlightForX((float) pos.y, y, x);
        if (high == null)
            return null;

        BarDataSetInterface set = (BarDataSetInterface) barData.getDataSetByIndex(high.getDataSetIndex());

        if (set.isStacked()) {
            return getStackedHighlight(high, set,
                    (float) pos.y,
                    (float) pos.x);
        } else {
            // pos goes back to the point pool here and must not be read after this line.
            MPPointD.recycleInstance(pos);
            return high;
        }
    }

    @Override
    public List<Highlight> buildHighlights(BarDataSet set, int dataSetIndex, float xVal, DataSet.Rounding rounding) {

        ArrayList<Highlight> highlights = new ArrayList<>();

        List entries = set.getEntriesForXValue(xVal);

        // No exact match: take the entry nearest xVal under the given rounding, then every entry
        // sharing its x. If there is still nothing, the list comes back empty.
        if (entries.size() == 0) {
            Entry closest = set.getEntryForXValue(xVal, Float.NaN, rounding);
            if (closest != null)
                entries = set.getEntriesForXValue(closest.getX());
        }

        if (entries.size() == 0)
            return highlights;

        for (Entry entry : (List<Entry>)entries) {

            // Values are passed as (y, x), the same order the touch lookup uses.
            MPPointD pixels = chart.getTransformer(set.getAxisDependency()).getPixelForValues(entry.getY(), entry.getX());
            highlights.add(new Highlight(
                    entry.getX(), entry.getY(), (float) pixels.x, (float) pixels.y, dataSetIndex, set.getAxisDependency()));
        }

        return highlights;
    }

    @Override
    public float getDistance(float x1, float y1, float x2, float y2){
        // Example: points (10, 40) and (90, 25) are 15 apart, because horizontal offset is
        // ignored.
        return Math.abs(y1 - y2);
    }

}
