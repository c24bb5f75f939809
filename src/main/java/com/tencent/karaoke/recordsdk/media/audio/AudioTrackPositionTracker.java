package com.tencent.karaoke.recordsdk.media.audio;

import com.tencent.karaoke.audiobasesdk.AudioLog;

import android.media.AudioTrack;
import android.util.Log;

import androidx.annotation.NonNull;

import java.lang.reflect.Method;


/**
 * 获取播放时戳，延时都在这里面
 *
 * Tracker.setAudioTrack -> audioTrack, bufferSize
 * Tracker bufferLatencyUs = bufferSize / 4 * 1000000L / sampleRate
 * Tracker.getCurrentPositionUs 驱动 Poller.maybePollTimestamp，不断改变其内部的状态值
 * 只有 audioTrack.getPlayState() == PLAYSTATE_PLAYING 且播放头位置非零的时候才会采样，
 * 且 latencyUs = getLatency() * 1000L - bufferLatencyUs，更新频率为 500ms
 *
 * 方法A: 若 Poller 时戳可靠，timestampPositionUs + systemTimeUs - timestamp.nanoTime / 1000
 *        （仅在 FIX_POSITION_OFFSET_STABLE 时加上流逝时长）
 * 方法B: 否则 smoothedPlayheadOffsetUs + systemTimeUs - latencyUs
 */
public final class AudioTrackPositionTracker {

  /**
   * A listener for position tracking events.
   */
  public interface PlayDelayListener {
  }

  /**
   * AudioTrack-reported latencies above this value are ignored.
   */
  private static final long MAX_LATENCY_US = 1000000L * 5;

  /**
   * The maximum offset of an audio timestamp from the system clock or the playback position.
   */
  private static final long MAX_AUDIO_TIMESTAMP_OFFSET_US = 1000000L * 5;

  private static final String TAG = "AudioTrackPositionTracker";

  /**
   * The minimum interval between playhead offset samples.
   */
  private static final long MIN_TIMESTAMP_SAMPLE_INTERVAL_US = 30000L;

  /**
   * The minimum interval between latency updates.
   */
  private static final long MIN_LATENCY_SAMPLE_INTERVAL_US = 500000L;

  /**
   * The length of the sliding window used to calculate a running average of the playhead offset.
   */
  private static final int MAX_PLAYHEAD_OFFSET_COUNT = 10;

  /**
   * Equals Long.MIN_VALUE + 1.
   */
  private static final long TIME_UNSET = -9223372036854775807L;

  public final PlayDelayListener listener;
  public final long[] playheadOffsets;

  public AudioTrack audioTrack;
  public int sampleRate;
  public long bufferLatencyUs;

  public Method getLatencyMethod;// 反射调用的延时获取方法

  public AudioTimestampPoller timestampPoller;
  // Loop 内部获取播放头时更新以下字段
  public long lastSampleTimeUs;// 上一次采样到时戳的系统时间
  public long lastLatencyUpdateUs; // 上一次更新延时的系统时间
  public int playheadOffsetCount;
  public int playheadOffsetIndex;
  public long smoothedPlayheadOffsetUs;

  public long latencyUs;

  /**
   * @param listener Listener for play position changes.
   */
  public AudioTrackPositionTracker(@NonNull PlayDelayCalculator.DelayListenerImpl listener) {
    this.listener = listener;
    try {
      getLatencyMethod = AudioTrack.class.getMethod("getLatency");
    } catch (NoSuchMethodException e) {
      // There's no guarantee this method exists. Do nothing.
    }
    playheadOffsets = new long[MAX_PLAYHEAD_OFFSET_COUNT];
  }

  /**
   * Sets the {@link AudioTrack} to wrap. Subsequent method calls on this instance relate to this
   * track's position.
   *
   * @param audioTrack     The audio track to wrap.
   * @param bufferSize     The audio track buffer size in bytes.
   */
  public void setAudioTrack(AudioTrack audioTrack, int bufferSize) {
    this.audioTrack = audioTrack;
    timestampPoller = new AudioTimestampPoller(audioTrack);
    sampleRate = audioTrack.getSampleRate();
    // Assumes 4 bytes per frame. Example: 17640 bytes at 44100 Hz is 4410 frames, which is 100000
    // µs.
    bufferLatencyUs = (long) (bufferSize / 4) * 1000000L / sampleRate;
    latencyUs = 0;
  }

