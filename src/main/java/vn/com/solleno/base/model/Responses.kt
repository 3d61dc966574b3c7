/*
 * Runs result.successOrThrows() on the wrapped response, then returns that same result.
 */
package vn.com.solleno.base.model

fun <T> ResponseWrapper<T>.successOrThrows(): BaseResponse<out T> {
    result.successOrThrows()
    return result
}
