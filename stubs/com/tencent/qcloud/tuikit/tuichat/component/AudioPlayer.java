// Stand-in for TUIKit TUIChat's AudioPlayer, used here as a voice recorder: records the microphone
// with Android's MediaRecorder into the app's cache folder and reports the file and its length.
package com.tencent.qcloud.tuikit.tuichat.component;

import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.io.File;

/**
 * This stub only records the microphone; TUIKit's AudioPlayer also plays voice messages through
 * startPlay and stopPlay, which this class does not have.
 */
public class AudioPlayer {
    public interface Callback {
        void onCompletion(Boolean success);
    }

    private static final String TAG = "AudioPlayer";
    private static final int MAX_RECORD_MS = 60 * 1000;
    private static final AudioPlayer INSTANCE = new AudioPlayer();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    private Callback recordCallback;
    private String path;
    private int duration;
    private long recordStart;

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    public void startRecord(Callback callback) {
        stopInternal(false);
        recordCallback = callback;
        try {
            File dir = new File(ServiceInitializer.getAppContext().getCacheDir(), "record");
            dir.mkdirs();
            path = new File(dir, System.currentTimeMillis() + ".m4a").getAbsolutePath();
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
            recordStart = System.currentTimeMillis();
            handler.postDelayed(this::stopRecord, MAX_RECORD_MS);
        } catch (Exception e) {
            TUIChatLog.e(TAG, "startRecord failed: " + e);
            stopInternal(false);
        }
    }

    public void stopRecord() {
        stopInternal(true);
    }

    private void stopInternal(boolean success) {
        handler.removeCallbacksAndMessages(null);
        boolean wasRecording = recorder != null;
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                success = false;
            }
            recorder.release();
            recorder = null;
            duration = (int) (System.currentTimeMillis() - recordStart);
        }
        Callback cb = recordCallback;
        recordCallback = null;
        if (cb != null && (wasRecording || !success)) {
            cb.onCompletion(success && wasRecording);
        }
    }

    public void setPath(String path) {
        this.path = path;
        duration = 0;
        if (path == null || path.isEmpty()) {
            return;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (path.startsWith("http")) {
                retriever.setDataSource(path, new java.util.HashMap<>());
            } else {
                retriever.setDataSource(path);
            }
            String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            duration = d == null ? 0 : Integer.parseInt(d);
        } catch (Exception e) {
            TUIChatLog.e(TAG, "duration of " + path + ": " + e);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public String getPath() {
        return path;
    }

    /** Milliseconds. */
    public int getDuration() {
        return duration;
    }
}
