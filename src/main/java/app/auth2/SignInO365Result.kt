/*
 * A navigation direction that carries an authentication request as its provider.
 */
package app.auth2

import feature.navigation.NavigationDirection
import vn.com.solleno.base.model.AuthenticationRequest

data class SignInO365Result(val provider: AuthenticationRequest) : NavigationDirection(false)
