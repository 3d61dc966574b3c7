package vn.com.solleno.hoya.ui.contact_us

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import contactus.BaseFragment
import databinding.FragmentContactUsBinding
import feature.navigation.NavigationViewModel
import vn.com.solleno.hoya.ui.contact_us.contract.ContactUsViewModel

/**
 * Inflates its layout with no setup beyond that, unlike the browser screen.
 */
class ContactUsFragment : BaseFragment() {

    private val viewModel by viewModels<ContactUsViewModel>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        FragmentContactUsBinding.inflate(inflater, container, false)

    override fun getScreenId(): Int = 35

    /**
     * Navigation for this screen goes through ContactUsViewModel.
     */
    override fun getNavigationViewModel(): NavigationViewModel = viewModel
}
