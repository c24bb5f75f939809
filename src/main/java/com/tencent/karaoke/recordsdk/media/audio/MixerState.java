/*
 * Shared mixer handle plus a volatile recording flag, so the flag's latest value is seen across
 * threads.
 */
package com.tencent.karaoke.recordsdk.media.audio;

import com.tencent.karaoke.audiobasesdk.KaraMixer;

public final class MixerState {

    public volatile boolean recording;

    public KaraMixer mixer;

}
