/*
 * Shows the notification list screen. Its view model is a NotificationViewModel, and the fragment
 * binds it into a BaseViewModelBinding. It also puts a search menu on the toolbar, and tapping the
 * search action opens the search destination.
 */
package vn.com.solleno.hoya.ui.notification

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.binding6.BaseViewModelBinding
import app.di2.MainNavDirections
import hilt.HiltBaseFragment
import ui.list.ItemViewModel
import vn.com.solleno.hoya.R
import vn.com.solleno.hoya.ui.notification.contract.NotificationViewModel

/**
 * Menu callbacks below only fire because onCreateViewDataBinding calls setHasOptionsMenu(true).
 */
class NotificationFragment : HiltBaseFragment<ItemViewModel>() {

    /**
     * The delegate builds a NotificationViewModel, but the property is typed as ItemViewModel, so
     * the base fragment only sees the generic list interface.
     */
    override val viewModel: ItemViewModel by viewModels<NotificationViewModel>()

    // data binding variable id the view model is bound to
    override fun getBindingVariable(): Int = 35

    override fun onCreateViewDataBinding(inflater: LayoutInflater, container: ViewGroup?): BaseViewModelBinding =
        BaseViewModelBinding.inflate(inflater, container, false).also {

            setHasOptionsMenu(true)
        }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears any items already in the menu so the search menu is not added on top of them.
        menu.clear()
        inflater.inflate(R.menu.menu_search, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_tab_search -> {
                // Passes "app" and null as the search arguments. Returning true marks the tap as
                // handled, while any other item id returns false so other handlers can process it.
                findNavController().navigate(MainNavDirections.actionToSearch("app", null))
                true
            }
            else -> false
        }
    }
}
