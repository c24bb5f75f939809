package unnamed;

public final class LocalizedTextProvider implements Provider {
    /**
     * Every call asks LocalizedTextModule.provideText again, and nothing is cached here.
     */
    public static String getText() {
        return Preconditions.checkProvidesNotNull(LocalizedTextModule.provideText());
    }
}
