// Stand-in for MPAndroidChart's Chart (not served): the base of the charts: data, description, legend, "no data"
// text, extra offsets, animation phases, tap-to-select with the value-selected listener and the marker.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;

/**
 * Shared base for the chart stubs. setData stores the data and clears the selection. onDraw paints
 * either the no-data text or the subclass's chart, then the description, legend and marker.
 * onTouchEvent turns a released touch into a selection through the subclass's hit test. Unlike
 * MPAndroidChart, it has no gesture handling beyond that single release, and it always lays the
 * legend out in one row at the bottom left, whatever the legend's alignment settings.
 */
public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    protected T mData;
    protected Description mDescription = new Description();
    protected Legend mLegend = new Legend();
    protected IMarker mMarker;
    protected OnChartValueSelectedListener mSelectionListener;
    protected Highlight mHighlight;
    protected String mNoDataText = "No chart data available.";
    protected float mExtraTop, mExtraBottom, mExtraLeft, mExtraRight;
    protected float mPhaseX = 1f, mPhaseY = 1f;
    protected final RectF mContent = new RectF();
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description desc) {
        mDescription = desc;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setExtraTopOffset(float offset) {
        mExtraTop = Utils.convertDpToPixel(offset);
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottom = Utils.convertDpToPixel(offset);
    }

    public void setExtraLeftOffset(float offset) {
        mExtraLeft = Utils.convertDpToPixel(offset);
    }

    public void setExtraRightOffset(float offset) {
        mExtraRight = Utils.convertDpToPixel(offset);
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mSelectionListener = l;
    }

    /** Draws the data growing from 0 to full along x and y over the given times (ms). */
    public void animateXY(int durationMillisX, int durationMillisY) {
        animate(durationMillisX, true);
        animate(durationMillisY, false);
    }

    private void animate(int duration, boolean x) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            if (x) {
                mPhaseX = (float) a.getAnimatedValue();
            } else {
                mPhaseY = (float) a.getAnimatedValue();
            }
            invalidate();
        });
        animator.start();
    }

    /** Selects the given values (null or empty clears the selection) without calling the listener. */
    public void highlightValues(Highlight[] highs) {
        // MPAndroidChart keeps every highlight passed in and marks each one; this stub keeps only
        // the first.
        mHighlight = highs == null || highs.length == 0 ? null : highs[0];
        invalidate();
    }

    protected boolean isEmpty() {
        return mData == null || mData.getEntryCount() <= 0;
    }

    /** The entry a highlight points at, or null. */
    protected Entry entryFor(Highlight h) {
        DataSet<? extends Entry> set = h == null || mData == null ? null : mData.getDataSetByIndex(h.getDataSetIndex());
        if (set == null) {
            return null;
        }
        for (Entry e : set.getEntries()) {
            if (e.getX() == h.getX() && e.getY() == h.getY()) {
                return e;
            }
        }
        return null;
    }

    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    protected abstract void drawChart(Canvas canvas);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isEmpty()) {
            return super.onTouchEvent(event);
        }
        // Any ACTION_UP counts as a tap here, including the end of a drag, whereas MPAndroidChart
        // selects only on a confirmed single tap.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
            if (h == null || h.equalTo(mHighlight)) {
                h = null;
            }
            mHighlight = h;
            Entry e = entryFor(h);
            if (mSelectionListener != null) {
                if (e == null) {
                    mSelectionListener.onNothingSelected();
                } else {
                    mSelectionListener.onValueSelected(e, h);
                }
            }
            invalidate();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isEmpty()) {
            if (mNoDataText != null && !mNoDataText.isEmpty()) {
                mTextPaint.setColor(Color.rgb(247, 189, 51));
                mTextPaint.setTextSize(Utils.convertDpToPixel(12f));
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            }
            return;
        }
        drawChart(canvas);
        if (mDescription.isEnabled() && mDescription.getText() != null) {
            mTextPaint.setColor(mDescription.getTextColor());
            mTextPaint.setTextSize(mDescription.getTextSize());
            mTextPaint.setTypeface(mDescription.getTypeface());
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth() - mDescription.getXOffset(),
                    getHeight() - mDescription.getYOffset(), mTextPaint);
        }
        if (mLegend.isEnabled()) {
            drawLegend(canvas);
        }
        Entry e = entryFor(mHighlight);
        if (mMarker != null && e != null) {
            mMarker.refreshContent(e, mHighlight);
            mMarker.draw(canvas, mHighlight.getDrawX(), mHighlight.getDrawY());
        }
    }

    /** A colour square and the label of each named data set, along the bottom left. */
    private void drawLegend(Canvas canvas) {
        float form = mLegend.getFormSize();
        float x = mLegend.getXOffset();
        float y = getHeight() - mLegend.getYOffset();
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTextSize(mLegend.getTextSize());
        mTextPaint.setTypeface(mLegend.getTypeface());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        // For a pie, MPAndroidChart's legend lists each slice with its own colour and label; this
        // stub lists one square per labelled data set, in that set's first colour.
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getLabel() == null || set.getLabel().isEmpty()) {
                continue;
            }
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getColor(0));
            canvas.drawRect(x, y - form, x + form, y, mPaint);
            x += form + form / 2;
            canvas.drawText(set.getLabel(), x, y, mTextPaint);
            x += mTextPaint.measureText(set.getLabel()) + mLegend.getXEntrySpace();
        }
    }

    /** Height the legend takes at the bottom, if shown. */
    protected float legendHeight() {
        if (!mLegend.isEnabled()) {
            return 0;
        }
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                return Math.max(mLegend.getFormSize(), mLegend.getTextSize()) + mLegend.getYOffset()
                        + mLegend.getYEntrySpace();
            }
        }
        return 0;
    }
}
