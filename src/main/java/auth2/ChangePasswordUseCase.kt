package auth2

import fc.a_2
import javax.inject.Inject
import repository.EcoApiService
import usecase.CompletableUseCase
import vn.com.solleno.base.model.ChangePasswordRequest

class ChangePasswordUseCase @Inject
constructor(
    private val repository: EcoApiService
): CompletableUseCase<ChangePasswordRequest>() {

    // Completes or fails as the repository's changePassword call does; nothing is added here.
    override fun execute(params: ChangePasswordRequest): a_2 {
        return repository.changePassword(params)
    }

}
