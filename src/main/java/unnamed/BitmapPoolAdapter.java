/*
 * Glide bitmap pool that keeps nothing: every get allocates a fresh bitmap and every put frees one
 * at once.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class BitmapPoolAdapter implements BitmapPool {
    @Override
    public void clearMemory() {
    }

    @Override
    public void trimMemory(int level) {
    }

    @NonNull
    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @NonNull
    @Override
    public Bitmap getDirty(int width, int height, Bitmap.Config config) {
        // Without reuse, a dirty bitmap is simply a new one.
        return get(width, height, config);
    }

    @Override
    public void put(Bitmap bitmap) {
        // The bitmap is recycled immediately, so callers must not use it after putting it back.
        bitmap.recycle();
    }
}
