package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Caches vx0 entries by class triple. A stored null becomes emptyEntry, so a known miss can be
 * told apart from a key never put.
 */
public class LoadPathEntryCache {
  /**
   * Shared placeholder built on Object.class. isEmptyResult compares against it with equals.
   */
  public static final vx0<?, ?, ?> emptyEntry =
      new vx0(
          Object.class,
          Object.class,
          Object.class,
          Collections.singletonList(
              new sr<>(
                  Object.class, Object.class, Object.class,
                  Collections.emptyList(),
                  new sl2<>(),
                  null)),
          null);
  public final AtomicReference<d61> keyCache = new AtomicReference<>();
  public final ArrayMap<d61, vx0<?, ?, ?>> entries = new ArrayMap<>();

  @Nullable
  public <Data, TResource, Transcode> vx0<Data, TResource, Transcode> get(
      @NonNull Class<Data> dataClass,
      @NonNull Class<TResource> resourceClass,
      @NonNull Class<Transcode> transcodeClass) {
    vx0<Data, TResource, Transcode> result = null;
    d61 key = getKey(dataClass, resourceClass, transcodeClass);
    synchronized (entries) {
      //noinspection unchecked
      result = (vx0<Data, TResource, Transcode>) entries.get(key);
    }

    // The lookup key is handed back for the next getKey to reuse. Stored keys are always fresh d61
    // objects (see put), so the reused key is never a map key.
    keyCache.set(key);

    return result;
  }

  public final d61 getKey(Class<?> dataClass, Class<?> resourceClass,
        Class<?> transcodeClass) {
    // getAndSet(null) gives the spare key to only one caller; concurrent callers allocate their
    // own.
    d61 key = keyCache.getAndSet(null);
    if (key == null) {
      key = new d61();
    }
    key.a(dataClass, resourceClass, transcodeClass);
    return key;
  }

  public boolean isEmptyResult(@Nullable vx0<?, ?, ?> result) {
    return emptyEntry.equals(result);
  }

  public void put(
      @NonNull Class<?> dataClass,
      @NonNull Class<?> resourceClass,
      @NonNull Class<?> transcodeClass,
      @Nullable vx0<?, ?, ?> entry) {
    synchronized (entries) {
      // get returns emptyEntry for keys stored with a null entry; null from get means the key was
      // never put.
      entries.put(
          new d61(dataClass, resourceClass, transcodeClass),
          entry == null ? emptyEntry : entry);
    }
  }
}
