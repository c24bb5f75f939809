/*
 * Wraps a native power-spectrum routine behind a flag set once when the class loads the audio
 * library.
 */
package com.tencent.karaoke.audiobasesdk;

import android.util.Log;

public class FFT {
    private static final String TAG = "FFT";
    private long nativeHandle;
    private boolean mIsValid = false;
    private static boolean mIsLoaded;

    public int PowerSpectrum(final int lenth, float[] array, float[] array2) {
        if (FFT.mIsLoaded) {
            return this.native_PowerSpectrum(lenth, array, array2);
        }
        Log.e("FFT", "failed to load library");
        // If loading failed, the arrays are left untouched and -1 is returned.
        return -1;
    }
    
    private native int native_PowerSpectrum(final int fftLen, final float[] array, final float[] array2);
    
    static {
        FFT.mIsLoaded = AudiobaseContext.loadLibrary();
    }
}
