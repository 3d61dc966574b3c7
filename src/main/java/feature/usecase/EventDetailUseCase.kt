package feature.usecase

import core.usecase.BaseUseCase
import javax.inject.Inject
import repository.ApiService
import vn.com.solleno.base.model.post.DetailEventRequest
import vn.com.solleno.base.model.post.DetailEvent

class EventDetailUseCase @Inject constructor(
    private val repository: ApiService
) : BaseUseCase<DetailEvent>() {
    /**
     * params must be a DetailEventRequest; other types throw ClassCastException.
     */
    override fun execute(params: Any) =
        repository.getEventDetail(params as DetailEventRequest)
    }
