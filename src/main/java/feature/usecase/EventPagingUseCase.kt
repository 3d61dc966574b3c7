package feature.usecase

import javax.inject.Inject
import paging.BasePagingUseCase
import repository.EcoApiService
import vn.com.solleno.base.model.IPagingRequest
import vn.com.solleno.base.model.post.CommonPagingRequest
import vn.com.solleno.base.model.post.PageBlogModel

class EventPagingUseCase @Inject constructor(private val repository: EcoApiService) : BasePagingUseCase<PageBlogModel, CommonPagingRequest>() {
    /**
     * Event pages come from getEventList; the pager must be a CommonPagingRequest or the cast
     * throws.
     */
    override fun loadPage(pager: IPagingRequest) =
        repository.getEventList(pager as CommonPagingRequest)


}
