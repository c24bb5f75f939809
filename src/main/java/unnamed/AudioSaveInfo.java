package unnamed;

import com.tencent.karaoke.audiobasesdk.MixConfig;
import com.tencent.karaoke.audiobasesdk.audiofx.AudioEffectConfig;

/**
 * What to save from a take: the accompaniment (obbPath, decoded to the PCM at extraPath, which
 * then becomes leftPcmPath), the recorded voice PCM (rightPcmPath), the mix and effect settings,
 * the time range in ms and the output file.
 */
public final class AudioSaveInfo {
    /** Accompaniment file to decode. */
    public String obbPath;
    /** Where the decoded accompaniment PCM is written. */
    public String extraPath;
    /** Left channel of the mix: the accompaniment PCM. */
    public String leftPcmPath;
    /** Right channel of the mix: the recorded voice PCM. */
    public String rightPcmPath;
    public String outputPath;
    public MixConfig mixConfig;
    public AudioEffectConfig aeConfig;
    /** Range in ms; an endTime of -1 means to the end. */
    public int startTime = 0;
    public int endTime = -1;
    /** Where the voice starts in the voice PCM, in ms. */
    public int vocalStartTime = 0;
    /** Encode only startTime..endTime. */
    public boolean segmentLimited;

    @Override
    public String toString() {
        return "AudioSaveInfo{obbPath=" + obbPath + ", extraPath=" + extraPath + ", leftPcmPath=" + leftPcmPath
                + ", rightPcmPath=" + rightPcmPath + ", outputPath=" + outputPath + ", startTime=" + startTime
                + ", endTime=" + endTime + ", vocalStartTime=" + vocalStartTime + ", segmentLimited=" + segmentLimited
                + ", mixConfig=" + mixConfig + ", aeConfig=" + aeConfig + "}";
    }
}
