/*
 * Callback for setting a volume and a level and for switching ear-back on or off for a scene. Its
 * nested helper fills in a default scene for callers that leave it out.
 */
package unnamed;

import com.lordaren.karaoke.lib_earback.EarBackScene;

public interface EarBackSwitchListener {

    void setVolume(float value);
    void setLevel(int level);

    boolean turnEarbackSwitch(boolean isOpen, EarBackScene scene);

    /**
     * i is a bit mask of omitted arguments, and obj must be null or the call fails.
     */
    final class EarBackSwitchDefaults {
        // Falls back to EarBackScene.NormalRecord when bit 2 of the mask is set
        public static boolean turnEarbackSwitch(EarBackSwitchListener $this, boolean isOpen, EarBackScene scene, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: turnEarbackSwitch");
            }
            if ((i & 2) != 0) {
                scene = EarBackScene.NormalRecord;
            }
            return $this.turnEarbackSwitch(isOpen, scene);
        }
    }
}
