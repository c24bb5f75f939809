/*
 * Forwards PCM audio to a native monitor and reads back a float background value, a trigger time
 * and feature thresholds. init is the only method that checks whether the library loaded; every
 * other method calls native code directly.
 */
package com.tencent.karaoke.audiobasesdk.detect;

import android.util.Log;

import com.tencent.karaoke.audiobasesdk.AudiobaseContext;

class EnvQualityMonitor {
    private static String TAG = "AudioQualityMonitor";
    private long nativeHandle;
    /**
     * Evaluated once when the class initializes, so a failed load stays false for the life of the
     * process.
     */
    private static boolean mIsLoaded = AudiobaseContext.loadLibrary();

    private static native int native_testAQM(String inputPCM, String outputFile);

    /**
     * Static, so it runs without an instance or an init call; the native status is returned
     * unchanged.
     */
    public static int testAQM(String inputPCM, String outputFile) {
        return native_testAQM(inputPCM, outputFile);
    }

    public int init(int sampleRate, int nChannels) {
        if (mIsLoaded)
            return native_init(sampleRate, nChannels);

        Log.i(TAG, "mIsLoaded is " + mIsLoaded);
        // -1 marks a library that did not load, separate from whatever native_init returns.
        return -1;
    }

    public int feed(byte[] data, int len) {
        return native_feed(data, len);
    }

    public float fetchEnvBKG(){
        return native_fetch();
    }

    public int reset(){
        return native_reset();
    }

    private native int native_init(int sampleRate, int nChannels);

    private native int native_feed(byte[] data, int len);

    private native float native_fetch();

    private native int native_destroy();

    public int unInit(){
        return native_destroy();
    }

    private native int native_reset();

    public float[] getFeatureThreshold() {
        return native_getFeatureThreshold();
    }
    private native float[] native_getFeatureThreshold();

    public float getTriggerTime() {
        return native_getTriggerTime();
    }
    private native float native_getTriggerTime();

    public int setTriggerTime(float time) {
        return native_setTriggerTime(time);
    }
    private native int native_setTriggerTime(float time);

}
