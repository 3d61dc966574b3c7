package app.auth

import app.validation.ValidatedText
import ui.base.ScreenViewModel
import vn.com.solleno.base.model.AuthenticationRequest

/**
 * Login screen contract. Progress and error display are driven separately through showProgress,
 * hideProgress and showError.
 */
interface AuthContract : ScreenViewModel {

    fun login(authenticationRequest: AuthenticationRequest)

    fun showProgress()

    fun hideProgress()

    fun showError()

    fun getPresenter() : ValidatedText?

    fun getEmail() : ValidatedText?
}
