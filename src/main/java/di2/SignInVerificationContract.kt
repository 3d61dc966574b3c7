/*
 * Exposes state through functions rather than properties; observeRememberMe hands out a
 * MutableStateFlow, so the view can write the choice back as well as read it.
 */
package di2

import app.validation.ValidatedText
import feature.navigation.NavigationViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The sign-in code screen's view model as its layout binds it: the code field, the remember-device
 * choice, resend (onRetry), verify (onContinue) and back.
 */
interface SignInVerificationContract : NavigationViewModel {

    fun getOtpInput(): ValidatedText

    fun showProgress()

    fun hideProgress()

    fun observeRememberMe(): MutableStateFlow<Boolean>

    fun onRetry()

    fun onContinue()

    fun onBack()

}
