package auth2

import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import repository.EcoApiService
import usecase.SingleUseCase
import vn.com.solleno.base.model.SignUpResponse
import vn.com.solleno.base.model.SignUpRequest

class SignUpUseCase @Inject
constructor(
    private val repository: EcoApiService
): SingleUseCase<SignUpRequest, SignUpResponse>() {

    // Calls signUp; RegisterUseCase takes the same request type but calls signUpAgain.
    override fun buildUseCase(params: SignUpRequest): Single<SignUpResponse> = repository.signUp(params)

}
