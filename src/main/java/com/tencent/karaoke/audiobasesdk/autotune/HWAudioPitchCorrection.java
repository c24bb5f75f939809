/*
 * Wraps a natively loaded pitch-correction library behind the IPitchCorrection interface. The
 * static initializer loads the library once. init hands the config path, reference data and mode
 * parameters to native_init, and only a zero result marks the instance usable through mValid.
 * Every other native call is gated on that flag and falls back to a fixed sentinel (-1, 0, 0.0F,
 * false or null) instead of reaching native code. release tears down the native side and clears
 * the flags, so the instance behaves as uninitialised until init succeeds again. The nested
 * Companion gives callers read access to the static loaded and valid flags, and write access to
 * the valid flag.
 */
package com.tencent.karaoke.audiobasesdk.autotune;

import com.tencent.karaoke.audiobasesdk.AudiobaseContext;
import com.tencent.karaoke.audiobasesdk.KaraAudioPitchCorrection;
import com.tencent.karaoke.audiobasesdk.KaraAudioPitchCorrectionWordDesc;

import java.util.Arrays;

import unnamed.AppLog;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HWAudioPitchCorrection implements IPitchCorrection {
    public static final Companion Companion;
    /**
     * mIsLoaded and mIsValid are static and shared by every instance; mIsValid only reports the
     * latest init or release. Native calls are gated by each instance's own mValid.
     */
    private static final boolean mIsLoaded;
    private static boolean mIsValid;
    private boolean mValid;

    static {
        Companion = new Companion(null);
        // Evaluated once when the class is loaded. If the library fails to load, every init
        // returns -1 before any native call, so no instance of this class can ever become valid.
        mIsLoaded = AudiobaseContext.loadHuaweiLib();
    }

    // Handle to the native instance, managed by the native library.
    private long nativeHandle;
    private final String TAG = "KaraAudioPitchCorrection";

    private native int native_getAccompanyShift();

    private native int native_getCorrectionResult(byte[] data1, int data2);

    private native float native_getPitchCorrectScale();

    private native int native_getPitchCorrectionProgress();

    private native boolean native_getPitchCorrectionRunBlock();

    private native boolean native_getSentenceCorrectFlag(int sentenceIndex);

    private native int native_getSentenceCount();

    private native KaraAudioPitchCorrectionWordDesc[] native_getSentenceWordDescs(int sentenceIndex);

    private native int native_init(int sampleRate, int channelNum, String configFilepath, byte[] refFile, int refFileLength, @KaraAudioPitchCorrection.Mode int vocoderMode, float[] pitchValGroupID, int pitchValLen, boolean isHonor);

    private native int native_pitchAnalyzeBegin();

    private native int native_pitchAnalyzedComplete(int sentenceIndex);

    private native int native_pitchAnalyzedProcess(byte[] data1, int data2, int sampleCnt);

    private native int native_pitchCorrectionAnalyzed(byte[] inputData, int inputFlag, int inSampleCnt, int skipCnt);

    private native int native_pitchCorrectionCancel();

    private native int native_pitchCorrectionRun(byte[] data1, int data2, int sampleCnt);

    private native void native_release();

    private native int native_saveCorrectionResultToFile(String data1);

    private native int native_setAccompanyShift(int shift);

    private native int native_setPitchCorrectScale(float leftScale);

    private native int native_setSentenceCorrectFlag(int sentenceIndex, boolean correct);

    @Override // com.tencent.karaoke.audiobasesdk.autotune.IPitchCorrection
    public int getPitchCorrectMode() {
        // Fixed at 0 without any native query, whether or not the instance is valid.
        return 0;
    }

    @Override // com.tencent.karaoke.audiobasesdk.autotune.IPitchCorrection
    public float getPitchCorrectScale() {
        // Returns 0.0F while the instance is uninitialised or released.
        return mValid ? native_getPitchCorrectScale() : 0.0F;
    }

    @Override // com.tencent.karaoke.audiobasesdk.autotune.IPitchCorrection
    public int getPitchCorrectionProgress() {
        // A result of -1 means the instance is not initialised; otherwise the value comes straight
        // from the native side.
        return mValid ? native_getPitchCorrectionProgress() : -1;
    }

    @Override // com.tencent.karaoke.audiobasesdk.autotune.IPitchCorrection
    public int getPitchCorrectionResult(byte[] result, int length) {
        if (!mValid) {
            return -1;
        }
        // The null check runs only after the validity test, so an invalid instance returns -1 even
        // for a null buffer, while a valid one throws NullPointerException.
        Intrinsics.checkNotNull(result);
        return native_getCorrectionResult(result, length);
    }

    @Override // com.tencent.karaoke.audiobasesdk.autotune.IPitchCorrection
    public boolean getPitchCorrectionRunBlock() {
        return mValid ? native_getPitchCorrectionRunBlock() : false;
    }

    @Override // com.tencent.karaoke.audiobasesdk.autotune.IPitchCorrection
    public int getRecommendPitchMode() {
        return 0;
    }

    @Override // com.tencent.karaoke.audiobasesdk.autotune.IPitchCorrection
    public boolean getSentenceCorrectFlag(int sentence) {
        return mValid ? native_getSentenceCorrectFlag(sentence) : false;
    }

    @Override // com.tencent.karaoke.audiobasesdk.autotune.IPitchCorrection
    public int getSentenceCount() {
        // Reports zero sentences when invalid, so loops over getSentenceCount do nothing before a
        // successful init.
        return mValid ? native_getSentenceCount() : 0;
    }

    @Override // com.tencent.karaoke.audiobasesdk.autotune.IPitchCorrection
    public KaraAudioPitchCorrectionWordDesc[] getSentenceWordDescs(int sentence) {
        // Callers must handle null here, because an invalid instance returns null rather than an
        // empty array.
        return mValid ? native_getSentenceWordDescs(sentence) : null;
    }

    @Override // com.tencent.karaoke.audiobasesdk.autotune.IPitchCorrection
    public int init(int channelType, int sampleRate, String configFilepath, byte[] refFile, int vocoderMode, float[] modeParamseffect, int resampleRate, boolean modePitchval) {
        // Fails early when the native library never loaded, leaving mValid unchanged.
        if (!mIsLoaded) {
            return -1;
        }
        Object[] formatArgs = new Object[4];
        formatArgs[0] = configFilepath;
        // A null refFile throws NullPointerException here, before the log line reads its length,
        // instead of producing an error code.
        Intrinsics.checkNotNull(refFile);
        formatArgs[1] = Integer.valueOf(refFile.length);
        formatArgs[2] = Integer.valueOf(vocoderMode);
        // resampleRate is the value that native_init receives as pitchValLen, the length paired
        // with the float array modeParamseffect, which is why the log labels it pitchLen.
        formatArgs[3] = Integer.valueOf(resampleRate);
        // For example, a config path "/cfg", a 2048-byte reference, vocoderMode 1 and resampleRate
        // 40 log "refFile length:2048,vocoderMode=1,pitchLen=40".
        String format = String.format("init begin. configFilepath:%s, refFile length:%d,vocoderMode=%d,pitchLen=%d", Arrays.copyOf(formatArgs, 4));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        AppLog.info(this.TAG, format);
        AppLog.debug(this.TAG, "init: isHuaweiSupport autotune:isHonor:" + modePitchval);
        Intrinsics.checkNotNull(configFilepath);
        // The reference length is passed separately because the native signature takes an explicit
        // byte count alongside the array.
        int result = native_init(channelType, sampleRate, configFilepath, refFile, refFile.length, vocoderMode, modeParamseffect, resampleRate, modePitchval);
        // Only a native result of exactly 0 counts as success. Any other code, such as -2, leaves
        // or sets mValid false, and that result is returned to the caller unchanged.
        mValid = result == 0;
        // Mirrors this instance's outcome into the shared static flag that Companion.getMIsValid
        // reads.
        mIsValid = mValid;
        if (!mValid) {
            AppLog.error(this.TAG, "KaraAudioPitchCorrection init failed: " + result);
        }
        return result;
    }

    @Override // com.tencent.karaoke.audiobasesdk.autotune.IPitchCorrection
    public int pitchAnalyzedBegin() {
        return mValid ? native_pitchAnalyzeBegin() : -1;
    }

    @Override // com.tencent.karaoke.audiobasesdk.autotune.IPitchCorrection
    public int pitchAnalyzedComplete(int sentence) {
        return mValid ? native_pitchAnalyzedComplete(sentence) : -1;
    }

    @Override // com.tencent.karaoke.audiobasesdk.autotune.IPitchCorrection
    public int pitchAnalyzedProcess(byte[] data, int offset, int sampleCnt) {
        if (!mValid) {
            return -1;
        }
        Intrinsics.checkNotNull(data);
        // Unlike pitchCorrectionRun, a null buffer here throws rather than returning -1. An empty
        // array is passed through to native code.
        return native_pitchAnalyzedProcess(data, offset, sampleCnt);
    }

    @Override // com.tencent.karaoke.audiobasesdk.autotune.IPitchCorrection
    public int pitchCorrectionAnalyzed(byte[] pcmData, int start, int len, int maxCorrectByteCnt) {
        if (!mValid) {
            return -1;
        }
        Intrinsics.checkNotNull(pcmData);
        return native_pitchCorrectionAnalyzed(pcmData, start, len, maxCorrectByteCnt);
    }

    @Override // com.tencent.karaoke.audiobasesdk.autotune.IPitchCorrection
    public int pitchCorrectionCancel() {
        return mValid ? native_pitchCorrectionCancel() : -1;
    }

    @Override // com.tencent.karaoke.audiobasesdk.autotune.IPitchCorrection
    public int pitchCorrectionRun(byte[] pcmData, int start, int len) {
        // Null or zero-length input is rejected with -1 before the native call, the same code used
        // for an uninitialised instance, so callers cannot tell the two apart.
        return (!mValid || pcmData == null || pcmData.length == 0) ? -1 : native_pitchCorrectionRun(pcmData, start, len);
    }

    @Override // com.tencent.karaoke.audiobasesdk.autotune.IPitchCorrection
    public void release() {
        // The guard makes repeated release calls harmless, and native_release is never invoked on
        // an instance whose init failed.
        if (mValid) {
            native_release();
            mValid = false;
            mIsValid = false;
        }
    }

    @Override // com.tencent.karaoke.audiobasesdk.autotune.IPitchCorrection
    public int saveCorrectionResultToFile(String fileName) {
        if (!mValid) {
            return -1;
        }
        Intrinsics.checkNotNull(fileName);
        // Only a valid instance checks fileName, so a null name throws NullPointerException there
        // but returns -1 on an invalid one.
        return native_saveCorrectionResultToFile(fileName);
    }

    @Override // com.tencent.karaoke.audiobasesdk.autotune.IPitchCorrection
    public int setAccompanyShift(int time) {
        return mValid ? native_setAccompanyShift(time) : -1;
    }

    @Override // com.tencent.karaoke.audiobasesdk.autotune.IPitchCorrection
    public int setPitchCorrectMode(int pitchCorrectMode) {
        // Always refuses with -1, even after a successful init, so the mode stays at the fixed
        // value getPitchCorrectMode reports.
        return -1;
    }

    @Override // com.tencent.karaoke.audiobasesdk.autotune.IPitchCorrection
    public int setPitchCorrectScale(float scale) {
        return mValid ? native_setPitchCorrectScale(scale) : -1;
    }

    @Override // com.tencent.karaoke.audiobasesdk.autotune.IPitchCorrection
    public int setSentenceCorrectFlag(int sentence, boolean correct) {
        return mValid ? native_setSentenceCorrectFlag(sentence, correct) : -1;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Synthetic constructor used by the static initializer with a null marker. The argument is
         * ignored.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final boolean getMIsLoaded() {
            // Reflects the one-time library load, which never changes after class initialisation.
            return HWAudioPitchCorrection.mIsLoaded;
        }

        public final boolean getMIsValid() {
            // Returns whatever the most recent init, release or setMIsValid call stored.
            return HWAudioPitchCorrection.mIsValid;
        }

        /**
         * Writes the shared flag directly. Native calls are gated by each instance's own flag,
         * which only a successful init sets.
         */
        public final void setMIsValid(boolean isValid) {
            HWAudioPitchCorrection.mIsValid = isValid;
        }
    }
}
