/*
 * Paging request carrying an offset and limit plus an optional id, extra criteria, domain filters,
 * field list and ordering. fields and order are marked @Expose(deserialize = false), so a Gson
 * that honours @Expose writes them but skips them when reading.
 */
package vn.com.solleno.base.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class RawPagingRequest(
    @Expose @SerializedName("offset") val offset: Int = DEFAULT_START_OFFSET
    , @Expose @SerializedName("limit") val limit: Int = DEFAULT_PAGE_SIZE
    , @Expose @SerializedName("id") val id: Int? = null
    , @Expose @SerializedName("additional_domain") val criteria: DomainCriteria? = null
    , @Expose @SerializedName("domain") val domain: List<List<String>>? = null
    , @Expose(deserialize = false) @SerializedName("fields") val columns: List<String>? = null
    , @Expose(deserialize = false) @SerializedName("order") val order: DomainOrder? = null
)
