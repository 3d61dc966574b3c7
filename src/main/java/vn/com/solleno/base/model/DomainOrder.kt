package vn.com.solleno.base.model

/**
 * [DomainOrder] is an order query used to retrieve data
 */
data class DomainOrder(val order: List<Pair<String, Boolean>> = emptyList()) {
    /**
     * Maps true to "asc" and false to "desc".
     */
    internal fun toOrderName(isAsc: Boolean) = if (isAsc) ASCENDING else DESCENDING

    companion object {
        const val ASCENDING = "asc"
        const val DESCENDING = "desc"
    }
}
