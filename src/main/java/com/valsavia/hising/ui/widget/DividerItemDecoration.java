/*
 * Draws a solid divider below each visible RecyclerView child. getItemOffsets reserves the
 * divider's height under every item, and onDrawOver paints it on top of the item content. The
 * constructor takes resource ids for the color, height and inset; an inset of 0 means the divider
 * spans the full padded width.
 */
package com.valsavia.hising.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public Paint paint;
    public int dividerHeight = 1;
    public int insetLeft, insetRight;

    public DividerItemDecoration(int color, Context context, int with, int inset) {
        dividerHeight = context.getResources().getDimensionPixelSize(with);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // color is a color resource id, and with and inset are dimension resource ids, all
        // resolved to pixels once here.
        paint.setColor(context.getResources().getColor(color));
        paint.setStyle(Paint.Style.FILL);
        if (inset != 0) {
            insetLeft = context.getResources().getDimensionPixelSize(inset);
            insetRight = context.getResources().getDimensionPixelSize(inset);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Space is reserved under every item, including the last.
        outRect.set(0, 0, 0, dividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawVertical(c, parent);
    }

    //绘制纵向 item 分割线
    public final void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        // The divider spans the parent's content width between its left and right padding, minus
        // the insets.
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) childAt.getLayoutParams();
            // Example: with a child bottom of 200, bottomMargin 8 and dividerHeight 2, the
            // rectangle runs from 208 to 210, inside the reserved gap.
            final int top = childAt.getBottom() + params.bottomMargin;
            final int bottom = top + dividerHeight;
            c.drawRect(left + insetLeft, top, right - insetRight, bottom, paint);
        }
    }
}
