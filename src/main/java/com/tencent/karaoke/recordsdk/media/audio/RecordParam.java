/*
 * Plain holder of recording format settings, defaulting to sample rate 44100, one channel and bits
 * 2. framesPerBuffer stays 0 until it is assigned.
 */
package com.tencent.karaoke.recordsdk.media.audio;

/**
 * 录音参数
 */
public final class RecordParam {

    public RecordParam() {
    }

    public int sampleRate = 44100;
    public int channelNum = 1;
    public int bits = 2;
    public int framesPerBuffer;

    @Override
    public String toString() {
        return "RecordParam{" +
                "mSampleRate=" + sampleRate +
                ", mChannelNum=" + channelNum +
                ", mBits=" + bits +
                ", mFramesPerBuffer=" + framesPerBuffer +
                '}';
    }

}
