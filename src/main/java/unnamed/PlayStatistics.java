package unnamed;

import android.util.Log;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class PlayStatistics  implements BufferConfig{
  public ConcurrentLinkedQueue<PlayStatisticInfo> infoQueue = new ConcurrentLinkedQueue<>();

  public long accumulatedLength;

  public long lastTimestamp;

  public long startTimestamp;

  /**
   * A zero startTimestamp means no window is open. The first chunk's start is backdated by its own
   * duration, so the measured cost spans its playback too.
   */
  public final void updatePlayInfo(long paramLong1, long paramLong2) {
    if (this.startTimestamp == 0L) {
      this.startTimestamp = paramLong1 - (int)AudioByteUtil.bytesToMs((int)paramLong2);
      Log.i("PlayStatistic", new StringBuilder("updatePlayInfo -> mStartTimestamp:").append(this.startTimestamp).toString());
    }
    this.lastTimestamp = paramLong1;
    this.accumulatedLength += paramLong2;
    // After bufferSize bytes the window closes. Its counters reset whether or not a record is
    // kept.
    if (this.accumulatedLength >= bufferSize) {
      long l = this.lastTimestamp - this.startTimestamp;
      paramLong1 = this.accumulatedLength;
      double d = AudioByteUtil.bytesToMs((int)paramLong1);
      PlayStatisticInfo playStatisticInfo = null;
      // Only windows lasting more than 1000 ms are kept. For example, 1200 ms is recorded and 1000
      // ms is dropped.
      if (d - 1000.0D >= 0.00009999999747378752D) {
        PlayStatisticInfo info = new PlayStatisticInfo();
        info.writeLength = paramLong1;
        info.writeTime = d;
        info.totalCost = l;
        playStatisticInfo = info;
      }
      if (playStatisticInfo != null)
        this.infoQueue.add(playStatisticInfo);
      this.startTimestamp = 0L;
      this.lastTimestamp = 0L;
      this.accumulatedLength = 0L;
    }
  }

  public static final class PlayStatisticInfo {
    public double writeTime;
    public long writeLength;
    public long totalCost;

    @Override
    public final String toString() {
      return "PlayStatisticInfo:[PlayTotalCost=" + this.totalCost + ", PlayWriteTotalLength=" + this.writeLength + ", mPlayWriteTime=" + this.writeTime + ']';
    }
  }
}
