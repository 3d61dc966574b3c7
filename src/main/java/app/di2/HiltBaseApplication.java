/*
 * Gives the application its Hilt singleton graph and injects it once at startup. componentManager
 * wraps a supplier that builds SingletonComponentImpl around this application,
 * generatedComponent() exposes that graph, and onCreate injects before the base class starts.
 */
package app.di2;

import app.startup.LoggingApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import vn.com.solleno.hoya.HoyaPortalApp;

public abstract class HiltBaseApplication extends LoggingApplication
  implements GeneratedComponentManager<Object> {

  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
    new ComponentSupplier() {
      @Override
      public Object get() {
        // The application graph, with this application as its context.
        return new SingletonComponentImpl(new ApplicationContextModule(HiltBaseApplication.this));
      }
    }
  );
  
  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }
  
  public boolean injected = false;
  
  @Override
  public void onCreate() {
    // Injects the application only once, before the base class runs
    if (!injected) {
      injected = true;
      ((ApplicationInjector) componentManager.generatedComponent()).inject((HoyaPortalApp) this);
    }
    // Base-class startup runs after injection, so it already sees the injected fields.
    super.onCreate();
  }
}
