/*
 * Processes recording audio in two stages. mixAudioData mixes an obb buffer with a mic buffer
 * through the inherited karaMixer, then runs the post-mix effect step for some reverb types.
 * readBuffer applies per-source processing: the new-chain step and pitch shifter for channel 0,
 * and the reverb or AI chain for channel 1. Setters create the AudioEffectChain lazily through
 * ensureEffectChain and record choices in effectConfig, which the processing paths read back.
 * Setters, setState and release are synchronized on the controller, but the processing methods do
 * not take that lock.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.karaoke.audiobasesdk.AudioLog;
import com.tencent.karaoke.audiobasesdk.MixConfig;
import com.tencent.karaoke.audiobasesdk.audiofx.AudioEffectChain;
import com.tencent.karaoke.audiobasesdk.audiofx.AudioEffectConfig;
import com.tencent.karaoke.audiobasesdk.audiofx.PitchShiftImplement;
import com.tencent.karaoke.recordsdk.media.audio.AudioBuffer;

/**
 * Runs audio through the effect chain and the pitch shifter and mixes obb and mic audio.
 */
public final class AudioEffectController extends AudioEffectController2 {

    private static final String TAG = "AudioEffectController";

    /**
     * Null until ensureEffectChain succeeds, and set back to null when its init fails or on
     * release(). The other paths check it for null before use, except setEqualizerParam, which
     * relies on its try block.
     */
    public AudioEffectChain audioEffectChain;
    /**
     * Created only by shiftPitch for a nonzero value, and set back to null after a failed
     * process() in readBuffer and in release().
     */
    public PitchShiftImplement pitchShift;

    /** byte[] to store note buffer */
    public byte[] noteBuffer;

    /**
     * Timing statistics, updated on each mixAudioData call that is not rejected as released and
     * printed by release(), where processCount and totalCostMs give the average.
     */
    public long processCount;
    public long totalCostMs;
    public long maxCostMs;
    /**
     * Counts mix calls whose measured time exceeded 40 ms; a call taking exactly 40 ms is not
     * counted.
     */
    public long over40Count;

    // scratch buffer for effect chain output
    public byte[] processBuffer;

    /** currently selected audio effect configuration */
    public AudioEffectConfig effectConfig = new AudioEffectConfig();

    /**
     * Skips init() and leaves noteBuffer null. ensureEffectChain hands the chain whatever
     * sampleRate, channelCount and noteBuffer hold when it first runs.
     */
    public AudioEffectController() {}

    public AudioEffectController(int sampleRate, int channelCount, byte[] noteBuffer) {
        initialize(sampleRate, channelCount, noteBuffer);
    }

    @Override
    public final int mixBuffers(AudioBuffer obb, AudioBuffer mic, AudioBuffer out) {
        // Just forwards to mixAudioData, so both entry points share the released check and the
        // timing statistics.
        return mixAudioData(obb, mic, out);
    }

    /**
     * Set pitch
     *
     * @param pitchValue pitch
     */
    public final void shiftPitch(int pitchValue) {
        Log.d(TAG, "shiftPitch -> pitch:" + pitchValue);
        // The shifter is created lazily and only for a nonzero pitch; once it exists, later calls
        // only update it. For example, shiftPitch(0) on a fresh controller creates nothing, while
        // shiftPitch(3) followed by shiftPitch(0) keeps the shifter with value 0.
        if (pitchShift == null) {
            if (pitchValue != 0) {
                PitchShiftImplement impl = new PitchShiftImplement();
                // Initialized with fixed arguments rather than the values passed to initialize.
                impl.init(44100, 2, 1);
                impl.setPitchShift(pitchValue);
                pitchShift = impl;
            }
        } else {
            pitchShift.setPitchShift(pitchValue);
        }

        // The pitch also goes to the effect chain and to effectConfig. effectConfig is updated
        // even when the chain cannot be created.
        ensureEffectChain(noteBuffer);
        effectConfig.setPitchShiftValue(pitchValue);
        if (audioEffectChain == null) {
            Log.i(TAG, "shiftPitch: aeChain is null");
            return;
        }
        audioEffectChain.setVoiceShiftKeyShift(pitchValue);
    }

