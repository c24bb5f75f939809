package unnamed;

import android.text.TextUtils;

import com.valsavia.baselibrary.bean.ActivityMaterials;

/**
 * Fills a material's local paths from the audio cache: a guide, karaoke or clip file that is
 * already downloaded gets its cached path (the same check ActivityViewModel makes before it
 * queues downloads).
 */
public final class MaterialHelper {
    private MaterialHelper() {
    }

    public static void handle(ActivityMaterials material) {
        if (material == null) {
            return;
        }
        String path = cachedPath(material.guide);
        if (path != null) {
            material.path = path;
        }
        path = cachedPath(material.karaoke);
        if (path != null) {
            material.karaokePath = path;
        }
        path = cachedPath(material.guide_clip);
        if (path != null) {
            material.clipPath = path;
        }
        path = cachedPath(material.karaoke_clip);
        if (path != null) {
            material.karaokeClipPath = path;
        }
    }

    private static String cachedPath(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String path = CacheFileUtils.getAudioCachePath(url);
        return CacheFileUtils.fileExists(path) ? path : null;
    }
}
