package auth2

import fc.a_2
import javax.inject.Inject
import repository.EcoApiService
import usecase.CompletableUseCase
import vn.com.solleno.base.model.VerifySignUpOtpRequest

class VerifyOtpUseCase @Inject
constructor(
    private val repository: EcoApiService
): CompletableUseCase<VerifySignUpOtpRequest>() {

    // Calls verifySignUpOtp; VerifySignUpOtpUseCase takes this request type but calls
    // confirmSignUpOtp.
    override fun execute(params: VerifySignUpOtpRequest): a_2 {
        return repository.verifySignUpOtp(params)
    }
}
