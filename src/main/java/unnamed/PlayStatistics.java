/*
 * Measures playback writes in windows. Each updatePlayInfo call adds one written chunk, and once
 * the accumulated bytes reach the buffer size the window is closed and reset. A closed window may
 * be queued as a PlayStatisticInfo, and finished records wait in a concurrent queue for a
 * consumer.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class PlayStatistics  implements BufferConfig{
  public ConcurrentLinkedQueue<PlayStatisticInfo> infoQueue = new ConcurrentLinkedQueue<>();

  public long accumulatedLength;

  public long lastTimestamp;

  public long startTimestamp;

  public final void updatePlayInfo(long timestamp, long length) {
    if (this.startTimestamp == 0L) {
      // Backdates the window start by the first chunk's play time, so totalCost includes that
      // chunk: timestamp 5000 with a chunk worth 40 ms gives a start of 4960.
      this.startTimestamp = timestamp - (int)AudioByteUtil.bytesToMs((int)length);
      Log.i("PlayStatistic", new StringBuilder("updatePlayInfo -> mStartTimestamp:").append(this.startTimestamp).toString());
    }
    this.lastTimestamp = timestamp;
    this.accumulatedLength += length;
    if (this.accumulatedLength >= bufferSize) {
      long totalCost = this.lastTimestamp - this.startTimestamp;
      long writeLength = this.accumulatedLength;
      double writeTime = AudioByteUtil.bytesToMs((int)writeLength);
      PlayStatisticInfo playStatisticInfo = null;
      // Only windows whose audio lasts more than 1000 ms are recorded; shorter ones are dropped
      // but still reset.
      if (writeTime - 1000.0D >= 0.00009999999747378752D) {
        PlayStatisticInfo info = new PlayStatisticInfo();
        info.writeLength = writeLength;
        info.writeTime = writeTime;
        info.totalCost = totalCost;
        playStatisticInfo = info;
      }
      if (playStatisticInfo != null)
        this.infoQueue.add(playStatisticInfo);
      // A zero start marks the next call as opening a new window.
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
