/*
 * Background thread that decodes an M4A file into raw PCM at dstPath, optionally encrypting the
 * output, then calls SingSaveHelper.saveAudio. run initialises the decoder, picks a file name and
 * write position from timeRange, decodes 8192-byte chunks until the decoder ends or endTime is
 * passed, then records the PCM path in timeRange. Failures report a negative code to
 * callback.onError and release the decoder before returning.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.karaoke.audiobasesdk.KaraMediaCrypto;
import com.tencent.karaoke.decodesdk.M4aDecoder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class SingSaveThread extends Thread {
    public final SingSaveHelper saveHelper;
    public final String m4aPath;
    public final boolean decodeFlag;
    public final SaveTarget callback;
    public final AudioSaveInfo timeRange;
    public final String dstPath;
    public final AudioEncodeProfile request;
    public final boolean notifyOnFinish;

    @Override
    public final void run() {
        Log.i("SingSaveHelper", "m4aPath:" + SingSaveThread.this.m4aPath);
        M4aDecoder decoder = new M4aDecoder();
        // A nonzero init result stops the work and reports -2006.
        int ret = decoder.init(SingSaveThread.this.m4aPath, decodeFlag);
        if (ret != 0) {
            Log.e("SingSaveHelper", "save -> run -> ret:" + ret);
            SingSaveThread.this.callback.onError(-2006);
            return;
        }

        decoder.getAudioInformation();
        // A start time of zero means resuming into the existing file. Any other start gets a
        // fresh, time-stamped file, for example out.ecm becomes out<millis>.ecm.
        boolean isAppend = SingSaveThread.this.timeRange.startTime == 0;
        String dstPath = SingSaveThread.this.dstPath;
        if (!isAppend) {
            int posDot = dstPath.lastIndexOf('.');
            dstPath = dstPath.substring(0, posDot) + System.currentTimeMillis() + dstPath.substring(posDot);
        }

        // delete leftover obbligato ecm files
        try {
            // Only for a fresh file: deletes every file in the target directory whose name starts
            // with "obb" and ends with ".ecm". Failures here are logged and do not stop the save.
            if (!isAppend && !TextUtils.isEmpty(dstPath)) {
                File dirFile = new File(dstPath).getParentFile();
                if (dirFile != null && dirFile.isDirectory()) {
                    File[] tmpFile = dirFile.listFiles();
                    if (tmpFile != null && tmpFile.length > 0) {
                        Log.i("SingSaveHelper", "run: cur obb.ecm file.size=" + tmpFile.length);
                        for (File tmpFileName : tmpFile) {
                            Log.i("SingSaveHelper", "run: tmpFileName=" + tmpFileName.getName());
                            if (tmpFileName.getName().startsWith("obb") && tmpFileName.getName().endsWith(".ecm")) {
                                tmpFileName.delete();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.i("SingSaveHelper", "run: delete tmp obb file failed");
            e.printStackTrace();
        }

        int startTime = SingSaveThread.this.timeRange.startTime;
        int endTime = SingSaveThread.this.timeRange.endTime;
        long start = SystemClock.elapsedRealtime();
        Log.i("SingSaveHelper", String.format("extractObbligato begin, dstPath: %s, isAppend: %b, startTime: %d, endTime: %d", dstPath, isAppend, startTime, endTime));

        final int CACHE_SIZE = 8192;
        byte[] buf = new byte[CACHE_SIZE];
        int len;
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(dstPath, "rw");
            long writePCMPosition = 0;
            // A positive startTime truncates the file and starts decoding there. When appending,
            // the decoder seeks to the time matching the existing file length, and writing resumes
            // at the byte offset of the time the decoder actually reached. Otherwise the file is
            // truncated and written from zero.
            if (startTime > 0) {
                raf.setLength(0);
                raf.seek(0);
                decoder.seekTo(startTime);
            } else {
                if (isAppend) {
                    int current_time = decoder.seekTo((int) AudioByteUtil.bytesToMs((int) raf.length()));
                    writePCMPosition = AudioByteUtil.timeMillisToByteSize(current_time, decoder.getFrameSize());
                } else {
                    raf.setLength(0);
                }
                raf.seek(writePCMPosition);
            }
            Log.i("SingSaveHelper", "current PCM size: " + raf.length() + ", write PCM from: " + raf.getFilePointer() + ", current Play time: " + decoder.getCurrentTime());

        } catch (FileNotFoundException e) {
            Log.w("SingSaveHelper", e);
            SingSaveThread.this.callback.onError(-2001);
            decoder.release();
            return;
        } catch (IOException e) {
            Log.w("SingSaveHelper", e);
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e1) {
                }
            }
            SingSaveThread.this.callback.onError(-2003);
            decoder.release();
            return;
        }
        KaraMediaCrypto crypto = null;
        /**
         * encrypt data
         */
        if (dstPath.endsWith(".ecm")) {
            crypto = new KaraMediaCrypto();
            int initResult = crypto.java_init();
            if (initResult < 0) {
                Log.e("SingSaveHelper", "extractObbligato -> KaraMediaCrypto init failed:" + initResult);
                if (crypto != null) {
                    crypto.java_release();
                }
                SingSaveThread.this.callback.onError(-2003);
                if (raf != null) {
                    try {
                        raf.close();
                    } catch (IOException e) {
                    }
                }
                decoder.release();
                return;
            }
        }

        do {
            len = decoder.decode(CACHE_SIZE, buf);
            if (len > 0) {
                try {
                    if (crypto != null && len > 0) {
                        // Each chunk is encrypted at its absolute file offset before writing, so
                        // appended data stays consistent with the bytes already there.
                        crypto.encrypt((int) raf.getChannel().position(), buf, len);
                    }

                    raf.write(buf, 0, len);
                } catch (IOException e) {
                    Log.w("SingSaveHelper", e);
                    SingSaveThread.this.callback.onError(-2003);
                    try {
                        raf.close();
                    } catch (IOException e1) {
                    }
                    if (crypto != null) {
                        crypto.java_release();
                    }
                    decoder.release();
                    return;
                }
                // A positive endTime ends decoding once the decoder's current time passes it; zero
                // or negative decodes to the end.
                if (endTime > 0 && decoder.getCurrentTime() > endTime) {
                    break;
                }
            }
        } while (len > 0);
        try {
            // A failed close is only logged; saving still proceeds.
            raf.close();
        } catch (IOException e) {
            Log.e("SingSaveHelper", "extractObbligato -> " + e.getMessage());
        }
        // Set after raf is closed so saveAudio() sees the finished PCM path.
        SingSaveThread.this.timeRange.leftPcmPath = dstPath;

        // saveAudio() runs while crypto and decoder are still alive; they are released only after it
        // returns.
        SingSaveHelper.saveAudio(SingSaveThread.this.request, SingSaveThread.this.timeRange, SingSaveThread.this.callback, SingSaveThread.this.notifyOnFinish);

        if (crypto != null) {
            crypto.java_release();
        }

        Log.i("SingSaveHelper", "extractObbligato finish, cost:" + (SystemClock.elapsedRealtime() - start));
        decoder.release();
    }

    public SingSaveThread(SingSaveHelper saveHelper, String threadName, String m4aPath, boolean decodeFlag, SaveTarget callback, AudioSaveInfo timeRange, String dstPath, AudioEncodeProfile request, boolean notifyOnFinish) {
        super(threadName);
        this.saveHelper = saveHelper;
        this.m4aPath = m4aPath;
        this.decodeFlag = decodeFlag;
        this.callback = callback;
        this.timeRange = timeRange;
        this.dstPath = dstPath;
        this.request = request;
        this.notifyOnFinish = notifyOnFinish;
    }
}
