package com.tencent.karaoke.recordsdk.media;

/**
 * What kind of recording the record service is asked for.
 */
public enum RecordServiceFromType {
    NormalRecordMode,
    AVRecordMode,
    AcapellaRecordMode
}
