/*
 * ScrollView with an optional height cap taken from the maxHeight XML attribute. When the cap is
 * positive, the view's height is limited to at most that value.
 */
package com.valsavia.baselibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.valsavia.baselibrary.R;

public class MyScrollView extends ScrollView {
    /**
     * Values of 0 or below mean no cap; wrap_content and match_parent read from XML are negative
     * and so also give no cap.
     */
    public int maxHeight;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.MyScrollView);
        // The attribute falls back to the current field value, which is 0 unless set earlier.
        maxHeight = typedArray.getLayoutDimension(R.styleable.MyScrollView_maxHeight, maxHeight);
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is dropped and replaced by AT_MOST of the cap whenever the cap
        // is positive.
        heightMeasureSpec = maxHeight > 0 ?
                MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) : heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
