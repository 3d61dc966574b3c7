package vn.com.solleno.base.model

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * result is covariant: BaseResponse<out T> also accepts subtypes of T.
 */
data class ResponseWrapper<T>(
    @a_2 @c_2("result") val result: BaseResponse<out T>
)
