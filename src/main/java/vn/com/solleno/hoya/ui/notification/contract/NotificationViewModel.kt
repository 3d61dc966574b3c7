/*
 * Loads notifications page by page into a NotificationAdapter and turns taps on rows into
 * navigation. The paging request, the adapter and the injected use case go to pagingLoader through
 * lambdas, and its lazy result backs pager. onCreated resets the request, clears the adapter and
 * refreshes the pager, so every creation reloads from scratch. A tapped row opens news or event
 * details depending on its model.model value.
 */
package vn.com.solleno.hoya.ui.notification.contract

import android.app.Application
import adapter.ItemClickDelegate
import app.binding2.ListAdapter
import app.di2.MainNavDirections
import app.usecase.PagingUseCase
import app.viewmodel.BaseViewModel
import javax.inject.Inject
import notification.NotificationAdapter
import ui.list.ItemViewModel
import ui.list.ListItemState
import vn.com.solleno.base.model.notification.NotificationModel
import vn.com.solleno.base.model.notification.NotificationPagingRequest

class NotificationViewModel @Inject constructor(
    application: Application,
) : BaseViewModel(application), ItemViewModel {

    private val pagingRequest = NotificationPagingRequest()

    /**
     * Field injection sets this only after construction, so pagingLoader gets it through a lambda
     * rather than reading it directly.
     */
    @Inject
    lateinit var useCase: PagingUseCase

    private val adapter = NotificationAdapter().apply {
        // Taps that deliver a null model are ignored.
        listener = ItemClickDelegate<NotificationModel> { _, _, model ->
            if (model != null) {
                // "blog.post" opens news details and "event.event" opens event details, both with
                // resId; any other value returns from the listener without navigating.
                navigateAction(
                    when (model.model) {
                        "blog.post" -> {
                            MainNavDirections.actionToNewsDetails(model.resId)
                        }
                        "event.event" -> {
                            MainNavDirections.actionToEventDetail(model.resId)
                        }
                        else -> return@ItemClickDelegate
                    }
                )
            }
        }
    }

    /**
     * The cast to ListAdapter<Any> cannot be checked at runtime, hence the suppression. The
     * trailing lambda is empty.
     */
    @Suppress("UNCHECKED_CAST")
    private val pagerLazy = pagingLoader(
        { adapter as ListAdapter<Any> },
        { pagingRequest },
        { useCase }
    ) {}

    override val pager: ListItemState
        get() = pagerLazy.value

    /**
     * Resetting the request and clearing old rows come before refresh, so the refresh does not
     * build on earlier pages or rows.
     */
    override fun onCreated() {
        pagingRequest.reset()
        adapter.clear()
        pagerLazy.value.refresh()
    }
}
