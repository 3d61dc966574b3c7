/*
 * Base paging request that adds an optional filter criteria to the limit and offset and turns them
 * into a RawPagingRequest.
 */
package vn.com.solleno.base.model.post

import vn.com.solleno.base.model.DEFAULT_PAGE_SIZE
import vn.com.solleno.base.model.DEFAULT_START_OFFSET
import vn.com.solleno.base.model.DomainCriteria
import vn.com.solleno.base.model.PagingRequest
import vn.com.solleno.base.model.RawPagingRequest
import vn.com.solleno.base.model.indeterminateDomainOrder

open class CommonPagingRequest(limit: Int = DEFAULT_PAGE_SIZE, offset: Int = DEFAULT_START_OFFSET) :
    PagingRequest(limit = limit, offset = offset) {

    /**
     * Set this before calling toRawRequest; null sends no criteria.
     */
    var filterDomainCriteria: DomainCriteria? = null

    /**
     * Sends no columns or domain; subclasses override this to add them.
     */
    open fun toRawRequest(): RawPagingRequest =
        RawPagingRequest(
            offset = offset,
            limit = limit,
            criteria = filterDomainCriteria,
            order = indeterminateDomainOrder
        )
}
