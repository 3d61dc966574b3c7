/*
 * run throws IllegalStateException when getAuthentication returns null; otherwise it requests the
 * profile for that user's id, and params is ignored. fetch uses scope only for its context
 * elements. With the Job removed, withContext parents the work to the caller's Job, so cancelling
 * scope alone does not stop it.
 */
package fetching

import auth.AuthController
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import repository.EcoApiService
import usecase.BaseUseCase
import vn.com.solleno.base.model.user.UserProfile
import vn.com.solleno.base.model.user.UserProfileRequest

/**
 * Loads the profile of the signed-in user.
 */
class FetchUseCase @Inject constructor(
    private val repository: EcoApiService,
    private val credentialManager: AuthController,
) : BaseUseCase<Unit, UserProfile>() {
    override suspend fun run(param: Unit): UserProfile {
        val user = checkNotNull(credentialManager.getAuthentication()) { "No signed-in user" }
        return repository.getUserProfile(UserProfileRequest(id = user.id))
    }

    /**
     * Runs the load with the context elements of [scope] (its dispatcher), still as a child of the
     * caller.
     */
    suspend fun fetch(scope: CoroutineScope, params: Unit): UserProfile =
        withContext(scope.coroutineContext.minusKey(Job)) { run(params) }
}
