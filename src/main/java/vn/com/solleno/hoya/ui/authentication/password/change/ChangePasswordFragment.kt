package vn.com.solleno.hoya.ui.authentication.password.change

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import databinding.FragmentChangePasswordBinding
import extensions.setOnSafeClickListener
import fragment.BaseFragment
import password.DialogViewModel
import vn.com.solleno.hoya.ui.authentication.password.change.contract.ChangePasswordViewModel

class ChangePasswordFragment : BaseFragment() {

    override val viewModel: DialogViewModel by viewModels<ChangePasswordViewModel>()

    override fun getLayoutResId() = 35

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // attachToRoot is false because the caller adds the view to the container.
        return FragmentChangePasswordBinding.inflate(inflater, container, false).apply {
            btnConfirm.setOnSafeClickListener {
                // Qualified so the fragment's view model is used, not a member of the binding
                // receiver.
                this@ChangePasswordFragment.viewModel.onConfirmClicked()
            }
            btnCancel.setOnSafeClickListener {
                // Cancel just navigates back and sends nothing.
                activity?.onBackPressed()
            }
        }
    }
}
