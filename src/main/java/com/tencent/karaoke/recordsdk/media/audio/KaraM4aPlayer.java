/*
 * Plays an M4A track, optionally with a separate accompaniment stream, through a 44.1 kHz stereo
 * 16-bit AudioTrack, and feeds each decoded frame to listeners, an optional PCM file writer, a
 * mixer and a pitch shifter. prepare builds the decoder, track, buffers and the PlayThread. start,
 * startSource, pause, seekTo and stop only change the shared state object, queue seek requests and
 * notify it; the PlayThread loop waits on that state and does the decoding, writing and seeking.
 * In startSource mode the thread first writes silence to measure output latency, then holds back
 * the play-start callback until enough frames cover the record delay. Stop or error makes the
 * thread release everything and exit.
 */
package com.tencent.karaoke.recordsdk.media.audio;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.karaoke.audiobasesdk.AudioLog;
import com.tencent.karaoke.audiobasesdk.KaraMediaCrypto;
import com.tencent.karaoke.audiobasesdk.KaraMixer;
import com.tencent.karaoke.audiobasesdk.MixConfig;
import com.tencent.karaoke.audiobasesdk.audiofx.PitchShiftImplement;
import com.tencent.karaoke.decodesdk.M4AInformation;
import com.tencent.karaoke.decodesdk.M4aDecoder;
import com.tencent.karaoke.recordsdk.media.KaraRecordService;
import com.tencent.karaoke.recordsdk.media.OnProgressListener;
import com.tencent.karaoke.recordsdk.media.SeekCompleteLatchListener;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Stack;

import unnamed.AppContextHolder;
import unnamed.AppLog;
import unnamed.AudioByteUtil;
import unnamed.Callback;
import unnamed.DeviceUtil;
import unnamed.M4AInformationListener;
import unnamed.OnDecodeListener;
import unnamed.OnPlayProgressListener;
import unnamed.OnPositionListener;
import unnamed.OnSeekCompleteListener;
import unnamed.OnWriteErrorListener;
import unnamed.PlayConstants;
import unnamed.PlayStatistics;
import unnamed.PlaybackMonitor;
import unnamed.SingStartCallback;

/**
 * Single-use player: prepare must run before start or startSource, because it allocates the
 * buffers and starts the PlayThread that reads them, and after stop the thread releases the
 * decoder and track, so the instance cannot be restarted.
 */
public final class KaraM4aPlayer extends AudioDecoder {
    // Player state flags
    private static final int STATE_INITIALIZED = 2;
    private static final int STATE_STARTED = 16;
    private static final int STATE_PAUSED = 32;
    private static final int STATE_COMPLETE = 64;
    private static final int STATE_STOPPED = 128;
    private static final int STATE_ERROR = 256;

    /**
     * Static, so every player shares it; it starts at 200, is loaded from shared preferences in
     * prepare, and is updated as a running average after each preload measurement. A value of 200
     * or more is treated as "not measured yet" and is replaced by the first measured delay.
     */
    public static int minPlayDelay = 200;
    /**
     * Null when no accompaniment was given; many branches (decode with two outputs, the delay
     * buffer, vocal switching) check this field to decide whether the second stream exists.
     */
    public String accompanyPath;
    /**
     * Created in prepare and set to null by the PlayThread when it releases, so it is only usable
     * between those points.
     */
    public M4aDecoder decoder;
    /**
     * All four byte arrays are allocated with 8192 bytes in prepare; the PlayThread wraps them in
     * AudioBuffer objects once, so they must never be reassigned after the thread is built.
     */
    public byte[] decodeBuffer = null;
    public byte[] accompanyDecodeBuffer = null;
    public byte[] mixOutputBuffer = null;
    public byte[] accompanyDelayBuffer = null;
    public String m4aPath;
    public String pcmPath;
    /**
     * Last position in milliseconds reported by the decoder after a decode or seek; getPositionMs
     * returns it without locking.
     */
    public int currentTime = 0;
    public int ignorePlayCount = 0;//录音延迟时，保证开启的时候有mRecordDelayCount个AudioTrack数据发出
    public volatile boolean recordDelayPending;//是否需要设置延时
    public int recordDelayCount;//录音延迟的帧数
    public SingStartCallback singStartListener;
    public long recordDelayTime; //录音延迟的时间
    /**
     * Number of silence buffers written before decoding starts in startSource mode; the delay
     * measurement is taken on write number preloadWriteLimit - 1 (the tenth).
     */
    public int preloadWriteLimit = 11;
    public int preloadWriteCount;
    /**
     * Elapsed-realtime of the previous track write, or 0 after start/startSource so the first
     * write is never reported as a stall.
     */
    public long lastWriteTime;
    public boolean isSavePcm;
    /**
     * Estimated output latency in milliseconds; starts at 1.5 times the track buffer time and is
     * replaced by the measured and smoothed value after the silence preload.
     */
    public int playDelay;
    public HandlerThread scheduleThread;
    public AudioTrack audioTrack;
    /**
     * Track buffer size in bytes, at least 8192; trackBufferTime is the same amount converted to
     * milliseconds and is the unit for stall and delay thresholds.
     */
    public int trackBufferSize;
    public double trackBufferTime;

    /**
     * Receives the byte count of each silence write and supplies the measured delay on the last
     * preload write.
     */
    public PlayDelayCalculator delayTracker;
    /**
     * Extra time the first slow AudioTrack.write took beyond 20 ms; measured once per run and
     * reset to 0 by every executed seek.
     */
    public int writeDelay = 0;
    /**
     * Accumulates decoded bytes only for frames played in channel mode 1.
     */
    public int recordedByteCount = 0;

    /**
     * 8192 zero bytes written during the preload phase instead of decoded audio.
     */
    public byte[] silenceBuffer;

    /**
     * Passed through to M4aDecoder.init; set it before calling prepare.
     */
    public boolean fastInit;

    /**
     * Only stores paths and creates the state object; nothing is opened until prepare.
     */
    public KaraM4aPlayer(String m4aPathStr, String pcmPathStr, boolean isSavePcm) {
        m4aPath = m4aPathStr;

        pcmPath = pcmPathStr;
        this.isSavePcm = isSavePcm;

        state = new SourceState();

        AppLog.info("KaraM4aPlayer",
                new StringBuilder("obbM4a: ").append(m4aPath).append(", obbPcm: ").append(pcmPath).append(", isSave: ")
                        .append(isSavePcm).toString());
    }

    /**
     * An empty or null accompaniment path is stored as null, which puts the player in
     * single-stream mode.
     */
    public KaraM4aPlayer(String m4aPathStr, String accompanyPathStr, String pcmPathStr, boolean isSavePcm) {
        this(m4aPathStr, pcmPathStr, isSavePcm);
        if (!TextUtils.isEmpty(accompanyPathStr)) {
            this.accompanyPath = accompanyPathStr;
        } else {
            this.accompanyPath = null;
        }
    }

