package unnamed;

import android.content.Context;

import com.lordaren.sona.data.ProductChannel;

/**
 * Controls shared by the karaoke kit's players (recording player and preview player).
 */
public interface BasePlayer {
    void start();

    void pause();

    void resume();

    void stop();

    void release(Context context);

    boolean isPlaying();

    void setChannelVolume(float volume, ProductChannel channel);

    void setReverb(ReverbItem item);
}
