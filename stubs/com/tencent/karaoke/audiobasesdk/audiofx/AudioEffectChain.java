// Stands in for the karaoke audio SDK's native effect chain (audiobasesdk.audiofx.AudioEffectChain):
// reverb, equalizer, voice shift, noise suppression and gain have no engine on this host, so the
// chain keeps the settings it is given and passes audio through unchanged.
package com.tencent.karaoke.audiobasesdk.audiofx;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AudioEffectChain {
    private boolean initialized;
    private int reverbId;
    private boolean reverbEnabled;
    private boolean equalizerEnabled;
    private int equalizerTypeId;
    private final Map<Integer, Float> reverbParams = new ConcurrentHashMap<>();
    private final Map<Integer, Float> equalizerParams = new ConcurrentHashMap<>();
    private ConcurrentHashMap<Integer, Float> reverbGainMap;
    private boolean reverbGainEnable;
    private boolean voiceShiftEnabled;
    private int voiceShiftParam;
    private int keyShift;
    private int pluggedEnv;
    private boolean nsEnabled;
    private boolean agcEnabled;
    private int autoGainMode;
    private float autoGainScale;
    private int aiMode;
    private int aiId;
    private double position;

    /** Returns 0, or a negative value for an unusable format. */
    public int init(int sampleRate, int channels, byte[] noteBuf, boolean newChain, Object extra) {
        if (sampleRate <= 0 || channels < 1 || channels > 2) {
            return -1;
        }
        initialized = true;
        return 0;
    }

    public int process(byte[] in, int len, byte[] out, int outSize) {
        return copy(in, len, out, outSize);
    }

    public int processAi(byte[] in, int len, byte[] out, int outSize) {
        return copy(in, len, out, outSize);
    }

    public int processObbNewChain(byte[] in, int len, byte[] out, int outSize) {
        return copy(in, len, out, outSize);
    }

    public int processPostMix(byte[] in, int len, byte[] out, int outSize) {
        return copy(in, len, out, outSize);
    }

    private int copy(byte[] in, int len, byte[] out, int outSize) {
        if (!initialized || in == null || out == null || len < 0 || len > outSize || len > in.length || outSize > out.length) {
            return -1;
        }
        System.arraycopy(in, 0, out, 0, len);
        return len;
    }

    public void reset() {
        position = 0;
    }

    public void NewChainReset(double seconds) {
        position = seconds;
    }

    public void setReverbEnabled(boolean enabled) {
        reverbEnabled = enabled;
    }

    public int setReverbId(int id) {
        reverbId = id;
        return 0;
    }

    public int getReverbId() {
        return reverbId;
    }

    public void setReverbParam(int key, float value) {
        reverbParams.put(key, value);
    }

    public void setReverbGainMap(ConcurrentHashMap<Integer, Float> map) {
        reverbGainMap = map;
    }

    public void setReverbGainEnable(boolean enable) {
        reverbGainEnable = enable;
    }

    public void setEqualizerEnabled(boolean enabled) {
        equalizerEnabled = enabled;
    }

    public void setEqualizerTypeId(int id) {
        equalizerTypeId = id;
    }

    public void setEqualizerParamValue(int band, float value) {
        equalizerParams.put(band, value);
    }

    public void setVoiceShiftEnabled(boolean enabled) {
        voiceShiftEnabled = enabled;
    }

    public void setVoiceShiftParam(int type) {
        voiceShiftParam = type;
    }

    public void setVoiceShiftKeyShift(int semitones) {
        keyShift = semitones;
    }

    public void setPluggedEnv(int status) {
        pluggedEnv = status;
    }

    public void setNsEnabled(boolean enabled) {
        nsEnabled = enabled;
    }

    public void setAgcEnabled(boolean enabled) {
        agcEnabled = enabled;
    }

    public void setAutoGainScale(int mode, float scale) {
        autoGainMode = mode;
        autoGainScale = scale;
    }

    /** Returns 0, or -1 before init. */
    public int setAiEffect(int mode, int id, Object params) {
        if (!initialized) {
            return -1;
        }
        aiMode = mode;
        aiId = id;
        return 0;
    }

    public void release() {
        initialized = false;
    }
}
