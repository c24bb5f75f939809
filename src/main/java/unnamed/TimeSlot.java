package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Start, end and cost in ms of one timed event; Long.MIN_VALUE marks a time not yet taken.
 */
public final class TimeSlot {
    private long startTime;
    private long endTime;
    private long costTime;

    public TimeSlot(long startTime, long endTime, long costTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.costTime = costTime;
    }

    /** Bit 4 of mask leaves costTime at its default of 0. */
    public TimeSlot(long startTime, long endTime, long costTime, int mask, DefaultConstructorMarker marker) {
        this(startTime, endTime, (mask & 4) != 0 ? 0L : costTime);
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getCostTime() {
        return costTime;
    }

    public void setCostTime(long costTime) {
        this.costTime = costTime;
    }

    @Override
    public String toString() {
        return "TimeSlot(startTime=" + startTime + ", endTime=" + endTime + ", costTime=" + costTime + ")";
    }
}
