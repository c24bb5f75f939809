/*
 * Immutable holder of an encode profile, save info, save target and a new-effect flag, with value
 * equality over all four fields. The six-argument constructor applies defaults by bitmask. The
 * no-arg constructor passes a mask that defaults every field, leaving three nulls and false.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * M4A 音频保存参数
 */
public final class NewM4aSaverParam {

    public final AudioEncodeProfile profile;

    public final AudioSaveInfo info;

    public final SaveTarget saveListener;

    public final boolean enableNewEffect;

    public NewM4aSaverParam() {
        // 15 is binary 1111, which sets all four mask bits, so the null and false arguments passed
        // here are ignored anyway.
        this(null, null, null, false, 15, null);
    }

    public NewM4aSaverParam(AudioEncodeProfile profile, AudioSaveInfo info, SaveTarget saveListener, boolean enableNewEffect) {
        this.profile = profile;
        this.info = info;
        this.saveListener = saveListener;
        this.enableNewEffect = enableNewEffect;
    }

    // each bit of mask set means the matching argument falls back to its default
    public NewM4aSaverParam(AudioEncodeProfile profile, AudioSaveInfo info, SaveTarget saveListener, boolean enableNewEffect, int mask, DefaultConstructorMarker marker) {
        // For example, mask 5 (bits 1 and 4) nulls profile and saveListener but keeps info and
        // enableNewEffect. The marker argument is not read.
        this((mask & 1) != 0 ? null : profile, (mask & 2) != 0 ? null : info, (mask & 4) != 0 ? null : saveListener, (mask & 8) != 0 ? false : enableNewEffect);
    }

    public final AudioEncodeProfile getProfile() {
        return this.profile;
    }

    public final AudioSaveInfo getInfo() {
        return this.info;
    }

    public final boolean isEnableNewEffect() {
        return this.enableNewEffect;
    }

    public final SaveTarget getSaveListener() {
        return this.saveListener;
    }

    public String toString() {
        return "NewM4aSaverParam(profile=" + this.profile + ", info=" + this.info + ", saveListener=" + this.saveListener + ", enableNewEffect=" + this.enableNewEffect + ')';
    }

    /**
     * Computes ((h(profile)*31 + h(info))*31 + h(saveListener))*31 + (enableNewEffect ? 1 : 0),
     * with 0 for null fields. For example, all fields null with the flag true gives 1.
     */
    public int hashCode() {
        AudioEncodeProfile profile = this.profile;
        int listenerHash = 0;
        int fieldHash;
        if (profile == null) {
            fieldHash = 0;
        } else {
            fieldHash = profile.hashCode();
        }

        int result = fieldHash * 31;
        if (this.info == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.info.hashCode();
        }

        result += fieldHash;
        fieldHash = result * 31;
        SaveTarget saveListener = this.saveListener;
        if (saveListener != null) {
            listenerHash = saveListener.hashCode();
        }

        fieldHash += listenerHash;
        result = fieldHash * 31;
        boolean enableNewEffect = this.enableNewEffect;
        boolean effectFlag = enableNewEffect;
        if (enableNewEffect) {
            effectFlag = true;
        }

        int effectHash = effectFlag ? 1 : 0;
        return result + effectHash;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof NewM4aSaverParam) {
                NewM4aSaverParam other = (NewM4aSaverParam) o;
                // Intrinsics.areEqual counts two nulls as equal, so two default instances are
                // equal.
                if (Intrinsics.areEqual(this.profile, other.profile) && Intrinsics.areEqual(this.info, other.info) && Intrinsics.areEqual(this.saveListener, other.saveListener) && this.enableNewEffect == other.enableNewEffect) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }
}
