package vn.com.solleno.hoya.ui.notification.contract

import android.app.Application
import app.binding2.ClickableAdapter
import app.di2.MainNavDirections
import app.usecase.PagingUseCase
import contract.NotificationContract
import javax.inject.Inject
import notification.NotificationAdapter
import paging.ListItemState
import ui.base.ErrorAwareViewModel
import vn.com.solleno.base.model.notification.NotificationModel
import vn.com.solleno.base.model.notification.NotificationPagingRequest

/**
 * Tapping a notification opens the news or event detail for its resId.
 */
class NotificationViewModel @Inject constructor(
    application: Application,
) : ErrorAwareViewModel(application), NotificationContract {

    private val pagingRequest = NotificationPagingRequest()

    @Inject
    lateinit var useCase: PagingUseCase

    private val adapter = NotificationAdapter().apply {
        listener = ClickableAdapter.ClickListenerWrapper<NotificationModel> { _, _, model ->
            if (model != null) {
                navigateTo(
                    when (model.model) {
                        "blog.post" -> {
                            MainNavDirections.actionToNewsDetails(model.resId)
                        }
                        "event.event" -> {
                            MainNavDirections.actionToEventDetail(model.resId)
                        }
                        else -> throw IllegalArgumentException("Blog model not found")
                    }
                )
            }
        }
    }

    /**
     * The lambdas delay reading useCase, a lateinit field injected after construction, until the
     * loader is first used.
     */
    private val pagerLazy = createPagingLoader(
        { adapter },
        { pagingRequest },
        { useCase }
    ) {}

    override val pager: ListItemState
        get() = pagerLazy.value

    /**
     * Reset paging and clear the rows before refreshing, so the reload starts again from the first
     * page.
     */
    override fun onCreated() {
        pagingRequest.reset()
        adapter.clear()
        pagerLazy.value.refresh()
    }
}
