/*
 * Base chart renderer with helpers that follow the animation. XBounds turns the chart's visible x
 * range into entry indices, isInRange hides entries past the animator's x phase, and
 * isDataSetDrawable checks whether a set's values or icons get drawn. Each renderer keeps one
 * bounds object, and every compute call overwrites it.
 */
package unnamed;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

public abstract class ChartDataRenderer extends RendererBase {

    // Index range of the entries in the visible x range, scaled by the animation phase.
    public class XBounds {
        public int min;
        public int max;
        public int range;

        public XBounds() {
        }

        public void compute(VisibleRangeChart chart, DataSetBase set) {
            float phaseMax = animator.getPhaseX();

            // Clamping to 0..1 stops an overshooting animator from pushing range past max minus
            // min.
            float phase = Math.max(0f, Math.min(1f, phaseMax));

            float fromXChart = chart.getLowestVisibleX();
            float toXChart = chart.getHighestVisibleX();

            Entry entryFrom = set.getEntryForXValue(
                    fromXChart,
                    Float.NaN,
                    DataSet.Rounding.DOWN
            );
            Entry entryTo = set.getEntryForXValue(
                    toXChart,
                    Float.NaN,
                    DataSet.Rounding.UP
            );

            int minX = entryFrom == null ? 0 : set.getEntryIndex(entryFrom);
            int maxX = entryTo == null ? 0 : set.getEntryIndex(entryTo);

            this.min = minX;
            this.max = maxX;

            // For example, min 10, max 50 and phase 0.5 give range 20. A missing entry at either
            // end counts as index 0.
            this.range = (int) ((max - min) * phase);
        }
    }

    public XBounds bounds;

    public ChartDataRenderer(PhaseAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        bounds = new XBounds();
    }

    public boolean isInRange(Entry e, DataSetBase set) {
        if (e == null) return false;
        // With 100 entries and phase 0.3 the cutoff is 30, so index 29 is in range and index 30 is
        // not.
        float max = set.getEntryCount() * animator.getPhaseX();
        return !(set.getEntryIndex(e) >= max);
    }

    public boolean isDataSetDrawable(RenderableDataSet set) {
        if (!set.isVisible()) return false;
        return set.isDrawValuesEnabled() || set.isDrawIconsEnabled();
    }

}
