/*
 * Mixes an accompaniment buffer with a microphone buffer through a KaraMixer, and puts off tearing
 * the mixer down while a mix is running. init creates the mixer once and clears released.
 * mixAudioData sets processing under the object lock, mixes, then clears processing and runs any
 * release that was asked for meanwhile. release either records releaseRequested, if a mix is
 * running, or destroys the mixer and nulls it. start releases the mixer, and setState resets it,
 * but neither does anything while released is true.
 */
package unnamed;

import android.util.Log;

import com.tencent.karaoke.audiobasesdk.AudioLog;
import com.tencent.karaoke.audiobasesdk.KaraMixer;
import com.tencent.karaoke.audiobasesdk.MixConfig;
import com.tencent.karaoke.recordsdk.media.audio.AudioBuffer;
import com.tencent.karaoke.recordsdk.media.audio.AudioProcessor;

public class AudioEffectController2 implements AudioProcessor {

    public KaraMixer karaMixer;

    public int sampleRate = 44100;
    public int channelCount = 2;
    public MixConfig mixConfig = new MixConfig();

    public boolean initialized = false;
    /**
     * Starts true, so start and setState do nothing until init clears it; release sets it again
     * once the mixer is destroyed.
     */
    public volatile boolean released = true;
    /**
     * Written only inside synchronized blocks; release reads it under the same lock to decide
     * whether to put off teardown.
     */
    public volatile boolean processing;
    /**
     * Set by release when it finds a mix running; the tail of mixAudioData sees it and calls
     * release again.
     */
    public volatile boolean releaseRequested;
    /** Set for saves that use the new effect chain. */
    public boolean isSupportNewEffectChain;

    /**
     * Returns the byte count written to resultBuffer (also stored in its length), a negative failure
     * code, or -1 when there is no mixer. The whole result array length is offered as capacity.
     */
    public int mixAudioData(AudioBuffer obbBuffer, AudioBuffer micBuffer,
                     AudioBuffer resultBuffer) {
        // Taking the lock that release holds means a release that starts after this point sees
        // processing and defers instead of destroying the mixer mid-mix.
        synchronized (this) {
            processing = true;
        }
        // Only a warning: if karaMixer is still non-null the mix still runs.
        if (released) {
            Log.w("AudioEffectController", "processAudioData -> has release");
        }
        int comValue = -1;
        byte[] obbData = obbBuffer.buffer;
        int obbCount = obbBuffer.length;
        byte[] micData = micBuffer.buffer;
        int micCount = micBuffer.length;
        // The field is read once into a local, so a null check and the mix call work on the same
        // mixer.
        KaraMixer mixer = karaMixer;
        if (mixer != null) {
            MixConfig mixCfg = mixConfig;
            byte[] resultData = resultBuffer.buffer;
            int resultSize = resultData.length;
            comValue = mixer.mix(obbData,
                    obbCount,
                    micData,
                    micCount,
                    resultData,
                    resultSize,
                    mixCfg);
            // A non-negative result becomes the buffer's valid length; e.g. 4096 sets
            // resultBuffer.length to 4096. On a negative code the length is left unchanged.
            if (comValue >= 0) {
                resultBuffer.length = comValue;
            } else {
                AudioLog.error(new StringBuilder().append("processAudioData -> mix failed:").append(comValue)
                        .append(", obbCount : ").append(obbCount).append(", micCount : "), micCount, "AudioEffectController");
            }
        }
        // The deferred release runs here, on the mixing thread, right after processing is cleared
        // inside the same lock.
        synchronized (this) {
            processing = false;
            if (releaseRequested) {
                release();
            }
        }
        return comValue;
    }

    @Override
    public int readBuffer(AudioBuffer buffer, int offset) {
        // Returns the buffer's current length unchanged; offset is not used.
        return buffer.length;
    }

    @Override
    public int mixBuffers(AudioBuffer obbBuffer, AudioBuffer micBuffer,
                          AudioBuffer resultBuffer) {
        return mixAudioData(obbBuffer, micBuffer, resultBuffer);
    }

    @Override
    public void start() {
        Log.i("AudioEffectController", "onStop ");
        if (released) {
            return;
        }
        release();
    }

    @Override
    public void setState(int state) {
        if (released) {
            return;
        }
        KaraMixer mixer = karaMixer;
        if (mixer != null) {
            mixer.reset();
        }
    }

    @Override
    public void stop() {
    }

    public final void init(int sampleRate, int channel) {
        this.sampleRate = sampleRate;
        this.channelCount = channel;
        this.mixConfig.sampleRate = sampleRate;
        this.mixConfig.channel = channel;
        // A repeated init without release keeps the existing mixer and only updates mixConfig's
        // fields; after release the field is null, so a fresh mixer is built.
        if (karaMixer == null) {
            karaMixer = new KaraMixer();
            karaMixer.init(mixConfig);
        }
        released = false;
    }

    public final MixConfig getMixConfig() {
        return mixConfig;
    }

    /**
     * Synchronized with both blocks in mixAudioData; while a mix is running this only sets
     * releaseRequested, and the teardown happens when that mix ends.
     */
    public synchronized void release() {
        Log.i("AudioEffectController", "release begin.");
        if (processing) {
            releaseRequested = true;
            return;
        }
        released = true;
        releaseRequested = false;
        KaraMixer mixer = karaMixer;
        if (mixer != null) {
            mixer.destory();
        }
        karaMixer = null;
    }
}
