// Stand-in for Android-PickerView's WheelView (com.contrarywind:Android-PickerView, not served): a column of items
// drawn around a centre row between two divider lines; dragging scrolls it, letting go settles on the nearest item
// (a tap on a row moves to that row) and tells the OnItemSelectedListener.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    public enum DividerType {
        FILL, WRAP, CIRCLE
    }

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private int selectedItem;
    private float offsetY;
    private float lastY;
    private float downY;
    private int itemsVisible = 11;
    private float lineSpacingMultiplier = 1.6f;
    private boolean isAlphaGradient;
    private boolean isLoop;
    private int dividerColor = 0xFFD5D5D5;
    private DividerType dividerType = DividerType.FILL;
    private final Paint paintOuterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintIndicator = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paintOuterText.setColor(0xFFA8A8A8);
        paintCenterText.setColor(0xFF2A2A2A);
        paintOuterText.setTextAlign(Paint.Align.CENTER);
        paintCenterText.setTextAlign(Paint.Align.CENTER);
        setTextSize(20);
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        selectedItem = 0;
        offsetY = 0;
        requestLayout();
        invalidate();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    public final void setCurrentItem(int currentItem) {
        selectedItem = currentItem;
        offsetY = 0;
        invalidate();
    }

    public final int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        return isLoop ? ((selectedItem % count) + count) % count : Math.max(0, Math.min(count - 1, selectedItem));
    }

    public final int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    /** Size in sp. */
    public final void setTextSize(float size) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        paintOuterText.setTextSize(px);
        paintCenterText.setTextSize(px);
        requestLayout();
    }

    /**
     * Any non-zero multiplier is kept as given. The library limits it to between 1 and 4.
     */
    public void setLineSpacingMultiplier(float multiplier) {
        if (multiplier != 0) {
            lineSpacingMultiplier = multiplier;
            requestLayout();
        }
    }

    /** Rows shown (made odd so one row is in the centre). */
    public void setItemsVisibleCount(int visibleCount) {
        itemsVisible = visibleCount % 2 == 0 ? visibleCount + 1 : visibleCount;
        requestLayout();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setDividerType(DividerType type) {
        dividerType = type;
        invalidate();
    }

    public void setAlphaGradient(boolean alphaGradient) {
        isAlphaGradient = alphaGradient;
    }

    public final void setCyclic(boolean cyclic) {
        isLoop = cyclic;
    }

    public float getItemHeight() {
        Paint.FontMetrics fm = paintCenterText.getFontMetrics();
        return lineSpacingMultiplier * (fm.descent - fm.ascent);
    }

    private String getContentText(Object item) {
        if (item == null) {
            return "";
        } else if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        } else if (item instanceof Integer) {
            return String.format("%02d", (Integer) item);
        }
        return item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (getItemHeight() * itemsVisible);
        float width = 0;
        for (int i = 0; i < getItemsCount(); i++) {
            width = Math.max(width, paintCenterText.measureText(getContentText(adapter.getItem(i))));
        }
        setMeasuredDimension(resolveSize((int) width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    /**
     * The rows are drawn flat and evenly spaced. The library's wheel bends them as if on a turning
     * drum.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        int count = getItemsCount();
        int half = itemsVisible / 2;
        int shift = (int) (offsetY / itemHeight);
        float rest = offsetY - shift * itemHeight;
        Paint.FontMetrics fm = paintCenterText.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2;
        float maxText = 0;
        for (int k = -half - 1; k <= half + 1 && count > 0; k++) {
            int index = selectedItem - shift + k;
            if (isLoop) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            String text = getContentText(adapter.getItem(index));
            float y = centerY + k * itemHeight + rest;
            boolean center = Math.abs(y - centerY) < itemHeight / 2;
            Paint paint = center ? paintCenterText : paintOuterText;
            if (isAlphaGradient && !center) {
                paint.setAlpha((int) (255 * Math.max(0.2f, 1f - Math.abs(y - centerY) / (half * itemHeight + 1))));
            } else {
                paint.setAlpha(255);
            }
            canvas.drawText(text, centerX, y + baseline, paint);
            if (center) {
                maxText = paint.measureText(text);
            }
        }
        paintIndicator.setColor(dividerColor);
        float top = centerY - itemHeight / 2, bottom = centerY + itemHeight / 2;
        if (dividerType == DividerType.CIRCLE) {
            paintIndicator.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(centerX, centerY, Math.max(maxText, itemHeight) / 1.8f, paintIndicator);
        } else {
            float left = 0, right = getWidth();
            if (dividerType == DividerType.WRAP) {
                float pad = (getWidth() - maxText) / 2 - 12;
                left = Math.max(0, pad);
                right = Math.min(getWidth(), getWidth() - pad);
            }
            canvas.drawLine(left, top, right, top, paintIndicator);
            canvas.drawLine(left, bottom, right, bottom, paintIndicator);
        }
    }

    /**
     * A quick swipe does not fling the wheel here. On release it jumps straight to the target row,
     * while the library's wheel scrolls there with an animation.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getItemsCount() == 0) {
            return super.onTouchEvent(event);
        }
        float itemHeight = getItemHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = downY = event.getRawY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                offsetY += event.getRawY() - lastY;
                lastY = event.getRawY();
                if (!isLoop) {
                    float max = selectedItem * itemHeight;
                    float min = (selectedItem - getItemsCount() + 1) * itemHeight;
                    offsetY = Math.max(min, Math.min(max, offsetY));
                }
                invalidate();
                break;
            default:
                int target;
                if (Math.abs(event.getRawY() - downY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    target = selectedItem + Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                } else {
                    target = selectedItem - Math.round(offsetY / itemHeight);
                }
                if (!isLoop) {
                    target = Math.max(0, Math.min(getItemsCount() - 1, target));
                }
                selectedItem = target;
                offsetY = 0;
                invalidate();
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(getCurrentItem());
                }
                break;
        }
        return true;
    }
}
