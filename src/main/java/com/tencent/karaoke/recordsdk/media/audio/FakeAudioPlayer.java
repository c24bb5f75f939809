/*
 * Simulates audio playback with no real media. prepare creates a mono 16-bit 44100 Hz AudioTrack
 * and reports a fixed 600000 ms duration. start runs a handler thread that, on message 1,
 * recomputes the position from the wall clock every 50 ms and, on message 2, keeps writing silence
 * to the track. The state codes 2, 16, 32 and 128 gate start, pause, resume and stop. playHandler
 * is created only in start, so pause, resume and seekTo depend on start having run first.
 */
package com.tencent.karaoke.recordsdk.media.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.tencent.karaoke.audiobasesdk.AudioLog;
import com.tencent.karaoke.decodesdk.M4AInformation;
import com.tencent.karaoke.recordsdk.media.OnProgressListener;
import unnamed.OnSeekCompleteListener;

import java.util.Iterator;

import unnamed.Callback;
import unnamed.M4AInformationListener;
import unnamed.SingStartCallback;

public final class FakeAudioPlayer extends AudioDecoder {
    public static final String TAG = "KaraFakePlayer";
    /**
     * Zero-filled buffer the same size as the chosen minimum buffer; each message 2 writes it
     * whole, so the track plays silence.
     */
    public byte[] audioBuffer;
    public M4AInformation mediaInfo;
    public Handler playHandler;
    public HandlerThread playThread;
    /**
     * Set by each tick as now minus startTimeMillis, and set directly by seekTo.
     */
    public int positionMs;
    /**
     * Zero means no base yet; the first tick sets it to the current time.
     */
    public long startTimeMillis;
    /**
     * Guards audioTrack between the feed loop's write and stop's release, so release never runs
     * during a write.
     */
    public Object trackLock = new Object();
    public AudioTrack audioTrack = null;

    /**
     * Always reports success and has no effect.
     */
    @Override
    public boolean switchVocal(byte value) {
        return true;
    }

    @Override
    public void setSpeed(float speed) {
    }

    @Override
    public void setSpeed(int speed) {
    }

    /**
     * The thread is only created here; start() starts it and builds playHandler on its looper.
     */
    public FakeAudioPlayer() {
        this.state = new SourceState();
        this.playThread = new HandlerThread(AudioLog.threadName(new StringBuilder("KaraFakePlayer-PlayThread-")));
    }

    @Override
    public void onAudioData(int offset, int length, byte[] data) {
    }

    /**
     * Returns the value from the last tick, so it can lag real time by up to about 50 ms.
     */
    @Override
    public int getPositionMs() {
        return this.positionMs;
    }

    /**
     * A player already in 32 returns early; only 16 moves to 32.
     */
    @Override
    public void pause() {
        Log.i(TAG, "pause");
        synchronized (this.state) {
            if (this.state.isState(32)) {
                Log.i(TAG, "current state has been " + this.state);
                return;
            }
            if (this.state.isState(16)) {
                this.state.setState(32);
            } else {
                rejectTransition();
            }
        }
        // Removing the tick freezes positionMs. Removing 2 stops the feed loop while the track is
        // paused.
        this.playHandler.removeMessages(1);
        AudioTrack audioTrack = this.audioTrack;
        if (audioTrack != null && audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
            this.audioTrack.pause();
            this.playHandler.removeMessages(2);
        }
    }

    /**
     * Only 32 moves to 16; a player already in 16 returns early.
     */
    @Override
    public void resume() {
        Log.i(TAG, "resume");
        synchronized (this.state) {
            if (this.state.isState(16)) {
                Log.i(TAG, "current state has been " + this.state);
                return;
            }
            if (this.state.isState(32)) {
                this.state.setState(16);
            } else {
                rejectTransition();
            }
        }
        // Rebases the clock so ticks continue from the frozen position, e.g. paused at 5000 and
        // resumed at time 20000 gives base 15000. A zero base is left alone so the first tick
        // still sets it.
        if (this.startTimeMillis != 0) {
            this.startTimeMillis = System.currentTimeMillis() - this.positionMs;
        }
        this.playHandler.sendEmptyMessageDelayed(1, 50L);
        AudioTrack audioTrack = this.audioTrack;
        // Only a paused track is replayed, and its silence loop is restarted with it.
        if (audioTrack != null && audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PAUSED) {
            this.audioTrack.play();
            this.playHandler.sendEmptyMessage(2);
        }
    }

