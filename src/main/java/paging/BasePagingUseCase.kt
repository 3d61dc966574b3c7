package paging

import fc.k_2
import qg.UseCase
import vn.com.solleno.base.model.IPagingModel
import vn.com.solleno.base.model.IPagingRequest

abstract class BasePagingUseCase<MODEL : IPagingModel, PAGER : IPagingRequest> : UseCase() {

    @Suppress("UNCHECKED_CAST")
    final override fun execute(params: Any): k_2<out MODEL> {
        val pager = params as IPagingRequest
        // params must implement IPagingRequest or the cast throws; a request already flagged as
        // last page never reaches fetchPage.
        return if (pager.isLastPage) k_2.b(IllegalStateException("Params reach last page"))
        else fetchPage(pager as PAGER)
            .d(PageMapper(pager))
    }

    abstract fun fetchPage(pager: PAGER): k_2<out MODEL>

}
