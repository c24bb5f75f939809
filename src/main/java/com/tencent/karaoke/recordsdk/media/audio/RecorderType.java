package com.tencent.karaoke.recordsdk.media.audio;

/**
 * Which recorder RecorderFactory last created.
 */
public enum RecorderType {
    None,
    OpenSl,
    AudioRecorder
}
