package com.tencent.karaoke.recordsdk.media.audio;

import android.util.Log;

import java.io.IOException;

import unnamed.AudioByteUtil;

/**
 * Runs on a PCM file writer's thread after a seek: moves the file to the byte offset of the new
 * time and lets writing go on from there.
 */
public final class PcmSeekTask implements Runnable {
    private final KaraM4aPlayer.PcmFileWriter writer;
    private final int seekTimeMs;

    public PcmSeekTask(KaraM4aPlayer.PcmFileWriter writer, int seekTimeMs) {
        this.writer = writer;
        this.seekTimeMs = seekTimeMs;
    }

    @Override
    public void run() {
        if (writer.stopped || writer.file == null) {
            return;
        }
        try {
            writer.file.seek(AudioByteUtil.msToBytes(Math.max(seekTimeMs, 0)));
            writer.writable = true;
        } catch (IOException e) {
            Log.w("KaraM4aPlayer", e);
        }
    }
}
