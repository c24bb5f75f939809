// Stand-in for RWidgetHelper's RImageView (com.ruffian.library:RWidgetHelper, not served): an ImageView clipped to
// rounded corners or a circle, with an optional border (app:corner_radius, is_circle, border_width, border_color).
package com.ruffian.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RImageView extends ImageView {
    private float mCornerRadius;
    private boolean mCircle;
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();

    public RImageView(Context context) {
        this(context, null);
    }

    public RImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only these four attributes are read, so the library's per-corner radii
        // (corner_radius_top_left and the like) have no effect here and every corner takes the
        // same radius.
        RBaseHelper.Attrs a = new RBaseHelper.Attrs(context, attrs, "corner_radius", "is_circle", "border_width",
                "border_color");
        mCornerRadius = a.dimen(0, 0);
        mCircle = a.bool(1, false);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(a.dimen(2, 0));
        Integer color = a.color(3);
        mBorderPaint.setColor(color != null ? color : 0);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        float radius = mCircle ? Math.min(mRect.width(), mRect.height()) / 2f : mCornerRadius;
        if (radius <= 0) {
            super.onDraw(canvas);
        } else {
            mPath.reset();
            if (mCircle) {
                mPath.addCircle(mRect.centerX(), mRect.centerY(), radius, Path.Direction.CW);
            } else {
                mPath.addRoundRect(mRect, radius, radius, Path.Direction.CW);
            }
            int save = canvas.save();
            canvas.clipPath(mPath);
            super.onDraw(canvas);
            canvas.restoreToCount(save);
        }
        if (mBorderPaint.getStrokeWidth() > 0 && mBorderPaint.getColor() != 0) {
            float half = mBorderPaint.getStrokeWidth() / 2;
            mRect.inset(half, half);
            if (mCircle) {
                canvas.drawCircle(mRect.centerX(), mRect.centerY(), Math.min(mRect.width(), mRect.height()) / 2f, mBorderPaint);
            } else {
                canvas.drawRoundRect(mRect, mCornerRadius, mCornerRadius, mBorderPaint);
            }
        }
    }
}
