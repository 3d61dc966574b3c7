/*
 * Supplies the view model's fully qualified class name as a String from a static method, so Dagger
 * needs no module instance.
 */
package app.keys.sixteenth;

import dagger.Module;
import dagger.Provides;

/**
 * Key of SignInFormViewModel in the set of view models that Hilt's factory builds.
 */
@Module
public final class KeyModule {
    private KeyModule() {
    }

    @Provides
    public static String provide() {
        return "vn.com.solleno.hoya.ui.authentication.signin.form.contract.SignInFormViewModel";
    }
}
