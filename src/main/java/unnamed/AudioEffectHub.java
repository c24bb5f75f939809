package unnamed;

import android.util.Log;

import com.lordaren.karaoke.lib_earback.EarBackScene;
import com.lordaren.karaoke.lib_earback.EarBackState;

/**
 * The vendor's in-ear monitoring library (lib_earback): voice volume, reverb and the hardware
 * ear-back switch. No device here offers hardware ear-back, so switching it on fails and its state
 * stays unknown; the voice settings are kept.
 */
public final class AudioEffectHub {
    public static final AudioEffectHub instance = new AudioEffectHub();

    private final EarBackMonitor monitor = new EarBackMonitor();
    public boolean enabled = true;
    public float voiceVolume = 1f;
    public int reverb;

    private AudioEffectHub() {
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public EarBackMonitor earBackMonitor() {
        return monitor;
    }

    public void setVoiceVolume(float volume) {
        voiceVolume = volume;
    }

    public void setReverb(int reverb) {
        this.reverb = reverb;
    }

    /** Returns whether the hardware switched ear-back as asked. */
    public boolean setEarBack(boolean on, EarBackScene scene) {
        Log.i("AudioEffectHub", "setEarBack " + on + ", scene " + scene + ": no hardware ear-back");
        if (!on) {
            monitor.state = EarBackState.Off;
            return true;
        }
        return false;
    }

    public static final class EarBackMonitor {
        EarBackState state = EarBackState.UnKnow;

        public EarBackState currentState() {
            return state;
        }
    }
}
