/*
 * Keeps four recording delay figures (the start-record cost and the first-read cost, each as a
 * running value and a minimum), loads them from the "karaoke_record_delay" preferences and writes
 * each change back there. Each adjust or smooth method takes a new measurement and drops it when
 * it is far above the current value. Otherwise it blends the measurement in or adopts it outright,
 * and lowers the stored minimum when the measurement is smaller. Values are read from preferences
 * only at construction, so two instances can overwrite each other's stored figures.
 */
package com.tencent.karaoke.recordsdk.media.audio;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import unnamed.AppContextHolder;
import unnamed.AppLog;

/**
 * 录音延时参数
 */
public final class RecordDelayParam {

    /**
     * Integer.MAX_VALUE means nothing was loaded; the fields keep it when no application context
     * exists at construction.
     */
    public int startRecordCost = Integer.MAX_VALUE;
    public int startRecordMinCost = Integer.MAX_VALUE;
    public int firstReadCost = Integer.MAX_VALUE;
    public int firstReadMinCost = Integer.MAX_VALUE;

    public RecordDelayParam() {
        try {
            // Each missing key defaults to 150. An exception here is logged and leaves any field
            // not yet read at Integer.MAX_VALUE.
            if (AppContextHolder.getContext() != null) {
                SharedPreferences sp = AppContextHolder.getContext().getSharedPreferences("karaoke_record_delay", Context.MODE_PRIVATE);
                startRecordCost = sp.getInt("start_record_cost", 150);
                startRecordMinCost = sp.getInt("start_record_min_cost", 150);

                firstReadCost = sp.getInt("first_read_cost", 150);
                firstReadMinCost = sp.getInt("first_read_min_cost", 150);
            }
        } catch (Exception e) {
            AppLog.info("RecordDelayParam", "RecordDelayParam: error");
            e.printStackTrace();
        }
    }

    /**
     * Blends a start-record reading into startRecordCost with weight 1/20, persists it and may
     * lower startRecordMinCost. Returns the reading as used.
     */
    public long smoothStartRecordCost(long cost) {
        try {
            // A reading of eight times the current value or more skips the update, but the check
            // after this block still runs. Before the blend, readings are capped at 150.
            if (cost < 8 * startRecordCost) {
                if (cost >= 150) {
                    cost = 150;
                }
                // 首次测量,或cost减小,则立即修正
                if (startRecordCost >= 150 || startRecordCost > 8 * cost) {
                    startRecordCost = (int) cost;
                }

                // Blends 1/20 of the reading in and rounds. With 100 and 60: (1900 + 60) / 20 +
                // 0.5 = 98.5, stored as 98. From the default 150, a first reading of 40 is adopted
                // above and stays 40 here.
                startRecordCost = (int) ((19 * startRecordCost + cost) / 20.0f + 0.5f);
                SharedPreferences sp = AppContextHolder.context.getSharedPreferences("karaoke_record_delay", Context.MODE_PRIVATE);
                sp.edit().putInt("start_record_cost", startRecordCost).apply();

                if (startRecordMinCost > cost) {
                    startRecordMinCost = (int) cost;
                    sp = AppContextHolder.context.getSharedPreferences("karaoke_record_delay", Context.MODE_PRIVATE);
                    sp.edit().putInt("start_record_min_cost", startRecordMinCost).apply();
                }
            }

            // This runs even when the reading was skipped. The value 10 then becomes the base for
            // later blends.
            if (startRecordCost > 500) {
                startRecordCost = 10;
            }

            // Returns the possibly capped reading. If a preference write throws, 150 is returned
            // even though the fields may already hold new values.
            return cost;
        } catch (Exception e) {
        }
        return 150;
    }


