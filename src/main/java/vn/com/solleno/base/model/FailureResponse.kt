/*
 * Holds a failure's status code, error type and message, with the code read from the statusCode
 * key.
 */
package vn.com.solleno.base.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FailureResponse(
    @Expose
    @SerializedName("statusCode")
    val code: Int,
    @Expose
    @SerializedName("error_type")
    val messageCode: String?,
    @Expose
    @SerializedName("message")
    val message: String?,
) {
    /**
     * Copies the code, error type and message from any BaseResponse and leaves out its data.
     */
    constructor(response: BaseResponse<*>) : this(
        response.code,
        response.messageCode,
        response.message,
    )
}
