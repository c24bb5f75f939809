/*
 * No-argument callback with no result, triggered by calling invoke.
 */
package com.tencent.karaoke.recordsdk.media.audio;

public interface VoidCallback {
  void invoke();
}
