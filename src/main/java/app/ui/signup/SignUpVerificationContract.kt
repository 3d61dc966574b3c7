/*
 * What the sign-up verification screen needs: flows for input validity, policy acceptance, submit
 * enablement and remember-device, validated password, confirmation and OTP inputs, and resend and
 * sign-up actions.
 */
package app.ui.signup

import app.validation.ValidatedText
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import feature.navigation.NavigationViewModel

interface SignUpVerificationContract : NavigationViewModel {
    fun isInputValid(): StateFlow<Boolean>?
    fun getPolicyAccepted(): MutableStateFlow<Boolean>?
    fun isSubmitEnabled(): StateFlow<Boolean>?
    fun onResendClicked()
    fun getNewPasswordInput(): ValidatedText?
    fun getVerifyPasswordInput(): ValidatedText?
    fun getOtpInput(): ValidatedText?
    fun getRememberDevice(): MutableStateFlow<Boolean>?
    fun onSignUpClicked()
}
