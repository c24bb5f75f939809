package unnamed;

import com.tencent.karaoke.recordsdk.media.KaraRecordService;
import com.tencent.karaoke.recordsdk.media.KaraServiceSingInfo;
import com.tencent.karaoke.recordsdk.media.OnProgressListener;

/**
 * The flag is cleared only after a callback arrives while sing info exists. Earlier callbacks are
 * ignored.
 */
public final class KaraProgressListener implements OnProgressListener {
  public boolean isFirstProgress;

  public final KaraRecordService service;

  public KaraProgressListener(KaraRecordService paramKaraRecordService) {
    this.service = paramKaraRecordService;
    this.isFirstProgress = true;
  }

  @Override
  public final void onProgressUpdate(int paramInt1, int paramInt2) {
    KaraRecordService karaRecordService = this.service;
    KaraServiceSingInfo singInfo = karaRecordService.f;
    if (singInfo != null) {

      // On the first callback only, the reported value is stored on the service and the sing info.
      // Values no later than the duration of 16384 bytes are clamped to 0.
      if (this.isFirstProgress) {
        karaRecordService.i = paramInt1;
        singInfo.l = paramInt1;

        if (paramInt1 <= AudioByteUtil.bytesToMillis(16384)) {
          this.service.i = 0;
          singInfo.l = 0;
        }

        LogUtil.logValue(LogBuilder.newBuilder("startSing -> mSingFirstPosition:"),
                this.service.i, "KaraRecordService");

        this.isFirstProgress = false;
      }
      this.service.getClass();
      // Runs on every callback, including the first.
      singInfo.m = paramInt1;

    }
  }

  @Override
  public final void onComplete() {}
}
