/*
 * Pages through the blog list: each pager is cast to CommonPagingRequest and passed to
 * getBlogList, so a pager of any other IPagingRequest type throws ClassCastException.
 */
package feature.usecase

import javax.inject.Inject
import paging.BasePagingUseCase
import repository.EcoApiService
import vn.com.solleno.base.model.IPagingRequest
import vn.com.solleno.base.model.post.CommonPagingRequest
import vn.com.solleno.base.model.post.PageBlogModel

class PostListUseCase @Inject constructor(private val repository: EcoApiService) : BasePagingUseCase<PageBlogModel, CommonPagingRequest>() {
    override fun loadPage(pager: IPagingRequest) =
        repository.getBlogList(pager as CommonPagingRequest)
}