    /**
     * Writes decoded PCM to a file on its own looper thread. onDecode runs on the caller's thread,
     * copies the bytes into a pooled direct ByteBuffer and posts a write task; the task returns
     * the buffer to the pool, so the pool bounds allocation while the writer keeps up. Once
     * writable turns false (backlog, failed write, seek) nothing more is written.
     */
    public final class PcmFileWriter extends HandlerThread implements OnDecodeListener {
        public boolean writable = true;
        public boolean stopped;
        public Handler writeHandler;
        public RandomAccessFile file;
        public LinkedList<ByteBuffer> bufferPool;
        public KaraMediaCrypto crypto;
        public int writtenCount;
        public int receivedCount;
        public int bufferSize;

        /**
         * Order matters: the thread must be started before getLooper so the Handler has a live
         * looper. Four 8192-byte direct buffers are preallocated. A path ending in ".ecm" turns on
         * encryption; if the crypto init returns a negative value it is released and the file is
         * written in plain form.
         */
        public PcmFileWriter(String path) throws FileNotFoundException {
            super(AudioLog.threadName(new StringBuilder("KaraM4aPlayer-FileThread-")));

            stopped = false;

            writeHandler = null;
            file = null;
            bufferPool = new LinkedList<>();
            crypto = null;

            writtenCount = 0;
            receivedCount = 0;

            file = new RandomAccessFile(path, "rw");

            bufferSize = 8192;

            start();

            writeHandler = new Handler(getLooper());

            for (int i = 0; i < 4; ++i) {
                ByteBuffer buffer = ByteBuffer.allocateDirect(bufferSize);
                bufferPool.add(buffer);
            }

            if (path.endsWith(".ecm")) {
                AppLog.info("KaraM4aPlayer", "encrypted pcm detected");
                crypto = new KaraMediaCrypto();
                int res = crypto.java_init();
                if (res < 0) {
                    crypto.java_release();
                    crypto = null;
                }
            }
        }

        @Override
        public final void onDecode(byte[] buff, final int length) {
            if (!writable || stopped) {
                return;
            }

            ByteBuffer data = null;

            int received = receivedCount + 1;
            receivedCount = received;

            if (received - writtenCount > 500) {
                Log.w("KaraM4aPlayer", String.format("Maybe OOM will happen! Decode:%d, Write:%d",
                        Integer.valueOf(received), Integer.valueOf(writtenCount)));
                writable = false;

                bufferPool.clear();
                return;
            }

            synchronized (bufferPool) {
                if (bufferPool.size() > 0) {
                    data = bufferPool.removeFirst();
                }
            }

            if (data == null || data.capacity() < length) {
                Log.i("KaraM4aPlayer", "ByteBuffer.allocateDirect: " + length);
                data = ByteBuffer.allocateDirect(length);
            }

            // The buffer was cleared before going back to the pool, so put starts at position 0;
            // flip in the task then limits the write to exactly these bytes.
            data.put(buff, 0, length);

            final ByteBuffer dataToWrite = data;

            Runnable task = new Runnable() {
                @Override
                public void run() {
                    // Rechecked on the looper thread because writing may have been disabled
                    // between posting and running this task.
                    if (!writable || stopped) {
                        return;
                    }

                    try {
                        ((Buffer) dataToWrite).flip();

                        FileChannel channel = file.getChannel();

                        KaraMediaCrypto crypto = PcmFileWriter.this.crypto;

                        // The current file position is passed as the offset, so each chunk is
                        // encrypted according to where it lands in the file.
                        if (crypto != null && length > 0) {
                            crypto.encryptByteBuffer((int) channel.position(), dataToWrite, length);
                        }

                        // A write that stores zero bytes is treated like an I/O failure: writing
                        // stops and the file is closed and dropped.
                        if (channel.write(dataToWrite) == 0) {
                            Log.i("KaraM4aPlayer", "onDecode -> write data to file failed");
                            writable = false;
                            try {
                                file.close();
                            } catch (IOException e) {
                                Log.w("KaraM4aPlayer", e);
                            }

                            file = null;
                        }

                        ++writtenCount;

                        ((Buffer) dataToWrite).clear();

                        synchronized (bufferPool) {
                            // Buffers are returned to the pool only while it holds fewer than 8,
                            // so extra buffers allocated for large frames are left to the garbage
                            // collector.
                            if (bufferPool.size() < 8) {
                                bufferPool.add(dataToWrite);
                            }
                        }
                    } catch (IOException e) {
                        Log.w("KaraM4aPlayer", e);
                        writable = false;

                        try {
                            file.close();
                        } catch (IOException e1) {
                            Log.w("KaraM4aPlayer", e1);
                        }

                        file = null;
                    }
                }
            };

            writeHandler.post(task);
        }

        @Override
        public final void onSeek(int seekTimeMs) {
            if (!writable) {
                Log.i("KaraM4aPlayer", "onSeek -> thread is not workable, so ignore");
                return;
            }

            writable = false;
            bufferPool.clear();

            writeHandler.post(new PcmSeekTask(this, seekTimeMs));
        }

        @Override
        public final void onStop() {
            final Runnable task = new Runnable() {
                @Override
                public void run() {
                    RandomAccessFile file = PcmFileWriter.this.file;
                    if (file != null) {
                        try {
                            file.close();
                        } catch (IOException e) {
                            Log.w("KaraM4aPlayer", e);
                        }
                    }

                    KaraMediaCrypto crypto = PcmFileWriter.this.crypto;
                    if (crypto != null) {
                        crypto.java_release();
                    }

                    PcmFileWriter.this.quit();

                    Log.i("KaraM4aPlayer", "onStop -> file thread quit");
                }
            };

            writeHandler.post(task);
        }
    }

    @Override
    public final void onTimeUpdate(int currentTimeMilliSeconds) {
    }

    // Keeps the most recent accompaniment bytes in accompanyDelayBuffer, shifting older data out
    @Override
    public final void onAudioData(int frameLen, int accompanyOffset, byte[] accompanyBuffer) {
        if (accompanyPath == null) {
            return;
        }

        byte[] delayBuffer = accompanyDelayBuffer;
        int capacity = delayBuffer.length;
        int startPoint = 0;
        int offset;

        if (frameLen < capacity) {
            offset = capacity - frameLen;
            System.arraycopy(delayBuffer, frameLen, delayBuffer, 0, offset);
        } else {
            startPoint = frameLen - capacity;
            frameLen = capacity;
            offset = 0;
        }

        System.arraycopy(accompanyBuffer, startPoint, accompanyDelayBuffer, offset, frameLen);
    }

    @Override
    public final void onSeek(int seekPos, int decodePos, int accompanyPos) {
    }

