package unnamed;

import android.content.Context;
import android.util.Log;

import com.lordaren.sona.data.KSKitAudioInfo;
import com.lordaren.sona.data.ProductChannel;
import com.tencent.karaoke.audiobasesdk.MixConfig;
import com.tencent.karaoke.recordsdk.media.OnProgressListener;
import com.tencent.karaoke.recordsdk.media.audio.PcmM4aPlayer;

/**
 * The karaoke kit's preview of a take: the recorded voice PCM over the accompaniment, played by a
 * PcmM4aPlayer whose mixer is an AudioEffectController (volumes, reverb, key shift). The same
 * settings go into the export that createExportSource describes.
 */
public final class AudioPlayer implements BasePlayer {
    private static final String TAG = "KitAudioPlayer";

    private PcmM4aPlayer player;
    private final AudioEffectController effects = new AudioEffectController(44100, 2, null);
    private KSKitAudioInfo audioInfo;
    private PlayerListener listener;
    private long duration;

    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    /** Opens the take; the listener hears onStarted once it can be started, or onError. */
    public void prepare(KSKitAudioInfo info, Context context) {
        audioInfo = info;
        int startTime = info.isEnabled() ? (int) Math.max(info.getStartOffset(), 0L) : 0;
        player = new PcmM4aPlayer(info.getRecordFilePath(), info.getAccompanyFilePath(), startTime, 0);
        player.mixer = effects;
        player.writeErrorListeners.add(code -> {
            PlayerListener l = listener;
            if (l != null) {
                l.onError(code);
            }
        });
        player.progressListeners.add(new OnProgressListener() {
            @Override
            public void onProgressUpdate(int now, int total) {
                PlayerListener l = listener;
                if (l != null) {
                    l.onProgress(now, Math.max(total - now, 0));
                }
            }

            @Override
            public void onComplete() {
                PlayerListener l = listener;
                if (l != null) {
                    l.onStopped(duration);
                }
            }
        });
        player.prepare(information -> {
            duration = information.getDuration();
            PlayerListener l = listener;
            if (l != null) {
                l.onStarted();
            }
        });
    }

    @Override
    public void start() {
        if (player != null) {
            player.start();
        }
    }

    @Override
    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void resume() {
        if (player != null) {
            player.resume();
        }
    }

    @Override
    public void stop() {
        if (player != null) {
            player.stop();
        }
    }

    @Override
    public void release(Context context) {
        stop();
        player = null;
        effects.release();
    }

    @Override
    public boolean isPlaying() {
        return player != null && player.state.isState(16);
    }

    public void seekTo(int positionMs, OnSeekCompleteListener listener) {
        if (player != null) {
            player.seekTo(positionMs, listener);
        }
    }

    /** Length of the accompaniment in ms, 0 before it is prepared. */
    public long getDuration() {
        return duration;
    }

    /** gain 1.0 keeps a channel as recorded; Music is the accompaniment, Voice the recording. */
    @Override
    public void setChannelVolume(float gain, ProductChannel channel) {
        int percent = Math.round(gain * 100);
        MixConfig mix = effects.getMixConfig();
        if (channel == ProductChannel.Music) {
            mix.leftVolum = percent;
        } else {
            mix.rightVolum = percent;
        }
        Log.i(TAG, "setChannelVolume " + channel + ": " + percent);
    }

    @Override
    public void setReverb(ReverbItem item) {
        effects.setReverbId(item.reverbType().getValue());
    }

    /** Key shift chosen on the preview screen; replaces the one carried from the sing screen. */
    public void setPitchLevel(int level) {
        effects.shiftPitch(level);
    }

    /** Key shift the take was sung in. */
    public void setTextPitch(int pitch) {
        effects.shiftPitch(pitch);
    }

    /** The export of this take with the current settings, written to outputPath. */
    public AudioSaveInfo createExportSource(String outputPath) {
        AudioSaveInfo save = new AudioSaveInfo();
        save.obbPath = audioInfo.getAccompanyFilePath();
        save.extraPath = audioInfo.getAccompanyPcmFilePath();
        save.rightPcmPath = audioInfo.getRecordFilePath();
        save.outputPath = outputPath;
        MixConfig current = effects.getMixConfig();
        MixConfig mix = new MixConfig();
        mix.sampleRate = current.sampleRate;
        mix.channel = current.channel;
        mix.leftVolum = current.leftVolum;
        mix.rightVolum = current.rightVolum;
        mix.rightDelay = current.rightDelay;
        mix.mIsAcapella = current.mIsAcapella;
        save.mixConfig = mix;
        save.aeConfig = effects.getEffectConfig();
        if (audioInfo.isEnabled()) {
            save.startTime = (int) audioInfo.getStartOffset();
            save.endTime = (int) audioInfo.getEndOffset();
            save.segmentLimited = true;
        }
        return save;
    }
}
