/*
 * Query parameter names; the page size is sent as limit.
 */
package vn.com.solleno.base.model.constant

object QueryKey {

    const val PAGE = "page"

    const val SIZE = "limit"

    const val KEYWORD = "keyword"

    const val ID = "id"

}
