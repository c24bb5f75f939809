/*
 * ImageView that paints a light grey filled shape over its lower edge, bounded on top by a
 * downward curve. onSizeChanged records the view size, and onDraw uses it to rebuild the path on
 * each draw. Drawing happens after super.onDraw, so the shape covers the image.
 */
package com.valsavia.hising.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 带弧度的控件
 */
public class ArcImageView extends AppCompatImageView {
    public Paint paint;
    public Path path;
    public float width = 0;
    public float height = 0;
    /**
     * Distance in pixels below the bottom edge, used both as the curve's control point depth and
     * as the line that closes the shape.
     */
    public float arcOffset = 60;
    public Context context;

    public ArcImageView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ArcImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public final void init() {
        path = new Path();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);//设置抗锯齿
        paint.setColor(Color.parseColor("#f6f6f6"));//设置颜色
        paint.setStyle(Paint.Style.FILL_AND_STROKE);//设置绘制的填充样式

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: with height 400, the curve starts and ends at y 350 and its control point is at
        // y 460. The curve's middle reaches (350+460)/2 = 405, just past the bottom edge.
        float position = height / 8 * 7;
        path.reset();
        path.moveTo(0, position);
        path.quadTo(width / 2, height + arcOffset, width, position);
        // The path is not closed explicitly; filling it joins the last point back to the start.
        path.lineTo(width, height + arcOffset);
        path.lineTo(0, height + arcOffset);
        canvas.drawPath(path, paint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }
}
