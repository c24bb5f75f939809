package com.tencent.karaoke.recordsdk.media.audio;

// Gets play position.
public interface PlayPositionProvider {

  /**
   * Returns the current play position as reported by the implementation.
   */
  int getPosition();
}
