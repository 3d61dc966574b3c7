/*
 * Renders the Compose sign-in form backed by SignInFormViewModel. The Office 365 action registers
 * an AuthRequestObserver on the current back stack entry's saved state, then navigates to the O365
 * sign-in screen, whose result under that key reaches the observer.
 */
package vn.com.solleno.hoya.ui.authentication.signin.form

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.auth.AuthContract
import feature.navigation.NavigationViewModel
import di.AuthRequestObserver
import di.LoginForm
import hilt.HiltBaseFragment
import vn.com.solleno.hoya.R
import vn.com.solleno.hoya.ui.authentication.signin.form.contract.SignInFormViewModel

class SignInFormFragment : HiltBaseFragment<AuthContract>() {

    override val viewModel: AuthContract by viewModels<SignInFormViewModel>()

    @Composable
    fun SignInFormContent(viewModel: AuthContract) {
        LoginForm(
            viewModel = viewModel,
            signInWithO365 = {
                findNavController().currentBackStackEntry?.savedStateHandle?.let {
                    // Clearing the key first keeps the LiveData observer from immediately
                    // receiving a value left by an earlier attempt.
                    it.remove<String>("KEY_OFFICE_365_PROVIDER")
                    it.getLiveData<String?>("KEY_OFFICE_365_PROVIDER")
                        .observe(this@SignInFormFragment, AuthRequestObserver(this@SignInFormFragment, viewModel))
                }
                findNavController().navigate(R.id.to_sign_in_o365, Bundle(), null)
            }
        )
    }

    @Composable
    override fun renderContent(viewModel: NavigationViewModel) {
        // The cast holds because viewModel is declared as AuthContract.
        SignInFormContent(viewModel as AuthContract)
    }
}
