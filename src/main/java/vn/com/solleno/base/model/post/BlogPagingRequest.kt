/*
 * Builds a paging request for published blog entries, matched by name unless a filter criteria is
 * set.
 */
package vn.com.solleno.base.model.post

import vn.com.solleno.base.model.DEFAULT_PAGE_SIZE
import vn.com.solleno.base.model.DEFAULT_START_OFFSET
import vn.com.solleno.base.model.DomainCriteria
import vn.com.solleno.base.model.RawPagingRequest
import vn.com.solleno.base.model.indeterminateDomainOrder

open class BlogPagingRequest(
    val name: String,
    val column: List<String> = emptyList(),
    limit: Int = DEFAULT_PAGE_SIZE,
    offset: Int = DEFAULT_START_OFFSET
) : CommonPagingRequest(limit, offset) {

    override fun toRawRequest(): RawPagingRequest {
        // A set filterDomainCriteria replaces the name match entirely; the name is used only when
        // none is set.
        val criteria = filterDomainCriteria ?: DomainCriteria(name = name)
        // Every request is limited to records whose state equals publish, whatever the criteria.
        val domain = listOf(listOf("state", "=", "publish"))
        return RawPagingRequest(
            offset = offset,
            limit = limit,
            criteria = criteria,
            domain = domain,
            columns = column,
            order = indeterminateDomainOrder
        )
    }
}
