/*
 * Plays a decoded M4A accompaniment through a 44.1 kHz stereo 16-bit streaming AudioTrack while
 * reading a mic PCM file, and optionally a reference file, in step with it. prepare checks the mic
 * file, opens the decoder and the track, then starts a PlaybackThread in the ready state. start,
 * pause, stop and seekTo only change the shared state object under its lock and wake the thread.
 * On each pass the thread decodes a block, lines the mic block up with it, mixes or copies into
 * tempBuffer, writes it out and reports progress, applying at most one pending seek. Stop or error
 * makes the thread release every resource before it ends.
 */
package com.tencent.karaoke.recordsdk.media.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.karaoke.audiobasesdk.AudioLog;
import com.tencent.karaoke.decodesdk.M4AInformation;
import com.tencent.karaoke.decodesdk.M4aDecoder;
import com.tencent.karaoke.recordsdk.media.OnProgressListener;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AudioByteUtil;
import unnamed.M4AInformationListener;
import unnamed.OnDecodeListener;
import unnamed.OnPlayProgressListener;
import unnamed.OnSeekCompleteListener;

/**
 * 状态值: 2 就绪, 16 播放, 32 暂停, 64 播放完成, 128 停止, 256 错误
 */
public final class PcmM4aPlayer extends CrossFadePlayer {
    private static final String TAG = "KaraPcmM4aPlayer";
    /**
     * Decoder for the accompaniment; created in prepare, then released and nulled when prepare
     * fails after init or when the playback thread exits.
     */
    public M4aDecoder mAacDecoder;
    /**
     * Output track; set to null when its creation fails or when the thread releases it.
     */
    public AudioTrack mAudioTrack;
    /**
     * Starts as an empty object so reads before prepare see a value; prepare replaces it with the
     * decoder's information, whose duration is sent with every progress update.
     */
    public M4AInformation mAudioInformation;
    public String mAccompanyPath;
    /**
     * Passed to the decoder's init; the constructor sets it to false.
     */
    public boolean mAccuarteSeek;

    public PlaybackThread mPlaybackThread;

    /** Mixes the accompaniment with the mic data; none is set, so the accompaniment plays alone. */
    public AudioProcessor mixer;
    /**
     * Cleared on a failed prepare and on thread exit; nothing in this class notifies it.
     */
    public final CopyOnWriteArrayList<OnDecodeListener> mChannelListeners = new CopyOnWriteArrayList<>();
    /**
     * Start offset in milliseconds of the mic recording on the accompaniment timeline: a seek to
     * accompaniment time t moves the mic file to t minus this value.
     */
    public int mStartTime;
    /**
     * Last reported playback position in milliseconds, taken from the decoder after each write or
     * from the target of the last applied seek.
     */
    public int mPosition;
    
    /** 
     * 淡入时长
     */
    public int mFadeInMs;


    /**
     * Device models that get a bounded join in stop on API 27; matching ignores case.
     */
    public String[] stopWaitModels = {"vivo X9s", "vivo X9s Plus", "vivo X9s L", "vivo X9s Plus L"};

    /**
     * Only stores the arguments; no file, decoder or track is touched until prepare.
     */
    public PcmM4aPlayer(String mic, String m4a, int startTime, int fadeInTime) {
        super(mic);
        mAccompanyPath = m4a;
        mStartTime = startTime;
        mAccuarteSeek = false;

        mAudioInformation = new M4AInformation();
        mFadeInMs = fadeInTime;
    }

