package hilt.activity;

import androidx.lifecycle.ViewModelProvider;

import ui.base.BaseActivity;
import ui.base.ScreenViewModel;

public abstract class InjectableActivity<VIEWMODEL extends ScreenViewModel>
    extends BaseActivity<VIEWMODEL> implements components.ComponentOwner  {
  public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

  public final Object lock = new Object();

  public boolean injected = false;

  public InjectableActivity(){
    // Registered in the constructor so injection runs as soon as the context is ready.
    addContextReadyListener(new ActivityInjector(this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked creation: the lock keeps it to one manager, and volatile makes that manager
    // visible to other threads.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.a_2(this);
        }
      }
    }
    return componentManager.c();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return viewmodels.ViewModelFactories.activityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
