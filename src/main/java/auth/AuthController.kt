package auth

import app.network.Credential
import kotlinx.coroutines.flow.StateFlow
import vn.com.solleno.base.model.user.AuthenticationModel

interface AuthController {

    val authState: StateFlow<AuthState>

    val credential: StateFlow<Credential>

    fun getAuthentication(): AuthenticationModel?

    fun isAuthenticated(): Boolean

    /**
     * Keeps the remember-me cookie ("key=value") of a trusted device.
     */
    fun saveRememberMe(remember: String)

    fun saveAuthentication(authenticationModel: AuthenticationModel?)

    fun logout()

    /**
     * Keeps the session cookie (the raw Set-Cookie value).
     */
    fun saveCookie(cookies: String)
}
