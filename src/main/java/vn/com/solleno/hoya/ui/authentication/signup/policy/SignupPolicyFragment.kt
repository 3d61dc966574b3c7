/*
 * Shows the sign-up policy PDF. It inflates a PDF viewer layout, watches the view model's
 * policyUri flow tied to the view lifecycle owner, and loads each non-null URI into the viewer.
 */
package vn.com.solleno.hoya.ui.authentication.signup.policy

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import app.binding6.PdfViewerBinding
import app.datastore.collectLatestInStarted
import hilt.HiltBaseFragment
import policycontract.PolicyViewModel
import vn.com.solleno.hoya.ui.authentication.signup.policy.contract.SignupPolicyViewModel

class SignupPolicyFragment : HiltBaseFragment<PolicyViewModel>() {

    override val viewModel: PolicyViewModel by viewModels<SignupPolicyViewModel>()

    override fun onCreateViewDataBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val binding = PdfViewerBinding.inflate(inflater, container, false)

        viewModel.policyUri.collectLatestInStarted(viewLifecycleOwner) { uri ->
            if (uri != null) {
                binding.pdfView.fromUri(uri).load()
            }
        }
        return binding
    }

    override fun getBindingVariable(): Int = -1
}
