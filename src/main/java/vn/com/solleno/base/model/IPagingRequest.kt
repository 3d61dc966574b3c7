/*
 * Contract for paged requests: advance after a page, report the end, reset.
 */
package vn.com.solleno.base.model

interface IPagingRequest {
    fun applyState(model: IPagingModel)

    val total: Int

    val isLastPage: Boolean

    fun reset()
}
