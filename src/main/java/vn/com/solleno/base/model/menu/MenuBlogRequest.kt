/*
 * Paging request for posts under one menu id, optionally narrowed by tag ids, turned into a
 * RawPagingRequest.
 */
package vn.com.solleno.base.model.menu

import vn.com.solleno.base.model.DomainCriteria
import vn.com.solleno.base.model.RawPagingRequest
import vn.com.solleno.base.model.post.CommonPagingRequest

data class MenuBlogRequest(
    var id: Int,
    var tags: List<Int>? = null
) : CommonPagingRequest() {

    /**
     * Runs only at construction, so reassigning tags afterwards does not rebuild
     * filterDomainCriteria.
     */
    init {
        filterDomainCriteria = DomainCriteria(tagIds = tags)
    }

    override fun toRawRequest(): RawPagingRequest =
        RawPagingRequest(offset = offset, limit = limit, id = id, criteria = filterDomainCriteria)
}
