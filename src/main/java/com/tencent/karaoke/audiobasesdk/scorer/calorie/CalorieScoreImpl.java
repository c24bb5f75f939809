/*
 * Wraps one native calorie scorer handle held by a ScorerNativeBridge. init creates the handle,
 * the configuration and reduce-strategy calls forward it to the bridge, getCaloriesScoreSummary
 * reads results back, and uninit releases it. Every method except the bind and getter returns
 * early when the native library is not loaded. The configuration, strategy and summary calls also
 * do nothing, or return null, while nativeId is 0, so init must run before them.
 */
package com.tencent.karaoke.audiobasesdk.scorer.calorie;

import com.tencent.karaoke.audiobasesdk.AudioLog;
import com.tencent.karaoke.audiobasesdk.scorer.ScorerNativeBridge;

import unnamed.AppLog;

public final class CalorieScoreImpl {
    // 0 means no native calorie scorer has been created
    private long nativeId;

    /**
     * Created by init only when none has been bound yet, so a bridge bound earlier through
     * bindScorerNativeBridge$sona_release is reused instead.
     */
    private ScorerNativeBridge nativeBridge;

    public final void init() {
        if (!ScorerNativeBridge.Companion.isLoaded()) {
            return;
        }
        if (nativeBridge == null) {
            nativeBridge = new ScorerNativeBridge();
        }
        // If the library is not loaded, the method has already returned and nativeId keeps its
        // previous value.
        this.nativeId = nativeBridge != null ? nativeBridge.initCalorieScore() : 0L;
    }

    public final void uninit() {
        if (!ScorerNativeBridge.Companion.isLoaded()) {
            return;
        }
        if (this.nativeBridge != null) {
            this.nativeBridge.unInitCalorieScore(this.nativeId);
        }
        // Reset even when there is no bridge, so later calls see the scorer as uninitialised and
        // return early.
        this.nativeId = 0;
    }

    public final void configCalorieScoreParam(@CalorieGenderType int genderType, String paramJson) {
        AppLog.info("Module::Scorer", "configCalorieScoreParam genderType: " + genderType + ", paramJson: " + paramJson);

        if (!ScorerNativeBridge.Companion.isLoaded()) {
            return;
        }
        if (this.nativeId == 0L) {
            return;
        }
        if (this.nativeBridge != null) {
            this.nativeBridge.configCaloriesScoreParam(this.nativeId, genderType, paramJson);
        }
    }

    public final void changeReduceStrategyState(boolean enable) {
        AudioLog.info("changeReduceStrategyState enable: ", enable, "Module::Scorer");
        if (!ScorerNativeBridge.Companion.isLoaded()) {
            return;
        }
        if (this.nativeId == 0L) {
            return;
        }
        if (nativeBridge != null) {
            this.nativeBridge.changeReduceStrategyState(this.nativeId, enable);
        }
    }

    public final CaloriesScoreSummary getCaloriesScoreSummary() {
        if (!ScorerNativeBridge.Companion.isLoaded()) {
            return null;
        }
        if (this.nativeId == 0L) {
            return null;
        }
        if (nativeBridge != null) {
            return this.nativeBridge.getCaloriesScoreSummary(this.nativeId);
        }
        return null;
    }

    /**
     * Bind before init if the bridge is to be shared, since init only creates its own while this
     * field is null.
     */
    public final void bindScorerNativeBridge$sona_release(ScorerNativeBridge nativeBridge) {
        this.nativeBridge = nativeBridge;
    }

    public final long getNativeId() {
        return this.nativeId;
    }

}
