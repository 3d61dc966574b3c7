package app.password.reset

import app.validation.ValidatedText
import ui.base.ScreenViewModel
import flow.r0_2

/**
 * Actions and observable state that the reset-password verification screen binds to.
 */
interface ResetPasswordVerificationActions : ScreenViewModel {
    fun observeEmail(): ValidatedText
    fun observeOtp(): ValidatedText
    fun resendOtp()
    fun observeLoading(): r0_2<Boolean>
    fun observeErrors(): ValidatedText
    fun navigateBack()
}
