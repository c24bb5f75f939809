package com.tencent.karaoke.recordsdk.media.audio;

import android.util.Log;

import com.tencent.karaoke.recordsdk.media.OnProgressListener;

import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.M4AInformationListener;
import unnamed.OnPlayProgressListener;
import unnamed.OnPositionListener;
import unnamed.OnSeekCompleteListener;
import unnamed.OnWriteErrorListener;
import unnamed.PlayStatistics;
import unnamed.PlaybackMonitor;

/**
 * Base of the karaoke players: state, the listeners told of start, progress, blocking and
 * errors, and the queue of seek requests that the play thread works off.
 */
public abstract class AudioSource {
    /** Format of the PCM a source puts out. */
    public static final class Info {
        public int sampleRate = 44100;
        public int channels = 2;
        public int bitDepth = 16;
    }

    public Info info;
    public SourceState state = new SourceState();
    public PlayStartListener playStartListener;
    public PlayBlockListener playBlockListener;
    public OnPositionListener positionListener;
    public PlaybackMonitor monitor;
    public PlayStatistics statistics;
    public final CopyOnWriteArrayList<OnProgressListener> progressListeners = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<OnPlayProgressListener> playProgressListeners = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<OnWriteErrorListener> writeErrorListeners = new CopyOnWriteArrayList<>();
    public final LinkedList<PlaySeekRequest> seekRequests = new LinkedList<>();

    public abstract void prepare(M4AInformationListener listener);

    public abstract void start();

    public abstract void pause();

    public abstract void resume();

    public void stop() {
    }

    public void setVolume(float volume) {
    }

    /** Queues a seek for the play thread. */
    public void seekTo(int position, OnSeekCompleteListener listener) {
        synchronized (state) {
            seekRequests.add(new PlaySeekRequest(position, listener));
        }
    }

    /** A volume outside 0..1 is not applied. */
    public boolean isVolumeIntercepted(float volume) {
        return volume < 0f || volume > 1f;
    }

    public void setSpeed(int speed) {
    }

    public int getPositionMs() {
        return 0;
    }

    public int getOutputSize() {
        return 0;
    }

    /** A seek of the source feeding this one; sources that follow none ignore it. */
    public void onSeek(int position, int bytePosition, int delay) {
    }

    public void onTimeUpdate(int position) {
    }

    /** PCM from the source feeding this one; sources that follow none ignore it. */
    public void onAudioData(int length, int position, byte[] data) {
    }

    /** Tells every write-error listener. */
    public final void notifyError(int code) {
        Log.w("AudioSource", "error: " + code + ", " + state);
        for (OnWriteErrorListener l : writeErrorListeners) {
            l.onError(code);
        }
    }

    /** A call that the current state does not allow: logged and ignored. */
    public final void rejectTransition() {
        Log.w("AudioSource", "call not allowed in " + state);
    }
}
