package com.tencent.karaoke.recordsdk.media;

/**
 * One song as the record service sings it: mode, accompaniment and original paths, where the
 * microphone PCM goes, and the positions reached.
 */
public final class KaraServiceSingInfo {
    public RecordServiceFromType fromType = RecordServiceFromType.NormalRecordMode;
    public int singMode;
    public String accompanyPath;
    public String originalPath;
    public String accompanyPcmPath;
    public String micPcmPath;
    public int startTime;
    public int endTime;
    /** Position (ms) of the first progress after start. */
    public int firstPosition;
    /** Position (ms) of the latest progress. */
    public int currentPosition;

    @Override
    public String toString() {
        return "KaraServiceSingInfo[fromType: " + fromType + ", singMode: " + singMode
                + ", accompanyPath: " + accompanyPath + ", originalPath: " + originalPath
                + ", micPcmPath: " + micPcmPath + ", startTime: " + startTime + ", endTime: " + endTime + "]";
    }
}
