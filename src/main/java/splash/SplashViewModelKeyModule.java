/*
 * Dagger module providing the fully qualified SplashViewModel class name as a String.
 */
package splash;

import dagger.Provides;

@dagger.Module
public final class SplashViewModelKeyModule {

    private SplashViewModelKeyModule() { }

    @Provides
    public static String provideSplashViewModelKey() {
        return "vn.com.solleno.hoya.ui.splash.contract.SplashViewModel";
    }
}
