package app.error

/**
 * HTTP 401/403: the server no longer accepts the session; the local session has been cleared.
 */
class UnauthorizedException(message: String, cause: Throwable? = null) : AppException(message, cause)
