/*
 * Gives a page fragment with view binding a Hilt fragment component. On attach it wraps the host
 * context and builds the component once. getContext, the inflater and the ViewModel factory are
 * all routed through that wrapper or component. The attach overloads share componentContext and
 * the injected flag, so whichever overload runs first does the work and the other repeats nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hilt entry-point base of the injected page fragments (the generated Hilt_ class, written once
 * over the real BaseBindingFragment): injects on attach through the host activity's component and
 * hands ViewModels out through the component's factory.
 */
public abstract class BaseBindingFragment<VB extends ViewBinding> extends com.valsavia.hising.ui.fragment.BaseBindingFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * This is set on the first attach and kept for the fragment's lifetime, and the attach check
     * compares against it.
     */
    public ContextWrapper componentContext;
    /**
     * This flag is read only together with the wrapper. When it is false, a detached fragment's
     * getContext returns null.
     */
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment reattached to a new activity would keep the previous activity's
        // component, so this case throws instead.
        if (componentContext != null && FragmentComponentManager.findActivity(componentContext) != activity) {
            throw new IllegalStateException("onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        }
        initializeComponentContext();
        inject();
    }

    public void initializeComponentContext() {
        if (componentContext == null) {
            // The wrapper is created from the host context that super.onAttach has just set, and a
            // repeat call leaves it unchanged.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach this also returns null, because the flag is still false and the
        // plain context is null.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater can look up the fragment component from their
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Only a null manager takes the lock, and it is checked again inside the lock so two
        // threads cannot both create one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public void inject() {
        // Building the component once is the whole injection, and the flag stops the second
        // onAttach overload from repeating it.
        if (!injected) {
            injected = true;
            // No @Inject members in the subclasses: building the fragment component is the whole
            // injection.
            generatedComponent();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }
}
