package auth2

import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import repository.EcoApiService
import usecase.CompletableUseCase
import vn.com.solleno.base.model.VerifySignInOtpRequest

class VerifySignInOtpUseCase @Inject
constructor(
    private val repository: EcoApiService
): CompletableUseCase<VerifySignInOtpRequest>() {

    // Sign-in OTP check; the reset-password and sign-up OTP checks go through
    // VerifyResetPasswordOtpUseCase and VerifySignUpOtpUseCase.
    override fun buildUseCase(params: VerifySignInOtpRequest): Completable {
        return repository.verifySignInOtp(params)
    }
}
