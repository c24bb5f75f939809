/*
 * Two-child layout in which a text view (capped at two lines with an end ellipsis) is followed by
 * a second view. The second view sits to the right of the whole text when both fit in the width.
 * Otherwise it follows the end of the text's last line, and if that does not fit either, it drops
 * below the text. onMeasure applies the line cap and works out the container size. onLayout then
 * repeats the same fit checks on the measured sizes to position both children. Any other child
 * count, or a first child that is not a TextView, gets the full spec size and no positioning.
 */
package com.valsavia.baselibrary.utils;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ViewFollowTextViewLayout extends ViewGroup {

    public ViewFollowTextViewLayout(Context context) {
        this(context, null);
    }

    public ViewFollowTextViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewFollowTextViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns the width of one laid-out line, rounded to the nearest pixel (99.6 becomes 100). It
     * returns 0 when there is no layout yet or the line index is out of range, including -1 for
     * empty text.
     */
    public final int getLineWidth(TextView view, int lineNum) {
        Layout layout = view.getLayout();
        int maxLine = view.getLineCount();
        int resultWidth = 0;
        if (layout != null && lineNum >= 0 && lineNum < maxLine) {
            resultWidth = (int) (layout.getLineWidth(lineNum) + 0.5);
        }
        return resultWidth;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children get margin params so the casts in measure and layout, which read the second
        // view's margins, succeed.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed only for exactly two children with a TextView first; in any other
        // case nothing is laid out.
        if (getChildCount() == 2) {
            if(getChildAt(0) instanceof TextView) {
                // Child coordinates are relative to this view, so only the width r - l is used,
                // and the text starts at 0,0.
                int width = r - l;
                TextView firstView = (TextView) getChildAt(0);
                int firLeft = 0;
                int firRight = firLeft + firstView.getMeasuredWidth();
                int firTop = 0;
                int firBottom = firTop + firstView.getMeasuredHeight();
                firstView.layout(firLeft, 0, firRight, firBottom);

                View secondView = getChildAt(1);
                int secWidth = secondView.getMeasuredWidth();
                ViewGroup.MarginLayoutParams secondParam = (MarginLayoutParams) secondView.getLayoutParams();
                int secHeight = secondView.getMeasuredHeight();
                int secLeft, secTop, secRight, secBottom;
                // Example: with a width of 300, text 280 wide, a 40-wide second view and a left
                // margin of 8, the total is 328, which is over 300, so this branch runs.
                if (secWidth + firRight + secondParam.leftMargin > width) {
                    //第一个子View宽度 + 第二个子View宽度 > 总宽度,第二个子View跟随最后一行或显示在第一个子View的下方
                    int lineCount = firstView.getLineCount();
                    int lastLineWidth = getLineWidth(firstView, lineCount - 1);
                    if (lastLineWidth + secondParam.leftMargin + secWidth > width) {
                        //最后一行不能被容纳,取前两行的最后一个字符显示
                        secLeft = 0;
                        if (lineCount >= 2) {
                            // Text of the line before the last; its measured width plus 16 px
                            // gives the left edge, e.g. 200 px gives 216, kept within the view width.
                            String text = firstView.getText().subSequence(firstView.getLayout().getLineStart(lineCount - 2), firstView.getLayout().getLineEnd(lineCount - 2)).toString();
                            secLeft = Math.max(0, Math.min((int) (firstView.getPaint().measureText(text) + 16), width - secWidth));
                        }
                        // The view drops below the text, starting at the text's bottom edge.
                        secTop = firBottom;
                        secBottom = secTop + secHeight;
                    } else {
                        secLeft = lastLineWidth + secondParam.leftMargin;
                        // The view's bottom lines up with the text's bottom, so it sits beside the
                        // last line.
                        secTop = firBottom - secHeight;
                        secBottom = secTop + secHeight;
                    }
                    secRight = secLeft + secWidth;
                    secondView.layout(secLeft, secTop, secRight, secBottom);
                } else {
                    //第二个子View显示在第一个子View的右方
                    secLeft = firRight + secondParam.leftMargin;
                    secRight = secLeft + secWidth;
                    // The text's top is 0, so this centers the second view vertically against the
                    // text's height.
                    secTop = (firBottom - secHeight) / 2;
                    secBottom = secTop + secHeight;
                    secondView.layout(secLeft, secTop, secRight, secBottom);
                }

            }

        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        if (getChildCount() == 2 && getChildAt(0) instanceof TextView) {
            TextView firView = (TextView) getChildAt(0);
            // The text is forced to at most two lines, ending in an ellipsis, every time the view
            // is measured.
            firView.setMaxLines(2);
            firView.setEllipsize(TextUtils.TruncateAt.END);
            measureChild(firView, widthMeasureSpec, heightMeasureSpec);
            int firWidth = firView.getMeasuredWidth();
            int firHeight = firView.getMeasuredHeight();

            View secondView = getChildAt(1);
            measureChild(secondView, widthMeasureSpec, heightMeasureSpec);
            int secWidth = secondView.getMeasuredWidth();
            ViewGroup.MarginLayoutParams secondParam = (MarginLayoutParams) secondView.getLayoutParams();
            int secHeight = secondView.getMeasuredHeight();
            // The last line's width comes from the text's layout. That layout may still reflect
            // the previous measure pass.
            int lastLineWidth = getLineWidth(firView, firView.getLineCount() - 1);
            // The width is the full spec size unless both views fit on one row. The height grows
            // only when the second view must drop below the text.
            if (firWidth + secWidth + secondParam.leftMargin > width) {
                //第二个子View显示在第一个子View的下方
                if (lastLineWidth + secWidth + secondParam.leftMargin > width) {
                    // The height grows by the second view's height plus its top margin, so there
                    // is room under the text.
                    firHeight = firHeight + secHeight + secondParam.topMargin;
                }
            } else {
                //第二个子View显示在第一个子View的右方
                width = firWidth + secWidth + secondParam.leftMargin;
            }

            setMeasuredDimension(width, firHeight);
        } else {
            setMeasuredDimension(width, height);
        }
    }
}
