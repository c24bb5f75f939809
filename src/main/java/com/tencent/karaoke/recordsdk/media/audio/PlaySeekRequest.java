/*
 * Carries the parameters of a playback seek: the target position, whether play delay is needed,
 * the record delay, and the listener to notify. All of these are final, but retries is a mutable
 * counter that starts at 0. The short constructor defaults needPlayDelay to false and recordDelay
 * to 0.
 */
package com.tencent.karaoke.recordsdk.media.audio;

import unnamed.OnSeekCompleteListener;

public final class PlaySeekRequest {

    public int retries = 0;
    public final OnSeekCompleteListener listener;
    public final boolean needPlayDelay;
    public final int recordDelay;
    public final int seekPosition;


    public PlaySeekRequest(int position, boolean needPlayDelay2, int recordDelay2, OnSeekCompleteListener listener2) {
        this.seekPosition = position;
        this.needPlayDelay = needPlayDelay2;
        this.recordDelay = recordDelay2;
        this.retries = 0;
        this.listener = listener2;
    }

    @Override
    public final String toString() {
        // The mGuidePLayMicTask entry is always printed as null, because a literal null is
        // appended.
        StringBuilder sb = new StringBuilder().append("PlaySeekRequest[").append("seekPosition: ").append(this.seekPosition).append(", ").append("needPlayDelay: ").append(this.needPlayDelay).append(", ").append("recordDelay: ").append(this.recordDelay).append(", ").append("mGuidePLayMicTask: ").append((Object) null).append(", ").append("listener: ").append(this.listener).append("]");
        return sb.toString();
    }

    public PlaySeekRequest(int position, OnSeekCompleteListener listener2) {
        this.seekPosition = position;
        this.listener = listener2;
        this.needPlayDelay = false;
        this.recordDelay = 0;
    }
}
