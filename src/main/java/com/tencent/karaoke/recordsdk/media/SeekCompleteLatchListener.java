/*
 * Counts down a shared latch on each seek completion. Once the count reaches zero, it hands off to
 * the next listener, unless the service's mode is main state 1 with sub-state 7. Counting down and
 * testing the count under one lock ties each test to that call's own countdown. With a latch of 2,
 * the second completion forwards.
 */
package com.tencent.karaoke.recordsdk.media;

import android.util.Log;

import java.util.concurrent.CountDownLatch;

import unnamed.OnSeekCompleteListener;

public final class SeekCompleteLatchListener implements OnSeekCompleteListener {
    public final KaraRecordService recordService;
    public final CountDownLatch seekLatch;
    public final Object lock;
    /**
     * Typed as the interface, but the constructor only accepts a ResumeSingSeekListener.
     */
    public final OnSeekCompleteListener nextListener;

    public SeekCompleteLatchListener(final KaraRecordService recordService,
                                     final CountDownLatch seekLatch,
                                     final Object lock,
                                     final ResumeSingSeekListener nextListener) {
        this.recordService = recordService;
        this.seekLatch = seekLatch;
        this.lock = lock;
        this.nextListener = nextListener;
    }

    @Override
    public final void onSeekComplete() {
        Log.i("KaraRecordService", "m4a player seekTo complete, latch: " + seekLatch.getCount());
        synchronized (lock) {
            seekLatch.countDown();
            // CountDownLatch stays at zero, so any completion after the count has reached zero
            // also forwards.
            if (seekLatch.getCount() == 0) {
                Log.i("KaraRecordService", "latch coundown 0, onSeekComplete will be called");
                Log.i("KaraRecordService", "onSeekComplete: mModeState = " + recordService.modeState.toString());
                // In this mode the hand-off is skipped, though the latch has already reached zero.
                if (recordService.modeState.mainState == 1 && recordService.modeState.subState == 7) {
                    return;
                }

                nextListener.onSeekComplete();
            }
        }
    }
}
