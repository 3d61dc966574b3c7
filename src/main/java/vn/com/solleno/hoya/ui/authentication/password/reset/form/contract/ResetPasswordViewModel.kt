/*
 * Validates the entered email and, if it passes, requests a password reset in viewModelScope, then
 * navigates to verification with the user id from the result. The email field is exposed through
 * EmailViewModel so the form's binding and this request share one field.
 */
package vn.com.solleno.hoya.ui.authentication.password.reset.form.contract

import android.app.Application
import androidx.lifecycle.viewModelScope
import account.EmailViewModel
import auth2.ResetPasswordUseCase
import app.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.validation2.FormValidators.createEmailField
import passwordreset.ui.ToVerificationArgs
import signupcontract.SignUpErrorHandler
import usecase.execute
import vn.com.solleno.base.model.SignUpRequest

@HiltViewModel
class ResetPasswordViewModel @Inject constructor(application: Application) :
    BaseViewModel(application), EmailViewModel {
    @Inject
    lateinit var resetPasswordUseCase: ResetPasswordUseCase

    override val email = createEmailField(viewModelScope)

    override fun sendResetEmail() {
        // When validate() returns false, the method returns without sending a request or
        // navigating.
        if (email.validate()) {
            // One handler serves both callbacks
            val onError = SignUpErrorHandler(email)
            // Running in viewModelScope cancels the request when the view model is cleared;
            // failures go under the email field instead of crashing.
            viewModelScope.launch(createExceptionHandler(handleResponseIssue = onError, lastStand = onError)) {
                // The request carries only the field's current text, and navigation runs only if
                // execute returns without throwing.
                val userId = resetPasswordUseCase.execute(SignUpRequest(email.text.value)).userId
                navigateAction(ToVerificationArgs(userId))
            }
        }
    }
}
