/*
 * Captures microphone audio as 16-bit mono PCM through an AudioRecord, turns each read into a
 * stereo buffer and passes it, with its byte offset, to recordCallback, keeping the recording
 * aligned with a separately started playback. init sizes the buffer, builds and checks the
 * recorder, optionally pre-starts it to time startRecording and the first read, then starts a
 * RecordThread. Public start, pause, resume and stop only move mCurrentState between numeric
 * states; the thread polls that state, waits on it, and does all starting, reading, stopping and
 * releasing of the recorder. The first read after each start re-estimates mRecordDelay, and
 * onPlayStart uses it to decide how many reads to drop or pad.
 */
package com.tencent.karaoke.recordsdk.media.audio;

import com.tencent.karaoke.audiobasesdk.AudioLog;

import android.annotation.SuppressLint;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Process;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import unnamed.AppContextHolder;
import unnamed.AppLog;
import unnamed.AudioByteUtil;
import unnamed.AudioOccupancy;
import unnamed.DeviceUtil;
import unnamed.OnWriteErrorListener;
import unnamed.RecordRequest;
import unnamed.SuperCallbacks;

/**
 * Owns one AudioRecord at a time; every state change goes through mCurrentState, which also serves
 * as the lock and wait object shared with the record thread.
 */
public final class BasicKaraRecorder extends AudioEngine {
    private static final String TAG = "BasicKaraRecorder";
    private static final String THREAD_TAG = "SimpleKaraRecorder.SimpleRecordThread";

    /**
     * Created and started at the end of a successful init; stop joins it and then drops the
     * reference.
     */
    public RecordThread recordThread;

    /**
     * Replaced by buildAudioRecord, and released and set to null by the record thread when it
     * exits, so it is null again after a recording ends.
     */
    public AudioRecord audioRecord;
    /**
     * Allocated in init as twice minBufferSize, at least 8192 bytes; reads fill 4096 bytes and
     * upmixMonoToStereo then works on the same array, whose returned length is what gets
     * delivered.
     */
    public byte[] buffer;

    /**
     * Milliseconds measured when the recorder is first started and read; returned by getDelay and
     * reset to 0 whenever a seek is applied.
     */
    public int delay = 0;
    /**
     * Set by init to AudioRecord.getMinBufferSize, raised to 4096 when smaller; also the
     * AudioRecord buffer size passed to the constructor.
     */
    public int minBufferSize = 0;
    public int sampleRate = 44100;
    public double capacity;  //缓冲区可以容纳的时长(ms)

    /**
     * Created in init; code reads it into a local first and skips the statistics when it is null.
     */
    @Nullable
    public RecordDelayParam delayStatistics;

    /**
     * Counts reads the silence detector finds silent; reported and reset only when the record
     * thread exits with a nonzero count.
     */
    public int muteCount = 0;
    /**
     * Duration in ms of one 4096-byte read, recomputed in init with the actual sample rate; used
     * as the frame unit in every delay estimate.
     */
    public double frameDurationMs = AudioByteUtil.computeCapacity(4096, 44100, 1);
    @Nullable
    public RecordingConfigListener recordingCallback;
    /**
     * Held only around startRecording in retryStartRecording.
     */
    public final Object recordLock = new Object();

    public BasicKaraRecorder(RecordRequest request, int startPosition) {
        super(request, startPosition);
        AppLog.info(TAG, "startPosition = " + startPosition);
    }

    /**
     * Returns false when no recorder exists yet or it has already been released by the record
     * thread.
     */
    @RequiresApi(23)
    @Override
    public boolean setRecorderPreferredDevice(AudioDeviceInfo audioDeviceInfo) {
        if (audioRecord != null) {
            return audioRecord.setPreferredDevice(audioDeviceInfo);
        }
        Log.i(TAG, "setRecorderPreferredDevice,mARecorder is null");
        return false;
    }

