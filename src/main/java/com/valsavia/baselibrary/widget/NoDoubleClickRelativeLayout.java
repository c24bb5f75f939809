/*
 * RelativeLayout that drops a press arriving within 600 ms of the previously accepted press,
 * before it reaches the layout or its children.
 */
package com.valsavia.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class NoDoubleClickRelativeLayout extends RelativeLayout {
    public long lastClickTime = 0;

    public NoDoubleClickRelativeLayout(Context context) {
        super(context);
    }

    public NoDoubleClickRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoDoubleClickRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The timestamp moves only when a press is accepted. Gaps from 0 to 600 ms inclusive are
     * rejected, so a steady stream of taps 300 ms apart is accepted only every third tap.
     */
    public final boolean isDoubleClick(){
        long currentTime = System.currentTimeMillis();
        long diffTime = currentTime - lastClickTime;
        if(diffTime >= 0 && diffTime <= 600){
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Consuming the blocked ACTION_DOWN here keeps it from reaching the children.
        if(ev.getAction() == MotionEvent.ACTION_DOWN && isDoubleClick()){
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
