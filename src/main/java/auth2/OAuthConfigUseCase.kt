package auth2

import fc.k_2
import javax.inject.Inject
import repository.EcoApiService
import usecase.SingleUseCase
import vn.com.solleno.base.model.OAuthConfigurationRequest
import vn.com.solleno.base.model.OAuthConfigurationResponse

class OAuthConfigUseCase @Inject
constructor(
    private val repository: EcoApiService
): SingleUseCase<OAuthConfigurationRequest, OAuthConfigurationResponse>() {
    // Passes the request through unchanged and returns the repository result with no caching or
    // mapping.
    override fun execute(params: OAuthConfigurationRequest): k_2<OAuthConfigurationResponse> {
        return repository.getOAuthConfigs(params)
    }

}
