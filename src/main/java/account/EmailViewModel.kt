/*
 * Sets the contract a reset-password screen binds to: navigation plus one editable validated field
 * and one send action.
 */
package account

import app.validation.ValidatedText
import feature.navigation.NavigationViewModel

/**
 * The reset-password form's view model as its layout binds it: the validated e-mail field, and
 * the action that sends the reset code.
 */
interface EmailViewModel : NavigationViewModel {
    val email: ValidatedText

    fun sendResetEmail()
}
