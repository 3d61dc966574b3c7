/*
 * Dagger module binding SignInVerificationViewModel as the graph's plain ViewModel; the @Binds
 * method has no body and the class is never instantiated.
 */
package di2;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

import vn.com.solleno.hoya.ui.authentication.signin.verification.contract.SignInVerificationViewModel;

@Module
public abstract class SignInVerificationViewModelModule {

    private SignInVerificationViewModelModule() {

    }

    @Binds
    public abstract ViewModel bindViewModel(SignInVerificationViewModel viewModel);
}
