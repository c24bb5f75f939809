/*
 * Glide memory cache that weighs each entry by its resource's size and tells a registered listener
 * when an entry is evicted. trimMemory clears or halves the cache depending on the system's
 * memory-pressure level.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ComponentCallbacks2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.util.LruCache;

/**
 * LRU cache of {@link Resource}s keyed by {@link Key}.
 */
public class ResourceLruCache extends LruCache<Key, Resource<?>> implements MemoryCache {
  public MemoryCache.ResourceRemovedListener listener;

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
    // Background-level pressure or worse empties the cache. UI_HIDDEN or RUNNING_CRITICAL cut it
    // to half the maximum, for example 64 MB down to 32 MB; lower levels do nothing.
    if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
      clearMemory();
    } else if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
        || level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
      trimToSize(getMaxSize() / 2);
    }
  }

  @Override
  public void setResourceRemovedListener(@NonNull MemoryCache.ResourceRemovedListener listener) {
    this.listener = listener;
  }

  @Override
  public int getSize(@Nullable Resource<?> item) {
    // A null item gets the base class's default size; otherwise the weight is the resource's own
    // reported size.
    if (item == null) {
      return super.getSize(null);
    } else {
      return item.getSize();
    }
  }

  @Override
  public void onItemEvicted(@NonNull Key key, @Nullable Resource<?> oldValue) {
    // Reads the field once, so the listener checked is the one called; nothing is reported for a
    // null value.
    MemoryCache.ResourceRemovedListener listener = this.listener;
    if (listener != null && oldValue != null) {
      listener.onResourceRemoved(oldValue);
    }
  }
}
