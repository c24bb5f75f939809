package unnamed;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the data sets and caches overall, left-axis and right-axis bounds. The caches match the
 * sets only after calcMinMax has run on them.
 */
public abstract class ChartData<T extends BarDataSet<? extends Entry>> {

    /**
     * maximum y-value in the value array across all axes
     */
    public float mYMax = -Float.MAX_VALUE;

    /**
     * the minimum y-value in the value array across all axes
     */
    public float mYMin = Float.MAX_VALUE;

    /**
     * maximum x-value in the value array across all axes
     */
    public float mXMax = -Float.MAX_VALUE;

    /**
     * the minimum x-value in the value array across all axes
     */
    public float mXMin = Float.MAX_VALUE;

    /**
     * maximum y-value in the left value array
     */
    public float mLeftAxisMax = -Float.MAX_VALUE;

    /**
     * minimum y-value in the left value array
     */
    public float mLeftAxisMin = Float.MAX_VALUE;

    /**
     * maximum y-value in the right value array
     */
    public float mRightAxisMax = -Float.MAX_VALUE;

    /**
     * minimum y-value in the right value array
     */
    public float mRightAxisMin = Float.MAX_VALUE;

    /**
     * data sets of this data object. all datasets have to contain entries of the type that is specified in the
     * parameter of the type-variable
     */
    public List<T> mDataSets;

    /**
     * default empty constructor
     */
    public ChartData() {
        mDataSets = new ArrayList<T>();
    }

    /**
     * Copies the array into a new list in order, nulls included. A null array throws
     * NullPointerException.
     */
    public final List<T> toList(T[] dataSets) {

        List<T> sets = new ArrayList<T>();

        for (T set : dataSets) {
            sets.add(set);
        }

        return sets;
    }

    /**
     * constructor taking multiple DataSets
     *
     * @param dataSets the DataSets to be used for this ChartData object
     */
    public ChartData(T... dataSets) {
        mDataSets = toList(dataSets);
        // Bounds are computed during construction, so an overriding calcMinMax runs before
        // subclass fields are initialized.
        notifyDataChanged();
    }

    /**
     * Call this method to let the ChartData know that the underlying data has changed.
     * Calls calcMinMax() internally.
     */
    public void notifyDataChanged() {
        calcMinMax();
    }

    /**
     * Calc minimum and maximum left / right axis values.
     */
    public void calcMinMax() {

        // A null list leaves every bound as it was.
        if (mDataSets == null) {
            return;
        }

        // Sentinels: any real value beats them on the first comparison. With no data sets they
        // remain, so the getters return plus or minus Float.MAX_VALUE.
        mYMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mXMin = Float.MAX_VALUE;

        for (T set : mDataSets) {
            calcMinMaxForSet(set);
        }

        // The axis bounds widened in calcMinMaxForSet above are discarded here. They are rebuilt
        // only from sets whose dependency is exactly LEFT or RIGHT.
        mLeftAxisMax = -Float.MAX_VALUE;
        mLeftAxisMin = Float.MAX_VALUE;
        mRightAxisMax = -Float.MAX_VALUE;
        mRightAxisMin = Float.MAX_VALUE;

        // left axis
        T firstLeft = getFirstLeftDataSet(mDataSets);

        if (firstLeft != null) {
            // Seeding from the first matching set gives the same result as starting from the
            // sentinels.
            mLeftAxisMax = firstLeft.getYMax();
            mLeftAxisMin = firstLeft.getYMin();

            for (T dataSet : mDataSets) {
                if (dataSet.getAxisDependency() == YAxis.AxisDependency.LEFT) {
                    if (dataSet.getYMin() < mLeftAxisMin)
                        mLeftAxisMin = dataSet.getYMin();

                    if (dataSet.getYMax() > mLeftAxisMax)
                        mLeftAxisMax = dataSet.getYMax();
                }
            }
        }

        // right axis
        T firstRight = getFirstRightDataSet(mDataSets);

        if (firstRight != null) {

            mRightAxisMax = firstRight.getYMax();
            mRightAxisMin = firstRight.getYMin();

            for (T dataSet : mDataSets) {

                if (dataSet.getAxisDependency() == YAxis.AxisDependency.RIGHT) {
                    if (dataSet.getYMin() < mRightAxisMin)
                        mRightAxisMin = dataSet.getYMin();

                    if (dataSet.getYMax() > mRightAxisMax)
                        mRightAxisMax = dataSet.getYMax();
                }
            }
        }
    }

    /**
     * Widens the x and y value ranges with the values of the given DataSet.
     */
    public void calcMinMaxForSet(T mSet) {
        // Only widens and never narrows, so the bounds must be reset first when values shrink.
        if (mYMax < mSet.getYMax())
            mYMax = mSet.getYMax();

        if (mYMin > mSet.getYMin())
            mYMin = mSet.getYMin();

        if (mXMax < mSet.getXMax())
            mXMax = mSet.getXMax();

        if (mXMin > mSet.getXMin())
            mXMin = mSet.getXMin();

        if (mSet.getAxisDependency() == YAxis.AxisDependency.LEFT) {
            if (mLeftAxisMax < mSet.getYMax())
                mLeftAxisMax = mSet.getYMax();

            if (mLeftAxisMin > mSet.getYMin())
                mLeftAxisMin = mSet.getYMin();
        } else {
            // Any dependency other than LEFT counts as right here.
            if (mRightAxisMax < mSet.getYMax())
                mRightAxisMax = mSet.getYMax();

            if (mRightAxisMin > mSet.getYMin())
                mRightAxisMin = mSet.getYMin();
        }
    }

