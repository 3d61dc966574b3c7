package vn.com.solleno.hoya.ui.authentication.signup.verify.contract

import android.app.Application
import androidx.lifecycle.viewModelScope
import args.navArgs
import auth2.ResendOtpUseCase
import auth2.VerifySignUpOtpUseCase
import extensions.collectLatestInStarted
import forms.createConfirmPasswordField
import forms.createPasswordField
import forms.createPincodeField
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import feature.navigation.NavigationHost
import app.ui.signup.SignUpVerificationContract
import signupverify.SignUpVerificationArgs
import usecase.invoke
import app.validation.ValidatedText
import validation.allValid
import ui.base.ErrorAwareViewModel
import javax.inject.Inject
import vn.com.solleno.base.model.ResendOtpRequest

class SignUpVerificationViewModel @Inject constructor(
    application: Application,
) : ErrorAwareViewModel(application),
    SignUpVerificationContract {

    @Inject
    lateinit var verifyOtpUseCase: VerifySignUpOtpUseCase

    @Inject
    lateinit var resendOtpUseCase: ResendOtpUseCase
    private val arguments by navArgs<SignUpVerificationArgs>()
    private val _errorMessage = createPincodeField(coroutineScope = viewModelScope)
    private val _otpInput: ValidatedText = createPasswordField(coroutineScope = viewModelScope)
    /**
     * This field is validated against _otpInput, so its error depends on the OTP text.
     */
    private val resendStateFlow: ValidatedText =
        createConfirmPasswordField(viewModelScope, _otpInput)
    private val _submitEnabled = MutableStateFlow(false)
    private val _loading = MutableStateFlow(false)
    /**
     * Lazy, so the nav args are read on the first sign-up or resend. The same request is then
     * reused by both.
     */
    private val resendOtpRequest = lazy {
        ResendOtpRequest(userID = arguments.userId)
    }

    //when is valid
    private val stateOfEnableSignUp: StateFlow<Boolean> = combine(
        _errorMessage.error, _otpInput.error, resendStateFlow.error, _loading
    ) { message, input, resend, loading ->
        message == null && input == null && resend == null && loading ?: false
    }.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        false
    )

    //when none is empty
    private val inputNotEmptyValid: StateFlow<Boolean> = combine(
        _errorMessage.text,
        _otpInput.text,
        resendStateFlow.text
    ) { message, input, resend ->
        message.isNotEmpty() && input.isNotEmpty() && resend.isNotEmpty()
    }.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        false
    )

    override fun onSignUpClicked() {
        // stateOfEnableSignUp is true only when all three fields have no error and _loading is
        // true. Because it is shared Lazily, its value stays false until something collects it,
        // such as isResendEnabled().
        if (allValid(_errorMessage, _otpInput, resendStateFlow) && stateOfEnableSignUp.value) {
            // One handler is used for both HTTP and other errors.
            val onError = handleBackPress()
            scopeLaunchBlocking(errorHandler(onHttpError = onError, onError = onError)) {
                verifyOtpUseCase(resendOtpRequest.value)
            }
        }
    }

    override fun onAttachScene(scene: NavigationHost) {
        super.onAttachScene(scene)
        // While the scene is started, OTP edits re-validate the dependent field only if it already
        // shows an error. A stale error clears this way, but an untouched field is not flagged
        // early.
        _otpInput.text.collectLatestInStarted(scene.lifecycleOwner) {
            if (resendStateFlow.error.value != null) {
                resendStateFlow.validate()
            }
        }
    }

    /**
     * Reports whether all three texts are non-empty, not the _loading flag.
     */
    override fun isLoading(): StateFlow<Boolean> = inputNotEmptyValid
    override fun isVerifying(): MutableStateFlow<Boolean> = _loading
    override fun isResendEnabled(): StateFlow<Boolean> = stateOfEnableSignUp
    override fun getOtpInput(): ValidatedText = _otpInput

    override fun getPinInput(): ValidatedText = resendStateFlow
    override fun getErrorMessage(): ValidatedText = _errorMessage

    override fun initSignUpSubmitEnable(): MutableStateFlow<Boolean> = _submitEnabled
    override fun onResendClicked() {
        scopeLaunchBlocking {
            // The cooldown is cleared before the resend call in the same coroutine.
            resendOtpUseCase.clearCooldown()
            resendOtpUseCase(resendOtpRequest.value)
        }
    }
}
