// Stand-in for LabelsView (com.github.donkingliang:LabelsView, not served): a ViewGroup of TextView labels laid out in
// wrapping rows; labels can be selected (app:selectType NONE=1, SINGLE=2, SINGLE_IRREVOCABLY=3, MULTI=4; app:maxSelect)
// and clicked. Looks come from app:labelTextColor, labelTextSize, labelBackground, labelTextPadding, wordMargin,
// lineMargin when the app declares them.
package com.donkingliang.labels;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LabelsView extends ViewGroup implements View.OnClickListener {
    private static final String[] ATTRS = {"labelTextColor", "labelTextSize", "labelBackground", "labelTextPadding",
            "wordMargin", "lineMargin", "selectType", "maxSelect"};

    public enum SelectType {
        NONE(1), SINGLE(2), SINGLE_IRREVOCABLY(3), MULTI(4);
        final int value;

        SelectType(int value) {
            this.value = value;
        }
    }

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    /**
     * This stub has only a click listener. The library also reports each selection change through
     * a separate listener.
     */
    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    private ColorStateList mTextColor;
    private float mTextSize;
    private int mBackgroundRes;
    private int mTextPadding;
    private int mWordMargin;
    private int mLineMargin;
    private SelectType mSelectType = SelectType.NONE;
    private int mMaxSelect;
    private final List<Object> mLabels = new ArrayList<>();
    private final List<Integer> mSelectLabels = new ArrayList<>();
    private OnLabelClickListener mLabelClickListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mTextSize = 14 * getResources().getDisplayMetrics().scaledDensity;
        mTextPadding = (int) (8 * density);
        mWordMargin = mLineMargin = (int) (6 * density);
        mTextColor = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{0xFFFFFFFF, 0xFF333333});
        int[] ids = attrIds(context);
        for (int i = 0; attrs != null && i < ATTRS.length; i++) {
            if (ids[i] == 0) {
                continue;
            }
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{ids[i]});
            if (a.hasValue(0)) {
                switch (i) {
                    case 0: mTextColor = a.getColorStateList(0); break;
                    case 1: mTextSize = a.getDimension(0, mTextSize); break;
                    case 2: mBackgroundRes = a.getResourceId(0, 0); break;
                    case 3: mTextPadding = a.getDimensionPixelSize(0, mTextPadding); break;
                    case 4: mWordMargin = a.getDimensionPixelSize(0, mWordMargin); break;
                    case 5: mLineMargin = a.getDimensionPixelSize(0, mLineMargin); break;
                    case 6:
                        int type = a.getInt(0, 1);
                        for (SelectType t : SelectType.values()) {
                            if (t.value == type) {
                                mSelectType = t;
                            }
                        }
                        break;
                    default: mMaxSelect = a.getInt(0, 0); break;
                }
            }
            a.recycle();
        }
    }

    private static int[] sIds;

    /** The app's ids of the attributes above (0 where the app declares none). */
    private static synchronized int[] attrIds(Context context) {
        if (sIds == null) {
            sIds = new int[ATTRS.length];
            for (int i = 0; i < ATTRS.length; i++) {
                sIds[i] = context.getResources().getIdentifier(ATTRS[i], "attr", context.getPackageName());
            }
        }
        return sIds;
    }

    public void setLabels(List<String> labels) {
        setLabels(labels, (label, position, data) -> data.trim());
    }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        mSelectLabels.clear();
        removeAllViews();
        mLabels.clear();
        if (labels != null) {
            mLabels.addAll(labels);
            for (int i = 0; i < labels.size(); i++) {
                TextView label = new TextView(getContext());
                label.setTextColor(mTextColor);
                label.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
                label.setPadding(mTextPadding * 3 / 2, mTextPadding / 2, mTextPadding * 3 / 2, mTextPadding / 2);
                label.setBackground(labelBackground());
                label.setTag(i);
                label.setText(provider.getLabelText(label, i, labels.get(i)));
                label.setOnClickListener(this);
                addView(label);
            }
        }
    }

    private Drawable labelBackground() {
        if (mBackgroundRes != 0) {
            return getContext().getDrawable(mBackgroundRes).getConstantState().newDrawable().mutate();
        }
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_selected}, rounded(0xFFFF974C));
        states.addState(new int[0], rounded(0xFFF2F2F2));
        return states;
    }

    private GradientDrawable rounded(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(mTextPadding * 2);
        return d;
    }

    public void setOnLabelClickListener(OnLabelClickListener l) {
        mLabelClickListener = l;
    }

    /** Selects the labels at these positions (after clearing the others); ignored when the select type is NONE. */
    public void setSelects(List<Integer> positions) {
        if (mSelectType == SelectType.NONE) {
            return;
        }
        clearSelects();
        for (Integer position : positions) {
            if (position < getChildCount() && !mSelectLabels.contains(position)) {
                if (mSelectType != SelectType.MULTI && !mSelectLabels.isEmpty()
                        || mMaxSelect > 0 && mSelectLabels.size() >= mMaxSelect) {
                    break;
                }
                setLabelSelect((TextView) getChildAt(position), true);
            }
        }
    }

    public void clearAllSelect() {
        if (mSelectType != SelectType.SINGLE_IRREVOCABLY) {
            clearSelects();
        }
    }

    private void clearSelects() {
        for (int i = 0; i < getChildCount(); i++) {
            setLabelSelect((TextView) getChildAt(i), false);
        }
        mSelectLabels.clear();
    }

    private void setLabelSelect(TextView label, boolean selected) {
        if (label.isSelected() != selected) {
            label.setSelected(selected);
            Integer position = (Integer) label.getTag();
            if (selected) {
                mSelectLabels.add(position);
            } else {
                mSelectLabels.remove(position);
            }
        }
    }

    @Override
    public void onClick(View v) {
        TextView label = (TextView) v;
        int position = (Integer) label.getTag();
        if (mSelectType != SelectType.NONE) {
            if (label.isSelected()) {
                if (mSelectType != SelectType.SINGLE_IRREVOCABLY) {
                    setLabelSelect(label, false);
                }
            } else if (mSelectType == SelectType.SINGLE || mSelectType == SelectType.SINGLE_IRREVOCABLY) {
                clearSelects();
                setLabelSelect(label, true);
            } else if (mMaxSelect <= 0 || mSelectLabels.size() < mMaxSelect) {
                setLabelSelect(label, true);
            }
        }
        if (mLabelClickListener != null) {
            mLabelClickListener.onLabelClick(label, mLabels.get(position), position);
        }
    }

    /**
     * Labels wrap onto as many rows as they need. The library's maxLines and singleLine limits do
     * not exist here.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int room = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int width = 0, height = 0, lineWidth = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            if (lineWidth > 0 && bounded && lineWidth + mWordMargin + w > room) {
                width = Math.max(width, lineWidth);
                height += lineHeight + mLineMargin;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? mWordMargin : 0) + w;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        width = Math.max(width, lineWidth) + getPaddingLeft() + getPaddingRight();
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            if (x > getPaddingLeft() && x + w > right) {
                x = getPaddingLeft();
                y += lineHeight + mLineMargin;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + child.getMeasuredHeight());
            x += w + mWordMargin;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
