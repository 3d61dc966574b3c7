/*
 * Shows the pin-code screen that verifies a password reset. It configures the code input, then
 * lets the user resend the code, confirm it, or cancel back up the navigation stack.
 */
package vn.com.solleno.hoya.ui.authentication.password.reset.verify

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.binding6.PinCodeBinding
import app.datastore.setOnSafeClick
import app.password.reset.ResetPasswordVerificationActions
import hilt.HiltBaseFragment
import pinview.configure
import vn.com.solleno.hoya.ui.authentication.password.reset.verify.contract.ResetPasswordVerificationViewModel

class ResetPasswordVerificationFragment : HiltBaseFragment<ResetPasswordVerificationActions>() {
    /**
     * Declared as the ResetPasswordVerificationActions interface but created as
     * ResetPasswordVerificationViewModel, so the fragment reaches it only through resendOtp and
     * confirmCode.
     */
    override val viewModel: ResetPasswordVerificationActions by viewModels<ResetPasswordVerificationViewModel>()

    override fun onCreateViewDataBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return PinCodeBinding.inflate(inflater, container, false).apply {
            verifyCode.configure()
            labelResendCode.setOnSafeClick {
                viewModel.resendOtp()
            }
            btnConfirm.setOnSafeClick {
                viewModel.confirmCode()
            }
            // Cancel only pops the navigation stack and does not call the view model.
            btnCancel.setOnSafeClick {
                findNavController().navigateUp()
            }
        }
    }

    // Data-binding variable id
    override fun getBindingVariable(): Int = 35
}
