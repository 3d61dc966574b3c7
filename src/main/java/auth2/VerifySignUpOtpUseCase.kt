package auth2

import fc.a_2
import javax.inject.Inject
import repository.EcoApiService
import usecase.CompletableUseCase
import vn.com.solleno.base.model.VerifySignUpOtpRequest

class VerifySignUpOtpUseCase @Inject
constructor(
    private val repository: EcoApiService
): CompletableUseCase<VerifySignUpOtpRequest>() {

    // Calls confirmSignUpOtp, whereas VerifyOtpUseCase sends this request to verifySignUpOtp.
    override fun execute(params: VerifySignUpOtpRequest): a_2 {
        return repository.confirmSignUpOtp(params)
    }

}
