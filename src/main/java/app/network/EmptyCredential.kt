package app.network

/**
 * A credential with no value and no header name, so ApiAuthenticator attaches nothing for it.
 */
object EmptyCredential : Credential {
    override fun getValue(): String? = null
    
    override fun getHeaderName(): String = ""
}
