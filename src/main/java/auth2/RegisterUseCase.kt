package auth2

import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import repository.EcoApiService
import usecase.SingleUseCase
import usecase.execute
import vn.com.solleno.base.model.SignUpResponse
import vn.com.solleno.base.model.SignUpRequest

class RegisterUseCase @Inject
constructor(
    private val repository: EcoApiService
): SingleUseCase<SignUpRequest, SignUpResponse>() {

    // Calls signUp; ResetPasswordUseCase sends the same request type to resetPassword.
    override fun buildUseCase(params: SignUpRequest): Single<SignUpResponse> = repository.signUp(params)

    /**
     * Starts the sign-up of [email]; the result carries the uid that the code check needs.
     */
    suspend fun register(email: String): SignUpResponse = execute(SignUpRequest(email))
}
