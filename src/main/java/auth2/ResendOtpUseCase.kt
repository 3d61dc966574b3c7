/*
 * Requests a new OTP through EcoApiService.resendOtp. The ResendOtpRequest is forwarded as is, so
 * completion or error comes straight from the repository.
 */
package auth2

import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import repository.EcoApiService
import usecase.CompletableUseCase
import vn.com.solleno.base.model.ResendOtpRequest

class ResendOtpUseCase @Inject
constructor(
    private val repository: EcoApiService
): CompletableUseCase<ResendOtpRequest>() {

    override fun buildUseCase(params: ResendOtpRequest): Completable {
        return repository.resendOtp(params)
    }

}