  /**
   * Returns the duration played, in microseconds.
   */
  public long getCurrentPositionUs() { // 主动获取该播放值
    // pcm播放头位置
    if(audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) { // 播放状态确认
      long rawPlaybackHeadPosition = 0;
      if (audioTrack.getPlayState() != AudioTrack.PLAYSTATE_STOPPED) {
        // The int head position is read as unsigned 32-bit, so values past Integer.MAX_VALUE stay
        // positive.
        rawPlaybackHeadPosition = 0xFFFFFFFFL & audioTrack.getPlaybackHeadPosition(); // 底层记录的播放帧数
        Log.i(TAG, "rawPlaybackHeadPosition:" + rawPlaybackHeadPosition);
      }
      // Example: 44100 frames at 44100 Hz gives 1000000 µs.
      long positionUs = rawPlaybackHeadPosition * 1000000L / sampleRate;
      if (positionUs != 0) {
        long systemTimeUs = System.nanoTime() / 1000L;
        if (systemTimeUs - lastSampleTimeUs >= MIN_TIMESTAMP_SAMPLE_INTERVAL_US) {// 30ms 采集一次
          // Storing position minus clock lets a later read add the current clock to get a
          // projected position.
          playheadOffsets[playheadOffsetIndex] = positionUs - systemTimeUs;// 记录的是 播放帧数时长与系统时间的差值
          // Ring buffer of the last 10 offsets. The count stops at 10, so slots 0 to count-1 are
          // always filled.
          playheadOffsetIndex = (playheadOffsetIndex + 1) % MAX_PLAYHEAD_OFFSET_COUNT;
          if (playheadOffsetCount < MAX_PLAYHEAD_OFFSET_COUNT) {
            playheadOffsetCount++;
          }
          lastSampleTimeUs = systemTimeUs;
          smoothedPlayheadOffsetUs = 0;
          for (int i = 0; i < playheadOffsetCount; i++) {
            // Each term is divided before the sum is taken, so every term is truncated separately.
            smoothedPlayheadOffsetUs += playheadOffsets[i] / playheadOffsetCount;
          }
        }
        AudioLog.info(new StringBuilder().append("maybeSampleSyncParams -> systemTimeUs:").append(systemTimeUs)
          .append(", smoothedPlayheadOffsetUs:").append(smoothedPlayheadOffsetUs)
          .append(", playbackPositionUs:").append(positionUs)
          .append(", playheadOffsetCount:"), playheadOffsetCount, TAG);
        // Checks the new timestamp only on calls where the poller actually read one.
        if (timestampPoller.maybePollTimestamp(systemTimeUs)) { // 未到 poll 间隔时直接返回 false
          long audioTimestampSystemTime = timestampPoller.timestampSource != null ?
                  timestampPoller.timestampSource.getTimestampTimeUs() : TIME_UNSET;
          long audioTimestampPosition = timestampPoller.timestampSource != null ?
                  timestampPoller.timestampSource.timestampPositionFrames : -1L;
          // A timestamp time more than 5 s from the current clock puts the poller into the error
          // state, which polls every 500 ms.
          if (Math.abs(audioTimestampSystemTime - systemTimeUs) > MAX_AUDIO_TIMESTAMP_OFFSET_US) {
            PlayDelayCalculator calculator = ((PlayDelayCalculator.DelayListenerImpl) listener).getCalculator();
            Log.w("PlayDelayCalculator", "Spurious audio timestamp (system clock mismatch): "
                    + audioTimestampPosition + ", " + audioTimestampSystemTime + ", " + systemTimeUs + ", "
                    + positionUs + ", " + calculator.totalWritten / calculator.frameSize);
            // 系统时间戳异常
            timestampPoller.updateState(AudioTimestampPoller.TIMESTAMP_ERROR_STATE);
          } else if (Math.abs(audioTimestampPosition * 1000000L / sampleRate - positionUs)
                  > MAX_AUDIO_TIMESTAMP_OFFSET_US) {
            PlayDelayCalculator calculator = ((PlayDelayCalculator.DelayListenerImpl) listener).getCalculator();
            Log.w("PlayDelayCalculator", "Spurious audio timestamp (frame position mismatch): "
                    + audioTimestampPosition + ", " + audioTimestampSystemTime + ", " + systemTimeUs + ", "
                    + positionUs + ", " + calculator.totalWritten / calculator.frameSize);
            // PCM帧数不对
            timestampPoller.updateState(AudioTimestampPoller.TIMESTAMP_ERROR_STATE);
          } else if (timestampPoller.state == AudioTimestampPoller.TIMESTAMP_ERROR_STATE) {
            timestampPoller.reset();
          }
        }
        if (getLatencyMethod != null && systemTimeUs - lastLatencyUpdateUs >= MIN_LATENCY_SAMPLE_INTERVAL_US) {// 500 ms 调用一次
          try {
            // Compute the audio track latency, excluding the latency due to the buffer (leaving
            // latency due to the mixer and audio hardware driver).
            latencyUs = (Integer) getLatencyMethod.invoke(audioTrack, null) * 1000L - bufferLatencyUs;
            // Negative values are clamped to zero.
            latencyUs = Math.max(latencyUs, 0);
            // Ignore latencies above 5 seconds.
            if (latencyUs > MAX_LATENCY_US) {
              Log.w("PlayDelayCalculator", "Ignoring impossibly large audio latency: " + latencyUs);
              latencyUs = 0;
            }
            Log.i(TAG, "maybeUpdateLatency -> latencyUs:" + latencyUs);
          } catch (Exception e) {
            // After any failure, latency is not queried again for this tracker, and the last
            // latencyUs is kept.
            getLatencyMethod = null;
          }
          // Updated even when the call failed, so the next attempt waits another 500 ms.
          lastLatencyUpdateUs = systemTimeUs;
        }
      }
    }

    long systemTimeUs = System.nanoTime() / 1000;
    // The timestamp is used only after the poller has accepted a timestamp taken after its reset.
    boolean useGetTimestampMode = timestampPoller.state == AudioTimestampPoller.START_RETRY_TIMESTAMP
            || timestampPoller.state == AudioTimestampPoller.FIX_POSITION_OFFSET_STABLE;
    if (useGetTimestampMode) {
      AudioTimestampPoller.TrackTimestamp timestampSource = timestampPoller.timestampSource;
      // timestampPositionUs = timestampPositionFrames * 1000000 / sampleRate
      long timestampPositionUs = (timestampSource != null ? timestampSource.timestampPositionFrames : -1L)
              * 1000000L / sampleRate;
      boolean isSampleRateSynced = timestampPoller.state == AudioTimestampPoller.FIX_POSITION_OFFSET_STABLE;
      if (!isSampleRateSynced) {
        // The position has not advanced past the baseline yet, so the timestamp position is
        // returned without adding elapsed time.
        return timestampPositionUs;
      }
      long elapsedSinceTimestampUs = systemTimeUs - (timestampSource != null ?
              timestampSource.getTimestampTimeUs() : TIME_UNSET);
      Log.i(TAG, "getCurrentPositionUs -> timestampPositionUs:" + timestampPositionUs + ", systemTimeUs:"
              + systemTimeUs + ", elapsedSinceTimestampUs:" + elapsedSinceTimestampUs);
      // Projects the timestamp forward by the system time elapsed since it was taken.
      return timestampPositionUs + elapsedSinceTimestampUs;
    } else { // 尚未采样时直接使用播放头位置
      long playbackPositionUs;
      // No offset has been sampled yet, so the head position is read directly.
      if (playheadOffsetCount == 0) {
        long rawPlaybackHeadPosition = 0;
        if (audioTrack.getPlayState() != AudioTrack.PLAYSTATE_STOPPED) {
          rawPlaybackHeadPosition = 0xFFFFFFFFL & audioTrack.getPlaybackHeadPosition();
          Log.i(TAG, "rawPlaybackHeadPosition:" + rawPlaybackHeadPosition);
        }
        playbackPositionUs = rawPlaybackHeadPosition * 1000000L / sampleRate;
      } else {
        playbackPositionUs = systemTimeUs + smoothedPlayheadOffsetUs;
        Log.i(TAG, "getCurrentPositionUs -> systemTimeUs:" + systemTimeUs + ", smoothedPlayheadOffsetUs:" + smoothedPlayheadOffsetUs);
      }
      // latencyUs is subtracted only on this playhead path, not on the timestamp path.
      return playbackPositionUs - latencyUs;
    }
  }
}
