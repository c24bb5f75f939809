// Stands in for the karaoke audio SDK's native scorer bridge (audiobasesdk.scorer): the scorer
// library cannot load on this host, so the bridge reports itself not loaded and creates no scorer
// (handle 0).
package com.tencent.karaoke.audiobasesdk.scorer;

import com.tencent.karaoke.audiobasesdk.AudiobaseContext;
import com.tencent.karaoke.audiobasesdk.scorer.calorie.CaloriesScoreSummary;

public class ScorerNativeBridge {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public boolean isLoaded() {
            return AudiobaseContext.loadLibrary();
        }
    }

    /** Handle of a new calorie scorer; 0 when none can be made. */
    public long initCalorieScore() {
        return 0L;
    }

    public void unInitCalorieScore(long id) {
    }

    public void configCaloriesScoreParam(long id, int genderType, String paramJson) {
    }

    public void changeReduceStrategyState(long id, boolean enable) {
    }

    public CaloriesScoreSummary getCaloriesScoreSummary(long id) {
        return null;
    }
}
