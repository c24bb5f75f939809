/*
 * Plays a raw PCM backing file and a second file decoded by M4aDecoder, writing one chosen or
 * mixed stream to a single AudioTrack from a dedicated thread. prepare checks both sources, builds
 * the track, the 8192-byte buffers and the delay calculator, sets state 2 and starts PlayThread.
 * The public control methods only change the shared state object under its lock, or queue seek
 * requests, and then wake the thread. PlayThread loops on that state: it applies seeks and waits
 * in 2 and 32, writes slices in 16, reports completion in 64, and in 128 or 256 releases the
 * track, file, decoder and listener lists and exits. prepare must come first, because startSource
 * and the thread use the buffers and track it allocates.
 */
package com.tencent.karaoke.recordsdk.media.audio;

import com.tencent.karaoke.audiobasesdk.AudioLog;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.karaoke.audiobasesdk.KaraMixer;
import com.tencent.karaoke.audiobasesdk.MixConfig;
import com.tencent.karaoke.decodesdk.M4AInformation;
import com.tencent.karaoke.decodesdk.M4aDecoder;
import com.tencent.karaoke.recordsdk.media.OnProgressListener;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.util.Iterator;
import java.util.Stack;

import unnamed.AppContextHolder;
import unnamed.AppLog;
import unnamed.AudioByteUtil;
import unnamed.Callback;
import unnamed.DeviceUtil;
import unnamed.M4AInformationListener;
import unnamed.OnDecodeListener;
import unnamed.OnSeekCompleteListener;
import unnamed.OnWriteErrorListener;
import unnamed.PlayConstants;
import unnamed.PlayStatistics;
import unnamed.SingStartCallback;

/**
 * Plays the raw PCM file at mObbPath and the file at mOriPath, decoded by M4aDecoder, through one
 * 44100 Hz stereo 16-bit AudioTrack. A dedicated PlayThread writes 8192-byte slices, and
 * state guards every state change.
 */
public final class SingPcmPlayer extends AudioDecoder {
  /**
   * True after startSource, or after a seek that asks for play delay. While it is true the thread
   * first writes silent slices and then reports play start once. It is volatile because caller
   * threads set it and the play thread reads it.
   */
  public volatile boolean mPlayStartPending;
  private static final String TAG = "SingPcmPlayer";
  
  /**
   * Path of the raw PCM file. It is read in 8192-byte slices, and its file pointer gives the play
   * time for that stream.
   */
  public String mObbPath;
  
  /**
   * May be null. When null, no mix buffer is allocated, switchVocal accepts only mode 0, and
   * onAudioData returns at once.
   */
  public String mOriPath;

  public M4aDecoder mOriDecoder;

  public AudioTrack mTrack;

  /**
   * Current play position in ms, updated from the PCM file pointer, the decoder time or a seek;
   * getPositionMs returns it directly.
   */
  public int mCurDuration = 0;

  /**
   * Counts play-thread passes while play start is pending; play start is reported once it reaches
   * mDelayCount.
   */
  public int mIgnorePlayCount = 0;

  /**
   * AudioTrack buffer size in bytes, never below 8192.
   */
  public int mMinBufferSize;

  /**
   * Duration of the track buffer in ms; used as the unit for the delay corrections and the
   * write-gap check.
   */
  public double mMinBufTime;

  /**
   * Estimated output delay in ms reported with play start. It starts at 1.5 times the buffer time,
   * for example 60 for a 40 ms buffer, and is replaced after the silent lead-in.
   */
  public int mDelay;

  /**
   * Holds decoded samples; readers use it through oriChunk.
   */
  public byte[] mOriBuffer = null;

  /**
   * Holds raw PCM read from mObbPath; readers use it through pcmChunk.
   */
  public byte[] mPcmBuffer = null;

  /**
   * Allocated only when mOriPath is set; onAudioData keeps the newest incoming bytes here for the
   * mixer.
   */
  public byte[] mMixBuffer = null;

  /**
   * Output slice filled by the DecodeCallback; when a callback is set, this is what gets written
   * to the track.
   */
  public byte[] mTmpBuffer = null;

  /**
   * Number of passes to wait after the silent lead-in before reporting play start, derived from
   * the record delay.
   */
  public int mDelayCount;

  /**
   * Extra delay in ms taken from one slow AudioTrack.write; cleared on every seek.
   */
  public int writeDelay = 0;

  /**
   * Record delay in ms, subtracted from the elapsed wait when the play-start delay is computed.
   */
  public long mDelayTime;

  /**
   * Invoked once at play start, then cleared so it cannot fire twice.
   */
  public SingStartCallback mSingStartCallback;

  /**
   * elapsedRealtime of the last track write; 0 means no write yet, so the first write skips the
   * gap check.
   */
  public long mLastWriteTime;

  /**
   * All-zero slice written during the silent lead-in.
   */
  public byte[] mSilenceBuffer;

  /**
   * Silent slices written since the last reset; silence stops once this reaches mSlientSliceCount.
   */
  public int mPlayedSliceCount;

  /**
   * Length of the silent lead-in in slices; the delay is measured on the last one, when
   * mPlayedSliceCount is 10.
   */
  public int mSlientSliceCount = 11;

  /**
   * Byte length of the PCM file; it sets the duration reported from prepare.
   */
  public long mPcmSize;

  /**
   * Passed to the listener at the end of prepare; only its duration is filled here.
   */
  public M4AInformation mAudioInfo = new M4AInformation();

  /**
   * Receives the byte counts of the silent writes and tracks the track position; getDelay returns
   * the measured output delay.
   */
  public PlayDelayCalculator mDelayCalculator;

  //系统补救策略改进,最小延时记录参考基准
  public static int sFinalStartDelay = 200;

