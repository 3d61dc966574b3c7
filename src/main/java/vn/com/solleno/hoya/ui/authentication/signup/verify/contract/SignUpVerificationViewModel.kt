package vn.com.solleno.hoya.ui.authentication.signup.verify.contract

import android.app.Application
import androidx.lifecycle.viewModelScope
import args.navArgs
import auth2.ResendOtpUseCase
import auth2.VerifySignUpOtpUseCase
import app.datastore.collectLatestInStarted
import app.validation2.FormValidators.createConfirmPasswordField
import app.validation2.FormValidators.createPasswordField
import app.validation2.FormValidators.createPincodeField
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import feature.navigation.NavigationHost
import app.ui.signup.ErrorMessageHandler
import app.ui.signup.SignUpVerificationContract
import screen.VerificationNavArgs
import usecase.invoke
import app.validation.ValidatedText
import app.validation2.FormValidators.validateAll
import app.viewmodel.BaseViewModel
import javax.inject.Inject
import vn.com.solleno.base.model.ResendOtpRequest
import vn.com.solleno.base.model.VerifySignUpOtpRequest

class SignUpVerificationViewModel @Inject constructor(
    application: Application,
) : BaseViewModel(application),
    SignUpVerificationContract {

    @Inject
    lateinit var verifyOtpUseCase: VerifySignUpOtpUseCase

    @Inject
    lateinit var resendOtpUseCase: ResendOtpUseCase
    private val args by navArgs<VerificationNavArgs>()
    private val _errorMessage = createPincodeField(scope = viewModelScope)
    private val _otpInput: ValidatedText = createPasswordField(scope = viewModelScope)
    /**
     * This field is validated against _otpInput, so its error depends on the OTP text.
     */
    private val resendStateFlow: ValidatedText =
        createConfirmPasswordField(viewModelScope, _otpInput)
    private val _submitEnabled = MutableStateFlow(false)
    private val _loading = MutableStateFlow(false)
    /**
     * Lazy, so the nav args are read on the first resend. The same request is then reused by
     * every resend.
     */
    private val resendOtpRequest = lazy {
        ResendOtpRequest(userId = args.userId)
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
        // such as isSubmitEnabled().
        if (validateAll(_errorMessage, _otpInput, resendStateFlow) && stateOfEnableSignUp.value) {
            // One handler is used for both HTTP and other errors.
            val onError = ErrorMessageHandler(this)
            scopeLaunchBlocking(createExceptionHandler(handleResponseIssue = onError, lastStand = onError)) {
                verifyOtpUseCase(VerifySignUpOtpRequest(args.userId, _errorMessage.text.value, _otpInput.text.value, resendStateFlow.text.value, _submitEnabled.value))
                navigateToMain()
            }
        }
    }

    override fun attachView(scene: NavigationHost) {
        super.attachView(scene)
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
    override fun isInputValid(): StateFlow<Boolean> = inputNotEmptyValid
    override fun getNewCheckedState(): MutableStateFlow<Boolean> = _loading
    override fun isSubmitEnabled(): StateFlow<Boolean> = stateOfEnableSignUp
    override fun getNewPasswordInput(): ValidatedText = _otpInput

    override fun getVerifyPasswordInput(): ValidatedText = resendStateFlow
    override fun getOtpInput(): ValidatedText = _errorMessage

    override fun getVerifyCheckedState(): MutableStateFlow<Boolean> = _submitEnabled
    override fun onResendClicked() {
        scopeLaunchBlocking {
            // The cooldown is cleared before the resend call in the same coroutine.
            resendOtpUseCase.cancel()
            resendOtpUseCase(resendOtpRequest.value)
        }
    }
}
