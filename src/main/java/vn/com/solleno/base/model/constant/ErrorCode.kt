package vn.com.solleno.base.model.constant

/**
 * Keys identifying which login field was rejected.
 */
object ErrorCode {

    /**
     * Error codes for a failed login.
     */
    const val LOGIN_FAILURE_EMAIL = "login"
    const val LOGIN_FAILURE_PASSWORD = "password"

}
