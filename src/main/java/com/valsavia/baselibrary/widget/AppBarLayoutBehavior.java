/*
 * AppBarLayout behavior that stops any fling still running on the app bar as soon as a new touch
 * goes down. It does this by reading the base behavior's scroller through reflection and aborting
 * its animation before the normal touch interception runs.
 */
package com.valsavia.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

public class AppBarLayoutBehavior extends AppBarLayout.Behavior {

    public AppBarLayoutBehavior() {
        super();
    }

    public AppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reads the named field declared two classes above the runtime class, so subclassing this
     * class changes which class is searched. It prints and swallows any failure and then returns
     * null.
     */
    public final Object getFieldValue(Object object, String fieldName) {
        Class<?> clazz = object.getClass();
        Object returnValue = null;
        try {
            Field field = clazz.getSuperclass().getSuperclass().getDeclaredField(fieldName);
            field.setAccessible(true);
            returnValue = field.get(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnValue;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only ACTION_DOWN is handled. A null result or a value that is not an
                // OverScroller is ignored, and the event still reaches the base behavior.
                Object object = getFieldValue(this, "mScroller");
                if (object != null) {
                    if (object instanceof OverScroller) {
                        ((OverScroller) object).abortAnimation();
                    }
                }
                break;
        }

        return super.onInterceptTouchEvent(parent, child, ev);
    }
}
