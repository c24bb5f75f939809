/*
 * Tracks recording progress for a record service. On the first callback that finds sing info, it
 * stores the starting position on both the service and the sing info. On every such callback it
 * updates the current position. Callbacks that arrive while there is no sing info are ignored and
 * leave the first-progress flag set.
 */
package unnamed;

import com.tencent.karaoke.audiobasesdk.AudioLog;

import com.tencent.karaoke.recordsdk.media.KaraRecordService;
import com.tencent.karaoke.recordsdk.media.KaraServiceSingInfo;
import com.tencent.karaoke.recordsdk.media.OnProgressListener;

public final class KaraProgressListener implements OnProgressListener {
  public boolean isFirstProgress;

  public final KaraRecordService service;

  public KaraProgressListener(KaraRecordService service) {
    this.service = service;
    this.isFirstProgress = true;
  }

  @Override
  public final void onProgressUpdate(int now, int duration) {
    KaraRecordService karaRecordService = this.service;
    KaraServiceSingInfo singInfo = karaRecordService.singInfo;
    if (singInfo != null) {

      if (this.isFirstProgress) {
        karaRecordService.singFirstPosition = now;
        singInfo.firstPosition = now;

        // A first position no later than the play time of 16384 bytes counts as the very start, so
        // both copies are reset to 0.
        if (now <= AudioByteUtil.bytesToMs(16384)) {
          this.service.singFirstPosition = 0;
          singInfo.firstPosition = 0;
        }

        AudioLog.info(new StringBuilder("startSing -> mSingFirstPosition:"),
                this.service.singFirstPosition, "KaraRecordService");

        this.isFirstProgress = false;
      }
      this.service.getClass();
      singInfo.currentPosition = now;

    }
  }

  @Override
  public final void onComplete() {}
}
