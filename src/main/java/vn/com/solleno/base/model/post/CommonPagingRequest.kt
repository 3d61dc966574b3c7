package vn.com.solleno.base.model.post

import vn.com.solleno.base.model.DomainCriteria
import vn.com.solleno.base.model.PagingRequest
import vn.com.solleno.base.model.RawPagingRequest
import vn.com.solleno.base.model.indeterminateDomainOrder

open class CommonPagingRequest(limit: Int = 20, offset: Int = 0) :
    PagingRequest(limit = limit, offset = offset) {

    /**
     * Read when toRawRequest runs, so it must be set before then. When null, the criteria go out
     * as null.
     */
    var filterDomainCriteria: DomainCriteria? = null

    open fun toRawRequest(): RawPagingRequest =
        RawPagingRequest(
            offset = offset,
            limit = limit,
            criteria = filterDomainCriteria,
            order = indeterminateDomainOrder
        )
}
