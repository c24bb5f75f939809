package unnamed;

import android.content.Context;

import com.lordaren.sona.data.EarBackType;
import com.lordaren.sona.data.KSKitAudioInfo;
import com.lordaren.sona.data.MusicChannel;

/**
 * Playback contract that adds ear-back control, seeking with a fade, channel selection and volume
 * to BasePlayer.
 */
public interface EarBackAudioPlayer extends BasePlayer {
    boolean isEarBackEnabled(int param);

    void prepare(KSKitAudioInfo param, Context param2);

    EarBackType getEarBackType();

    void setEffect(SingListener param);

    long getDuration();

    long getPosition();

    boolean setEarBackEnabled(boolean param);

    void seekWithFade(long param, int param2, OnSeekCompleteListener param3);

    void setChannel(MusicChannel param);

    int getVolume();
}