    /**
     * acutally mixing
     */
    @Override
    public final int mixAudioData(AudioBuffer obb, AudioBuffer mic, AudioBuffer out) {
        // After release the buffers are left untouched and -1 is returned, the same value as when
        // no mixer exists.
        if (released) {
            Log.w(TAG, "processAudioData -> has release");
            return -1;
        }

        long begin = SystemClock.elapsedRealtime();
        byte[] obbBuffer = obb.buffer;
        int obbCount = obb.length;
        byte[] micBuffer = mic.buffer;
        int micCount = mic.length;

        int outCount = -1;
        // Without a mixer, outCount stays -1 and out.length keeps its previous value, yet the
        // post-mix step below still runs on out.buffer.
        if (karaMixer != null) {
            MixConfig mixConfig = this.mixConfig;
            // For voice shift type 1, a copy of mixConfig is made with rightDelay lowered by 46,
            // so 100 becomes 54. Copying leaves the shared mixConfig unchanged for later calls.
            if (effectConfig.getVoiceShiftType() == 1) {
                mixConfig = new MixConfig();
                mixConfig.sampleRate = this.mixConfig.sampleRate;
                mixConfig.rightDelay = this.mixConfig.rightDelay - 46;
                mixConfig.leftVolum = this.mixConfig.leftVolum;
                mixConfig.rightVolum = this.mixConfig.rightVolum;
                mixConfig.channel = this.mixConfig.channel;
                mixConfig.mIsAcapella = this.mixConfig.mIsAcapella;
            }
            // The mixer may write up to the full length of out.buffer; only a non-negative result
            // is stored in out.length.
            outCount = karaMixer.mix(obbBuffer, obbCount, micBuffer, micCount, out.buffer, out.buffer.length, mixConfig);
            if (outCount >= 0) {
                out.length = outCount;
            } else {
                Log.i(TAG, String.format(
                        "processAudioData -> mix failed:%d, obbCount:%d, micCount:%d",
                        outCount, obbCount, micCount));
            }
        }

        // elapsed covers only the mixer call, because it is taken before the post-mix effect step.
        long elapsed = SystemClock.elapsedRealtime() - begin;
        // 统计处理时间
        if (elapsed > maxCostMs) {
            maxCostMs = elapsed;
        }
        if (elapsed > 40) {
            over40Count++;
        }
        processCount++;
        totalCostMs += elapsed;

        byte[] chain2out = out.buffer;
        int chain2outLen = out.length;

        if (isSupportNewEffectChain) {
            int reverType = effectConfig.getReverbType();
            // The post-mix step runs for reverb type 0, for 9 through 19, or for 103 and above.
            // For example, 12 and 103 run it, while 5 and 100 skip it.
            if ((reverType == 0
                    || (reverType >= 9 && reverType <= 19)
                    || reverType >= 103)
                    && audioEffectChain != null) {
                // The scratch buffer is reallocated only when its size differs from the output
                // buffer's, so calls with a steady buffer size reuse one array.
                if (processBuffer == null || processBuffer.length != chain2out.length) {
                    processBuffer = new byte[out.buffer.length];
                }
                int processPostMixLen = audioEffectChain.processPostMix(chain2out, chain2outLen,
                        processBuffer, processBuffer.length);
                // Output is copied back only when the chain returns exactly the input length;
                // otherwise the mixed data stays as it was and an error is logged.
                if (processPostMixLen == chain2outLen) {
                    System.arraycopy(processBuffer, 0, chain2out, 0, processPostMixLen);
                } else {
                    AudioLog.error("aeChain processPostMix failed ", processPostMixLen, TAG);
                }
            }
        }

        return outCount;
    }

