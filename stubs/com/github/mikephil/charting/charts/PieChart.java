// Stand-in for MPAndroidChart's PieChart (not served): draws its slices as a ring (or full pie) on a Canvas from the
// rotation angle, with the hole, the translucent circle, value labels (percent if asked), the centre text and the
// selected slice moved out; a tap selects the slice under it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

/**
 * Takes the radius from the view size minus offsets, legend and selection shift. Draws slices
 * clockwise from the rotation angle and maps a tap's angle back to a slice index. Unlike
 * MPAndroidChart, it draws no entry labels on the slices.
 */
public class PieChart extends Chart<PieData> {
    private int mHoleColor = Color.WHITE;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private boolean mDrawCenterText = true;
    private boolean mDrawHole = true;
    private float mRotationAngle = 270f;
    private boolean mRotateEnabled = true;
    private boolean mUsePercentValues;
    private CharSequence mCenterText = "";
    private float mCenterTextSize = Utils.convertDpToPixel(12f);
    private final Path mPath = new Path();
    private final RectF mOval = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = (angle % 360f + 360f) % 360f;
    }

    /** Dragging to rotate is not offered by this stand-in, so only the setting is kept. */
    public void setRotationEnabled(boolean enabled) {
        mRotateEnabled = enabled;
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return mUsePercentValues;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    /** Size in dp. */
    public void setCenterTextSize(float size) {
        mCenterTextSize = Utils.convertDpToPixel(size);
    }

    private float total(PieDataSet set) {
        float sum = 0;
        for (PieEntry e : set.getEntries()) {
            sum += Math.abs(e.getValue());
        }
        return sum;
    }

    private float radius(PieDataSet set) {
        float w = getWidth() - mExtraLeft - mExtraRight - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - mExtraTop - mExtraBottom - legendHeight() - getPaddingTop() - getPaddingBottom();
        mContent.set(getPaddingLeft() + mExtraLeft, getPaddingTop() + mExtraTop, getPaddingLeft() + mExtraLeft + w,
                getPaddingTop() + mExtraTop + h);
        return Math.max(0, Math.min(w, h) / 2f - set.getSelectionShift());
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        float radius = radius(set);
        float cx = mContent.centerX(), cy = mContent.centerY();
        float total = total(set);
        float hole = mDrawHole ? radius * mHoleRadiusPercent / 100f : 0;
        float angle = mRotationAngle;
        float sweepSpace = set.getSliceSpace() > 0 && radius > 0 ? (float) Math.toDegrees(set.getSliceSpace() / radius) : 0;
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = total == 0 ? 0 : Math.abs(e.getValue()) / total * 360f * mPhaseY;
            boolean selected = mHighlight != null && (int) mHighlight.getX() == i;
            // MPAndroidChart moves a selected slice outward along its middle angle; this stub only
            // grows the slice's outer radius by the shift.
            float r = radius + (selected ? set.getSelectionShift() : 0);
            float start = angle + sweepSpace / 2, drawn = Math.max(0, sweep - sweepSpace);
            mPath.reset();
            mOval.set(cx - r, cy - r, cx + r, cy + r);
            mPath.arcTo(mOval, start, drawn);
            if (hole > 0) {
                mOval.set(cx - hole, cy - hole, cx + hole, cy + hole);
                mPath.arcTo(mOval, start + drawn, -drawn);
            } else {
                mPath.lineTo(cx, cy);
            }
            mPath.close();
            mPaint.setColor(set.getColor(i));
            canvas.drawPath(mPath, mPaint);
            double mid = Math.toRadians(angle + sweep / 2);
            float labelRadius = hole > 0 ? (radius + hole) / 2 : radius * 0.7f;
            if (selected) {
                mHighlight.setDraw(cx + labelRadius * (float) Math.cos(mid), cy + labelRadius * (float) Math.sin(mid));
            }
            if (set.isDrawValuesEnabled() && sweep > 0) {
                float value = mUsePercentValues && total != 0 ? Math.abs(e.getValue()) / total * 100f : e.getValue();
                mTextPaint.setColor(set.getValueTextColor());
                mTextPaint.setTextSize(Utils.convertDpToPixel(13f));
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(set.getValueFormatter().getPieLabel(value, e), cx + labelRadius * (float) Math.cos(mid),
                        cy + labelRadius * (float) Math.sin(mid), mTextPaint);
            }
            angle += sweep;
        }
        if (mDrawHole) {
            float transparent = radius * mTransparentCircleRadiusPercent / 100f;
            if (transparent > hole) {
                mPaint.setColor(Color.argb(100, 255, 255, 255));
                mPath.reset();
                mPath.addCircle(cx, cy, transparent, Path.Direction.CW);
                mPath.addCircle(cx, cy, hole, Path.Direction.CCW);
                canvas.drawPath(mPath, mPaint);
            }
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, hole, mPaint);
        }
        if (mDrawCenterText && mCenterText.length() > 0) {
            mTextPaint.setColor(Color.BLACK);
            mTextPaint.setTextSize(mCenterTextSize);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            // Drawn as one line of plain text, so line breaks and spans are lost; MPAndroidChart
            // lays the centre text out over several lines inside the hole.
            canvas.drawText(mCenterText.toString(), cx, cy + Utils.calcTextHeight(mTextPaint, "A") / 2f, mTextPaint);
        }
    }

    @Override
    protected com.github.mikephil.charting.data.Entry entryFor(Highlight h) {
        int index = h == null || mData == null ? -1 : (int) h.getX();
        return index < 0 || index >= mData.getDataSet().getEntryCount() ? null : mData.getDataSet().getEntryForIndex(index);
    }

    /** The highlight's x is the slice index. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        PieDataSet set = mData.getDataSet();
        float radius = radius(set);
        float dx = x - mContent.centerX(), dy = y - mContent.centerY();
        if (Math.sqrt(dx * dx + dy * dy) > radius) {
            return null;
        }
        float touch = ((float) Math.toDegrees(Math.atan2(dy, dx)) - mRotationAngle + 720f) % 360f;
        float total = total(set), angle = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            angle += total == 0 ? 0 : Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f;
            if (touch < angle) {
                return new Highlight(i, set.getEntryForIndex(i).getY(), 0);
            }
        }
        return null;
    }
}
