/*
 * A mutable settings holder whose defaults are 44,100 Hz, two channels, 128,000 bit/s and mode 0;
 * equals compares all four public fields, so two profiles with the same settings are equal.
 */
package unnamed;

import java.util.Objects;

/**
 * Output format of an exported take: 44.1 kHz stereo AAC (fed to FdkAacEncoder.init).
 */
public final class AudioEncodeProfile {
    public int sampleRate = 44100;
    public int channelCount = 2;
    public int bitRate = 128000;
    /** Encoder mode: 0 = AAC-LC. */
    public int mode = 0;

    public int getBitRate() {
        return bitRate;
    }

    public int getMode() {
        return mode;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AudioEncodeProfile)) {
            return false;
        }
        AudioEncodeProfile p = (AudioEncodeProfile) o;
        return sampleRate == p.sampleRate && channelCount == p.channelCount && bitRate == p.bitRate && mode == p.mode;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares; changing a field after the profile is
        // used as a map key breaks its lookup.
        return Objects.hash(sampleRate, channelCount, bitRate, mode);
    }

    @Override
    public String toString() {
        return "AudioEncodeProfile(sampleRate=" + sampleRate + ", channelCount=" + channelCount + ", bitRate=" + bitRate + ", mode=" + mode + ")";
    }
}
