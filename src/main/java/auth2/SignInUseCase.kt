/*
 * Runs sign-in as a SingleUseCase. buildUseCase hands the AuthenticationRequest to
 * EcoApiService.login and returns its Single AuthenticationResult, with nothing cached or
 * transformed here.
 */
package auth2

import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import repository.EcoApiService
import usecase.SingleUseCase
import vn.com.solleno.base.model.AuthenticationRequest
import vn.com.solleno.base.model.AuthenticationResult

class SignInUseCase @Inject
constructor(
    private val repository: EcoApiService
): SingleUseCase<AuthenticationRequest, AuthenticationResult>() {

    override fun buildUseCase(params: AuthenticationRequest): Single<AuthenticationResult> = repository.login(params)

}
