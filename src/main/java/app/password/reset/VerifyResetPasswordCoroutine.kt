/*
 * Starts the owner's blocking task and launches the OTP verification request in the given scope.
 * It then attaches a handler that finishes that task however the job ends.
 */
package app.password.reset

import app.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import vn.com.solleno.hoya.ui.authentication.password.reset.verify.contract.ResetPasswordVerificationViewModel

/**
 * invoke returns as soon as the job is launched and does not wait for the request.
 */
class VerifyResetPasswordCoroutine(
    private val owner: BaseViewModel,
    private val viewModel: ResetPasswordVerificationViewModel
) { suspend operator fun invoke(scope: CoroutineScope) { owner.startBlockingTask(); val job = scope.launch { VerifyResetPasswordRequestCoroutine(viewModel).invoke() }; job.invokeOnCompletion(VerifyResetPasswordCompletionHandler(owner)) } }
