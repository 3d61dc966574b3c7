/*
 * Runs logout off the main thread, then opens the authentication screen, counting the work as a
 * blocking task on the owning view model while it runs.
 */
package app.profile

import android.app.Application
import app.viewmodel.BaseViewModel
import authentication.AuthenticationIntents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import vn.com.solleno.hoya.ui.profile.contract.ProfileViewModel

class LogOutContinuation(
    private val owner: BaseViewModel,
    private val model: ProfileViewModel
) {

    fun invokeSuspend(scope: CoroutineScope) {
        owner.startBlockingTask()
        val job = scope.launch {
            val logoutUseCase = model.logoutUseCaseLazy.get()
            withContext(Dispatchers.IO) {
                logoutUseCase.logout()
            }
            model.openIntent(AuthenticationIntents.createIntent(model.getApplication<Application>()),true)
        }
        // Runs on success, failure or cancellation, so each startBlockingTask gets exactly one
        // finishBlockingTask; if logout throws, the intent is never opened.
        job.invokeOnCompletion {
            owner.finishBlockingTask()
        }

    }
}
