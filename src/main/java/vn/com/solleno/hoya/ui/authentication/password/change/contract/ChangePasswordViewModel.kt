/*
 * Backs the change-password form with two validated fields, the second checked against the first,
 * plus a flag telling whether the form may be submitted. On confirm it validates both fields and
 * cancels the use case. Inside scopeLaunchBlocking it then builds a request from the current texts
 * and runs the use case. If that returns, it sends a success dialog whose OK button navigates to
 * sign-in.
 */
package vn.com.solleno.hoya.ui.authentication.password.change.contract

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import app.validation.ValidatedText
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import ui.model.ConfirmRequest
import ui.model.TextSource
import app.dialog.ChangePasswordContract
import auth2.ChangePasswordUseCase
import app.validation2.FormValidators.createConfirmPasswordField
import app.validation2.FormValidators.createPasswordField
import app.validation2.FormValidators.validateAll
import app.viewmodel.BaseViewModel
import usecase.execute
import vn.com.solleno.base.model.ChangePasswordRequest
import vn.com.solleno.hoya.R

class ChangePasswordViewModel @Inject constructor(application: Application) :
    BaseViewModel(application), ChangePasswordContract {

    @Inject
    lateinit var changePasswordUseCase: ChangePasswordUseCase

    override val passwordState: ValidatedText = createPasswordField(viewModelScope)
    /**
     * The confirmation field is checked against the password field.
     */
    override val confirmPasswordState: ValidatedText =
        createConfirmPasswordField(viewModelScope, passwordState)

    /**
     * True only when neither field has an error and both texts are non-empty. For example, a
     * password with no errors and an empty confirmation gives false. Eager sharing with initial
     * value false means a value exists before anyone collects.
     */
    override val inputValuesValid: StateFlow<Boolean>  = combine(
        passwordState.error,
        confirmPasswordState.error,
        passwordState.text,
        confirmPasswordState.text
    ) { currentError, newError, currentText, newText ->
        currentError == null && newError == null && currentText.isNotEmpty() && newText.isNotEmpty()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    override fun onConfirmClicked() {
        // If either field fails validation, nothing is sent.
        if (!validateAll(passwordState, confirmPasswordState)) return

        // Stops whatever run of the use case is in progress before a new request starts.
        changePasswordUseCase.cancel()

        // Shows loading while the request runs and hides it once the job completes
        scopeLaunchBlocking {
            val request = ChangePasswordRequest(
                password = passwordState.text.value,
                verifyPassword = confirmPasswordState.text.value,
            )

            // The lines after this run only if execute returns normally, so a thrown failure skips
            // the success dialog.
            changePasswordUseCase.execute(request)

            val dialogData = ConfirmRequest(
                title = TextSource.Dynamic(R.string.msg_change_password_success),
                positive = TextSource.Dynamic(R.string.common_ok),
                onPositiveSelected = {
                    navigateAction(ActionOnlyNavDirections(R.id.to_sign_in))
                },
            )
            // The success dialog goes out through errorChannel. Navigation to sign-in happens only
            // when the user picks the positive button.
            errorChannel.sendOnViewModelScope(dialogData)
        }
    }
}
