package com.tencent.karaoke.recordsdk.media.audio;

/**
 * A source of PCM data that a player reads from.
 */
public interface PcmSource {
}