    /**
     * Returns the DataSet specified by the given index in the DataSets array.
     * Returns null if the index is out of range.
     */
    public T getDataSetByIndex(int index) {

        if (mDataSets == null || index < 0 || index >= mDataSets.size()) {
            return null;
        }

        return mDataSets.get(index);
    }



    /**
     * Passes the given values to every DataSet and recalculates all minimum and maximum values.
     */
    public void applyDataSetOffsets(float offset, float mFlatProportion) {

        for (T dataSet : mDataSets) {
            // Each set must update its own bounds first, because calcMinMax reads them.
            dataSet.calcMinMaxY(offset, mFlatProportion);
        }
        calcMinMax();
    }

    /**
     * Returns the amount of DataSets this object holds.
     */
    public int getDataSetCount() {
        if (mDataSets == null)
            return 0;
        return mDataSets.size();
    }

    /**
     * Returns the minimum y-value across all DataSets.
     */
    public float getYMin() {
        return mYMin;
    }

    /**
     * Returns the minimum y-value for the specified axis.
     */
    public float getYMinByAxis(YAxis.AxisDependency axis) {

        if (axis == YAxis.AxisDependency.LEFT) {
            // An axis without data sets falls back to the other axis. Example: if only right sets
            // exist, with minimum 2 and maximum 9, LEFT also reports 2 and 9.
            return mLeftAxisMin == Float.MAX_VALUE ? mRightAxisMin : mLeftAxisMin;
        } else {
            return mRightAxisMin == Float.MAX_VALUE ? mLeftAxisMin : mRightAxisMin;
        }
    }

    /**
     * Returns the maximum y-value across all DataSets.
     */
    public float getYMax() {
        return mYMax;
    }

    /**
     * Returns the maximum y-value for the specified axis.
     */
    public float getYMaxByAxis(YAxis.AxisDependency axis) {

        if (axis == YAxis.AxisDependency.LEFT) {
            return mLeftAxisMax == -Float.MAX_VALUE ? mRightAxisMax : mLeftAxisMax;
        } else {
            return mRightAxisMax == -Float.MAX_VALUE ? mLeftAxisMax : mRightAxisMax;
        }
    }

    /**
     * Returns the minimum x-value across all DataSets.
     */
    public float getXMin() {
        return mXMin;
    }

    /**
     * Returns the maximum x-value across all DataSets.
     */
    public float getXMax() {
        return mXMax;
    }

    public int getEntryCount() {
        int count = 0;
        for (T dataSet : mDataSets) {
            count += dataSet.getEntryCount();
        }
        return count;
    }

    /**
     * Returns the DataSets this object holds.
     */
    public List<T> getDataSets() {
        return mDataSets;
    }

    /**
     * Retrieves the DataSet that has the most entries across all DataSets. Null if
     * there are no DataSets. If multiple DataSets have the most entries, the first of those found
     * is returned.
     */
    public T getMaxEntryCountSet() {

        if (mDataSets == null || mDataSets.isEmpty()) {
            return null;
        }

        T max = mDataSets.get(0);

        for (T set : mDataSets) {
            // The strict comparison keeps the earliest set on ties.
            if (set.getEntryCount() > max.getEntryCount()) {
                max = set;
            }
        }

        return max;
    }

    public Entry getEntryForHighlight(Highlight highlight) {
        // Only indices at or past the end give null.
        if (highlight.getDataSetIndex() >= mDataSets.size()) {
            return null;
        } else {
            T set = mDataSets.get(highlight.getDataSetIndex());
            return set.getEntryForXValue(highlight.getX(), highlight.getY());
        }
    }

    /**
     * Sets a custom ValueFormatter for all DataSets this data object contains.
     */
    public void setValueFormatter(AxisValueFormatter f) {
        // Null is ignored and leaves the existing formatters in place.
        if (f == null) {
            return;
        } else {
            for (T dataSet : mDataSets) {
                dataSet.setValueFormatter(f);
            }
        }
    }

    /**
     * Sets the color of the value-text (color in which the value-labels are
     * drawn) for all DataSets this object contains.
     */
    public void setValueTextColor(int color) {

        for (T dataSet : mDataSets) {
            dataSet.setValueTextColor(color);
        }
    }

    /**
     * Returns the first DataSet from the given list that has its dependency on the left axis.
     * Returns null if no DataSet with left dependency could be found.
     */
    public T getFirstLeftDataSet(List<T> need) {

        // Searches the given list, which need not be mDataSets.
        for (T set : need) {
            if (set.getAxisDependency() == YAxis.AxisDependency.LEFT)
                return set;
        }
        return null;
    }

    /**
     * Returns the first DataSet from the given list that has its dependency on the right axis.
     * Returns null if no DataSet with right dependency could be found.
     */
    public T getFirstRightDataSet(List<T> need) {

        for (T set : need) {
            if (set.getAxisDependency() == YAxis.AxisDependency.RIGHT)
                return set;
        }
        return null;
    }
}
