/*
 * Tracks transfer speed from byte counts. start and stop give one average over the whole span,
 * while update keeps a rolling sample that is recomputed at most once per minInterval
 * milliseconds. Both write the shared speed field, and stop or reset clear the sample time so the
 * next update only seeds a new sample.
 */
package unnamed;

import android.os.SystemClock;

/**
 * speed is in bytes per millisecond of uptime.
 */
public class SpeedMeter implements SpeedTracker, SpeedCalculator {
    public int minInterval = 1000;
    public int speed;

    public long startTime;
    public long startPosition;

    public long lastBytes;
    public long lastSampleTime;

    @Override
    public void stop(long soFarBytes) {
        // If start was never called, speed is left unchanged.
        if (startTime <= 0) {
            return;
        }

        long bytes = soFarBytes - startPosition;
        lastSampleTime = 0;
        long actualTime = SystemClock.uptimeMillis() - startTime;

        if (actualTime <= 0) {
            // Zero elapsed time falls back to the raw byte count. Otherwise, for example, a start
            // at 1000 bytes and a stop at 51000 bytes 2000 ms later gives 25.
            speed = (int)bytes;
        } else {
            speed = (int) (bytes / actualTime);
        }

    }

    @Override
    public void start(long soFarBytes) {
        startTime = SystemClock.uptimeMillis();
        startPosition = soFarBytes;
    }

    @Override
    public void update(long soFarBytes) {
        // A minInterval of 0 or less turns sampling off.
        if (minInterval <= 0) {
            return;
        }

        boolean needUpdate = true;
        // The first call after reset or stop only records a sample and computes nothing.
        if (lastSampleTime != 0) {
            long interval = SystemClock.uptimeMillis() - lastSampleTime;
            // Too-early samples are skipped. The exception is while speed is still 0, when any
            // positive interval counts. An interval of 0 or less is always skipped, which avoids
            // dividing by zero.
            if (interval < minInterval && (speed != 0 || interval <= 0)) {
                needUpdate = false;
            } else {
                // For example, going from 10000 to 30000 bytes over 1000 ms gives 20. A falling
                // byte count is clamped to 0.
                speed = (int) ((soFarBytes - lastBytes) / interval);
                if (speed < 0) {
                    speed = 0;
                }
            }
        }

        if (needUpdate) {
            lastBytes = soFarBytes;
            lastSampleTime = SystemClock.uptimeMillis();
        }
    }

    @Override
    public void reset() {
        // Does not touch startTime, so stop still averages from the last start.
        speed = 0;
        lastSampleTime = 0;
    }
}
