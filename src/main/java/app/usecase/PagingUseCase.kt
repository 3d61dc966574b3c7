package app.usecase

import javax.inject.Inject
import paging.BasePagingUseCase
import repository.EcoApiService
import vn.com.solleno.base.model.IPagingRequest
import vn.com.solleno.base.model.post.CommonPagingRequest

class PagingUseCase @Inject constructor(
    private val repository: EcoApiService
) : BasePagingUseCase() {
    /**
     * The cast throws ClassCastException unless the request is a CommonPagingRequest.
     */
    override fun fetchPage(commonPagingRequest: IPagingRequest) =
        repository.getNotifications(commonPagingRequest as CommonPagingRequest)
}
