package auth2

import fc.a_2
import javax.inject.Inject
import repository.EcoApiService
import usecase.CompletableUseCase
import vn.com.solleno.base.model.ResendOtpRequest

class ResendOtpUseCase @Inject
constructor(
    private val repository: EcoApiService
): CompletableUseCase<ResendOtpRequest>() {

    // Forwards the request unchanged and completes with the repository call.
    override fun execute(params: ResendOtpRequest): a_2 {
        return repository.resendOtp(params)
    }

}
