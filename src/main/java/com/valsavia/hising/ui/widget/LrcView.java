/*
 * Draws parsed LRC lines as a vertical strip positioned so that offset, measured from the top of
 * the first line, sits at the view's centre. updateTime and touch drags change currentLine and
 * offset. StaticLayouts for all lines are cached in layouts and discarded whenever the current
 * line, the list or the size changes, because the current line uses its own paint. Scrolls animate
 * offset toward lineOffset(line); a drag moves offset directly, and on release the view snaps to
 * the nearest line and makes it current if the seek listener accepts.
 */
package com.valsavia.hising.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.valsavia.hising.R;
import com.valsavia.hising.model.entity.LrcEntry;

import java.util.ArrayList;
import java.util.List;

import unnamed.LrcParser;

/**
 * Lyric view: shows LRC lines centred on the current one, highlights the line whose time has
 * come, scrolls to it when the time moves on, and, when draggable, lets the user drag the lines
 * and seek to the line left in the centre.
 */
public class LrcView extends View {

    /**
     * Called with the time of the line the user dragged to the centre; true accepts the seek.
     */
    public interface OnLyricSeekListener {
        boolean onSeek(LrcView view, long time);
    }

    /**
     * Parallel lists: layouts.get(i) is the laid-out text of lrcList.get(i), rebuilt by
     * ensureLayouts when the sizes differ.
     */
    private final List<LrcEntry> lrcList = new ArrayList<>();
    private final List<StaticLayout> layouts = new ArrayList<>();
    private final TextPaint normalPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    /**
     * Lays out only the current line, so its text size can differ from the others; onDraw resets
     * its colour for each line.
     */
    private final TextPaint currentPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private int normalColor;
    private int currentColor;
    private float dividerHeight;
    private float padding;
    private int animationDuration;
    private String label;
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    private int currentLine;
    /** Distance scrolled from the first line to the centre, in px. */
    private float offset;
    private ValueAnimator animator;
    private boolean draggable;
    private OnLyricSeekListener seekListener;
    private boolean dragging;
    private float lastY;
    private boolean clipMode;

    public LrcView(Context context) {
        this(context, null);
    }

