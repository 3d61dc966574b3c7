/*
 * Base for a Hilt fragment: it wraps the fragment's context in a FragmentContextWrapper, creates
 * the component lazily and injects the fragment once when it is attached. Either onAttach overload
 * calls inject() to create the wrapper. Then, guarded by the injected flag, it casts the generated
 * component to DetailEventFragmentInjector and injects this as a DetailEventFragment. getContext
 * and onGetLayoutInflater hand out the wrapped context, and the view-model factory is routed
 * through ViewModelFactories.
 */
package app.post.event;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import component.Checks;
import component.ComponentManager;

import contextfix.ContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import ui.base.BaseScreen;
import ui.base.ScreenViewModel;

import viewmodel.ViewModelFactories;

import vn.com.solleno.hoya.ui.post.detail.event.DetailEventFragment;

public abstract class BaseDetailEventFragment<VIEWMODEL extends ScreenViewModel> extends BaseScreen<VIEWMODEL> implements ComponentManager {
    public ViewComponentManager$FragmentContextWrapper componentContext;
    public boolean contextInjected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Returns null only when the base context is null and contextInjected is false; otherwise
        // it returns the wrapper, creating it first if needed.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        inject();
        return this.componentContext;
    }

    public final void inject() {
        // The wrapper is created once, and later calls keep the first one even if the base context
        // changes.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new ViewComponentManager$FragmentContextWrapper(context, this);
            // The result of ContextFix.isDisabled on the base context lets getContext keep
            // returning the wrapper after the base context is gone.
            this.contextInjected = ContextFix.isDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        // Sets the framework's called flag directly in place of calling super.onAttach(Activity).
        this.mCalled = true;
        ViewComponentManager$FragmentContextWrapper viewComponentManager$FragmentContextWrapper = this.componentContext;
        boolean z = true;
        // The check fails only when a wrapper already exists and belongs to a different activity;
        // a first attach always passes because the wrapper is still null.
        if (viewComponentManager$FragmentContextWrapper != null && FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) != activity) {
            z = false;
        }
        Checks.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        // The flag limits member injection to one run, even if both onAttach overloads are called.
        if (!this.injected) {
            this.injected = true;
            DetailEventFragmentInjector injector = (DetailEventFragmentInjector) generatedComponent();
            // fails fast if this is not a DetailEventFragment
            DetailEventFragment fragment = (DetailEventFragment) this;
            injector.injectDetailEventFragment(fragment);
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Unlike the Activity overload, this one calls super and skips the same-activity check.
        super.onAttach(context);
        inject();
        if (!this.injected) {
            this.injected = true;
            DetailEventFragmentInjector injector = (DetailEventFragmentInjector) generatedComponent();
            // fails fast if this is not a DetailEventFragment
            DetailEventFragment fragment = (DetailEventFragment) this;
            injector.injectDetailEventFragment(fragment);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets another thread see a fully built manager
        // without taking the lock.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models can be created by Hilt.
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
