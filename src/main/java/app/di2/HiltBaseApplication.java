package app.di2;

import app.startup.LoggingApplication;

import vn.com.solleno.hoya.HoyaPortalApp;

/**
 * Runs field injection before LoggingApplication's own onCreate work.
 */
public abstract class HiltBaseApplication extends LoggingApplication
  implements bc.b_2 {

  public final dagger.hilt.android.internal.managers.d_2 componentManager = new dagger.hilt.android.internal.managers.d_2(
    new dagger.hilt.android.internal.managers.e_2() {}
  );
  
  @Override
  public final Object c() {
    return componentManager.c();
  }
  
  public boolean injected = false;
  
  @Override
  public void onCreate() {
    // Injects the application only once, before the base class runs
    if (!injected) {
      // Set before the cast and inject, so even if they throw, a later call makes no second
      // attempt.
      injected = true;
      ((ApplicationInjector) componentManager.c()).inject((HoyaPortalApp) this);
    }
    // Runs after injection, so the base class's onCreate sees injected fields.
    super.onCreate();
  }
}
