package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Jobs are split by isCacheOnly. A lookup must pass the same flag the job had when it was put.
 */
public final class ResourceCacheMap {
    public final Map<JobKey, LoadJob<?>> firstMap = new HashMap<>();

    public final Map<JobKey, LoadJob<?>> secondMap = new HashMap<>();

    public LoadJob<?> get(JobKey key, boolean flag) {
        return selectMap(flag).get(key);
    }

    public final Map<JobKey, LoadJob<?>> selectMap(boolean flag) {
        return flag ? secondMap : firstMap;
    }

    public void put(JobKey key, LoadJob<?> resource) {
        selectMap(resource.isCacheOnly()).put(key, resource);
    }

    /**
     * Removes only when the key still maps to this job, so a newer job under the same key stays.
     */
    public void remove(JobKey key, LoadJob<?> resource) {
        Map<JobKey, LoadJob<?>> map = selectMap(resource.isCacheOnly());
        if (resource.equals(map.get(key))) {
            map.remove(key);
        }
    }
}
