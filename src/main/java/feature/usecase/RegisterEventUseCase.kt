/*
 * Registers for an event and yields a RegisterEventResponse; params must be a
 * RegisterEventRequest, or execute fails with ClassCastException before reaching the repository.
 */
package feature.usecase

import core.usecase.BaseUseCase
import javax.inject.Inject
import repository.EcoApiService
import vn.com.solleno.base.model.post.RegisterEventRequest
import vn.com.solleno.base.model.post.RegisterEventResponse

class RegisterEventUseCase @Inject constructor(private val repository: EcoApiService) : BaseUseCase<RegisterEventResponse>() {
    override fun execute(params: Any) =
        repository.registerEvent(params as RegisterEventRequest)
}
