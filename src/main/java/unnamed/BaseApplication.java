package unnamed;

import android.app.Application;

import com.valsavia.hising.MainApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt application base of MainApplication (the generated Hilt_ application): holds the singleton
 * component, built on first use from the application context, and injects the application in
 * onCreate before anything else runs.
 */
public abstract class BaseApplication extends Application implements GeneratedComponentManagerHolder {
    public boolean injected = false;

    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return AppComponent.builder()
                    .applicationContextModule(new ApplicationContextModule(BaseApplication.this))
                    .build();
        }
    });

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        inject();
        super.onCreate();
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((AppComponent) generatedComponent()).injectMainApplication(UnsafeCasts.<MainApplication>unsafeCast(this));
        }
    }
}
