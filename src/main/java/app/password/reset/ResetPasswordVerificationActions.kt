package app.password.reset

import app.validation.ValidatedText
import feature.navigation.NavigationViewModel
import kotlinx.coroutines.flow.StateFlow

/**
 * Actions and observable state that the reset-password verification screen binds to.
 */
interface ResetPasswordVerificationActions : NavigationViewModel {
    fun observeEmail(): ValidatedText
    fun observeOtp(): ValidatedText
    fun resendOtp()
    fun observeLoading(): StateFlow<Boolean>
    fun observeErrors(): ValidatedText
    fun confirmCode()
}
