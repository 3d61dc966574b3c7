/*
 * Shows the contact-us screen by inflating its data-binding layout, with a view model from the
 * fragment-scoped viewModels delegate; it holds no logic of its own.
 */
package vn.com.solleno.hoya.ui.contact_us

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import app.binding6.FragmentContactUsBinding
import hilt.HiltBaseFragment
import vn.com.solleno.hoya.ui.contact_us.contract.ContactUsViewModel

class ContactUsFragment : HiltBaseFragment<ContactUsViewModel>() {

    override val viewModel by viewModels<ContactUsViewModel>()

    override fun onCreateViewDataBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        FragmentContactUsBinding.inflate(inflater, container, false)

    override fun getBindingVariable(): Int = 35
}