    /** Speed changes are not supported (see supportsSpeed). */
    @Override
    public final void setSpeed(float speed) {
    }

    @Override
    public final boolean switchVocal(byte modeVocal) {
        AudioLog.info(new StringBuilder("switchVocal: ").append(modeVocal).append(", mModeVocal: "), channelType, "KaraM4aPlayer");

        if (accompanyPath == null && modeVocal != 0) {
            return false;
        }

        if (channelType == modeVocal) {
            return true;
        }

        channelType = modeVocal;

        PlaybackMonitor monitor = this.monitor;
        if (monitor != null) {
            monitor.mode = modeVocal;
        }

        synchronized (allListeners) {
            for (OnDecodeListener x : allListeners) {
                byte mode = channelType;
                x.onChannelSwitch(mode == 0 || mode == 10);
            }
            return true;
        }
    }

    @Override
    public final void prepare(M4AInformationListener listener) {
        Log.i("KaraM4aPlayer", "init begin.");

        int res;
        M4aDecoder m4aDecoder = new M4aDecoder();
        decoder = m4aDecoder;

        String accompany = this.accompanyPath;
        if (accompany != null) {
            // With an accompaniment path the decoder is opened with both files, which lets the
            // PlayThread later decode both streams per call.
            res = m4aDecoder.init(m4aPath, accompany, fastInit);
        } else {
            res = m4aDecoder.init(m4aPath, fastInit);
        }

        if (res != 0) {
            AudioLog.error("init -> M4aDecoder init: ", res, "KaraM4aPlayer");

            state.setState(STATE_ERROR);
            notifyError(-2006);
            return;
        }

        M4AInformation info = decoder.getAudioInformation();
        if (info == null) {
            decoder.release();
            state.setState(STATE_ERROR);
            notifyError(-2007);
            return;
        }

        // The size is floored at 8192 bytes so the track can hold at least one full decode buffer;
        // the PlayDelayCalculator uses 4 bytes per frame to match 16-bit stereo.
        int playBufferSize = AudioTrack.getMinBufferSize(44100, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT);
        AudioLog.info("init -> AudioTrack.getMinBufferSize = ", playBufferSize, "KaraM4aPlayer");

        if (playBufferSize == AudioTrack.ERROR_BAD_VALUE || playBufferSize == AudioTrack.ERROR) {
            AudioLog.error("init -> AudioTrack.getMinBufferSize failed: ", playBufferSize, "KaraM4aPlayer");
            decoder.release();
            state.setState(STATE_ERROR);
            notifyError(-2004);
            return;
        }

        if (playBufferSize < 8192) {
            playBufferSize = 8192;
        }

        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT, playBufferSize, AudioTrack.MODE_STREAM);
        trackBufferSize = playBufferSize;

        trackBufferTime = AudioByteUtil.bytesToMs(playBufferSize);

        Log.i("KaraM4aPlayer", new StringBuilder("init -> mTrackBufferSize:").append(trackBufferSize)
                .append(", mTrackBufferTime:").append(trackBufferTime).toString());

        PlayDelayCalculator calculator = new PlayDelayCalculator();
        delayTracker = calculator;
        AudioTrack track = audioTrack;
        int bufferSize = trackBufferSize;
        calculator.frameSize = 4;
        (calculator.positionProvider = new AudioTrackPositionTracker(calculator.new DelayListenerImpl())).setAudioTrack(track, bufferSize);
        calculator.delayStack = new Stack<>();

        {
            // The track is started right away at volume 0.7 even before start is called, so the
            // PlayThread can feed it silence during the preload phase.
            if (audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
                final long before = SystemClock.elapsedRealtime();

                delayTracker.positionProvider.timestampPoller.reset();

                audioTrack.play();

                Log.i("KaraM4aPlayer", "init -> start play cost:" + (SystemClock.elapsedRealtime() - before));

                audioTrack.setStereoVolume(0.7f, 0.7f);
            } else {
                Log.w("KaraM4aPlayer", "init -> AudioTrack isn't STATE_INITIALIZED");

                state.setState(STATE_ERROR);
                audioTrack.release();
                audioTrack = null;
                decoder.release();

                notifyError(-2004);

                return;
            }
        }

        // Initial latency guess: for a trackBufferTime of 50 ms playDelay starts at 75 ms until
        // the preload measurement replaces it.
        playDelay = (int) (trackBufferTime * 1.5);

        silenceBuffer = new byte[8192];
        decodeBuffer = new byte[8192];
        accompanyDecodeBuffer = new byte[8192];

        // The delay buffer exists only with an accompaniment stream; the PlayThread checks for
        // null before wrapping it.
        if (accompanyPath != null) {
            accompanyDelayBuffer = new byte[8192];
        }

        mixOutputBuffer = new byte[8192];

        // The state must be INITIALIZED before the PlayThread starts, since the thread's loop
        // begins by waiting while it stays in that state.
        state.setState(STATE_INITIALIZED);

        // The PCM writer is optional; failing to open its file aborts the whole prepare, stopping
        // and releasing the already playing track.
        if (isSavePcm && !TextUtils.isEmpty(pcmPath)) {
            Log.i("KaraM4aPlayer", "init: save pcm");

            PcmFileWriter writer;

            try {
                writer = new PcmFileWriter(pcmPath);
            } catch (FileNotFoundException e) {
                Log.w("KaraM4aPlayer", e);
                audioTrack.stop();
                audioTrack.release();
                audioTrack = null;
                decoder.release();
                state.setState(STATE_ERROR);
                notifyError(-2001);
                return;
            }

            channelOneListeners.add(writer);
        }

        Context context = AppContextHolder.context;
        if (context != null) {
            minPlayDelay = context.getSharedPreferences("karaoke_play_delay", 0).getInt("min_play_delay", 200);
        }

        // The mixer and statistics must exist before the PlayThread starts, since the thread's
        // first frame uses both; the thread is constructed after the buffers so its AudioBuffer
        // wrappers point at real arrays.
        callback = new AudioMixer();
        statistics = new PlayStatistics();

        Thread m4aPlayerThread = new PlayThread(AudioLog.threadName(new StringBuilder("KaraM4aPlayer-PlayThread-")));
        m4aPlayerThread.start();

        scheduleThread = new HandlerThread(AudioLog.threadName(new StringBuilder("KaraM4aPlayer.ScheduleThread-")));
        scheduleThread.start();

        Handler scheduleHandler = new Handler(scheduleThread.getLooper());

        // The caller is told about the file only after every resource is ready and the thread is
        // running.
        listener.onInformation(info);

