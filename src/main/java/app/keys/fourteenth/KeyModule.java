/*
 * Supplies the view model's fully qualified class name as a String from a static method, so Dagger
 * needs no instance of this module.
 */
package app.keys.fourteenth;

import dagger.Module;
import dagger.Provides;

/**
 * Key of ResetPasswordViewModel in the set of view models that Hilt's factory builds.
 */
@Module
public final class KeyModule {
    private KeyModule() {
    }

    @Provides
    public static String provide() {
        return "vn.com.solleno.hoya.ui.authentication.password.reset.form.contract.ResetPasswordViewModel";
    }
}
