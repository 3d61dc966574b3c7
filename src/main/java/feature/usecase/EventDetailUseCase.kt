/*
 * Fetches a DetailEvent through getEventDetail; params must be a DetailEventRequest, so any other
 * argument fails with ClassCastException inside execute.
 */
package feature.usecase

import core.usecase.BaseUseCase
import javax.inject.Inject
import repository.EcoApiService
import vn.com.solleno.base.model.post.DetailEventRequest
import vn.com.solleno.base.model.post.DetailEvent

class EventDetailUseCase @Inject constructor(
    private val repository: EcoApiService
) : BaseUseCase<DetailEvent>() {
    override fun execute(params: Any) =
        repository.getEventDetail(params as DetailEventRequest)
    }
