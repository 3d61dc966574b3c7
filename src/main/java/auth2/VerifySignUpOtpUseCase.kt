/*
 * Checks the sign-up OTP as a CompletableUseCase by forwarding the VerifySignUpOtpRequest to the
 * repository. Success is signalled only by completion, because no value comes back.
 */
package auth2

import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import repository.EcoApiService
import usecase.CompletableUseCase
import vn.com.solleno.base.model.VerifySignUpOtpRequest

class VerifySignUpOtpUseCase @Inject
constructor(
    private val repository: EcoApiService
): CompletableUseCase<VerifySignUpOtpRequest>() {

    // Calls verifySignUpOtp, whereas VerifyResetPasswordOtpUseCase sends this request to
    // verifyResetPasswordOtp.
    override fun buildUseCase(params: VerifySignUpOtpRequest): Completable {
        return repository.verifySignUpOtp(params)
    }

}
