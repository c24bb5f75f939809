/*
 * Sets up and starts saving recorded audio to an M4A file. save either runs saveAudio inline or
 * hands the request to a SingSaveThread. saveAudio builds an M4aSaver and picks its audio
 * processor: a mixer-only controller when there is no effect config, otherwise a full
 * AudioEffectController with every effect value applied. It then turns times into byte bounds,
 * initializes an AAC encoder and an MP4 wrapper, and starts the encode thread. Failures report a
 * code to the SaveTarget and clear isStart so nothing more is started.
 */
package unnamed;

import com.tencent.karaoke.audiobasesdk.AudioLog;

import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.karaoke.audiobasesdk.KaraMixer;
import com.tencent.karaoke.audiobasesdk.MixConfig;
import com.tencent.karaoke.audiobasesdk.audiofx.AudioEffectConfig;
import com.tencent.karaoke.audiobasesdk.audiofx.AudioEffectConstant;
import com.tencent.karaoke.encodesdk.FdkAacEncoder;
import com.tencent.karaoke.encodesdk.Mp4Wrapper;

import java.util.concurrent.ConcurrentHashMap;

public final class SingSaveHelper {



    public static volatile SingSaveHelper instance;

    /**
     * Lazy singleton built with double-checked locking; the volatile field makes the instance
     * built inside the lock visible to threads that skip the lock.
     */
    public static SingSaveHelper getInstance() {
        if (instance == null) {
            synchronized (SingSaveHelper.class) {
                if (instance == null) {
                    instance = new SingSaveHelper();
                }
            }
        }
        return instance;
    }






    /**
     * Only the async branch uses m4aPath, decode and dstPath, which go to SingSaveThread together
     * with this helper. The synchronous branch runs saveAudio on the caller's thread with just the
     * profile, info, target and effect flag.
     */
    public final void save(SaveRequest req) {

        boolean inAsync = req.isAsync();
        String m4aPath = req.getM4aPath();
        boolean decode = req.isDecode();
        String dstPath = req.getDstPath();
        AudioEncodeProfile profile = req.getProfile();
        AudioSaveInfo info = req.getInfo();
        boolean enableNewEffect = req.isEnableNewEffect();

        if (inAsync) {
            SaveTarget target = req.getTarget();
            Log.i("SingSaveHelper", "save, " + info);
            // The thread is started at once, and save returns without waiting for it.
            new SingSaveThread(this, AudioLog.threadName(new StringBuilder("SingSaveHelper-save-")), m4aPath, decode, target, info, dstPath, profile, enableNewEffect).start();
        } else {
            saveAudio(profile, info, req.getTarget(), enableNewEffect);
        }
    }


