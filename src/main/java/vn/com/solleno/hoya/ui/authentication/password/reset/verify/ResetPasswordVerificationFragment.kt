package vn.com.solleno.hoya.ui.authentication.password.reset.verify

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.binding6.PinCodeBinding
import extensions.setOnClick
import app.password.reset.ResetPasswordVerificationActions
import verification.BaseVerificationFragment
import views.startIconListener
import vn.com.solleno.hoya.ui.authentication.password.reset.verify.contract.ResetPasswordVerificationViewModel

class ResetPasswordVerificationFragment : BaseVerificationFragment<ResetPasswordVerificationActions>() {
    /**
     * The base fragment is typed on ResetPasswordVerificationActions; only this line picks the
     * concrete view model.
     */
    override val viewModel: ResetPasswordVerificationActions by viewModels<ResetPasswordVerificationViewModel>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return PinCodeBinding.inflate(inflater, container, false).apply {
            verifyCode.startIconListener()
            labelResendCode.setOnClick {
                // Resending and confirming are both handed to the view model, so the fragment
                // holds no code state.
                viewModel.resendOtp()
            }
            btnConfirm.setOnClick {
                viewModel.confirmCode()
            }
            btnCancel.setOnClick {
                // Cancel only pops back; no confirmation is sent.
                findNavController().navigateUp()
            }
        }
    }

    // Data-binding variable id
    override val bindingVariable: Int
        get() = 35
}
