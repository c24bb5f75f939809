package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

public interface FileCacheStrategy {

    /**
     * Returns null when nothing is stored for key.
     */
    @Nullable
    File getFile(uw0 key);

    void putFile(uw0 key, CacheFileFilter fileFilter);

    interface FileCacheBuilder {
        /**
         * May return null, meaning no strategy is available.
         */
        @Nullable
        FileCacheStrategy build();
    }

    interface CacheFileFilter{
        boolean accept(@NonNull File file);
    }
}
