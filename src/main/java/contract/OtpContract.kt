package contract

import app.validation.ValidatedText
import feature.navigation.NavigationViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The sign-in code screen's view model as its layout binds it: the code field, the "remember this
 * device" box, and the resend, continue and back actions.
 */
interface OtpContract : NavigationViewModel {
    val pincode: ValidatedText
    val rememberMe: MutableStateFlow<Boolean>

    fun onResendVerifyCode()

    fun onContinue()

    fun onBack()
}
