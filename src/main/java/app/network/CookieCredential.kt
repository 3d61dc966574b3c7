package app.network

/**
 * Sends its fixed string as the Cookie request header.
 */
class CookieCredential(
    private val value: String,
) : Credential {
    override fun getValue(): String = value
    
    override fun getHeaderName(): String = "Cookie"
}
