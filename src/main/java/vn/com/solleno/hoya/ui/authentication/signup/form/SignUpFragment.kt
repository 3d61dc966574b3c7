/*
 * Hosts the sign-up email form, with a SignUpViewModel used through the EmailInputViewModel
 * interface and an ActionButtonsBinding layout bound under the variable id returned below.
 */
package vn.com.solleno.hoya.ui.authentication.signup.form

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import app.binding6.ActionButtonsBinding
import hilt.HiltBaseFragment
import di3.EmailInputViewModel
import vn.com.solleno.hoya.ui.authentication.signup.form.contract.SignUpViewModel

class SignUpFragment : HiltBaseFragment<EmailInputViewModel>() {

    override val viewModel: EmailInputViewModel by viewModels<SignUpViewModel>()

    override fun onCreateViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // Passing false for attachToParent returns the root unattached, leaving it to the caller
        // to add.
        return ActionButtonsBinding.inflate(inflater, container, false)
    }

    override fun getBindingVariable(): Int = 35
}
