/*
 * Supplies the view model's fully qualified class name as a String; the static method lets Dagger
 * skip instantiating this module.
 */
package app.keys.eighth;

import dagger.Module;
import dagger.Provides;

/**
 * Key of MainViewModel in the set of view models that Hilt's factory builds.
 */
@Module
public final class KeyModule {
    private KeyModule() {
    }

    @Provides
    public static String provide() {
        return "vn.com.solleno.hoya.ui.main.contract.MainViewModel";
    }
}
