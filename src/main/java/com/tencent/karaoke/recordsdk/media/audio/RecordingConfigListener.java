/*
 * Watches system recording-configuration changes to detect when the system silences this app's own
 * recorder. Each callback matches configurations by audio session id against the session of the
 * recorder's AudioRecord. It logs every entry, with details only on Android Q and later. For a
 * matching entry that is client-silenced, it notifies the recorder's silence listener. Logs reuse
 * the recorder's tag so both sources appear together.
 */
package com.tencent.karaoke.recordsdk.media.audio;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioRecordingConfiguration;
import android.os.Build;
import android.util.Log;

import java.util.List;

import unnamed.DeviceCapability;

public final class RecordingConfigListener extends AudioManager.AudioRecordingCallback { // 录音情况回调

    private static final String TAG = "BasicKaraRecorder";

    @Override
    public void onRecordingConfigChanged(List<AudioRecordingConfiguration> configs) {
        if (configs == null || configs.isEmpty()) {
            Log.i(TAG, "onRecordingConfigChanged(): no AudioRecordingConfiguration");
            return;
        }

        final int size = configs.size();
        // Read once per callback. The recorder's AudioRecord must exist whenever the callback
        // fires with a non-empty list.
        final int kgeSessionId = recorder.audioRecord.getAudioSessionId();

        for (int i = 0; i < size; ++i) {
            AudioRecordingConfiguration config = configs.get(i);
            if (config == null) {
                continue;
            }

            int configAudioSessionId = config.getClientAudioSessionId();

            String strForAudioRecordConfig;
            // The client-silenced and source details need Android Q, so earlier releases log a
            // null config string. A missing device is logged as type 0.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                strForAudioRecordConfig = null;
            } else {
                int sessionId = config.getClientAudioSessionId();
                boolean clientSilenced = config.isClientSilenced();
                int clientAudioSource = config.getClientAudioSource();
                int audioSource = config.getAudioSource();
                AudioDeviceInfo audioDevice = config.getAudioDevice();
                int audioDeviceType = audioDevice != null ? audioDevice.getType() : 0;
                strForAudioRecordConfig = "{"
                        + "SessionId:" + sessionId + ", "
                        + "isClientSilenced:" + (clientSilenced ? "true" : "false") + ", "
                        + "ClientAudioSource:" + DeviceCapability.audioSourceToString(clientAudioSource) + ", "
                        + "AudioSource:" + DeviceCapability.audioSourceToString(audioSource) + ", "
                        + "audioDeviceId:" + audioDeviceType
                        + "}";
            }

            Log.i(TAG, "onRecordingConfigChanged()"
                    + " kgeSessionId=" + kgeSessionId
                    + ", index=" + i
                    + ", size=" + size
                    + ", Config=" + strForAudioRecordConfig);


            // Every matching silenced entry fires the listener, so one callback can notify more
            // than once. A null listener is skipped.
            if ((kgeSessionId == configAudioSessionId) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    && config.isClientSilenced()) {
                Log.e(TAG, "onRecordingConfigChanged() ERROR: our app record is clientSilence!!!");
                AudioSilenceListener silenceListener = recorder.mAudioSilenceEventImpl;
                if (silenceListener != null) {
                    silenceListener.onClientSilenced();
                }
            }

        }
    }

    public RecordingConfigListener(BasicKaraRecorder r) {
        this.recorder = r;
    }

    public final BasicKaraRecorder recorder;
}
