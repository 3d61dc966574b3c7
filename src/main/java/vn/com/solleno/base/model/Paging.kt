/*
 * Default offset and page size for the paging requests, plus an empty order.
 */
package vn.com.solleno.base.model

internal const val DEFAULT_START_OFFSET = 0

internal const val DEFAULT_PAGE_SIZE = 20

val indeterminateDomainOrder = DomainOrder(emptyList())
