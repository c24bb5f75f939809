/*
 * Creates a context-backed cache and applies the given request options to it before handing it
 * back.
 */
package unnamed;

import android.content.Context;

public final class CacheFactory {
  public static ConfigurableCache create(Context context, CacheOptions requestOptions) {
    ConfigurableCache cache = new ContextCache(context);
    cache.applyOptions(requestOptions);
    return cache;
  }
}
