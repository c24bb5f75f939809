/*
 * Adds an optional fade-in step to an AudioSource. prepareFadeIn configures a crossfade processor
 * for 44100 Hz stereo PCM and turns fading on only if its settings are accepted. applyFadeIn then
 * rewrites each buffer in place through that processor. A failed fade call turns fading off until
 * prepareFadeIn runs again. The flags are volatile, so changes to them are visible across threads.
 */
package com.tencent.karaoke.recordsdk.media.audio;

import android.util.Log;

import com.tencent.karaoke.audiobasesdk.crossFade.AudioCrossFadeBusiness;

// AudioSource that can apply crossfade to PCM data.
public abstract class CrossFadePlayer extends AudioSource {

    public final String alias;
    public final String sourceId;

    public PcmSource pcmSource;
    public AudioCrossFadeBusiness crossFadeBusiness;
    public byte[] fadeBuffer;
    public int pendingFrames = 0;
    /**
     * Single-element array passed to processFadeIn, set to the buffer's byte length before each
     * call.
     */
    public int[] fadeLength = new int[1];
    public volatile boolean fadeConfigured = false;
    public volatile boolean fadeActive = false;
    public volatile int fadeInMs = 0;

    public int outputSize;

    /**
     * Call to apply fade-in to the PCM data of the given buffer in place.
     */
    public final void applyFadeIn(AudioBuffer buffer) {
        if (fadeActive && buffer != null && fadeConfigured
                && crossFadeBusiness != null && fadeBuffer != null && fadeBuffer.length > 0) {
            // The processor reads a copy of the input and writes into fadeBuffer; only on success
            // is that result copied back over buffer.buffer, so a failed call leaves the original
            // PCM untouched.
            byte[] tempBuffer = new byte[buffer.buffer.length];
            int length = tempBuffer.length;
            fadeLength[0] = tempBuffer.length;
            System.arraycopy(buffer.buffer, 0, tempBuffer, 0, tempBuffer.length);

            boolean result = crossFadeBusiness.processFadeIn(tempBuffer, length, fadeBuffer, fadeLength);
            if (!result) {
                Log.i("KaraPlaybackPlayer", "processFadeIn():fail,"
                        + "LastErrorCode=" + crossFadeBusiness.getLastErrorCode());
                // Stops all further fade attempts until prepareFadeIn is called again.
                fadeActive = false;
            } else {
                System.arraycopy(fadeBuffer, 0, buffer.buffer, 0, tempBuffer.length);
            }
        }
    }

    /**
     * Call to prepare and enable fade-in. It must be called before
     * {@link #applyFadeIn(AudioBuffer)} has any effect.
     *
     * @param endFadeInMs set the offset of media when finishing the fade-in, which starts at 0
     */
    public final void prepareFadeIn(int endFadeInMs) {
        boolean setFadeInMs;
        // Fading stays off during reconfiguration, so applyFadeIn does nothing if setup fails.
        fadeActive = false;

        if (crossFadeBusiness == null) {
            crossFadeBusiness = new AudioCrossFadeBusiness();
        }
        fadeBuffer = new byte[8192];

        crossFadeBusiness.setPcmSampleRate(44100);
        crossFadeBusiness.setPcmChannel(2);
        crossFadeBusiness.prepare();
        // The fade spans media offsets 0 to endFadeInMs; for example, 500 fades in over the first
        // half second.
        setFadeInMs = crossFadeBusiness.setFadeInMs(0, endFadeInMs);

        boolean useFastMode = crossFadeBusiness.setFastFadeInMode(true);
        fadeInMs = endFadeInMs;
        // Fading is enabled only when both the fade range and fast mode were accepted.
        if (!setFadeInMs || !useFastMode) {
            Log.i("KaraPlaybackPlayer", "getLastErrorCode=" + crossFadeBusiness.getLastErrorCode());
            fadeConfigured = false;
        } else {
            fadeConfigured = true;
            fadeActive = true;
        }
    }

    public CrossFadePlayer() {
        this(null);
    }

    public CrossFadePlayer(String alias) {
        super();
        info = new AudioSource.Info();
        this.alias = alias;
        // Both constructors leave sourceId null.
        this.sourceId = null;
    }

    @Override
    public final int getOutputSize() {
        return outputSize;
    }
}
