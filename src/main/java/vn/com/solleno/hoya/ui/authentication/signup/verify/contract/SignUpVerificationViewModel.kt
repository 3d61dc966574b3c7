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
    private val otpInput = createPincodeField(scope = viewModelScope)
    private val newPasswordInput: ValidatedText = createPasswordField(scope = viewModelScope)
    /**
     * This field is validated against newPasswordInput, so its error depends on that text.
     */
    private val verifyPasswordInput: ValidatedText =
        createConfirmPasswordField(viewModelScope, newPasswordInput)
    private val rememberDevice = MutableStateFlow(false)
    private val policyAccepted = MutableStateFlow(false)
    /**
     * Lazy, so the nav args are read on the first resend. The same request is then reused by
     * every resend.
     */
    private val resendOtpRequest = lazy {
        ResendOtpRequest(userId = args.userId)
    }

    //when is valid
    private val stateOfEnableSignUp: StateFlow<Boolean> = combine(
        otpInput.error, newPasswordInput.error, verifyPasswordInput.error, policyAccepted
    ) { otpError, passwordError, verifyError, accepted ->
        otpError == null && passwordError == null && verifyError == null && accepted ?: false
    }.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        false
    )

    //when none is empty
    private val inputNotEmptyValid: StateFlow<Boolean> = combine(
        otpInput.text,
        newPasswordInput.text,
        verifyPasswordInput.text
    ) { otp, password, verifyPassword ->
        otp.isNotEmpty() && password.isNotEmpty() && verifyPassword.isNotEmpty()
    }.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        false
    )

    override fun onSignUpClicked() {
        // stateOfEnableSignUp is true only when all three fields have no error and the policy is
        // accepted. Because it is shared Lazily, its value stays false until something collects it,
        // such as isSubmitEnabled().
        if (validateAll(otpInput, newPasswordInput, verifyPasswordInput) && stateOfEnableSignUp.value) {
            // One handler is used for both HTTP and other errors.
            val onError = ErrorMessageHandler(this)
            scopeLaunchBlocking(createExceptionHandler(handleResponseIssue = onError, lastStand = onError)) {
                verifyOtpUseCase(VerifySignUpOtpRequest(args.userId, otpInput.text.value, newPasswordInput.text.value, verifyPasswordInput.text.value, rememberDevice.value))
                navigateToMain()
            }
        }
    }

    override fun attachView(scene: NavigationHost) {
        super.attachView(scene)
        // While the scene is started, new password edits re-validate the confirmation only if it
        // already shows an error. A stale error clears this way, but an untouched field is not
        // flagged early.
        newPasswordInput.text.collectLatestInStarted(scene.lifecycleOwner) {
            if (verifyPasswordInput.error.value != null) {
                verifyPasswordInput.validate()
            }
        }
    }

    /**
     * Reports whether all three texts are non-empty, not the policyAccepted flag.
     */
    override fun isInputValid(): StateFlow<Boolean> = inputNotEmptyValid
    override fun getPolicyAccepted(): MutableStateFlow<Boolean> = policyAccepted
    override fun isSubmitEnabled(): StateFlow<Boolean> = stateOfEnableSignUp
    override fun getNewPasswordInput(): ValidatedText = newPasswordInput

    override fun getVerifyPasswordInput(): ValidatedText = verifyPasswordInput
    override fun getOtpInput(): ValidatedText = otpInput

    override fun getRememberDevice(): MutableStateFlow<Boolean> = rememberDevice
    override fun onResendClicked() {
        scopeLaunchBlocking {
            // The cooldown is cleared before the resend call in the same coroutine.
            resendOtpUseCase.cancel()
            resendOtpUseCase(resendOtpRequest.value)
        }
    }
}
