/*
 * Holds a news detail screen's state as a nullable DetailNews in a StateFlow and keeps its counts
 * in step with the comment list and an event bus. provideHeaders loads the news once, by the id
 * from the navigation arguments, then stores it and posts an UpdateBlogEvent; it adds no header
 * items. Adding or removing a comment adjusts commentCount before editing the item list.
 * onLikePost shows a like locally before the server answer overwrites likes and liked.
 */
package vn.com.solleno.hoya.ui.post.detail.news.contract

import android.app.Application
import postdetail.PostDetailViewModel
import javax.inject.Inject
import core.usecase.invoke
import feature.usecase.GetPostByIdUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import vn.com.solleno.base.model.post.DetailNews
import vn.com.solleno.base.model.post.PostLikeRequest
import vn.com.solleno.base.model.post.SimpleBlog
import vn.com.solleno.common.util.bus.postBusEvent
import vn.com.solleno.hoya.ui.post.detail.base.contract.DetailPostViewModel
import vn.com.solleno.hoya.ui.post.detail.base.contract.DetailItem
import app.home.UpdateBlogEvent
import androidx.navigation.NavArgsLazy

class DetailNewsViewModel @Inject constructor(
    application: Application
) : DetailPostViewModel(application), PostDetailViewModel {

    /**
     * Resolved on first use, so a missing arguments bundle only throws when targetId is first
     * called.
     */
    private val args by NavArgsLazy(NewsArgumentsProvider::class) {
        arguments ?: throw IllegalStateException("ViewModel $this has null arguments")
    }

    private val detailNewsState = MutableStateFlow<DetailNews?>(null)

    @Inject
    lateinit var fetchDetailNewsUseCase: GetPostByIdUseCase

    /**
     * The same type string goes out as targetType, in every bus event and in the like request.
     */
    val blogType: String = "blog.post"

    override fun targetType() = blogType

    override fun targetId(): Int {
        return args.newsId
    }

    override suspend fun onAddCommentCompleted(comment: DetailItem.CommentItem) {
        // While no news is loaded the state stays null; otherwise the count moves by one, e.g. 5
        // becomes 6.
        detailNewsState.value = detailNewsState.value?.run {
            copy(commentCount = this.commentCount.inc())
        }
        getItems().edit { add(comment) }
    }

    override suspend fun onCommentRemoved(position: Int) {
        // Decrements before the item at position is removed, so the header count and list change
        // together.
        detailNewsState.value = detailNewsState.value?.run {
            copy(commentCount = this.commentCount.dec())
        }
        getItems().edit { removeAt(position) }
    }

    override suspend fun provideHeaders(): List<DetailItem> {
        // After the first successful load, later calls return at once without fetching again.
        if (detailNewsState.value != null) return emptyList()
        val newsId = targetId()
        val news = fetchDetailNewsUseCase(newsId)
        detailNewsState.value = news
        postBusEvent(
            UpdateBlogEvent(
                type = blogType,
                blog = SimpleBlog(
                    id = news.id,
                    viewCount = news.visits,
                    commentCount = news.commentCount,
                    likeCount = news.likes
                )
            )
        )
        return emptyList()
    }

    override fun onLikePost() {
        val useCase = postLikeUseCaseLazy.get()
        useCase.reset()
        // This snapshot is taken before the optimistic update, so the request uses its id. With no
        // news loaded nothing is sent, although reset has already run.
        val news = detailNewsState.value ?: return
        // Only a news not yet liked is changed locally, e.g. likes 10, liked false becomes 11,
        // true; the request is sent either way.
        if (news.liked.not()) {
            // Show the like right away, the server result corrects it afterwards
            detailNewsState.value?.run {
                copy(likes = likes + 1, liked = true)
            }?.also { detailNewsState.value = it }?.run {
                postBusEvent(
                    UpdateBlogEvent(
                        blogType, SimpleBlog(
                            id = id,
                            viewCount = visits,
                            commentCount = commentCount,
                            likeCount = likes
                        )
                    )
                )
            }
        }
        scopeLaunch {
            with(useCase(PostLikeRequest(blogType, news.id))) {
                // The server's likes and liked replace the local values; if the state was cleared
                // meanwhile it stays null.
                detailNewsState.value = detailNewsState.value?.run {
                    copy(likes = this@with.likes, liked = this@with.liked)
                }
            }
        }
    }

    override fun detailState(): StateFlow<DetailNews?> {
        return detailNewsState
    }
}
