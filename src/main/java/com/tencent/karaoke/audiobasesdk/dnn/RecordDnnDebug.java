/*
 * Writes debug text lines to a file at a fixed path while a flag is set. enableDebug(true) opens
 * the file, writeLog writes each message and a newline only while the flag is set and a file is
 * open, and release closes the file. Every I/O error is swallowed except one thrown while opening
 * the file.
 */
package com.tencent.karaoke.audiobasesdk.dnn;

import java.io.FileNotFoundException;
import java.io.RandomAccessFile;

import kotlin.text.Charsets;

public final class RecordDnnDebug {
    private final String TAG;
    private final String savePath;
    private boolean enableDebug;
    private RandomAccessFile logFile;

    public RecordDnnDebug(String savePath) {
        this.savePath = savePath;
        this.TAG = "RecordDnnDebug";
    }

    /**
     * Turning debug on always reopens the file, closing any earlier handle first. A new
     * RandomAccessFile in rw mode creates the file if it is absent and writes from its start.
     * Turning debug off only clears the flag and leaves the file open until release.
     */
    public final void enableDebug(boolean enableDebug) throws FileNotFoundException {
        this.enableDebug = enableDebug;
        if (enableDebug) {
            if (this.logFile != null) {
                try {
                    this.logFile.close();
                } catch (Exception unused) {
                }
            }
            this.logFile = new RandomAccessFile(this.savePath, "rw");
        }
    }

    public final boolean getEnableDebug() {
        return this.enableDebug;
    }

    public final String getSavePath() {
        return this.savePath;
    }

    public final String getTAG() {
        return this.TAG;
    }

    /**
     * The file is closed whenever one is open. Close errors are swallowed.
     */
    public final void release() {
        try {
            if (this.logFile != null) {
                RandomAccessFile randomAccessFile = this.logFile;
                if (randomAccessFile != null) {
                    randomAccessFile.close();
                }
                this.logFile = null;
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Unlike enableDebug, this only flips the flag. Setting true without an earlier
     * enableDebug(true) leaves logFile null, so writeLog writes nothing.
     */
    public final void setEnableDebug(boolean enableDebug) {
        this.enableDebug = enableDebug;
    }

    /**
     * Each call writes the message bytes and then one newline at the current file position; any
     * exception ends the call silently.
     */
    public final void writeLog(String message) {
        try {
            if (this.enableDebug) {
                RandomAccessFile randomAccessFile = this.logFile;
                if (randomAccessFile != null) {
                    randomAccessFile.write(message != null ? message.getBytes(Charsets.UTF_8) : null);
                }
                RandomAccessFile randomAccessFile2 = this.logFile;
                if (randomAccessFile2 == null) {
                    return;
                }
                // The newline is written as UTF-8, like the message.
                randomAccessFile2.write("\n".getBytes(Charsets.UTF_8));
            }
        } catch (Exception unused) {
        }
    }
}
