package app.error

import androidx.annotation.StringRes
import vn.com.solleno.base.model.FailureResponse

class ResponseException(
    message: String,
    cause: Throwable? = null,
    val failureResponse: FailureResponse? = null,
    /**
     * A string resource shown instead of the message, when set.
     */
    @StringRes val messageRes: Int? = null,
) : Exception(message, cause) {
  /**
   * Lets callers attach a failure response without passing a cause.
   */
  constructor(message: String, failureResponse: FailureResponse) : this(message, null, failureResponse)

  /**
   * Always null, since this class never assigns it.
   */
  val statusCode: Int? = null
}
