/*
 * Tracks which finger to read coordinates from during multi-touch and then hands each event to
 * BaseGestureDetector. onTouchEvent updates activePointerId and activePointerIndex before calling
 * super, so getActiveX and getActiveY read the tracked pointer's index in the current event. When
 * the tracked finger lifts, another pointer takes over and the inherited lastTouchX/lastTouchY
 * move to it.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;

@TargetApi(5)
public class MultiPointerGestureDetector extends BaseGestureDetector {

    /**
     * -1 (the same as MotionEvent.INVALID_POINTER_ID) means no pointer is tracked;
     * activePointerIndex is that pointer's index within the latest event.
     */
    public int activePointerId;
    public int activePointerIndex;

    public MultiPointerGestureDetector(final Context context) {
        super(context);
        this.activePointerId = -1;
        this.activePointerIndex = 0;
    }

    @Override
    public float getActiveX(final MotionEvent event) {

        // getX(index) throws when the index is not valid for this event, for example -1 from
        // findPointerIndex; any exception falls back to the first pointer's X.
        try {

            return event.getX(this.activePointerIndex);
        } catch (Exception e) {
            return event.getX();
        }

    }

    @Override
    public float getActiveY(final MotionEvent event) {

        try {
            return event.getY(this.activePointerIndex);
        } catch (Exception e) {
            return event.getY();
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {

        int action = event.getAction();
        int pointerIndex;

        // Masking with 0xFF drops the pointer-index bits, so multi-touch variants match the plain
        // action constants.
        switch (action & 0xFF) {

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                this.activePointerId = MotionEvent.INVALID_POINTER_ID;
                break;

            case MotionEvent.ACTION_DOWN:

                this.activePointerId = event.getPointerId(0);
                break;

            case MotionEvent.ACTION_POINTER_UP:

                pointerIndex  = MotionEventUtil.getPointerIndex(action);

                final int pointerId = event.getPointerId(pointerIndex);
                if (pointerId == this.activePointerId) {

                    // Hands tracking to another finger: index 1 if the lifted finger was at index
                    // 0, otherwise index 0. Resetting lastTouchX/Y stops the position from
                    // jumping.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    this.activePointerId = event.getPointerId(newPointerIndex);
                    lastTouchX = event.getX(newPointerIndex);
                    lastTouchY = event.getY(newPointerIndex);
                }
                break;
        }
        pointerIndex = 0;
        if (this.activePointerId != -1) {
            pointerIndex = this.activePointerId;
        }
        // Maps the tracked pointer id, or id 0 when none is tracked, to its index in this event.
        this.activePointerIndex = event.findPointerIndex(pointerIndex);

        try {
            return super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException from the base detector is swallowed and the event is
            // reported as consumed.
            return true;
        }
    }
}
