package auth2

import fc.k_2
import javax.inject.Inject
import repository.EcoApiService
import usecase.SingleUseCase
import vn.com.solleno.base.model.ResendOtpResponse
import vn.com.solleno.base.model.SignUpRequest

class RegisterUseCase @Inject
constructor(
    private val repository: EcoApiService
): SingleUseCase<SignUpRequest, ResendOtpResponse>() {

    // Calls signUpAgain; SignUpUseCase sends the same request type to signUp.
    override fun execute(params: SignUpRequest): k_2<ResendOtpResponse> = repository.signUpAgain(params)
}
