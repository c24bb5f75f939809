package unnamed;

import javax.inject.Provider;

public final class LocalizedTextProvider implements Provider<String> {
    @Override
    public String get() {
        return getText();
    }

    /**
     * The key of ShareViewModel (its place in the component's alphabetical key set); nothing is
     * cached here.
     */
    public static String getText() {
        return Preconditions.checkProvidesNotNull("com.valsavia.hising.viewmodels.ShareViewModel");
    }
}
