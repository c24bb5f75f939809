/*
 * Chooses the capture engine from device capability flags. It uses the native OpenSL recorder when
 * any OpenSL condition holds, turning off the global audio effect hub. Otherwise it uses the
 * AudioRecord-based recorder. The choice is kept in the static recorderType, so the last call
 * decides what it reports. On devices flagged for software feedback, the engine gets a callback
 * that turns feedback on when recording starts.
 */
package com.tencent.karaoke.recordsdk.media.audio;

import android.util.Log;

import androidx.annotation.Nullable;

import com.tencent.karaoke.audiobasesdk.AudioLog;

import unnamed.AudioEffectHub;
import unnamed.DeviceCapability;
import unnamed.FeedbackController;
import unnamed.RecordRequest;

/**
 * 根据设备能力判断录制数据处理方式
 */
public final class RecorderFactory {

    private static final String TAG = "RecorderFactory";

    public static RecorderType recorderType = RecorderType.None;

    /**
     * A null request is passed on to the engine, with the score start position defaulting to 0.
     */
    public static AudioEngine createKaraRecorder(@Nullable RecordRequest request){
        final boolean isSDKSupportNative = DeviceCapability.isSdkSupportNative();
        final boolean needUseNativeOpenSLRecorder = isSDKSupportNative && DeviceCapability.isNativeOpenSlPermitted()
                && DeviceCapability.needPatchNativeOpenSlRecorder();
        final boolean patchedOpenSLBySDK = DeviceCapability.supportOpenSlBySdk()
                && DeviceCapability.needPatchNativeOpenSlRecorder();
        final boolean unpatchedOpenSLBySDK = DeviceCapability.supportOpenSlBySdk()
                && !DeviceCapability.needPatchNativeOpenSlRecorder();

        int scoreStartPos = 0;
        if (request != null) {
            scoreStartPos = request.scoreStartPos;
            AudioLog.info("createKaraRecorder: scoreStartPos = ", scoreStartPos, TAG);
        }
        // 创建录音处理器
        final AudioEngine audioEngine;
        if (needUseNativeOpenSLRecorder && !unpatchedOpenSLBySDK ||
                DeviceCapability.isOpenSlWhitelisted() && !DeviceCapability.isOpenSlBlacklisted() ||
                    patchedOpenSLBySDK ||
                        DeviceCapability.forceOpenSl()) {// OpenSL录音方式
            AudioEffectHub.instance.setEnabled(false);
            recorderType = RecorderType.OpenSl;
            // The last argument is true only when the device is whitelisted or OpenSL is forced,
            // not when only a patch condition selected OpenSL.
            audioEngine = new NativeKaraRecorder(request, scoreStartPos,
                    DeviceCapability.isOpenSlWhitelisted() || DeviceCapability.forceOpenSl());
        } else { // AudioRecord录音方式
            recorderType = RecorderType.AudioRecorder;
            audioEngine = new BasicKaraRecorder(request, scoreStartPos);
        }

        Log.i(TAG, "recorderType=" +recorderType.name());
        if (DeviceCapability.isVivoFeedbackDevice()) {// V订制设备需要开启软件反馈
            audioEngine.setOnVivoFeedbackOnListener(RecorderFactory::onRecordStart);
        }
        return audioEngine;
    }


    /**
     * The engine calls this back when recording starts. It logs the current feedback flag, then
     * turns feedback on.
     */
    public static void onRecordStart() {
        Log.i(TAG, "onRecordStart begin");
        Log.i(TAG, "onRecordStart -> turn on feedback, "
                + "isFeedbacking:" + DeviceCapability.isFeedbacking());
        FeedbackController.turnOnFeedback();// 开启软件反馈
    }
}
