/*
 * Base activity that wires Hilt injection into a BaseActivity. The constructor registers an
 * ActivityInjector, which, once the context is available, pulls the lazily built component from
 * generatedComponent and injects members. It also replaces the default view model factory with one
 * from DefaultViewModelFactories, built over the inherited factory.
 */
package hilt.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import feature.navigation.NavigationViewModel;
import ui.base.BaseActivity;

public abstract class InjectableActivity<VIEWMODEL extends NavigationViewModel>
    extends BaseActivity<VIEWMODEL> implements GeneratedComponentManager<Object>  {
  public volatile ActivityComponentManager componentManager;

  public final Object lock = new Object();

  public boolean injected = false;

  public InjectableActivity(){
    // Registered in the constructor so the listener is in place before the activity's context
    // becomes available.
    addOnContextAvailableListener(new ActivityInjector(this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked creation: the volatile read skips the lock once the manager is set, and the
    // re-check under lock stops two threads from each building a manager.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
