/*
 * Describes a playback engine: preparing or setting a source, volume, starting and pausing,
 * position and seeking, the audio session id and releasing resources, plus a listener told when
 * playback starts or stops.
 */
package com.valsavia.hising.player;

import androidx.annotation.Nullable;

public interface PlayerControl {

    boolean prepare(String path);

    boolean isPrepared();

    void setDataSource(@Nullable String path);

    void setListener(PlayerListener listener);

    boolean setVolume(float leftVolume, float rightVolume);

    boolean start();

    boolean pause();

    boolean isPlaying();

    int position();

    int getAudioSessionId();

    int seekTo(int position);

    /**
     * 释放资源
     */
    void release();


    interface PlayerListener {

        void onStarted();

        void onStopped();
    }
}
