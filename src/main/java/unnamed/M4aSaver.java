/*
 * Mixes two raw PCM input files and encodes the result with an FDK AAC encoder, then finalizes an
 * Mp4Wrapper and reports progress, completion or errors to a SaveTarget. AudioEncodeThread reads
 * both files block by block, decrypting the left one when its extension calls for it and passing
 * each side through the effect controller. It pads short reads with silence and mixes both sides
 * into tempBuffer, from which 8192 bytes per step are encoded. Each block is encoded inline, or
 * queued to OutputHandler when a HandlerThread was assigned before the thread starts; the queued
 * TimedBuffer objects are recycled through a free pool. Every outcome goes through
 * processEncodeResult, which closes the inputs and, on the success code 1000, sets encodeDone
 * under stateLock and calls checkStop to optimize the container and release the encoder, wrapper
 * and processor.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;

import com.tencent.karaoke.audiobasesdk.KaraMediaCrypto;
import com.tencent.karaoke.audiobasesdk.UgcAudioLoudness;
import com.tencent.karaoke.encodesdk.FdkAacEncoder;
import com.tencent.karaoke.encodesdk.Mp4Wrapper;
import com.tencent.karaoke.encodesdk.listener.EncodeListener;
import com.tencent.karaoke.recordsdk.media.audio.AudioWorkerThread;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class M4aSaver {
    /**
     * Counts AAC encoder calls; each block passed to writeEncodedAudio adds two.
     */
    public int encodeCount = 0;
    /**
     * Set only under stateLock just before checkStop runs, and checkStop does nothing until it is
     * true; volatile so its value is seen across the encode and handler threads.
     */
    public volatile boolean encodeDone = false;
    public AudioEncodeProfile encodeProfile;
    public AudioEffectController2 audioProcessor;
    public FdkAacEncoder aacEncoder;
    public AudioEncodeThread encodeThread;
    /**
     * When assigned before the encode thread runs, run starts it and blocks are encoded on its
     * looper through OutputHandler; when null, every block is encoded inline on the encode thread.
     */
    public HandlerThread handlerThread;
    public Handler outputHandler;
    public Mp4Wrapper mp4Wrapper;
    public SaveTarget saveTarget;
    public EncodeListener callback = new EncodeListener() {
    };
    public AudioSaveInfo saveInfo;
    public int writeCount = 0;
    /**
     * Together with segmentLength, stops the read loop once the bytes taken pass the limit; a
     * segmentLength of 0 disables the check even when this flag is set.
     */
    public boolean segmentLimited = false;
    public long segmentLength = 0L;
    /**
     * Guards the encodeDone write and the checkStop call made on successful completion.
     */
    public final Object stateLock = new Object();

    /**
     * Callers set encodeDone first, so a call made before that only logs. saveTarget must be
     * non-null when optimize fails, because onError is called on it without the check that guards
     * onComplete.
     */
    public final void checkStop() {
        Log.i("NewM4aSaver", "checkStop begin.");
        if (this.encodeDone) {
            // Optimize has to run here, before the release steps below set mp4Wrapper to null; its
            // sign decides between onError and onComplete.
            int optimizeResult = this.mp4Wrapper.optimize();
            Log.i("NewM4aSaver", "checkStop -> optimize : " + optimizeResult);
            if (optimizeResult < 0) {
                this.saveTarget.onError(optimizeResult);
            } else if (this.saveTarget != null) {
                this.saveTarget.onComplete();
            }

            SingSaveHelper.getInstance();
            Log.i("NewM4aSaver", "release begin.");
            // Releases the processor, the encoder and the wrapper in turn, dropping each reference
            // after its release.
            if (this.audioProcessor != null) {
                this.audioProcessor.release();
                this.audioProcessor = null;
            }

            if (this.aacEncoder != null) {
                this.aacEncoder.release();
                this.aacEncoder = null;
            }

            if (this.mp4Wrapper != null) {
                this.mp4Wrapper.release();
                this.mp4Wrapper = null;
            }

            this.saveTarget = null;
            // Stops the output looper and drops its pending messages, so no further queued block
            // is delivered once the encoder is gone.
            if (this.handlerThread != null) {
                this.handlerThread.quit();
            }

            if (this.outputHandler != null) {
                this.outputHandler.removeCallbacksAndMessages(null);
            }

        }
    }

    /**
     * Worker that owns the two PCM inputs and their read state; inputBuffer, outputBuffer,
     * tempBuffer and bufferSize come from AudioWorkerThread. Left data travels through inputBuffer
     * with processor channel 0, right data through outputBuffer with channel 1.
     */
    public final class AudioEncodeThread extends AudioWorkerThread {
        public RandomAccessFile leftPcmFile = null;
        public RandomAccessFile rightPcmFile = null;

        /**
         * Byte counts from the last read or staged result of each side; once run pads a block,
         * they equal bufferSize.
         */
        public int leftReadSize = 0;
        public int rightReadSize = 0;
        /**
         * Set when a file reaches end of data or passes segmentEndPos; nothing in this class
         * clears it, and from then on that side contributes silence.
         */
        public boolean leftEnded = false;
        public boolean rightEnded = false;
        public int audioBufferSize;
        /**
         * Created only when the left path ends in .ecm or .tkm, and used on left data only; it
         * decrypts in place, keyed on the file offset the bytes were read from.
         */
        public KaraMediaCrypto cryptor = null;
        public int fadeOffset = 0;
        public int fadeLength = 0;
        public int encodedCount = 0;
        /**
         * With segmentMode 0 and a positive segmentEndPos, a file whose pointer reaches that byte
         * offset is treated as ended; when both are 0, run takes totalSize from the length of the
         * left file.
         */
        public int segmentMode = 0;
        public int segmentEndPos = 0;
        /**
         * Progress total in bytes; it is cast to int when reported.
         */
        public long totalSize = 0L;
        /**
         * Byte offset the right file is seeked to before reading, so right data starts that far in
         * while left data starts at offset 0.
         */
        public int vocalStartPos = 0;
        /**
         * Left file offset just past the last raw read; it serves as the progress position and is
         * stamped on each queued block.
         */
        public int readPos = 0;
        public String leftPcmPath;
        public String rightPcmPath;
        /**
         * Checked by processEncodeResult, the read loop and OutputHandler, so completion work and
         * further encoding stop once a result has been handled.
         */
        public volatile boolean resolvedFlag = false;
        public int rightBufferSize;
        /**
         * Set by run when reading ends with 1000 and a handler is present; it tells OutputHandler
         * to finish once no block messages remain.
         */
        public volatile boolean taskFinished = false;
        /**
         * Mixed blocks wait here for the handler thread, one per message 1, and freeBufferPool
         * takes them back after encoding so the read loop reuses them instead of allocating. Both
         * are ConcurrentLinkedQueue because the encode thread and the handler thread each poll and
         * add.
         */
        public ConcurrentLinkedQueue<TimedBuffer> encodeQueue = new ConcurrentLinkedQueue<>();
        public ConcurrentLinkedQueue<TimedBuffer> freeBufferPool = new ConcurrentLinkedQueue<>();
        /**
         * Becomes true only when the loudness library is loaded and its init for 44100 Hz and 2
         * channels succeeds in run.
         */
        public Boolean loudnessEnabled = Boolean.valueOf(false);
        public boolean loudnessCalcEnabled = true;
        /**
         * Holds one 4096-byte half of an 8192-byte block for each encoder call.
         */
        public byte[] aacBuffer = new byte[4096];
        /**
         * Staging areas between the effect processor and the fixed-size buffers: processor output
         * collects here until a full buffer can be handed out, and leftovers carry over to the
         * next call.
         */
        public ByteBuffer leftBuffer = ByteBuffer.allocate(16384);
        public ByteBuffer rightBuffer = ByteBuffer.allocate(16384);
        public UgcAudioLoudness loudnessMeter = new UgcAudioLoudness();

        public AudioEncodeThread(String name) {
            super(name);
        }

        /**
         * Fills inputBuffer with the next left block and returns its length. Without a processor
         * this is one raw read, possibly short, or -1 at end of file. With a processor, each raw
         * read is processed on channel 0 and appended to leftBuffer, and reading repeats until a
         * full buffer can be taken. For an 8192-byte buffer and processor outputs of 6000 and then
         * 6000, the first pass stages 6000; the second reaches 12000, returns 8192 and leaves 3808
         * staged.
         */
        public final int readLeftAudio() throws IOException {
            int ret = 0;
            int pos;

            do {
                // The offset is taken before the read because decryption is keyed on where the
                // bytes start in the file.
                pos = (int) this.leftPcmFile.getFilePointer();
                this.leftReadSize = this.leftPcmFile.read(this.inputBuffer.buffer);
                if (this.leftReadSize == -1) {
                    Log.i("NewM4aSaver", "getLeftAudioData -> left read end");
                    this.leftEnded = true;
                } else {
                    if (this.cryptor != null && this.leftReadSize > 0) {
                        this.cryptor.decrypt(pos, this.inputBuffer.buffer, this.leftReadSize);
                    }

                    // readPos follows raw file progress, not how much processed data has been
                    // handed out.
                    this.readPos = pos + this.leftReadSize;
                }

                ret = this.leftReadSize;
                // The length mirrors the raw read, including -1 at end of file, before the
                // processor sees the buffer.
                this.inputBuffer.length = this.leftReadSize;
                if (audioProcessor == null) {
                    break;
                }

                // pos now holds the processor's byte count: a positive count is staged, 0 leads to
                // another raw read, and a negative count drains what is staged.
                pos = audioProcessor.readBuffer(this.inputBuffer, 0);
                if (pos > 0) {
                    this.leftBuffer.put(this.inputBuffer.buffer, 0, pos);
                    ((Buffer) this.leftBuffer).flip();
                    // Only a whole buffer is handed out here; a smaller staged amount is compacted
                    // back into write mode and another raw read follows.
                    if (this.leftBuffer.remaining() >= this.inputBuffer.buffer.length) {
                        this.leftBuffer.get(this.inputBuffer.buffer);
                        this.leftBuffer.compact();
                        ret = this.inputBuffer.buffer.length;
                        this.inputBuffer.length = ret;
                        break;
                    }

                    Log.i("NewM4aSaver", "getLeftAudioData -> process ret:" + pos + ", remaining:" + this.leftBuffer.remaining());
                    this.leftBuffer.compact();
                } else {
                    // Zero output loops back for another raw read without touching the staging
                    // buffer.
                    if (pos == 0) {
                        Log.i("NewM4aSaver", "getLeftAudioData ->  ret:" + pos);
                        continue;
                    }

                    ((Buffer) this.leftBuffer).flip();
                    // On a negative count the staged data is returned: a full buffer if more than
                    // one is waiting, otherwise the remainder, which run pads with zeros. With
                    // nothing staged, the raw read size stays as the result.
                    int remaining = this.leftBuffer.remaining();
                    Log.i("NewM4aSaver", "getLeftAudioData -> buffer remaining:" + remaining + ", ret:" + pos);
                    if (remaining > this.inputBuffer.buffer.length) {
                        this.leftBuffer.get(this.inputBuffer.buffer);
                        ret = this.inputBuffer.buffer.length;
                        this.inputBuffer.length = ret;
                        this.leftBuffer.compact();
                    } else if (remaining > 0) {
                        this.leftBuffer.get(this.inputBuffer.buffer, 0, remaining);
                        ret = remaining;
                        this.inputBuffer.length = remaining;
                        this.leftBuffer.compact();
                    } else {
                        this.leftBuffer.compact();
                    }
                    break;
                }
            } while (true);

            int result = ret;
            // The check uses the raw file pointer after reading, so reaching segmentEndPos marks
            // the side ended within this same call; run then treats the side as ended and
            // zero-fills its buffer.
            if (this.segmentMode == 0 && this.segmentEndPos > 0 && this.leftPcmFile.getFilePointer() >= (long) this.segmentEndPos) {
                Log.i("NewM4aSaver", "getLeftAudioData -> left end when file pointer extend end position");
                this.leftEnded = true;
            }

            return result;
        }

        /**
         * Right-side counterpart of readLeftAudio, using outputBuffer, processor channel 1 and
         * rightBuffer. It does no decryption and leaves readPos alone, so progress follows the
         * left file only.
         */
        public final int readRightAudio() throws IOException {
            int outLength = 0;

            do {
                // The right file may have been seeked to vocalStartPos, so its offsets are not
                // those of the left file.
                this.rightReadSize = this.rightPcmFile.read(this.outputBuffer.buffer);
                this.outputBuffer.length = this.rightReadSize;
                this.rightPcmFile.getChannel().position();
                if (this.rightReadSize == -1) {
                    Log.i("NewM4aSaver", "getRightAudioData -> right read end");
                    this.rightEnded = true;
                }

                outLength = this.rightReadSize;
                if (audioProcessor == null) {
                    break;
                }

                int processed = audioProcessor.readBuffer(this.outputBuffer, 1);
                if (processed > 0) {
                    this.rightBuffer.put(this.outputBuffer.buffer, 0, processed);
                    ((Buffer) this.rightBuffer).flip();
                    if (this.rightBuffer.remaining() >= this.outputBuffer.buffer.length) {
                        this.rightBuffer.get(this.outputBuffer.buffer);
                        this.rightBuffer.compact();
                        outLength = this.outputBuffer.buffer.length;
                        this.outputBuffer.length = outLength;
                        break;
                    }

                    this.rightBuffer.compact();
                } else {
                    if (processed == 0) {
                        Log.i("NewM4aSaver", "getRightAudioData ->  ret:" + processed);
                        continue;
                    }

                    ((Buffer) this.rightBuffer).flip();
                    int remaining = this.rightBuffer.remaining();
                    Log.i("NewM4aSaver", "getRightAudioData -> buffer remaining:" + remaining);
                    // As on the left side, a negative processor result drains up to one buffer
                    // from rightBuffer; with nothing staged, the raw read size is returned.
                    if (remaining > this.outputBuffer.buffer.length) {
                        this.rightBuffer.get(this.outputBuffer.buffer);
                        outLength = this.outputBuffer.buffer.length;
                        this.outputBuffer.length = outLength;
                    } else {
                        if (remaining <= 0) {
                            this.rightBuffer.compact();
                            break;
                        }

                        this.rightBuffer.get(this.outputBuffer.buffer, 0, remaining);
                        outLength = remaining;
                        this.outputBuffer.length = remaining;
                    }

                    this.rightBuffer.compact();
                    break;
                }
            } while (true);

            int result = outLength;
            // Measured against the right file's own pointer, which includes any vocalStartPos
            // offset.
            if (this.segmentMode == 0 && this.segmentEndPos > 0 && this.rightPcmFile.getFilePointer() >= (long) this.segmentEndPos) {
                Log.i("NewM4aSaver", "getRightAudioData -> right end when file pointer extend end position");
                this.rightEnded = true;
            }

            return result;
        }

        /**
         * Single exit for every outcome, reached from run and from OutputHandler. The code 1000
         * means normal completion and triggers finalization; any other value goes to
         * saveTarget.onError. Afterwards it releases the decryptor, closes both files, empties
         * both queues and uninitializes the loudness meter.
         */
        public final void processEncodeResult(int result) {
            Log.i("NewM4aSaver", "processEncodeResult ret: " + result);
            if (this.resolvedFlag) {
                Log.i("NewM4aSaver", "processEncodeResult mHasResolvedEncodeResult");
            } else {
                // Set before any work, so later calls and later handler messages see the result as
                // handled.
                this.resolvedFlag = true;
                if (this.loudnessEnabled.booleanValue() && this.loudnessCalcEnabled) {
                    Log.i("NewM4aSaver", String.format("calcLoudness:%f", this.loudnessMeter.getLoudness()));
                }

                Log.i("NewM4aSaver", "run -> EncodeCount:" + M4aSaver.this.encodeCount + ", WriteCount:" + M4aSaver.this.writeCount + ". ret:" + result);
                if (result == 1000) {
                    Log.i("NewM4aSaver", "run -> normal complete audio encode");
                    Log.i("NewM4aSaver", "onAudioEncodeComplete begin.");
                    // encodeDone is set and checkStop is called inside one lock, so checkStop
                    // finds the flag set.
                    synchronized (M4aSaver.this.stateLock) {
                        M4aSaver.this.encodeDone = true;
                        M4aSaver.this.checkStop();
                    }
                } else {
                    // saveTarget must be set here, because onError is called without a check.
                    M4aSaver.this.saveTarget.onError(result);
                }

                Log.i("NewM4aSaver", "releaseResource begin.");
                if (this.cryptor != null) {
                    this.cryptor.java_release();
                }

                // A failed close is logged and cleanup continues with the next resource.
                if (this.leftPcmFile != null) {
                    try {
                        this.leftPcmFile.close();
                    } catch (IOException e) {
                        Log.w("NewM4aSaver", e);
                    }
                }

                if (this.rightPcmFile != null) {
                    try {
                        this.rightPcmFile.close();
                    } catch (IOException e) {
                        Log.w("NewM4aSaver", e);
                    }
                }

                // Clearing the queues drops any blocks not yet encoded.
                this.encodeQueue.clear();
                this.freeBufferPool.clear();
                Log.i("NewM4aSaver", "releaseResource end.");
                if (this.loudnessEnabled.booleanValue()) {
                    this.loudnessMeter.unInit();
                }

                Log.i("NewM4aSaver", this.getName() + " end.");
            }
        }

        /**
         * Runs the whole job on this thread. It sets up the output handler and loudness meter and
         * opens the inputs, then loops reading, padding, mixing and encoding one block at a time.
         * The loop ends when both sides end, when the segment limit is passed or when a step
         * fails; the result then goes to processEncodeResult, directly or through the handler.
         */
        @Override
        public final void run() {
            Log.i("NewM4aSaver", "NewChainFun, AudioEncodeThread, start");
            // The output looper is started only here, so handlerThread must be assigned before
            // this thread runs for blocks to be encoded off this thread.
            if (M4aSaver.this.handlerThread != null) {
                M4aSaver.this.handlerThread.start();
                M4aSaver.this.outputHandler = new OutputHandler(M4aSaver.this.handlerThread.getLooper());
            }

            if (UgcAudioLoudness.Companion.isLoaded()) {
                this.loudnessEnabled = Boolean.valueOf(this.loudnessMeter.onInit(44100, 2));
            }

            Log.i("NewM4aSaver", this.getName() + " begin");
            int result = 0;
            Log.i("NewM4aSaver", "initResource begin.");

            try {
                Log.i("NewM4aSaver", "initResource -> mLeftPcmPath:" + this.leftPcmPath);
                Log.i("NewM4aSaver", "initResource -> mLeftPcm md5 :" + Md5Utils.getFileMd5(new File(this.leftPcmPath)));
                this.leftPcmFile = new RandomAccessFile(this.leftPcmPath, "r");
                Log.i("NewM4aSaver", "initResource -> mRightPcmPath:" + this.rightPcmPath);
                Log.i("NewM4aSaver", "initResource -> mRightPcm md5 :" + Md5Utils.getFileMd5(new File(this.rightPcmPath)));
                this.rightPcmFile = new RandomAccessFile(this.rightPcmPath, "r");
                // Right data then begins at that byte offset while left data begins at offset 0.
                if (this.vocalStartPos > 0) {
                    Log.i("NewM4aSaver", "initResource: vocalStartPos = " + this.vocalStartPos);
                    this.rightPcmFile.seek(this.vocalStartPos);
                }

                Log.i("NewM4aSaver", "initResource -> totalSize:" + this.totalSize + " left file length:" + this.leftPcmFile.length() + ", right file length:" + this.rightPcmFile.length());
                // Without a segment end, the whole length of the left file becomes the progress
                // total.
                if (this.segmentEndPos == 0 && this.segmentMode == 0) {
                    this.totalSize = this.leftPcmFile.length();
                }
            } catch (FileNotFoundException e) {
                Log.e("NewM4aSaver", "initResource -> " + e.getMessage());
                result = -1;
            } catch (IOException e) {
                Log.e("NewM4aSaver", "initResource -> " + e.getMessage());
                result = -2;
            }

            // Encryption is recognized from the left path's extension alone. The decryptor's init
            // result replaces result, so a negative init aborts the same way a file error does.
            if (result >= 0 && (this.leftPcmPath.endsWith(".ecm") || this.leftPcmPath.endsWith(".tkm"))) {
                Log.i("NewM4aSaver", "encrypted file detected");
                this.cryptor = new KaraMediaCrypto();
                result = this.cryptor.java_init();
            }

            Log.i("NewM4aSaver", "initResource end.");
            Log.i("NewM4aSaver", "run -> initResource:" + result);
            // Init failures release the inputs through processEncodeResult and return here.
            if (result < 0) {
                this.processEncodeResult(result);
                // The output looper was already started, and no completion message will follow, so
                // it is quit here.
                if (M4aSaver.this.handlerThread != null) {
                    M4aSaver.this.handlerThread.quit();
                }
                return;
            }

            // Counts bytes taken in this loop, including zero padding and the block that trips the
            // segment limit; it is separate from the totalSize field used for progress.
            int totalSize = 0;
            int readSize;
            do {
                // Stops as soon as a result has been handled elsewhere, such as an encode error on
                // the handler side.
                if (this.resolvedFlag) {
                    Log.i("NewM4aSaver", "AudioEncodeThread run mHasResolvedEncodeResult return");
                    return;
                }

                // Reads both channels and pads them to a full buffer; an IO failure skips the padding.
                readData:
                {
                    try {
                        if (!this.leftEnded) {
                            this.leftReadSize = this.readLeftAudio();
                        } else {
                            // An ended side still supplies a full buffer of silence, so mixing
                            // always gets two inputs of full length.
                            Arrays.fill(this.inputBuffer.buffer, (byte) 0);
                            this.inputBuffer.length = this.bufferSize;
                        }

                        if (!this.rightEnded) {
                            this.rightReadSize = this.readRightAudio();
                        } else {
                            Arrays.fill(this.outputBuffer.buffer, (byte) 0);
                            this.outputBuffer.length = this.bufferSize;
                        }
                    } catch (IOException e) {
                        Log.e("NewM4aSaver", "getAudioData -> " + e.getMessage());
                        readSize = -2;
                        break readData;
                    }

                    // Short reads are padded with zeros up to bufferSize; a side that ended during
                    // this read is zero-filled instead, which drops what that read returned.
                    if (!this.leftEnded) {
                        if (this.leftReadSize < this.bufferSize) {
                            Log.i("NewM4aSaver", "getAudioData -> fill left audio data:" + (this.bufferSize - this.leftReadSize));

                            int i;
                            for (i = this.leftReadSize; i < this.bufferSize; ++i) {
                                this.inputBuffer.buffer[i] = 0;
                            }

                            this.inputBuffer.length = i;
                            this.leftReadSize = i;
                        }
                    } else {
                        Log.i("NewM4aSaver", "getAudioData -> fill left blank when after end");
                        Arrays.fill(this.inputBuffer.buffer, (byte) 0);
                        this.inputBuffer.length = this.bufferSize;
                    }

                    if (!this.rightEnded) {
                        if (this.rightReadSize < this.bufferSize) {
                            Log.i("NewM4aSaver", "getAudioData -> fill right audio data:" + (this.bufferSize - this.rightReadSize));

                            int i;
                            for (i = this.rightReadSize; i < this.bufferSize; ++i) {
                                this.outputBuffer.buffer[i] = 0;
                            }

                            this.outputBuffer.length = i;
                            this.rightReadSize = i;
                        }
                    } else {
                        Log.i("NewM4aSaver", "getAudioData -> fill right blank when after end");
                        Arrays.fill(this.outputBuffer.buffer, (byte) 0);
                        this.outputBuffer.length = this.bufferSize;
                    }

                    // -1 marks both sides done; otherwise each step counts as one full bufferSize,
                    // whatever the amount of data actually read.
                    boolean bothEnd = this.rightEnded && this.leftEnded;
                    if (bothEnd) {
                        readSize = -1;
                    } else {
                        readSize = this.bufferSize;
                    }
                }

                if (readSize > 0) {
                    totalSize += readSize;
                }

                // Both sides ended maps to the success code 1000, and the block from this pass is
                // not encoded.
                if (this.leftEnded && this.rightEnded) {
                    readSize = 1000;
                    break;
                }

                // Stops with 1000 once the bytes taken exceed segmentLength plus one block, and
                // the crossing block is not encoded. With segmentLength 100000 and bufferSize
                // 8192, 13 blocks (106496 bytes) are encoded; the 14th brings the total to 114688,
                // which is more than 108192, and stops the loop.
                if (M4aSaver.this.segmentLimited && M4aSaver.this.segmentLength != 0L && (long) totalSize > M4aSaver.this.segmentLength + readSize) {
                    Log.d("NewM4aSaver", "run -> beyond segment total length");
                    readSize = 1000;
                    break;
                }

                int synthesizeResult;
                // At this point readSize is either the read error -2 or bufferSize, since -1 only
                // occurs with both sides ended and that case has already left the loop.
                if (readSize == 0) {
                    Log.i("NewM4aSaver", "run -> get no data");
                } else if (readSize < 0) {
                    Log.e("NewM4aSaver", "run -> get AudioData failed:" + readSize);
                    break;
                } else {
                    if (M4aSaver.this.audioProcessor != null) {
                        // The processor mixes left and right into tempBuffer; a negative result is
                        // logged here and ends the loop below.
                        synthesizeResult = M4aSaver.this.audioProcessor.mixBuffers(this.inputBuffer, this.outputBuffer, this.tempBuffer);
                        if (synthesizeResult < 0) {
                            Log.e("NewM4aSaver", "processAudioData -> ret:" + synthesizeResult);
                        }
                    } else {
                        // Without a processor only the left data reaches tempBuffer, and the right
                        // read goes unused.
                        System.arraycopy(this.inputBuffer.buffer, 0, this.tempBuffer.buffer, 0, this.inputBuffer.length);
                        synthesizeResult = this.inputBuffer.length;
                    }

                    // Loudness is measured on the mixed block before it is encoded; a failed
                    // measurement is only logged.
                    if (this.loudnessEnabled.booleanValue() && this.loudnessCalcEnabled &&
                            !this.loudnessMeter.calcLoudness(this.tempBuffer.buffer, 4096)) {
                        Log.e("NewM4aSaver", "calcLoudness failed");
                    }

                    if (synthesizeResult != 0) {
                        if (synthesizeResult < 0) {
                            Log.e("NewM4aSaver", "run -> process AudioData failed:" + synthesizeResult);
                            readSize = synthesizeResult;
                            break;
                        }

                        // With a handler, each block goes into a pooled or new TimedBuffer stamped
                        // with readPos, is queued and is announced by exactly one message 1, so
                        // messages and queued blocks match one to one.
                        if (M4aSaver.this.outputHandler != null) {
                            TimedBuffer encodeElement;
                            if (this.freeBufferPool.isEmpty()) {
                                encodeElement = new TimedBuffer(new byte[8192], this.readPos);
                            } else {
                                encodeElement = this.freeBufferPool.poll();
                                encodeElement.position = this.readPos;
                            }

                            // Always copies 8192 bytes, whatever length mixing reported, matching
                            // the two 4096-byte halves writeEncodedAudio encodes; tempBuffer must
                            // hold at least that many bytes.
                            System.arraycopy(this.tempBuffer.buffer, 0, encodeElement.data, 0, 8192);
                            this.encodeQueue.add(encodeElement);
                            Message msg = Message.obtain(M4aSaver.this.outputHandler);
                            msg.what = 1;
                            M4aSaver.this.outputHandler.sendMessage(msg);
                        } else {
                            // Without a handler the block is encoded inline, and a negative
                            // encoder result ends the loop with that code.
                            synthesizeResult = this.writeEncodedAudio(this.tempBuffer.buffer, this.readPos);
                            if (synthesizeResult < 0) {
                                Log.e("NewM4aSaver", "run -> output AudioData failed:" + synthesizeResult);
                                readSize = synthesizeResult;
                                break;
                            }
                        }
                    } else {
                        Log.i("NewM4aSaver", "run -> get no data");
                    }
                }
            } while (true);

            Log.e("NewM4aSaver", "processEncodeResult normal ret\uff1a " + readSize);
            // Errors, and success without a handler, are resolved right here. A successful run
            // with a handler instead sets taskFinished and posts message 2 behind the queued
            // blocks, so finalization waits until they are encoded.
            if (M4aSaver.this.outputHandler == null || readSize != 1000) {
                this.processEncodeResult(readSize);
            } else {
                Log.w("NewM4aSaver", "AudioEncodeThread task finish ");
                this.taskFinished = true;
                M4aSaver.this.outputHandler.sendEmptyMessage(2);
            }
        }

        /**
         * Encodes one 8192-byte block as two 4096-byte encoder calls through aacBuffer and returns
         * the second call's result; the first call's result is not checked. Returns -10 when no
         * encoder is set. In both cases progress is reported, while saveTarget is set, as the
         * block's left-file offset against totalSize.
         */
        public final int writeEncodedAudio(byte[] encodeData, int currentIndex) {
            int ret = 0;
            if (M4aSaver.this.aacEncoder != null) {
                System.arraycopy(encodeData, 0, this.aacBuffer, 0, 4096);
                M4aSaver.this.aacEncoder.aacEncode(this.aacBuffer, 4096);
                M4aSaver.this.encodeCount++;
                System.arraycopy(encodeData, 4096, this.aacBuffer, 0, 4096);
                ret = M4aSaver.this.aacEncoder.aacEncode(this.aacBuffer, 4096);
                M4aSaver.this.encodeCount++;
            } else {
                ret = -10;
            }

            if (M4aSaver.this.saveTarget != null) {
                M4aSaver.this.saveTarget.onProgressUpdate(currentIndex, (int) this.totalSize);
            }

            return ret;
        }

        /**
         * Runs on the looper of handlerThread. Message 1 encodes the next queued block and
         * recycles its buffer, and message 2 marks the end of input; either one finishes the job
         * with 1000 once taskFinished is set and no block messages remain.
         */
        public final class OutputHandler extends Handler {
            public OutputHandler(Looper looper) {
                super(looper);
            }

            @Override
            public final void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // Once a result has been handled, remaining messages are only logged, so no block
                // is encoded after the release.
                if (AudioEncodeThread.this.resolvedFlag) {
                    Log.w("NewM4aSaver", "mAudioOutputHandler run -> handleMessage mHasResolvedEncodeResult\uff1a msg: " + msg.what);
                } else {
                    int ret;
                    switch (msg.what) {
                        case 1:
                            AudioEncodeThread.TimedBuffer encodeElement = AudioEncodeThread.this.encodeQueue.poll();
                            byte[] encodeData = null;
                            if (encodeElement != null) {
                                encodeData = encodeElement.data;
                            }

                            // An empty queue, as left after processEncodeResult clears it, makes
                            // the message a no-op.
                            if (encodeData == null) {
                                return;
                            }

                            ret = AudioEncodeThread.this.writeEncodedAudio(encodeData, encodeElement.position);
                            // The buffer is zeroed and returned to the pool before the result is
                            // checked, so it is reused even when encoding failed.
                            Arrays.fill(encodeData, (byte) 0);
                            encodeElement.position = 0;
                            AudioEncodeThread.this.freeBufferPool.add(encodeElement);
                            if (ret < 0) {
                                Log.e("NewM4aSaver", "mAudioOutputHandler run -> output AudioData failed:" + ret);
                                AudioEncodeThread.this.processEncodeResult(ret);
                                return;
                            }

                            // If the read loop has finished and this was the last block message,
                            // completion happens here, and the later message 2 then finds
                            // resolvedFlag set.
                            if (AudioEncodeThread.this.taskFinished && !this.hasMessages(1)) {
                                Log.i("NewM4aSaver", "mAudioOutputHandler processEncodeResult with AUDIO_ENCODE_OUT_MSG");
                                AudioEncodeThread.this.processEncodeResult(1000);
                            }
                            break;
                        case 2:
                            Log.i("NewM4aSaver", "mAudioOutputHandler run -> AUDIO_ENCODE_EFFECT_ALL_FINISH_MSG");
                            // Message 2 is sent after all block messages, so on this looper it
                            // runs after them; it completes the job unless a message 1 already
                            // did.
                            if (!this.hasMessages(1)) {
                                Log.i("NewM4aSaver", "mAudioOutputHandler processEncodeResult with AUDIO_ENCODE_EFFECT_ALL_FINISH_MSG");
                                AudioEncodeThread.this.processEncodeResult(1000);
                            }
                    }

                }
            }
        }

        /**
         * One mixed 8192-byte block paired with the left-file offset reached when it was read;
         * that offset is reported as its progress position.
         */
        public final class TimedBuffer {
            public byte[] data;
            public int position;

            public TimedBuffer(byte[] data, int position) {
                this.data = data;
                this.position = position;
            }
        }
    }

}
