package vn.com.solleno.hoya.ui.authentication.password.reset.form

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.binding6.ActionBinding
import extensions.setOnClick
import passwordreset.ui.ResetPasswordBaseFragment
import resetform.EmailViewModel
import vn.com.solleno.hoya.ui.authentication.password.reset.form.contract.ResetPasswordViewModel

class ResetPasswordFragment : ResetPasswordBaseFragment() {
    /**
     * The base fragment sees only the EmailViewModel interface; this line alone picks the concrete
     * ResetPasswordViewModel.
     */
    override val viewModel: EmailViewModel by viewModels<ResetPasswordViewModel>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // Passing false leaves attaching the view to the fragment framework.
        return ActionBinding.inflate(inflater, container, false).apply {
            btnContinue.setOnClick {
                viewModel.sendResetEmail()
            }
            labelSignIn.setOnClick {
                // Pops this form off the back stack rather than pushing a new destination.
                findNavController().navigateUp()
            }
        }
    }

    // Data-binding variable id
    override val bindingVariable: Int
        get() = 35
}
