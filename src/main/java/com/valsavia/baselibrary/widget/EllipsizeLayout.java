/*
 * Horizontal layout that shrinks its one ellipsizing TextView just enough for all visible children
 * to fit an exact width, then runs the normal LinearLayout measure. A first pass lifts that
 * TextView's max width and measures every visible child to total the width they need. If the total
 * exceeds the available width, the overflow is taken off the TextView's max width.
 */
package com.valsavia.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EllipsizeLayout extends LinearLayout {
    public EllipsizeLayout(Context context) {
        this(context, null);
    }

    public EllipsizeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 只处理水平方向且宽度模式为 EXACTLY 的情况
        if (getOrientation() == HORIZONTAL && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            // Only the first visible TextView with an ellipsize mode is chosen.
            TextView ellipsizeTextView = null;
            // 需要截断的 TextView 的宽度
            int ellipsizeWidth = 0;
            // 所有可见子 View 的宽度之和
            int otherWidth = 0;
            // 为 true 时不做截断处理
            boolean flag = false;
            // The loop ends once the flag is set, so the children after that point are neither
            // measured nor counted.
            for (int i = 0, count = getChildCount(); i < count && !flag; ++i) {
                View view = getChildAt(i);
                if (view == null || view.getVisibility() == GONE) {
                    continue;
                }

                if (view instanceof TextView) {
                    TextView tv = (TextView) view;
                    // 若 TextView 设置了 Ellipsize
                    if (tv.getEllipsize() != null) {
                        if (ellipsizeTextView == null) {
                            // Lifting the max width first means the limit left over from an
                            // earlier pass does not cap the width measured below.
                            ellipsizeTextView = tv;
                            // 扩大可显示最大宽度, 以方便第二次测量
                            ellipsizeTextView.setMaxWidth(Integer.MAX_VALUE);
                        } else {
                            flag = true;
                        }
                    }
                }

                LayoutParams lp = (LayoutParams) view.getLayoutParams();
                // Any weighted child turns the adjustment off, because weights redistribute the
                // width in the normal pass.
                flag = flag || lp.weight > 0;

                // 测量 View
                measureChildWithMargins(view, widthMeasureSpec, 0, heightMeasureSpec, 0);
                otherWidth +=  view.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }

            // The adjustment is also skipped when no ellipsizing TextView was found or the
            // children measured to a total of 0.
            flag = flag || (ellipsizeTextView == null || otherWidth == 0);
            int width = MeasureSpec.getSize(widthMeasureSpec);

            if (!flag && otherWidth > width) {
                // Example: with a width of 300, a total of 380 and a TextView 200 wide, the max
                // width becomes 120. A negative result is clamped to 0.
                ellipsizeWidth = ellipsizeTextView.getMeasuredWidth() - (otherWidth - width);
                ellipsizeTextView.setMaxWidth(ellipsizeWidth < 0 ? 0 : ellipsizeWidth);
            }
        }

        // 再正常测量一次各个子 View 的宽高
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
