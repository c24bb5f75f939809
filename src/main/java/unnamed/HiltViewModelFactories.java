/*
 * Turns an activity or fragment into a HiltViewModelFactory. Each static method fetches a
 * HiltFactoryHolder from the owner's entry point, and the holder supplies default arguments:
 * intent extras for an activity, fragment arguments for a fragment. When no delegate factory is
 * given, the holder builds a SavedStateViewModelFactory from the same owner and defaults. The
 * holder's application, key set and ViewModelComponentBuilder go into every factory it creates.
 */
package unnamed;

import android.app.Application;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import java.util.Set;

/**
 * Builds Hilt ViewModel factories from the HiltFactoryHolder that EntryPoints.get finds on the activity's or
 * fragment's entry point.
 */
public final class HiltViewModelFactories {

    /**
     * delegateFactory is passed on as-is; a null value leads to the SavedStateViewModelFactory
     * fallback in createFactory.
     */
    public static ViewModelProvider.Factory forActivity(ComponentActivity activity,
                                                        ViewModelProvider.Factory delegateFactory) {
        return EntryPoints.get(activity, ActivityEntryPoint.class).factoryModule().createForActivity(activity, delegateFactory);
    }

    public static ViewModelProvider.Factory forFragment(
            Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        return EntryPoints.get(fragment, FragmentEntryPoint.class).factoryModule().createForFragment(fragment, delegateFactory);
    }

    /**
     * EntryPoints.get resolves these against the owner's component; both return the same holder
     * type, so activity and fragment share one factory path.
     */
    public interface ActivityEntryPoint {
        HiltFactoryHolder factoryModule();
    }

    public interface FragmentEntryPoint {
        HiltFactoryHolder factoryModule();
    }

    public static final class HiltFactoryHolder {

        public HiltFactoryHolder(Application application, Set<String> keys, ViewModelComponentBuilder delegate) {
            this.application = application;
            this.keys = keys;
            this.delegate = delegate;
        }

        /**
         * These three are shared by every factory this holder creates; keys is handed to
         * HiltViewModelFactory alongside the component builder.
         */
        public final Application application;
        public final Set<String> keys;
        public final ViewModelComponentBuilder delegate;

        // Falls back to a SavedStateViewModelFactory when no delegate factory is given.
        public final ViewModelProvider.Factory createFactory(
                SavedStateRegistryOwner owner,
                @Nullable Bundle extras,
                @Nullable ViewModelProvider.Factory delegateFactory) {
            if (delegateFactory == null) {
                // The fallback uses the same owner and extras as the Hilt factory, so both see
                // identical default arguments.
                delegateFactory = new SavedStateViewModelFactory(application, owner, extras);
            }
            return new HiltViewModelFactory(owner, extras, keys, delegateFactory, delegate);
        }

        public ViewModelProvider.Factory createForActivity(
                ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
            // An activity with no intent gets null extras instead of failing on getExtras.
            return createFactory(activity,
                    activity.getIntent() != null ? activity.getIntent().getExtras() : null,
                    delegateFactory);
        }

        public ViewModelProvider.Factory createForFragment(
                Fragment fragment, @Nullable ViewModelProvider.Factory delegateFactory) {

            // getArguments is null for a fragment created without arguments; createFactory accepts
            // null extras.
            return createFactory(fragment, fragment.getArguments(), delegateFactory);
        }
    }
}
