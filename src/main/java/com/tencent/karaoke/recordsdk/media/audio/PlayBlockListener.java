package com.tencent.karaoke.recordsdk.media.audio;

// Defines a callback for play buffer blocking.
public interface PlayBlockListener {
  /**
   * Receives the play time, in milliseconds, at which blocking was seen.
   */
  void onPlayBlock(long playTimeMs);
}
