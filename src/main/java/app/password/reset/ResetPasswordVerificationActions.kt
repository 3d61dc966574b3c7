/*
 * Contract for the reset-password verification screen: three validated inputs (OTP, password,
 * confirmation), a combined validity flow, and actions to resend and to confirm the code.
 */
package app.password.reset

import app.validation.ValidatedText
import feature.navigation.NavigationViewModel
import kotlinx.coroutines.flow.StateFlow

interface ResetPasswordVerificationActions : NavigationViewModel {
    fun observePassword(): ValidatedText
    fun observeConfirmPassword(): ValidatedText
    fun resendOtp()
    fun observeInputValuesValid(): StateFlow<Boolean>
    fun observeOtp(): ValidatedText
    fun confirmCode()
}
