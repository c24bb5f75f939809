// Stand-in for MPAndroidChart's LineChart (not served): draws its line data sets on a Canvas between the axes (labels
// from the axes' formatters, grid and axis lines as configured), with circles, values and the selected value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

/**
 * Sizes the content rectangle from axis labels, offsets and legend, then draws the axes, the lines
 * and the highlight line. Unlike MPAndroidChart, it maps every data set's y through the left axis,
 * so sets bound to the right axis are still plotted on the left axis's scale. It also offers no
 * dragging.
 */
public class LineChart extends Chart<LineData> {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean mScaleEnabled = true;
    private final Path mPath = new Path();

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /** This stand-in has no pinch zoom, so only the setting is kept. */
    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    private float px(float x) {
        float range = mXAxis.mAxisMaximum - mXAxis.mAxisMinimum;
        return mContent.left + (range == 0 ? 0 : (x - mXAxis.mAxisMinimum) / range * mContent.width());
    }

    private float py(float y) {
        float range = mAxisLeft.mAxisMaximum - mAxisLeft.mAxisMinimum;
        return mContent.bottom - (range == 0 ? 0 : (y - mAxisLeft.mAxisMinimum) / range * mContent.height());
    }

    private float labelWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return 0;
        }
        setLabelPaint(axis);
        float w = 0;
        for (int i = 0; i < axis.mEntries.length; i++) {
            w = Math.max(w, mTextPaint.measureText(axis.getFormattedLabel(i)));
        }
        return w + axis.getXOffset() * 2;
    }

    private void setLabelPaint(AxisBase axis) {
        mTextPaint.setTypeface(axis.getTypeface());
        mTextPaint.setTextSize(axis.getTextSize());
        mTextPaint.setColor(axis.getTextColor());
    }

    private void computeLayout() {
        float[] r = mData.getRange();
        mXAxis.computeAxis(r[0], r[1]);
        mAxisLeft.computeAxis(r[2], r[3]);
        mAxisRight.computeAxis(r[2], r[3]);
        setLabelPaint(mXAxis);
        float xLabel = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()
                ? Utils.calcTextHeight(mTextPaint, "Q") + mXAxis.getYOffset() * 2 : 0;
        XAxis.XAxisPosition pos = mXAxis.getPosition();
        boolean top = pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED;
        boolean bottom = pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED;
        float minOffset = Utils.convertDpToPixel(15f);
        mContent.set(Math.max(minOffset, labelWidth(mAxisLeft)) + mExtraLeft + getPaddingLeft(),
                minOffset + (top ? xLabel : 0) + mExtraTop + getPaddingTop(),
                getWidth() - Math.max(minOffset, labelWidth(mAxisRight)) - mExtraRight - getPaddingRight(),
                getHeight() - minOffset - (bottom ? xLabel : 0) - mExtraBottom - legendHeight() - getPaddingBottom());
    }

    @Override
    protected void drawChart(Canvas canvas) {
        computeLayout();
        // Only the left axis draws grid lines here; in MPAndroidChart the right axis draws its own
        // grid too when that is enabled.
        drawYAxis(canvas, mAxisLeft, true);
        drawYAxis(canvas, mAxisRight, false);
        drawXAxis(canvas);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            drawDataSet(canvas, mData.getDataSetByIndex(s));
        }
        Entry e = entryFor(mHighlight);
        if (e != null) {
            float x = px(e.getX());
            float y = py(e.getY() * mPhaseY);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(Utils.convertDpToPixel(0.5f));
            mPaint.setColor(Color.rgb(255, 187, 115));
            // MPAndroidChart also draws a horizontal highlight line by default and uses the data
            // set's highlight colour; this stub draws only the vertical line, in a fixed colour.
            canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
            mHighlight.setDraw(x, y);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        mPaint.setStyle(Paint.Style.STROKE);
        if (left && axis.isDrawGridLinesEnabled()) {
            mPaint.setColor(axis.getGridColor());
            mPaint.setStrokeWidth(axis.getGridLineWidth());
            for (float v : axis.mEntries) {
                canvas.drawLine(mContent.left, py(v), mContent.right, py(v), mPaint);
            }
        }
        float x = left ? mContent.left : mContent.right;
        if (axis.isDrawAxisLineEnabled()) {
            mPaint.setColor(axis.getAxisLineColor());
            mPaint.setStrokeWidth(axis.getAxisLineWidth());
            canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
        }
        if (axis.isDrawLabelsEnabled()) {
            setLabelPaint(axis);
            mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float h = Utils.calcTextHeight(mTextPaint, "A") / 2f;
            for (int i = 0; i < axis.mEntries.length; i++) {
                canvas.drawText(axis.getFormattedLabel(i), left ? x - axis.getXOffset() : x + axis.getXOffset(),
                        py(axis.mEntries[i]) + h, mTextPaint);
            }
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        mPaint.setStyle(Paint.Style.STROKE);
        if (mXAxis.isDrawGridLinesEnabled()) {
            mPaint.setColor(mXAxis.getGridColor());
            mPaint.setStrokeWidth(mXAxis.getGridLineWidth());
            for (float v : mXAxis.mEntries) {
                canvas.drawLine(px(v), mContent.top, px(v), mContent.bottom, mPaint);
            }
        }
        XAxis.XAxisPosition pos = mXAxis.getPosition();
        boolean top = pos != XAxis.XAxisPosition.BOTTOM && pos != XAxis.XAxisPosition.BOTTOM_INSIDE;
        boolean bottom = pos != XAxis.XAxisPosition.TOP && pos != XAxis.XAxisPosition.TOP_INSIDE;
        if (mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setColor(mXAxis.getAxisLineColor());
            mPaint.setStrokeWidth(mXAxis.getAxisLineWidth());
            if (top) {
                canvas.drawLine(mContent.left, mContent.top, mContent.right, mContent.top, mPaint);
            }
            if (bottom) {
                canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mPaint);
            }
        }
        if (mXAxis.isDrawLabelsEnabled()) {
            setLabelPaint(mXAxis);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            float h = Utils.calcTextHeight(mTextPaint, "Q");
            for (int i = 0; i < mXAxis.mEntries.length; i++) {
                String label = mXAxis.getFormattedLabel(i);
                float x = px(mXAxis.mEntries[i]);
                if (pos == XAxis.XAxisPosition.TOP_INSIDE) {
                    canvas.drawText(label, x, mContent.top + mXAxis.getYOffset() + h, mTextPaint);
                } else if (pos == XAxis.XAxisPosition.BOTTOM_INSIDE) {
                    canvas.drawText(label, x, mContent.bottom - mXAxis.getYOffset(), mTextPaint);
                } else {
                    if (top) {
                        canvas.drawText(label, x, mContent.top - mXAxis.getYOffset(), mTextPaint);
                    }
                    if (bottom) {
                        canvas.drawText(label, x, mContent.bottom + mXAxis.getYOffset() + h, mTextPaint);
                    }
                }
            }
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        int count = (int) Math.ceil(set.getEntryCount() * mPhaseX);
        mPath.reset();
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = px(e.getX());
            float y = py(e.getY() * mPhaseY);
            if (i == 0) {
                mPath.moveTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.STEPPED) {
                mPath.lineTo(x, py(set.getEntryForIndex(i - 1).getY() * mPhaseY));
                mPath.lineTo(x, y);
            } else {
                mPath.lineTo(x, y);
            }
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(set.getLineWidth());
        mPaint.setColor(set.getColor(0));
        canvas.drawPath(mPath, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // Fixed at 9dp, ignoring the data set's value text size, which MPAndroidChart uses.
        mTextPaint.setTextSize(Utils.convertDpToPixel(9f));
        mTextPaint.setColor(set.getValueTextColor());
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = px(e.getX());
            float y = py(e.getY() * mPhaseY);
            if (set.isDrawCirclesEnabled()) {
                mPaint.setColor(set.getCircleColor());
                // Drawn as a solid dot; MPAndroidChart by default cuts a hole of the hole colour
                // into each circle.
                canvas.drawCircle(x, y, set.getCircleRadius(), mPaint);
            }
            if (set.isDrawValuesEnabled()) {
                canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY()), x,
                        y - set.getCircleRadius() - Utils.convertDpToPixel(2f), mTextPaint);
            }
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        computeLayout();
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            LineDataSet set = mData.getDataSetByIndex(s);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            for (Entry e : set.getEntries()) {
                // Picks the nearest entry by x alone. MPAndroidChart also weighs y distance across
                // data sets and drops touches beyond its maximum highlight distance.
                float d = Math.abs(px(e.getX()) - x);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }
}
