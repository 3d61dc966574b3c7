package vn.com.solleno.hoya.ui.authentication.signin.verification

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import contract.OtpContract
import databinding.FragmentSignInVerificationBinding
import lifecycle.repeatOnLifecycleScope
import screen.BaseFragment
import view.focus
import vn.com.solleno.hoya.ui.authentication.signin.verification.contract.SignInVerificationViewModel

class SignInVerificationFragment : BaseFragment() {

    override fun getBindingVariable(): Int = 35

    override val viewModel: OtpContract by viewModels<SignInVerificationViewModel>()

    override fun onCreateViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // Focus is requested again each time the view returns to RESUMED, and the block is tied to
        // the view lifecycle, so it stops with the view.
        return FragmentSignInVerificationBinding.inflate(inflater, container, false).also { binding ->
            repeatOnLifecycleScope(viewLifecycleOwner, Lifecycle.State.RESUMED) {
                binding.pincode.focus()
            }
        }
    }
}
