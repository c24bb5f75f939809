package com.tencent.karaoke.recordsdk.media.audio;

import android.annotation.TargetApi;
import android.media.AudioTimestamp;
import android.media.AudioTrack;
import android.os.Build;
import android.util.Log;

import androidx.annotation.Nullable;

import com.tencent.karaoke.audiobasesdk.AudioLog;


/**
 * Polls for timestamp information.
 */
public final class AudioTimestampPoller {
    /**
     * 内部状态机 有如下五种状态
     * START_NO_TIMESTAMP 以 5ms 的频率 poll，但是并未获取时间戳 且如果超过 500ms不能获得则直接移至 NO_TIMESTAMP_STATE
     * START_RETRY_TIMESTAMP 以 5ms 的频率 poll, 一旦时戳帧数超过初始值就移至 FIX_POSITION_OFFSET_STABLE
     * FIX_POSITION_OFFSET_STABLE 以10s的频率poll一次
     * NO_TIMESTAMP_STATE 以10s的频率poll, 一旦有拿到 timestamp 就直接 reset
     * TIMESTAMP_ERROR_STATE 以 500ms的频率 poll, 由外部 reset
     */
    static final int START_NO_TIMESTAMP = 0;
    static final int START_RETRY_TIMESTAMP = 1;
    static final int FIX_POSITION_OFFSET_STABLE = 2;
    static final int NO_TIMESTAMP_STATE = 3;
    static final int TIMESTAMP_ERROR_STATE = 4;

    private static final String TAG = "AudioTimestampPoller";

    /**
     * An interval for polling the {@link AudioTimestamp} while waiting for a timestamp or for its
     * position to start advancing.
     */
    private static final long POLL_ADVANCING_INTERVAL_US = 5000L; // 每隔 5ms poll 一次

    /**
     * An interval for polling the {@link AudioTimestamp} once the position is stable or no
     * timestamp is available.
     */
    private static final long POLL_STOPPED_INTERVAL_US = 10000000L;

    /**
     * An interval for polling the {@link AudioTimestamp} when in {@link #TIMESTAMP_ERROR_STATE}.
     */
    private static final long POLL_ERROR_INTERVAL_US = 500000L;

    /**
     * Holds one of the five state constants. updateState sets it together with the poll interval
     * for that state.
     */
    public int state;

    public long resetTimeUs;
    public long pollIntervalUs;
    public long lastPollTimeUs;
    public long startPositionFrames;

    /**
     * 采用 此处时戳的 方式
     */
    @Nullable
    public final TrackTimestamp timestampSource;

    public AudioTimestampPoller(AudioTrack audioTrack) {
        timestampSource = new TrackTimestamp(audioTrack);
        // This reset stamps resetTimeUs from System.nanoTime(), so a timestamp read later can be
        // checked against it.
        reset();
    }

    /**
     * Resets the last observed timestamp, setting the poller into {@link #START_NO_TIMESTAMP}.
     */
    public void reset() {
        if (timestampSource != null) {
            updateState(START_NO_TIMESTAMP);
        }
    }

    /**
     * Reads the track only when at least pollIntervalUs has passed since the last read. Returns
     * true only if a timestamp was read on this call. systemTimeUs must be in microseconds on the
     * System.nanoTime() clock, because it is compared with resetTimeUs.
     */
    public boolean maybePollTimestamp(long systemTimeUs) {
        AudioLog.info(new StringBuilder().append("maybePollTimestamp -> systemTimeUs:").append(systemTimeUs)
                .append(", state:"), state, TAG);
        // updateState(START_NO_TIMESTAMP) zeroes lastPollTimeUs, so the old interval does not
        // delay the first call after a reset.
        if (timestampSource != null && systemTimeUs - lastPollTimeUs >= pollIntervalUs) {
            lastPollTimeUs = systemTimeUs;
            boolean updatedTimestamp = timestampSource.maybeUpdateTimestamp();
            switch (state) {
                case START_NO_TIMESTAMP: { // 进行poll操作，但是并未获取时间戳
                    if (updatedTimestamp) {
                        // A timestamp older than the reset belongs to the previous run. Returning
                        // false keeps the state, so the next 5 ms poll tries again.
                        if (timestampSource.getTimestampTimeUs() < resetTimeUs) { // 时戳早于 reset，不采用
                            return false;
                        }
                        // The first fresh position becomes the baseline. The state turns stable
                        // only once a later position moves past it.
                        startPositionFrames = timestampSource.timestampPositionFrames; // 获取初始值 startPositionFrames
                        updateState(START_RETRY_TIMESTAMP); // 获得 时戳 后 修改状态 往START_RETRY_TIMESTAMP
                        // 一直等待获取时间戳 直到停摆超过 500ms 扭转至 NO_TIMESTAMP_STATE
                    } else if (systemTimeUs - resetTimeUs > 500000) {
                        updateState(NO_TIMESTAMP_STATE);
                    }
                    break;
                }
                case START_RETRY_TIMESTAMP: { // 已获取到 reset 之后的时戳
                    if (updatedTimestamp) {
                        long timestampPositionFrames = timestampSource.timestampPositionFrames;
                        if (timestampPositionFrames > startPositionFrames) { // 时戳是单调递增的
                            // A timestamp has been observed with a new position. Start polling less
                            // frequently.
                            Log.i(TAG, "maybePollTimestamp -> timestampPositionFrames:" + timestampPositionFrames);
                            updateState(FIX_POSITION_OFFSET_STABLE);
                        }
                    } else {
                        // Losing the timestamp before the position moved starts over. This also
                        // restamps resetTimeUs and restarts the 500 ms window.
                        reset();
                    }
                    break;
                }
                case FIX_POSITION_OFFSET_STABLE: {
                    if (!updatedTimestamp) {
                        // A timestamp was previously observed with a new position, but we lost it.
                        reset();
                    }
                    break;
                }
                case NO_TIMESTAMP_STATE: { // 一旦有拿到 timestamp 就直接 reset
                    if (updatedTimestamp) {
                        reset();
                    }
                    break;
                }
                // The poller stays here until the caller calls reset(). A timestamp read here is
                // still reported as true.
                case TIMESTAMP_ERROR_STATE: {
                    break;
                }
                default: {
                    throw new IllegalStateException();
                }
            }
            // True whenever a timestamp was read, whatever the state or any transition made above.
            return updatedTimestamp;
        }
        return false;
    }

