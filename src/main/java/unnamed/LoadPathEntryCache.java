package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Caches LoadPath entries by class triple. A stored null becomes emptyEntry, so a known miss can be
 * told apart from a key never put.
 */
public class LoadPathEntryCache {
  /**
   * Shared placeholder built on Object.class. isEmptyResult compares against it with equals.
   */
  public static final LoadPath<?, ?, ?> emptyEntry =
      new LoadPath(
          Object.class,
          Object.class,
          Object.class,
          Collections.singletonList(
              new DecodePath<>(
                  Object.class, Object.class, Object.class,
                  Collections.emptyList(),
                  new UnitTranscoder<>(),
                  null)),
          null);
  public final AtomicReference<MultiClassKey> keyCache = new AtomicReference<>();
  public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> entries = new ArrayMap<>();

  @Nullable
  public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> get(
      @NonNull Class<Data> dataClass,
      @NonNull Class<TResource> resourceClass,
      @NonNull Class<Transcode> transcodeClass) {
    LoadPath<Data, TResource, Transcode> result = null;
    MultiClassKey key = getKey(dataClass, resourceClass, transcodeClass);
    synchronized (entries) {
      //noinspection unchecked
      result = (LoadPath<Data, TResource, Transcode>) entries.get(key);
    }

    // The lookup key is handed back for the next getKey to reuse. Stored keys are always fresh MultiClassKey
    // objects (see put), so the reused key is never a map key.
    keyCache.set(key);

    return result;
  }

  public final MultiClassKey getKey(Class<?> dataClass, Class<?> resourceClass,
        Class<?> transcodeClass) {
    // getAndSet(null) gives the spare key to only one caller; concurrent callers allocate their
    // own.
    MultiClassKey key = keyCache.getAndSet(null);
    if (key == null) {
      key = new MultiClassKey();
    }
    key.set(dataClass, resourceClass, transcodeClass);
    return key;
  }

  public boolean isEmptyResult(@Nullable LoadPath<?, ?, ?> result) {
    return emptyEntry.equals(result);
  }

  public void put(
      @NonNull Class<?> dataClass,
      @NonNull Class<?> resourceClass,
      @NonNull Class<?> transcodeClass,
      @Nullable LoadPath<?, ?, ?> entry) {
    synchronized (entries) {
      // get returns emptyEntry for keys stored with a null entry; null from get means the key was
      // never put.
      entries.put(
          new MultiClassKey(dataClass, resourceClass, transcodeClass),
          entry == null ? emptyEntry : entry);
    }
  }
}
