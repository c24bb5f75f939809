package unnamed;

import java.io.File;

/**
 * Paths of the app's own files (recordings, exports) under the storage root.
 */
public class FilePathUtils {
    /**
     * The full path of fileName in the storage root; the root folder is created when missing.
     */
    public static String buildPath(String fileName) {
        File root = new File(StoragePaths.getRootDir());
        if (!root.exists()) {
            root.mkdirs();
        }
        return new File(root, fileName).getAbsolutePath();
    }
}
