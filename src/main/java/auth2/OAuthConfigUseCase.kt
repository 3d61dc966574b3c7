/*
 * Exposes the OAuth configuration lookup as a SingleUseCase. buildUseCase forwards the
 * OAuthConfigurationRequest to EcoApiService.getOAuthConfigs and returns its Single list
 * untouched, so any shaping of the result happens in the repository.
 */
package auth2

import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import repository.EcoApiService
import usecase.SingleUseCase
import vn.com.solleno.base.model.OAuthConfigurationRequest
import vn.com.solleno.base.model.OAuthConfiguration

class OAuthConfigUseCase @Inject
constructor(
    private val repository: EcoApiService
): SingleUseCase<OAuthConfigurationRequest, List<OAuthConfiguration>>() {
    override fun buildUseCase(params: OAuthConfigurationRequest): Single<List<OAuthConfiguration>> {
        return repository.getOAuthConfigs(params)
    }

}
