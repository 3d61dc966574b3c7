/*
 * Shows the home feed as a pull-to-refresh list fed by the view model. onCreateViewDataBinding
 * builds the whole screen. It creates the adapter with a click callback that navigates to a detail
 * screen, connects the adapter to the items flow, sends the refresh gesture to refresh(), and
 * copies the loading flow into the spinner. onCreate turns on the options menu so that
 * onCreateOptionsMenu adds the main action menu.
 */
package vn.com.solleno.hoya.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.binding6.RefreshListBinding
import app.datastore.collectLatestInStarted
import fragment.BaseHomeFragment
import app.home.HomeContract
import app.di2.MainNavDirections
import ui.HomeAdapter
import vn.com.solleno.hoya.R
import vn.com.solleno.hoya.ui.home.contract.HomeViewModel

class HomeFragment : BaseHomeFragment<HomeContract>() {

    // The binding is inflated in onCreateViewDataBinding instead of by layout id
    override fun getLayoutId(): Int = -1

    override val viewModel: HomeContract by viewModels<HomeViewModel>()

    override fun onCreateViewDataBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val binding = RefreshListBinding.inflate(inflater, container, false)

        val adapter = HomeAdapter { type, model ->
            val directions = if (type == "blog.post") {
                MainNavDirections.actionToNewsDetails(model.id)
            } else {
                MainNavDirections.actionToEventDetail(model.id)
            }
            findNavController().navigate(directions)
        }
        // The adapter is tied to viewLifecycleOwner instead of the fragment because the binding
        // and the adapter are rebuilt each time the view is created.
        adapter.connectWith(viewLifecycleOwner, viewModel.items)

        binding.recItem.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        // Each loading value, including the false sent when a load finishes, sets the spinner
        // directly.
        viewModel.loading.collectLatestInStarted(viewLifecycleOwner) {
            binding.refreshLayout.isRefreshing = it
        }
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is never invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_main_action, menu)
    }

    companion object {
        const val initialIndex = 0
    }
}
