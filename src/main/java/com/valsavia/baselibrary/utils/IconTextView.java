/*
 * Text view that draws an optional Drawable right after the end of its last text line. The
 * drawable is sized only by the public iconWidth and iconHeight fields, so callers must set both
 * along with icon.
 */
package com.valsavia.baselibrary.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public class IconTextView extends androidx.appcompat.widget.AppCompatTextView {
    public int iconWidth;        //必须指定宽度和高度
    public int iconHeight;
    public Drawable icon;

    public IconTextView(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(icon != null) {
            // Nothing is drawn until the text has a layout, because line positions are not known
            // before that.
            if(getLayout() != null) {
                int count = getLayout().getLineCount();
                // Offset at which the last line ends. Its horizontal position, plus the right
                // padding, is the icon's left edge.
                int startIndex = getLayout().getLineEnd(count - 1);
                int startX = (int) (getLayout().getPrimaryHorizontal(startIndex) + getPaddingRight());
                getLineHeight();
                // getBaseline gives the first line's baseline. Subtracting half the icon height
                // centers the icon on it: a baseline of 40 with iconHeight 20 gives a top of 30
                // and a bottom of 50.
                int startY = getBaseline() - iconHeight / 2;

                icon.setBounds(startX, startY, startX + iconWidth, startY + iconHeight);
                icon.draw(canvas);
            }
        }
    }
    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public IconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
