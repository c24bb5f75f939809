package unnamed;

/**
 * The app's root folder for recordings and exports, set by MainApplication.initStorage.
 */
public class StoragePaths {
    private static String rootDir;

    public static void setRootDir(String dir) {
        rootDir = dir;
    }

    public static String getRootDir() {
        return rootDir;
    }
}
