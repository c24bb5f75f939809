/*
 * Static shortcuts that each start a new options object and apply one setting: the class to
 * decode, a disk cache strategy, a downsample strategy or a bitmap transformation. withCache is
 * different. It stores the object it builds for each flag value and returns that same object on
 * later calls, so all those callers share it.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CachedRequestOptions extends ImageRequestBuilder<CachedRequestOptions> {
    @CheckResult
    @NonNull
    public static CachedRequestOptions classOf(@NonNull Class<?> resourceClass) {
        return new CachedRequestOptions().decode(resourceClass);
    }

    @CheckResult
    @NonNull
    public static CachedRequestOptions diskCacheOf(@NonNull DiskCacheStrategy cacheStrategy) {
        return new CachedRequestOptions().diskCacheStrategy(cacheStrategy);
    }

    @CheckResult
    @NonNull
    public static CachedRequestOptions downsampleOf(@NonNull DownsampleStrategy strategy) {
        return new CachedRequestOptions().downsample(strategy);
    }

    /**
     * Null until withCache(false) first runs, then the shared options object with memory caching
     * turned off.
     */
    @Nullable
    public static CachedRequestOptions uncachedInstance;
    @CheckResult
    @NonNull
    public static CachedRequestOptions withCache(boolean useCache) {
        if (useCache) {
            // Built on the first withCache(true) call and handed back unchanged on every later
            // one.
            if (cachedInstance == null) {
                cachedInstance = new CachedRequestOptions()
                        .memoryCache(true)
                        .autoClone();
            }
            return cachedInstance;
        } else {
            if (uncachedInstance == null) {
                uncachedInstance = new CachedRequestOptions()
                        .memoryCache(false)
                        .autoClone();
            }
            return uncachedInstance;
        }
    }

    /**
     * Null until withCache(true) first runs, then the shared options object with memory caching
     * turned on.
     */
    @Nullable
    public static CachedRequestOptions cachedInstance;

    @CheckResult
    @NonNull
    public static CachedRequestOptions transformOf(@NonNull Transformation<Bitmap> transformation) {
        return new CachedRequestOptions().transform(transformation);
    }
}
