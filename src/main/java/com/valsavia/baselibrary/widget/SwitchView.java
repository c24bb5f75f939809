/*
 * Draws a pill-shaped track with a white round knob at its left end when off and its right end
 * when on, and sizes its height from its width. A click either flips the state itself or, when a
 * listener is set, only asks the listener, which must call setOpened to change anything. setOpened
 * never calls the listener, so setting the state from code fires no callback.
 */
package com.valsavia.baselibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.valsavia.baselibrary.R;

/**
 * An on/off switch: a rounded track with a round knob. A tap asks the state listener to turn it
 * on or off (the listener then calls setOpened); without a listener the tap flips it at once.
 * Attributes: isOpened, primaryColor (track when on), offColor (track when off), ratioAspect
 * (height / width), hasShadow and shadowColor (a shadow under the knob).
 */
public class SwitchView extends View {
    public interface OnStateChangedListener {
        void toggleToOn(SwitchView view);

        void toggleToOff(SwitchView view);
    }

    private boolean opened;
    private int primaryColor;
    private int offColor;
    private float ratioAspect;
    private boolean hasShadow;
    private int shadowColor;
    private OnStateChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwitchView);
        // These defaults apply to any attribute that is not set, including when attrs is null.
        primaryColor = a.getColor(R.styleable.SwitchView_primaryColor, 0xFF4EBB7F);
        offColor = a.getColor(R.styleable.SwitchView_offColor, 0xFFE3E3E3);
        ratioAspect = a.getFloat(R.styleable.SwitchView_ratioAspect, 0.68f);
        hasShadow = a.getBoolean(R.styleable.SwitchView_hasShadow, true);
        shadowColor = a.getColor(R.styleable.SwitchView_shadowColor, 0xFF333333);
        opened = a.getBoolean(R.styleable.SwitchView_isOpened, false);
        a.recycle();
        setClickable(true);
        // With a listener set, the click leaves opened unchanged; the view redraws only once the
        // listener calls setOpened.
        setOnClickListener(v -> {
            if (listener == null) {
                setOpened(!opened);
            } else if (opened) {
                listener.toggleToOff(this);
            } else {
                listener.toggleToOn(this);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // For example, a width of 100 with the default ratio of 0.68 asks for a height of 68.
        // resolveSize lets an exact or smaller height spec win over it.
        int height = (int) (width * ratioAspect);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // A corner radius of half the height makes the track's ends fully round. With a height of
        // 68 the radius is 34 and the knob radius is 28.9.
        float radius = h / 2f;
        rect.set(0, 0, w, h);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(opened ? primaryColor : offColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
        float knobRadius = radius * 0.85f;
        // The knob's center sits one radius in from either end.
        float cx = opened ? w - radius : radius;
        if (hasShadow) {
            paint.setColor(shadowColor);
            // setAlpha must follow setColor, which resets alpha. The shadow is 40 of 255 opaque
            // and drawn 6% of the radius lower, 2.04 px at a radius of 34. The white knob's
            // setColor then restores full opacity.
            paint.setAlpha(40);
            canvas.drawCircle(cx, radius + radius * 0.06f, knobRadius, paint);
        }
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, radius, knobRadius, paint);
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        // Only the drawing is refreshed; no listener is told.
        this.opened = opened;
        invalidate();
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }
}
