package fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

import ui.base.BaseScreen;
import ui.base.ScreenViewModel;

import vn.com.solleno.hoya.ui.home.HomeFragment;

/**
 * Base for HomeFragment. Wraps the fragment context for Hilt and injects once on the first attach.
 */
public abstract class BaseHomeFragment<VIEWMODEL extends ScreenViewModel> extends BaseScreen<VIEWMODEL> implements bc.b_2 {
    public ViewComponentManager$FragmentContextWrapper fragmentContext;
    // When set, the wrapped context is returned even if the base context is gone
    public boolean ignoreMissingBaseContext;
    public volatile f_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final void I(Activity activity) {
        Z = true;
        ViewComponentManager$FragmentContextWrapper fragmentContextWrapper = this.fragmentContext;
        // Attaching to a different activity fails here, because the stored wrapper still holds the
        // first context.
        bc.c_2.a(fragmentContextWrapper == null || f_2.b(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        attachContext();
        // Both attach paths can run, so this flag keeps injection to exactly one call.
        if (!this.injected) {
            this.injected = true;
            // Casting to HomeFragment means any other subclass throws ClassCastException here.
            FragmentInjector injector = (FragmentInjector) c();
            HomeFragment fragment = (HomeFragment) this;
            injector.inject();
        }
    }

    @Override
    public final void J(Context context) {
        super.J(context);
        attachContext();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) c();
            HomeFragment fragment = (HomeFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater Q(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.Q(bundle);
        // The inflater is cloned over the wrapper, so inflated views resolve against this
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object c() {
        // Double-checked locking. Because componentManager is volatile, other threads see a fully
        // built instance.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new f_2(this);
                }
            }
        }
        return this.componentManager.c();
    }

    @Override
    public final Context q() {
        // A null base context yields null, unless ignoreMissingBaseContext was set when the
        // wrapper was created.
        if (super.q() == null && !this.ignoreMissingBaseContext) {
            return null;
        }
        attachContext();
        return this.fragmentContext;
    }

    public final void attachContext() {
        // The wrapper is built once. Later calls keep the first base context.
        if (this.fragmentContext == null) {
            Context context = super.q();
            this.fragmentContext = new ViewComponentManager$FragmentContextWrapper(context, this);
            this.ignoreMissingBaseContext = wb.a_2.a(super.q());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return zb.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}
