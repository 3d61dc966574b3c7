package vn.com.solleno.base.model

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Offset is val, so each page needs a new instance; filters default to null.
 */
open class RawPagingRequest(
    @a_2 @c_2("offset") val offset: Int = DEFAULT_START_OFFSET
    , @a_2 @c_2("limit") val limit: Int = DEFAULT_PAGE_SIZE
    , @a_2 @c_2("id") val id: Int? = null
    , @a_2 @c_2("additional_domain") val criteria: DomainCriteria? = null
    , @a_2 @c_2("domain") val domain: List<List<String>>? = null
    , @a_2(deserialize = false) @c_2("fields") val columns: List<String>? = null
    , @a_2(deserialize = false) @c_2("order") val order: DomainOrder? = null
)