    // Internal methods.

    public void updateState(int state) {
        AudioLog.info("updateState -> state:", state, TAG);
        this.state = state;
        switch (state) {
            case START_NO_TIMESTAMP: { // 进行poll操作，但是并未获取时间戳
                pollIntervalUs = POLL_ADVANCING_INTERVAL_US;
                // Zero lets the next maybePollTimestamp call poll at once.
                lastPollTimeUs = 0;
                // -1 means no baseline position has been taken yet.
                startPositionFrames = -1L;
                // Microseconds on the same clock as getTimestampTimeUs(), so the two can be
                // compared.
                resetTimeUs = System.nanoTime() / 1000L;
                break;
            }
            case START_RETRY_TIMESTAMP: { // 已获取到 reset 之后的时戳
                pollIntervalUs = POLL_ADVANCING_INTERVAL_US;
                // Leaves lastPollTimeUs and startPositionFrames as they are.
                break;
            }
            case FIX_POSITION_OFFSET_STABLE:
            case NO_TIMESTAMP_STATE: {
                pollIntervalUs = POLL_STOPPED_INTERVAL_US;
                break;
            }
            case TIMESTAMP_ERROR_STATE: { // 以 500ms的频率 poll
                pollIntervalUs = POLL_ERROR_INTERVAL_US;
                break;
            }
            default: {
                throw new IllegalStateException();
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static final class TrackTimestamp {
        public final AudioTrack track;
        public final AudioTimestamp timestamp;
        public long lastFramePosition;
        public long wrapCount;
        public long timestampPositionFrames;

        public TrackTimestamp(AudioTrack track) {
            this.track = track;
            timestamp = new AudioTimestamp();
        }

        /**
         * Attempts to update the audio track timestamp. Returns true if the timestamp was
         * updated, in which case {@link #getTimestampTimeUs()} will return the system time of the
         * update, and {@link #timestampPositionFrames} will contain the timestamp frame position.
         *
         * @return Whether the timestamp was updated.
         */
        public boolean maybeUpdateTimestamp() {
            boolean updated = track.getTimestamp(timestamp);
            if (updated) {
                long rawPositionFrames = timestamp.framePosition;
                // Any fall in the raw position counts as one wrap. A repeated value does not.
                if (lastFramePosition > rawPositionFrames) {
                    // The value must have wrapped around.
                    wrapCount++;
                }
                lastFramePosition = rawPositionFrames;
                // After one wrap, a raw value of 100 gives (1 << 32) + 100 = 4294967396 frames.
                timestampPositionFrames = (wrapCount << 32) + rawPositionFrames;
                Log.i(TAG, "maybeUpdateTimestamp -> rawPositionFrames "
                        + rawPositionFrames + ", lastTimestampPositionFrames:" + timestampPositionFrames);
            }
            return updated;
        }

        /**
         * Returns the system time of the last {@link #maybeUpdateTimestamp()} call that
         * actually updated the timestamp.
         */
        public long getTimestampTimeUs() {
            // AudioTimestamp.nanoTime is in nanoseconds; this converts it to microseconds.
            return timestamp.nanoTime / 1000L;
        }

    }
}
