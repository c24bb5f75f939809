/*
 * Declares what a player must offer, on top of the base player, to play prepared audio with
 * ear-back monitoring. It adds ear-back control and type, effect and channel settings, volume and
 * timing queries, and a seek that fades and reports completion through a listener.
 */
package unnamed;

import android.content.Context;

import com.lordaren.sona.data.EarBackType;
import com.lordaren.sona.data.KSKitAudioInfo;
import com.lordaren.sona.data.MusicChannel;

public interface EarBackAudioPlayer extends BasePlayer {
    boolean isEarBackEnabled(int pitch);

    void prepare(KSKitAudioInfo audioInfo, Context context);

    EarBackType getEarBackType();

    void setEffect(SingListener listener);

    long getDuration();

    long getPosition();

    boolean setEarBackEnabled(boolean enabled);

    void seekWithFade(long position, int recordDelay, OnSeekCompleteListener listener);

    void setChannel(MusicChannel channel);

    int getVolume();
}
