package unnamed;

import android.annotation.SuppressLint;
import android.content.ComponentCallbacks2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * LRU cache of {@link DecodedResource}s keyed by {@link CacheKey}.
 */
public class ResourceLruCache extends SizedLruCache<CacheKey, DecodedResource<?>> implements ResourceMemoryCache {
  public ResourceMemoryCache.RemovedListener listener;

  /**
   * Constructor for the cache.
   *
   * @param size The maximum size of the cache
   */
  public ResourceLruCache(long size) {
    super(size);
  }

  @SuppressLint("InlinedApi")
  @Override
  public void trimMemory(int level) {
    // TRIM_MEMORY_BACKGROUND or higher empties the cache. UI_HIDDEN, or RUNNING_CRITICAL while in
    // the foreground, halves it.
    if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
      clearMemory();
    } else if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
        || level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
      trimToSize(getMaxSize() / 2);
    }
  }

  @Override
  public void setResourceRemovedListener(@NonNull ResourceMemoryCache.RemovedListener listener) {
    this.listener = listener;
  }

  @Override
  public int getSize(@Nullable DecodedResource<?> item) {
    // Null entries are sized by the base class; others report their own size.
    if (item == null) {
      return super.getSize(null);
    } else {
      return item.getSize();
    }
  }

  @Override
  public void onItemEvicted(@NonNull CacheKey key, @Nullable DecodedResource<?> oldValue) {
    // The listener is read once into a local so a concurrent setter cannot null it between check
    // and call. Null values are not reported.
    ResourceMemoryCache.RemovedListener listener = this.listener;
    if (listener != null && oldValue != null) {
      listener.onResourceRemoved(oldValue);
    }
  }
}
