/*
 * Gson envelope that reads a BaseResponse of T from the top-level result key.
 */
package vn.com.solleno.base.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResponseWrapper<T>(
    @Expose @SerializedName("result") val result: BaseResponse<out T>
)
