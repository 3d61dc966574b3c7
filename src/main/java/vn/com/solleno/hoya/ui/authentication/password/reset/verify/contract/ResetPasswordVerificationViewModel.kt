/*
 * Drives the reset-password verification screen. Three validated fields (OTP, new password,
 * confirmation) are exposed through the actions interface and folded into one validity flag, and
 * the account's userId comes from the navigation arguments. confirmCode sends all three values in
 * one request and navigates to the main screen on success, while resendOtp asks for a fresh OTP.
 * Both wrap their work in startBlockingTask/finishBlockingTask, and attachView must run for the
 * confirmation to be re-checked when the password changes.
 */
package vn.com.solleno.hoya.ui.authentication.password.reset.verify.contract

import app.password.reset.ResetPasswordVerificationActions
import android.app.Application
import androidx.lifecycle.viewModelScope
import args.navArgs
import app.datastore.collectLatestInStarted
import app.validation.ValidatedText
import usecase.execute
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import feature.navigation.NavigationHost
import auth2.ResendOtpUseCase
import auth2.VerifyResetPasswordOtpUseCase
import app.validation2.FormValidators
import app.viewmodel.BaseViewModel
import screen.VerificationNavArgs
import vn.com.solleno.base.model.ResendOtpRequest
import vn.com.solleno.base.model.VerifySignUpOtpRequest

class ResetPasswordVerificationViewModel @Inject constructor(application: Application) :
    BaseViewModel(application), ResetPasswordVerificationActions {
    @Inject
    lateinit var verifyOtpUseCase: VerifyResetPasswordOtpUseCase

    @Inject
    lateinit var resendOtpUseCase: ResendOtpUseCase

    private val navArgs = navArgs<VerificationNavArgs>()

    val otpState = FormValidators.createPincodeField(
        scope = viewModelScope
    )

    val passwordState = FormValidators.createPasswordField(scope = viewModelScope)


    val confirmPasswordState = FormValidators.createConfirmPasswordField(scope = viewModelScope, passwordState)

    /**
     * True only when all three error flows hold null at once. Eagerly starts collecting at
     * construction, so the value is current before any UI subscribes, and false is the initial
     * value until combine first emits.
     */
    private val inputValuesValid: StateFlow<Boolean> = combine(otpState.error, passwordState.error, confirmPasswordState.error) { otpError, passwordError, confirmPasswordError ->
        otpError == null && passwordError == null && confirmPasswordError == null
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // Submits the verification once every field passes validation.
    override fun confirmCode() {
        if(FormValidators.validateAll(otpState, passwordState, confirmPasswordState)){
            viewModelScope.launch(exceptionHandler) {
                startBlockingTask()
                // The call runs in a child job so that invokeOnCompletion ends the blocking state
                // whether execute returns, throws or is cancelled; navigateToMain runs only if
                // execute returned normally.
                val job = launch {
                    verifyOtpUseCase.execute(
                        VerifySignUpOtpRequest(navArgs.value.userId, otpState.text.value, passwordState.text.value, confirmPasswordState.text.value, false)
                    )
                    navigateToMain()
                }
                job.invokeOnCompletion {
                    finishBlockingTask()
                }
            }
        }
    }

    override fun attachView(scene: NavigationHost) {
        super.attachView(scene)
        // Re-validate the confirmation whenever the password changes after it showed an error.
        passwordState.text.collectLatestInStarted(scene.lifecycleOwner) {
            if(confirmPasswordState.error.value != null){
                confirmPasswordState.validate()
            }
        }
    }

    // Requests a new OTP for the account given in the navigation arguments.
    override fun resendOtp() {
        viewModelScope.launch(exceptionHandler) {
            startBlockingTask()
            val job = launch {
                resendOtpUseCase.cancel()
                // The userId comes from the same navigation arguments that confirmCode uses, so
                // the new OTP is requested for the account being reset.
                val resendOtpRequest = ResendOtpRequest(navArgs.value.userId)
                resendOtpUseCase.execute(resendOtpRequest)
            }
            job.invokeOnCompletion {
                finishBlockingTask()
            }
        }
    }


    /**
     * These accessors return the field objects themselves, so text typed in the UI is what
     * validateAll and the request in confirmCode read.
     */
    override fun observePassword(): ValidatedText {
        return passwordState
    }

    override fun observeConfirmPassword(): ValidatedText {
        return confirmPasswordState
    }

    override fun observeInputValuesValid(): StateFlow<Boolean> {
        return inputValuesValid
    }

    override fun observeOtp(): ValidatedText {
        return otpState
    }

}
