/*
 * Base HandlerThread, named "AudioEffectThread", that subclasses complete by handling duration,
 * seek and recorded-frame callbacks. It also offers a static check of accepted work-type codes and
 * a public slot for an AEtimrescore instance.
 */
package com.tencent.karaoke.recordsdk.media.audio;

import android.os.Environment;
import android.os.HandlerThread;

import com.tencent.karaoke.audiobasesdk.audiofx.AEtimrescore;

import java.util.Objects;

import unnamed.RecordCallback;

/**
 * Abstract HandlerThread that receives recorded PCM, seek and duration callbacks through RecordCallback.
 */
public abstract class AudioEffectThread extends HandlerThread implements RecordCallback {

    /**
     * Only the codes 10, 11, 20, 21 and 22 pass; for example, 12 returns false.
     */
    public static boolean isSupportedType(int workType) {
        if (workType != 10 && workType != 11 && workType != 20 && workType != 21 && workType != 22) {
            return false;
        }
        return true;
    }

    public AEtimrescore timeRescorer;

    protected AudioEffectThread() {
        super("AudioEffectThread");
    }

    @Override
    abstract public void onDuration(int duration);
    @Override
    abstract public void onSeek(int fromType, int fromPosition, int toPosition);
    @Override
    abstract public void onAudioFrame(int length, int position, byte[] buffer);

    static {
        // Runs once on class load; it queries the external storage directory and discards the
        // resulting string.
        Objects.toString(Environment.getExternalStorageDirectory());
    }
}