    @Override
    public void prepare(M4AInformationListener listener) {
        Log.i(TAG, String.format("Mic: %s, M4A: %s, startTime: %d", alias, mAccompanyPath, mStartTime));

        // File.length returns 0 for a missing file as well, so an absent mic file also ends here
        // with error code -2008.
        File file = new File(alias);
        if (file.length() == 0) {
            Log.w(TAG, "mic file size is 0");

            // 文件大小为 0
            state.setState(256);
            notifyError(-2008);
            return;
        }

        // A nonzero init result means the accompaniment could not be opened; state becomes error
        // 256 with code -2006 and no thread is started.
        mAacDecoder = new M4aDecoder();
        // 初始化解码器
        if (mAacDecoder.init(mAccompanyPath, this.mAccuarteSeek) != 0) {
            state.setState(256);
            notifyError(-2006);
            return;
        }

        mAudioInformation = mAacDecoder.getAudioInformation();
        boolean isInitSuc = true;

        // get min playback buffer size, this helps to calculate buffer size in frames
        int bufferSize = AudioTrack.getMinBufferSize(44100, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT);
        // getMinBufferSize reports failure through negative codes; either one sends the player to
        // error with code -2004.
        if (bufferSize == AudioTrack.ERROR_BAD_VALUE || bufferSize == AudioTrack.ERROR) {
            AudioLog.error("AudioTrack.getMinBufferSize failed: ", bufferSize, TAG);
            state.setState(256);
            isInitSuc = false;
            notifyError(-2004);
        } else {
            // Clamps to at least 8192 bytes and then gives the track twice that, e.g. a minimum of
            // 3528 becomes 8192 and a 16384-byte track buffer.
            bufferSize = bufferSize < 8192 ? 8192 : bufferSize;
            mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC,
                    44100,
                    AudioFormat.CHANNEL_OUT_STEREO,
                    AudioFormat.ENCODING_PCM_16BIT,
                    bufferSize * 2,
                    AudioTrack.MODE_STREAM);
            // Only an initialized track is started; an uninitialized one is released and nulled at
            // once, so the thread never sees it.
            if (mAudioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
                mAudioTrack.play();
            } else {
                Log.w(TAG, "AudioTrack isn't STATE_INITIALIZED");
                state.setState(256);
                isInitSuc = false;
                mAudioTrack.release();
                mAudioTrack = null;
                notifyError(-2004);
            }
        }

        // Any track failure undoes the decoder and drops all listeners and queued seeks, so no
        // thread runs and the information listener is not called.
        if(!isInitSuc){
            mAacDecoder.release();
            mAacDecoder = null;
            progressListeners.clear();
            mChannelListeners.clear();
            seekRequests.clear();
            playProgressListeners.clear();
            return;
        }

        // 处理淡入
        if (mFadeInMs > 0) {
            Log.i(TAG, "init: enter into obb fade");
            // The fade is set up before the thread starts, so the first decoded block can already
            // be faded.
            prepareFadeIn(mFadeInMs);
        }

        mPlaybackThread = new PlaybackThread(AudioLog.threadName(new StringBuilder("KaraPcmM4aPlayer-PlaybackThread-")));
        // Ready is set before the thread starts, so its first pass blocks in the ready loop, still
        // applying seeks, until start moves the state on.
        state.setState(2);
        mPlaybackThread.start();
        // The info callback only runs on success.