    /**
     * Releases any previous recorder first so only one is held, then constructs a new one from
     * sampleRate and minBufferSize, which init must have set. Returning true says only that
     * construction did not throw; callers still check getState. On IllegalArgumentException or
     * SecurityException the state goes to 0 and false is returned.
     */
    public boolean buildAudioRecord() {
        Log.i(TAG, "buildAudioRecorder: ");

        // 释放旧的audioRecord
        try {
            if (audioRecord != null) {
                audioRecord.release();
                audioRecord = null;
            }
        } catch (Exception e) {
            Log.e(TAG, "release old audioRecorder error , errorMsg = " + e.getMessage());
            e.printStackTrace();
        }

        // build audioRecord
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate,
                                          AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, minBufferSize);
            return true;
        } catch (IllegalArgumentException e) {
            Log.e(TAG, e.getMessage());
            e.printStackTrace();

            mCurrentState.setState(0);
            return false;
        } catch (SecurityException e) {
            Log.e(TAG, e.getMessage());
            e.printStackTrace();

            mCurrentState.setState(0);
            return false;
        }
    }

    /**
     * Makes at most two attempts: limit 2 passes the check, then 1 passes, then 0 stops the loop.
     * An attempt counts only if construction succeeds and the recorder reports STATE_INITIALIZED;
     * otherwise the recorder is released and the state set to 0.
     */
    public boolean retryBuildAudioRecord() {
        boolean success = false;
        int limit = 2;
        while (limit-- > 0 && !success) {
            success = buildAudioRecord();
            if (success) {
                if (audioRecord != null) {
                    int recordState = audioRecord.getState();
                    Log.i(TAG, "checkAudioRecorderStateIsValidBeforeStart: recordState = " + recordState);

                    success = recordState == AudioRecord.STATE_INITIALIZED;
                    if (!success) {
                        mCurrentState.setState(0);

                        // 只释放audioRecord
                        try {
                            // 释放旧的audioRecord
                            if (audioRecord != null) {
                                audioRecord.release();
                                audioRecord = null;
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "release old audioRecorder error , errorMsg = " + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                } else {
                    success = false;
                }
            }
        }

        return success;
    }

    @SuppressLint("NewApi")
    @Override
    public synchronized int init(OnWriteErrorListener errListener) {
        Log.i(TAG, "init");
        int errorCode;
        synchronized (mCurrentState) {
            if (!mCurrentState.isState(16) && !mCurrentState.isState(1)) {
                Log.i(TAG, "init not valid,because currentstate is not right,mCurrentState=" + mCurrentState);
                return -5000;
            }

        }
        // The engine-level init must succeed before any recorder resources are created, so a
        // failure here leaves nothing to release.
        errorCode = super.init(errListener);
        if (errorCode != 0) {
            Log.i(TAG, "super.init error>>>errorCode = " + errorCode);
            return errorCode;
        }

        Log.i(TAG, "init: before getMinBufferSize,the sampleRate = " + sampleRate);
        // 初始化audioRecord
        minBufferSize = AudioRecord.getMinBufferSize(sampleRate,
                                                     AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        Log.i(TAG, minBufferSize + " vs. 4096");
        // Each read requests 4096 bytes, so the floor keeps one read within the recorder buffer
        // and the doubled byte buffer.
        minBufferSize = minBufferSize < 4096 ? 4096 : minBufferSize;
        capacity = AudioByteUtil.computeCapacity(minBufferSize, sampleRate, 1);

        // 设置录音参数
        mRecordParam.sampleRate = sampleRate;
        // Mirrors the format passed to AudioRecord: 16-bit PCM is two bytes per sample, one
        // channel.
        mRecordParam.bits = 2;
        mRecordParam.channelNum = 1;
        mRecordParam.framesPerBuffer = minBufferSize;
        Log.i(TAG, "setRecordParam: recordParam = " + mRecordParam.toString());

        buffer = new byte[minBufferSize * 2];
        this.delayStatistics = new RecordDelayParam();
        // Initial drop budget; the counter later advances by 2 per dropped read. With
        // minBufferSize 4096 this gives 3, with 8192 it gives 4. onPlayStart recomputes it from
        // the measured delays.
        mRecordTotalDelayCount = minBufferSize / 4096 + 2;
        muteCount = 0;
        continuityMuteCount = 0;
        frameDurationMs = AudioByteUtil.computeCapacity(4096, sampleRate, 1);

        // buildAudioRecord already set the state to 0 if it threw.
        if (!buildAudioRecord()) {
            Log.i(TAG, "init: buildAudioRecorder fail");
            return -3001;
        }

        // 首次检测采集对象是否可用
        boolean isStateValid = false;

        // build audioRecord后检测
        if (audioRecord != null) {
            int recordState = audioRecord.getState();
            Log.i(TAG, "checkAudioRecorderStateIsValidBeforeStart: recordState = " + recordState);
            // A constructed AudioRecord can still fail to initialize, so the state is checked
            // before any use.
            isStateValid = recordState == AudioRecord.STATE_INITIALIZED;
            if (!isStateValid) {
                mCurrentState.setState(0);

                // 只释放audioRecord
                try {
                    // 释放旧的audioRecord
                    if (audioRecord != null) {
                        audioRecord.release();
                        audioRecord = null;
                    }
                } catch (Exception e) {
                    Log.e(TAG, "release old audioRecorder error , errorMsg = " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }

        // 仍旧不可用 则重试
        if (!isStateValid) {
            // A successful retry restores state 1, because the failed first check had set it to 0.
            if (!retryBuildAudioRecord()) {
                return -3003;
            } else {
                Log.i(TAG, "init: retry success");
                mCurrentState.setState(1);
            }
        }

        // The recording configuration callback exists only from API 29; a registration failure is
        // logged and init continues.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Log.i(TAG, "registerAudioRecordConfigurationCallback: begin");
            if (audioRecord != null) {
                try {
                    recordingCallback = new RecordingConfigListener(this);
                    audioRecord.registerAudioRecordingCallback(AppContextHolder.callbackExecutor, recordingCallback);
                } catch (Exception exe) {
                    Log.e(TAG, exe.getMessage());
                    exe.printStackTrace();
                }
            }
        }

        // 检测录音对象在start前是否可用, 并看是否能提前start
        int preStartErrorCode = preStartRecordingInInitWithFilterBlack();
        if (-3015 == preStartErrorCode) {
            Log.i(TAG, "init: fail! startRecording() catch IllegalStateException!");
            unregisterRecordingCallback();
            audioRecord.release();
            audioRecord = null;
            return preStartErrorCode;
        }
        Log.i(TAG, "preStartRecordingInInitWithFilterBlack error = " + preStartErrorCode);

        // Set before the thread starts so the thread parks in its state-2 wait until start moves
        // the state to 4.
        mCurrentState.setState(2);

        // 创建录音线程
        recordThread = new RecordThread(AudioLog.threadName(new StringBuilder("KaraRecorder.RecordThread-")));
        // start
        recordThread.start();

        return 0;
    }

    /**
     * With needIgnore, the drop budget is twice the combined record and play delay measured in
     * frames, rounded. For example, a delay of 150 + 80 ms with 50 ms frames gives 230 / 50 * 2 +
     * 0.5 = 9.7, so 9, which five dropped reads reach. The counter starts at -1 when the last drop
     * ended more than 23 ms before play started; odd steps then need one extra read for an even
     * budget. Without needIgnore, MAX_VALUE keeps the drop branch from ever running.
     */
    @Override
    public void onPlayStart(boolean needIgnore, int position) {
        Log.i(TAG, "onPlayStart begin.");
        super.onPlayStart(needIgnore, position);
        if (needIgnore) {
            mRecordTotalDelayCount = (int) ((mRecordDelay + mPlayDelay) / frameDurationMs * 2.0 + 0.5);
            Log.i(TAG, "onPlayStart -> mPlayStartTime:" + mPlayStartTime + ", totalDelay:" + (mRecordDelay + mPlayDelay)
                    + ", mLastRecordIgnoreTime:" + mLastRecordIgnoreTime
                    + ", mRecordTotalDelayCount:" + mRecordTotalDelayCount);
            mRecordIgnoreCount = mLastRecordIgnoreTime > 0 && mPlayStartTime - mLastRecordIgnoreTime > 23 ? -1 : 0;
        } else {
            mRecordIgnoreCount = Integer.MAX_VALUE;
        }
    }

    /**
     * super.start runs before the state check, so it is called even when the state is already 4 or
     * the call throws. Only state 2 moves to 4.
     */
    @Override
    public void start(SuperCallbacks l) {
        Log.i(TAG, "start");
        super.start(l);
        synchronized (mCurrentState) {
            if (mCurrentState.isState(4)) {
                Log.w(TAG, "current state has been 4");
                return;
            } else if (mCurrentState.isState(2)) {
                mCurrentState.setState(4);
            } else {
                throw new IllegalStateException("current status is: " + mCurrentState);
            }
        }
    }

    @Override
    public void pause() {
        Log.i(TAG, "pause");
        super.pause();
        synchronized (mCurrentState) {
            if (mCurrentState.isState(0)) {
                Log.i(TAG, "current state has been 0");
                return;
            } else if (mCurrentState.isState(8)) {
                Log.i(TAG, "current state has been 8");
                return;
            } else if (mCurrentState.isState(4, 2)) {
                mCurrentState.setState(8);
            } else {
                throw new IllegalStateException("current status is: " + mCurrentState);
            }
        }
    }


    @Override
    public void resume() {
        Log.i(TAG, "resume, delegate to start");
        super.resume();
        synchronized (mCurrentState) {
            if (mCurrentState.isState(0)) {
                Log.i(TAG, "current state has been 0");
                return;
            } else if (mCurrentState.isState(4)) {
                Log.w(TAG, "current state has been 4");
                return;
            } else if (mCurrentState.isState(8)) {
                mCurrentState.setState(4);
            } else {
                throw new IllegalStateException("current status is: " + mCurrentState);
            }
        }
    }

    @Override
    public synchronized void stop() {
        Log.i(TAG, "stop");
        super.stop();
        synchronized (mCurrentState) {
            if (mCurrentState.isState(16)) {
                Log.i(TAG, "current state has been 16");
                return;
            } else {
                mCurrentState.setState(16);
            }
        }

        if (recordThread != null && !recordThread.equals(Thread.currentThread())) {
            long nowMs = System.currentTimeMillis();
            try {
                Log.i(TAG, "stop -> begin wait");
                recordThread.join(4 * 1000);
                long waitCost = System.currentTimeMillis() - nowMs;
                Log.i(TAG, "stop -> end wait,cost:" + waitCost);
                reportJoin(waitCost);
            } catch (InterruptedException e) {
                Log.w(TAG, e);
                long nowMs2 = System.currentTimeMillis();
                Log.w(TAG, "end wait because of exception ,cost:" + (nowMs2 - nowMs));
            }
            recordThread = null;
        }
    }

    @Override
    public int getDelay() {
        return delay;
    }

    /*
     * 录音线程
     */
    public final class RecordThread extends RecordThreadBase {

        public RecordThread(String name) {
            super(name);
        }

        /**
         * Only the newest pending seek is applied and older ones are discarded; the sync offset
         * and the measured delay restart from 0 for the new position.
         */
        public void applySeekRequest() {
            synchronized (mCurrentState) {
                if (!mSeekRequests.isEmpty()) {
                    PlaySeekRequest r = mSeekRequests.removeLast();
                    mSeekRequests.clear();
                    mSyncPosition = 0;
                    super.applySeekRequest(r);

                    delay = 0;
                }
            }
        }

        @Override
        public void run() {
            Log.i(THREAD_TAG, getName() + " begin");

            boolean isFirstStartRecord = true;
            boolean isFirstRead = true;
            // 设置线程优先级
            Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
            while (true) {
                // 初始化完成
                if (mCurrentState.isState(2)) {
                    // 线程安全
                    synchronized (mCurrentState) {
                        applySeekRequest();

                        // 等待离开初始化完成状态
                        mCurrentState.waitWhileState(new int[]{2});
                    }
                }

                // 准备录音
                if (mCurrentState.isState(4)) {
                    applySeekRequest();
                    long times = 0;

                    // The recorder is stopped on the first entry into state 4, because preStart
                    // stopped it, and again after every pause.
                    if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_STOPPED) {
                        times = retryStartRecording();

                        // A negative value is the error code from retryStartRecording, -3013 or
                        // -3016; setting state 0 makes the loop exit at its bottom check.
                        if (times < 0) {
                            mErrListener.onError((int) times);
                            mCurrentState.setState(0);
                            continue;
                        } else {
                            Log.i(THREAD_TAG, "run -> AudioRecord.startRecording, before startCost = " + times);
                            RecordDelayParam delayStat = delayStatistics;
                            if (delayStat != null) {
                                times = delayStat.smoothStartRecordCost(times);
                                Log.i(THREAD_TAG, "run -> AudioRecord.startRecording, after startCost = " + times);
                            }

                            // stop or a failure may have arrived while startRecording was
                            // blocking; continuing goes straight to the exit check.
                            if (mCurrentState.isState(16, 0)) {
                                Log.d(THREAD_TAG, "run -> start recording, but stop sing");
                                continue;
                            }

                            // Any queued message 3 is removed first, so only one is pending per
                            // start.
                            mHandler.removeMessages(3);
                            mHandler.sendEmptyMessage(3);
                        }

                        // Error code: -3020 when another client holds the microphone, otherwise
                        // -3014 for the first start and -3010 for a restart after pause.
                        if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_STOPPED) {
                            Log.e(THREAD_TAG, "startRecording failed");
                            if (AudioOccupancy.isAudioRecordOccupied()) {
                                mErrListener.onError(-3020);
                            } else {
                                mErrListener.onError(isFirstStartRecord ? -3014 : -3010);
                            }
                            mCurrentState.setState(0);
                            continue;
                        }

                        // The first listener notification carries the start cost as delay. On a
                        // blacklisted device the listener is kept, and it is notified after the
                        // first read below instead.
                        if (isFirstRead) {
                            int delayInMs = (int) times;
                            delay = delayInMs;
                            if (mOnDelayListener != null) {
                                Log.i(THREAD_TAG, "AudioRecord startRecording, delay: " + delay);
                                if (!DeviceUtil.isBlackListed()) {
                                    mOnDelayListener.onDelay();

                                    mOnDelayListener = null;

                                    reportRecordDelay(delayInMs);
                                }
                            }
                        }

                        isFirstStartRecord = false;
                    }

                    // Converts the play sync time into a byte offset, with the millisecond gap
                    // truncated toward zero to a multiple of 10: a gap of 57 ms becomes 50 and -57
                    // becomes -50.
                    long playTime = mSyncTimeMillis;
                    if (playTime > 0) {
                        int delta = (int) (playTime - System.currentTimeMillis()) / 10 * 10;
                        mSyncPosition = AudioByteUtil.msToBytes(delta);
                        mSyncTimeMillis = 0;
                        Log.i(THREAD_TAG, "SyncPosition: " + mSyncPosition + " based on " + delta);
                    }

                    //read
                    long readTime1 = SystemClock.elapsedRealtime();
                    // Always asks for 4096 bytes, whatever minBufferSize is.
                    int recLen = audioRecord.read(buffer, 0, 4096);   //read 会block。
                    long readTime2 = SystemClock.elapsedRealtime();
                    long readCost = readTime2 - readTime1;

                    if (isFirstRead) {
                        isFirstRead = false;
                        // read took longer than the buffer capacity: the difference counts as delay
                        if (readCost > capacity) {
                            delay = (int) (delay + readCost - capacity);
                        }

                        RecordDelayParam readStat = delayStatistics;
                        if (readStat != null) {
                            // The smoothed first-read cost replaces the raw one in the estimates
                            // below.
                            readCost = readStat.adjustFirstReadCost(readCost, frameDurationMs);
                        }

                        // Playback has not started yet, so mRecordDelay is rebuilt from the
                        // recorded minima and averages rather than from this single read.
                        if (mIsWaitingForPlayStart) {
                            delay = 0;

                            // re-calculate record delay
                            RecordDelayParam delayStat = delayStatistics;
                            if (delayStat != null) {
                                double frameDuration = frameDurationMs;
                                int candidateMs = 0;

                                String brand = Build.BRAND;
                                // For the first brand string, a start cost more than ten times the
                                // minimum is averaged with the minimum before use.
                                if (brand != null && brand.equals("OPPO")) {
                                    if (delayStat.startRecordCost > delayStat.startRecordMinCost * 10) {
                                        delayStat.startRecordCost = (int) ((delayStat.startRecordCost + delayStat.startRecordMinCost) / 2);
                                    }

                                    candidateMs = (int) (delayStat.startRecordCost + delayStat.firstReadCost - frameDuration);
                                } else if (delayStat.firstReadMinCost < delayStat.firstReadCost
                                          && (DeviceUtil.isBlackListed() ||
                                        (brand != null && brand.equals("samsung")))) {
                                    candidateMs = (int) (delayStat.startRecordMinCost + delayStat.firstReadMinCost - frameDuration);
                                } else {
                                    // Default case: minimum start cost plus the smaller of this
                                    // read cost and the recorded first-read cost, minus one frame.
                                    // For example, 20 + min(60, 80) - 46 = 34.
                                    candidateMs = (int) ((readCost < delayStat.firstReadCost
                                            ? (double) (delayStat.startRecordMinCost + readCost)
                                            : delayStat.startRecordMinCost + delayStat.firstReadCost) - frameDuration);
                                }

                                // 如果delay小于一帧时长，说明有问题，需要做兼容
                                if (candidateMs < frameDuration) {
                                    // With the numbers above, 34 is below 46, so the delay becomes
                                    // 1.5 * 46 = 69.
                                    candidateMs = (int) (1.5 * frameDuration);
                                }

                                // On blacklisted devices or the second brand string, an estimate
                                // above 220 ms is reduced by half the minimum first-read cost, for
                                // example 260 - 40 / 2 = 240.
                                if ((DeviceUtil.isBlackListed() ||
                                        (brand != null && brand.equals("samsung"))) &&
                                        candidateMs > (220)) {
                                    candidateMs -= delayStat.firstReadMinCost / 2;
                                }

                                mRecordDelay = candidateMs;
                            }
                        } else {
                            Log.i(THREAD_TAG, "AudioRecord first read, after play : " + (SystemClock.elapsedRealtime() - mPlayStartTime));

                            RecordDelayParam delayStat = delayStatistics;
                            if (delayStat != null) {
                                // Playback is already running, so one frame is taken off the
                                // first-read cost to leave the recording delay.
                                mRecordDelay = (int) (delayStat.firstReadCost - frameDurationMs);
                            }

                            // 安全保护：延时过大时使用默认值
                            if (mRecordDelay > 400) {
                                Log.w(THREAD_TAG, "run -> startCost:" + times + ", read cost:" + readCost);
                                // 150 ms is the fallback whenever the estimate exceeds 400.
                                mRecordDelay = 150;
                            }
                        }

                        Log.i(THREAD_TAG,
                              "AudioRecord read, delay: " + mRecordDelay
                                      + ", read cost =" + readCost + ", capacity = " + capacity);
                    }

                    // 已收到首包，回掉方法置空
                    if (mOnDelayListener != null) {
                        mOnDelayListener.onDelay();
                        mOnDelayListener = null;
                    }

                    //reallen<0错误，终止
                    if (recLen <= 0) {
                        // The read result is checked only after the delay bookkeeping, so a failed
                        // first read still updates mRecordDelay. Error -3007 with state 0 then
                        // ends the loop.
                        Log.e(THREAD_TAG, "AudioRecord read return count = " + recLen);
                        mErrListener.onError(-3007);
                        mCurrentState.setState(0);
                        continue;
                    }

                    if (mCallback != null) {
                        mCallback.onBufferRead();
                    }

                    // From here on, lengths and offsets count the upmixed bytes returned, not
                    // recLen.
                    int longerLen = StereoUpmixer.upmixMonoToStereo(buffer, recLen);

                    // 静音统计
                    if (!AudioSilenceDetector.hasNonSilentSamples(buffer, longerLen)) {
                        Log.w(THREAD_TAG, "AudioRecord read -> buffer is mute");
                        muteCount++;
                    }

                    // Before playback starts, reads are discarded and only their time is kept;
                    // onPlayStart compares it with the play start time.
                    if (mIsWaitingForPlayStart) {
                        mLastRecordIgnoreTime = SystemClock.elapsedRealtime();
                    } else if (mRecordIgnoreCount < mRecordTotalDelayCount) {   //忽略。
                        mLastRecordIgnoreTime = SystemClock.elapsedRealtime();
                        Log.i(THREAD_TAG, "ignore record : " + mRecordIgnoreCount + ", count:" + longerLen + ", "
                                + mLastRecordIgnoreTime + ", startRead:" + readTime1);
                        mRecordIgnoreCount += 2;

                        if (mRecordIgnoreCount >= mRecordTotalDelayCount) {
                            //now check if record is faster than play。
                            long recCost = mLastRecordIgnoreTime - mPlayStartTime;
                            int playCostEstimate = mRecordDelay + mPlayDelay;
                            int ignoredPos = mHasRecordLength;
                            if (recCost < playCostEstimate) {  //快了。
                                // Recording is ahead of the estimate, so the counter is stepped
                                // back and one more read will be dropped.
                                mRecordIgnoreCount -= 2;
                            } else if (recCost > playCostEstimate + 50) {  //慢50ms以上，需要 补两个buffer。
                                Log.i(THREAD_TAG, "run -> insert compensate and record buffer of " + longerLen);
                                // More than 50 ms late: 2048 zero bytes are delivered, then the
                                // current buffer, each at the offset taken before its own length
                                // update. For example, an estimate of 200 with recCost 260 takes
                                // this path.
                                updateHasRecordLength(2048);
                                recordCallback(2048, ignoredPos, new byte[2048]);
                                int recordPos = mHasRecordLength;
                                updateHasRecordLength(longerLen);
                                recordCallback(longerLen, recordPos, buffer);
                            } else if (recCost > playCostEstimate + 36) {  //慢36以上 需要 补一个buffer。
                                Log.i(THREAD_TAG, "run -> insert record buffer of " + longerLen);
                                // More than 36 ms late, for example 240 against 200: the current
                                // buffer is delivered instead of being dropped.
                                updateHasRecordLength(longerLen);
                                recordCallback(longerLen, ignoredPos, buffer);
                            } else {
                                final int kBaseRecCompensation = 18;
                                if (recCost > playCostEstimate + kBaseRecCompensation) { //慢18以上
                                    Log.i(THREAD_TAG, "run -> insert compensate buffer of 4096");
                                    byte[] compensateBuff = new byte[4096];
                                    // More than 18 ms late: only the last 4096 bytes of the buffer
                                    // array are delivered, as a smaller correction.
                                    System.arraycopy(buffer, buffer.length - compensateBuff.length, compensateBuff, 0, compensateBuff.length);
                                    updateHasRecordLength(compensateBuff.length);
                                    recordCallback(compensateBuff.length, ignoredPos, compensateBuff);
                                } else if (recCost > playCostEstimate + 5) {
                                    // More than 5 ms late: the last 2048 bytes are delivered. A
                                    // gap of 5 ms or less adds nothing.
                                    Log.i(THREAD_TAG, "run -> insert compensate buffer of 2048");
                                    byte[] compensateBuff = new byte[2048];
                                    System.arraycopy(buffer, buffer.length - compensateBuff.length, compensateBuff, 0, compensateBuff.length);
                                    updateHasRecordLength(compensateBuff.length);
                                    recordCallback(compensateBuff.length, ignoredPos, compensateBuff);
                                }
                            }
                        }

                        tryResetRecordStaticsParams();
                    } else {
                        // Normal path: the offset is read before updateHasRecordLength, so each
                        // callback gets the byte position where its data starts.
                        int hasRecordLength = mHasRecordLength;
                        updateHasRecordLength(longerLen);
                        recordCallback(longerLen, hasRecordLength, buffer);
                    }

                }

                if (mCurrentState.isState(8)) {
                    Log.i(THREAD_TAG, "run: enter into pause");
                    // The recorder is only stopped if it is still running; a pause that arrived
                    // during the state-2 wait finds it already stopped.
                    if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                        Log.i(THREAD_TAG, "AudioRecord.stop, " + mCurrentState);
                        if (mIsNeedIgnore && !mIsWaitingForPlayStart) {
                            // While ignore mode is on and playback has started, one read is
                            // delivered for every 2 units of the budget before stopping. A budget
                            // of 9 gives i = 0, 2, 4, 6, 8, so five reads. A non-positive read
                            // ends this early.
                            for (int i = 0; i < mRecordTotalDelayCount; i += 2) {
                                int recLen = audioRecord.read(buffer, 0, 4096);
                                if (recLen <= 0) {
                                    Log.e(THREAD_TAG, "AudioRecord read return count = " + recLen);
                                    break;
                                }
                                int longerLen = StereoUpmixer.upmixMonoToStereo(buffer, recLen);
                                int pos = mHasRecordLength;
                                updateHasRecordLength(longerLen);
                                recordCallback(longerLen, pos, buffer);
                            }
                        } else {
                            Log.i(THREAD_TAG, "is waiting for play start");
                        }
                        audioRecord.stop();
                        // Leftover data is read off after stop.
                        drainRecordBuffer();
                        if (mIsNeedIgnore) {
                            // Clearing the drop time makes onPlayStart start the next counter at
                            // 0, and isFirstRead makes the next start measure the delay again.
                            mLastRecordIgnoreTime = 0; //pause 后，下次resume要重新计算忽略的buffer数量。
                            isFirstRead = true;
                        }
                    }
                    // 线程安全
                    synchronized (mCurrentState) {
                        applySeekRequest();
                        // A seek made during the pause is applied before waiting, and again when
                        // the wait ends at the next pass through state 4.
                        mCurrentState.waitWhileState(new int[]{8});
                    }
                }

                // 是否结束录音
                if (mCurrentState.isState(16) || mCurrentState.isState(0)) {
                    break;
                }
            }  // end while

            // Cleanup applies a last pending seek, stops the recorder, reports the recorded length
            // and the mute counts, drops the listeners, unregisters the callback and only then
            // releases the recorder.
            applySeekRequest();
            if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                Log.i(THREAD_TAG, "AudioRecord.stop, " + mCurrentState);
                audioRecord.stop();
            }
            // 报告录制总长度
            reportRecLength(mHasRecordLength);

            if (muteCount > 0) {
                reportMute(muteCount, continuityMuteCount);
                continuityMuteCount = 0;
                muteCount = 0;

                mReportImpl = null; // 释放内存
            }
            mErrListener = null;
            mOnDelayListener = null;
            mRecListeners.clear();
            // unregister the config callback
            unregisterRecordingCallback();
            audioRecord.release();
            audioRecord = null;
            Log.i(THREAD_TAG, "mARecorder release");

            mSeekRequests.clear();

            Log.i(THREAD_TAG, getName() + " exit");
        }
    }

    @SuppressLint("NewApi")
    public void unregisterRecordingCallback() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return;
        }

        if (audioRecord == null) {
            return;
        }

        try {
            if (recordingCallback != null) {
                audioRecord.unregisterAudioRecordingCallback(recordingCallback);
            }
        } catch (Exception e) {
            Log.i(TAG, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Skipped on blacklisted devices, which return 0. Otherwise it starts the recorder once, times
     * the start and one 4096-byte read into delayStatistics, then stops and drains it. Returns
     * -3020 or -3011 when the start leaves it stopped, -3012 on SecurityException, -3015 on
     * IllegalStateException, or 0.
     */
    private int preStartRecordingInInitWithFilterBlack() {
        int ret = 0;
        if (DeviceUtil.isBlackListed()) {
            return ret;
        }

        Log.i(TAG, "preStartRecordingInInitWithFilterBlack: start preStart now...");

        // 先判断是否处于已开始录音状态了
        int recordState = audioRecord.getRecordingState();
        Log.i(TAG, "preStartRecordingInInitWithFilterBlack: before start>>> recordState = " + recordState);
        if (recordState == AudioRecord.RECORDSTATE_STOPPED) {
            try {
                long startRecordCost = SystemClock.elapsedRealtime();
                audioRecord.startRecording();
                startRecordCost = SystemClock.elapsedRealtime() - startRecordCost;
                Log.i(TAG, "preStartRecordingInInitWithFilterBlack: startRecordCost = " + startRecordCost);
                // startRecording can return without throwing and still leave the recorder stopped,
                // so the state is checked again.
                if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_STOPPED) {
                    // 判断是否被占用
                    if (AudioOccupancy.isAudioRecordOccupied()) {
                        Log.i(TAG, "preStartRecordingInInitWithFilterBlack: isAudioRecordOccupied");
                        return -3020;
                    } else {
                        return -3011;
                    }
                } else {
                    long firstReadCost = SystemClock.elapsedRealtime();
                    int readCount = audioRecord.read(buffer, 0, 4096);
                    Log.i(TAG, "preStartRecordingInInitWithFilterBlack: readCount = " + readCount);
                    firstReadCost = (SystemClock.elapsedRealtime() - firstReadCost);
                    RecordDelayParam delayStat = delayStatistics;
                    if (delayStat != null) {
                        delayStat.adjustStartRecordCost(startRecordCost);
                        delayStat.adjustRecordReadCost(firstReadCost);
                    }
                }
            } catch (SecurityException ex) {
                Log.e(TAG, "preStart get SecurityException. error>>>" + ex.getMessage());
                ex.printStackTrace();
                return -3012;
            } catch (IllegalStateException e) {
                Log.e(TAG, "preStart get IllegalStateException. error>>>" + e.getMessage());
                e.printStackTrace();
                return -3015;
            }
        }

        // The recorder is left stopped so that the record thread's check finds it STOPPED and
        // times a fresh start itself.
        if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            Log.i(TAG, "preStartRecordingInInitWithFilterBlack: now is recording,then try stop");
            audioRecord.stop();
            drainRecordBuffer();
        }
        return ret;
    }

    /**
     * @return startRecording 耗时；全部重试失败时返回负的错误码
     */
    private long retryStartRecording() {
        AudioRecord record = audioRecord;
        int errorCode = -3013;
        long times = 0;
        int limit = 3;
        while (true) {
            if (limit-- <= 0) {
                Log.i(TAG, "retryStartRecording: start fail");
                times = errorCode;
                break;
            }
            try {
                synchronized (recordLock) {
                    long startTime = SystemClock.elapsedRealtime();
                    audioRecord.startRecording();
                    times = SystemClock.elapsedRealtime() - startTime;
                }
            } catch (SecurityException e) {
                Log.e(TAG, "retryStartRecording: AudioRecord.startRecording failed,limit = " + limit);
                e.printStackTrace();
            } catch (IllegalStateException e) {
                Log.e(TAG, "retryStartRecording get IllegalStateException. error>>>" + e.getMessage());
                e.printStackTrace();
                errorCode = -3016;
            }
            // The state is checked even after an exception, because the recorder may be running
            // anyway.
            if (record.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                break;
            }
        }
        return times;
    }

    /**
     * Reads up to five 2048-byte chunks after stop, stopping at the first non-positive result; the
     * log shows how many reads completed, 5 when none failed.
     */
    public void drainRecordBuffer() {
        int i = 0;
        for (i = 0; i < 5; i++) {
            int read = audioRecord.read(buffer, 0, 2048);
            if (read <= 0) {
                Log.e(TAG, "AudioRecord read return count = " + read);
                break;
            }
        }
        Log.i(TAG, "read after audio record stop:" + i);
    }

}
