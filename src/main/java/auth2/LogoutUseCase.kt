/*
 * Logs out on the server and then locally, offered both as a Completable use case and as a suspend
 * call.
 */
package auth2

import auth.AuthController
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import repository.EcoApiService
import usecase.CompletableUseCase
import usecase.execute

class LogoutUseCase @Inject constructor(
    private val repository: EcoApiService,
    private val credentialManager: AuthController,
) : CompletableUseCase<Unit>() {


    /**
     * The Unit parameter is unused; the local session is cleared whether or not the server call
     * succeeds.
     */
    override fun buildUseCase(params: Unit): Completable {
       // doFinally also runs on dispose, so cancelling the logout still clears the local
       // credentials.
       return repository.logout().doFinally { credentialManager.logout() }
    }

    suspend fun logout() = execute(Unit)

}
