package com.tencent.karaoke.recordsdk.media;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.karaoke.recordsdk.media.audio.AudioDecoder;
import com.tencent.karaoke.recordsdk.media.audio.AudioEngine;
import com.tencent.karaoke.recordsdk.media.audio.FakeAudioPlayer;
import com.tencent.karaoke.recordsdk.media.audio.KaraM4aPlayer;
import com.tencent.karaoke.recordsdk.media.audio.MicFileWriter;
import com.tencent.karaoke.recordsdk.media.audio.RecorderFactory;

import java.lang.ref.WeakReference;

import unnamed.M4AInformationListener;
import unnamed.OnSeekCompleteListener;
import unnamed.OnWriteErrorListener;
import unnamed.RecordRequest;

/**
 * The karaoke SDK's recording service: it holds the accompaniment player (audioDecoder) and the
 * microphone recorder (audioEngine) of one song and keeps their states. Clients bind to it and
 * drive it through LocalBinder.
 */
public class KaraRecordService extends Service {
    private static final String TAG = "KaraRecordService";

    /**
     * A two-level state: mainState is the mode (1 sing over an accompaniment, 2 acapella),
     * subState the step (1 idle, 2 prepared, 4 singing, 5 paused, 7 stopped).
     */
    public static final class RecordState {
        public int mainState;
        public int subState;

        public RecordState(int mainState, int subState) {
            this.mainState = mainState;
            this.subState = subState;
        }

        public synchronized boolean isState(int state) {
            return subState == state;
        }

        public synchronized void setState(int state) {
            subState = state;
        }

        public static String toStateString(int state) {
            switch (state) {
                case 1:
                    return "IDLE";
                case 2:
                    return "PREPARED";
                case 3:
                    return "INFO_READY";
                case 4:
                    return "SINGING";
                case 5:
                    return "PAUSED";
                case 7:
                    return "STOPPED";
                default:
                    return "UNKNOWN(" + state + ")";
            }
        }

        public static String toModeString(int mode) {
            switch (mode) {
                case 1:
                    return "SING";
                case 2:
                    return "ACAPELLA";
                default:
                    return "NONE(" + mode + ")";
            }
        }

        @Override
        public String toString() {
            return "RecordState[" + toModeString(mainState) + ", " + toStateString(subState) + "]";
        }
    }

    /** The binder handed to clients: it gives them the service. */
    public final class LocalBinder extends Binder {
        public KaraRecordService getService() {
            return KaraRecordService.this;
        }
    }

    private final LocalBinder binder = new LocalBinder();
    public final RecordState recordState = new RecordState(0, 1);
    public RecordState modeState = new RecordState(0, 1);
    public final RecordState playerState = new RecordState(0, 1);
    public AudioDecoder audioDecoder;
    public AudioEngine audioEngine;
    public WeakReference<OnWriteErrorListener> writeErrorListenerRef;
    public KaraServiceSingInfo singInfo;
    /** Position (ms) of the first progress after start. */
    public int singFirstPosition;
    /** No accompaniment: a player of silence keeps time. */
    public boolean useFakePlayer;
    public boolean isFreeMode;
    /** Longest recording (ms) without an accompaniment. */
    public int maxDuration;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        stopSing();
        return super.onUnbind(intent);
    }

    /**
     * Builds the player and the recorder for one song. infoListener receives the media
     * information once the player has read it; errorListener every later error.
     */
    public synchronized void initSing(KaraServiceSingInfo info, RecordRequest request,
                                      M4AInformationListener infoListener, OnWriteErrorListener errorListener) {
        singInfo = info;
        playerState.setState(2);
        recordState.mainState = useFakePlayer ? 2 : 1;
        recordState.setState(1);
        if (useFakePlayer) {
            audioDecoder = new FakeAudioPlayer();
        } else {
            audioDecoder = new KaraM4aPlayer(info.accompanyPath, info.originalPath, info.accompanyPcmPath, false);
        }
        audioDecoder.writeErrorListeners.add(errorListener);
        audioDecoder.prepare(new M4aInfoDispatcher(this, errorListener, infoListener));
        audioEngine = RecorderFactory.createKaraRecorder(request);
        int ret = audioEngine.init(errorListener);
        if (ret != 0) {
            Log.w(TAG, "initSing: recorder init failed " + ret);
            errorListener.onError(ret);
            return;
        }
        audioDecoder.playStartListener = audioEngine;
        if (!TextUtils.isEmpty(info.micPcmPath)) {
            audioEngine.addOnRecordListener(new MicFileWriter(info.micPcmPath, errorListener::onError));
        }
        recordState.setState(2);
        modeState = recordState;
    }

    /** Makes state the current mode state; a paused song becomes singing again. */
    public void updateModeState(RecordState state) {
        if (state.isState(5)) {
            state.setState(4);
        }
        modeState = state;
    }

    /** Moves a prepared song to singing; returns false when the state does not allow it. */
    public boolean startModeState(RecordState state) {
        if (!state.isState(2) && !state.isState(4)) {
            Log.w(TAG, "startSing: state is " + state);
            return false;
        }
        state.setState(4);
        modeState = state;
        return true;
    }

    /** Moves a singing song to paused; returns true when the state does not allow it. */
    public boolean pauseModeState(RecordState state) {
        if (!state.isState(4)) {
            Log.w(TAG, "pauseSing: state is " + state);
            return true;
        }
        state.setState(5);
        modeState = state;
        return false;
    }

    /** Play position (ms) of the accompaniment, 0 before a song is prepared. */
    public int getPlayPosition() {
        AudioDecoder decoder = audioDecoder;
        return decoder != null ? decoder.getPositionMs() : 0;
    }

    public void setAccompanyVolume(float volume) {
        if (audioDecoder != null) {
            audioDecoder.setVolume(volume);
        }
    }

    /** 0 accompaniment, 1 original, 2 smart. */
    public boolean switchVocal(byte mode) {
        return audioDecoder != null && audioDecoder.switchVocal(mode);
    }

    /** Seeks player and recorder; listener is told once both are there. */
    public void seekTo(int position, int recordDelay, OnSeekCompleteListener listener) {
        AudioDecoder decoder = audioDecoder;
        AudioEngine engine = audioEngine;
        if (decoder == null || engine == null) {
            listener.onSeekComplete();
            return;
        }
        engine.seekTo(position, recordDelay, null);
        decoder.seekTo(position, recordDelay, listener);
    }

    public synchronized void stopSing() {
        Log.i(TAG, "stopSing");
        recordState.setState(7);
        if (audioDecoder != null) {
            audioDecoder.stop();
        }
        if (audioEngine != null) {
            audioEngine.stop();
        }
    }
}
