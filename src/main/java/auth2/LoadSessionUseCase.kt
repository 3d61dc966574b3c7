package auth2

import fc.k_2
import javax.inject.Inject
import pc.c_2
import repository.EcoApiService
import usecase.SingleUseCase
import vn.com.solleno.base.model.Config

class LoadSessionUseCase @Inject constructor(
    private val repository: EcoApiService
): SingleUseCase<Unit, Config>() {

    /**
     * The Unit parameter is ignored; the getConfig result is wrapped by c_2.
     */
    override fun execute(params: Unit): k_2<Config> {
       return c_2(repository.getConfig())
    }

}
