/*
 * Runnable that, when run, logs a release message with its own identity; the constructor stores
 * nothing from its thread argument.
 */
package com.tencent.karaoke.recordsdk.media.audio;

import android.util.Log;

public final class AiEffectReleaseTask implements Runnable {

    private static final String TAG = "AIEffectHandlerThread";

    @Override
    public final void run() {
        Log.i(TAG, "handleRelease: 1 ,obj: " + this);
        throw null;
    }

    public AiEffectReleaseTask(AudioEffectThread handlerThread) {
    }
}