    /**
     * Stores only the paths and the state object; the track, decoder, buffers and thread are all
     * created in prepare.
     */
    public SingPcmPlayer(@NonNull String obbPath, @Nullable String oriPath) {
        this.mObbPath = obbPath;
        this.mOriPath = oriPath;
        state = new SourceState();
    }

    @Override
    public final void prepare(M4AInformationListener listener) {
        Log.i(TAG, "init begin.");

        // Every init failure sets state 256 and reports its own error code, and no play thread is
        // started.
        if(TextUtils.isEmpty(mObbPath)) {
            Log.i(TAG, "init: ObbPcmPath is null");
            state.setState(256);
            notifyError(-2008);
            return;
        }
        // Only existence is checked here; the file is opened later by PlayThread.
        File file = new File(mObbPath);
        if(!file.exists()) {
            Log.i(TAG, "File Not Exists For Path = " + mObbPath);
            state.setState(256);
            notifyError(-2008);
            return;
        }
        mPcmSize = file.length();
        // The duration comes from the PCM file length, so it reflects the backing file, not the
        // decoded one.
        int duration = (int)AudioByteUtil.bytesToMs((int)mPcmSize);
        Log.i(TAG, String.format("init: mPcmSize = %d,duration = %d", mPcmSize, duration));
        mAudioInfo.setDuration(duration);

        mOriDecoder = new M4aDecoder();
        int ret;
        ret = mOriDecoder.init(this.mOriPath, true);
        if (ret != 0) {
            Log.w(TAG, "init -> M4aDecoder init: " + ret);
            state.setState(256);
            notifyError(-2006);
            return;
        }
        
        //读取M4a文件信息失败，释放信息
        if(mOriDecoder.getAudioInformation() == null){
        	// The decoder is released on this path and on each later failure path, so a failed
        	// prepare holds no decoder.
        	mOriDecoder.release();
        	state.setState(256);
        	notifyError(-2007);
        	return;
        }

        // 44100 Hz, stereo, 16-bit means 4 bytes per frame, which matches calculator.frameSize
        // below.
        int minBufferSize = AudioTrack.getMinBufferSize(44100,  AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT);
        Log.i(TAG, "init -> AudioTrack.getMinBufferSize = " + minBufferSize);
        if  (minBufferSize == AudioTrack.ERROR || minBufferSize == AudioTrack.ERROR_BAD_VALUE) {
            Log.w(TAG, "init -> AudioTrack.getMinBufferSize failed: " + minBufferSize);
            mOriDecoder.release();
            state.setState(256);
            notifyError(-2004);
            return;
        } else {
            // Raised to at least one 8192-byte slice, the amount the thread writes at a time.
            if  (minBufferSize < 8192) {
                minBufferSize = 8192;
            }
            mTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 44100,
                    AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT, minBufferSize, AudioTrack.MODE_STREAM);
            mMinBufferSize = minBufferSize;
            mMinBufTime = AudioByteUtil.bytesToMs(minBufferSize);
            Log.i(TAG, "init -> mTrackBufferSize:" + mMinBufferSize + ", mTrackBufferTime:" + mMinBufTime);

            // The calculator reads the track position through AudioTrackPositionTracker and is
            // later fed the byte count of each silent write.
            PlayDelayCalculator calculator = new PlayDelayCalculator();
            mDelayCalculator = calculator;
            calculator.frameSize = 4;
            calculator.positionProvider = new AudioTrackPositionTracker(calculator.new DelayListenerImpl());
            calculator.positionProvider.setAudioTrack(mTrack, mMinBufferSize);
            calculator.delayStack = new Stack<>();

            if (mTrack.getState() == AudioTrack.STATE_INITIALIZED) {
                long t = SystemClock.elapsedRealtime();
                // The timestamp poller is reset right before play(), so position sampling starts
                // from this play call.
                mDelayCalculator.positionProvider.timestampPoller.reset();
                mTrack.play();
                Log.i(TAG, "init -> start play cost:" + (SystemClock.elapsedRealtime() - t));

                // Initial volume for both channels until setVolume is called.
                mTrack.setStereoVolume(0.7f,0.7f);
                Log.i(TAG, "init: 1");
                mDelay = (int)(mMinBufTime * 1.5);
                mSilenceBuffer = new byte[8192];
                mPcmBuffer = new byte[8192];
                mOriBuffer = new byte[8192];
                if (mOriPath != null) {
                    mMixBuffer = new byte[8192];
                }
                mTmpBuffer = new byte[8192];

                // State 2 is set before the thread starts, so its first pass applies any queued
                // seek and then waits for start or startSource.
                state.setState(2);
                // Loads the averaged start delay kept from earlier sessions, defaulting to 200
                // when none was saved.
                Context context = AppContextHolder.context;
                if (context != null) {
                    sFinalStartDelay = context.getSharedPreferences("karaoke_play_delay", 0).getInt("min_play_delay", 200);
                }
                callback = new MixerStage();
                Log.i(TAG, "init: 1.3");
                statistics = new PlayStatistics();
                // The thread is started before listener.onInformation, so playback control is
                // ready when the listener runs.
                new PlayThread(AudioLog.threadName(new StringBuilder("KaraM4aPlayer-PlayThread-"))).start();
                listener.onInformation(mAudioInfo);
                Log.i(TAG, "init end.");
                return;
            } else {
                // A track that failed to initialize is released at once and never handed to the
                // thread.
                Log.w(TAG, "init -> AudioTrack isn't STATE_INITIALIZED");
                state.setState(256);
                mTrack.release();
                mTrack = null;
                mOriDecoder.release();
                notifyError(-2004);
                return;
            }
        }
    }

  @Override
  public final void pause() {
    Log.i(TAG, "pause");
    // State changes happen under the state lock, the same monitor the play thread waits on.
    synchronized (state) {
      // Only from state 16 does pause set 32. A repeated pause is ignored, and a pause after state
      // 64 is only logged.
      if (state.isState(32)) {
        return;
      } else if (state.isState(16)) {
        state.setState(32);
      } else if (state.isState(64)) {
        Log.i(TAG, "pause -> has complete, so ignore");
      } else {
        rejectTransition();
      }
    }
  }

    @Override
    public final void start() {
        Log.i(TAG, "start");
        // With running true, start skips the silence-based play-start report: pending is cleared
        // and onPlayStart(false, 0) is sent at once.
        running = true;
        mLastWriteTime = 0;
        mPlayStartPending = false;
        if (playStartListener != null) {
            playStartListener.onPlayStart(false, 0);
        }
        synchronized (state) {
            if (state.isState(16)) {
                return;
            } else if (state.isState(2, 32)) {
                state.setState(16);
                state.notifyAll();
            } else {
                rejectTransition();
            }
        }
    }

    @Override
    public final int getPositionMs() {
        return mCurDuration;
    }

    @Override
    public final void stop() {
        Log.i(TAG, "stop");

        // super.stop runs first, before the state lock is taken.
        super.stop();
        synchronized (state) {
            // Stop is idempotent. Setting 128 makes the play thread release the track and streams
            // and exit.
            if (state.isState(128)) {
                Log.i(TAG, "current state has been " + state);
                return;
            }

            // notifyAll wakes the thread from any wait, and its next check of 128 or 256 starts
            // the release.
            if (state.isState(16, 32, 64, 256, 2)) {
                state.setState(128);
                state.notifyAll();
            } else {
                Log.w(TAG, "stop on unexpected mCurrentState = " + state);
            }
        }
    }

    @Override
    public final void setVolume(float volume) {
        // An intercepted volume skips both the clamp and the track update.
        if (isVolumeIntercepted(volume)) {
            return;
        }
        Log.i(TAG, "setVolume=" + volume);
        // The call is ignored while the track is null or not initialized.
        if (mTrack != null) {
            // Volume is clamped to 0..1.
            if (mTrack.getState() == AudioTrack.STATE_INITIALIZED) {
                if (volume < 0) {
                    volume = 0;
                } else if (volume > 1) {
                    volume = 1;
                }
                mTrack.setStereoVolume(volume, volume);
            }
        }
    }

    @Override
    public final void resume() {
        // Uses the start path, so resuming never repeats the silent lead-in.
        Log.i(TAG, "resume, delegate to start");

        start();
    }

    @Override
    public final void startSource(Callback startAudioCallback, SingStartCallback listener, int recordDelay) {
        Log.i(TAG, "start begin. recordDelay : " + recordDelay);
        // Unlike start, this clears running and sets pending, so the thread writes the silent
        // lead-in, measures the delay, waits mDelayCount passes and only then reports play start.
        running = false;
        mLastWriteTime = 0;
        mPlayStartPending = true;
        mPlayedSliceCount = 0;
        mIgnorePlayCount = 0;
        mSingStartCallback = listener;
        if (recordDelay > 0) {
            int msToBytes = AudioByteUtil.msToBytes(recordDelay);
            // Example: mPcmBuffer has 8192 bytes, so alignedBufLen is 8192; a delay of 20000 bytes
            // gives mDelayCount = 20000 / 8192 + 1 = 3.
            int alignedBufLen = (mPcmBuffer.length / 4096) * 4096;
            mDelayCount = msToBytes / alignedBufLen + 1;
            mDelayTime = recordDelay;
        } else {
            mDelayTime = mDelayCount = 0;
        }
        Log.i(TAG, "start -> record delay time:" + recordDelay + ", record delay count:" + mDelayCount);

        synchronized (state) {
            if (state.isState(16)) {
                return;
            } else if (state.isState(2, 32)) {
                state.setState(16);
                state.notifyAll();
            } else if (state.isState(64)) {
                Log.i(TAG, "pause -> has complete, so ignore");
            } else {
                rejectTransition();
            }
        }
    }

    @Override
    public final void openSource(Callback startAudioCallback, SingStartCallback listener, int recordDelay) {
        Log.i(TAG, "resume, delegate to start");

        startSource(startAudioCallback, listener, recordDelay);
    }

    @Override
    public final void seekTo(int timeMs, int recordDelay, OnSeekCompleteListener listener) {
        // The request asks for play delay, so applying it repeats the delayed play-start report
        // with this record delay.
        PlaySeekRequest seekRequest = new PlaySeekRequest(timeMs, true, recordDelay, listener);
        synchronized (seekRequests) {
            seekRequests.add(seekRequest);
        }
        Log.i(TAG, "seekTo: " + seekRequest);

        synchronized (state) {
            // In 2 or 32 the waiting thread is woken so it applies the seek at once; in 16 it runs
            // after the current slice; in 128 the listener is called here because the thread
            // clears the queue when it stops.
            if (state.isState(32, 2)) {
                state.notifyAll();
            } else if(state.isState(128)) {
                listener.onSeekComplete();
            }
        }
    }

  public static boolean isOriMode(SingPcmPlayer audio) {
    // Mode 1 plays the decoded stream.
    return audio.channelType == 1;
  }

  public static boolean isAccMode(SingPcmPlayer audio) {
    // Mode 2 reads both sources, and MixerStage mixes them.
    return audio.channelType == 2;
  }

  /** Speed changes are not supported (see supportsSpeed). */
  @Override
  public final void setSpeed(float speed) {
  }

  @Override
  public final boolean switchVocal(byte mode) {
    Log.i(TAG, "switchVocal: " + mode + ", channelType: " + this.channelType);
    // Without a second source only mode 0 is accepted; the call returns false and nothing changes.
    if (this.mOriPath == null && mode != 0) {
      return false;
    }

    // Listeners hear only about real changes, with true when mode 0 is selected; an unchanged mode
    // still returns true.
    if (this.channelType != mode) {
      this.channelType = mode;

      if (this.monitor != null) {
        this.monitor.mode = mode;
      }

      synchronized (this.allListeners) {
        for (OnDecodeListener l : this.allListeners) {
          l.onChannelSwitch(this.channelType == 0);
        }
      }
    }

    return true;
  }

  @Override
  public final void onAudioData(int length, int position, byte[] buffer) {
    if (this.mOriPath == null) {
      return;
    }

    // The mix buffer always holds the newest mixLen bytes received.
    byte[] mix = this.mMixBuffer;
    int mixLen = mix.length;
    int srcOffset = 0;
    int destOffset;
    // Example with mixLen 8192 and length 1000: the last 7192 bytes move to the front, and the
    // 1000 new bytes are copied in at offset 7192.
    if (length < mixLen) {
      // keep the newest tail of the mix buffer and append the new data after it
      destOffset = mixLen - length;
      System.arraycopy(mix, length, mix, 0, destOffset);
    } else {
      // When the input is at least mixLen long, only its last mixLen bytes are kept. For example,
      // 10000 bytes gives srcOffset 1808 and fills the whole buffer.
      srcOffset = length - mixLen;
      length = mixLen;
      destOffset = 0;
    }
    System.arraycopy(buffer, srcOffset, this.mMixBuffer, destOffset, length);
  }

  @Override
  public final void seekTo(int timeMs, OnSeekCompleteListener listener) {
    super.seekTo(timeMs, listener);
    synchronized (state) {
      // After super.seekTo this wakes the waiting thread in the same way as the other seekTo.
      if (state.isState(32, 2)) {
        state.notifyAll();
      } else if(state.isState(128)) {
        listener.onSeekComplete();
      }
    }
  }

  @Override
  public final void onSeek(int time, int timeMs, int bytes) {
  }

  @Override
  public final void onTimeUpdate(int length) {
  }

  /**
   * DecodeCallback that builds each output slice in tmp: it copies one source or mixes both with
   * KaraMixer, and returns the byte count to write.
   */
  public final class MixerStage implements AudioDecoder.DecodeCallback {
    public KaraMixer mixer = new KaraMixer();

    public MixerStage() {
      MixConfig config = new MixConfig();
      mixer.init(config);
    }

    @Override
    public final int onFrame(int channelType, AudioBuffer pcm, AudioBuffer ori, AudioBuffer mix, AudioBuffer tmp) {
      int result = 0;
        switch (channelType) {
            case 0:
                System.arraycopy(pcm.buffer, 0, tmp.buffer, 0, pcm.length);
                break;
            case 1:
                System.arraycopy(ori.buffer, 0, tmp.buffer, 0, ori.length);
                break;
            case 2:
                // Mode 2 passes both sources plus the newest onAudioData bytes to the mixer, which
                // writes pcm.length bytes into tmp.
                mixer.mix(pcm.buffer, ori.buffer, mix.buffer, tmp.buffer, pcm.length);
                break;
            case 10:
                System.arraycopy(pcm.buffer, 0, tmp.buffer, 0, pcm.length);
                break;
            // Unknown modes return 0, so nothing is copied and a zero-length write follows.
            default:
                return result;
        }
        // The result is the PCM slice length even when the decoded slice was copied.
        result = pcm.length;
      return result;
    }

    /**
     * The play thread calls this only during release, so here it tears the mixer down; the null
     * check keeps a second call harmless.
     */
    @Override
    public final void onStart() {
     if (mixer != null) {
      mixer.destory();
       mixer = null;
            }
    }

    @Override
    public final void onStop() {
    }
  }

  /**
   * Owns the PCM file handle and the AudioBuffer views; all reads, decoding, seeking, writing and
   * teardown happen on this thread.
   */
  public final class PlayThread extends Thread {
    /**
     * Reference time for the play-start wait; set after the last silent slice, or by a seek while
     * the track is playing.
     */
    public long mStartPlayTime;

    /**
     * Highest underrun count seen so far; only increases are logged.
     */
    public int mMaxUnderRun = 0;

    public RandomAccessFile mObbFile = null;

    public AudioBuffer pcmChunk;
    public AudioBuffer oriChunk;
    public AudioBuffer mixChunk;
    public AudioBuffer tmpChunk;

        /**
         * Each chunk wraps the outer array itself, so data read into mPcmBuffer or mOriBuffer is
         * seen through pcmChunk or oriChunk.
         */
        public PlayThread(String threadName) {
            super(threadName);
            pcmChunk = new AudioBuffer();
            pcmChunk.buffer = mPcmBuffer;
            pcmChunk.length = mPcmBuffer.length;
            oriChunk = new AudioBuffer();
            oriChunk.buffer = mOriBuffer;
            oriChunk.length = mOriBuffer.length;
            if (mMixBuffer != null) {
                mixChunk = new AudioBuffer();
                mixChunk.buffer = mMixBuffer;
                mixChunk.length = mMixBuffer.length;
            }
            tmpChunk = new AudioBuffer();
            tmpChunk.buffer = mTmpBuffer;
            tmpChunk.length = mTmpBuffer.length;
            // If opening fails, state 256 is set, so the first loop pass in run goes straight to
            // release with mObbFile null.
            try {
                mObbFile = new RandomAccessFile(mObbPath, "r");
            } catch (IOException e) {
                AppLog.error(TAG, "open obb pcm file error " + e.getMessage());
                state.setState(256);
                notifyError(-2001);
            }
        }

    public final int readObbChunk() {
      int length;
        try {
            // Returns the bytes read, 0 at end of file after setting state 64, or -1 after
            // reporting an error.
            length = mObbFile.read(mPcmBuffer);
        } catch (IOException e) {
            onDecodeError(-1);
            return -1;
        }
        // RandomAccessFile.read returns -1 at end of file; that is treated as completion, not as
        // an error.
        if (length <= 0) {
            Log.i(TAG, "run: complete for obb");
            state.setState(64);
            Log.i(TAG, "mAacDecoder.decode finish");
            return 0;
        }
        if (length > mPcmBuffer.length) {
            //getBuffer buffer not enough
            onDecodeError(length);
            return -1;
        }

        long filePointer;
        try {
            filePointer = mObbFile.getFilePointer();
        } catch (IOException e) {
            onDecodeError(-1);
            return -1;
        }
        // The file pointer is read after the read, so the time marks the end of this slice.
        int time = (int) AudioByteUtil.bytesToMs((int) filePointer);
        mCurDuration = time;

        // Setting the length makes MixerStage copy only the bytes actually read from a short last
        // slice.
        pcmChunk.length = length;
        dispatchBytes(mPcmBuffer, length, (short) 1);
      return length;
    }

    public final int decodeOriChunk() {
      // A negative result is an error, 0 is end of stream and sets 64, and a result larger than
      // the buffer is treated as an error.
      int length = mOriDecoder.decode(mOriBuffer.length, mOriBuffer);
        if (length < 0) {
            onDecodeError(length);
            return length;
        }
        if (length == 0) {
            Log.i(TAG, "run: complete for ori");
            state.setState(64);
            Log.i(TAG, "mAacDecoder.decode finish");
            return 0;
        }
        if (length > mOriBuffer.length) {
            Log.i(TAG, "run: complete for ori");
            onDecodeError(length);
            return -1;
        }
      // For the decoded stream the position comes from the decoder clock, not from byte counts.
      mCurDuration = mOriDecoder.getCurrentTime();
        dispatchBytes(mOriBuffer, length, (short) 2);
      return length;
    }

    public final void execSeek() {
      // Only the newest queued request is applied; older ones are cleared without being run.
      PlaySeekRequest seekRequest;
        synchronized (seekRequests) {
            if(seekRequests.isEmpty()) {
                return;
            }
            seekRequest = seekRequests.getLast();
            seekRequests.clear();
        }
        Log.i(TAG, "execSeek, " + seekRequest);

        // The PCM file is moved to the byte offset for the target time, and both channels get that
        // offset before the decoder seek.
        int seekBytes = AudioByteUtil.msToBytes(seekRequest.seekPosition);
        try {
            mObbFile.seek(seekBytes);
        } catch (IOException e) {
            e.printStackTrace();
            onDecodeError(-1);
            return;
        }
        mCurDuration = seekRequest.seekPosition;
        Log.i(TAG, "execSeek -> current play time:" + mCurDuration);
        dispatchValue(seekRequest.seekPosition, seekBytes, (short) 1);
        dispatchValue(seekRequest.seekPosition, seekBytes, (short) 2);

        // The decoder may land on a different time, so mCurDuration is replaced by its time and
        // both channels get a second offset built from that result and the decoder frame size.
        int easSeek =
        mOriDecoder.seekTo(seekRequest.seekPosition);
        mCurDuration = mOriDecoder.getCurrentTime();
        Log.i(TAG, "execSeek -> current play time:" + mCurDuration);
        int oriSeekBytes = AudioByteUtil.timeMillisToByteSize(easSeek, mOriDecoder.getFrameSize());
        dispatchValue(seekRequest.seekPosition, oriSeekBytes, (short) 1);
        dispatchValue(seekRequest.seekPosition, oriSeekBytes, (short) 2);

        if (monitor != null) {
            monitor.time = mCurDuration;
        }

        // A seek with play delay restarts the pending play start. The silent-slice count is reset
        // only when not in state 16, so a seek during playback keeps silence off but still waits
        // mDelayCount passes.
        if (seekRequest.needPlayDelay) {
            mPlayStartPending = true;
            if (!state.isState(16)) {
                mPlayedSliceCount = 0;
            }
            mIgnorePlayCount = 0;
            int recordDelay = seekRequest.recordDelay;
            // On a request with one retry, the fixed offset is removed from the record delay when
            // the delay is large enough.
            if(seekRequest.retries == 1 && recordDelay >= PlayConstants.RECORD_DELAY_OFFSET) {
                recordDelay -= PlayConstants.RECORD_DELAY_OFFSET;
            }

            if (recordDelay > 0) {
                int msToBytes = AudioByteUtil.msToBytes(recordDelay);
                int alignedBufLen = (mPcmBuffer.length / 4096) * 4096;
                mDelayCount = msToBytes / alignedBufLen + 1;
                mDelayTime = recordDelay;
            } else {
                mDelayTime = mDelayCount = 0;
            }
            Log.i(TAG, "execSeek -> recordDelay:" + seekRequest.recordDelay + ",changeToRecordDelay:" + recordDelay + ", recordDelayCount:" + mDelayCount);
        } else {
            mPlayStartPending = false;
            mDelayCount = 0;
            mDelayTime = 0;
        }

        // A playing track keeps its queued audio, and the wait clock restarts. Otherwise the
        // queued pre-seek audio is flushed.
        if (mTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
            Log.i(TAG, "execSeek -> AudioTrack is playing");
            mStartPlayTime = SystemClock.elapsedRealtime();
        } else {
            mTrack.flush();
        }

        // The pitch shifter is reset and its output buffer cleared, so no pre-seek samples leak
        // into the next slice.
        if (pitchShifter != null) {
            int ret = pitchShifter.seek();
            Log.i(TAG, "execSeek -> pitch shift seek:" + ret);
            ((Buffer) outputBuffer).clear();
        }
        writeDelay = 0;

        PlayStatistics stat = statistics;
        PlayStatistics.PlayStatisticInfo infoArg = null;
        // A summary is queued only when more than about 1000 ms of audio was written since the
        // last reset; the counters are then zeroed for the new position.
        double dis = AudioByteUtil.bytesToMs((int) stat.accumulatedLength) - 1000;
        if (dis >= 1.0E-4f) {
            infoArg = new PlayStatistics.PlayStatisticInfo();
            infoArg.writeLength = stat.accumulatedLength;
            infoArg.writeTime = AudioByteUtil.bytesToMs((int) stat.accumulatedLength);
            infoArg.totalCost = stat.lastTimestamp - stat.startTimestamp;
        }

        if (infoArg != null) {
            stat.infoQueue.add(infoArg);
        }
        // start new calculation
        stat.startTimestamp = 0;
        stat.lastTimestamp = 0;
        stat.accumulatedLength = 0;

        // The seek listener runs on the play thread, after the track, delay and statistics are
        // updated.
        seekRequest.listener.onSeekComplete();
    }

    @Override
    public final void run() {
      Log.i(TAG, this.getName() + " begin");
      Process.setThreadPriority(Process.THREAD_PRIORITY_AUDIO);

      // The decoder duration is the total reported to progress listeners.
      int duration = mOriDecoder.getDuration();
      Log.i(TAG, "run: duration " + duration);
      // Once a slow write is detected, this stays true, so the position listener fires at most
      // once per thread.
      boolean isSliceTimeout = false;
      boolean delayMeasured = false;
      int count = 0;
      long maxWriteCost = 0;
      while (true) {

          if (state.isState(2)) {
              execSeek();
              // Blocks while the state stays 2, then falls through to check the new state on the
              // same pass.
              state.waitWhileState(2);
          }

          if (state.isState(16)) {
              // Silence is written only while play start is pending and fewer than
              // mSlientSliceCount silent slices have gone out.
              boolean hasSilence = (mPlayStartPending && (mPlayedSliceCount < mSlientSliceCount));
              if (!hasSilence) {
                  // Only the startSource or seek path gets here. Each pass raises
                  // mIgnorePlayCount, and the report fires on the pass where it reaches
                  // mDelayCount.
                  if (!running && mPlayStartPending) {
                      if (mIgnorePlayCount >= mDelayCount) {
                          Log.i(TAG, "run -> before notify play start: getPlaybackHeadPosition:" + mTrack.getPlaybackHeadPosition());
                          mPlayStartPending = false;
                          int playDelay = mDelay;

                          long ellapsedTime = (SystemClock.elapsedRealtime() - mStartPlayTime);
                          Log.i(TAG, "notifyPlayStart begin. playWaitTime:" + ellapsedTime + ", mIgnorePlayCount:" + mIgnorePlayCount);
                          if (playStartListener != null) {

                              // Example: mDelay 120, 150 ms since mStartPlayTime and mDelayTime
                              // 100 give an elapsed 50 and report 70. When the wait is shorter
                              // than mDelayTime, the full mDelay is reported.
                              if(ellapsedTime < mDelayTime) {
                                  ellapsedTime = 0;
                              } else {
                                  ellapsedTime -= mDelayTime;
                              }
                              
                              int timeAfterDelay = (int) (playDelay - ellapsedTime);
                              playStartListener.onPlayStart(true, timeAfterDelay);
                          } else {
                              Log.w(TAG, "notifyPlayStart -> OnPlayStartListener is null");
                          }

                          if (mSingStartCallback != null) {
                              mSingStartCallback.onSingStart();
                              mSingStartCallback = null;
                          } else {
                              Log.w(TAG, "notifyPlayStart -> OnSingStartListener is null");
                          }
                      }
                      mIgnorePlayCount++;
                  }

                  byte[] data = mPcmBuffer;
                  int byteLen = data.length;
                  // Mode 0 reads both sources on every pass so they stay aligned. If either one
                  // ends or fails, the write is skipped, and the state set by the reader is
                  // handled at the top of the loop.
                  if (channelType == 0) {
                      byteLen = readObbChunk();
                      int oriLen = decodeOriChunk();
                      if (byteLen <= 0 || oriLen <= 0) {
                          continue;
                      }
                      data = mPcmBuffer;
                  } else if (isOriMode(SingPcmPlayer.this)) {
                      byteLen = decodeOriChunk();
                      int pcmLen = readObbChunk();
                      if (byteLen <= 0 || pcmLen <= 0) {
                          continue;
                      }
                      data = mOriBuffer;
                  } else if (isAccMode(SingPcmPlayer.this) && (readObbChunk() <= 0 || decodeOriChunk() <= 0)) {
                      continue;
                  }
                  AudioDecoder.DecodeCallback callback = SingPcmPlayer.this.callback;
                  // With a callback, the written data and length always come from tmpChunk,
                  // whatever buffer was picked above.
                  if (callback != null) {
                      callback.onStop();
                      byteLen = callback.onFrame(channelType, pcmChunk, oriChunk, mixChunk, tmpChunk);
                      data = tmpChunk.buffer;
                  }

                  if (monitor != null) {
                      monitor.time = mCurDuration;
                  }
                  hasSilence = false;

                  // 使用变调
                  if (pitchShifter != null) {
                      int ret = pitchShifter.process(data, byteLen);
                      if (ret > 0) {
                          if (ret != byteLen) {
                              Log.w(TAG, "run -> process ret:" + ret);
                          }
                          // The full slice is drawn from outputBuffer only when at least byteLen
                          // bytes are ready. Otherwise the bytes stay buffered for the next pass,
                          // and this write is skipped.
                          outputBuffer.put(data, 0, ret);
                          ((Buffer) outputBuffer).flip();
                          if (outputBuffer.remaining() >= byteLen) {
                              outputBuffer.get(data, 0, byteLen);
                              outputBuffer.compact();
                          } else {
                              // 数据不足时，不丢弃，先从小端读出，后续的继续
                              Log.i(TAG, "run -> ret:" + ret + ", remaining:" + outputBuffer.remaining());
                              outputBuffer.compact();
                              hasSilence = true;
                          }
                      } else if (ret == 0) {
                          // no pitch-shifted output yet, skip this write
                          Log.i(TAG, "run -> pitch process ret:" + ret);
                          // A pass with no pitch output takes itself back out of the play-start
                          // wait.
                          if (mPlayStartPending && mIgnorePlayCount < mDelayCount) {
                              Log.i(TAG, "run -> reduce count");
                              --mIgnorePlayCount;
                          }
                          hasSilence = true;
                      } else {
                          Log.w(TAG, "run -> pitch process ret:" + ret);
                          // 变调异常，变调释放，且不做静音插值
                          pitchShifter.release();
                          pitchShifter = null;
                      }
                  }

                  if (hasSilence) {
                      continue;
                  }

                  // Example: with a 40 ms buffer, a gap of 150 ms is over 120, so onPlayBlock
                  // receives 110.
                  long currentTimeMillis = SystemClock.elapsedRealtime();
                  if (mLastWriteTime != 0) {
                      long lastWriteTimeInterval = currentTimeMillis - mLastWriteTime;
                      if (lastWriteTimeInterval > mMinBufTime * 3) {
                          Log.w(TAG, "run -> write interval time:" + lastWriteTimeInterval);
                          if (playBlockListener != null) {
                              playBlockListener.onPlayBlock(lastWriteTimeInterval - (int) mMinBufTime);
                          }
                      }
                  }
                  mLastWriteTime = currentTimeMillis;

                  //统计信息更新
                  statistics.updatePlayInfo(SystemClock.elapsedRealtime(), byteLen);

                  // The write cost is measured with the wall clock around the blocking write.
                  currentTimeMillis = System.currentTimeMillis();
                  int playedSize = mTrack.write(data, 0, byteLen);
                  long writeCost = System.currentTimeMillis() - currentTimeMillis;
                  isSliceTimeout = checkWriteStall(writeCost, isSliceTimeout);

                  // measure the write cost once and derive writeDelay from it
                  if (running) {
                      boolean applyWriteCost;
                      // The cost is applied only once, and only on the start path. Low-end devices
                      // take the maximum of their first 20 writes; others take the first write
                      // over 20 ms.
                      if (!delayMeasured) {
                          if (DeviceUtil.isLowEndDevice()) {
                              ++count;
                              Log.i(TAG, "No." + count + " audiotrack.write cost " + writeCost);
                              if (writeCost > maxWriteCost) {
                                  maxWriteCost = writeCost;
                              }
                              if (count == 20) {
                                  applyWriteCost = true;
                              } else {
                                  applyWriteCost = false;
                              }
                              if (applyWriteCost) {
                                  writeCost = maxWriteCost;
                              }
                          } else {
                              if (writeCost > 20) {
                                  applyWriteCost = true;
                              } else {
                                  applyWriteCost = false;
                              }
                          }
                      } else {
                          applyWriteCost = false;
                      }
                      if (applyWriteCost) {
                          // Example: a 35 ms write gives a writeDelay of 15; results of 500 or
                          // more are dropped to 0.
                          writeDelay = (int) writeCost - 20;
                          if (writeDelay >= 500) {
                              writeDelay = 0;
                          }
                          Log.i(TAG, "mTrack.write mDelay = " + writeDelay);
                          delayMeasured = true;
                      }
                  }

                  // Any of these sets state 256, which makes the loop release everything and exit.
                  if (playedSize == AudioTrack.ERROR_INVALID_OPERATION ||
                          playedSize == AudioTrack.ERROR_BAD_VALUE || playedSize == AudioTrack.ERROR_DEAD_OBJECT) {
                      Log.w(TAG, "AudioTrack write fail: " + playedSize);
                      state.setState(256);
                      Iterator iterator = SingPcmPlayer.this.writeErrorListeners.iterator();
                      while (iterator.hasNext()) {
                          ((OnWriteErrorListener) iterator.next()).onError(-2000);
                      }
                  }
                  // getUnderrunCount needs an API level above N, so older devices skip the check.
                  if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                      int jamValue = mTrack.getUnderrunCount();
                      if (jamValue > mMaxUnderRun) {
                          Log.i(TAG, "run -> UnderrunCount:" + jamValue);
                          mMaxUnderRun = jamValue;
                      }
                  }
                  // 更新
                  for (OnProgressListener listener : SingPcmPlayer.this.progressListeners) {
                      listener.onProgressUpdate(mCurDuration, duration);
                  }
              } else {
                  // 播放静音片段
                  Log.i(TAG, "run: playSilence now...");
                  long currentTimeMillis = System.currentTimeMillis();
                  int writeSize  = mTrack.write(mSilenceBuffer, 0, mSilenceBuffer.length);
                  long silenceDur = System.currentTimeMillis() - currentTimeMillis;
                  mLastWriteTime = SystemClock.elapsedRealtime();

                  // 失败
                  if (writeSize == AudioTrack.ERROR_INVALID_OPERATION ||
                          writeSize == AudioTrack.ERROR_BAD_VALUE || writeSize == AudioTrack.ERROR_DEAD_OBJECT) {
                      Log.w(TAG, "AudioTrack write fail: " + writeSize);
                      state.setState(256);
                      Iterator iterator = SingPcmPlayer.this.writeErrorListeners.iterator();
                      while (iterator.hasNext()) {
                          ((OnWriteErrorListener) iterator.next()).onError(-2000);
                      }
                  }
                  // Every silent write feeds the calculator, so the measurement covers the whole
                  // lead-in.
                  mDelayCalculator.onFramesWritten(writeSize);

                  Log.i(TAG, "run -> write cost:" + silenceDur + ", getPlaybackHeadPosition:" + mTrack.getPlaybackHeadPosition());
                  // On the last silent slice the measured delay is corrected. It is raised by one
                  // buffer time if not above it, cut by a full or half buffer on large buffers
                  // (22576 bytes or more) when above 1.75 buffers, and capped at two buffers for
                  // two specific device brands.
                  if (mPlayedSliceCount == mSlientSliceCount - 1) {
                      int delay = mDelayCalculator.getDelay();
                      if (delay > 0) {
                          mDelay = delay;
                          if (mDelay <= mMinBufTime) {
                              Log.i(TAG, "run -> delay is less than track buffer");
                              mDelay = (int) (mDelay + mMinBufTime);
                          }
                          if (mMinBufferSize >= 22576 && mDelay > mMinBufTime * 1.75) {
                              Log.i(TAG, "run -> delay is much large than track buffer");
                              if (DeviceUtil.isLowEndDevice()) {
                                  mDelay = (int) (mDelay - mMinBufTime);
                              } else {
                                  mDelay = (int) (mDelay - mMinBufTime / 2);
                              }
                          } else if (Build.BRAND != null && Build.BRAND.equals("Xiaomi")
                                  || Build.BRAND != null && Build.BRAND.equals("OPPO")) {
                              if (mDelay > mMinBufTime * 2) {
                                  mDelay = (int) mMinBufTime * 2;
                              }
                          }
                          // A stored value of 200 or more is taken as unset and replaced by this
                          // measurement.
                          if (sFinalStartDelay >= 200) {
                              sFinalStartDelay = mDelay;
                          }

                          // Values under 1.5 times the stored average are blended in. Example:
                          // stored 100 and delay 120 give (120 + 400) / 5 + 0.5 = 104.5, saved as
                          // 104. A delay of 70 is first raised to 100, which keeps the average at
                          // 100.
                          if (mDelay < sFinalStartDelay * 1.5) {
                              if (mDelay < sFinalStartDelay * 0.8) {
                                  mDelay = sFinalStartDelay;
                              }
                              sFinalStartDelay = (int) ((mDelay + 4 * sFinalStartDelay) / 5.0f + 0.5f);

                              Log.i(TAG, "run -> average play delay:" + sFinalStartDelay);
                              if (AppContextHolder.context != null) {
                                  AppContextHolder.context.getSharedPreferences("karaoke_play_delay", 0).edit().putInt("min_play_delay", sFinalStartDelay).apply();
                              }
                          } else {
                              if (sFinalStartDelay < mMinBufTime) {
                                  mDelay = delay;
                              } else {
                                  mDelay = sFinalStartDelay;
                              }
                          }
                      }

                      // Set after the last silent slice even when no delay was measured, so the
                      // play-start wait always has a reference.
                      mStartPlayTime = SystemClock.elapsedRealtime();
                      Log.i(TAG, "run -> delay:" + delay + ", mStartPlayTime:" + mStartPlayTime + ", mPlayDelay:" + mDelay);
                  }

                  mPlayedSliceCount++;
              }
              synchronized (state) {
                  // Seeks queued during playback are applied between slices.
                  execSeek();
              }
          }

        // Pause and flush drop queued audio. Seeks requested while paused run before and after the
        // wait, and the track restarts only when the state returned to 16.
        if (state.isState(32)) {
            if (mTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                Log.i(TAG, "run -> pause play");
                mTrack.pause();
                mTrack.flush();
            }

            execSeek();
            state.waitWhileState(32);

            if (state.isState(16)) {
                if (mTrack.getPlayState() == AudioTrack.PLAYSTATE_PAUSED) {
                    Log.i(TAG, "run -> AudioTrack play after pause");
                    mTrack.play();
                }
            }
        }

        if (state.isState(64)) {
            // Completion is reported once, then the thread blocks until the state leaves 64.
            for (OnProgressListener listener : SingPcmPlayer.this.progressListeners) {
                listener.onComplete();
            }
            state.waitWhileState(64);
        }

        // Both stop (128) and error (256) lead to the same full release, after which the loop
        // ends.
        boolean isStopped = state.isState(128, 256);
        if (isStopped) {
            Log.d(TAG, "run -> release all.");
            if (pitchShifter != null) {
                pitchShifter.release();
                pitchShifter = null;
            }
            if (mTrack.getState() == AudioTrack.STATE_INITIALIZED) {
                mTrack.stop();
                mTrack.release();
                mTrack = null;
            }

            if (mObbFile != null) {
                try {
                    mObbFile.close();
                } catch (IOException e) {
                    Log.w(TAG, "close obb pcm file error " + e.getMessage());
                }
                mObbFile = null;
            }
            mOriDecoder.release();

            for (OnDecodeListener bw : channelOneListeners) {
                bw.onStop();
            }

            for (OnDecodeListener bw : channelTwoListeners) {
                bw.onStop();
            }

            // For MixerStage this onStart call destroys the mixer.
            AudioDecoder.DecodeCallback callback = SingPcmPlayer.this.callback;
            if (callback != null) {
                callback.onStart();
            }

            // All listener lists and pending seeks are cleared, so nothing is called after the
            // thread exits.
            progressListeners.clear();
            writeErrorListeners.clear();
            channelOneListeners.clear();
            channelTwoListeners.clear();
            allListeners.clear();
            seekRequests.clear();
        }

      if (isStopped) {
        break;
      }
    }
      Log.i(TAG, this.getName() + " exit");
    }

    /**
     * Every read and decode failure reports the same -2010 code; the specific code is only logged.
     */
    public final void onDecodeError(int errorCode) {
        state.setState(256);
        notifyError(-2010);
        Log.w(TAG, "mAacDecoder.decode error: " + errorCode);
    }

    /**
     * Reports the first write slower than 20 ms to the position listener with 0; the returned flag
     * is passed back on the next call, so this happens once.
     */
    public final boolean checkWriteStall(long writeCost, boolean isSliceTimeout){
        // 写入Audiotack卡顿
        if(!isSliceTimeout) {
            if (writeCost > 20) {
                isSliceTimeout = true;
                if (positionListener != null) {
                    positionListener.onPositionReached(0);
                }
            }
        }
        return isSliceTimeout;

    }
    }
}
