package app.auth

import app.validation.ValidatedText
import feature.navigation.NavigationViewModel
import vn.com.solleno.base.model.AuthenticationRequest

/**
 * Login screen contract: the e-mail and password fields of the form, its three actions (sign in,
 * create an account, reset the password) and login with a request obtained elsewhere (O365).
 */
interface AuthContract : NavigationViewModel {

    fun login(authenticationRequest: AuthenticationRequest)

    fun signIn()

    fun createAccount()

    fun resetPassword()

    val password : ValidatedText

    val email : ValidatedText
}
