/*
 * Wraps the change-password call as a CompletableUseCase. buildUseCase passes the
 * ChangePasswordRequest unchanged to EcoApiService.changePassword and returns that Completable,
 * adding no logic.
 */
package auth2

import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import repository.EcoApiService
import usecase.CompletableUseCase
import vn.com.solleno.base.model.ChangePasswordRequest

class ChangePasswordUseCase @Inject
constructor(
    private val repository: EcoApiService
): CompletableUseCase<ChangePasswordRequest>() {

    override fun buildUseCase(params: ChangePasswordRequest): Completable {
        return repository.changePassword(params)
    }

}
