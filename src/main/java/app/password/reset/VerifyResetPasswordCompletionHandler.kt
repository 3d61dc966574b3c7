/*
 * Job completion callback that ignores the cause and always finishes the owner's blocking task, so
 * success, failure and cancellation all end it.
 */
package app.password.reset

import app.viewmodel.BaseViewModel

class VerifyResetPasswordCompletionHandler(
    private val owner: BaseViewModel
) : (Throwable?) -> Unit { override fun invoke(cause: Throwable?) { owner.finishBlockingTask() } }
