package vn.com.solleno.hoya.ui.post.detail.base.contract

import android.app.Application
import androidx.lifecycle.Lifecycle
import app.binding2.MutableSnapshotListFlow
import app.binding2.SnapshotList
import app.datastore.repeatOnLifecycleScope
import core.usecase.invoke
import dagger.Lazy
import feature.navigation.NavigationHost
import feature.usecase.CommentPagingUseCase
import feature.usecase.DeleteCommentUseCase
import feature.usecase.EditCommentUseCase
import feature.usecase.PostCommentUseCase
import feature.usecase.PostLikeUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.base.ErrorAwareViewModel
import javax.inject.Inject
import vn.com.solleno.base.model.comment.CommentRequest
import vn.com.solleno.base.model.comment.DeleteCommentRequest
import vn.com.solleno.base.model.comment.EditCommentEvent
import vn.com.solleno.base.model.comment.PostCommentRequest
import vn.com.solleno.common.util.bus.subscribeLifecycle

abstract class DetailPostViewModel(
    application: Application
) : ErrorAwareViewModel(application),
    DetailPostView {

    @Inject
    lateinit var postLikeUseCaseLazy: Lazy<PostLikeUseCase>

    @Inject
    lateinit var fetchBlogCommentsUseCase: CommentPagingUseCase

    @Inject
    lateinit var postCommentUseCaseLazy: Lazy<PostCommentUseCase>

    @Inject
    lateinit var editCommentUseCaseLazy: Lazy<EditCommentUseCase>

    @Inject
    lateinit var deleteCommentUseCaseLazy: Lazy<DeleteCommentUseCase>

    private val titleFlow = MutableStateFlow("")
    private val itemsFlow = MutableSnapshotListFlow<DetailItem>()

    /**
     * Lazy because targetId() and targetType() are abstract and must not run during base
     * construction. Every commentRequest() call returns this same object, so its offset and
     * isLastPage carry across loads.
     */
    private val requestParams = lazy {
        CommentRequest(
            targetId = targetId(),
            typeTarget = targetType()
        )
    }

    override fun onAttachScene(scene: NavigationHost) {
        super.onAttachScene(scene)
        with(scene.lifecycleOwner) {
            // Runs again each time the scene reaches RESUMED, so the header is reloaded on every
            // resume.
            repeatOnLifecycleScope(state = Lifecycle.State.RESUMED) {
                // The dialog cannot be dismissed by the user; its cancel callback triggers
                // loadData().
                scopeLaunchBlocking(handle(handleError = {
                    showMessageDialog(
                        message = it.toErrorMessage(),
                        cancelable = false,
                        onCancel = { this@DetailPostViewModel.loadData() }
                    )
                })) {
                    val headerJob = async {
                        loadHeaderItems()
                    }
                    // Only the very first page of comments is loaded together with the header
                    val commentJob = async {
                        // Once paging has moved past the first page or reached the end, a resume
                        // reload fetches no comments and keeps the ones already listed.
                        if (commentRequest().offset != 0 || commentRequest().isLastPage) {
                            emptyList()
                        } else fetchBlogCommentsUseCase(commentRequest()).comments
                    }
                    // Header and first page load concurrently; a failure in either goes to the
                    // error handler and nothing is applied.
                    awaitAll(headerJob, commentJob)
                    val headerItems = headerJob.await()
                    val commentItems = commentJob.await().map { DetailItem.CommentItem(it) }
                    // The list is only changed on the main thread.
                    launch(Dispatchers.Main) {
                        itemsFlow.composition {
                            // Replace everything in front of the first comment with the fresh header items
                            if (isNotEmpty()) {
                                // Items before the first comment are the old header; subList(0,
                                // index).clear() removes them from the list itself.
                                var index = indexOfFirst { it is DetailItem.CommentItem }
                                if (index >= 0) {
                                    subList(0, index).clear()
                                }

                                addAll(0, headerItems)
                            } else {
                                addAll(headerItems)
                            }

                            addAll(commentItems)
                        }
                    }
                }
            }

            // Registers this view model for bus events such as EditCommentEvent for the scene's
            // lifecycle.
            subscribeLifecycle(this@DetailPostViewModel)
        }
    }

    override fun onRequestLoadComment() {
        // Stops requesting once the last page has been reached.
        if (commentRequest().isLastPage) {
            return
        }

        scopeLaunchBlocking {
            val response = fetchBlogCommentsUseCase(commentRequest())
            if (response.comments.isNotEmpty()) {
                itemsFlow.mutate {
                    onInsertAll(response.comments.map { DetailItem.CommentItem(it) })
                }
            }
        }
    }

    abstract suspend fun loadHeaderItems(): List<DetailItem>

    override fun onPostComment() {
        val message = titleFlow.value
        if (message.isBlank()) {
            return
        }

        scopeLaunch {
            val blogComment = postCommentUseCaseLazy.get()(
                PostCommentRequest(
                    targetId = targetId(),
                    typeTarget = targetType(),
                    message = message
                )
            )

            // Cleared only after a successful post, so a failed post keeps the typed text.
            titleFlow.value = ""

            blogComment.isOwner = true

            addComment(DetailItem.CommentItem(blogComment))
        }
    }

    abstract suspend fun addComment(commentItem: DetailItem.CommentItem)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEditCommentEvent(event: EditCommentEvent) {
        // The position indexes the whole item list, header items included.
        val position = event.position
        val blogComment = event.item
        scopeLaunchBlocking {
            itemsFlow.composition {
                set(position, DetailItem.CommentItem(blogComment))
            }
        }
    }

    override fun onRequestDeleteComment(commentId: Int, position: Int) {
        scopeLaunchBlocking {
            val request = DeleteCommentRequest(id = commentId)
            deleteCommentUseCaseLazy.get()(request)
            // The item is removed only after the delete request succeeds.
            removeComment(position)
        }
    }

    abstract suspend fun removeComment(position: Int)

    fun commentRequest() = requestParams.value

    override fun getTitle(): MutableStateFlow<String> {
        return titleFlow
    }

    override fun getItems(): SnapshotList<DetailItem> {
        return itemsFlow
    }

    abstract fun targetId(): Int

    abstract fun targetType(): String
}
