package unnamed;

/**
 * Build flags. DEBUG is off in this build, and the test-environment flag is off with it, so IM ids
 * are the plain user ids everywhere.
 */
public class DebugFlags {
    public static final boolean DEBUG = false;
    /**
     * Test environment: IM user ids get a "test" prefix. Boxed, as its callers unbox it.
     */
    public static final Boolean isTestEnv = DEBUG;
}
