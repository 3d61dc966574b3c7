/*
 * Shows the change-password form, bound to ChangePasswordViewModel through the variable id from
 * getBindingVariable. Confirm hands off to the view model, which validates and submits. Cancel
 * sends a back press to the host activity, so the fragment itself does nothing on cancel.
 */
package vn.com.solleno.hoya.ui.authentication.password.change

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import app.binding6.FragmentChangePasswordBinding
import app.datastore.setOnSafeClick
import app.dialog.ChangePasswordContract
import hilt.HiltBaseFragment
import vn.com.solleno.hoya.ui.authentication.password.change.contract.ChangePasswordViewModel

class ChangePasswordFragment : HiltBaseFragment<ChangePasswordContract>() {

    override val viewModel: ChangePasswordContract by viewModels<ChangePasswordViewModel>()

    override fun getBindingVariable() = 35

    override fun onCreateViewDataBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // The view is not attached here; the container is passed only for layout parameters.
        return FragmentChangePasswordBinding.inflate(inflater, container, false).apply {
            btnConfirm.setOnSafeClick {
                // Inside apply the receiver is the binding, so the label makes sure the fragment's
                // viewModel is the one called.
                this@ChangePasswordFragment.viewModel.onConfirmClicked()
            }
            btnCancel.setOnSafeClick {
                activity?.onBackPressed()
            }
        }
    }
}
