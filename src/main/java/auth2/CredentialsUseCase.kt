package auth2

import auth.AuthController
import fc.a_2
import javax.inject.Inject
import repository.EcoApiService
import usecase.CompletableUseCase

class Credentials @Inject constructor(
    private val repository: EcoApiService,
    private val credentialManager: AuthController,
) : CompletableUseCase<Unit>() {


    /**
     * The Unit parameter is unused; logout and the syncCredentials lambda both go to mc.a_2.
     */
    override fun execute(params: Unit): a_2 {
       return mc.a_2(repository.logout()) { credentialManager.syncCredentials() }
    }

}
