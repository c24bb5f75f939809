/*
 * Collects highlights for one touch across the data objects of a combined chart into the inherited
 * highlightBuffer. Bar data goes through a separate bar highlighter that works from the touch
 * pixels. Other data objects are searched by x value in each data set that allows highlighting.
 * Every result is tagged with the index of the data object it came from.
 */
package unnamed;

import com.github.mikephil.charting.data.DataSet;

import java.util.List;

public class CombinedHighlighter extends BaseHighlighter<CombinedChart> {

    public BarHighlighter barHighlighter;

    public CombinedHighlighter(CombinedChart chart, BarDataProvider barChart) {
        super(chart);

        // if there is BarData, create a BarHighlighter
        barHighlighter = barChart.getBarData() == null ?
                null : new BarHighlighter(barChart);
    }

    @Override
    public List<Highlight> getHighlights(float xValue, float x, float y) {

        // clear previous highlights
        highlightBuffer.clear();

        List<BaseListAdapter> dataObjects = chart.getCombinedData().getAllData();

        for (int i = 0; i < dataObjects.size(); i++) {

            IDataProvider dataObject = dataObjects.get(i);

            // When the chart had no bar data at construction, barHighlighter is null and bar data
            // objects fall through to the per-data-set branch instead.
            if (barHighlighter != null && dataObject instanceof BarDataMarker) {

                Highlight highlight = barHighlighter.getHighlight(x, y);
                if (highlight != null) {
                    // The data index is the position in getAllData(), so a consumer can find which
                    // sub-chart the highlight belongs to.
                    highlight.setDataIndex(i);
                    highlightBuffer.add(highlight);
                }


            } else {

                for (int j = 0; j < dataObject.getDataSetCount(); j++)
                {
                    BarDataSet barDataSet = dataObjects.get(i).getDataSetByIndex(j);

                    if (!barDataSet.isHighlightEnabled())
                        continue;

                    List<Highlight> array = buildHighlights(barDataSet, j, xValue, DataSet.Rounding.CLOSEST);

                    for (Highlight barHighlight : array) {
                        barHighlight.setDataIndex(i);
                        highlightBuffer.add(barHighlight);
                    }



                }
            }
        }

        // Returns the shared buffer itself, so the next call clears and refills this same list.
        return highlightBuffer;
    }
}