    @Override
    public void start() {
        Log.i(TAG, "start");
        // The listener is notified before the state check, so a repeated start still notifies it.
        PlayStartListener playStartListener = this.playStartListener;
        if (playStartListener != null) {
            playStartListener.onPlayStart(false, 0);
        }
        synchronized (this.state) {
            if (this.state.isState(16)) {
                Log.i(TAG, "current state has been " + this.state);
                return;
            }
            // State 2 is set only by a successful prepare.
            if (this.state.isState(2)) {
                this.state.setState(16);
            } else {
                rejectTransition();
            }
        }
        // A thread can be started only once; the early return on state 16 keeps a repeated start
        // from reaching this line.
        this.playThread.start();
        // Message 1 ticks the simulated progress, message 2 keeps feeding silence to the AudioTrack.
        this.playHandler = new Handler(this.playThread.getLooper()) {
            @Override
            public void handleMessage(Message message) {
                int what = message.what;
                if (what != 1) {
                    if (what == 2) {
                        synchronized (FakeAudioPlayer.this.trackLock) {
                            AudioTrack track = FakeAudioPlayer.this.audioTrack;
                            // After stop() the track is null and the loop ends.
                            if (track != null && track.getState() == AudioTrack.STATE_INITIALIZED) {
                                // In stream mode the write waits for room in the track buffer, so
                                // this self-posting loop runs at the playback rate rather than
                                // spinning.
                                FakeAudioPlayer.this.audioTrack.write(FakeAudioPlayer.this.audioBuffer, 0, FakeAudioPlayer.this.audioBuffer.length);
                                sendEmptyMessage(2);
                            }
                        }
                    }
                } else {
                    sendEmptyMessageDelayed(1, 50L);
                    // The base is set on the first tick, not in start(), so the position counts
                    // from the first 50 ms tick.
                    if (FakeAudioPlayer.this.startTimeMillis == 0) {
                        FakeAudioPlayer.this.startTimeMillis = System.currentTimeMillis();
                    }
                    FakeAudioPlayer fakeAudioPlayer = FakeAudioPlayer.this;
                    // With base 1000 and now 3500, the position becomes 2500.
                    fakeAudioPlayer.positionMs = (int) (System.currentTimeMillis() - FakeAudioPlayer.this.startTimeMillis);
                    if (FakeAudioPlayer.this.monitor != null) {
                        FakeAudioPlayer.this.monitor.time = FakeAudioPlayer.this.positionMs;
                    }
                    // Message 1 is already re-queued above, so it is removed again once the
                    // track end is reached.
                    if (FakeAudioPlayer.this.positionMs >= 600000) {
                        removeMessages(1);
                        Iterator<OnProgressListener> it = FakeAudioPlayer.this.progressListeners.iterator();
                        while (it.hasNext()) {
                            it.next().onComplete();
                        }
                        return;
                    }
                    // Every listener gets the current position against the fixed 600000 ms total.
                    Iterator<OnProgressListener> iterator = FakeAudioPlayer.this.progressListeners.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().onProgressUpdate(FakeAudioPlayer.this.positionMs, 600000);
                    }
                }
            }
        };
        this.playHandler.sendEmptyMessageDelayed(1, 50L);
        AudioTrack audioTrack = this.audioTrack;
        // The silence loop runs only if prepare produced an initialized track.
        if (audioTrack != null && audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
            Log.i(TAG, "start -> play slience");
            this.audioTrack.play();
            this.playHandler.sendEmptyMessage(2);
        }
    }

    @Override
    public void stop() {
        Log.i(TAG, "stop");
        // From 16 or 32 the state moves to 128; any other state is logged, but the cleanup below
        // still runs.
        super.stop();
        synchronized (this.state) {
            if (this.state.isState(128)) {
                Log.i(TAG, "current state has been " + this.state);
                return;
            }
            if (this.state.isState(16, 32)) {
                this.state.setState(128);
            } else {
                Log.w(TAG, "stop on unexpected mCurrentState = " + this.state);
            }
        }
        if (this.playHandler != null) {
            this.playHandler.removeMessages(1);
        }
        AudioTrack audioTrack = this.audioTrack;
        if (audioTrack != null && audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
            if (this.playHandler != null) {
                this.playHandler.removeMessages(2);
            }
            this.audioTrack.stop();
        }
        // Quitting drops any pending ticks and feed messages, so the thread ends.
        this.playThread.quit();
        this.progressListeners.clear();
        this.allListeners.clear();
        // The release happens under trackLock, so a write already in progress finishes first. The
        // nulled field then ends any later feed message.
        synchronized (this.trackLock) {
            AudioTrack audioTrack2 = this.audioTrack;
            if (audioTrack2 != null) {
                this.audioTrack.release();
                this.audioTrack = null;
            }
        }
    }

    /**
     * Resumes rather than starts, then calls the sing-start callback before invoking the callback.
     */
    @Override
    public void openSource(Callback callback, SingStartCallback singStartCallback, int mode) {
        resume();
        if (singStartCallback != null) {
            singStartCallback.onSingStart();
        }
        if (callback != null) {
            callback.invoke();
        }
    }

    /**
     * listener is called directly, so it must not be null.
     */
    @Override
    public void seekTo(int position, int flag, OnSeekCompleteListener listener) {
        AudioLog.info("seekTo: ", position, TAG);
        this.playHandler.removeMessages(1);
        this.positionMs = position;
        // Rebases the clock so later ticks continue from the target, e.g. seeking to 30000 at time
        // 100000 gives base 70000. The monitor is updated at once, and the listener is called
        // before ticking restarts.
        this.startTimeMillis = System.currentTimeMillis() - position;
        if (this.monitor != null) {
            this.monitor.time = position;
        }
        listener.onSeekComplete();
        this.playHandler.sendEmptyMessageDelayed(1, 50L);
    }

    /**
     * Unlike openSource, the callback is never invoked here.
     */
    @Override
    public void startSource(Callback callback, SingStartCallback singStartCallback, int mode) {
        start();
        if (singStartCallback != null) {
            singStartCallback.onSingStart();
        }
    }

    @Override
    public void prepare(M4AInformationListener m4AInformationListener) {
        Log.i(TAG, "init");
        Log.i(TAG, "init -> create AudioTrack");
        // 44100 Hz, mono, 16-bit PCM.
        int minBufferSize = AudioTrack.getMinBufferSize(44100, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        if (minBufferSize != AudioTrack.ERROR_BAD_VALUE && minBufferSize != AudioTrack.ERROR) {
            // The buffer is raised to at least 4096 bytes, and the track gets twice that. A
            // reported minimum of 3528 becomes a 4096-byte silence buffer and an 8192-byte track
            // buffer.
            if (minBufferSize < 4096) {
                minBufferSize = 4096;
            }
            this.audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, minBufferSize * 2, AudioTrack.MODE_STREAM);
            this.audioBuffer = new byte[minBufferSize];
            this.state.setState(2);
            this.mediaInfo = new M4AInformation();
            this.mediaInfo.setDuration(600000L);
            m4AInformationListener.onInformation(this.mediaInfo);
            return;
        }
        // On failure the state never reaches 2 and the information listener is not called.
        AudioLog.error("AudioTrack.getMinBufferSize failed: ", minBufferSize, TAG);
    }

    /**
     * Has no effect, since seeking is handled entirely by seekTo.
     */
    @Override
    public void onSeek(int position, int offset, int mode) {
    }
}
