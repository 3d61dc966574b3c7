package vn.com.solleno.hoya.ui.authentication.signup.form.contract

import android.app.Application
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation.NavigationAction
import di3.EmailInputViewModel
import signupcontract.SignUpErrorHandler
import auth2.RegisterUseCase
import app.validation.ValidatedText
import validators.createEmailField
import ui.base.ErrorAwareViewModel
import vn.com.solleno.hoya.R

class SignUpViewModel @Inject constructor(
    application: Application
) : ErrorAwareViewModel(application),
    EmailInputViewModel {

    @Inject
    lateinit var useCase: RegisterUseCase

    override val email: ValidatedText = createEmailField(viewModelScope)

    override fun onSignUpClicked() {
        // An invalid email starts no request and no loading state.
        if (email.validate()) {
            // The same handler serves both error callbacks
            val handler = SignUpErrorHandler(viewModel = this)
            val errorHandler = createExceptionHandler(apiErrorHandler = handler, fallbackHandler = handler)

            viewModelScope.launch(errorHandler) {
                // The request runs as a child job so the completion callback below fires on
                // success, failure or cancellation alike.
                bumpLoadToken()
                val job = launch {
                    useCase.register(email.value)
                }

                job.invokeOnCompletion {
                    // Runs even when register throws; the error itself goes up to errorHandler
                    // through the parent launch.
                    clearPendingRequests()
                }
            }
        }
    }

    override fun navigateToSignIn() {
        navigate(NavigationAction(R.id.to_sign_in))
    }
}