    @Override
    public final int readBuffer(AudioBuffer chainBuffer, int channel) {
        int chainBufferLen = chainBuffer.length;
        int chain2OutLen = chainBufferLen;
        // Channel 0 gets the new-chain step and pitch shift, and channel 1 gets the reverb or AI
        // chain; both share processBuffer.
        switch (channel) {
            case 0:
                byte[] processBufferL = chainBuffer.buffer;
                // An empty or negative length is returned unchanged before any effect or pitch
                // processing.
                if (chainBufferLen <= 0) {
                    AudioLog.info("onAudioData -> left count:", chainBufferLen, TAG);
                    return chainBufferLen;
                }

                // ---------------- new fun chain ----------------
                if (isSupportNewEffectChain) {
                    int reverbType = effectConfig.getReverbType();
                    boolean isSupportNewChainFun = (reverbType == 0
                            || (reverbType >= 9 && reverbType <= 19)
                            || reverbType >= 103);
                    // Uses the same reverb-type rule as the post-mix step in mixAudioData, and
                    // also requires isSupportNewEffectChain.
                    if (isSupportNewChainFun && audioEffectChain != null) {

                        if (processBuffer == null || processBuffer.length != chainBuffer.buffer.length)
                            processBuffer = new byte[chainBuffer.buffer.length];

                        chain2OutLen = audioEffectChain.processObbNewChain(processBufferL, chainBufferLen,
                                processBuffer, processBuffer.length);
                        if (chain2OutLen == chainBufferLen) {
                            System.arraycopy(processBuffer, 0, processBufferL, 0, chain2OutLen);
                        } else {
                            AudioLog.error("aeChain processObbNewChain failed ", chain2OutLen,
                                    TAG);
                        }
                    }
                }

                PitchShiftImplement pitchShiftImpl = pitchShift;
                // Reads the field once into a local, so the failure branch can clear the field
                // while this call keeps its own reference.
                if (pitchShiftImpl != null) {
                    if (chainBufferLen <= 0) {
                        AudioLog.info("onAudioData -> left count:", chainBufferLen, TAG);
                        return pitchShiftImpl.processLast(chainBuffer.buffer, chainBuffer.buffer.length);
                    }
                    int shiftOutLen = pitchShiftImpl.process(processBufferL, chainBufferLen);
                    // On a negative result the shifter is released and cleared, so later calls
                    // skip pitch shifting until shiftPitch creates a new one; the negative value
                    // is still returned.
                    if (shiftOutLen < 0) {
                        AudioLog.error("pitch shift failed: ", shiftOutLen, TAG);
                        pitchShiftImpl.release();
                        pitchShift = null;
                    }
                    // When a shifter exists, its output length becomes the return value and
                    // replaces the chain step's length.
                    chain2OutLen = shiftOutLen;
                }

                return chain2OutLen;
            case 1:
                byte[] processBufferR = chainBuffer.buffer;
                if (chainBufferLen <= 0) {
                    AudioLog.info("onAudioData -> right count:", chainBufferLen, TAG);
                    return chainBufferLen;
                }

                // Unlike channel 0, this path does not look at isSupportNewEffectChain or the
                // reverb-type ranges.
                if (audioEffectChain != null) {
                    if (processBuffer == null || processBuffer.length != processBufferR.length) {
                        processBuffer = new byte[chainBuffer.buffer.length];
                    }

                    int type = effectConfig.getReverbType();

                    int chainOutLenR = -1;
                    String tag = effectConfig.getToken();
                    // The AI path needs all three conditions: reverb type 100, a non-empty token
                    // and effect type 1. For example, type 100 with an empty token uses process().
                    boolean isSupportAiReverb = (type == 100 && !TextUtils.isEmpty(tag));
                    boolean isSupportAiEffect = (effectConfig.getEffectType() == 1);

                    if (isSupportAiReverb && isSupportAiEffect) {
                        chainOutLenR = audioEffectChain.processAi(processBufferR, chainBufferLen,
                                processBuffer, processBuffer.length);
                    } else {
                        chainOutLenR = audioEffectChain.process(processBufferR, chainBufferLen,
                                processBuffer, processBuffer.length);
                    }
                    if (chainOutLenR == chainBufferLen) {
                        System.arraycopy(processBuffer, 0, processBufferR, 0, chainOutLenR);
                    } else {
                        AudioLog.error("aeChain process failed ", chainOutLenR, TAG);
                    }
                    // The chain's result becomes the return value even when the copy-back was
                    // skipped, so a mismatched length reaches the caller.
                    chainBufferLen = chainOutLenR;
                }
                return chainBufferLen;
        }
        throw new IllegalStateException("Unexpected value: " + channel);
    }

    /**
     * init runs before noteBuffer is stored, and effectConfig keeps the same array reference as
     * the field.
     */
    public final void initialize(int sampleRate, int channelCount, byte[] noteBuffer) {
        init(sampleRate, channelCount);
        this.noteBuffer = noteBuffer;
        effectConfig.setNoteBuf(noteBuffer);
    }

    /**
     * Creates the effect chain on first use; leaves it null if init fails.
     */
    public final void ensureEffectChain(byte[] noteBuffer) {
        if (audioEffectChain == null) {
            Log.i(TAG, "ensureAudioEffectChainInit: ");
            audioEffectChain = new AudioEffectChain();
            // Uses the sampleRate and channelCount set by init in initialize.
            int init = audioEffectChain.init(sampleRate, channelCount, noteBuffer, isSupportNewEffectChain, null);
            AudioLog.info(new StringBuilder("NewChainFun, ensureAudioEffectChainInit(), isSupportNewEffectChain = ")
                    .append(isSupportNewEffectChain)
                    .append(" ,mLyricTimes.length=").append("0").append("sampleRate= ").append(sampleRate)
                    .append(",mChannels=").append(channelCount).append("noteBuff.size= "),
                    noteBuffer == null ? 0 : noteBuffer.length, TAG);
            // A nonzero init result discards the chain, so the next setter call tries to create it
            // again.
            if (init == 0) {
                Log.i(TAG, "init mAEChain is success");
            } else {
                AudioLog.error("mAEChain init failed: ", init, TAG);
                audioEffectChain = null;
            }
        }
    }

