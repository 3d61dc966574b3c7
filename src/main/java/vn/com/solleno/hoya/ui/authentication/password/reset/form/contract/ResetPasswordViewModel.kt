package vn.com.solleno.hoya.ui.authentication.password.reset.form.contract

import android.app.Application
import androidx.lifecycle.viewModelScope
import auth2.SignUpUseCase
import ui.base.ErrorAwareViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import errorhandling.createExceptionHandler
import javax.inject.Inject
import kotlinx.coroutines.launch
import resetform.EmailViewModel
import validation.createEmailField

@HiltViewModel
class ResetPasswordViewModel @Inject constructor(application: Application) :
    ErrorAwareViewModel(application), EmailViewModel {
    @Inject
    lateinit var repository: SignUpUseCase

    override val email = createEmailField(viewModelScope)

    override fun sendResetEmail() {
        // Nothing is sent while the email fails validation.
        if (email.validate()) {
            // One handler serves both callbacks
            val onError = { error: Throwable -> handleError(error) }
            // Running in viewModelScope cancels the request when the view model is cleared;
            // failures go to handleError instead of crashing.
            viewModelScope.launch(createExceptionHandler(onError = onError, onFinally = onError)) {
                resetPasswordRequest(
                    email,
                    this@ResetPasswordViewModel
                )
            }
        }
    }
}
