package app.error2

import java.io.IOException

/**
 * This exception is thrown when api require authentication
 * but auth value is null or empty.
 */
class AuthRequiredException : IOException("Api required authentication but authentication value is null or empty")
