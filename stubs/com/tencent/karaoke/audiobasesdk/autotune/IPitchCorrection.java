// Stands in for the karaoke audio SDK's pitch-correction interface (audiobasesdk.autotune): the
// members that its Huawei implementation overrides.
package com.tencent.karaoke.audiobasesdk.autotune;

import com.tencent.karaoke.audiobasesdk.KaraAudioPitchCorrectionWordDesc;

public interface IPitchCorrection {
    int init(int channelType, int sampleRate, String configFilepath, byte[] refFile, int vocoderMode, float[] modeParams, int resampleRate, boolean modePitchval);

    void release();

    int pitchAnalyzedBegin();

    int pitchAnalyzedProcess(byte[] data, int offset, int sampleCnt);

    int pitchAnalyzedComplete(int sentence);

    int pitchCorrectionAnalyzed(byte[] pcmData, int start, int len, int maxCorrectByteCnt);

    int pitchCorrectionRun(byte[] pcmData, int start, int len);

    int pitchCorrectionCancel();

    boolean getPitchCorrectionRunBlock();

    int getPitchCorrectionProgress();

    int getPitchCorrectionResult(byte[] result, int length);

    int saveCorrectionResultToFile(String fileName);

    int getPitchCorrectMode();

    int setPitchCorrectMode(int pitchCorrectMode);

    float getPitchCorrectScale();

    int setPitchCorrectScale(float scale);

    int getRecommendPitchMode();

    boolean getSentenceCorrectFlag(int sentence);

    int setSentenceCorrectFlag(int sentence, boolean correct);

    int getSentenceCount();

    KaraAudioPitchCorrectionWordDesc[] getSentenceWordDescs(int sentence);

    int setAccompanyShift(int time);
}
