/*
 * Shows the PIN entry screen for sign-in verification, inflating PinEntryBinding and pairing it
 * with a SignInVerificationViewModel exposed through SignInVerificationContract. The base fragment
 * receives the binding and the binding variable id, and once the view lifecycle reaches RESUMED,
 * focus moves to the pincode field.
 */
package vn.com.solleno.hoya.ui.authentication.signin.verification

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.binding6.PinEntryBinding
import app.datastore.repeatOnLifecycleScope
import di2.SignInVerificationContract
import hilt.HiltBaseFragment
import view.focus
import vn.com.solleno.hoya.ui.authentication.signin.verification.contract.SignInVerificationViewModel

class SignInVerificationFragment : HiltBaseFragment<SignInVerificationContract>() {

    override fun getBindingVariable(): Int = 35

    override val viewModel: SignInVerificationContract by viewModels<SignInVerificationViewModel>()

    override fun onCreateViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // Focus is tied to viewLifecycleOwner rather than the fragment, so it follows the view's
        // lifecycle, which can be destroyed and recreated while the fragment lives on.
        return PinEntryBinding.inflate(inflater, container, false).also { binding ->
            viewLifecycleOwner.repeatOnLifecycleScope(Lifecycle.State.RESUMED) {
                binding.pincode.focus()
            }
        }
    }
}
