/*
 * Validates the sign-up email, registers it through RegisterUseCase and navigates to verification
 * with the returned user id, or goes to sign-in on request. Registration runs between
 * startBlockingTask and finishBlockingTask, and its failures go to a SignUpErrorHandler built
 * around the email field.
 */
package vn.com.solleno.hoya.ui.authentication.signup.form.contract

import android.app.Application
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import androidx.navigation.ActionOnlyNavDirections
import kotlinx.coroutines.launch
import passwordreset.ui.ToVerificationArgs
import di3.EmailInputViewModel
import signupcontract.SignUpErrorHandler
import auth2.RegisterUseCase
import app.validation.ValidatedText
import app.validation2.FormValidators.createEmailField
import app.viewmodel.BaseViewModel
import vn.com.solleno.hoya.R

class SignUpViewModel @Inject constructor(
    application: Application
) : BaseViewModel(application),
    EmailInputViewModel {

    /**
     * Set by field injection after construction; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var useCase: RegisterUseCase

    override val email: ValidatedText = createEmailField(viewModelScope)

    override fun onSignUpClicked() {
        // An invalid email stops here, with no request and no blocking task started.
        if (email.validate()) {
            // The same handler serves both error callbacks
            val handler = SignUpErrorHandler(email)
            val errorHandler = createExceptionHandler(handleResponseIssue = handler, lastStand = handler)

            viewModelScope.launch(errorHandler) {
                startBlockingTask()
                // Running the work as a child job lets invokeOnCompletion end the blocking task
                // whether registration succeeds, fails or is cancelled.
                val job = launch {
                    navigateAction(ToVerificationArgs(useCase.register(email.text.value).userId))
                }

                job.invokeOnCompletion {
                    finishBlockingTask()
                }
            }
        }
    }

    override fun navigateToSignIn() {
        navigateAction(ActionOnlyNavDirections(R.id.to_sign_in))
    }
}
