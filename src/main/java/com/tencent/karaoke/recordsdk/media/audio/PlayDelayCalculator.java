/*
 * Estimates playback latency in milliseconds. onFramesWritten adds to totalWritten, converts the
 * total to microseconds at 44100 Hz, compares it with the tracker's reported position and pushes
 * the gap onto delayStack. getDelay averages every stacked gap. positionProvider, frameSize and
 * delayStack are not initialized here and must be set before the first call.
 */
package com.tencent.karaoke.recordsdk.media.audio;

import android.util.Log;

import java.util.Iterator;
import java.util.Stack;


public final class PlayDelayCalculator {

    private static final String TAG = "PlayDelayCalculator";

    public AudioTrackPositionTracker positionProvider;
    public long totalWritten; // Total bytes written to playback
    public int frameSize;
    public long lastPositionUs; // Most recent position obtained
    public Stack<Integer> delayStack; // Recent delay stack
    public int delay = 0;


    public final int getDelay() {
        Iterator itr = delayStack.iterator();
        int count = 0;
        int delayValue = 0;
        while (itr.hasNext()) {
            delayValue += ((Integer) itr.next());
            count++;
        }
        String message;
        if (count == 0) {
            message = "getDelay -> no delay";
        } else {

            // Integer division truncates the average; an empty stack leaves the previous delay
            // unchanged.
            delay = delayValue / count;
            message = new StringBuilder("getDelay -> mDelay:")
                    .append(delay)
                    .append(", count:")
                    .append(count)
                    .toString();
        }
        Log.w(TAG, message);
        return delay;
    }

    public final void onFramesWritten(int frames) {
        totalWritten += frames;

        final long presentationTimeUs = positionProvider.getCurrentPositionUs();
        // Example: totalWritten 176400 with frameSize 4 gives 44100 frames, which is 1000000 µs.
        final long writtenUs = totalWritten / frameSize * 1000000L / 44100;

        Log.i(TAG, "positionUs:" + presentationTimeUs + ", framesUs:" + writtenUs);
        // Samples only when the position is positive and this is either the first sample or the
        // position has advanced more than 10 ms since the last one.
        if (presentationTimeUs > 0 && (lastPositionUs == 0 || presentationTimeUs - lastPositionUs > 10000)) {
            lastPositionUs = presentationTimeUs;

            // Example: 1000000 µs written against a position of 850000 µs pushes 150.
            int delayValue = (int) ((writtenUs - presentationTimeUs) / 1000);
            delayStack.push(delayValue);
        }
    }

    public final class DelayListenerImpl implements AudioTrackPositionTracker.PlayDelayListener {
        public final PlayDelayCalculator getCalculator() {
            return PlayDelayCalculator.this;
        }
    }
}
