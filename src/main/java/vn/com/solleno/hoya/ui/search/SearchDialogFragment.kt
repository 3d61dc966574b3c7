package vn.com.solleno.hoya.ui.search

import adapter.OnItemClickListener.ClickListenerWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import base.BaseBindingDialogFragment
import app.binding6.SearchListBinding
import extensions.collectLatestInStarted
import extensions.repeatOnLifecycleScope
import extensions.setSafeClickListener
import logging.AppLogger
import ui.model.TextSource
import app.di2.MainNavDirections
import results.SearchResultAdapter
import utils.KeyboardManager
import feature.navigation.NavigationViewModel
import vn.com.solleno.hoya.R
import vn.com.solleno.hoya.ui.search.contract.SearchViewModel

class SearchDialogFragment : BaseBindingDialogFragment() {

    private val viewModel : SearchViewModel by viewModels()
    private var resultAdapter : SearchResultAdapter? = null

    // Data binding variable id
    override fun getVariableId(): Int = 35

    override val bindingNavigationViewModel: NavigationViewModel
        get() = viewModel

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
        // The adapter is tied to this view, so the reference is dropped here and a new adapter is
        // created with the next binding.
        resultAdapter = null
    }

    override fun onCreateViewDataBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return SearchListBinding.inflate(inflater, container, false).apply {
            viewLifecycleOwner.repeatOnLifecycleScope(Lifecycle.State.RESUMED) {
                // Runs again each time the view resumes, so focus returns to the input after
                // coming back from a detail screen. Posting waits until the view is attached and
                // laid out.
                textInput.run { post { requestFocus() } }
            }
            imgBack.setSafeClickListener {
                activity?.onBackPressed()
            }
            iconEnd.setOnClickListener { textInput.text?.clear() }
            recyclerList.apply {
                adapter = SearchResultAdapter().also{
                    resultAdapter = it
                    it.listener = ClickListenerWrapper { position, view, item ->
                        KeyboardManager.hideKeyboard(root)
                        // Only these two model values have a detail screen. Any other value, or a
                        // null item, logs the item, shows a message and stays on the results.
                        val navDirections = when (item?.model) {
                            "event.event" ->
                                MainNavDirections.actionToEventDetail(item.id)
                            "blog.post" ->
                                MainNavDirections.actionToNewsDetails(item.id)
                            else -> {
                                AppLogger.log("Cannot navigate to detail for $item")
                                showMessage(TextSource.DynamicText(R.string.msg_slide_menu_category_invalid))
                                null
                            }
                        }
                        navDirections?.apply {
                            findNavController().navigate(this)
                        }

                    }
                }
            }
            // The adapter may be null once the view is gone.
            viewModel.results.collectLatestInStarted(viewLifecycleOwner) {
                resultAdapter?.setItems(it)
            }
            viewLifecycleOwner.repeatOnLifecycleScope(Lifecycle.State.DESTROYED){
                KeyboardManager.hideKeyboard(root)
            }
        }
    }
}
