package com.tencent.karaoke.recordsdk.media.audio;

import android.media.AudioDeviceInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AudioByteUtil;
import unnamed.Callback;
import unnamed.OnSeekCompleteListener;
import unnamed.OnWriteErrorListener;
import unnamed.RecordCallback;
import unnamed.RecordRequest;
import unnamed.SingStartCallback;
import unnamed.SuperCallbacks;

/**
 * Base of the karaoke recorders: the recorder state (1 new, 2 initialized, 4 recording, 8 paused,
 * 16 stopped, 0 error), the delay bookkeeping that lines the voice up with the accompaniment, the
 * queue of seek requests, and the listeners that receive the recorded PCM.
 */
public abstract class AudioEngine implements PlayStartListener {
    private static final String TAG = "AudioEngine";

    /** Told once the first recorded buffer has arrived. */
    public interface OnDelayListener {
        void onDelay();
    }

    /** Told after every read from the recorder. */
    public interface BufferReadCallback {
        void onBufferRead();
    }

    public final SourceState mCurrentState = new SourceState(1);
    public final RecordParam mRecordParam = new RecordParam();
    public final RecordRequest mRecordRequest;
    public final int mStartPosition;
    public final LinkedList<PlaySeekRequest> mSeekRequests = new LinkedList<>();
    public final CopyOnWriteArrayList<RecordCallback> mRecListeners = new CopyOnWriteArrayList<>();
    public OnWriteErrorListener mErrListener;
    public OnDelayListener mOnDelayListener;
    public BufferReadCallback mCallback;
    public SuperCallbacks mPcmCallbacks;
    public VoidListener mVivoFeedbackOnListener;
    public AudioSilenceListener mAudioSilenceEventImpl;
    /** Report of this recording; dropped once sent. */
    public StringBuilder mReportImpl = new StringBuilder();
    public int mRecordDelay;
    public int mPlayDelay;
    public long mPlayStartTime;
    public int mRecordIgnoreCount;
    public long mLastRecordIgnoreTime;
    public int mRecordTotalDelayCount;
    public int continuityMuteCount;
    public int mHasRecordLength;
    public int mSyncPosition;
    public long mSyncTimeMillis;
    public int mPitchShift;
    public volatile boolean mIsWaitingForPlayStart = true;
    public volatile boolean mIsNeedIgnore;
    /** Message 3: recording has started. */
    public final Handler mHandler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 3 && mVivoFeedbackOnListener != null) {
            mVivoFeedbackOnListener.run();
        }
        return true;
    });

    protected AudioEngine(RecordRequest request, int startPosition) {
        mRecordRequest = request;
        mStartPosition = startPosition;
    }

    public int init(OnWriteErrorListener errListener) {
        mErrListener = errListener;
        return 0;
    }

    public void addOnRecordListener(RecordCallback listener) {
        if (!mRecListeners.contains(listener)) {
            mRecListeners.add(listener);
        }
    }

    public void setOnVivoFeedbackOnListener(VoidListener listener) {
        mVivoFeedbackOnListener = listener;
    }

    public boolean setRecorderPreferredDevice(AudioDeviceInfo audioDeviceInfo) {
        return false;
    }

    /** The player reports that sound has started; reads from now on count. */
    @Override
    public void onPlayStart(boolean needIgnore, int position) {
        mIsNeedIgnore = needIgnore;
        mPlayStartTime = SystemClock.elapsedRealtime();
        mIsWaitingForPlayStart = false;
    }

    public void start(SuperCallbacks callbacks) {
        mPcmCallbacks = callbacks;
    }

    public void pause() {
    }

    public void resume() {
    }

    /** Resumes after a seek that leaves recordDelay ms between play and record. */
    public void resume(Callback callback, SingStartCallback listener, int recordDelay) {
        mRecordDelay = recordDelay;
        resume();
    }

    public void stop() {
    }

    public int getDelay() {
        return 0;
    }

    public void shiftPitch(int pitch) {
        mPitchShift = pitch;
    }

    /** Queues a seek; the record thread applies the newest one. */
    public void seekTo(int position, int recordDelay, OnSeekCompleteListener listener) {
        synchronized (mCurrentState) {
            mSeekRequests.add(new PlaySeekRequest(position, true, recordDelay, listener));
        }
    }

    /** Moves the recorded length to the seek position and tells the listeners. */
    public void applySeekRequest(PlaySeekRequest request) {
        mHasRecordLength = AudioByteUtil.msToBytes(request.seekPosition);
        mIsWaitingForPlayStart = request.needPlayDelay;
        for (RecordCallback l : mRecListeners) {
            l.onSeek(request.seekPosition, mHasRecordLength, request.recordDelay);
        }
        if (request.listener != null) {
            request.listener.onSeekComplete();
        }
    }

    public void updateHasRecordLength(int length) {
        mHasRecordLength += length;
    }

    /** Hands length bytes of recorded PCM, which start at byte position, to the listeners. */
    public void recordCallback(int length, int position, byte[] data) {
        for (RecordCallback l : mRecListeners) {
            l.onAudioFrame(length, position, data);
        }
    }

    /** Once the delay window is over the ignore bookkeeping starts again for the next start. */
    public void tryResetRecordStaticsParams() {
        if (mRecordIgnoreCount >= mRecordTotalDelayCount) {
            mLastRecordIgnoreTime = 0;
        }
    }

    public void reportRecordDelay(int delay) {
        report("record_delay", delay);
    }

    public void reportJoin(long cost) {
        report("join_cost", cost);
    }

    public void reportRecLength(int length) {
        report("record_length", length);
        for (RecordCallback l : mRecListeners) {
            l.onDuration((int) AudioByteUtil.bytesToMs(length));
        }
    }

    public void reportMute(int muteCount, int continuityMuteCount) {
        report("mute_count", muteCount + "/" + continuityMuteCount);
    }

    private void report(String key, Object value) {
        Log.i(TAG, key + ": " + value);
        if (mReportImpl != null) {
            mReportImpl.append(key).append('=').append(value).append(';');
        }
    }

    /** The record thread; applySeekRequest hands a request to the engine. */
    public abstract class RecordThreadBase extends Thread {
        protected RecordThreadBase(String name) {
            super(name);
        }

        public void applySeekRequest(PlaySeekRequest request) {
            AudioEngine.this.applySeekRequest(request);
        }
    }
}
