package vn.com.solleno.base.model

import ob.a_2
import ob.c_2

/**
 * result is covariant: BaseResponse<out T> also accepts subtypes of T.
 */
data class ResponseWrapper<T>(
    @a_2 @c_2("result") val result: BaseResponse<out T>
)
