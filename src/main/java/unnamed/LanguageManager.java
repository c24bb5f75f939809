package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Puts the app's language (Simplified Chinese, the language of its texts) into a context's
 * configuration.
 */
public class LanguageManager {
    public static final Locale APP_LOCALE = Locale.SIMPLIFIED_CHINESE;
    private static final LanguageManager INSTANCE = new LanguageManager();

    public static LanguageManager getInstance() {
        return INSTANCE;
    }

    /**
     * A context over base whose configuration carries the app's locale, for attachBaseContext.
     */
    public static Context wrapContext(Context base) {
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(APP_LOCALE);
        return base.createConfigurationContext(configuration);
    }

    /**
     * Sets the app's locale on the resources of context; a null context (an application context
     * asked for before it exists) is left alone.
     */
    public void applyLanguage(Context context) {
        if (context == null) {
            return;
        }
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(APP_LOCALE);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
