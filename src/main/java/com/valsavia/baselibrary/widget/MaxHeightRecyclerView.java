/*
 * RecyclerView with an optional height cap read from XML. When the cap is positive, the list wraps
 * its content up to that height and no further.
 */
package com.valsavia.baselibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.valsavia.baselibrary.R;

public class MaxHeightRecyclerView extends RecyclerView {
    /**
     * 0, or a negative value such as match_parent or wrap_content read from XML, means no cap. The
     * constructor without attributes leaves it at 0.
     */
    public int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.maxHeight_RecyclerView);
        // The current field value, normally 0, is the default when the attribute is absent.
        maxHeight = typedArray.getLayoutDimension(R.styleable.maxHeight_RecyclerView_maxHeight1, maxHeight);
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A positive cap replaces the incoming height spec with AT_MOST, even when the parent
        // asked for an exact height.
        heightMeasureSpec = maxHeight > 0 ?
                MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) : heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
