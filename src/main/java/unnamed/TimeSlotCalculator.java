/*
 * Measures elapsed time for named scenes. The first recordTimeSlot call on a scene stamps the
 * start, and the second stamps the end and stores end minus start as the cost; later calls change
 * nothing. Long.MIN_VALUE marks an unset start or end. Each scene owns its TimeSlot, and the one
 * scene here is a singleton created with an unset slot.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 用于统计固定场景的事件耗时
 */
public final class TimeSlotCalculator {
    public static final String TAG = "TimeSlotCalculateModule";

    public static final TimeSlotCalculator INSTANCE = new TimeSlotCalculator();

    public abstract static class TimeSlotScene {
        public TimeSlot timeSlot;
        public final String timeSceneName;

        public TimeSlot getTimeSlot() {
            return timeSlot;
        }

        @Override
        public String toString() {
            return "TimeSlotScene(timeSlot=" + timeSlot +
                    ", timeSceneName='" + timeSceneName + "')";
        }

        public TimeSlotScene(TimeSlot timeSlot, String timeSceneName) {
            this.timeSlot = timeSlot;
            this.timeSceneName = timeSceneName;
        }

        /**
         * When bit 1 of mask is set, the timeSlot argument is replaced by a new slot with unset
         * start and end and a cost of 0.
         */
        public TimeSlotScene(TimeSlot timeSlot, String timeSceneName, int mask, DefaultConstructorMarker constructorMarker) {
            this((mask & 1) != 0 ? new TimeSlot(Long.MIN_VALUE, Long.MIN_VALUE, 0L, 4, null) : timeSlot, timeSceneName, (DefaultConstructorMarker) null);
        }

        public TimeSlotScene(TimeSlot timeSlot, String timeSceneName, DefaultConstructorMarker constructorMarker) {
            this(timeSlot, timeSceneName);
        }

        public static final class HuaweiAudioKitInitCostTimeScene extends TimeSlotScene {
            public static final HuaweiAudioKitInitCostTimeScene INSTANCE = new HuaweiAudioKitInitCostTimeScene();

            public HuaweiAudioKitInitCostTimeScene() {
                // Mask 1 makes the null slot be replaced by a fresh, unset one.
                super(null, "HuaweiAudioKitInitCostTime", 1, (DefaultConstructorMarker) null);
            }
        }
    }

    public final void recordTimeSlot(TimeSlotScene timeSlotScene) {
        // With a start at 1000 and an end at 1250, the cost becomes 250.
        if (timeSlotScene.getTimeSlot().getStartTime() == Long.MIN_VALUE) {
            timeSlotScene.getTimeSlot().setStartTime(System.currentTimeMillis());
        } else {
            // The end check stops later calls from overwriting a finished measurement.
            if (timeSlotScene.getTimeSlot().getEndTime() == Long.MIN_VALUE) {
                timeSlotScene.getTimeSlot().setEndTime(System.currentTimeMillis());
                timeSlotScene.getTimeSlot().setCostTime(timeSlotScene.getTimeSlot().getEndTime() - timeSlotScene.getTimeSlot().getStartTime());
                DeviceCapability.log("timeSlotScene : " + timeSlotScene);
            }
        }
    }

    public final void reportInitCostTime() {
        TimeSlotScene.HuaweiAudioKitInitCostTimeScene.INSTANCE.getTimeSlot().getCostTime();
    }
}
