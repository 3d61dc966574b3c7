package auth2

import fc.a_2
import javax.inject.Inject
import repository.EcoApiService
import usecase.CompletableUseCase
import vn.com.solleno.base.model.VerifySignInOtpRequest

class VerifySignInOtpUseCase @Inject
constructor(
    private val repository: EcoApiService
): CompletableUseCase<VerifySignInOtpRequest>() {

    // Sign-in OTP check; sign-up OTP checks go through VerifyOtpUseCase or VerifySignUpOtpUseCase.
    override fun execute(params: VerifySignInOtpRequest): a_2 {
        return repository.verifySignInOtp(params)
    }
}
