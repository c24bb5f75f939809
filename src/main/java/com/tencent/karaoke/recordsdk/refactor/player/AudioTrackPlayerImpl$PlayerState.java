/*
 * Lists the player's lifecycle states, from Idle through Playing to Destory.
 */
package com.tencent.karaoke.recordsdk.refactor.player;

public enum AudioTrackPlayerImpl$PlayerState
{

    Idle, Init, Playing, Pause, Error, Destory;

    private AudioTrackPlayerImpl$PlayerState()
    {
    }
}
