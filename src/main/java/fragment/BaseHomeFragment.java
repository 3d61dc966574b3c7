/*
 * Base fragment wired for Hilt. On first attach it wraps the host context, lazily builds a
 * FragmentComponentManager and injects once through FragmentInjector. getContext hands out the
 * wrapped context, the layout inflater is cloned into a wrapper, and the default ViewModel factory
 * goes through Hilt's fragment factory. Both onAttach overloads cast this to HomeFragment, so any
 * other subclass fails with ClassCastException on attach.
 */
package fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dialog.ConfirmDialogHost;
import feature.navigation.NavigationViewModel;

import vn.com.solleno.hoya.ui.home.HomeFragment;

public abstract class BaseHomeFragment<VIEWMODEL extends NavigationViewModel> extends ConfirmDialogHost<VIEWMODEL> implements GeneratedComponentManager<Object> {
    public ContextWrapper fragmentContext;
    // When set, the wrapped context is returned even if the base context is gone
    public boolean ignoreMissingBaseContext;
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.fragmentContext;
        // The wrapper is never rebuilt, so a second attach to a different activity is rejected
        // instead of keeping a context tied to the old one.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        attachContext();
        // The injected flag makes injection run once, even when both onAttach overloads run or the
        // fragment is attached again.
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            HomeFragment fragment = (HomeFragment) this;
            injector.inject();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        attachContext();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            HomeFragment fragment = (HomeFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned so that views are inflated with a context wrapper that knows this
        // fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets a thread see a manager built on another
        // thread, and the lock stops two managers being built.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // While detached this returns null, unless the fix flag says to keep returning the
        // wrapper.
        if (super.getContext() == null && !this.ignoreMissingBaseContext) {
            return null;
        }
        attachContext();
        return this.fragmentContext;
    }

    public final void attachContext() {
        // The wrapper is created only on the first call, from whatever base context exists at that
        // moment.
        if (this.fragmentContext == null) {
            Context context = super.getContext();
            this.fragmentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.ignoreMissingBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
