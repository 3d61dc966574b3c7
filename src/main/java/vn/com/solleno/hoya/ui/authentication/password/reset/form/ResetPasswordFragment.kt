/*
 * Shows the reset-password email form. It inflates ActionBinding, sends the reset email when the
 * continue button is tapped, and goes back up the navigation stack when the sign-in label is
 * tapped.
 */
package vn.com.solleno.hoya.ui.authentication.password.reset.form

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.binding6.ActionBinding
import app.datastore.setOnSafeClick
import passwordreset.ui.ResetPasswordBaseFragment
import account.EmailViewModel
import vn.com.solleno.hoya.ui.authentication.password.reset.form.contract.ResetPasswordViewModel

class ResetPasswordFragment : ResetPasswordBaseFragment<EmailViewModel>() {
    /**
     * Typed as the EmailViewModel interface but created as ResetPasswordViewModel, so the click
     * handlers only reach sendResetEmail through the interface.
     */
    override val viewModel: EmailViewModel by viewModels<ResetPasswordViewModel>()

    override fun onCreateViewDataBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return ActionBinding.inflate(inflater, container, false).apply {
            btnContinue.setOnSafeClick {
                viewModel.sendResetEmail()
            }
            labelSignIn.setOnSafeClick {
                findNavController().navigateUp()
            }
        }
    }

    // Data-binding variable id
    override fun getBindingVariable(): Int = 35
}
