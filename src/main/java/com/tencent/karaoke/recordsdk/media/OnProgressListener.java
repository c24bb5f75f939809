package com.tencent.karaoke.recordsdk.media;

/**
 * Told of the accompaniment's play progress (ms) and of its end.
 */
public interface OnProgressListener {
    void onProgressUpdate(int now, int duration);

    void onComplete();
}
