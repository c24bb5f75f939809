/*
 * Runs when a player seek completes and acts on the record service's sub-state. In sub-state 4 it
 * only signals the sing-start callback. In sub-state 5 it resumes recording: it validates the
 * delay and refreshes the mode state from the record state. Only if the mode sub-state is then 4
 * does it resume the decoder, then the audio engine, each under its own lock, and report the
 * resume to the monitor. Any other sub-state does nothing.
 */
package com.tencent.karaoke.recordsdk.media;

import android.util.Log;

import com.tencent.karaoke.audiobasesdk.AudioLog;
import com.tencent.karaoke.recordsdk.media.audio.AudioDecoder;
import com.tencent.karaoke.recordsdk.media.audio.AudioEngine;

import unnamed.OnSeekCompleteListener;
import unnamed.RecordMonitor;
import unnamed.SingStartCallback;

public final class ResumeSingSeekListener implements OnSeekCompleteListener {
    public final KaraRecordService recordService;
    public final SingStartCallback singSource;
    /**
     * Milliseconds handed to the engine on resume; checked only on the sub-state 5 path.
     */
    public final int recDelayMillis;

    public ResumeSingSeekListener(final KaraRecordService recordService,
                                  final SingStartCallback singSource,
                                  final int recDelayMillis) {
        this.recordService = recordService;
        this.singSource = singSource;
        this.recDelayMillis = recDelayMillis;
    }

    @Override
    public final void onSeekComplete() {
        // Read once, so both branches test the same snapshot even if the field changes meanwhile.
        final int curState = recordService.recordState.subState;
        Log.i("KaraRecordService", "seekAndResumeSing, curState=" + KaraRecordService.RecordState.toStateString(curState));
        if (curState == 4) {
            // A null callback is allowed here and simply skipped.
            if (singSource != null) {
                singSource.onSingStart();
            }
        } else if (curState == 5) {
            Log.i("KaraRecordService", "resume sing: " + recDelayMillis);
            // A delay of -1, for example, throws from inside the seek callback before anything is
            // resumed.
            if (recDelayMillis < 0) {
                throw new IllegalArgumentException("recDelayMills mustn't be less than 0: " + recDelayMillis);
            }
            AudioLog.info("resume sing: ", recDelayMillis, "KaraRecordService");
            recordService.updateModeState(recordService.recordState);
            if (recordService.modeState.subState != 4) {
                Log.i("KaraRecordService", "resumeSing: state is not correct");
            } else {
                final AudioDecoder decoder = recordService.audioDecoder;
                // With no decoder, the engine is not resumed either and the monitor is not told.
                if (decoder != null) {
                    synchronized (decoder) {
                        recordService.audioDecoder.resume();
                    }
                    final AudioEngine engine = recordService.audioEngine;
                    if (engine != null) {
                        synchronized (engine) {
                            recordService.audioEngine.resume(null, singSource, recDelayMillis);
                        }
                        // Reached only when both decoder and engine were non-null.
                        RecordMonitor.onResumed();
                    }
                }
            }
        }
    }
}
