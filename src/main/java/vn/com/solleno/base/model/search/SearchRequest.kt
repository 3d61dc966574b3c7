/*
 * Search request body for Gson. search_type takes a Type value and defaults to ALL. Term, limit
 * and order stay null unless set.
 */
package vn.com.solleno.base.model.search

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SearchRequest(
    @Expose @SerializedName("search_type") var search_type: String = Type.ALL,
    @Expose @SerializedName("term") var term: String? = null,
    @Expose @SerializedName("limit") val limit: Int? = null,
    @Expose @SerializedName("order") val order: String? = null,
    @Expose @SerializedName("options") var options: SearchOption = SearchOption()
) {
    /**
     * Server values for search_type.
     */
    object Type {
        const val ALL = "app"
        const val NEWS = "app_news"
        const val EVENT = "app_event"
    }
}
