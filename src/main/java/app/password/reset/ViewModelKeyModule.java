/*
 * Dagger module providing the graph a String equal to the fully qualified class name of
 * ResetPasswordVerificationViewModel.
 */
package app.password.reset;

import dagger.Module;
import dagger.Provides;

@Module
public final class ViewModelKeyModule {
    private ViewModelKeyModule() {
    }

    @Provides
    public static String provideViewModelKey() {
        return "vn.com.solleno.hoya.ui.authentication.password.reset.verify.contract.ResetPasswordVerificationViewModel";
    }
}
