/*
 * Shows a search dialog that lists results streamed from SearchViewModel and opens a detail screen
 * for the tapped result. onCreateViewDataBinding builds the binding and wires input focus, the
 * back and clear buttons, the adapter's click handler and the results collector, all tied to the
 * view lifecycle. The adapter reference exists only between view creation and onDestroyView.
 */
package vn.com.solleno.hoya.ui.search

import adapter.ItemClickDelegate
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import hilt.HiltBaseFragment
import app.binding6.SearchListBinding
import app.datastore.collectLatestInStarted
import app.datastore.repeatOnLifecycleScope
import app.datastore.setOnSafeClick
import logging.Logger
import ui.model.TextSource
import app.di2.MainNavDirections
import results.SearchResultAdapter
import utils.KeyboardManager
import vn.com.solleno.hoya.R
import vn.com.solleno.hoya.ui.search.contract.SearchViewModel

class SearchDialogFragment : HiltBaseFragment<SearchViewModel>() {

    override val viewModel : SearchViewModel by viewModels()
    /**
     * Set while the binding is built so the results collector can push items into it; nulled in
     * onDestroyView, so any later update is skipped by the null-safe call.
     */
    private var resultAdapter : SearchResultAdapter? = null

    // Data binding variable id
    override fun getBindingVariable(): Int = 35

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDialogTheme(R.style.Theme_Hoya_Portal_Dialog)
    }

    override fun onStart() {
        super.onStart()
        // Show the keyboard while the dialog is visible
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        resultAdapter = null
    }

    override fun onCreateViewDataBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return SearchListBinding.inflate(inflater, container, false).apply {
            viewLifecycleOwner.repeatOnLifecycleScope(Lifecycle.State.RESUMED) {
                // The focus request is posted so it runs after the pending layout pass. It repeats
                // each time the view reaches RESUMED, so the input is focused again after
                // returning from a detail screen.
                textInput.run { post { requestFocus() } }
            }
            imgBack.setOnSafeClick {
                activity?.onBackPressed()
            }
            iconEnd.setOnClickListener { textInput.text?.clear() }
            recyclerList.apply {
                adapter = SearchResultAdapter().also{
                    resultAdapter = it
                    it.listener = ItemClickDelegate { position, view, item ->
                        KeyboardManager.hideKeyboard(root)
                        // Routing is chosen by the model string: "event.event" opens event detail
                        // and "blog.post" opens news detail, both with item.id. Any other model,
                        // or a null item, is logged, shows an invalid-category message and yields
                        // null, so no navigation happens.
                        val navDirections = when (item?.model) {
                            "event.event" ->
                                MainNavDirections.actionToEventDetail(item.id)
                            "blog.post" ->
                                MainNavDirections.actionToNewsDetails(item.id)
                            else -> {
                                Logger.log("Cannot navigate to detail for $item")
                                showMessage(TextSource.Dynamic(R.string.msg_slide_menu_category_invalid))
                                null
                            }
                        }
                        navDirections?.apply {
                            findNavController().navigate(this)
                        }

                    }
                }
            }
            // Collects only while the view is at least STARTED. Each new result list replaces the
            // adapter's items.
            this@SearchDialogFragment.viewModel.observeResults().collectLatestInStarted(viewLifecycleOwner) {
                resultAdapter?.setItems(it)
            }
            // repeatOnLifecycle cannot run at DESTROYED, so the destroy event is observed instead.
            viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                // Hides the keyboard when the view is torn down, so it does not stay open after
                // the dialog closes.
                override fun onDestroy(owner: LifecycleOwner) {
                    KeyboardManager.hideKeyboard(root)
                }
            })
        }
    }
}