    /**
     * Blends a read cost into firstReadCost with weight 1/5, persists it and may lower
     * firstReadMinCost. Errors are logged, not thrown.
     */
    public void adjustRecordReadCost(long readCostOrigin) {
        Log.i("RecordDelayParam", "adjustRecordReadCost: readCostOrigin = " + readCostOrigin);
        Log.i("RecordDelayParam", "adjustRecordReadCost: delayParam origin = " + toString());
        // Readings from this device brand never change the stored read costs.
        if (Build.BRAND != null && Build.BRAND.equals("samsung")) {
            return;
        }
        try {
            // A reading of five times the current value or more counts as an outlier and is
            // ignored. Example: 100 and 50 give (400 + 50) / 5 + 0.5 = 90.5, stored as 90.
            if (readCostOrigin < 5 * firstReadCost) {

                firstReadCost = (int) ((4 * firstReadCost + readCostOrigin) / 5.0f + 0.5f);

                SharedPreferences sp = AppContextHolder.context.getSharedPreferences("karaoke_record_delay", Context.MODE_PRIVATE);
                sp.edit().putInt("first_read_cost", firstReadCost).apply();

                if (readCostOrigin < firstReadMinCost) {
                    firstReadMinCost = (int) readCostOrigin;
                    sp.edit().putInt("first_read_min_cost", firstReadMinCost).apply();
                }
            }
            Log.i("RecordDelayParam", "adjustRecordReadCostSafely: delayParam after = " + toString());
        } catch (Exception e) {
            Log.e("RecordDelayParam", "error for adjustRecordReadCost>>>" + e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * Unlike smoothStartRecordCost, this does no blending. A reading below five times the current
     * value replaces it only while that value is at least 150 or more than ten times the reading.
     * Otherwise only the minimum can drop.
     */
    public void adjustStartRecordCost(long costOrigin) {
        Log.i("RecordDelayParam", "adjustRecordCost: origin startRecordCost = " + costOrigin);
        Log.i("RecordDelayParam", "adjustStartRecordCostSafely: delayParam origin = " + toString());
        try {

            if (costOrigin < 5 * startRecordCost) {
                SharedPreferences sp = AppContextHolder.context.getSharedPreferences("karaoke_record_delay", Context.MODE_PRIVATE);

                // 首次测量，或cost减小，则立即修正
                if (startRecordCost >= 150 || startRecordCost > 10 * costOrigin) {
                    Log.i("RecordDelayParam", "init -> update start cost:" + costOrigin);
                    startRecordCost = (int) costOrigin;
                    sp.edit().putInt("start_record_cost", startRecordCost).apply();
                }

                if (startRecordMinCost > costOrigin) {
                    startRecordMinCost = (int) costOrigin;
                    sp = AppContextHolder.context.getSharedPreferences("karaoke_record_delay", Context.MODE_PRIVATE);
                    sp.edit().putInt("start_record_min_cost", startRecordMinCost).apply();
                }
            }
            Log.i("RecordDelayParam", "adjustStartRecordCostSafely: delayParam after = " + toString());
        } catch (Exception e) {
            Log.e("RecordDelayParam", "adjustRecordCostSafely error>>>" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other adjusters this has no try block, so a preference failure propagates to the
     * caller.
     */
    public long adjustFirstReadCost(long cost, double expected) {

        if (cost < 5 * firstReadCost) {
            // Readings under 1.5 times expected are swapped for the current average, leaving it
            // unchanged. With average 100, expected 20 and cost 25, both the new average and the
            // return value are 100. A cost of 40 gives (400 + 40) / 5 + 0.5 = 88.5, stored as 88.
            if (cost < expected * 1.5) {
                cost = firstReadCost;
            }
            // An average of 500 or more is thrown away and restarted from this reading.
            if (firstReadCost >= 500) {
                Log.i("RecordDelayParam", "run -> mFirstReadCost:" + firstReadCost + ", current cost:" + cost);
                firstReadCost = (int) cost;
            }
            firstReadCost = (int) ((4 * firstReadCost + cost) / 5.0f + 0.5f);

            SharedPreferences sp = AppContextHolder.context.getSharedPreferences("karaoke_record_delay", Context.MODE_PRIVATE);
            sp.edit().putInt("first_read_cost", firstReadCost).apply();

            // This compares the substituted value, so the minimum can fall to the current average
            // rather than to the raw reading.
            if (cost < firstReadMinCost) {
                firstReadMinCost = (int) cost;
                sp.edit().putInt("first_read_min_cost", firstReadMinCost).apply();
            }
        }
        return cost;
    }


    @Override
    public String toString() {
        return "RecordDelayParam{" +
                "mStartRecordingCost=" + startRecordCost +
                ", mStartRecordingMinCost=" + startRecordMinCost +
                ", mFirstReadCost=" + firstReadCost +
                ", mFirstReadMinCost=" + firstReadMinCost +
                '}';
    }
}
