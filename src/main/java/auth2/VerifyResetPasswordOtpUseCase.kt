/*
 * Checks a password-reset OTP with the server; completion and failure come straight from the
 * repository call, which this use case only forwards.
 */
package auth2

import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import repository.EcoApiService
import usecase.CompletableUseCase
import vn.com.solleno.base.model.VerifySignUpOtpRequest

class VerifyResetPasswordOtpUseCase @Inject
constructor(
    private val repository: EcoApiService
): CompletableUseCase<VerifySignUpOtpRequest>() {

    // Calls verifyResetPasswordOtp; VerifySignUpOtpUseCase takes this request type but calls
    // verifySignUpOtp.
    override fun buildUseCase(params: VerifySignUpOtpRequest): Completable {
        return repository.verifyResetPasswordOtp(params)
    }
}
