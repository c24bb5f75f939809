/*
 * Draws the x axis of a chart on an Android Canvas: labels, vertical grid lines, the axis line and
 * vertical limit lines. computeAxis settles the value range, super.computeAxisValues fills the
 * axis entry arrays l and m with count n, and computeSize stores label sizes in the axis fields J,
 * K, L and M. renderAxisLabels then uses M to offset labels inside the content. Each render method
 * turns values into pixels with mTrans.pointValuesToPixel and reuses the buffers, paths and
 * rectangles held as fields. The grid and limit-line methods first clip to a horizontally widened
 * content rectangle, and then restore the canvas.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;

import java.util.List;

public class XAxisRenderer extends AxisRenderer {

    public XAxis xAxis;
    public Path linePath = new Path();
    /**
     * Interleaved x/y pairs for the grid lines; reallocated only when the entry count changes.
     */
    public float[] axisValuesBuffer;
    public RectF gridClipRect = new RectF();
    /**
     * Two-element point buffer used only by renderLimitLines.
     */
    public float[] gridPositionsBuffer;
    public RectF limitClipRect = new RectF();
    /**
     * Top and bottom endpoints of one limit line, stored as x0, y0, x1, y1.
     */
    public float[] limitLinePoints;
    public Path limitLinePath;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer transformer) {
        super(viewPortHandler, transformer, xAxis);
        axisValuesBuffer = new float[2];
        gridPositionsBuffer = new float[2];
        limitLinePoints = new float[4];
        limitLinePath = new Path();
        this.xAxis = xAxis;
        // Defaults until computeSize or renderAxisLabels replace the typeface, size and color with
        // the axis settings.
        mAxisLabelPaint.setColor(Color.BLACK);
        mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
        mAxisLabelPaint.setTextSize(Utils.convertDpToPixel(10f));
    }

    @Override
    public void computeAxis(float min, float max, boolean inverted) {
        // When mViewPortHandler.k() exceeds 10 and v() is false, the range becomes the values
        // under the content's left and right edges. When inverted these swap, e.g. p1.x 2 and p2.x
        // 8 give min 8 and max 2.
        if (mViewPortHandler.k() > 10.f && !mViewPortHandler.v()) {
            MPPointD p1 = mTrans.getValuesByTouchPoint(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop());
            MPPointD p2 = mTrans.getValuesByTouchPoint(mViewPortHandler.contentRight(), mViewPortHandler.contentTop());
            if (inverted) {
                min = (float) p2.x;
                max = (float) p1.x;
            } else {
                min = (float) p1.x;
                max = (float) p2.x;
            }
            // The points come from a pool and go back once their x values have been read.
            MPPointD.recycleInstance(p1);
            MPPointD.recycleInstance(p2);
        }
        computeAxisValues(min, max);
    }

    @Override
    public void computeAxisValues(float min, float max) {
        super.computeAxisValues(min, max);
        // Runs after every value recompute, so the stored sizes follow the current axis text
        // settings.
        computeSize();
    }

    public void computeSize() {
        String longest = xAxis.v();
        mAxisLabelPaint.setTypeface(xAxis.c());
        mAxisLabelPaint.setTextSize(xAxis.b());
        FSize labelSize = Utils.calcTextSize(mAxisLabelPaint, longest);
        float labelWidth = labelSize.width;
        // Height is measured on the fixed string "Q" rather than on the label, so the height does
        // not depend on label content.
        float labelHeight = Utils.calcTextHeight(mAxisLabelPaint, "Q");
        FSize rotatedSize = Utils.getSizeOfRotatedRectangleByDegrees(labelWidth, labelHeight, xAxis.Q());
        // Rounded to whole pixels; e.g. a width of 37.6 and height of 12.4 store J 38 and K 12. L
        // and M hold the rotated box from the line above.
        xAxis.J = Math.round(labelWidth);
        xAxis.K = Math.round(labelHeight);
        xAxis.L = Math.round(rotatedSize.width);
        xAxis.M = Math.round(rotatedSize.height);
        FSize.recycleInstance(rotatedSize);
        FSize.recycleInstance(labelSize);
    }

    public void renderAxisLabels(Canvas c) {
        if (!xAxis.f() || !xAxis.B()) {
            return;
        }
        float yOffset = xAxis.e();
        mAxisLabelPaint.setTypeface(xAxis.c());
        mAxisLabelPaint.setTextSize(xAxis.b());
        mAxisLabelPaint.setColor(xAxis.a());
        MPPointF pointF = MPPointF.getInstance(0, 0);
        // TOP_INSIDE and BOTTOM_INSIDE move the label into the content by yOffset plus M. E.g. a
        // content top of 40, yOffset 5 and M 12 give y 57 for TOP_INSIDE.
        if (xAxis.R() == XAxis.XAxisPosition.TOP) {
            pointF.x = 0.5f;
            pointF.y = 1.0f;
            drawLabels(c, mViewPortHandler.contentTop() - yOffset, pointF);

        } else if (xAxis.R() == XAxis.XAxisPosition.TOP_INSIDE) {
            pointF.x = 0.5f;
            pointF.y = 1.0f;
            drawLabels(c, mViewPortHandler.contentTop() + yOffset + xAxis.M, pointF);

        } else if (xAxis.R() == XAxis.XAxisPosition.BOTTOM) {
            pointF.x = 0.5f;
            pointF.y = 0.0f;
            drawLabels(c, mViewPortHandler.contentBottom() + yOffset, pointF);

        } else if (xAxis.R() == XAxis.XAxisPosition.BOTTOM_INSIDE) {
            pointF.x = 0.5f;
            pointF.y = 0.0f;
            drawLabels(c, mViewPortHandler.contentBottom() - yOffset - xAxis.M, pointF);

        } else {
            pointF.x = 0.5f;
            pointF.y = 1.0f;
            drawLabels(c, mViewPortHandler.contentTop() - yOffset, pointF);

            pointF.x = 0.5f;
            pointF.y = 0.0f;
            drawLabels(c, mViewPortHandler.contentBottom() + yOffset, pointF);
        }
        MPPointF.recycleInstance(pointF);
    }

    public void drawLabels(Canvas c, float pos, MPPointF anchor) {
        final float labelRotationAngleDegrees = xAxis.Q();
        final boolean centeringEnabled = xAxis.x();
        // The array holds x/y pairs, so it is twice the entry count; e.g. n 5 gives 10 slots, with
        // x at 0, 2, 4, 6 and 8 and every y left at 0.
        int labelCount = xAxis.n * 2;
        float position[] = new float[labelCount];
        for (int i = 0; i < labelCount; i += 2) {
            if (centeringEnabled) {
                // Centered positions come from m, but the label text below is always formatted
                // from l.
                position[i] = xAxis.m[i / 2];
            } else {
                position[i] = xAxis.l[i / 2];
            }
        }
        mTrans.pointValuesToPixel(position);
        for (int i = 0; i < labelCount; i += 2) {
            float x = position[i];
            // Only labels whose pixel x lies inside the viewport's horizontal bounds are drawn.
            if (mViewPortHandler.isInBoundsX(x)) {
                final String label = xAxis.w()
                        .a(xAxis.l[i / 2], xAxis);
                // With S() true the edge labels are nudged. The last label (needs n > 1) moves
                // left by half its width only if it is wider than twice offsetRight and would pass
                // the chart width; e.g. w 60, offsetRight 20, x 380 and a width of 400 give x 350.
                // The first label always moves right by half its width.
                if (xAxis.S()) {
                    final int n = xAxis.n;
                    if ((i / 2) == n - 1 && n > 1) {
                        float w = Utils.calcTextWidth(mAxisLabelPaint, label);
                        if (w > mViewPortHandler.offsetRight() * 2
                                && x + w > mViewPortHandler.getChartWidth())
                            x -= w / 2;
                    } else if (i == 0) {
                        float w = Utils.calcTextWidth(mAxisLabelPaint, label);
                        x += w / 2;
                    }
                }
                drawLabel(c, label, x, pos, anchor, labelRotationAngleDegrees);
            }
        }
    }

    public void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        Utils.drawXAxisValue(c, formattedLabel, x, y, mAxisLabelPaint, anchor, angleDegrees);
    }

    public RectF getGridClippingRect() {
        // A negative inset widens the rectangle on both sides; e.g. content from 50 to 350 with
        // mAxis.s() of 2 clips from 48 to 352.
        gridClipRect.set(mViewPortHandler.getContentRect());
        gridClipRect.inset(-mAxis.s(), 0.f);
        return gridClipRect;
    }

    public void renderGridLines(Canvas c) {
        if (!xAxis.A() || !xAxis.f()) {
            return;
        }
        int clipRestoreCount = c.save();
        c.clipRect(getGridClippingRect());
        if (axisValuesBuffer.length != mAxis.n * 2) {
            axisValuesBuffer = new float[xAxis.n * 2];
        }
        float positions[] = axisValuesBuffer;
        for (int i = 0; i < positions.length; i += 2) {
            // Both slots get the same value, but drawGridLine uses only the converted x, since
            // every line runs from the content bottom to the top.
            positions[i] = xAxis.l[i / 2];
            positions[i + 1] = xAxis.l[i / 2];
        }
        mTrans.pointValuesToPixel(positions);
        setupGridPaint();
        Path gridLinePath = linePath;
        gridLinePath.reset();
        for (int i = 0; i < positions.length; i += 2) {
            drawGridLine(c, positions[i], positions[i + 1], gridLinePath);
        }
        // Restores the clip set by the save above, so later drawing is not clipped to the grid
        // area.
        c.restoreToCount(clipRestoreCount);
    }

    public void setupGridPaint() {
        mGridPaint.setColor(xAxis.q());
        mGridPaint.setStrokeWidth(xAxis.s());
        mGridPaint.setPathEffect(xAxis.r());
    }

    public void drawGridLine(Canvas c, float x, float y, Path gridLinePath) {
        gridLinePath.moveTo(x, mViewPortHandler.contentBottom());
        gridLinePath.lineTo(x, mViewPortHandler.contentTop());
        c.drawPath(gridLinePath, mGridPaint);
        // Resetting after each draw keeps each line a separate path instead of redrawing all
        // earlier lines.
        gridLinePath.reset();
    }

    public void renderAxisLine(Canvas c) {
        if (!xAxis.y() || !xAxis.f()) {
            return;
        }
        mAxisLinePaint.setColor(xAxis.l());
        mAxisLinePaint.setStrokeWidth(xAxis.n());
        mAxisLinePaint.setPathEffect(xAxis.m());
        // BOTH_SIDED matches this test and the next one, so both lines are drawn.
        if (xAxis.R() == XAxis.XAxisPosition.TOP
                || xAxis.R() == XAxis.XAxisPosition.TOP_INSIDE
                || xAxis.R() == XAxis.XAxisPosition.BOTH_SIDED) {
            c.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop(), mViewPortHandler.contentRight(), mViewPortHandler.contentTop(), mAxisLinePaint);
        }
        if (xAxis.R() == XAxis.XAxisPosition.BOTTOM
                || xAxis.R() == XAxis.XAxisPosition.BOTTOM_INSIDE
                || xAxis.R() == XAxis.XAxisPosition.BOTH_SIDED) {
            c.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom(), mViewPortHandler.contentRight(), mViewPortHandler.contentBottom(), mAxisLinePaint);
        }
    }

    public void renderLimitLines(Canvas c) {
        List<LimitLine> limitLines = xAxis.u();
        // A null or empty list draws nothing.
        if (limitLines == null || limitLines.size() <= 0) {
            return;
        }
        float[] position = gridPositionsBuffer;
        position[0] = 0;
        position[1] = 0;
        for (int i = 0; i < limitLines.size(); i++) {
            LimitLine l = limitLines.get(i);
            if (!l.f())
                continue;
            int clipRestoreCount = c.save();
            limitClipRect.set(mViewPortHandler.getContentRect());
            // Each limit line gets its own clip, widened by l.p(), the value drawLimitLine uses as
            // stroke width.
            limitClipRect.inset(-l.p(), 0.f);
            c.clipRect(limitClipRect);
            position[0] = l.n();
            // Only x is converted for use; y is fixed at 0 because the line spans the full content
            // height.
            position[1] = 0;
            mTrans.pointValuesToPixel(position);
            drawLimitLine(c, l, position);
            // The label is drawn after the line because it resets the paint style and path effect
            // that drawLimitLine set.
            drawLimitLineLabel(c, l, position, 2.f + l.e());
            c.restoreToCount(clipRestoreCount);
        }
    }

    public void drawLimitLineLabel(Canvas c, LimitLine l, float[] position, float yOffset) {
        final String label = l.l();
        // A null or empty label draws nothing.
        if (label != null && !label.equals("")) {
            mLimitLinePaint.setStyle(l.q());
            mLimitLinePaint.setPathEffect(null);
            mLimitLinePaint.setColor(l.a());
            mLimitLinePaint.setStrokeWidth(0.5f);
            mLimitLinePaint.setTextSize(l.b());
            // Right positions add the offset and left ones subtract it; e.g. l.p() 1, l.d() 4 and
            // x 100 put a right label at 105 and a left one, right-aligned, at 95.
            float xOffset = l.p() +  l.d();
            final LimitLine.LimitLabelPosition labelPosition = l.m();
            if (labelPosition == LimitLine.LimitLabelPosition.RIGHT_TOP) {
                // Top labels add the text height so the baseline sits yOffset plus one text height
                // below the content top; bottom labels put the baseline yOffset above the content
                // bottom.
                float labelLineHeight = Utils.calcTextHeight(mLimitLinePaint, label);
                mLimitLinePaint.setTextAlign(Paint.Align.LEFT);
                c.drawText(label, position[0] + xOffset, mViewPortHandler.contentTop() + yOffset + labelLineHeight, mLimitLinePaint);
            } else if (labelPosition == LimitLine.LimitLabelPosition.RIGHT_BOTTOM) {
                mLimitLinePaint.setTextAlign(Paint.Align.LEFT);
                c.drawText(label, position[0] + xOffset, mViewPortHandler.contentBottom() - yOffset, mLimitLinePaint);
            } else if (labelPosition == LimitLine.LimitLabelPosition.LEFT_TOP) {
                mLimitLinePaint.setTextAlign(Paint.Align.RIGHT);
                float labelLineHeight = Utils.calcTextHeight(mLimitLinePaint, label);
                c.drawText(label, position[0] - xOffset, mViewPortHandler.contentTop() + yOffset + labelLineHeight, mLimitLinePaint);
            } else {
                mLimitLinePaint.setTextAlign(Paint.Align.RIGHT);
                c.drawText(label, position[0] - xOffset, mViewPortHandler.contentBottom() - yOffset, mLimitLinePaint);
            }
        }
    }

    public void drawLimitLine(Canvas c, LimitLine limitLine, float[] position) {
        limitLinePoints[0] = position[0];
        limitLinePoints[1] = mViewPortHandler.contentTop();
        limitLinePoints[2] = position[0];
        limitLinePoints[3] = mViewPortHandler.contentBottom();
        limitLinePath.reset();
        limitLinePath.moveTo(limitLinePoints[0], limitLinePoints[1]);
        limitLinePath.lineTo(limitLinePoints[2], limitLinePoints[3]);
        // Forces stroke style, because drawLimitLineLabel for the previous line may have left
        // another style on the shared paint.
        mLimitLinePaint.setStyle(Paint.Style.STROKE);
        mLimitLinePaint.setColor(limitLine.o());
        mLimitLinePaint.setStrokeWidth(limitLine.p());
        mLimitLinePaint.setPathEffect(limitLine.k());
        c.drawPath(limitLinePath, mLimitLinePaint);
    }
}
