// Stands in for the karaoke decode SDK's stream info (decodesdk.M4AInformation).
package com.tencent.karaoke.decodesdk;

public class M4AInformation {
    public long duration;
    public int sampleRate = 44100;
    public int channels = 2;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getChannels() {
        return channels;
    }

    @Override
    public String toString() {
        return "M4AInformation{duration=" + duration + ", sampleRate=" + sampleRate + ", channels=" + channels + "}";
    }
}
