/*
 * Clickable text span that passes a click on to the wrapped listener only when more than 500 ms
 * have passed since the last click it accepted. It also draws its text in a fixed link colour
 * without an underline.
 */
package unnamed;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.valsavia.hising.R;

/**
 * 对于EditText 或 TextView这类包含颜色点击行为的UI，我们时常需要监听点击事件，但是快速重复点击的事件，我们并不想回调给用户，
 * 这时我我们可以设定连续点击的时间范围，小于该时间范围我们认为是重复点击事件。
 */
public class DebouncedClickableSpan extends ClickableSpan implements View.OnClickListener {
    public Context context;
    // 最近一次点击的时间
    public long lastClickTime = 0;
    public final View.OnClickListener listener;
    public DebouncedClickableSpan(Context context, View.OnClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    // 快速点击的时间间隔，单位：milliseconds
    private long rapidClickTimeThreshold = 500;

    /**
     * 给定点击事件的时间范围[0, rapidClickTimeThreshold]，返回点击事件是否属于重复点击事件
     *
     */
    public final boolean isRapidClick() {
        boolean result;

        long clickTime = System.currentTimeMillis();
        long clickInterval = clickTime - lastClickTime;

        // A negative interval, such as after the clock moves back, counts as a new click. Only
        // accepted clicks move lastClickTime, so taps at 0, 300 and 600 ms give accept, reject,
        // accept.
        if (clickInterval >= 0 && clickInterval <= rapidClickTimeThreshold) {
            result = true;
        } else {
            result = false;
            lastClickTime = clickTime;
        }

        return result;
    }

    @Override
    public void onClick(View v) {
        if (!isRapidClick()) {
            listener.onClick(v);
        }
    }

    /**
     * 这里可以对Text设定颜色和样式
     *
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(context.getResources().getColor(R.color.links_text1));  // 设置点击文字的颜色
        ds.setUnderlineText(false); // 去掉下划线
    }

}
