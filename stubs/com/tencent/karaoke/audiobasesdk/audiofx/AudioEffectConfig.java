// Stands in for the karaoke audio SDK's effect settings (audiobasesdk.audiofx.AudioEffectConfig):
// a plain bean of the reverb, equalizer, voice-shift, gain and AI-effect choices of a take.
package com.tencent.karaoke.audiobasesdk.audiofx;

import java.util.concurrent.ConcurrentHashMap;

public class AudioEffectConfig {
    private int reverbType;
    private int equalizerType;
    private int effectType;
    private int voiceShiftType;
    private int pitchShiftValue;
    private byte[] noteBuf;
    private float reverbKtvScare;
    private float reverbStarScale0;
    private float reverbStarScale1;
    private float reverbDistantScale;
    private float darkOrBright;
    private boolean lastDarkBrightOrEqualizer;
    private float[] equalizerTypeParamValue;
    private String token;
    private int aiId;
    private int index;
    private ConcurrentHashMap<Integer, Float> reverbGainMap = new ConcurrentHashMap<>();
    private boolean reverbGainEnable;
    private boolean denoiseGain;
    private boolean automaticGain;
    private boolean autoGainEnable;
    private int autoGainMode;
    private float autoGainScale;
    private int plugStatus;
    private boolean oneMixEnabled;
    private boolean oneMixV2Enabled;

    public int getReverbType() { return reverbType; }
    public void setReverbType(int v) { reverbType = v; }
    public int getEqualizerType() { return equalizerType; }
    public void setEqualizerType(int v) { equalizerType = v; }
    public int getEffectType() { return effectType; }
    public void setEffectType(int v) { effectType = v; }
    public int getVoiceShiftType() { return voiceShiftType; }
    public void setVoiceShiftType(int v) { voiceShiftType = v; }
    public int getPitchShiftValue() { return pitchShiftValue; }
    public void setPitchShiftValue(int v) { pitchShiftValue = v; }
    public byte[] getNoteBuf() { return noteBuf; }
    public void setNoteBuf(byte[] v) { noteBuf = v; }
    public float getReverbKtvScare() { return reverbKtvScare; }
    public void setReverbKtvScare(float v) { reverbKtvScare = v; }
    public float getReverbStarScale0() { return reverbStarScale0; }
    public void setReverbStarScale0(float v) { reverbStarScale0 = v; }
    public float getReverbStarScale1() { return reverbStarScale1; }
    public void setReverbStarScale1(float v) { reverbStarScale1 = v; }
    public float getReverbDistantScale() { return reverbDistantScale; }
    public void setReverbDistantScale(float v) { reverbDistantScale = v; }
    public float getDarkOrBright() { return darkOrBright; }
    public void setDarkOrBright(float v) { darkOrBright = v; }
    public boolean isLastDarkBrightOrEqualizer() { return lastDarkBrightOrEqualizer; }
    public void setLastDarkBrightOrEqualizer(boolean v) { lastDarkBrightOrEqualizer = v; }
    public float[] getEqualizerTypeParamValue() { return equalizerTypeParamValue; }
    public String getToken() { return token; }
    public void setToken(String v) { token = v; }
    public int getAiId() { return aiId; }
    public void setAiId(int v) { aiId = v; }
    public int getIndex() { return index; }
    public void setIndex(int v) { index = v; }
    public ConcurrentHashMap<Integer, Float> getReverbGainMap() { return reverbGainMap; }
    public void setReverbGainMap(ConcurrentHashMap<Integer, Float> v) { reverbGainMap = v; }
    public boolean getReverbGainEnable() { return reverbGainEnable; }
    public void setReverbGainEnable(boolean v) { reverbGainEnable = v; }
    public boolean isDenoiseGain() { return denoiseGain; }
    public void setDenoiseGain(boolean v) { denoiseGain = v; }
    public boolean isAutomaticGain() { return automaticGain; }
    public void setAutomaticGain(boolean v) { automaticGain = v; }
    public boolean isAutoGainEnable() { return autoGainEnable; }
    public void setAutoGainEnable(boolean v) { autoGainEnable = v; }
    public int getAutoGainMode() { return autoGainMode; }
    public void setAutoGainMode(int v) { autoGainMode = v; }
    public float getAutoGainScale() { return autoGainScale; }
    public void setAutoGainScale(float v) { autoGainScale = v; }
    public int getPlugStatus() { return plugStatus; }
    public void setPlugStatus(int v) { plugStatus = v; }
    public boolean isOneMixEnabled() { return oneMixEnabled; }
    public boolean isOneMixV2Enabled() { return oneMixV2Enabled; }

    @Override
    public String toString() {
        return "AudioEffectConfig{reverbType=" + reverbType + ", equalizerType=" + equalizerType + ", effectType="
                + effectType + ", voiceShiftType=" + voiceShiftType + ", pitchShiftValue=" + pitchShiftValue + "}";
    }
}
