/*
 * Dagger module that provides SignUpViewModel's fully qualified class name as a String.
 */
package di3;

import dagger.Module;
import dagger.Provides;

@Module
public final class SignUpViewModelNameModule {
    private SignUpViewModelNameModule() {
    }
    @Provides
    public static String provideSignUpViewModelName() {
        return "vn.com.solleno.hoya.ui.authentication.signup.form.contract.SignUpViewModel";
    }
}
