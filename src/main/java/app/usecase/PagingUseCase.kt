/*
 * Pages through notifications by handing each page request to the repository's getNotifications.
 * The request must be a CommonPagingRequest, or the cast throws ClassCastException.
 */
package app.usecase

import javax.inject.Inject
import paging.BasePagingUseCase
import repository.EcoApiService
import vn.com.solleno.base.model.IPagingRequest
import vn.com.solleno.base.model.notification.PageNotificationModel
import vn.com.solleno.base.model.post.CommonPagingRequest

class PagingUseCase @Inject constructor(
    private val repository: EcoApiService
) : BasePagingUseCase<PageNotificationModel, CommonPagingRequest>() {
    override fun loadPage(commonPagingRequest: IPagingRequest) =
        repository.getNotifications(commonPagingRequest as CommonPagingRequest)
}
