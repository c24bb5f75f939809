package unnamed;

/**
 * Reads a value saved with UserInfoManager's string settings; "" when the key is unset.
 */
public class KeyValueStore {
    public static String get(String key) {
        return UserInfoManager.getString(AppContextHolder.getContext(), key);
    }
}
