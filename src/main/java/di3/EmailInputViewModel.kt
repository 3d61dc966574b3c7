/*
 * The actions take no arguments, and the typed address is held in email; navigation itself comes
 * from NavigationViewModel.
 */
package di3

import app.validation.ValidatedText
import feature.navigation.NavigationViewModel

/**
 * The sign-up form's view model as its layout binds it: the validated e-mail field, the sign-up
 * button and the back-to-sign-in link.
 */
interface EmailInputViewModel : NavigationViewModel {
    val email: ValidatedText

    fun onSignUpClicked()

    fun navigateToSignIn()
}
