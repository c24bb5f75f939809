package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public class CenterInside extends cb {

    /**
     * These bytes form the disk cache key, so changing the string invalidates cached results.
     */
    public static final byte[] ID_BYTES = ("com.bumptech.glide.load.resource.bitmap."
            + "CenterInside").getBytes(uw0.a_3);

    @Override
    public Bitmap a(@NonNull za pool,
                                        @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return ik2.c(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        // The transformation has no parameters, so all instances are equal. The constant hashCode
        // matches that.
        return o instanceof CenterInside;
    }

    @Override
    public int hashCode() {
        return -670243078;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
