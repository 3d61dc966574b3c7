/*
 * Runs OTP sign-up verification. Invoking it marks the presenter busy and launches a job in the
 * given scope. The job builds a request from the view model's current state, executes the verify
 * use case and navigates to main. The completion handler then ends the busy state.
 */
package app.ui.signup

import app.viewmodel.BaseViewModel
import interactor.execute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import vn.com.solleno.base.model.VerifySignUpOtpRequest
import vn.com.solleno.hoya.ui.authentication.signup.verify.contract.SignUpVerificationViewModel

class VerifySignUpCoroutine(
    private val scope: CoroutineScope,
    private val presenter: BaseViewModel,
    private val viewModel: SignUpVerificationViewModel,
) {
    /**
     * Each call launches a new job; CompletionHandler runs once it ends, however it ends.
     */
    operator fun invoke() {
        // Paired with finishBlockingTask in CompletionHandler, which also runs after a failure or
        // cancellation.
        presenter.startBlockingTask()
        scope.launch {
            VerifySignUpOtpCoroutine(
                viewModel = viewModel
            ).invoke()
        }.invokeOnCompletion(CompletionHandler(presenter))
    }

    private class VerifySignUpOtpCoroutine(
        private val viewModel: SignUpVerificationViewModel
    ) {
        suspend operator fun invoke() {
            viewModel.verifySignUpOtpUseCase.cancel()
            val request = VerifySignUpOtpRequest(
                userId = viewModel.navArgs.value.userId,
                otp = viewModel.otpStateFlow.text.value,
                pin = viewModel.inputStateFlow.text.value,
                confirmPin = viewModel.resendStateFlow.text.value,
                confirmTermOfUse = viewModel.enableSignUpState.value
            )

            viewModel.verifySignUpOtpUseCase.execute(request)
            // Reached only if execute returns normally; an exception skips navigation but still
            // triggers the completion handler.
            viewModel.navigateToMain()
        }
    }

    // Runs when the launched job completes, whether it succeeded or failed.
    private class CompletionHandler(private val presenter: BaseViewModel) : (Throwable?) -> Unit {
        override fun invoke(e: Throwable?) {
            presenter.finishBlockingTask()
        }
    }
}