        Log.i("KaraM4aPlayer", "init end.");
    }

    /**
     * Static accessors the inner PlayThread uses to reach the buffers; they return the live
     * arrays, not copies.
     */
    public static byte[] getDecodeBuffer(KaraM4aPlayer that) {
        return that.decodeBuffer;
    }

    public static byte[] getAccompanyDecodeBuffer(KaraM4aPlayer that) {
        return that.accompanyDecodeBuffer;
    }

    public static byte[] getAccompanyDelayBuffer(KaraM4aPlayer that) {
        return that.accompanyDelayBuffer;
    }

    public static byte[] getMixOutputBuffer(KaraM4aPlayer that) {
        return that.mixOutputBuffer;
    }

    /**
     * Builds the output frame for one channel mode. Modes 0 and 10 copy the first chunk, mode 1
     * copies the second, and mode 2 mixes the first, second and third chunks into the result with
     * KaraMixer. Any other mode writes nothing and returns 0.
     */
    public final class AudioMixer implements AudioDecoder.DecodeCallback {
        public KaraMixer mixer = new KaraMixer();

        public AudioMixer() {
            MixConfig config = new MixConfig();

            mixer.init(config);
        }

        @Override
        public final int onFrame(int channelMode, AudioBuffer m4aChunk, AudioBuffer m4aChannelOneChunk, AudioBuffer m4aChannelTwoChunk, AudioBuffer resultChunk) {
            switch (channelMode) {
                case 0:
                    System.arraycopy(m4aChunk.buffer, 0, resultChunk.buffer, 0, m4aChunk.length);
                    break;
                case 1:
                    System.arraycopy(m4aChannelOneChunk.buffer, 0, resultChunk.buffer, 0, m4aChannelOneChunk.length);
                    break;
                case 2:
                    mixer.mix(m4aChunk.buffer, m4aChannelOneChunk.buffer, m4aChannelTwoChunk.buffer, resultChunk.buffer, m4aChunk.length);
                    break;
                case 10:
                    System.arraycopy(m4aChunk.buffer, 0, resultChunk.buffer, 0, m4aChunk.length);
                    break;
                default:
                    return 0;
            }

            return m4aChunk.length;
        }

        @Override
        public final void onStop() {
            KaraMixer mixer = this.mixer;
            if (mixer != null) {
                mixer.destory();
                this.mixer = null;
            }
        }

        @Override
        public final void onStart() {
        }
    }

    @Override
    public final void seekTo(int seekPos, OnSeekCompleteListener listener) {
        super.seekTo(seekPos, listener);

        synchronized (state) {
            if (state.isState(STATE_PAUSED, STATE_INITIALIZED)) {
                state.notifyAll();
            } else if (state.isState(STATE_STOPPED)) {
                listener.onSeekComplete();
            }
        }
    }

    @Override
    public final int getPositionMs() {
        return currentTime;
    }

    @Override
    public final void pause() {
        Log.i("KaraM4aPlayer", "pause");

        synchronized (state) {
            if (state.isState(STATE_PAUSED)) {
                return;
            } else if (state.isState(STATE_STARTED)) {
                state.setState(STATE_PAUSED);
            } else if (state.isState(STATE_COMPLETE)) {
                Log.i("KaraM4aPlayer", "pause -> has complete, so ignore");
            } else {
                rejectTransition();
            }
        }
    }

    @Override
    public final void resume() {
        Log.i("KaraM4aPlayer", "resume, delegate to start");

        start();
    }

    @Override
    public final void start() {
        Log.i("KaraM4aPlayer", "start");

        running = true;
        lastWriteTime = 0;
        recordDelayPending = false;

        PlayStartListener listener = playStartListener;
        if (listener != null) {
            listener.onPlayStart(false, 0);
        }

        synchronized (state) {
            if (state.isState(STATE_STARTED)) {
                return;
            } else if (state.isState(STATE_INITIALIZED, STATE_PAUSED)) {
                state.setState(STATE_STARTED);
                state.notifyAll();
            } else {
                rejectTransition();
            }
        }
    }

    @Override
    public final void stop() {
        Log.i("KaraM4aPlayer", "stop");

        super.stop();

        HandlerThread thread = scheduleThread;
        if (thread != null) {
            thread.quit();
        }

        synchronized (state) {
            if (state.isState(STATE_STOPPED)) {
                Log.i("KaraM4aPlayer", "current state has been " + state);
                return;
            } else if (state.isState(STATE_STARTED, STATE_PAUSED, STATE_COMPLETE, STATE_ERROR, STATE_INITIALIZED)) {
                state.setState(STATE_STOPPED);
                state.notifyAll();
            } else {
                Log.w("KaraM4aPlayer", "stop on unexpected mCurrentState = " + state);
            }
        }
    }

    @Override
    public final void setVolume(float vol) {
        if (isVolumeIntercepted(vol)) {
            return;
        }

        Log.i("KaraM4aPlayer", "setVolume=" + vol);

        AudioTrack track = audioTrack;
        if (track != null && track.getState() == AudioTrack.STATE_INITIALIZED) {
            if (vol < 0.0f) {
                vol = 0.0f;
            } else if (vol > 1.0f) {
                vol = 1.0f;
            }

            try {
                audioTrack.setStereoVolume(vol, vol);
            } catch (IllegalStateException e) {
                Log.e("KaraM4aPlayer", "setVolume,but occur error");
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void seekTo(int timeMs, int recordDelay, OnSeekCompleteListener l) {
        PlaySeekRequest request = new PlaySeekRequest(timeMs, true, recordDelay, l);
        synchronized (seekRequests) {
            seekRequests.add(request);
        }

        Log.i("KaraM4aPlayer", "seekTo: " + request);

        synchronized (state) {
            if (state.isState(STATE_PAUSED, STATE_INITIALIZED)) {
                state.notifyAll();
            } else if (state.isState(STATE_STOPPED)) {
                l.onSeekComplete();
            }
        }
    }

    @Override
    public final void startSource(Callback source, SingStartCallback singStartListener, int recordDelay) {
        AudioLog.info("start begin. recordDelay : ", recordDelay, "KaraM4aPlayer");

        running = false;
        long delayTime = 0L;
        lastWriteTime = 0;
        recordDelayPending = true;
        preloadWriteCount = 0;
        ignorePlayCount = 0;

        this.singStartListener = singStartListener;

        if (recordDelay > 0) {
            // One frame here is 8192 bytes (8192 / 4096 * 4096). If msToBytes returns 40000 bytes,
            // 40000 / 8192 = 4, plus one gives 5 frames to play before play start is reported. A
            // zero or negative delay needs no frames.
            recordDelayCount = AudioByteUtil.msToBytes(recordDelay) / ((decodeBuffer.length / 4096) * 4096) + 1;
            delayTime = recordDelay;
        } else {
            recordDelayCount = 0;
        }
        recordDelayTime = delayTime;

        AudioLog.info(new StringBuilder("start -> record delay time:").append(recordDelay).append(", record delay count:"), recordDelayCount, "KaraM4aPlayer");

        synchronized (state) {
            if (state.isState(STATE_STARTED)) {
                return;
            } else if (state.isState(STATE_INITIALIZED, STATE_PAUSED)) {
                state.setState(STATE_STARTED);
                state.notifyAll();
            } else if (state.isState(STATE_COMPLETE)) {
                Log.i("KaraM4aPlayer", "pause -> has complete, so ignore");
            } else {
                rejectTransition();
            }
        }
    }

    @Override
    public final void openSource(Callback source, SingStartCallback singStartListener, int recordDelay) {
        Log.i("KaraM4aPlayer", "resume, delegate to start");
        startSource(source, singStartListener, recordDelay);
    }

    /**
     * The one thread that decodes, processes and writes audio. Each loop pass checks the state in
     * a fixed order: INITIALIZED, STARTED, PAUSED, COMPLETE, and finally STOPPED or ERROR, which
     * releases everything and ends the thread. A `continue` inside the STARTED branch skips to the
     * next pass, where the new state is handled.
     */
    public final class PlayThread extends Thread {
        public long playStartTime;
        public int vocalMode;
        public int underrunCount = 0;
        public AudioBuffer vocalChunk;
        public AudioBuffer accompanyChunk;
        public AudioBuffer accompanyDelayChunk;
        public AudioBuffer mixChunk;

        public PlayThread(String name) {
            super(name);

            getDecodeBuffer(KaraM4aPlayer.this);

            // The AudioBuffer wrappers share the player's arrays and keep the full array length,
            // so every frame reuses the same memory and the mixer sees 8192-byte chunks.
            vocalChunk = new AudioBuffer();
            vocalChunk.buffer = getDecodeBuffer(KaraM4aPlayer.this);
            vocalChunk.length = getDecodeBuffer(KaraM4aPlayer.this).length;

            accompanyChunk = new AudioBuffer();
            accompanyChunk.buffer = getAccompanyDecodeBuffer(KaraM4aPlayer.this);
            accompanyChunk.length = getAccompanyDecodeBuffer(KaraM4aPlayer.this).length;

            if (getAccompanyDelayBuffer(KaraM4aPlayer.this) != null) {
                accompanyDelayChunk = new AudioBuffer();
                accompanyDelayChunk.buffer = getAccompanyDelayBuffer(KaraM4aPlayer.this);
                accompanyDelayChunk.length = getAccompanyDelayBuffer(KaraM4aPlayer.this).length;
            }

            mixChunk = new AudioBuffer();
            mixChunk.buffer = getMixOutputBuffer(KaraM4aPlayer.this);
            mixChunk.length = getMixOutputBuffer(KaraM4aPlayer.this).length;
        }

        @Override
        public final void run() {
            Log.i("KaraM4aPlayer", this.getName() + " begin");

            long start = System.currentTimeMillis();

            Process.setThreadPriority(Process.THREAD_PRIORITY_AUDIO);

            // Read once; the progress listeners receive this duration on every frame.
            int duration = decoder.getDuration();
            // positionReported fires onPositionReached only on the first slow write;
            // writeDelayMeasured keeps the write-latency measurement to once per thread run.
            boolean positionReported = false;
            boolean writeDelayMeasured = false;

            int slowWriteCount = 0;
            long maxSlowWriteTime = 0;

            while (true) {
                long now = System.currentTimeMillis();

                // A seek queued before start is applied here, then the thread blocks until start,
                // startSource or stop changes the state.
                if (state.isState(STATE_INITIALIZED)) {
                    executeSeek();

                    state.waitWhileState(STATE_INITIALIZED);
                }

                if (state.isState(STATE_STARTED)) {
                    // Decoding starts once no preload is pending or all preload writes are done;
                    // otherwise the else branch writes silence instead.
                    if (!recordDelayPending || preloadWriteCount >= preloadWriteLimit) {
                        if (!running && recordDelayPending) {
                            // ignorePlayCount counts the decoded frames written since the gate was
                            // armed; the callbacks fire on the pass where it reaches
                            // recordDelayCount.
                            if (ignorePlayCount >= recordDelayCount) {
                                Log.i("KaraM4aPlayer", new StringBuilder("run -> before notify play start: getPlaybackHeadPosition:")
                                        .append(audioTrack.getPlaybackHeadPosition()).toString());
                                recordDelayPending = false;
                                int delay = playDelay;
                                long playWaitTime = SystemClock.elapsedRealtime() - playStartTime;
                                AudioLog.info(new StringBuilder().append("notifyPlayStart begin. playWaitTime:").append(playWaitTime)
                                        .append(", mIgnorePlayCount:"), ignorePlayCount, "KaraM4aPlayer");

                                PlayStartListener startListener = playStartListener;
                                if (startListener != null) {
                                    long delayTime = recordDelayTime;
                                    // Reported delay = playDelay minus the time waited beyond the
                                    // record delay. Example: playDelay 150, recordDelayTime 100,
                                    // playWaitTime 180 gives 150 - 80 = 70; with playWaitTime 60
                                    // (below 100) the full 150 is reported.
                                    startListener.onPlayStart(true, (int) (delay - (playWaitTime < delayTime ? 0L : playWaitTime - delayTime)));
                                } else {
                                    Log.w("KaraM4aPlayer", "notifyPlayStart -> PlayStartListener is null");
                                }

                                SingStartCallback singListener = singStartListener;
                                if (singListener != null) {
                                    singListener.onSingStart();
                                    // Cleared after one use, so a later seek that re-arms the gate
                                    // calls only the play-start listener again.
                                    singStartListener = null;
                                } else {
                                    Log.w("KaraM4aPlayer", "notifyPlayStart -> OnSingStartListener is null");
                                }
                            }
                            ignorePlayCount++;
                        }

                        int decodedSize;
                        // Both streams are decoded together only when an accompaniment exists and
                        // enabled is set; otherwise only the main buffer is filled and the
                        // accompaniment buffer keeps its older contents.
                        if (accompanyPath != null && enabled) {
                            decodedSize = decoder.decode(decodeBuffer.length, decodeBuffer, accompanyDecodeBuffer.length, accompanyDecodeBuffer);
                        } else {
                            decodedSize = decoder.decode(decodeBuffer.length, decodeBuffer);
                        }

                        // A negative result means a decode error, zero means end of stream, and a
                        // count larger than the buffer is also an error; each sets the state and
                        // uses continue so the next pass releases or completes.
                        if (decodedSize < 0) {
                            state.setState(STATE_ERROR);

                            notifyError(-2010);

                            Log.w("KaraM4aPlayer", "mAacDecoder.decode error: " + decodedSize);
                            continue;
                        }

                        if (decodedSize == 0) {
                            state.setState(STATE_COMPLETE);

                            Log.i("KaraM4aPlayer", "mAacDecoder.decode finish");
                            continue;
                        }

                        if (decodedSize > decodeBuffer.length) {
                            state.setState(STATE_ERROR);

                            notifyError(-2010);

                            Log.w("KaraM4aPlayer", "mAacDecoder.decode count: " + decodedSize + " exceed length: " + decodeBuffer.length);
                            continue;
                        }

                        int curTime = decoder.getCurrentTime();

                        currentTime = curTime;

                        PlaybackMonitor monitor = KaraM4aPlayer.this.monitor;
                        if (monitor != null) {
                            monitor.time = curTime;
                        }

                        // Decoded bytes go to channel 1 listeners, and the accompaniment bytes,
                        // using the same byte count, to channel 2.
                        dispatchBytes(decodeBuffer, decodedSize, (short) 1);
                        if (accompanyPath != null && enabled) {
                            dispatchBytes(accompanyDecodeBuffer, decodedSize, (short) 2);
                        }

                        byte mode = channelType;
                        vocalMode = mode;

                        byte[] mixResult = decodeBuffer;

                        // With the mixer present, its output buffer is always what gets played.
                        // The fallback without a mixer plays the accompaniment buffer only in mode
                        // 1.
                        if (callback != null) {
                            callback.onStart();

                            callback.onFrame(vocalMode, vocalChunk, accompanyChunk, accompanyDelayChunk, mixChunk);

                            if (vocalMode == 1) {
                                recordedByteCount += decodedSize;
                            }

                            mixResult = mixChunk.buffer;
                        } else if (mode != 0 && mode == 1 && accompanyPath != null) {
                            mixResult = accompanyDecodeBuffer;
                            recordedByteCount += decodedSize;
                        }

                        // The shifter's output is staged in outputBuffer so its result can be
                        // re-cut into frames of decodedSize. If fewer than decodedSize bytes are
                        // staged, nothing is written this pass and the leftover bytes are kept by
                        // compact for the next frame.
                        PitchShiftImplement shifter = pitchShifter;
                        if (shifter != null) {
                            int processed = shifter.process(mixResult, decodedSize);

                            if (processed > 0) {
                                if (processed != decodedSize) {
                                    AudioLog.error("run -> process ret:", processed, "KaraM4aPlayer");
                                }

                                outputBuffer.put(mixResult, 0, processed);
                                ((Buffer) outputBuffer).flip();

                                if (outputBuffer.remaining() < decodedSize) {
                                    Log.i("KaraM4aPlayer", new StringBuilder("run -> ret:").append(processed).append(", remaining:")
                                            .append(outputBuffer.remaining()).toString());

                                    outputBuffer.compact();
                                    continue;
                                }

                                outputBuffer.get(mixResult, 0, decodedSize);
                                outputBuffer.compact();
                            } else if (processed == 0) {
                                AudioLog.info("run -> pitch process ret:", processed, "KaraM4aPlayer");

                                // A frame the shifter swallowed is not played, so it is taken back
                                // from ignorePlayCount so the delay gate still counts only frames
                                // that were actually written.
                                if (recordDelayPending && ignorePlayCount < recordDelayCount) {
                                    Log.i("KaraM4aPlayer", "run -> reduce count");
                                    --ignorePlayCount;
                                }
                                continue;
                            } else {
                                AudioLog.error("run -> pitch process ret:", processed, "KaraM4aPlayer");
                                // A negative result drops pitch shifting for good; the unshifted
                                // frame is played this pass.
                                pitchShifter.release();
                                pitchShifter = null;
                            }
                        }

                        long beforeTime = SystemClock.elapsedRealtime();

                        long lastTime = lastWriteTime;
                        if (lastTime != 0L) {
                            long diff = beforeTime - lastTime;

                            // A gap between writes longer than three track buffers counts as a
                            // stall. Example: trackBufferTime 50 ms and a 200 ms gap trips it and
                            // reports 200 - 50 = 150 ms.
                            if (diff > trackBufferTime * 3.0) {
                                Log.w("KaraM4aPlayer", "run -> write interval time:" + diff);

                                PlayBlockListener blockListener = playBlockListener;
                                if (blockListener != null) {
                                    blockListener.onPlayBlock(diff - (int) trackBufferTime);
                                }
                            }
                        }

                        lastWriteTime = beforeTime;
                        statistics.updatePlayInfo(SystemClock.elapsedRealtime(), decodedSize);

                        // paused is read here but has no effect on the write below.
                        boolean pausing = paused;
                        long now0 = System.currentTimeMillis();
                        int writeRet = audioTrack.write(mixResult, 0, decodedSize);
                        long interval = System.currentTimeMillis() - now0;

                        // The first write that blocks more than 20 ms is reported once with
                        // position 0, treated as the point where the track buffer has filled.
                        if (!positionReported && interval > 20L) {
                            OnPositionListener positionListener = KaraM4aPlayer.this.positionListener;
                            if (positionListener != null) {
                                positionListener.onPositionReached(0);
                            }
                            positionReported = true;
                        }

                        // The write delay is measured only in plain start mode. Devices matched by
                        // DeviceUtil.isSpecialModel collect 20 writes and use the slowest one;
                        // others use the first write over 20 ms. Example: a 65 ms write gives
                        // writeDelay 45; a result of 500 ms or more is discarded as 0.
                        if (running) {
                            boolean needCheckSlowWrite;
                            if (!writeDelayMeasured) {
                                if (DeviceUtil.isSpecialModel()) {
                                    ++slowWriteCount;

                                    Log.i("KaraM4aPlayer", "No." + slowWriteCount + " audiotrack.write cost " + interval);

                                    if (interval > maxSlowWriteTime) {
                                        maxSlowWriteTime = interval;
                                    }

                                    needCheckSlowWrite = slowWriteCount == 20;
                                    if (needCheckSlowWrite) {
                                        interval = maxSlowWriteTime;
                                    }
                                } else {
                                    needCheckSlowWrite = interval > 20L;
                                }
                            } else {
                                needCheckSlowWrite = false;
                            }

                            if (needCheckSlowWrite) {
                                writeDelay = (int) interval - 20;

                                if (writeDelay >= 500) {
                                    writeDelay = 0;
                                }

                                AudioLog.info(new StringBuilder().append("mTrack.write mDelay = "), writeDelay, "KaraM4aPlayer");

                                writeDelayMeasured = true;
                            }
                        }

                        // Error codes returned by write put the player into ERROR and notify every
                        // write-error listener with -2000; the thread then releases on its next
                        // state check.
                        if (writeRet == AudioTrack.ERROR_INVALID_OPERATION || writeRet == AudioTrack.ERROR_BAD_VALUE
                                || writeRet == AudioTrack.ERROR_DEAD_OBJECT) {
                            AudioLog.error("AudioTrack write fail: ", writeRet, "KaraM4aPlayer");

                            state.setState(STATE_ERROR);

                            Iterator iterator = writeErrorListeners.iterator();
                            while (iterator.hasNext()) {
                                ((OnWriteErrorListener) iterator.next()).onError(-2000);
                            }
                        }

                        // The underrun count is only queried above Android N, and is logged only
                        // when it grows.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                            int count = audioTrack.getUnderrunCount();
                            if (count > this.underrunCount) {
                                AudioLog.info("run -> UnderrunCount:", count, "KaraM4aPlayer");
                                this.underrunCount = count;
                            }
                        }

                        for (OnProgressListener l : progressListeners) {
                            l.onProgressUpdate(currentTime, duration);
                        }

                        for (OnPlayProgressListener ppl : playProgressListeners) {
                            if (decodeBuffer != null) {
                                ppl.onPlayProgress();
                            }
                        }
                    } else {
                        // Preload branch: writes 8192 bytes of silence and feeds the byte count to
                        // the delay tracker, so latency can be measured before real audio is
                        // played.
                        long start2 = System.currentTimeMillis();

                        AudioTrack track = audioTrack;
                        byte[] silence = silenceBuffer;
                        final int bytes = track.write(silence, 0, silence.length);

                        long interval2 = System.currentTimeMillis() - start2;

                        lastWriteTime = start2;

                        if (bytes == AudioTrack.ERROR_INVALID_OPERATION || bytes == AudioTrack.ERROR_BAD_VALUE
                                || bytes == AudioTrack.ERROR_DEAD_OBJECT) {
                            AudioLog.error("AudioTrack write fail: ", bytes, "KaraM4aPlayer");

                            state.setState(STATE_ERROR);

                            Iterator iterator = writeErrorListeners.iterator();
                            while (iterator.hasNext()) {
                                ((OnWriteErrorListener) iterator.next()).onError(-2000);
                            }
                        }

                        delayTracker.onFramesWritten(bytes);

                        Log.i("KaraM4aPlayer", "run -> write cost:" + interval2 + ", getPlaybackHeadPosition:" + audioTrack.getPlaybackHeadPosition());

                        // The measurement is taken on the last preload write (index 10 of 0..10)
                        // and then adjusted. A delay no longer than one track buffer gets a buffer
                        // added. A large buffer (22576 bytes or more) with a delay above 1.75
                        // buffers loses a whole buffer on special models or half a buffer
                        // elsewhere. Otherwise, two specific Build.BRAND values cap the delay at
                        // two buffers.
                        if (preloadWriteCount == preloadWriteLimit - 1) {
                            int delay = delayTracker.getDelay();

                            if (delay > 0) {
                                playDelay = delay;

                                if (delay <= trackBufferTime) {
                                    Log.i("KaraM4aPlayer", "run -> delay is less than track buffer");

                                    playDelay = (int) (playDelay + trackBufferTime);
                                }

                                if (trackBufferSize >= 22576 && playDelay > trackBufferTime * 1.75) {
                                    Log.i("KaraM4aPlayer", "run -> delay is much large than track buffer");
                                    double adjust = DeviceUtil.isSpecialModel() ? trackBufferTime : trackBufferTime / 2.0;
                                    playDelay = (int) (playDelay - adjust);
                                } else {
                                    String brand = Build.BRAND;
                                    if ((brand != null && brand.equals("Xiaomi")) || (brand != null && brand.equals("OPPO"))) {
                                        if (playDelay > 2.0 * trackBufferTime) {
                                            playDelay = (int) trackBufferTime * 2;
                                        }
                                    }
                                }

                                // Delays close to the remembered minimum are blended into it as (4
                                // * min + delay) / 5 rounded and saved to preferences. Example:
                                // min 100, delay 120 gives 104; delay 70 is below 80 (0.8 * min),
                                // so playDelay becomes 100 and min stays 100. A delay of 1.5 * min
                                // or more is replaced by the raw measurement when min is under one
                                // track buffer, otherwise by min.
                                if (minPlayDelay >= 200) {
                                    minPlayDelay = playDelay;
                                }

                                double currentDelay = playDelay;
                                int minDelay = minPlayDelay;
                                double minDelayValue = minDelay;

                                if (currentDelay < 1.5 * minDelayValue) {
                                    if (currentDelay < minDelayValue * 0.8) {
                                        playDelay = minDelay;
                                    }

                                    minPlayDelay = (int) ((minDelay * 4 + playDelay) / 5.0F + 0.5F);

                                    AudioLog.info(new StringBuilder("run -> average play delay:"), minPlayDelay, "KaraM4aPlayer");

                                    if (AppContextHolder.context != null) {
                                        AppContextHolder.context.getSharedPreferences("karaoke_play_delay", 0).edit()
                                                .putInt("min_play_delay", minPlayDelay).apply();
                                    }
                                } else if (minDelayValue < trackBufferTime) {
                                    playDelay = delay;
                                } else {
                                    playDelay = minDelay;
                                }
                            }

                            // The wait before play start is measured from here, the end of the
                            // preload.
                            playStartTime = SystemClock.elapsedRealtime();

                            AudioLog.info(new StringBuilder("run -> delay:").append(delay).append(", mStartPlayTime:").append(playStartTime).append(", mPlayDelay:"), playDelay, "KaraM4aPlayer");
                        }

                        ++preloadWriteCount;
                    }

                    // Seeks queued during playback are applied between frames, under the state
                    // lock so start, pause or stop cannot change the state while the seek runs.
                    synchronized (state) {
                        executeSeek();
                    }
                }

                if (state.isState(STATE_PAUSED)) {
                    // Pausing also flushes the track, so audio already buffered is dropped rather
                    // than played after resume.
                    if (audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                        Log.i("KaraM4aPlayer", "run -> pause play");

                        audioTrack.pause();
                        audioTrack.flush();
                    }

                    executeSeek();

                    state.waitWhileState(STATE_PAUSED);

                    // The track is resumed only if the state went back to STARTED; if it went to
                    // STOPPED, the loop falls through to release.
                    if (state.isState(STATE_STARTED) && audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PAUSED) {
                        Log.i("KaraM4aPlayer", "run -> AudioTrack play after pause");

                        audioTrack.play();
                    }
                }

                // Completion listeners fire once, then the thread waits; only a state change such
                // as stop wakes it. A seek alone does not leave COMPLETE.
                if (state.isState(STATE_COMPLETE)) {
                    for (OnProgressListener l : progressListeners) {
                        l.onComplete();
                    }

                    for (OnPlayProgressListener pl : playProgressListeners) {
                        pl.onComplete();
                    }

                    state.setState(STATE_COMPLETE);

                    state.waitWhileState(STATE_COMPLETE);
                }

                // Release path for both stop and error: decoder, shifter and track are freed,
                // every channel listener and the mixer get onStop, and all listener lists and
                // queued seeks are cleared before the thread ends. Seeks still queued are dropped
                // without their listeners being called.
                if (state.isState(STATE_STOPPED, STATE_ERROR)) {
                    Log.d("KaraM4aPlayer", "run -> release all.");

                    decoder.release();
                    decoder = null;

                    PitchShiftImplement shifter = pitchShifter;
                    if (shifter != null) {
                        shifter.release();
                        pitchShifter = null;
                    }

                    // The track is only stopped and released if it is still initialized; otherwise
                    // the reference is kept as is.
                    if (audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
                        audioTrack.stop();

                        audioTrack.release();
                        audioTrack = null;
                    }

                    for (OnDecodeListener closeable : channelOneListeners) {
                        closeable.onStop();
                    }

                    for (OnDecodeListener closeable : channelTwoListeners) {
                        closeable.onStop();
                    }

                    AudioDecoder.DecodeCallback decodeCallback = callback;
                    if (decodeCallback != null) {
                        decodeCallback.onStop();
                    }

                    progressListeners.clear();
                    writeErrorListeners.clear();
                    channelOneListeners.clear();
                    channelTwoListeners.clear();
                    allListeners.clear();
                    seekRequests.clear();
                    playProgressListeners.clear();

                    Log.i("KaraM4aPlayer", this.getName() + " exit");
                    return;
                }
            }
        }

        /**
         * Seek requests are coalesced: only the newest queued request is executed and the others
         * are discarded with their listeners. Must run on the PlayThread, since it moves the
         * decoder and the track that the loop uses.
         */
        public final void executeSeek() {
            PlaySeekRequest last;

            synchronized (seekRequests) {
                if (seekRequests.isEmpty()) {
                    return;
                }

                last = seekRequests.getLast();

                seekRequests.clear();
            }

            if (last != null && last.seekPosition >= 0) {
                Log.i("KaraM4aPlayer", "execSeek, " + last);

                // The decoder's returned time is converted to a byte offset with its frame size,
                // and both channels' listeners are told the requested position and that offset.
                int writtenTimeMS = decoder.seekTo(last.seekPosition);
                currentTime = decoder.getCurrentTime();

                PlaybackMonitor monitor = KaraM4aPlayer.this.monitor;
                if (monitor != null) {
                    monitor.time = currentTime;
                }

                AudioLog.info(new StringBuilder("execSeek -> current play time:"), currentTime, "KaraM4aPlayer");

                int seekPosition = last.seekPosition;
                int byteOffset = AudioByteUtil.timeMillisToByteSize(writtenTimeMS, decoder.getFrameSize());
                dispatchValue(seekPosition, byteOffset, (short) 1);
                dispatchValue(seekPosition, byteOffset, (short) 2);

                // A request that needs a play delay re-arms the start gate. The silence preload is
                // redone only when not currently started, because a playing track already has a
                // measured delay.
                if (last.needPlayDelay) {
                    recordDelayPending = true;

                    if (!state.isState(STATE_STARTED)) {
                        preloadWriteCount = 0;
                    }

                    ignorePlayCount = 0;

                    int changeToRecordDelay = last.recordDelay;

                    // On a request with retries equal to 1, the prelude-skip upfront duration is
                    // taken off the record delay. Example: 800 ms minus 500 ms gives 300 ms. A
                    // delay smaller than the upfront duration is set to 0.
                    if (last.retries == 1) {
                        int skipPreludeStartRecordUpfrontDuration = PlayConstants.skipPreludeStartRecordUpfrontDuration;
                        if (changeToRecordDelay < skipPreludeStartRecordUpfrontDuration) {
                            Log.e("KaraM4aPlayer", new StringBuilder("error, requestRecordDelay (").append(changeToRecordDelay).append(") < getSkipPreludeStartRecordUpfrontDuration() = ")
                                    .append(PlayConstants.skipPreludeStartRecordUpfrontDuration).toString());
                            changeToRecordDelay -= changeToRecordDelay;
                        } else {
                            changeToRecordDelay -= skipPreludeStartRecordUpfrontDuration;
                        }
                    }

                    long delayTime;
                    if (changeToRecordDelay > 0) {
                        // Same frame count formula as startSource: the delay in bytes divided by
                        // 8192, plus one.
                        recordDelayCount = AudioByteUtil.msToBytes(changeToRecordDelay) / ((decodeBuffer.length / 4096) * 4096) + 1;
                        delayTime = changeToRecordDelay;
                    } else {
                        recordDelayCount = 0;
                        delayTime = 0L;
                    }
                    recordDelayTime = delayTime;

                    AudioLog.info(new StringBuilder("execSeek -> recordDelay:").append(last.recordDelay).append(",changeToRecordDelay:")
                            .append(changeToRecordDelay).append(", recordDelayCount:"), recordDelayCount, "KaraM4aPlayer");
                } else {
                    recordDelayPending = false;
                    recordDelayCount = 0;
                    recordDelayTime = 0L;
                }

                // A playing track keeps its buffered audio and the wait clock restarts; a stopped
                // or paused track is flushed so old audio is not played after the seek.
                if (audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                    Log.i("KaraM4aPlayer", "execSeek -> AudioTrack is playing");
                    playStartTime = SystemClock.elapsedRealtime();
                } else {
                    audioTrack.flush();
                }

                PitchShiftImplement shifter = pitchShifter;
                if (shifter != null) {
                    // The shifter is seeked and its staging buffer emptied so no pre-seek samples
                    // mix into the new position.
                    AudioLog.info("execSeek -> pitch shift seek:", shifter.seek(), "KaraM4aPlayer");

                    ((Buffer) outputBuffer).clear();
                }

                writeDelay = 0;

                // Close the current statistics segment if it covers more than a second of audio
                PlayStatistics stats = statistics;
                double playedMs = AudioByteUtil.bytesToMs((int) stats.accumulatedLength);
                PlayStatistics.PlayStatisticInfo segment;
                // A segment is recorded only when the audio written since the last reset exceeds
                // 1000 ms by at least the small tolerance in the comparison; the counters are
                // reset either way, so each seek starts a fresh segment.
                if (playedMs - 1000.0 >= 9.999999747378752e-05) {
                    segment = new PlayStatistics.PlayStatisticInfo();
                    segment.writeLength = stats.accumulatedLength;
                    segment.writeTime = playedMs;
                    segment.totalCost = stats.lastTimestamp - stats.startTimestamp;
                } else {
                    segment = null;
                }
                if (segment != null) {
                    stats.infoQueue.add(segment);
                }
                stats.startTimestamp = 0L;
                stats.lastTimestamp = 0L;
                stats.accumulatedLength = 0L;

                // The listener is called on the PlayThread after the decoder, track and counters
                // are all updated.
                last.listener.onSeekComplete();
                return;
            }

            // A request with a negative position does nothing and its listener is not called.
            Log.e("KaraM4aPlayer", "execSeek, seekPosition < 0");
        }
    }
}
