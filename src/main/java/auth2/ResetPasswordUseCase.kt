/*
 * Sends a password-reset request to the API and yields the server's reply as a Single; it adds no
 * steps of its own, so any error comes straight from the repository call.
 */
package auth2

import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import repository.EcoApiService
import usecase.SingleUseCase
import vn.com.solleno.base.model.SignUpResponse
import vn.com.solleno.base.model.SignUpRequest

class ResetPasswordUseCase @Inject
constructor(
    private val repository: EcoApiService
): SingleUseCase<SignUpRequest, SignUpResponse>() {

    // Calls resetPassword; RegisterUseCase takes the same request type but calls signUp.
    override fun buildUseCase(params: SignUpRequest): Single<SignUpResponse> = repository.resetPassword(params)

}