    //保存真正开始
    public static void saveAudio(AudioEncodeProfile profile, AudioSaveInfo info, SaveTarget saveListener, boolean enableNewEffect) {

        Log.i("SingSaveHelper", "saveAudio begin");
        Log.i("SingSaveHelper", "param: " + profile);
        Log.i("SingSaveHelper", "saveAudio: " + info);

        // The arguments are packed into NewM4aSaverParam and read back through its getters, so the
        // locals below come from param.
        M4aSaver m4aSaver = new M4aSaver();
        NewM4aSaverParam param = new NewM4aSaverParam(profile, info, saveListener, enableNewEffect);




        AudioEncodeProfile audioEncodeProfile = param.getProfile();
        AudioSaveInfo audioSaveInfo = param.getInfo();
        boolean isEnableNewEffect = param.isEnableNewEffect();

        // isStart records whether setup has succeeded so far; it gates the Mp4Wrapper setup and
        // the final start of the encode thread.
        boolean isStart = true;
        m4aSaver.saveTarget = param.getSaveListener();
        // saveTarget is assigned before this check so the -10 error can be reported to it. Nothing
        // else is initialized on this path.
        if (audioSaveInfo == null || audioEncodeProfile == null) {
            Log.w("NewM4aSaver", "init -> AudioSaveInfo or AudioEncodeProfile is null");
            m4aSaver.saveTarget.onError(-10);


            isStart = false;
        }
        else{

            m4aSaver.saveInfo = audioSaveInfo;
            m4aSaver.encodeProfile = audioEncodeProfile;
            int channelCount = audioEncodeProfile.channelCount;
            // A channel count of 0 means no encoding: encodeDone is set and no encoder or encode
            // thread is made. isStart stays true, so the Mp4Wrapper is still initialized, with
            // channel count 0, and start only logs that there is no encode thread.
            if (channelCount == 0) {
                Log.i("NewM4aSaver", "init -> no need encode audio");
                m4aSaver.encodeDone = true;
            } else {
                // Effect and mix setup only happens when a mixConfig exists. Without one,
                // audioProcessor is not set here, but the segment and encoder setup below still
                // run.
                if (audioSaveInfo.mixConfig != null) {
                    AudioEffectConfig aeConfig = audioSaveInfo.aeConfig;
                    // With no aeConfig, a bare AudioEffectController2 is used. Its KaraMixer is
                    // created and initialized from the controller's own mixConfig only if it is
                    // missing, and released is cleared so the controller counts as live.
                    if (aeConfig == null) {
                        Log.i("NewM4aSaver", "init -> has no aeConfig, so no need AudioEffect for encode");
                        AudioEffectController2 audioEffectController = new AudioEffectController2();
                        m4aSaver.audioProcessor = audioEffectController;
                        if (audioEffectController.karaMixer == null) {
                            audioEffectController.karaMixer = new KaraMixer();
                            audioEffectController.karaMixer.init(audioEffectController.mixConfig);
                        }
                        audioEffectController.released = false;
                    } else {
                        // The full controller is built from the profile's sample rate, the channel
                        // count and the config's note buffer.
                        m4aSaver.audioProcessor = new AudioEffectController(audioEncodeProfile.sampleRate, channelCount, aeConfig.getNoteBuf());
                        Log.i("NewM4aSaver", new StringBuilder("isOnxMixEnabled:").append(audioSaveInfo.aeConfig.isOneMixEnabled())
                                .append(",isOneMixV2Enabled:").append(audioSaveInfo.aeConfig.isOneMixV2Enabled()).toString());
                        // isSupportNewEffectChain is only ever set on this branch; the mixer-only
                        // controller keeps its default.
                        if (isEnableNewEffect) {
                            Log.i("NewM4aSaver", "NewChainFun, PlayAudioEffectController enableNewEffect");
                            m4aSaver.audioProcessor.isSupportNewEffectChain = true;
                        } else {
                            Log.i("NewM4aSaver", "NewChainFun, PlayAudioEffectController not enableNewEffect");
                        }
                        AudioEffectController audioEffectController = (AudioEffectController) m4aSaver.audioProcessor;
                        // This block sets the pattern that most setters below repeat: do nothing
                        // if released, call ensureEffectChain with the note buffer so the chain
                        // exists, record the value in effectConfig, and pass it to
                        // audioEffectChain only when the chain is non-null.
                        int plugStatus = audioSaveInfo.aeConfig.getPlugStatus();
                        synchronized (audioEffectController) {
                            if (!audioEffectController.released) {
                                audioEffectController.effectConfig.setPlugStatus(plugStatus);
                                audioEffectController.ensureEffectChain(audioEffectController.noteBuffer);
                                if (audioEffectController.audioEffectChain == null) {
                                    Log.i("AudioEffectController", "setNsEnabled: aeChain is null ,error");
                                } else {
                                    audioEffectController.audioEffectChain.setPluggedEnv(plugStatus);
                                }
                            }
                        }

                        // The rest of the effect setup runs under this controller's monitor. The
                        // nested synchronized blocks on the same object re-enter the lock they
                        // already hold, so they do not deadlock.
                        AudioEffectController audioEffectController2 = (AudioEffectController) m4aSaver.audioProcessor;
                        AudioEffectConfig audioEffectConfig = audioSaveInfo.aeConfig;
                        synchronized (audioEffectController2) {
                            Log.i("AudioEffectController", "setNewAudioEffect -> " + audioEffectConfig);
                            // Effect type and equalizer type are made consistent first. Effect
                            // type 0 with equalizer 100 becomes equalizer 0, and effect type 1
                            // with equalizer 0 becomes 100. This changes the caller's aeConfig,
                            // and the equalizer type read further down sees the new value.
                            if (audioEffectConfig.getEffectType() == 0 && audioEffectConfig.getEqualizerType() == 100) {
                                Log.i("AudioEffectController", "effect is normal, but equalizerType is error, fix equalizerType to none");
                                audioEffectConfig.setEqualizerType(0);
                            }
                            if (audioEffectConfig.getEffectType() == 1 && audioEffectConfig.getEqualizerType() == 0) {
                                Log.i("AudioEffectController", "effect is vip , but equalizerType is error, fix equalizerType to vip");
                                audioEffectConfig.setEqualizerType(100);
                            }
                            // Voice shift is switched on and given the config's type whenever the
                            // chain exists. Any exception from the chain is logged and swallowed,
                            // so the remaining effects are still applied.
                            int voiceShiftType = audioEffectConfig.getVoiceShiftType();
                            synchronized (audioEffectController2) {
                                if (!audioEffectController2.released) {
                                    audioEffectController2.ensureEffectChain(audioEffectController2.noteBuffer);
                                    if (audioEffectController2.audioEffectChain == null) {
                                        Log.e("AudioEffectController", "shiftVoice2: mAEChain == null");
                                    } else {
                                        try {
                                            audioEffectController2.effectConfig.setVoiceShiftType(voiceShiftType);
                                            audioEffectController2.audioEffectChain.setVoiceShiftEnabled(true);
                                            audioEffectController2.audioEffectChain.setVoiceShiftParam(voiceShiftType);
                                        } catch (Exception e) {
                                            Log.i("AudioEffectController", "shiftVoice2: set exception occur");
                                        }
                                    }
                                }
                            }
                            ConcurrentHashMap<Integer, Float> reverbGainMap = audioEffectConfig.getReverbGainMap();

                            synchronized (audioEffectController2) {
                                if (!audioEffectController2.released) {
                                    audioEffectController2.ensureEffectChain(audioEffectController2.noteBuffer);
                                    if (audioEffectController2.audioEffectChain == null) {
                                        Log.i("AudioEffectController", "setNsEnabled: aeChain is null ,error");
                                    } else {
                                        audioEffectController2.effectConfig.setReverbGainMap(reverbGainMap);
                                        audioEffectController2.audioEffectChain.setReverbGainMap(reverbGainMap);
                                    }
                                }
                            }
                            boolean reverbGainEnable = audioEffectConfig.getReverbGainEnable();

                            synchronized (audioEffectController2) {
                                if (!audioEffectController2.released) {
                                    audioEffectController2.ensureEffectChain(audioEffectController2.noteBuffer);
                                    if (audioEffectController2.audioEffectChain == null) {
                                        Log.i("AudioEffectController", "setNsEnabled: aeChain is null ,error");
                                    } else {
                                        audioEffectController2.effectConfig.setReverbGainEnable(reverbGainEnable);
                                        audioEffectController2.audioEffectChain.setReverbGainEnable(reverbGainEnable);
                                    }
                                }
                            }
                            audioEffectController2.shiftPitch(audioEffectConfig.getPitchShiftValue());

                            boolean isDenoiseGain = audioEffectConfig.isDenoiseGain();
                            // Unlike the earlier setters, the denoise flag is stored in
                            // effectConfig even when the controller is released; only the chain
                            // call checks released.
                            synchronized (audioEffectController2) {
                                audioEffectController2.effectConfig.setDenoiseGain(isDenoiseGain);
                                synchronized (audioEffectController2) {
                                    if (!audioEffectController2.released) {
                                        audioEffectController2.ensureEffectChain(audioEffectController2.noteBuffer);
                                        if (audioEffectController2.audioEffectChain == null) {
                                            Log.i("AudioEffectController", "setNsEnabled: aeChain is null ,error");
                                        } else {
                                            audioEffectController2.audioEffectChain.setNsEnabled(isDenoiseGain);
                                        }
                                    }
                                }
                            }

                            // Automatic gain follows the denoise pattern: the flag goes into
                            // effectConfig unconditionally, and the chain's AGC is set only if the
                            // controller is live and the chain exists.
                            boolean isAutomaticGain = audioEffectConfig.isAutomaticGain();
                            synchronized (audioEffectController2) {
                                StringBuilder append = new StringBuilder("automaticGain -> ").append(isAutomaticGain);
                                String str = "AudioEffectController";
                                Log.i(str, append.toString());
                                audioEffectController2.effectConfig.setAutomaticGain(isAutomaticGain);

                                synchronized (audioEffectController2) {
                                    if (!audioEffectController2.released) {
                                        audioEffectController2.ensureEffectChain(audioEffectController2.noteBuffer);
                                        if (audioEffectController2.audioEffectChain == null) {
                                            Log.i("AudioEffectController", "setNsEnabled: aeChain is null ,error");
                                        } else {
                                            audioEffectController2.audioEffectChain.setAgcEnabled(isAutomaticGain);
                                        }
                                    }
                                }


                                // Auto gain is only pushed when the config enables it. The enable
                                // flag, mode and scale go into effectConfig only when the chain
                                // exists, so nothing is recorded if it is null.
                                if (audioEffectConfig.isAutoGainEnable()) {
                                    int autoGainMode = audioEffectConfig.getAutoGainMode();
                                    float autoGainScale = audioEffectConfig.getAutoGainScale();
                                    synchronized (audioEffectController2) {
                                        if (!audioEffectController2.released) {
                                            Log.d("AudioEffectController", "setAutoGainScale -> scale:" + autoGainScale);
                                            audioEffectController2.ensureEffectChain(audioEffectController2.noteBuffer);
                                            if (audioEffectController2.audioEffectChain != null) {
                                                audioEffectController2.effectConfig.setAutoGainEnable(true);
                                                audioEffectController2.effectConfig.setAutoGainMode(autoGainMode);
                                                audioEffectController2.effectConfig.setAutoGainScale(autoGainScale);
                                                audioEffectController2.audioEffectChain.setAutoGainScale(autoGainMode, autoGainScale);
                                            }
                                        }
                                    }
                                }
                                // Plug status is applied again from the same config, this time
                                // after the other gain settings.
                                int plugStatus2 = audioEffectConfig.getPlugStatus();
                                synchronized (audioEffectController2) {
                                    if (!audioEffectController2.released) {
                                        audioEffectController2.effectConfig.setPlugStatus(plugStatus2);
                                        audioEffectController2.ensureEffectChain(audioEffectController2.noteBuffer);
                                        if (audioEffectController2.audioEffectChain == null) {
                                            Log.i("AudioEffectController", "setNsEnabled: aeChain is null ,error");
                                        } else {
                                            audioEffectController2.audioEffectChain.setPluggedEnv(plugStatus2);
                                        }
                                    }
                                }

                                // Any effect type other than 1 takes the normal branch, not just
                                // type 0.
                                int effectType = audioEffectConfig.getEffectType();
                                if (effectType == 1) {
                                    Log.i("AudioEffectController", "setNewAudioEffect: ai");
                                    int aiId = audioEffectConfig.getAiId();
                                    String token = audioEffectConfig.getToken();
                                    int index = audioEffectConfig.getIndex();

                                    synchronized (audioEffectController2) {
                                        Log.i("AudioEffectController", "setAiEffect: id " + aiId + ", index = " + index);
                                        if (!audioEffectController2.released) {
                                            // An empty or null token only logs, so no AI setting
                                            // reaches effectConfig or the chain.
                                            if (TextUtils.isEmpty(token)) {
                                                Log.i("AudioEffectController", "setAiEffect: token is null");
                                            } else {
                                                // The token must split on "_" into exactly three
                                                // parts. The first part is unused, the second is the
                                                // version and the third is the command flag.
                                                // Trailing empty parts are dropped by split, so
                                                // "a_1_" gives two parts and is rejected.
                                                String[] split = token.split("_");
                                                if (split.length != 3) {
                                                    StringBuilder errorMessage = new StringBuilder().append("setAiParamsValue: token err,");
                                                    errorMessage.append(split.length);
                                                    Log.e("AudioEffectController", errorMessage.toString());
                                                } else {

                                                    // The chain is ensured before the version is
                                                    // checked, so it may be created even for a token
                                                    // that later proves invalid.
                                                    audioEffectController2.ensureEffectChain(audioEffectController2.noteBuffer);
                                                    String version = split[1];
                                                    String commandEnable = split[2];
                                                    // token "<x>_<version>_<commandEnable>" selects the AI effect mode
                                                    int aiMode = 11;
                                                    boolean tokenValid = true;
                                                    if ("0".equals(version)) {
                                                        aiMode = 1;
                                                    } else if ("1".equals(version)) {
                                                        if ("0".equals(commandEnable)) {
                                                            aiMode = 111;
                                                        } else if (!"1".equals(commandEnable)) {
                                                            Log.e("AudioEffectController", "setAiParamsValue: commandEnable err," + commandEnable);
                                                            tokenValid = false;
                                                        }
                                                    } else if ("2".equals(version)) {
                                                        aiMode = 1111;
                                                    } else {
                                                        Log.e("AudioEffectController", "setAiParamsValue: version err," + version);
                                                        tokenValid = false;
                                                    }
                                                    // For example, a_0_x gives mode 1, a_1_0 gives 111,
                                                    // a_1_1 keeps 11, and a_2_x gives 1111. A valid
                                                    // token records effect type 1, reverb and equalizer
                                                    // types 100, the token, id and index in effectConfig
                                                    // even if the chain is null. The chain gets only the
                                                    // mode and aiId, and its return value is just
                                                    // logged.
                                                    if (tokenValid) {
                                                        audioEffectController2.effectConfig.setEffectType(1);
                                                        audioEffectController2.effectConfig.setReverbType(100);
                                                        audioEffectController2.effectConfig.setEqualizerType(100);
                                                        audioEffectController2.effectConfig.setToken(token);
                                                        audioEffectController2.effectConfig.setAiId(aiId);
                                                        audioEffectController2.effectConfig.setIndex(index);
                                                        if (audioEffectController2.audioEffectChain == null) {
                                                            Log.e("AudioEffectController", "setAiParamsValue chain is null: ");
                                                        } else {
                                                            int aiEffect = audioEffectController2.audioEffectChain.setAiEffect(aiMode, aiId, null);
                                                            Log.i("AudioEffectController", "setAiEffect: ret = " + aiEffect);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // The normal path sets effect type 0, then the reverb id and
                                    // reverb parameters 1 to 4 from the config's four scale
                                    // values.
                                    Log.i("AudioEffectController", "setNewAudioEffect: save for normal ");
                                    audioEffectController2.effectConfig.setEffectType(0);
                                    audioEffectController2.setReverbId(audioEffectConfig.getReverbType());
                                    audioEffectController2.setReverbParam(1, audioEffectConfig.getReverbKtvScare());
                                    audioEffectController2.setReverbParam(2, audioEffectConfig.getReverbStarScale0());
                                    audioEffectController2.setReverbParam(3, audioEffectConfig.getReverbStarScale1());
                                    audioEffectController2.setReverbParam(4, audioEffectConfig.getReverbDistantScale());


                                    // When dark/bright was the last setting chosen, only equalizer
                                    // parameter 11 is set from it and the equalizer id is left
                                    // alone. Otherwise the equalizer id is applied, plus band
                                    // values for equalizer type 1.
                                    if (audioEffectConfig.isLastDarkBrightOrEqualizer()) {
                                        audioEffectController2.setEqualizerParam(11, Float.valueOf(audioEffectConfig.getDarkOrBright()));
                                    } else {
                                        audioEffectController2.setEqualizerId(audioEffectConfig.getEqualizerType());
                                        if (audioEffectConfig.getEqualizerType() == 1) {
                                            float[] equalizerTypeParamValue = audioEffectConfig.getEqualizerTypeParamValue();

                                            // Type 1 needs at least ten values; null or fewer
                                            // skips the bands. Only the first ten are used, each
                                            // sent to EqualizerParamBandId[i], and the log string
                                            // is built in the same loop: values 1 to 10 log as
                                            // equalize[1.0,2.0,...,10.0].
                                            if (equalizerTypeParamValue == null) {
                                                Log.i("AudioEffectController", "setNewAudioEffect: aeConfig value is null");
                                            } else if (equalizerTypeParamValue.length < 10) {
                                                Log.i("AudioEffectController", "setNewAudioEffect: aeConfig equalizer value is not correct");
                                            } else {
                                                StringBuilder equalizerValue = new StringBuilder("equalize[");
                                                int i = 0;
                                                while (i < 10) {
                                                    equalizerValue.append(equalizerTypeParamValue[i]);
                                                    equalizerValue.append(i < 9 ? "," : "]");
                                                    audioEffectController2.setEqualizerParam(AudioEffectConstant.EqualizerParamBandId[i], equalizerTypeParamValue[i]);
                                                    i++;
                                                }

                                                Log.i("AudioEffectController", "setNewAudioEffect: " + equalizerValue.toString());
                                            }
                                        }

                                    }



                                }
                            }
                        }
                    }

                    // Mix setup runs for either controller kind, after the effects. Six fields are
                    // copied one by one into the controller's existing MixConfig, and the incoming
                    // config is then pushed to the KaraMixer only if the controller has one.
                    AudioEffectController2 mixController = m4aSaver.audioProcessor;
                    MixConfig mixConfig = audioSaveInfo.mixConfig;
                    Log.i("AudioEffectController", "setMix -> " + mixConfig);
                    MixConfig currentMix = mixController.mixConfig;
                    currentMix.channel = mixConfig.channel;
                    currentMix.leftVolum = mixConfig.leftVolum;
                    currentMix.rightDelay = mixConfig.rightDelay;
                    currentMix.rightVolum = mixConfig.rightVolum;
                    currentMix.sampleRate = mixConfig.sampleRate;
                    currentMix.mIsAcapella = mixConfig.mIsAcapella;
                    KaraMixer karaMixer = mixController.karaMixer;
                    if (karaMixer != null) {
                        karaMixer.setMix(mixConfig);
                    }


                } else {
                    Log.w("NewM4aSaver", "init -> has no mixConfig");
                }
                // Segment limiting applies only when endTime is set (not -1) and greater than
                // startTime. A startTime of -1 passes that test for any non-negative endTime and
                // is then written back as 0.
                m4aSaver.segmentLimited = audioSaveInfo.segmentLimited;
                if (m4aSaver.segmentLimited && audioSaveInfo.endTime != -1 && audioSaveInfo.endTime > audioSaveInfo.startTime) {
                    AudioLog.info(new StringBuilder("init -> startTime").append(audioSaveInfo.startTime).append(", endTime:"), audioSaveInfo.endTime, "NewM4aSaver");
                    if (audioSaveInfo.startTime == -1) {
                        audioSaveInfo.startTime = 0;
                    }


                    // For example, start 1000 and end 4000 give segmentMs 3000, which msToBytes
                    // turns into segmentLength. Outside this branch segmentLength is not assigned
                    // here.
                    int startTime = audioSaveInfo.startTime;
                    int segmentMs = audioSaveInfo.endTime - startTime;
                    m4aSaver.segmentLength = AudioByteUtil.msToBytes(segmentMs);
                    Log.i("NewM4aSaver", new StringBuilder("init -> segment durtion:").append(segmentMs).append(", byte length:").append(m4aSaver.segmentLength).toString());
                }
                // The encoder is created even when there is no mixConfig. It is given the
                // profile's sample rate, channel count, bit rate and mode plus 1024, the same last
                // value later passed to Mp4Wrapper.init. A negative result is reported to
                // saveTarget as the error code and stops setup.
                m4aSaver.aacEncoder = new FdkAacEncoder();
                int init = m4aSaver.aacEncoder.init(audioEncodeProfile.sampleRate, audioEncodeProfile.channelCount, audioEncodeProfile.getBitRate(), audioEncodeProfile.getMode(), 1024);
                if (init < 0) {
                    Log.e("NewM4aSaver", "init -> FdkAacEncoder init failed:" + init);
                    m4aSaver.saveTarget.onError(init);
                    isStart = false;
                }
                else {
                    // Encoded AAC data goes to the saver's callback. The encode thread is an
                    // inner-class instance bound to this saver.
                    m4aSaver.aacEncoder.setOnAacDataRecvListener(m4aSaver.callback);
                    M4aSaver.AudioEncodeThread audioEncodeThread = m4aSaver.new AudioEncodeThread(AudioLog.threadName(new StringBuilder("AudioEncodeThread-")));
                    m4aSaver.encodeThread = audioEncodeThread;
                    // These read audioSaveInfo directly, so a startTime reset to 0 above is seen
                    // here, while any value left at -1 is converted as it is. totalSize is the end
                    // offset minus the start offset.
                    audioEncodeThread.leftPcmPath = audioSaveInfo.leftPcmPath;
                    audioEncodeThread.rightPcmPath = audioSaveInfo.rightPcmPath;
                    audioEncodeThread.segmentMode = AudioByteUtil.msToBytes(audioSaveInfo.startTime);
                    audioEncodeThread.segmentEndPos = AudioByteUtil.msToBytes(audioSaveInfo.endTime);
                    audioEncodeThread.vocalStartPos = AudioByteUtil.msToBytes(audioSaveInfo.vocalStartTime);
                    audioEncodeThread.totalSize = audioEncodeThread.segmentEndPos - audioEncodeThread.segmentMode;
                    // Effect details are copied into thread fields: fadeOffset gets 20 when
                    // one-mix is enabled and otherwise the reverb type; encodedCount gets the
                    // voice shift type; fadeLength the effect type; audioBufferSize the AI id;
                    // rightBufferSize the index. The getToken result is discarded.
                    AudioEffectConfig audioEffectConfig2 = audioSaveInfo.aeConfig;
                    if (audioEffectConfig2 != null) {
                        audioEncodeThread.fadeOffset = audioSaveInfo.aeConfig.isOneMixEnabled() ? 20 : audioSaveInfo.aeConfig.getReverbType();
                        audioEncodeThread.encodedCount = audioSaveInfo.aeConfig.getVoiceShiftType();
                        audioEncodeThread.fadeLength = audioSaveInfo.aeConfig.getEffectType();
                        audioEncodeThread.audioBufferSize = audioSaveInfo.aeConfig.getAiId();
                        audioSaveInfo.aeConfig.getToken();
                        audioEncodeThread.rightBufferSize = audioSaveInfo.aeConfig.getIndex();
                        AudioLog.info(new StringBuilder("setAudioEncodeInfo -> AudioEffectType:").append(audioEncodeThread.fadeOffset).append(", VoiceType:")
                                .append(audioEncodeThread.encodedCount).append(" ,mEffectType,").append(audioEncodeThread.fadeLength).append(" ,mAiEffectId,")
                                .append(audioEncodeThread.audioBufferSize).append(", mAiEffectIndex = "), audioEncodeThread.rightBufferSize, "NewM4aSaver");
                    }
                    Log.i("NewM4aSaver", "init -> isEnableSaveEncodeConcurrent");
                    // The HandlerThread is only constructed here, not started.
                    m4aSaver.handlerThread = new HandlerThread("AudioSaveOutputThread");
                }
            }
            // a failed encoder init skips the mp4 wrapper setup
            if (isStart) {
                // The wrapper writes to saveInfo.outputPath with the profile's sample rate and
                // channel count. This also runs in the no-encode case, where channelCount is 0.
                m4aSaver.mp4Wrapper = new Mp4Wrapper();
                String outputPath = m4aSaver.saveInfo.outputPath;
                AudioEncodeProfile encodeProfile = m4aSaver.encodeProfile;
                int wrapperInit = m4aSaver.mp4Wrapper.init(outputPath, encodeProfile.sampleRate, encodeProfile.channelCount, 1024);
                // On failure the encoder is released and cleared and the encode thread is dropped
                // before the code is reported, so nothing is started below. The audio processor
                // and HandlerThread are left as they are.
                if (wrapperInit < 0) {
                    Log.e("NewM4aSaver", "init -> Mp4Wrapper init failed:" + wrapperInit);
                    FdkAacEncoder fdkAacEncoder = m4aSaver.aacEncoder;
                    if (fdkAacEncoder != null) {
                        fdkAacEncoder.release();
                        m4aSaver.aacEncoder = null;
                    }
                    m4aSaver.encodeThread = null;
                    m4aSaver.saveTarget.onError(wrapperInit);
                    isStart = false;
                } else {
                    // The returned instance is unused; this call only makes sure the singleton
                    // exists.
                    getInstance();
                }
            }
        }


        // Starting the encode thread is the last step. saveAudio returns without waiting for
        // encoding to finish.
        if (isStart) {
            if (m4aSaver.encodeThread != null) {
                Log.i("NewM4aSaver", "start -> start Audio EncodeThread");
                m4aSaver.encodeThread.start();
            } else {
                Log.i("NewM4aSaver", "start -> no audio encode thread");
            }
        }

    }






}
