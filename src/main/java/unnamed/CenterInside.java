/*
 * Glide bitmap transformation that passes each bitmap to TransformationUtils.centerInside to fit
 * it within the requested width and height. Every instance is equal to every other, with one fixed
 * hash code and one disk-cache key, so Glide caches them as the same transformation.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class CenterInside extends BitmapTransformation {

    public static final byte[] ID_BYTES = ("com.bumptech.glide.load.resource.bitmap."
            + "CenterInside").getBytes(Key.CHARSET);

    @Override
    public Bitmap transform(@NonNull BitmapPool pool,
                                        @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.centerInside(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CenterInside;
    }

    @Override
    public int hashCode() {
        // Fixed so that hashCode agrees with equals, which treats all instances as equal.
        return -670243078;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Only the constant bytes go into the key, so the cached result depends on nothing per
        // instance.
        messageDigest.update(ID_BYTES);
    }
}
