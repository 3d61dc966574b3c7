package auth

import app.network.Credential
import flow.DetailNewsState
import vn.com.solleno.base.model.user.AuthenticationModel

interface AuthController {

    val authState: DetailNewsState<AuthState>

    val authEvent: DetailNewsState<Credential>

    val authentication: AuthenticationModel?

    val isAuthenticated: Boolean

    /**
     * lastUsername is null when there is no username to offer.
     */
    fun startLogin(lastUsername: String?)

    fun saveAuthentication(authenticationModel: AuthenticationModel)

    fun logout()

    fun rememberUser(username: String)
}
