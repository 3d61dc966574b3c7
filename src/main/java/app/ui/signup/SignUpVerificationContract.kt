package app.ui.signup

import app.validation.ValidatedText
import flow.g0_2
import flow.r0_2
import ui.base.ScreenViewModel

/**
 * Every getter may return null, so callers must handle null for each one.
 */
interface SignUpVerificationContract : ScreenViewModel {
    fun isLoading(): r0_2<Boolean?>?
    fun isVerifying(): g0_2<Boolean?>?
    fun isResendEnabled(): r0_2<Boolean?>?
    fun resendOtp()
    fun getOtpInput(): ValidatedText?
    fun getPinInput(): ValidatedText?
    fun getErrorMessage(): ValidatedText?
    fun isSubmitEnabled(): g0_2<Boolean?>?
    fun navigateBack()
}
