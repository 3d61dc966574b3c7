/*
 * Supplies the view model's fully qualified class name as a String; being static, it needs no
 * module instance.
 */
package app.keys.third;

import dagger.Module;
import dagger.Provides;

/**
 * Key of ContactUsViewModel in the set of view models that Hilt's factory builds.
 */
@Module
public final class KeyModule {
    private KeyModule() {
    }

    @Provides
    public static String provide() {
        return "vn.com.solleno.hoya.ui.contact_us.contract.ContactUsViewModel";
    }
}
