/*
 * No-argument listener with no result, triggered by calling run.
 */
package com.tencent.karaoke.recordsdk.media.audio;

public interface VoidListener {
  void run();
}
