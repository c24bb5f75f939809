package unnamed;

/**
 * Screen-level UI setup that SingNewActivity runs once in initView; it holds no state of its own.
 */
public final class UiHelper {
    private UiHelper() {
    }

    public static void init() {
    }
}
