/*
 * Draws the image, then covers the whole view with a vertical gradient from transparent at the top
 * to opaque white at the bottom. Every constructor calls init, which creates the dithered paint
 * reused by onDraw.
 */
package com.valsavia.hising.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class FadeInImageView extends AppCompatImageView {

    public Paint paint;
    public FadeInImageView( Context context) {
        super(context);
        init();
    }

    public FadeInImageView( Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FadeInImageView( Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init(){
        paint = new Paint();
        paint.setDither(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The shader is rebuilt on each draw from the current height, so the fade spans the view
        // after a resize; null positions spread the two colors evenly.
        LinearGradient linearGradient = new LinearGradient(
                0, 0, 0, getHeight(),
                new int[]{0x00000000, 0xffffffff}, null,
                Shader.TileMode.CLAMP
        );
        paint.setShader(linearGradient);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }
}
