/*
 * Base for paged use cases. execute rejects a request already at its last page with an error.
 * Otherwise it loads the page through loadPage and passes each result back into the request via
 * applyState, so the next call sees the updated paging state.
 */
package paging

import core.usecase.BaseUseCase
import io.reactivex.rxjava3.core.Single
import vn.com.solleno.base.model.IPagingModel
import vn.com.solleno.base.model.IPagingRequest

abstract class BasePagingUseCase<out MODEL : IPagingModel, out PAGER : IPagingRequest> : BaseUseCase<MODEL>() {

    @Suppress("UNCHECKED_CAST")
    final override fun execute(params: Any): Single<out MODEL> {
        val pager = params as IPagingRequest
        return if (pager.isLastPage) Single.error(IllegalStateException("Params reach last page"))
        else fetchPage(pager as PAGER)
            .map { model -> model.also { pager.applyState(it) } }
    }

    /** Subclasses load the page in loadPage. */
    private fun fetchPage(pager: PAGER): Single<out MODEL> = loadPage(pager)

    abstract fun loadPage(pager: IPagingRequest): Single<out MODEL>

}
