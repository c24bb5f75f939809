package unnamed;

public final class AppInfoProvider implements ProvisionFactory {
    public static String provide() {
        // Returns AppInfoModule's app info, passed through requireProvided.
        return ProvisionPreconditions.requireProvided(AppInfoModule.provideAppInfo());
    }
}
