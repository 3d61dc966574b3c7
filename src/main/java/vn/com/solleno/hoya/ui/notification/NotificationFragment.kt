package vn.com.solleno.hoya.ui.notification

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.di2.MainNavDirections
import contract.NotificationContract
import databinding.FragmentNotificationBinding
import fragment.BaseFragment
import vn.com.solleno.hoya.R
import vn.com.solleno.hoya.ui.notification.contract.NotificationViewModel

/**
 * Menu callbacks below only fire because createBinding calls setHasOptionsMenu(true).
 */
class NotificationFragment : BaseFragment<FragmentNotificationBinding, NotificationContract>() {

    override val viewModel: NotificationContract by viewModels<NotificationViewModel>()

    // data binding variable id the view model is bound to
    override val bindingVariable: Int
        get() = 35

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentNotificationBinding =
        FragmentNotificationBinding.inflate(inflater, container, false).also {
            // Without this flag, onCreateOptionsMenu and onOptionsItemSelected are never called
            // for this fragment.
            setHasOptionsMenu(true)
        }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clear first so items already in the menu are not kept next to the search menu.
        menu.clear()
        inflater.inflate(R.menu.menu_search, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Returning true consumes the tap; false lets other handlers see it.
            R.id.action_tab_search -> {
                findNavController().navigate(MainNavDirections.actionToSearch("app", null))
                true
            }
            else -> false
        }
    }
}
