/*
 * TextView that, after each layout pass while attached to a window, tells a listener whether its
 * last line is ellipsized and by how many characters. Each constructor builds one global-layout
 * listener. It is registered on attach and removed on detach, so reports only come while the view
 * is in a window. Without a listener nothing is computed.
 */
package com.valsavia.hising.ui.widget;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class EllipsisTextView extends AppCompatTextView {

    public interface OnEllipsisListener {
        void onEllipsisChanged(boolean ellipsized, int lastLineEllipsisCount);
    }

    /**
     * Notified after every global layout, so it can receive the same values many times in a row.
     */
    public OnEllipsisListener listener;

    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    public EllipsisTextView(Context context) {
        super(context);
        init();
    }

    public EllipsisTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EllipsisTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // 每次布局后重新检查最后一行的省略状态
            @Override
            public void onGlobalLayout() {
                updateEllipsis(EllipsisTextView.this);
            }
        };
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Adding on attach and removing on detach keeps one registration, even when the view is
        // attached again.
        getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        super.onDetachedFromWindow();
    }

    public static void updateEllipsis(EllipsisTextView textView) {
        textView.notifyEllipsisState();
    }

    public final void notifyEllipsisState() {
        if (listener == null) {
            return;
        }
        final Layout layout = getLayout();
        final int lineCount = getLineCount();
        // A line count of 0 means no text or no layout yet, so the Layout is only read when lines
        // exist.
        if (lineCount > 0) {
            // Example: with maxLines 2 and 12 characters cut from line index 1, the listener
            // receives (true, 12); when nothing is cut, it receives (false, 0).
            final int ellipsisCount = layout.getEllipsisCount(lineCount - 1);
            listener.onEllipsisChanged(ellipsisCount > 0, ellipsisCount);
        }
    }

    public void setOnEllipsisListener(OnEllipsisListener listener) {
        this.listener = listener;
    }
}
