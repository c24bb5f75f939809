package unnamed;

import android.content.Context;

public class DensityUtil {
    /**
     * dp converted to whole pixels for the screen density of context, rounded.
     */
    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
