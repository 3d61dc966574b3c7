/*
 * Hilt base for the menu id post list fragment: it wraps the host context in a component-aware
 * ContextWrapper, creates its FragmentComponentManager on first use, and on the first onAttach has
 * the generated component inject through MenuIdFragmentInjector. The wrapper is what getContext
 * and the layout inflater expose, and Hilt's fragment factory wraps the default ViewModel factory.
 */
package postlist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import vn.com.solleno.hoya.ui.post.list.PostListByMenuIdFragment;

public abstract class PostListByMenuIdFragmentBase extends
        PostListFragment implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * The Activity overload also refuses a wrapper that resolves to another activity, throwing
     * IllegalStateException; the Context overload below performs no such check.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The flag is set ahead of injection, keeping it to a single run when both attach
        // overloads fire or the fragment re-attaches.
        if (!injected) {
            injected = true;
            MenuIdFragmentInjector injector = (MenuIdFragmentInjector) generatedComponent();
            // Throws ClassCastException if this instance is not a PostListByMenuIdFragment.
            PostListByMenuIdFragment fragment = (PostListByMenuIdFragment) this;
            injector.inject();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            MenuIdFragmentInjector injector = (MenuIdFragmentInjector) generatedComponent();
            PostListByMenuIdFragment fragment = (PostListByMenuIdFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext yields an inflater whose context wraps the original, so views inflated
        // through it see the fragment-scoped wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Created at most once: the second null check runs under componentLock, and volatile
        // publishes the finished manager to readers that skip the lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public ContextWrapper contextWrapper;

    public boolean ignoreMissingBaseContext;

    @Override
    public final Context getContext() {
        // Unattached fragments report null, except when ignoreMissingBaseContext was set at
        // wrapper creation.
        if (super.getContext() == null && !ignoreMissingBaseContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // super.getContext() is the unwrapped host context; the wrapper and
            // ignoreMissingBaseContext are fixed on the first call and kept afterwards.
            Context base = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(base, this);
            ignoreMissingBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
