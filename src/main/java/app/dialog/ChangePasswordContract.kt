/*
 * Exposes each password field as a ValidatedText, whose text and error flows the layout binds
 * directly; inputValuesValid is a StateFlow, so the button can read its current value at any time.
 */
package app.dialog

import app.validation.ValidatedText
import feature.navigation.NavigationViewModel
import kotlinx.coroutines.flow.StateFlow

/**
 * The change-password screen's view model as its layout binds it: the two password fields, whether
 * the confirm button is enabled, and the confirm action.
 */
interface ChangePasswordContract : NavigationViewModel {
    val passwordState: ValidatedText
    val confirmPasswordState: ValidatedText
    val inputValuesValid: StateFlow<Boolean>

    fun onConfirmClicked()
}
