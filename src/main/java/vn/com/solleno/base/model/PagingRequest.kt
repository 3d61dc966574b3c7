/*
 * Offset and limit pager whose offset moves forward by each loaded page's count. It has no known
 * total, so total reports Int.MAX_VALUE.
 */
package vn.com.solleno.base.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class PagingRequest(
    @Expose @SerializedName("offset") var offset: Int = DEFAULT_START_OFFSET
    , @Expose @SerializedName("limit") val limit: Int = DEFAULT_PAGE_SIZE
) : IPagingRequest {
    @JvmField
    var lastPage = false

    /**
     * Example: offset 0 and count 20 give offset 20. A count of 0 marks the last page and leaves
     * the offset unchanged.
     */
    override fun applyState(model: IPagingModel) {
        val count = model.count
        val newOffset = offset + count
        lastPage = count == 0
        offset = newOffset
    }

    override fun reset() {
        offset = DEFAULT_START_OFFSET
        lastPage = false
    }

    override val total: Int
        get() = Int.MAX_VALUE

    override val isLastPage: Boolean
        get() = lastPage
}
