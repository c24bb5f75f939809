/*
 * Folds long text to foldLines lines ending in an ellipsis and a coloured expand label, and
 * unfolds it on tap with a coloured collapse label. Each refresh measures the original text at
 * textWidth() with a StaticLayout built from the view's own paint and spacing, and text that fits
 * is shown unchanged. setOriginalText resets to the folded state. The click listener flips
 * expanded only when the text is foldable, and the other setters take effect at the next refresh.
 */
package com.valsavia.hising.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.style.ForegroundColorSpan;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.valsavia.hising.R;

/**
 * A TextView that shows at most maxLines lines of its original text, ending with "... open";
 * a tap shows the whole text followed by "close", and a second tap folds it again.
 * openPosition, when above 0, is the width in pixels used to break lines before the view has
 * been laid out; otherwise the view's own width is used.
 */
public class ExpandTextView extends AppCompatTextView {
    private static final String ELLIPSIS = "...";

    private CharSequence originalText = "";
    private int foldLines;
    private boolean foldLinesSet;
    private int openPosition;
    private boolean hasAnimation;
    private boolean closeInNewLine;
    private boolean expanded;
    private int openSuffixColor = Color.parseColor("#999999");
    private int closeSuffixColor = Color.parseColor("#999999");

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // If setMaxLines ran during super(...), foldLines and foldLinesSet were already set before
        // this line, and those values stay because the fields have no initializers. Otherwise
        // folding is off by default.
        if (!foldLinesSet) {
            foldLines = Integer.MAX_VALUE;
        }
        setOnClickListener(v -> {
            if (isFoldable()) {
                expanded = !expanded;
                if (hasAnimation && getParent() instanceof ViewGroup) {
                    TransitionManager.beginDelayedTransition((ViewGroup) getParent());
                }
                refresh();
            }
        });
    }

    public void setOpenPosition(int openPosition) {
        this.openPosition = openPosition;
    }

    @Override
    public void setMaxLines(int maxLines) {
        // The line limit is applied by refresh() through the folded text, not by TextView itself.
        foldLines = maxLines;
        // super.setMaxLines is not called, so TextView adds no line limit of its own.
        foldLinesSet = true;
    }

    public void setHasAnimation(boolean hasAnimation) {
        this.hasAnimation = hasAnimation;
    }

    public void setCloseInNewLine(boolean closeInNewLine) {
        this.closeInNewLine = closeInNewLine;
    }

    public void setOpenSuffixColor(int color) {
        openSuffixColor = color;
    }

    public void setCloseSuffixColor(int color) {
        closeSuffixColor = color;
    }

    public void setOriginalText(CharSequence text) {
        originalText = text == null ? "" : text;
        expanded = false;
        refresh();
    }

    /**
     * With openPosition 0, a width of 720 and padding of 16 on each side, lines break at 688 px.
     * Before layout the result is 0 or negative.
     */
    private int textWidth() {
        int width = openPosition > 0 ? openPosition : getWidth();
        return width - getPaddingLeft() - getPaddingRight();
    }

    /**
     * Uses the view's paint, line spacing and font padding, so the counted lines match what the
     * view will draw.
     */
    private Layout layoutOf(CharSequence text, int width) {
        return StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), width)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .build();
    }

    private boolean isFoldable() {
        int width = textWidth();
        return width > 0 && layoutOf(originalText, width).getLineCount() > foldLines;
    }

    private void refresh() {
        int width = textWidth();
        if (width <= 0) {
            // Not measured yet: show the text as is and fold it once the width is known.
            setText(originalText);
            // The retry runs once from the message queue. If the width is still 0 then, the text
            // stays unfolded until refresh is called again.
            post(() -> {
                if (textWidth() > 0) {
                    refresh();
                }
            });
            return;
        }
        Layout layout = layoutOf(originalText, width);
        if (layout.getLineCount() <= foldLines) {
            setText(originalText);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (expanded) {
            // Expanded text keeps every line and puts the collapse label after a space, or on its
            // own line when closeInNewLine is set.
            builder.append(originalText).append(closeInNewLine ? "\n" : " ");
            appendSuffix(builder, getContext().getString(R.string.txt_pack_up), closeSuffixColor);
        } else {
            String open = getContext().getString(R.string.txt_expand);
            // end is the offset just past the last allowed line. The loop drops one character at a
            // time until the prefix plus "... " plus the expand label fits; for example, with
            // foldLines 2 and end 58 it tries 58, then 57, and so on. If none fits, builder stays
            // empty.
            int end = layout.getLineEnd(foldLines - 1);
            while (end > 0) {
                SpannableStringBuilder candidate = new SpannableStringBuilder(originalText.subSequence(0, end));
                candidate.append(ELLIPSIS).append(" ");
                appendSuffix(candidate, open, openSuffixColor);
                if (layoutOf(candidate, width).getLineCount() <= foldLines) {
                    builder = candidate;
                    break;
                }
                end--;
            }
        }
        setText(builder);
    }

    /**
     * The span covers only the appended suffix, and SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended
     * later from taking its colour.
     */
    private static void appendSuffix(SpannableStringBuilder builder, String suffix, int color) {
        int start = builder.length();
        builder.append(suffix);
        builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
