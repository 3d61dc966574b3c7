/*
 * Dagger module whose static provider returns the fully qualified class name of
 * SignInVerificationViewModel as an injectable String.
 */
package di2;

import dagger.Module;
import dagger.Provides;

@Module
public final class ViewModelClassNameModule {

    private ViewModelClassNameModule() {

    }

    @Provides
    public static String provideViewModelClassName() {
        return "vn.com.solleno.hoya.ui.authentication.signin.verification.contract.SignInVerificationViewModel";
    }
}
