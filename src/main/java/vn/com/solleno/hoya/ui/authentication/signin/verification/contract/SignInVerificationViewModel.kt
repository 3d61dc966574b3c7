/*
 * Drives the sign-in OTP verification screen: it holds the pincode field and a remember-me flag,
 * and turns user actions into blocking use-case calls. The user id comes from lazily read
 * navigation arguments and feeds both resend and verify requests. onContinue validates the pincode
 * first, and only a valid entry sends a verify request. Success calls navigateToMain, while a
 * failure puts its message on the pincode field. Resend is injected through a dagger Lazy, so
 * ResendOtpUseCase is only obtained on the first retry.
 */
package vn.com.solleno.hoya.ui.authentication.signin.verification.contract

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgsLazy
import auth2.ResendOtpUseCase
import auth2.VerifySignInOtpUseCase
import di2.SignInVerificationContract
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import feature.navigation.BackDirection
import screen.VerificationNavArgs
import ui.model.TextSource
import usecase.execute
import app.validation2.FormValidators
import app.viewmodel.BaseViewModel
import vn.com.solleno.base.model.ResendOtpRequest
import vn.com.solleno.base.model.VerifySignInOtpRequest

class SignInVerificationViewModel @Inject constructor(application: Application) :
    BaseViewModel(application), SignInVerificationContract {

    @Inject
    lateinit var verifyOtpUseCase: VerifySignInOtpUseCase

    @Inject
    lateinit var resendOtpUseCase: Lazy<ResendOtpUseCase>

    val navArgs by NavArgsLazy(VerificationNavArgs::class) {
        // Reading navArgs without arguments throws, and resendRequest and onContinue both read it.
        arguments ?: throw IllegalStateException("ViewModel $this has null arguments")
    }

    val pincode = FormValidators.createPincodeField(viewModelScope)
    val rememberMe = MutableStateFlow(false)

    override fun getOtpInput() = pincode

    override fun observeRememberMe() = rememberMe

    override fun showProgress() = startBlockingTask()

    override fun hideProgress() = finishBlockingTask()

    val resendRequest by lazy { ResendOtpRequest(navArgs.userId) }

    override fun onRetry() {
        scopeLaunchBlocking {
            resendOtpUseCase.get().execute(resendRequest)
        }
    }

    override fun onContinue() {
        if (pincode.validate()) {
            val request = VerifySignInOtpRequest(
                navArgs.userId,
                pincode.text.value,
                rememberMe.value
            )
            val onError: (Throwable) -> Unit = { error ->
                pincode.setError(error.message?.let { TextSource.plain(it) })
            }
            // the same callback is passed for both error slots
            val exceptionHandler = createExceptionHandler(handleResponseIssue = onError, lastStand = onError)
            scopeLaunchBlocking(exceptionHandler) {
                verifyOtpUseCase.execute(request)
                // Reached only when execute returns without throwing; a failure goes to the
                // handler and skips navigation.
                navigateToMain()
            }
        }
    }

    override fun onBack() {
        navigate(BackDirection)
    }
}
