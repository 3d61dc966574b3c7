package vn.com.solleno.hoya.ui.post.detail.base.contract

import android.app.Application
import androidx.lifecycle.Lifecycle
import app.binding2.MutableSnapshotListFlow
import app.binding2.SnapshotListMutator
import app.datastore.repeatOnLifecycleScope
import app.viewmodel.BaseViewModel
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
import javax.inject.Inject
import vn.com.solleno.base.model.comment.CommentRequest
import vn.com.solleno.base.model.comment.DeleteCommentRequest
import vn.com.solleno.base.model.comment.EditCommentEvent
import vn.com.solleno.base.model.comment.PostCommentRequest
import vn.com.solleno.common.util.bus.subscribeLifecycle

abstract class DetailPostViewModel(
    application: Application
) : BaseViewModel(application),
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

    private val commentTextFlow = MutableStateFlow("")
    private val itemsFlow = MutableSnapshotListFlow<DetailItem>()

    /**
     * Lazy because targetId() and targetType() are abstract and must not run during base
     * construction. Every commentRequest() call returns this same object, so its offset and
     * isLastPage carry across loads.
     */
    private val requestParams = lazy {
        CommentRequest(
            id = targetId(),
            model = targetType()
        )
    }

    override fun onCreated() {
        super.onCreated()
        // Reads the navigation arguments (through targetId) now, before the first resume drops
        // them.
        commentRequest()
    }

    override fun attachView(scene: NavigationHost) {

        super.attachView(scene)
        with(scene.lifecycleOwner) {
            // Runs again each time the scene reaches RESUMED, so the header is reloaded on every
            // resume.
            repeatOnLifecycleScope(state = Lifecycle.State.RESUMED) {
                loadData()
            }

            // Registers this view model for bus events such as EditCommentEvent for the scene's
            // lifecycle.
            subscribeLifecycle(this@DetailPostViewModel)
        }
    }

    /**
     * Loads the header and the first page of comments, and puts them in the list.
     */
    fun loadData() {
                // The dialog cannot be dismissed by the user; its button triggers loadData()
                // again.
                scopeLaunchBlocking(createExceptionHandler(handleResponseIssue = {
                    showMessageDialog(
                        message = it.toTextSource(),
                        cancelable = false,
                        onConfirmBack = { this@DetailPostViewModel.loadData() }
                    )
                })) {
                    val headerJob = async {
                        provideHeaders()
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
                                // index).clear() removes them from the list itself. With no
                                // comment, every item is the old header.
                                var index = indexOfFirst { it is DetailItem.CommentItem }
                                if (index >= 0) {
                                    subList(0, index).clear()
                                } else clear()

                                addAll(0, headerItems)
                            } else {
                                addAll(headerItems)
                            }

                            addAll(commentItems)
                        }
                    }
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
                itemsFlow.composition {
                    addAll(response.comments.map { DetailItem.CommentItem(it) })
                }
            }
        }
    }

    abstract suspend fun provideHeaders(): List<DetailItem>

    override fun onPostComment() {
        val message = commentTextFlow.value
        if (message.isBlank()) {
            return
        }

        scopeLaunch {
            val blogComment = postCommentUseCaseLazy.get()(
                PostCommentRequest(
                    id = targetId(),
                    model = targetType(),
                    message = message
                )
            )

            // Cleared only after a successful post, so a failed post keeps the typed text.
            commentTextFlow.value = ""

            blogComment.isOwner = true

            onAddCommentCompleted(DetailItem.CommentItem(blogComment))
        }
    }

    abstract suspend fun onAddCommentCompleted(commentItem: DetailItem.CommentItem)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEditCommentEvent(event: EditCommentEvent) {
        // The position indexes the whole item list, header items included.
        val position = event.position
        val blogComment = event.item
        // Sends the edited text to the server, then replaces the row with the server's comment.
        scopeLaunch {
            EditCommentCoroutine(this@DetailPostViewModel, this@DetailPostViewModel, blogComment, position)
                .invoke(this)
        }
    }

    override fun onRequestDeleteComment(commentId: Int, position: Int) {
        scopeLaunchBlocking {
            val request = DeleteCommentRequest(id = commentId)
            deleteCommentUseCaseLazy.get()(request)
            // The item is removed only after the delete request succeeds.
            onCommentRemoved(position)
        }
    }

    abstract suspend fun onCommentRemoved(position: Int)

    fun commentRequest() = requestParams.value

    override fun getCommentText(): MutableStateFlow<String> {
        return commentTextFlow
    }

    override fun getItems(): MutableSnapshotListFlow<DetailItem> {
        return itemsFlow
    }

    /**
     * Changes the whole list in place; the adapter is told that every row changed.
     */
    private suspend fun MutableSnapshotListFlow<DetailItem>.composition(block: MutableList<DetailItem>.() -> Unit) =
        commitAll { (it as MutableList<DetailItem>).block() }

    /**
     * Runs [block] on a mutator of the list: each add or removal is sent to the adapter.
     */
    protected suspend fun MutableSnapshotListFlow<DetailItem>.edit(block: suspend SnapshotListMutator<DetailItem>.() -> Unit) =
        commit { block(SnapshotListMutator(it.stateFlow.value as MutableList<DetailItem>, it.events)) }


    abstract fun targetId(): Int

    abstract fun targetType(): String
}
