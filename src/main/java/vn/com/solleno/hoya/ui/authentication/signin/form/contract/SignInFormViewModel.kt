/*
 * Backs a sign-in form with two validated fields, email and password, built on the view model's
 * scope and exposed through the AuthContract properties. signIn checks both fields, signs in with
 * their text, then goes to verification or to the main screen. login signs in with a ready-made
 * request and goes to main. Both paths send failures to handleFailureResponse.
 */
package vn.com.solleno.hoya.ui.authentication.signin.form.contract

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import app.auth.AuthContract
import app.viewmodel.BaseViewModel
import passwordreset.ui.ToVerificationArgs
import auth2.SignInUseCase
import app.error.ResponseException
import app.validation2.FormValidators
import javax.inject.Inject
import ui.model.TextSource
import usecase.execute
import app.validation.ValidatedText
import vn.com.solleno.base.model.AuthenticationRequest
import vn.com.solleno.hoya.R

class SignInFormViewModel
@Inject constructor(application: Application):
    BaseViewModel(application),
    AuthContract
{
    // Field-injected, so it is set only after construction; login or signIn before injection would
    // throw.
    @Inject
    lateinit var signInUseCase: SignInUseCase

    val emailState = FormValidators.createEmailField(viewModelScope)
    val passwordState = FormValidators.createPasswordField(viewModelScope)

    override val email: ValidatedText
        get() = emailState

    override val password: ValidatedText
        get() = passwordState

    override fun login(request: AuthenticationRequest) { scopeLaunchBlocking (
        createExceptionHandler(handleResponseIssue = { handleFailureResponse(it) })
    ) {
        signInUseCase.execute(request)
        // Reached only when execute returns without throwing; its result is ignored here, unlike
        // in signIn.
        navigateToMain()
    } }

    override fun createAccount() {
        navigateAction(ActionOnlyNavDirections(R.id.to_sign_up))
    }

    override fun resetPassword() {
        navigateAction(ActionOnlyNavDirections(R.id.to_reset_password))
    }

    override fun signIn() {
        // Nothing is sent unless validateAll passes for both fields.
        if (FormValidators.validateAll(emailState, passwordState))
            scopeLaunchBlocking (
                createExceptionHandler(handleResponseIssue = { handleFailureResponse(it) })
            ) {
                val userId = signInUseCase.execute(
                    AuthenticationRequest.ByUserNamePassword(
                        emailState.text.value,
                        passwordState.text.value
                    )
                ).userId
                // A non-null userId goes to verification as its argument; null falls through the
                // elvis to navigateToMain.
                userId?.also {
                    navigateAction(ToVerificationArgs(it))
                } ?: navigateToMain()
            }
    }

    // Shows the server's message on the field named by the failure's message code.
    private fun handleFailureResponse(error: ResponseException) {
        error.failureResponse?.run {
            // A null message sets the field's error to null, clearing it.
            when(messageCode) {
                "password" -> passwordState.error.value = message?.let { TextSource.plain(it) }
                "login" -> emailState.error.value = message?.let { TextSource.plain(it) }
                // Any other failure shows in the app's error dialog.
                else -> showMessageDialog(error.toTextSource())
            }
        }
    }
}
