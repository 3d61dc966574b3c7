/*
 * Declares the single injection call HiltBaseApplication.onCreate makes on the application.
 */
package app.di2;

import vn.com.solleno.hoya.HoyaPortalApp;

/*
 * Application Injector
 */
public interface ApplicationInjector {

  void inject(HoyaPortalApp app);

}