        listener.onInformation(mAudioInformation);
    }

    @Override
    public void pause() {
        Log.i(TAG, "pause");
        // Transitions run under the state lock, the same monitor the playback thread waits on.
        synchronized (state) {
            if (state.isState(32)) {
                //do nothing
                Log.i(TAG, "current state has been 32");
                return;
            }
            // Only playing moves to paused; the thread notices on its next pass and pauses the
            // AudioTrack itself. A completed state is left alone with a warning, and ready,
            // stopped or error go to rejectTransition.
            if (state.isState(16)) {
                state.setState(32);
            } else if (state.isState(64)) {
                Log.w(TAG, "pause -> current state:" + state.toString());
                return;
            } else {
                rejectTransition();
            }
        }
    }

    @Override
    public void resume() {
        // Resume has no separate path; it reuses start's transition from paused to playing.
        Log.i(TAG, "resume, delegate to start");
        start();
    }

    @Override
    public void start() {
        Log.i(TAG, "start");
        synchronized (state) {
            if (state.isState(16)) {
                //do nothing
                Log.i(TAG, "current state has been 16");
                return;
            } else if (state.isState(2, 32)) {
                // notifyAll wakes the thread blocked in waitWhileState, so it leaves its ready or
                // paused loop and resumes writing.
                state.setState(16);
                state.notifyAll();
                return;
            } else if (state.isState(64)) {
                Log.w(TAG, "start -> current state:" + state.toString());
                return;
            }

            rejectTransition();
        }
    }

    @Override
    public void stop() {
        Log.i(TAG, "stop");
        synchronized (state) {
            if (state.isState(128)) {
                //do nothing
                Log.i(TAG, "current state has been 128");
                return;
            } else if (state.isState(256, 2, 16, 32, 64)) {
                // Every listed state, error included, moves to stopped, so the thread, whether
                // waiting or running, reaches its exit branch and releases resources.
                state.setState(128);
                state.notifyAll();
            } else {
                Log.e(TAG, "stop error mCurrentState = " + state.toString());
            }
        }

        // The join is skipped when stop runs on the playback thread itself, because a thread
        // joining itself would never return.
        Thread t = mPlaybackThread;
        if (t != null && t.isAlive() && Thread.currentThread().getId() != mPlaybackThread.getId()) {
            try {
                // A wait of 0 makes join block until the thread ends; only the matched models on
                // API 27 get a 4000 ms limit.
                long waitTime = 0;
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                    // API 27 上的部分 vivo X9s 机型最多等待播放线程 4 秒
                    String model = android.os.Build.MODEL;
                    boolean hitModel = false;
                    String[] modelArr = stopWaitModels;
                    for (String item : modelArr) {
                        if(item.equalsIgnoreCase(model)){
                            hitModel = true;
                        }
                    }
                    waitTime = hitModel ? (4 * 1000) : 0;
                }
                Log.i(TAG, "stop waitTime : " + waitTime);
                mPlaybackThread.join(waitTime);
            } catch (InterruptedException e) {
                Log.w(TAG, e);
            }
        }
    }

    /**
     * 用于seek，缓存定位调用
     *
     * @param position 要定位的位置
     * @param listener 定位完成后的回调
     */
    @Override
    public void seekTo(int position, OnSeekCompleteListener listener) {
        Log.i(TAG, new StringBuilder("seekTo, position: ").append(position).append(", state: ").append(state).toString());
        super.seekTo(position, listener);
        // In ready or paused state the thread is blocked, so it is woken to run applySeek on the
        // queued request. In stopped state no thread will take the request, so the caller's
        // listener is answered here. While playing, the request is picked up after the next write.
        synchronized (state) {
            if (state.isState(32, 2)) {
                state.notifyAll();
            } else if (state.isState(128)) {
                listener.onSeekComplete();
            }
        }
    }

    /**
     * Single worker that owns both files and drives decode, alignment, mixing, writing, seeking
     * and progress; it reads and writes the outer player's fields and shares the state lock with
     * the control methods.
     */
    public final class PlaybackThread extends AudioWorkerThread {
        /**
         * Mic PCM file, opened from alias in initResource.
         */
        public RandomAccessFile micFile = null;
        /**
         * Reference file, opened from sourceId; stays null when sourceId is empty.
         */
        public RandomAccessFile m4aFile = null;

        public boolean inputExhausted = false; // for decode to end
        public boolean endOfFile = false; // for mic/ref read to end
        /**
         * Byte offset of the current block on the accompaniment timeline; set from the decoder's
         * seek result and advanced by each block's padded length.
         */
        public int currentPosition = 0;

        /**
         * Highest underrun count seen so far, so only increases are logged.
         */
        public int underrunCount = 0;

        /**
         * Staging queues used only with a mixer: processed bytes build up here until a whole I/O
         * buffer can be handed on.
         */
        public ByteBuffer leftBuffer = ByteBuffer.allocate(16384);
        public ByteBuffer rightBuffer = ByteBuffer.allocate(16384);

        public PlaybackThread(String name) {
            super(name);
        }

        @Override
        public void run() {
            Log.i(TAG, getName() + " begin");

            int ret = 0;

            Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);

            // A failed initResource has already set the error state, so the loop below goes
            // straight to its exit branch.
            ret = initResource();
            if (ret < 0) {
                Log.w(TAG, "run -> initResource error");
            }

            while (true) {
                /***************************推进seek*************************************************/
                // 就绪状态下等待开始播放，期间处理seek请求
                if (state.isState(2)) {
                    synchronized (state) {
                        // Each wake-up in ready applies whichever seek is pending, then waits
                        // again until the state leaves ready.
                        while (state.isState(2)) {
                            ret = applySeek(micFile, m4aFile);
                            // A negative result means no seek or a failed one, so the byte
                            // position is kept.
                            currentPosition = ret <= -1 ? currentPosition : ret;
                            state.waitWhileState(2);
                        }
                    }
                }

                // 检查播放状态
                if (state.isState(16)) {

                    /***************************获取原始音频数据*************************************************/
                    ret = getLeftAudioData();
                    // The original has ended or failed: ret stays negative, so mixing is skipped
                    // and the loop reaches the completion branch, or the exit branch on failure.
                    if (ret < 0) {
                        // 原唱数据结束，进入播放完成状态
                        synchronized (state) { if (state.isState(16)) { state.setState(64); } }
                    } else {
                        /***************************获取参考和麦克风数据*************************************************/
                        ret = getAudioData();
                    }
                    // A negative result from end of input, a failure or a missing block skips the
                    // rest of the pass; the checks below then act on complete or error, and a
                    // state that is still playing simply tries again on the next pass.
                    if (ret < 0) {
                        Log.w(TAG, "run -> get AudioData failed");
                        continue;
                    }

                    /***************************混合数据*******************************************************/
                    ret = mixData();
                    // mixData returns a byte count, so only a negative result skips the write.
                    if (ret < 0) {
                        continue;
                    }

                    ret = outputBuffer();
                    if (ret < 0) {
                        Log.w(TAG, "run -> output AudioData failed");
                        continue;
                    }
                }

                // 暂停状态：暂停AudioTrack并等待状态改变
                if (state.isState(32)) {
                    synchronized (state) {
                        while (state.isState(32)) {

                            // The track is paused only if it is still playing, while the state
                            // wait repeats; after each wake-up a pending seek is applied before
                            // the state is checked again.
                            if (mAudioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                                mAudioTrack.pause();
                            }
                            state.waitWhileState(32);
                            ret = applySeek(micFile, m4aFile);
                            currentPosition = ret <= -1 ? currentPosition : ret;
                        }

                        // Restarting the track here covers a resume; a stop instead falls through
                        // to the exit branch with the track left paused.
                        if (state.isState(16) && mAudioTrack.getPlayState() == AudioTrack.PLAYSTATE_PAUSED) {
                            mAudioTrack.play();
                        }
                    }
                }

                // 检测是否播放结束
                if (state.isState(64)) {
                    // Both listener lists are told once, then the thread blocks until the state
                    // leaves complete.
                    for (OnProgressListener item : progressListeners) {
                        item.onComplete();
                    }
                    for (OnPlayProgressListener item : playProgressListeners) {
                        item.onComplete();
                    }
                    state.waitWhileState(64);
                }

                // 停止或出错时退出线程并释放资源
                if (state.isState(128, 256)) {
                    Log.i(TAG, new StringBuilder("run -> quit for ").append(state).toString());

                    // This exit runs for both stop and error: the mixer handle is dropped, then
                    // files, track and decoder are released before the thread returns.
                    if (mixer != null) {
                        mixer.start();
                        mixer = null;
                    }

                    releaseResource();
                    Log.i(TAG, getName() + " exit");
                    return;
                }
            }
        }

        /**
         * Returns 0 on success, or -1 after moving to error with code -2001 when either file fails
         * to open.
         */
        private int initResource() {
            int ret = 0;
            Log.i(TAG, "initResource begin.");
            try {
                // The mic file is required. The reference file is opened only when sourceId is
                // non-empty, and every later use checks it for null.
                micFile = new RandomAccessFile(alias, "r");

                if (!TextUtils.isEmpty(sourceId)) {
                        m4aFile = new RandomAccessFile(sourceId, "r");
                }
            } catch (IOException e) {
                state.setState(256);
                ret = -1;
                notifyError(-2001);
            }
            return ret;
        }

        private void releaseResource() {
            Log.i(TAG, "releaseResource begin.");
            // Each file is closed separately so that one failure does not keep the other open;
            // close errors are only logged.
            if (micFile != null) {
                try {
                    micFile.close();
                } catch (IOException e) {
                    Log.w(TAG, new StringBuilder("IOException happen:").append(e.getMessage()).toString());
                }
            }

            if (m4aFile != null) {
                try {
                    m4aFile.close();
                } catch (IOException e) {
                    Log.w(TAG, new StringBuilder("IOException happen:").append(e.getMessage()).toString());
                }
            }

            // The track is flushed before it is stopped, so queued samples are discarded rather
            // than played out.
            if (mAudioTrack != null && mAudioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
                Log.i(TAG, "releaseResource -> release AudioTrack");
                mAudioTrack.flush();
                mAudioTrack.stop();
                mAudioTrack.release();
                mAudioTrack = null;
            }

            // No null check is needed: the thread is only started after the decoder was created
            // and initialized.
            mAacDecoder.release();
            mAacDecoder = null;

            // 释放淡入处理
            if (crossFadeBusiness != null) {
                crossFadeBusiness.release();
                crossFadeBusiness = null;
                Log.i("KaraPlaybackPlayer", "releaseFadeInBusiness()");
            }
            // Reset so that a later fade setup starts again from scratch.
            fadeConfigured = false;

            progressListeners.clear();
            mChannelListeners.clear();
            seekRequests.clear();
        }

        /**
         * Returns -1 when no seek is queued, -2 when moving the files failed (before the decoder
         * is moved or the listener is called), and otherwise the decoder's new position converted
         * to bytes.
         */
        private int applySeek(RandomAccessFile micFile, RandomAccessFile m4aFile) {
            PlaySeekRequest request;
            synchronized (seekRequests) {
                if (seekRequests.isEmpty()) {
                    // 当前无seek请求
                    return -1;
                }

                // 取出请求，清空队列
                request = seekRequests.getLast();
                // Only the newest request is applied, and older ones are dropped without their
                // listeners being called; e.g. seeks to 3000 and then 8000 queued during one pass
                // end at 8000.
                seekRequests.clear();
            }

            int seekPosition = 0;
            // The mic file starts at mStartTime, so the target minus that value gives its offset;
            // e.g. mStartTime 2000 and target 5000 place both files 3000 ms in. Targets before
            // mStartTime leave the files where they are, while the decoder still moves.
            if (request.seekPosition >= mStartTime) {
                seekPosition = request.seekPosition - mStartTime;
                int seekBytes = AudioByteUtil.msToBytes(seekPosition);
                Log.i(TAG, "execSeek, " + request + ", byteOffset: " + seekBytes);
                try {
                    micFile.seek(seekBytes);
                    if (m4aFile != null) {
                        m4aFile.seek(seekBytes);
                    }
                    Log.i(TAG, "checkSeek -> file length:" + micFile.length() + ", file position:" + micFile.getFilePointer());
                    // Clearing endOfFile lets the mic be read again after it had reached its end.
                    endOfFile = false;
                } catch (IOException e) {
                    Log.w(TAG, e);
                    return -2;
                }
            } else {
                Log.w(TAG, new StringBuilder("execSeek -> seekPosition:").append(request.seekPosition)
                        .append(", mStartTime:").append(mStartTime).toString());
            }
            // The decoder is given the absolute target; the time it reports, converted with its
            // frame size, becomes the thread's new byte position.
            int ret = AudioByteUtil.timeMillisToByteSize(mAacDecoder.seekTo(request.seekPosition), mAacDecoder.getFrameSize());

            // 定位到淡入区间内时重新设置淡入
            if (mFadeInMs > 0 && request.seekPosition >= mStartTime) {
                // With a 1500 ms fade and mStartTime 2000, a seek to 2600 passes offset 600 to the
                // fade handler; a seek to 4000 is past the fade window and leaves the fade alone.
                int fadeOffset = request.seekPosition - mStartTime;
                if (fadeOffset < mFadeInMs && fadeActive && fadeConfigured && crossFadeBusiness != null
                        && fadeBuffer != null && fadeBuffer.length > 0) {
                    AudioLog.debug("processSetSeekFade = ",
                            crossFadeBusiness.setSetSeekFade(fadeOffset, fadeInMs), "KaraPlaybackPlayer");
                }
            }

            // Clearing inputExhausted lets decoding resume after the accompaniment had ended.
            inputExhausted = false;

            // The mixer state and the staged bytes belong to the old position, so both are reset.
            if(mixer != null) {
                mixer.setState(request.seekPosition);
                ((Buffer) leftBuffer).clear();
                ((Buffer) rightBuffer).clear();
            }

            // Progress listeners and the monitor see the target time at once instead of waiting
            // for the decoder to report it.
            mPosition = request.seekPosition;
            // 更新已处理的位置
            if (monitor != null) {
                monitor.time = mPosition;
            }
            // 回调给业务方，通知seek结束
            request.listener.onSeekComplete();
            return ret;
        }

        /**
         * Fills outputBuffer with the next mic block and returns its length, or -1 once the file
         * and any staged mixer output are used up; after that endOfFile makes each call return -1
         * at once until a seek.
         */
        private int getRightAudioData() throws IOException {
            if (endOfFile) {
                return -1;
            }

            int readCount;
            while (true) {
                readCount = micFile.read(outputBuffer.buffer);
                micFile.getChannel().position(); //  当前 file pointer 的 offset
                // The reference file is kept at the mic file's byte offset, so the two advance
                // together.
                if (m4aFile != null) {
                    // 参考文件与麦克风文件保持同一位置
                    m4aFile.seek(micFile.getChannel().position());
                }

                // A read at end of file gives -1, stored as the length; getAudioData uses that -1
                // to tell that the mic has ended.
                outputBuffer.length = readCount;

                // For a read count of 0 or -1 the buffer is zeroed, so the mixer receives silence.
                if (readCount <= 0) {
                    Arrays.fill(outputBuffer.buffer, (byte) 0);
                }

                // With a mixer, output is handed on only in whole buffers: with an 8192-byte
                // buffer and 5000 processed bytes per call, the first call stages 5000 and reads
                // again, and the second reaches 10000, returns 8192 and keeps 1808.
                if (mixer != null) {
                    int ret = mixer.readBuffer(outputBuffer, 1);
                    if (ret > 0) {
                        rightBuffer.put(outputBuffer.buffer, 0, ret);
                        ((Buffer) rightBuffer).flip();
                        int remaining = rightBuffer.remaining();
                        if (remaining < outputBuffer.buffer.length) {
                            rightBuffer.compact();
                        } else {
                            rightBuffer.get(outputBuffer.buffer);
                            readCount = outputBuffer.buffer.length;
                            outputBuffer.length = readCount;
                            rightBuffer.compact();
                            return readCount;
                        }
                    } else if (ret == 0) {
                        AudioLog.info("getRightAudioData ->  ret:", ret, TAG);
                    } else { // ret < 0
                        ((Buffer) rightBuffer).flip();
                        // A negative mixer result drains what is staged: more than a buffer
                        // returns a full one, a partial remainder is copied to the front with a
                        // full length reported, and an empty queue ends reading only when the file
                        // read also gave -1.
                        int remaining = rightBuffer.remaining();
                        Log.i(TAG, "getRightAudioData -> buffer remaining:" + remaining + " ret:" + ret);
                        if (remaining > outputBuffer.buffer.length) {
                            rightBuffer.get(outputBuffer.buffer);
                            readCount = outputBuffer.buffer.length;
                            outputBuffer.length = readCount;
                            rightBuffer.compact();
                            return readCount;
                        } else {
                            if (remaining > 0) {
                                rightBuffer.get(outputBuffer.buffer, 0, remaining);
                                readCount = outputBuffer.buffer.length;
                                outputBuffer.length = readCount;
                                rightBuffer.compact();

                                return readCount;
                            } else {
                                rightBuffer.compact();
                                if (readCount < 0 && remaining == 0) {
                                    AudioLog.info("getRightAudioData -> read finish:", readCount, TAG);
                                    break;
                                } else {
                                    return readCount;
                                }
                            }
                        }
                    }
                } else if (readCount < 0) {
                    // Without a mixer, -1 ends reading, and a count of 0 or more is returned as it
                    // is.
                    break;
                } else {
                    return readCount;
                }
            }
            // Reached only through break, that is after the file read gave -1 with nothing staged.
            endOfFile = true;
            return readCount;
        }

        /**
         * Returns 0 once both buffers hold aligned blocks, or -1 after an I/O error (error state,
         * code -2003) or when the original block is empty.
         */
        private int getAudioData() {
            try {
                getRightAudioData();
            } catch (IOException e) {
                Log.w(TAG, new StringBuilder("getAudioData io error-> ").append(e.getMessage()).toString());
                state.setState(256);
                notifyError(-2003);
                return -1;
            }

            // inputBuffer holds the original block from getLeftAudioData, and outputBuffer the mic
            // block just read.
            int leftSize = inputBuffer.length; // 原唱
            int rightSize = outputBuffer.length; // 麦克风


            // 调整两路buffer长度, 使得readSize相同
            if (leftSize > rightSize) {
                // A mic that has ended (-1) is replaced by silence of the original's length; a
                // short mic block is zeroed from its end up to bufferSize while its length stays
                // as read.
                if (rightSize == -1) {
                    for (int i = 0; i < leftSize; i++) {
                        outputBuffer.buffer[i] = 0;
                    }
                    outputBuffer.length = leftSize;
                } else {
                    for (int i = rightSize; i < bufferSize; i++) {
                        outputBuffer.buffer[i] = 0;
                    }
                }
            } else if (leftSize < rightSize) {
                // An empty original block is replaced by silence of the mic's length, so the mic
                // block still goes through.
                if (leftSize == 0) {
                    for (int i = 0; i < rightSize; i++) {
                        inputBuffer.buffer[i] = 0;
                    }
                    leftSize = rightSize;
                    inputBuffer.length = leftSize;
                } else {
                    // The original is shorter than the mic read, so the mic pointer is pulled back
                    // to where the original stops. The offset is rounded up to an even byte to
                    // stay on 16-bit sample boundaries. Example: currentPosition 100000, leftSize
                    // 4095 and startBytes 88200 give 15895, rounded to 15896.
                    int startBytes = AudioByteUtil.msToBytes(mStartTime);
                    int readBytes = currentPosition + leftSize - startBytes;
                    if (readBytes % 2 != 0) {
                        readBytes++;
                    }
                    try {
                        micFile.seek(readBytes);
                    } catch (IOException e) {
                        state.setState(256);
                        notifyError(-2003);
                        return -1;
                    }
                }
            }

            // The original's length decides the block size; e.g. leftSize 3000 with bufferSize
            // 8192 zeroes bytes 3000 to 8191 in both buffers, sets both lengths to 8192 and
            // advances currentPosition by 8192.
            int toReadSize = leftSize; // 最大数据量为读取到的数据量
            if (toReadSize > 0) {
                if (toReadSize < bufferSize) {
                    AudioLog.info("getAudioData -> file read count : ", toReadSize, TAG);
                    for (int i = toReadSize; i < bufferSize; i++) {
                        inputBuffer.buffer[i] = 0;
                        outputBuffer.buffer[i] = 0;
                    }
                    toReadSize = bufferSize;

                    inputBuffer.length = bufferSize;
                    outputBuffer.length = bufferSize;
                }

                // 将底层检测的缓存偏移量更新
                currentPosition += toReadSize;
                return 0;
            }

            // Reached when the original length is 0 or less, so there is no block to play.
            Log.w(TAG, "getAudioData -> read no data");
            return -1;
        }

        /**
         * 混合原唱与麦克风数据到临时buffer
         */
        private int mixData() {
            int ret;

            /* 混音 */
            if (mixer != null) {
                ret = mixer.mixBuffers(inputBuffer, outputBuffer, tempBuffer);
                mixer.stop();
            } else {
                // Without a mixer only the original is copied, the mic block is not used, and the
                // copied length is what outputBuffer writes.
                System.arraycopy(inputBuffer.buffer, 0, tempBuffer.buffer, 0, inputBuffer.length);
                tempBuffer.length = inputBuffer.length;
                ret = inputBuffer.length;
            }
            
            return ret;
        }

        /**
         * 获取当前使用的原唱buffer
         */
        private int getLeftAudioData() {
            // Once the decoder has ended, each call returns -1 at once until a seek clears
            // inputExhausted.
            if (inputExhausted) {
                return -1;
            }

            int ret;
            while (true) {
                // Decodes at most one buffer: a negative result is a decoder failure that sets
                // error with code -2010, while 0 means end of stream and is turned into -1.
                ret = mAacDecoder.decode(inputBuffer.buffer.length, inputBuffer.buffer);
                if (ret < 0) {
                    state.setState(256);
                    notifyError(-2010);
                    Log.w(TAG, "getLeftAudioData -> mAacDecoder.decode return " + ret);
                    return -1;
                } else if (ret == 0) {
                    AudioLog.info("getLeftAudioData -> decode to end. mAacDecoder.decode return:", ret, TAG);
                    ret = -1;
                }
                inputBuffer.length = ret;
                // 数据集中处理
                if (mixer != null) {
                    // With a mixer, each decoded block goes through readBuffer and then the fade,
                    // and is staged in leftBuffer until a full buffer can be returned; 0 processed
                    // bytes means decoding again.
                    int processed = mixer.readBuffer(inputBuffer, 0);
                    applyFadeIn(inputBuffer);
                    if (processed > 0) {
                        leftBuffer.put(inputBuffer.buffer, 0, processed);
                        ((Buffer) leftBuffer).flip();
                        int remaining = leftBuffer.remaining();
                        if (remaining < inputBuffer.buffer.length) {
                            Log.i(TAG, new StringBuilder("getLeftAudioData -> process ret:").append(processed).append(", remaining:")
                                    .append(leftBuffer.remaining()).toString());
                            leftBuffer.compact();
                            continue;
                        }
                        leftBuffer.get(inputBuffer.buffer);
                        leftBuffer.compact();
                        ret = inputBuffer.buffer.length;
                        inputBuffer.length = ret;
                        return ret;
                    } else if (processed == 0) {
                        AudioLog.info("getLeftAudioData ->  ret:", processed, TAG);
                        continue;
                    }
                    ((Buffer) leftBuffer).flip();
                    // A negative processed count drains staging: more than a buffer returns a full
                    // one, a remainder returns its own size, and an empty queue at decoder end
                    // falls through to mark the input exhausted.
                    int remaining = leftBuffer.remaining();
                    Log.i(TAG, "getLeftAudioData -> buffer remaining:" + remaining + " ret:" + processed);
                    if (remaining > inputBuffer.buffer.length) {
                        leftBuffer.get(inputBuffer.buffer);
                        ret = inputBuffer.buffer.length;
                        inputBuffer.length = ret;
                        leftBuffer.compact();
                        return ret;
                    }
                    if (remaining > 0) {
                        leftBuffer.get(inputBuffer.buffer, 0, remaining);
                        leftBuffer.compact();
                        ret = remaining;
                        inputBuffer.length = ret;
                        return ret;
                    }
                    leftBuffer.compact();
                    // While the decoder still produced data, an empty queue returns that count
                    // without marking the input exhausted.
                    if (ret >= 0 || remaining != 0) {
                        return ret;
                    }
                    AudioLog.info("getLeftAudioData -> read finish:", ret, TAG);
                } else if (ret >= 0) {
                    // Without a mixer the fade is applied directly to the decoded block.
                    applyFadeIn(inputBuffer);
                    return ret;
                }
                // Reached at decoder end with ret -1, so later calls skip decoding.
                inputExhausted = true;
                return ret;
            }
        }

        /**
         * Writes tempBuffer to the track and then reports progress; returns -1 only after a write
         * error, which sets error with code -2000.
         */
        private int outputBuffer() {
            int ret = 0;

            // write to playback
            if (mAudioTrack.getPlayState() == AudioTrack.PLAYSTATE_PAUSED) {
                // A track still paused from the pause branch is restarted before the write.
                mAudioTrack.play();
            }
            // In streaming mode this write blocks until the bytes are queued, which paces the loop
            // to playback speed.
            int written = mAudioTrack.write(tempBuffer.buffer, 0, tempBuffer.length);

            // Any other result, a short write included, counts as success.
            switch (written) {
                case AudioTrack.ERROR_INVALID_OPERATION:
                case AudioTrack.ERROR_BAD_VALUE:
                    AudioLog.error("AudioTrack write fail: ", written, TAG);
                    ret = -1;
                    state.setState(256);
                    notifyError(-2000);
                    break;
                default:
                    // check for underruns
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                        // getUnderrunCount exists from API 24, so this check runs only on API
                        // levels above N.
                        int newUnderrunCount = mAudioTrack.getUnderrunCount();
                        if (newUnderrunCount > underrunCount) {
                            AudioLog.info("run -> UnderrunCount:", newUnderrunCount, TAG);
                            underrunCount = newUnderrunCount;
                        }
                    }

                    // Seeks made during playback are applied here under the state lock, after a
                    // block has been written, so a seek lands between blocks.
                    synchronized (state) {
                        // 事件广播
                        // 通知更新进度
                        int position = mAacDecoder.getCurrentTime();
                        // 检测是否seek定位
                        int newPosition = applySeek(micFile, m4aFile);
                        // A seek has already set mPosition and the monitor to its target, so only
                        // the byte position is updated; otherwise the decoder's time becomes the
                        // reported position.
                        if (newPosition > -1) {
                            currentPosition = newPosition;
                        } else {
                            mPosition = position;
                            // 更新已处理的位置
                            if (monitor != null) {
                                monitor.time = position;
                            }
                        }

                        // Each progress listener gets mPosition together with the accompaniment
                        // duration from the decoder information.
                        for (OnProgressListener item : progressListeners) {
                            item.onProgressUpdate(mPosition, (int) mAudioInformation.getDuration());
                        }

                        for (OnPlayProgressListener item : playProgressListeners) {
                            if (tempBuffer.buffer != null) {
                                item.onPlayProgress();
                            }
                        }
                    }
                    ret = 0;
                    break;
            }
            return ret;
        }

    }

}
