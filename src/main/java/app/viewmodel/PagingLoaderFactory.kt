/*
 * Initializer that BaseViewModel.pagingLoader wraps in lazy. When invoked, it takes a fresh
 * request, use case and adapter from the providers, builds a PagingLoader inner to the given view
 * model, and then sets the empty icon, the retry text and whether refresh is enabled. Because lazy
 * keeps the first successful result, the providers run once per pagingLoader.
 */
package app.viewmodel

import app.binding2.ListAdapter
import paging.BasePagingUseCase
import ui.list.ListController
import ui.model.DrawableSource
import ui.model.TextSource
import vn.com.solleno.base.model.IListModel
import vn.com.solleno.base.model.IPagingRequest

internal class PagingLoaderFactory(
    private val requestProvider: () -> IPagingRequest,
    private val useCaseProvider: () -> BasePagingUseCase<IListModel<Any>, IPagingRequest>,
    private val adapterProvider: () -> ListAdapter<Any>,
    private val viewModel: BaseViewModel,
    private val onLoaded: (IListModel<Any>) -> Unit,
    private val autoLoad: Boolean,
    private val emptyMessageRes: Int,
    private val errorMessageRes: Int?,
    private val showLoading: Boolean,
) : () -> ListController {

    override fun invoke(): ListController {
        val params = requestProvider.invoke()
        val useCase = useCaseProvider.invoke()
        val adapter = adapterProvider.invoke()
        // The PagingLoader has to be created through the view model instance because it is an
        // inner class of BaseViewModel.
        val pagingLoader = viewModel.PagingLoader(adapter, params, useCase, onLoaded, autoLoad)
        // NONE means no empty-state message, and errorIcon is cleared to null.
        pagingLoader.errorIcon.value = if (emptyMessageRes != BaseViewModel.NONE) {
            DrawableSource.Dynamic(emptyMessageRes)
        } else {
            null
        }
        // A null errorMessageRes leaves retryText at its initial value.
        if (errorMessageRes != null) {
            pagingLoader.retryText.value = TextSource.Dynamic(errorMessageRes)
        }
        // showLoading sets refreshEnabled directly, so passing false turns refresh off on the
        // controller.
        pagingLoader.refreshEnabled.value = showLoading
        return pagingLoader
    }
}
