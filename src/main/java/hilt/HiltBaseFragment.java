/*
 * Base fragment that gives a ConfirmDialogHost subclass Hilt dependency injection. On attach it
 * wraps the host context in a Hilt context wrapper. It then lazily builds a
 * FragmentComponentManager and injects the fragment once, guarded by injectionDone. getContext and
 * the layout inflater hand out that wrapper instead of the raw context. ViewModels come from
 * Hilt's fragment factory layered over the default factory.
 */
package hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dialog.ConfirmDialogHost;
import feature.navigation.NavigationViewModel;
import fragment.FragmentInjector;

public abstract class HiltBaseFragment<VIEWMODEL extends NavigationViewModel> extends ConfirmDialogHost<VIEWMODEL>
    implements GeneratedComponentManager<Object> {

  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();

  @SuppressWarnings("deprecation")
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // A non-null wrapper means an earlier attach happened, so that attach must have been to the
    // same activity, or the cached wrapper would point at a stale host.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContextWrapper();
    // The flag makes injection run at most once per instance, even if both onAttach overloads run
    // or attach repeats.
    if (!injectionDone) {
      injectionDone = true;
      FragmentInjector injector = (FragmentInjector) generatedComponent();
      injector.inject();
    }
  }

  @CallSuper
  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injectionDone) {
      injectionDone = true;
      FragmentInjector injector = (FragmentInjector) generatedComponent();
      injector.inject();
    }
  }

  /** Inflate the fragment's view using a custom {@linkplain LayoutInflater}. */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater around a wrapped context lets inflated views resolve the fragment's
    // component.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @NonNull
  public final Object generatedComponent() {
    // Double-checked locking on the volatile field builds the manager once, even under concurrent
    // first calls.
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
  public boolean injectionDone = false;

  public boolean ignoreMissingBaseContext;


  @Override
  public final Context getContext() {
    // Before attach, null is returned unless ignoreMissingBaseContext was set.
    if (super.getContext() == null && !ignoreMissingBaseContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  public final void initContextWrapper() {
    // The wrapper is built only once, and only after attach, because the base context must come
    // from super.getContext() to be meaningful.
    if (contextWrapper == null) {
      Context base = super.getContext();
      this.contextWrapper = FragmentComponentManager.createContextWrapper(base, this);
      // This flag is computed only alongside the first wrapper, so later reads of getContext reuse
      // it.
      this.ignoreMissingBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @NonNull
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the superclass default so injected ViewModels can be created.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
