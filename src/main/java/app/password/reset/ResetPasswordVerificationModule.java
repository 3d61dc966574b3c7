/*
 * Dagger module that binds ResetPasswordVerificationViewModel to the ViewModel type, so a
 * ViewModel requested from this graph is that instance.
 */
package app.password.reset;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

import vn.com.solleno.hoya.ui.authentication.password.reset.verify.contract.ResetPasswordVerificationViewModel;

@Module
public abstract class ResetPasswordVerificationModule {
    private ResetPasswordVerificationModule() {
    }

    @Binds
    public abstract ViewModel bindViewModel(ResetPasswordVerificationViewModel viewModel);
}