    @Override
    public final synchronized void setState(int position) {
        if (released) {
            return;
        }
        // Resets the mixer and the chain and seeks the pitch shifter; each step runs only for the
        // parts that exist.
        if (karaMixer != null) {
            karaMixer.reset();
        }
        if (audioEffectChain != null) {
            audioEffectChain.reset();
            // position is divided by 1000.0 before being passed on, so 2500 becomes 2.5.
            audioEffectChain.NewChainReset(position / 1000.0);
        }
        if (pitchShift != null) {
            AudioLog.info("onSeek -> pitch seek:", pitchShift.seek(), TAG);
        }
    }

    // ***************************** APIs for mixing and audio effect *****************************

    public final synchronized void setReverbId(int reverbId) {
        if (released) {
            return;
        }

        ensureEffectChain(noteBuffer);

        // The reverb type is saved in effectConfig only when the chain exists. readBuffer and
        // mixAudioData later read that type to pick their paths.
        if (audioEffectChain != null) {
            audioEffectChain.setReverbEnabled(true);

            // hold type for ai
            effectConfig.setReverbType(reverbId);
            Log.d(TAG, "setReverbId: no json found for id " + reverbId + ", set id directly, ret = " + audioEffectChain.setReverbId(reverbId) + ", realID = " + audioEffectChain.getReverbId());
        }
    }

    public final synchronized void setEqualizerId(int equalizerId) {
        if (released) {
            return;
        }

        ensureEffectChain(noteBuffer);

        if (audioEffectChain == null) {
            Log.i(TAG, "setEqualizerId: aeChain is null");
            return;
        }

        // Choosing an equalizer id clears the dark/bright flag that setEqualizerParam sets for
        // index 11.
        effectConfig.setLastDarkBrightOrEqualizer(false);
        effectConfig.setEqualizerType(equalizerId);
        audioEffectChain.setEqualizerEnabled(true);
        audioEffectChain.setEqualizerTypeId(equalizerId);
    }

    public final synchronized void setReverbParam(int key, float value) {
        if (released) {
            return;
        }

        ensureEffectChain(noteBuffer);

        if (audioEffectChain == null) {
            Log.i(TAG, "setReverbValue: mAEChain == null");
            return;
        }
        Log.d(TAG, "setReverbValue -> paramType = " + key + ", value = " + value);
        try {
            // Keys 1 to 4 are also recorded in effectConfig; any other key reaches the chain
            // without being recorded.
            if (key == 1) {
                effectConfig.setReverbKtvScare(value);
            } else if (key == 2) {
                effectConfig.setReverbStarScale0(value);
            } else if (key == 3) {
                effectConfig.setReverbStarScale1(value);
            } else if (key == 4) {
                effectConfig.setReverbDistantScale(value);
            }
            audioEffectChain.setReverbEnabled(true);
            audioEffectChain.setReverbParam(key, value);
        } catch (Exception e) {
            Log.i(TAG, "setReverbValue: error");
            e.printStackTrace();
        }
    }

    public final synchronized void setEqualizerParam(int index, float value) {
        if (released) {
            return;
        }

        ensureEffectChain(noteBuffer);

        // There is no null check on the chain here. If it could not be created, the first call
        // throws inside the try and the catch only logs the message.
        try {
            audioEffectChain.setEqualizerEnabled(true);
            // Index 11 marks dark/bright as the last equalizer change and records equalizer type 9
            // in effectConfig; any other index clears that flag.
            if (index == 11) {
                effectConfig.setLastDarkBrightOrEqualizer(true);
                effectConfig.setDarkOrBright(value);
                effectConfig.setEqualizerType(9);
            } else {
                effectConfig.setLastDarkBrightOrEqualizer(false);
            }
            audioEffectChain.setEqualizerParamValue(index, value);
        } catch (Exception e) {
            Log.i(TAG, "setEqualizerParamValue: set exception occur:" + e.getMessage());
        }
    }

    // ***************************** Life cycle *****************************

    @Override
    public final void start() {
        super.start();
    }

    @Override
    public final void stop() {
    }

    @Override
    public final synchronized void release() {
        Log.i(TAG, "release begin.");
        // The superclass is released first; then the statistics are logged and the pitch shifter
        // and chain are freed and set to null.
        super.release();
        Log.d(TAG, String.format("processCount:%d, totalCost:%d, maxCost:%d, average cost%d, over40Count:%d",
                processCount, totalCostMs, maxCostMs, processCount != 0 ? totalCostMs / processCount : 0, over40Count));
        if (pitchShift != null) {
            pitchShift.release();
        }
        pitchShift = null;
        if (audioEffectChain != null) {
            audioEffectChain.release();
        }
        audioEffectChain = null;

        Log.i(TAG, "release complete.");
    }

    /**
     * Returns the live config object, so changes made through it reach every path that reads
     * effectConfig.
     */
    public final AudioEffectConfig getEffectConfig() {
        return effectConfig;
    }

}
