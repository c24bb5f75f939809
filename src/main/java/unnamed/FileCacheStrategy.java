/*
 * Contract pairing getFile, which may return null for a Glide Key, with putFile taking a
 * CacheFileFilter; FileCacheBuilder.build may also yield null.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;

import java.io.File;

public interface FileCacheStrategy {

    @Nullable
    File getFile(Key key);

    void putFile(Key key, CacheFileFilter fileFilter);

    interface FileCacheBuilder {
        @Nullable
        FileCacheStrategy build();
    }

    interface CacheFileFilter{
        boolean accept(@NonNull File file);
    }
}
