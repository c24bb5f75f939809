/*
 * Indexes Glide engine jobs by key in two maps. put and remove choose the map from the job's own
 * flag, while get takes the flag from the caller.
 */
package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.EngineJob;

import java.util.HashMap;
import java.util.Map;

/**
 * Jobs are split by onlyRetrieveFromCache. A lookup must pass the same flag the job had when it was put.
 */
public final class ResourceCacheMap {
    public final Map<Key, EngineJob<?>> jobs = new HashMap<>();

    public final Map<Key, EngineJob<?>> onlyCacheJobs = new HashMap<>();

    public EngineJob<?> get(Key key, boolean onlyRetrieveFromCache) {
        return selectMap(onlyRetrieveFromCache).get(key);
    }

    public final Map<Key, EngineJob<?>> selectMap(boolean onlyRetrieveFromCache) {
        return onlyRetrieveFromCache ? onlyCacheJobs : jobs;
    }

    public void put(Key key, EngineJob<?> job) {
        // A second put with the same key and flag replaces the earlier job.
        selectMap(job.onlyRetrieveFromCache()).put(key, job);
    }

    public void remove(Key key, EngineJob<?> job) {
        Map<Key, EngineJob<?>> map = selectMap(job.onlyRetrieveFromCache());
        // Removes the entry only when the stored job equals the given one, so an older job cannot
        // evict a newer job stored under the same key.
        if (job.equals(map.get(key))) {
            map.remove(key);
        }
    }
}
