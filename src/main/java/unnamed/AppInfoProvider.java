package unnamed;

import dagger.internal.Factory;

public final class AppInfoProvider implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static String provide() {
        // The key of MySingerViewModel (its place in the component's alphabetical key set),
        // passed through the provides check.
        return Preconditions.checkProvidesNotNull("com.valsavia.hising.viewmodels.MySingerViewModel");
    }
}
