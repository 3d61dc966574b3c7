/*
 * Sends the FCM token to the server for signed-in users. It reads the first auth state, and for
 * AUTH or AUTH_REMEMBERED it fetches the token and syncs it. Any other state does nothing.
 */
package app.usecase

import auth.AuthController
import auth.AuthState
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import usecase.BaseUseCase
import repository.EcoApiService
import java.util.concurrent.TimeUnit
import vn.com.solleno.base.model.notification.SyncCloudMessagingTokenRequest

/**
 * A use case that sends the current FCM token to the server while the user is signed in.
 */
class SynchronizeCloudMessagingTokenUseCase @Inject constructor(
    private val credentialManager: AuthController,
    private val repository: EcoApiService
) : BaseUseCase<Unit, Unit>() {
    override suspend fun run(param: Unit) {

        // Caps the whole run at 30 * 1000 ms, which is 30 seconds; going over throws
        // TimeoutCancellationException.
        withTimeout(30 * 1000) {
            when (credentialManager.authState.first()) {
                AuthState.AUTH_REMEMBERED,
                AuthState.AUTH -> {
                    // Blocks this thread until the token task finishes, and throws if the task
                    // fails or takes more than 30 seconds.
                    val token = Tasks.await(FirebaseMessaging.getInstance().token, 30, TimeUnit.SECONDS)
                    repository.syncPushToken(SyncCloudMessagingTokenRequest(token = token))
                }
                else -> {
                    // Do nothing
                }
            }
        }
    }
}
