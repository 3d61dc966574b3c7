package vn.com.solleno.hoya.ui.authentication.signup.policy

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import databinding.FragmentSignupPolicyBinding
import flowutils.collectWith
import policybase.DataBindingFragment
import policycontract.PolicyViewModel
import vn.com.solleno.hoya.ui.authentication.signup.policy.contract.SignupPolicyViewModel

class SignupPolicyFragment : DataBindingFragment() {

    override val viewModel: PolicyViewModel by viewModels<SignupPolicyViewModel>()

    override fun onCreateViewDataBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val binding = FragmentSignupPolicyBinding.inflate(inflater, container, false)

        val flow = viewModel.policyUri
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed, not
        // the fragment.
        flow.collectWith(viewLifecycleOwner) { uri ->
            if (uri != null) {
                binding.pdfView.fromUri(uri).load()
            }
        }
        return binding
    }

    override fun getViewModelVariableId(): Int = -1
}
