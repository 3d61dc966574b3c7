package vn.com.solleno.base.model

import app.error.ErrorException
import app.error.ResponseException
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.net.HttpURLConnection
import vn.com.solleno.base.model.constant.ResponseCode

/**
 * Base response between client and server. Most of them include a response [code] and [message]
 */
class BaseResponse<T>(
    /**
     * [code] is a HTTP error code
     */
    @Expose @SerializedName("code") val code: Int,
    /**
     * [messageCode] is an error code defined by server/backend to distinguish one error from others
     *
     * see also: [message]
     */
    @Expose @SerializedName("error_type") val messageCode: String?,
    /**
     * [message] is a short and readable text to inform current failed situation
     *
     * see also: [messageCode]
     */
    @Expose @SerializedName("message") val message: String?,
    /**
     * [data] include data from server
     */
    @Expose @SerializedName("response") val data: T?,
) {
    /**
     * Success needs HTTP 200 and an absent or empty error_type; a 200 carrying an error_type still
     * fails.
     */
    fun isSuccess(): Boolean = code == HttpURLConnection.HTTP_OK && messageCode.isNullOrEmpty()

    /**
     * Always throws, so callers can use it where an expression of any type is expected.
     */
    fun failure(): Nothing {
        // Code 100 becomes an ErrorException with nothing attached; any other code wraps this
        // response as a FailureResponse.
        throw if (code == ResponseCode.SESSION_EXPIRED) {
            ErrorException(message.orEmpty(), null)
        } else {
            ResponseException(message.orEmpty(), FailureResponse(this))
        }
    }

    /**
     * @throws ErrorException
     * @throws ResponseException
     */
    fun successOrThrows() {
        // Returns normally only when isSuccess() holds.
        if (!isSuccess()) {
            failure()
        }
    }
}
