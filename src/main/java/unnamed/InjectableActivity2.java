package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valsavia.hising.ui.activity.BaseActivity;
import com.valsavia.hising.ui.activity.platform.PlatformAuditionActivity;

/**
 * Activity base that injects itself once, through a lazily created component manager, as soon as
 * its context becomes available.
 */
public abstract class InjectableActivity2<V extends ViewBinding> extends BaseActivity<V> implements jc0 {
    public volatile j1 componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public InjectableActivity2() {
        // Registered in the constructor so the listener is in place before the context becomes
        // available.
        registerContextListener();
    }

    public final void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public final j1 getComponentManager() {
        // Double-checked locking: the volatile field lets other threads see the built manager, and
        // the lock ensures only one is created.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public j1 createComponentManager() {
        return new j1(this);
    }

    public void inject() {
        // Guards against a second context-available callback injecting twice.
        if (!injected) {
            injected = true;
            ((ActivityInjector) d()).injectPlatformAuditionActivity((PlatformAuditionActivity) vl2.a(this));
        }
    }

    @Override
    public final Object d() {
        return getComponentManager().d();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ws.a(this, super.getDefaultViewModelProviderFactory());
    }
}
