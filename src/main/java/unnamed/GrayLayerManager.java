package unnamed;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

/**
 * Draws a view in grey (saturation 0) through a hardware layer, e.g. the avatar of a withdrawn
 * submission, and restores it.
 */
public class GrayLayerManager {
    private static final GrayLayerManager INSTANCE = new GrayLayerManager();

    public static GrayLayerManager getInstance() {
        return INSTANCE;
    }

    public void setLayerGrayType(View view) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    public void clearLayerGrayType(View view) {
        view.setLayerType(View.LAYER_TYPE_NONE, null);
    }
}
