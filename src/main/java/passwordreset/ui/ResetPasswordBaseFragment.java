/*
 * Base fragment that hooks a fragment into Hilt dependency injection. On attach it builds a
 * context wrapper bound to the fragment, creates the component manager lazily, and asks the
 * component to inject the fragment once. The same wrapper is then returned by getContext and used
 * for layout inflation, and the view-model factory is routed through Hilt's defaults.
 */
package passwordreset.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dialog.ConfirmDialogHost;
import feature.navigation.NavigationViewModel;

abstract public class ResetPasswordBaseFragment<VIEWMODEL extends NavigationViewModel> extends ConfirmDialogHost<VIEWMODEL> implements GeneratedComponentManager<Object> {
    /**
     * Guards the one-time creation of componentManager in generatedComponent.
     */
    public final Object componentLock = new Object();

    /**
     * Volatile so the unlocked first read in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Created once from the base context and kept across later attaches; null until the first
     * ensureComponentContext call.
     */
    public ContextWrapper componentContext;

    /**
     * Set before injectFragment runs, so a later attach through either overload skips injection.
     */
    public boolean injected = false;

    public boolean ignoreMissingBaseContext;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment re-attached to a different activity would keep a wrapper around the old one,
        // so that case fails the check. The first attach passes because the wrapper is still null.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Built before injection so that getContext returns the wrapper from this point on.
        this.ensureComponentContext();
        // Dependencies are injected only on the first attach.
        if(!injected) {
            injected = true;
            ((FragmentInjector) this.generatedComponent()).injectFragment();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentContext();
        if(!injected) {
            injected = true;
            ((FragmentInjector) this.generatedComponent()).injectFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into a wrapper around this fragment, so views inflated here get a
        // context tied to the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Checked outside and again inside the lock, so racing threads create only one manager
        // while later calls skip locking.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null while detached unless ignoreMissingBaseContext was set; otherwise always the
        // wrapper.
        if (super.getContext() == null && !this.ignoreMissingBaseContext) {
            return null;
        } else {
            this.ensureComponentContext();
            return this.componentContext;
        }
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the base context when the wrapper is made, so getContext's behavior while
            // detached is fixed at first creation.
            this.ignoreMissingBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt can supply view models, with the default factory as
        // fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
