package auth2

import fc.k_2
import javax.inject.Inject
import repository.EcoApiService
import usecase.SingleUseCase
import vn.com.solleno.base.model.AuthenticationRequest
import vn.com.solleno.base.model.LoginResponse

class SignInUseCase @Inject
constructor(
    private val repository: EcoApiService
): SingleUseCase<AuthenticationRequest, LoginResponse>() {

    // Forwards the credentials to login unchanged; nothing from the response is stored here.
    override fun execute(params: AuthenticationRequest): k_2<LoginResponse> = repository.login(params)

}
