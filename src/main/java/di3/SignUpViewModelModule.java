/*
 * Dagger module that binds SignUpViewModel wherever a ViewModel is requested.
 */
package di3;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

import vn.com.solleno.hoya.ui.authentication.signup.form.contract.SignUpViewModel;

@Module
public abstract class SignUpViewModelModule {
    private SignUpViewModelModule() {
    }
    @Binds
    public abstract ViewModel bindSignUpViewModel(SignUpViewModel viewModel);
}
