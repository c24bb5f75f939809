/*
 * Abstract audio source that plays decoded audio and, as a RecordCallback, also takes recorded
 * frames, which it passes straight to the subclass's onAudioData. Subclasses supply opening,
 * starting, seeking, speed and vocal switching. Decoded PCM and seek positions go out to one of
 * two listener lists, picked by a channel type of 1 or 2. The allListeners list is not read by
 * either dispatch method here. The listener lists are copy-on-write, so each dispatch loop walks a
 * snapshot and other threads can add or remove listeners during a dispatch.
 */
package com.tencent.karaoke.recordsdk.media.audio;

import com.tencent.karaoke.audiobasesdk.audiofx.PitchShiftImplement;

import java.nio.ByteBuffer;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.Callback;
import unnamed.OnDecodeListener;
import unnamed.OnSeekCompleteListener;
import unnamed.RecordCallback;
import unnamed.SingStartCallback;

public abstract class AudioDecoder extends AudioSource implements RecordCallback {
    
    /**
     * Audio Decode callbacks.
     */
    public interface DecodeCallback {
        void onStart();
        
        void onStop();
        
        /**
         * Takes a reason code together with the input, output, left-channel and right-channel
         * buffers for one frame.
         */
        int onFrame(int why,
                    AudioBuffer inBuff,
                    AudioBuffer outBuff,
                    AudioBuffer leftChannel,
                    AudioBuffer rightChannel);
        
    }
    
    public byte channelType = 0;
    /**
     * Each add or remove copies the backing array, so iteration never throws
     * ConcurrentModificationException.
     */
    public CopyOnWriteArrayList<OnDecodeListener> allListeners = new CopyOnWriteArrayList<>();
    public CopyOnWriteArrayList<OnDecodeListener> channelOneListeners = new CopyOnWriteArrayList<>();
    public CopyOnWriteArrayList<OnDecodeListener> channelTwoListeners = new CopyOnWriteArrayList<>();
    public boolean running = false;
    public boolean enabled = true;
    public boolean paused = false;
    public ByteBuffer outputBuffer;
    public PitchShiftImplement pitchShifter;
    public DecodeCallback callback;
    
    /**
     * Speed changes are not supported here, so this always returns false.
     */
    public final boolean supportsSpeed(float speed) {
        return false;
    }
    
    /**
     * set speed
     * @param speed v
     */
    public abstract void setSpeed(float speed);
    
    public abstract void openSource(Callback callback, SingStartCallback listener, int offset);
    
    public abstract void startSource(Callback callback, SingStartCallback listener, int offset);
    
    /**
     * Empty by default, so stopping does nothing unless a subclass overrides it.
     */
    @Override
    public void stop() {
    }
    
    @Override
    public abstract void onSeek(int offset, int resumePlay, int reset);
    
    public abstract void seekTo(int timeMs, int recordDelay, OnSeekCompleteListener listener);
    
    @Override
    public abstract void onAudioData(int samples, int channels, byte[] pcm);
    
    public abstract boolean switchVocal(byte value);

    /** Recorded frames reach the player as audio data. */
    @Override
    public final void onAudioFrame(int length, int position, byte[] data) {
        onAudioData(length, position, data);
    }

    /**
     * Duration reports from the recorder are ignored unless overridden.
     */
    @Override
    public void onDuration(int duration) {
    }
    
    // channel type 1 goes to the first channel's listeners, 2 to the second's; others are ignored
    public final void dispatchBytes(byte[] bytes, int samples, short type) {
        if (type == 1) {
            for (OnDecodeListener l : this.channelOneListeners) {
                l.onDecode(bytes, samples);
            }
        } else if (type == 2) {
            for (OnDecodeListener l : this.channelTwoListeners) {
                l.onDecode(bytes, samples);
            }
        }
    }
    
    /**
     * Type 1 calls onSeek with the samples argument on the first channel's listeners and type 2 on
     * the second's. Any other type throws IllegalArgumentException, whereas dispatchBytes just
     * ignores it.
     */
    public final void dispatchValue(int value, int samples, short type) {
        switch (type) {
            case 1: {
                for (OnDecodeListener l : this.channelOneListeners) {
                    l.onSeek(samples);
                }
                break;
            }
            
            case 2: {
                for (OnDecodeListener l : this.channelTwoListeners) {
                    l.onSeek(samples);
                }
                break;
            }
            
            default:
                throw new IllegalArgumentException(
                        "channelType should be OnDecodeListener.CHANNEL_OBBLIGATO or OnDecodeListener.CHANNEL_ORIGINAL"
                );
        }
    }
}
