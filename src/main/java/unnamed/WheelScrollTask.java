/*
 * Moves a WheelView by a decaying step on each timer tick, posting handler message 1000 after each
 * move and 3000 when the fling ends. Each run shifts totalScrollY by a tenth of the current
 * velocity and then reduces the velocity by that step. The scroll ends when the velocity becomes
 * small, or, while j() is false, when the scroll crosses the item range.
 */
package unnamed;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

/**
 * WheelView 惯性滚动
 */
public final class WheelScrollTask extends TimerTask {

    public final WheelView wheelView;
    
    /**
     * Integer.MAX_VALUE marks that run has not yet loaded initialVelocity.
     */
    public int velocity;
    public int step;
    public int initialVelocity;

    public WheelScrollTask(WheelView wheelView, int initialVelocity) {
        this.wheelView = wheelView;
        this.initialVelocity = initialVelocity;
        velocity = Integer.MAX_VALUE;
        step = 0;
    }

    @Override
    public final void run() {
        if (velocity == Integer.MAX_VALUE) {
            velocity = initialVelocity;
        }// 这里更多的是一个减速的计算
        // The step is a tenth of velocity, truncated toward zero. Below 10 in magnitude it becomes
        // 0 and is forced to ±1, so the wheel keeps moving. Example: 25 goes to 23, 21 and 19,
        // then drops by 1 per tick until it reaches 1, and the next run stops.
        if ((step = (int)((float)velocity * 0.1F)) == 0) {    // 还有很小的力度的时候
            if (velocity < 0) {
                step = -1;
            } else {
                step = 1;
            }
        }

        // Stops once the velocity's magnitude is 1 or less. run itself never cancels the timer
        // task.
        if (Math.abs(velocity) <= 1) {
            wheelView.b();
            wheelView.getHandler().sendEmptyMessage(3000);
            return;
        }
        wheelView.setTotalScrollY(wheelView.getTotalScrollY() + step);
        if (!wheelView.j()) {
            // 计算的是每一个 item 的高度
            float itemHeight = wheelView.getItemHeight();
            // 这里表示的是一个距离 = 初始位置 × 单个item高度 吧
            float top = (float)(-wheelView.getInitPosition()) * itemHeight;
            // 这里的 bottom 是 平移到尾部
            float bottom = (float)(wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;
            // The scroll must stay strictly between top and bottom. Example: initPosition 2, item
            // height 40 and 10 items give top −80 and bottom 280, so a move that reaches 280 is
            // undone and the scroll ends.
            if (wheelView.getTotalScrollY() <= top || wheelView.getTotalScrollY() >= bottom) {// 这里是当越过首尾边界时
                wheelView.setTotalScrollY(wheelView.getTotalScrollY() - step);// 进行一个位置的回退操作
                wheelView.b();
                wheelView.getHandler().sendEmptyMessage(3000);
                return;
            }
        }
        wheelView.getHandler().sendEmptyMessage(1000);
        // The velocity shrinks by the step just applied and keeps its sign, so the same decay
        // works in both directions.
        velocity -= step;
    }


}
