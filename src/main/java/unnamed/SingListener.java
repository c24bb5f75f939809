/*
 * Declares every event that a karaoke recording session reports to one listener: audio format,
 * per-block audio data, encoded output, volume and trim-limiting state, loading progress, seek
 * results, playback progress, errors by code, start, preparation and completion. Implementers must
 * supply all fourteen methods, since none has a default.
 */
package unnamed;

/**
 * Callbacks of a karaoke recording session (KSongRecorder forwards the record service's events).
 */
public interface SingListener {
    void onAudioFormat(int channelMask, int sampleRateInHz, int bitsPerSample, int sampleCountPerChannel);

    void onSampleResult(int samplePosition, boolean result, long timeStamp);

    void onVolume(float[][] volumes, float max);

    void onLoadProgress(int progress);

    void onTrimLimiting(boolean volumeTrimLimiting, boolean voiceTrimLimiting, boolean reverbTrimLimiting);

    void onStarted();

    void onPrepared();

    void onAudioData(int channelMask, int sampleRateInHz, int bitsPerSample, int[] samples, byte[] data, int sampleCountPerChannel);

    void onEncodedData(byte[] data, int length, long extra);

    void onError(int code);

    void onSeek(int errorCode, int positionMs, int timeMs);

    void onProgress(long currentTime, long totalTime);

    void onComplete();

    void onRecordComplete(long size);
}