    public LrcView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LrcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LrcView);
        // lrcTextSize sets the current line's size and is the fallback for the normal size;
        // lrcTextSize itself falls back to the lrc_text_size dimension.
        float textSize = ta.getDimension(R.styleable.LrcView_lrcTextSize, getResources().getDimension(R.dimen.lrc_text_size));
        normalPaint.setTextSize(ta.getDimension(R.styleable.LrcView_lrcNormalTextSize, textSize));
        currentPaint.setTextSize(textSize);
        normalColor = ta.getColor(R.styleable.LrcView_lrcNormalTextColor, getResources().getColor(R.color.lrc_normal_text_color));
        currentColor = ta.getColor(R.styleable.LrcView_lrcCurrentTextColor, getResources().getColor(R.color.lrc_current_text_color));
        normalPaint.setColor(normalColor);
        dividerHeight = ta.getDimension(R.styleable.LrcView_lrcDividerHeight, getResources().getDimension(R.dimen.lrc_divider_height));
        padding = ta.getDimension(R.styleable.LrcView_lrcPadding, 0);
        animationDuration = ta.getInt(R.styleable.LrcView_lrcAnimationDuration, getResources().getInteger(R.integer.lrc_animation_duration));
        label = ta.getString(R.styleable.LrcView_lrcLabel);
        // Gravity 1 aligns lines to the start, 2 to the end, and any other value centres them.
        int gravity = ta.getInteger(R.styleable.LrcView_lrcTextGravity, 0);
        if (gravity == 1) {
            alignment = Layout.Alignment.ALIGN_NORMAL;
        } else if (gravity == 2) {
            alignment = Layout.Alignment.ALIGN_OPPOSITE;
        }
        ta.recycle();
    }

    public void loadLrc(String lrcText) {
        stopAnimation();
        lrcList.clear();
        lrcList.addAll(LrcParser.parse(lrcText));
        currentLine = 0;
        offset = 0;
        layouts.clear();
        invalidate();
    }

    public List<LrcEntry> getLrcList() {
        return lrcList;
    }

    public void setClipMode(boolean clipMode) {
        this.clipMode = clipMode;
    }

    public void setDraggable(boolean draggable, OnLyricSeekListener listener) {
        this.draggable = draggable;
        this.seekListener = listener;
    }

    /**
     * Start time of the line that is showing at time (the first line's before it starts).
     */
    public long getLineTime(long time) {
        if (lrcList.isEmpty()) {
            return 0;
        }
        return lrcList.get(findLine(time)).getTime();
    }

    /**
     * Moves the highlight to the line showing at time, scrolling to it.
     */
    public void updateTime(long time) {
        if (lrcList.isEmpty()) {
            return;
        }
        int line = findLine(time);
        // Nothing happens while the time stays inside the current line, so redraws and scrolls
        // occur only on a line change.
        if (line != currentLine) {
            currentLine = line;
            layouts.clear();
            // During a drag the highlight moves but the view does not scroll; the release then
            // scrolls to currentLine.
            if (!dragging) {
                scrollToLine(line);
            }
            invalidate();
        }
    }

    /**
     * Linear scan for the last line whose start time is at or before time, stopping at the first
     * later line, so it relies on ascending times. With starts 0, 5000 and 9000, a time of 7000
     * gives 1, 9000 gives 2 and -1 gives 0.
     */
    private int findLine(long time) {
        int line = 0;
        for (int i = 0; i < lrcList.size(); i++) {
            if (lrcList.get(i).getTime() <= time) {
                line = i;
            } else {
                break;
            }
        }
        return line;
    }

    private void ensureLayouts() {
        // For example, 1080 px wide with padding 24 lays lines out 1032 px wide. An unmeasured
        // view builds no layouts, and lineOffset then yields 0.
        int width = (int) (getWidth() - 2 * padding);
        if (width <= 0 || layouts.size() == lrcList.size()) {
            return;
        }
        layouts.clear();
        for (int i = 0; i < lrcList.size(); i++) {
            layouts.add(new StaticLayout(lrcList.get(i).getText(), i == currentLine ? currentPaint : normalPaint, width, alignment, 1f, 0f, false));
        }
    }

    /** Distance from the top of the first line to the centre of line i. */
    private float lineOffset(int i) {
        ensureLayouts();
        float y = 0;
        for (int j = 0; j < i && j < layouts.size(); j++) {
            y += layouts.get(j).getHeight() + dividerHeight;
        }
        if (i < layouts.size()) {
            y += layouts.get(i).getHeight() / 2f;
        }
        return y;
    }

    private void scrollToLine(int line) {
        stopAnimation();
        float target = lineOffset(line);
        // Before layout, or with a non-positive duration, offset jumps straight to the target.
        if (getWidth() == 0 || animationDuration <= 0) {
            offset = target;
            return;
        }
        // Starts from the current offset, so a new scroll continues from wherever the previous
        // scroll or a drag left it.
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(animationDuration);
        animator.addUpdateListener(a -> {
            offset = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private void stopAnimation() {
        if (animator != null && animator.isRunning()) {
            // end() jumps to the final value and runs the update listener, so offset lands on the
            // old target before a new scroll begins.
            animator.end();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Line wrapping depends on the width, so layouts are rebuilt and offset snaps to the
        // current line without animation.
        layouts.clear();
        offset = lineOffset(currentLine);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (lrcList.isEmpty()) {
            if (!TextUtils.isEmpty(label)) {
                // With no lyrics only the label is drawn, centred vertically. Its width is at
                // least 1 px, so a 0-width view still builds a layout.
                StaticLayout empty = new StaticLayout(label, normalPaint, (int) Math.max(1, getWidth() - 2 * padding), alignment, 1f, 0f, false);
                canvas.save();
                canvas.translate(padding, (getHeight() - empty.getHeight()) / 2f);
                empty.draw(canvas);
                canvas.restore();
            }
            return;
        }
        ensureLayouts();
        float y = getHeight() / 2f - offset;
        for (int i = 0; i < layouts.size(); i++) {
            StaticLayout layout = layouts.get(i);
            // Off-screen lines are skipped, but y still advances so later lines stay in place.
            if (y + layout.getHeight() >= 0 && y <= getHeight()) {
                // the current line's layout uses currentPaint; its colour is set per line
                currentPaint.setColor(i == currentLine ? currentColor : normalColor);
                canvas.save();
                canvas.translate(padding, y);
                layout.draw(canvas);
                canvas.restore();
            }
            y += layout.getHeight() + dividerHeight;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!draggable || lrcList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopAnimation();
                dragging = true;
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up increases offset and advances the lyrics. offset is clamped
                // between the first line's top and the last line's centre.
                offset = Math.max(0, Math.min(lineOffset(lrcList.size() - 1), offset + lastY - event.getY()));
                lastY = event.getY();
                invalidate();
                return true;
            // UP and CANCEL both end the drag, but only UP with a listener that returns true moves
            // currentLine. Otherwise the view scrolls back to the current line.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                int line = nearestLine();
                long time = lrcList.get(line).getTime();
                if (event.getActionMasked() == MotionEvent.ACTION_UP && seekListener != null
                        && seekListener.onSeek(this, time)) {
                    currentLine = line;
                    layouts.clear();
                }
                scrollToLine(currentLine);
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Picks the line whose centre is closest to offset. On equal distance the earlier line wins,
     * because only a strictly smaller distance replaces it.
     */
    private int nearestLine() {
        int best = 0;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < lrcList.size(); i++) {
            float d = Math.abs(lineOffset(i) - offset);
            if (d < bestDistance) {
                bestDistance = d;
                best = i;
            }
        }
        return best;
    }
}
