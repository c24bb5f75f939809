/*
 * Builds the two inputs a recording needs from one KSKitAudioInfo: a KaraServiceSingInfo with the
 * song's file paths and time window, and a RecordRequest with the start offset. Both read the same
 * start offset, so the sing info and the recorder request begin at the same point.
 */
package unnamed;

import android.text.TextUtils;

import com.lordaren.sona.data.KSKitAudioInfo;
import com.tencent.karaoke.recordsdk.media.KaraServiceSingInfo;
import com.tencent.karaoke.recordsdk.media.RecordServiceFromType;

/**
 * Turns the kit's audio info into what the record service sings: the song and the recorder
 * request.
 */
public final class SingInfoFactory {
    private SingInfoFactory() {
    }

    public static KaraServiceSingInfo createSingInfo(KSKitAudioInfo audioInfo) {
        KaraServiceSingInfo info = new KaraServiceSingInfo();
        // A null or empty accompaniment path selects acapella mode; any other path selects normal
        // mode with accompaniment.
        info.fromType = TextUtils.isEmpty(audioInfo.getAccompanyFilePath())
                ? RecordServiceFromType.AcapellaRecordMode : RecordServiceFromType.NormalRecordMode;
        info.accompanyPath = audioInfo.getAccompanyFilePath();
        info.originalPath = audioInfo.getOriginalFilePath();
        info.accompanyPcmPath = audioInfo.getAccompanyPcmFilePath();
        info.micPcmPath = audioInfo.getRecordFilePath();
        info.startTime = (int) audioInfo.getStartOffset();
        info.endTime = (int) audioInfo.getEndOffset();
        return info;
    }

    public static RecordRequest createRecordRequest(KSKitAudioInfo audioInfo) {
        // Only the start offset is carried, narrowed to int the same way as startTime above.
        return new RecordRequest((int) audioInfo.getStartOffset());
    }
}
