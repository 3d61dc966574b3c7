package app.error

/**
 * Base of the app's own failures.
 */
open class AppException(message: String?, cause: Throwable? = null) : Exception(message, cause)
