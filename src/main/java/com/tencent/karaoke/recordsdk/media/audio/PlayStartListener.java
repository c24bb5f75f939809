package com.tencent.karaoke.recordsdk.media.audio;

// Called when music play started.
public interface PlayStartListener {

  /**
   * success reports whether play started; error carries an accompanying code.
   */
  void onPlayStart(boolean success, int error);
}
