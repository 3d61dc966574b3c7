package app.error

/**
 * A server result with code 100: the session has expired.
 */
class ErrorException(message: String, cause: Throwable? = null) : AppException(message, cause)
