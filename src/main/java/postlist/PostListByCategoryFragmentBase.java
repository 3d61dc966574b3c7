/*
 * Hilt base for the category post list fragment: on first attach it builds a component-aware
 * context wrapper, lazily creates a FragmentComponentManager, and asks the resulting component to
 * inject the fragment. getContext and onGetLayoutInflater hand out that wrapper instead of the raw
 * host context, and Hilt's fragment factory wraps the default ViewModel factory.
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

import vn.com.solleno.hoya.ui.post.list.PostListByCategoryFragment;

public abstract class PostListByCategoryFragmentBase extends
        PostListFragment implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set before injecting, so injection runs once even if both onAttach overloads run for the
     * same attach or the fragment is attached again.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when a wrapper already exists but resolves to a different
        // activity, as when one instance is attached to a second activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            CategoryFragmentInjector injector = (CategoryFragmentInjector) generatedComponent();
            // The cast throws ClassCastException unless this object is a
            // PostListByCategoryFragment.
            PostListByCategoryFragment fragment = (PostListByCategoryFragment) this;
            injector.injectCategoryFragment();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            CategoryFragmentInjector injector = (CategoryFragmentInjector) generatedComponent();
            PostListByCategoryFragment fragment = (PostListByCategoryFragment) this;
            injector.injectCategoryFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapped around the inflater's own context and tied to this
        // fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation under componentLock; the volatile field lets the unlocked read
        // skip the lock once the manager exists.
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
        // Before attach this returns null, unless ignoreMissingBaseContext was set when the
        // wrapper was built.
        if (super.getContext() == null && !ignoreMissingBaseContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Built only once; ignoreMissingBaseContext is captured now from the host context and
            // is not recomputed on later attaches.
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
