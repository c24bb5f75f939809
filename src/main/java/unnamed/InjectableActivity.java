/*
 * Base activity that injects its dependencies once, when its context first becomes available,
 * through a component manager that is created lazily. The constructor registers a
 * context-available listener that calls inject. inject obtains the activity component through
 * generatedComponent, which goes through getComponentManager, and casts it to the injector. The
 * same manager backs generatedComponent for any other caller, and
 * getDefaultViewModelProviderFactory routes ViewModel creation through HiltViewModelFactories.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valsavia.hising.ui.activity.BaseActivity;
import com.valsavia.hising.ui.activity.mine.MyHeardActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManager<Object> {
    /**
     * The field is volatile so that the unlocked first null check in getComponentManager sees a
     * manager that another thread has fully published.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Registering here, before any lifecycle callback runs, puts the listener in place before the
     * context becomes available.
     */
    public InjectableActivity() {
        addInjectListener();
    }

    public final void addInjectListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Uses double-checked locking. The outer check skips the lock once the manager exists, and the
     * inner check under componentLock stops two threads that both saw null from each creating a
     * manager.
     */
    public final ActivityComponentManager getComponentManager() {
        if (this.activityComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = createComponentManager();
                }
            }
        }

        return this.activityComponentManager;
    }

    /**
     * Builds a new manager on every call, so getComponentManager calls it only under the lock and
     * only while the field is still null.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so a later context callback, or a failed attempt,
            // never injects again. The casts require the activity component's injector and a
            // MyHeardActivity, otherwise they throw.
            injected = true;
            ((AppComponent.ActivityInjector)generatedComponent())
                    .injectMyHeardActivity(((MyHeardActivity) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed to HiltViewModelFactories.forActivity, and its result is
        // returned instead.
        return HiltViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
    }

}
