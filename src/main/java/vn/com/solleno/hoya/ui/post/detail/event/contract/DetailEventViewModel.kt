/*
 * Backs the event detail screen. It loads the event once through provideHeaders, keeps it in one
 * state flow, and updates that flow as comments, likes and registration change. Like and
 * registration requests do nothing until the event has loaded. Changed counts are sent over the
 * bus as an UpdateBlogEvent, so other screens can show the same numbers.
 */
package vn.com.solleno.hoya.ui.post.detail.event.contract

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.home.UpdateBlogEvent
import androidx.navigation.NavArgsLazy
import app.post.event.DetailEventFragmentArgs
import app.postdetail.PostDetailContract
import core.usecase.invoke
import feature.usecase.EventDetailUseCase
import feature.usecase.RegisterEventUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import vn.com.solleno.base.model.post.DetailEvent
import vn.com.solleno.base.model.post.DetailEventRequest
import vn.com.solleno.base.model.post.PostLikeRequest
import vn.com.solleno.base.model.post.RegisterAction
import vn.com.solleno.base.model.post.RegisterAction.Companion.toParticipatedState
import vn.com.solleno.base.model.post.RegisterEventRequest
import vn.com.solleno.base.model.post.SimpleBlog
import vn.com.solleno.common.util.bus.postBusEvent
import vn.com.solleno.hoya.ui.post.detail.base.contract.DetailPostViewModel
import vn.com.solleno.hoya.ui.post.detail.base.contract.DetailItem

class DetailEventViewModel @Inject constructor(application: Application) :
    DetailPostViewModel(application), PostDetailContract {

    @Inject
    lateinit var fetchEventDetailUseCase: EventDetailUseCase

    @Inject
    lateinit var registerEventUseCase: dagger.Lazy<RegisterEventUseCase>

    /**
     * One key serves as the target type, the like request type and the bus event key.
     */
    val eventKey: String = "event.event"

    override fun targetType() = eventKey

    /**
     * The arguments are read on first access to args, which throws if the view model has none.
     */
    private val argsLazy = NavArgsLazy(DetailEventFragmentArgs::class) {
        arguments ?: throw IllegalStateException("ViewModel $this has null arguments")
    }

    val args: DetailEventFragmentArgs get() = argsLazy.value

    /**
     * Stays null until provideHeaders stores the fetched event.
     */
    private val eventState = MutableStateFlow<DetailEvent?>(null)

    override fun targetId(): Int = args.eventId

    override val events: StateFlow<DetailEvent?>
        get() = eventState

    override suspend fun onAddCommentCompleted(item: DetailItem.CommentItem) {
        // If the event has not loaded, the count stays null, but the comment item is still added.
        eventState.modify {
            copy(commentCount = commentCount + 1)
        }
        getItems().edit { add(item) }
    }

    override suspend fun onCommentRemoved(position: Int) {
        eventState.modify {
            copy(commentCount = commentCount - 1)
        }
        // position indexes the same item list that onAddCommentCompleted appends to.
        getItems().edit { removeAt(position) }
    }

    override fun onLikePost() {
        val postLikeUseCase = postLikeUseCaseLazy.get()
        postLikeUseCase.reset()
        val event = eventState.value ?: return
        // The count is raised at once only when the event is not yet liked. For example, 4 likes
        // and not liked shows 5 and liked before the server answers.
        if (event.liked.not()) {
            eventState.modify {
                copy(
                    liked = true,
                    likes = likes + 1
                )
            }?.let {
                SimpleBlog(
                    id = it.id,
                    viewCount = it.visits,
                    likeCount = it.likes,
                    commentCount = it.commentCount
                )
            }?.apply {
                postBusEvent(UpdateBlogEvent(this@DetailEventViewModel.eventKey, this))
            }
        }
        // The request is sent whether or not the event was liked. The reply then overwrites both
        // likes and liked, so the server has the last word.
        viewModelScope.launch(exceptionHandler) {
            val result = postLikeUseCase(PostLikeRequest(eventKey, event.id))
            eventState.modify {
                copy(likes = result.likes, liked = result.liked)
            }
        }
    }

    override suspend fun provideHeaders(): List<DetailItem> {
        // Later calls skip the fetch. The event reaches the UI through events, not through the
        // returned list.
        if (eventState.value != null) return emptyList()
        val detailEvent = fetchEventDetailUseCase(DetailEventRequest(args.eventId))
        eventState.value = detailEvent
        with(detailEvent) {
            postBusEvent(
                UpdateBlogEvent(
                    eventKey,
                    SimpleBlog(
                        id = id,
                        viewCount = visits,
                        likeCount = likes,
                        commentCount = commentCount
                    )
                )
            )
        }
        return emptyList()
    }

    override fun registerAction(action: RegisterAction?) {
        if (action == null) return
        val event = eventState.value
        if (event != null) {
            // Asking for the state the event is already in sends no request.
            val state = action.toParticipatedState().state
            if (state == event.participatedState) return
        } else {
            return
        }

        val request = RegisterEventRequest(args.eventId, action.action)
        viewModelScope.launch(exceptionHandler) {
            // Held until the registration job finishes, whatever its outcome.
            startBlockingTask()
            val job = launch {
                val result = registerEventUseCase.get()(request)
                eventState.modify {
                    copy(participatedState = result.participatedState)
                }
            }
            // Runs on success, failure or cancellation, so the blocking task always ends.
            job.invokeOnCompletion { finishBlockingTask() }
        }
    }
}

/**
 * Replaces a loaded value with [block]'s copy of it and returns the new value; a null value stays
 * null and null is returned.
 */
private inline fun <T : Any> MutableStateFlow<T?>.modify(block: T.() -> T): T? {
    val next = value?.block() ?: return null
    // StateFlow drops values equal to the current one, so an unchanged copy does not notify
    // collectors.
    value = next
    return next
}
