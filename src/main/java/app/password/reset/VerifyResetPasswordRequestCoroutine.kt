/*
 * Sends the reset-password OTP verification and opens the main screen once the use case returns.
 */
package app.password.reset

import app.usecase.execute
import vn.com.solleno.base.model.VerifySignUpOtpRequest
import vn.com.solleno.hoya.ui.authentication.password.reset.verify.contract.ResetPasswordVerificationViewModel

/**
 * Cancels any earlier run of the use case before building a request from the navigation email and
 * the three text states, flagged with isResetPassword = true. Each text value is cast to String,
 * so a value of any other type throws. Navigation happens only if execute returns without
 * throwing.
 */
class VerifyResetPasswordRequestCoroutine(
    private val viewModel: ResetPasswordVerificationViewModel
) { suspend operator fun invoke() { viewModel.verifyResetPasswordOtpUseCase.cancel(); val data = VerifySignUpOtpRequest(email = viewModel.navArgs.value.email, otp = viewModel.otpState.text.value as String, password = viewModel.passwordState.text.value as String, passwordConfirmation = viewModel.confirmPasswordState.text.value as String, isResetPassword = true); viewModel.verifyResetPasswordOtpUseCase.execute(data).also { ResetPasswordVerificationViewModel.DEFAULT_VALUE; viewModel.navigateToMain() } } }
