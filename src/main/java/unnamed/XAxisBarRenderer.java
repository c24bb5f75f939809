/*
 * Renders the x axis of a bar chart whose x values run vertically. Grid lines, labels and limit
 * lines are placed by their y pixel and drawn across, or beside, the left and right content edges.
 * computeAxis chooses the value range from the visible area, and computeSize measures labels and
 * stores the sizes on the axis. renderAxisLabels picks an edge and an anchor, then drawLabels maps
 * label values to pixels through trans and skips those outside the view.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;

import java.util.List;

public class XAxisBarRenderer extends XAxisRenderer {
    public BarChart chart;

    public XAxisBarRenderer(ViewPortHandler viewPortHandler, XAxis xAxis,
                            Transformer trans, BarChart chart) {
        super(viewPortHandler, xAxis, trans);
        this.chart = chart;
    }

    /**
     * Path reused for every limit line. It is reset before the loop and after each draw, so no
     * path is allocated per frame.
     */
    public Path linePath2 = new Path();

    @Override
    public void computeAxis(float xMin, float xMax, boolean inverted) {

        // Once the content is wider than 10 px and zoomed in vertically, the range is read from the
        // visible content instead of the given xMin and xMax. Because x runs vertically, it comes
        // from the y of the points at the bottom and top of the right edge.
        if (viewPortHandler.contentWidth() > 10 && !viewPortHandler.isFullyZoomedOutY()) {

            MPPointD p1 = trans.getValuesByTouchPoint(
                    viewPortHandler.contentRight(), viewPortHandler.contentBottom());
            MPPointD p2 = trans.getValuesByTouchPoint(
                    viewPortHandler.contentRight(), viewPortHandler.contentTop());

            // When inverted, the top edge supplies the minimum and the bottom edge the maximum.
            if (inverted) {

                xMin = (float) p2.y;
                xMax = (float) p1.y;

            } else {

                xMin = (float) p1.y;
                xMax = (float) p2.y;
            }

            // The pooled points are returned once their y values have been read.
            MPPointD.recycleInstance(p1);
            MPPointD.recycleInstance(p2);
        }

        // Without the zoom condition, the caller's xMin and xMax are used unchanged.
        computeAxisValues(xMin, xMax);
    }

    @Override
    public void computeSize() {

        axisLabelPaint.setTypeface(axis.c());
        axisLabelPaint.setTextSize(axis.b());

        String longest = axis.v();

        FSize labelSize = Utils.calcTextSize(axisLabelPaint, longest);

        // The width adds 3.5 times axis.d() and is truncated to an int. For example, text 40 px
        // wide with d() of 5 gives 57.5, which becomes 57.
        float labelWidth = (int) (labelSize.width + axis.d() * 3.5f);
        float labelHeight = labelSize.height;

        // The rotated size uses the unpadded text width, the text height and the angle from
        // axis.Q(); padding is added to the rotated width afterwards.
        final FSize labelRotatedSize = Utils.calcRotatedSize(labelSize.width, labelHeight, axis.Q());

        axis.J = Math.round(labelWidth);
        axis.K = Math.round(labelHeight);

        axis.L = (int) (labelRotatedSize.width + axis.d() * 3.5f);
        axis.M = Math.round(labelRotatedSize.height);

        FSize.recycleInstance(labelRotatedSize);
    }

    @Override
    public void drawGridLine(Canvas c, float x, float y, Path gridLinePath) {

        // x is ignored; each grid line is horizontal at y, spanning the content width.
        gridLinePath.moveTo(viewPortHandler.contentLeft(), y);
        gridLinePath.lineTo(viewPortHandler.contentRight(), y);

        c.drawPath(gridLinePath, gridPaint);

        // Reset so the caller's shared path starts empty for the next line.
        gridLinePath.reset();
    }

    @Override
    public void drawLabels(Canvas c, float pos, MPPointF anchor) {

        final float labelRotationAngleDegrees = axis.Q();
        final boolean centeringEnabled = axis.x();

        // Two floats per label. Only the odd (y) slots are filled and x stays 0, because only the
        // vertical pixel is used.
        float[] positions = new float[axis.n * 2];

        for (int i = 0; i < positions.length; i += 2) {

            // When axis.x() is true the position comes from axis.m, but the label text below still
            // formats the axis.l value at the same index.
            if (centeringEnabled) {
                positions[i + 1] = axis.m[i / 2];
            } else {
                positions[i + 1] = axis.l[i / 2];
            }
        }

        trans.pointValuesToPixel(positions);

        for (int i = 0; i < positions.length; i += 2) {

            float y = positions[i + 1];

            // Labels whose y falls outside the content's vertical bounds are not drawn.
            if (viewPortHandler.isInBoundsY(y)) {

                ValueFormatter formatter = axis.w();

                AxisBase axisBase = axis;

                drawLabel(c, formatter.getFormattedValue(axis.l[i / 2], axisBase),
                        pos, y, anchor, labelRotationAngleDegrees);
            }
        }
    }

    @Override
    public RectF getGridClippingRect() {
        gridClipRect.set(viewPortHandler.getContentRect());
        // A negative inset grows the rectangle by the grid line width on the top and bottom, so
        // lines on those edges are not clipped to half thickness.
        gridClipRect.inset(0.f, -baseAxis.getGridLineWidth());
        return gridClipRect;
    }

    @Override
    public void renderAxisLabels(Canvas c) {

        // Labels are drawn only when both axis.f() and axis.B() are true.
        if (!axis.f() || !axis.B())
            return;

        float xoffset = axis.d();

        axisLabelPaint.setTypeface(axis.c());
        axisLabelPaint.setTextSize(axis.b());
        axisLabelPaint.setColor(axis.a());

        MPPointF pointF = MPPointF.getInstance(0,0);
        // Anchor x 0 makes the text begin at the given position and x 1 makes it end there; y 0.5
        // centres it on the label's y. TOP variants use the left content edge, BOTTOM variants the
        // right.
        if (axis.R() == XAxis.XAxisPosition.TOP) {
            pointF.x = 0.0f;
            pointF.y = 0.5f;
            drawLabels(c, viewPortHandler.contentLeft() + xoffset, pointF);
        } else if (axis.R() == XAxis.XAxisPosition.TOP_INSIDE) {
            pointF.x = 1.0f;
            pointF.y = 0.5f;
            drawLabels(c, viewPortHandler.contentLeft() - xoffset, pointF);
        } else if (axis.R() == XAxis.XAxisPosition.BOTTOM) {
            pointF.x = 1.0f;
            pointF.y = 0.5f;
            drawLabels(c, viewPortHandler.contentRight() - xoffset, pointF);
        } else if (axis.R() == XAxis.XAxisPosition.BOTTOM_INSIDE) {
            pointF.x = 1.0f;
            pointF.y = 0.5f;
            drawLabels(c, viewPortHandler.contentRight() + xoffset, pointF);
        } else { // BOTH SIDED
            // The same pooled point is reused for both sides, so its x is set again before the
            // second call.
            pointF.x = 0.0f;
            pointF.y = 0.5f;
            drawLabels(c, viewPortHandler.contentLeft() + xoffset, pointF);
            pointF.x = 1.0f;
            pointF.y = 0.5f;
            drawLabels(c, viewPortHandler.contentRight() - xoffset, pointF);
        }
        MPPointF.recycleInstance(pointF);
    }

    @Override
    public void renderAxisLine(Canvas c) {

        // The line is drawn only when both axis.y() and axis.f() are true.
        if (!axis.y() || !axis.f())
            return;

        axisLinePaint.setColor(axis.l());
        axisLinePaint.setStrokeWidth(axis.n());

        if (axis.R() == XAxis.XAxisPosition.TOP
                || axis.R() == XAxis.XAxisPosition.TOP_INSIDE
                || axis.R() == XAxis.XAxisPosition.BOTH_SIDED) {

            c.drawLine(viewPortHandler.contentLeft(), viewPortHandler.contentTop(),
                    viewPortHandler.contentLeft(), viewPortHandler.contentBottom(),
                    axisLinePaint);
        }

        // BOTH_SIDED matches this check as well as the previous one, so it gets a line on both
        // edges.
        if (axis.R() == XAxis.XAxisPosition.BOTTOM
                || axis.R() == XAxis.XAxisPosition.BOTTOM_INSIDE
                || axis.R() == XAxis.XAxisPosition.BOTH_SIDED) {

            c.drawLine(viewPortHandler.contentRight(), viewPortHandler.contentTop(),
                    viewPortHandler.contentRight(), viewPortHandler.contentBottom(),
                    axisLinePaint);
        }
    }

    @Override
    public void renderLimitLines(Canvas c) {

        List<LimitLine> limitLines = axis.u();

        if (limitLines == null || limitLines.size() <= 0)
            return;

        // Only pts[1] varies; x stays 0 because each limit line is drawn across the full content
        // width at one y.
        float[] pts = limitLinesBuffer;
        pts[0] = 0;
        pts[1] = 0;

        Path line = linePath2;
        line.reset();

        for (int i = 0; i < limitLines.size(); i++) {

            LimitLine limitLine = limitLines.get(i);

            // Limit lines for which f() is false are skipped.
            if (!limitLine.f())
                continue;

            // Each line gets its own save and clip, undone at the end of the iteration, so the
            // clip never carries over to the next line or to later drawing.
            int clipRestoreCount = c.save();
            limitClipRect.set(viewPortHandler.getContentRect());
            // The clip is expanded vertically by limitLine.p(), the same value used as the stroke
            // width, so the stroke is not cut at the top or bottom edge.
            limitClipRect.inset(0.f, -limitLine.p());
            c.clipRect(limitClipRect);

            limitLinePaint.setStyle(Paint.Style.STROKE);
            limitLinePaint.setColor(limitLine.o());
            limitLinePaint.setStrokeWidth(limitLine.p());
            limitLinePaint.setPathEffect(limitLine.k());

            pts[1] = limitLine.n();

            trans.pointValuesToPixel(pts);

            line.moveTo(viewPortHandler.contentRight(), pts[1]);
            line.lineTo(viewPortHandler.contentLeft(), pts[1]);

            c.drawPath(line, limitLinePaint);

            // Cleared so the next limit line's path does not redraw this one.
            line.reset();

            String label = limitLine.l();

            // only draw the label when it is not empty
            if (label != null && !label.equals("")) {

                limitLinePaint.setStyle(limitLine.q());
                // The line's path effect is removed so it does not apply to the label text.
                limitLinePaint.setPathEffect(null);
                limitLinePaint.setColor(limitLine.a());
                limitLinePaint.setStrokeWidth(0.5f);
                limitLinePaint.setTextSize(limitLine.b());

                float labelLineHeight = Utils.calcTextHeight(limitLinePaint, label);
                float xOffset  = Utils.convertDpToPixel(4f) + limitLine.d();
                // For a line at y 200 with p() of 1, text height 12 and e() of 2, yOffset is 15. A
                // top label's baseline is then 197 and a bottom label's baseline is 215.
                float yOffset = limitLine.p() + labelLineHeight + limitLine.e();

                LimitLine.LimitLabelPosition position = limitLine.m();

                if (position == LimitLine.LimitLabelPosition.RIGHT_TOP) {

                    limitLinePaint.setTextAlign(Paint.Align.RIGHT);
                    c.drawText(label, viewPortHandler.contentRight() - xOffset,
                            pts[1] - yOffset + labelLineHeight, limitLinePaint);

                } else if (position == LimitLine.LimitLabelPosition.RIGHT_BOTTOM) {

                    limitLinePaint.setTextAlign(Paint.Align.RIGHT);
                    c.drawText(label, viewPortHandler.contentRight() - xOffset,
                            pts[1] + yOffset, limitLinePaint);

                } else if (position == LimitLine.LimitLabelPosition.LEFT_TOP) {

                    limitLinePaint.setTextAlign(Paint.Align.LEFT);
                    c.drawText(label, viewPortHandler.contentLeft() + xOffset,
                            pts[1] - yOffset + labelLineHeight, limitLinePaint);
                } else {

                    // Any other position draws left-aligned below the line, with x measured from
                    // viewPortHandler.offsetLeft().
                    limitLinePaint.setTextAlign(Paint.Align.LEFT);
                    c.drawText(label, viewPortHandler.offsetLeft() + xOffset,
                            pts[1] + yOffset, limitLinePaint);
                }
            }
            c.restoreToCount(clipRestoreCount);
        }
    }
}
