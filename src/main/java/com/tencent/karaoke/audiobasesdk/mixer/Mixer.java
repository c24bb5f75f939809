/*
 * Wraps a native audio mixer that takes per-channel buffers, a background buffer and an output
 * buffer. The native library is loaded once when the class initialises. Every public method checks
 * that result first and returns false, or -1.0f for the delay limit, instead of calling native
 * code when loading failed. Callers can read the same flag through Companion.isLoaded.
 */
package com.tencent.karaoke.audiobasesdk.mixer;

import com.tencent.karaoke.audiobasesdk.AudiobaseContext;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Mixer {
    public static final Companion Companion = new Companion(null);
    /**
     * Location codes 0 to 3, passed as channel1Location to mixerInit and as the locations to
     * mixerReplaceLeadSinger.
     */
    public static final int MainLocation = 0;
    public static final int LeftLocation = 1;
    public static final int RightLocation = 2;
    public static final int BackgroundLocation = 3;
    /**
     * Evaluated once at class load; if it is false, no native method of this class is ever called.
     */
    private static boolean loaded = AudiobaseContext.loadLibrary();
    private long nativeHandle;

    private final native boolean init(int channelNumber, int sampleRate, int channel1Location, boolean swapBackground);

    private final native float maximumAllowDelayMs(int channelNumber);

    private final native boolean process(byte[][] encode, byte[] backgroundBuffer, int backgroundSampleNumber, int backgroundChannelNumber, byte[] outputBuffer, int outputSampleNumber);

    private final native boolean replaceLeadSinger(int flag, int curLocation);

    private final native int trackIdOfLeadSinger(int flag);

    private final native boolean updateDelay(int channelNumber, float delayMs);

    public final boolean mixerInit(int channelNumber, int sampleRate, int channel1Location, boolean swapBackground) {
        if (!loaded) {
            return false;
        }
        return init(channelNumber, sampleRate, channel1Location, swapBackground);
    }

    /**
     * The -1.0f return marks an unloaded library rather than a delay value.
     */
    public final float mixerMaximumAllowDelayMs(int channelNumber) {
        if (!loaded) {
            return -1.0f;
        }
        return maximumAllowDelayMs(channelNumber);
    }

    public final boolean mixerProcess(byte[][] encode, byte[] backgroundBuffer, int backgroundSampleNumber, int backgroundChannelNumber, byte[] outputBuffer, int outputSampleNumber) {
        if (!loaded) {
            return false;
        }
        return process(encode, backgroundBuffer, backgroundSampleNumber, backgroundChannelNumber, outputBuffer, outputSampleNumber);
    }

    /**
     * lastLocation is passed on as the native call's first argument, which is named flag there.
     */
    public final boolean mixerReplaceLeadSinger(int lastLocation, int curLocation) {
        if (!loaded) {
            return false;
        }
        return replaceLeadSinger(lastLocation, curLocation);
    }

    public final boolean mixerUpdateDelay(int channelNumber, float delayMs) {
        if (!loaded) {
            return false;
        }
        return updateDelay(channelNumber, delayMs);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Reports the same static load result that guards every mixer method.
         */
        public final boolean isLoaded() {
            return Mixer.loaded;
        }
    }
}
