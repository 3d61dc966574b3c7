package app.api

import com.google.gson.JsonObject as h_2
import io.reactivex.rxjava3.core.Single as k_2
import vn.com.solleno.base.model.RawPagingRequest
import vn.com.solleno.base.model.RequestWrapper
import vn.com.solleno.base.model.ResponseWrapper
import vn.com.solleno.base.model.comment.BlogComment
import vn.com.solleno.base.model.comment.CommentRequest
import vn.com.solleno.base.model.comment.DeleteCommentRequest
import vn.com.solleno.base.model.comment.EditCommentRequest
import vn.com.solleno.base.model.comment.PostCommentRequest
import vn.com.solleno.base.model.contact.ContactUsModel
import vn.com.solleno.base.model.contact.ContactUsRequest
import vn.com.solleno.base.model.contact.SendContactMessageRequest
import vn.com.solleno.base.model.menu.MenuResponse
import vn.com.solleno.base.model.notification.PageNotificationModel
import vn.com.solleno.base.model.notification.SyncCloudMessagingTokenRequest
import vn.com.solleno.base.model.post.DetailEvent
import vn.com.solleno.base.model.post.DetailEventRequest
import vn.com.solleno.base.model.post.DetailNews
import vn.com.solleno.base.model.post.DetailNewsRequest
import vn.com.solleno.base.model.post.HomeContent
import vn.com.solleno.base.model.post.PageBlogModel
import vn.com.solleno.base.model.post.PostLikeRequest
import vn.com.solleno.base.model.post.PostLikeResult
import vn.com.solleno.base.model.post.RegisterEventRequest
import vn.com.solleno.base.model.post.RegisterEventResponse
import vn.com.solleno.base.model.search.SearchRequest
import vn.com.solleno.base.model.search.SearchResult
import vn.com.solleno.base.model.user.UserProfile
import vn.com.solleno.base.model.user.UserProfileRequest
import kotlin.Unit as r_2
import retrofit2.http.Body as a_2
import retrofit2.http.POST as o_2

/**
 * Calls declared suspend return the body directly inside a coroutine; the others return the
 * wrapper type for the caller to run.
 */
interface ContentApi {

    /**
     * Shares the "form" path with getUserProfile; only the request model tells the two apart.
     */
    @o_2("form")
    suspend fun getContactUs(@a_2 request: RequestWrapper<ContactUsRequest> ): ResponseWrapper<ContactUsModel>

    @o_2("form/contact_us")
    suspend fun sendContactMessage(@a_2 request: RequestWrapper<SendContactMessageRequest> ): ResponseWrapper<h_2>

    /**
     * Blog posts, events and menu data are all read as PageBlogModel, so a change to that model
     * affects all three lists.
     */
    @o_2("blog_post/list")
    fun getBlogPostList(@a_2 request: RequestWrapper<RawPagingRequest> ): k_2<ResponseWrapper<PageBlogModel>>

    @o_2("blog_post/detail")
    fun getBlogDetail(@a_2 request: RequestWrapper<DetailNewsRequest>): k_2<ResponseWrapper<DetailNews>>

    /**
     * The home endpoint takes the same request type as menu list and logout.
     */
    @o_2("home")
    suspend fun getHomeContent(@a_2 request: RequestWrapper<r_2> ): ResponseWrapper<HomeContent>

    @o_2("post_like")
    fun likePost(@a_2 request: RequestWrapper<PostLikeRequest> ): k_2<ResponseWrapper<PostLikeResult>>

    @o_2("search")
    fun search(@a_2 request: RequestWrapper<SearchRequest> ): k_2<ResponseWrapper<List<SearchResult>>>

    @o_2("mail/chatter_post")
    fun postComment(@a_2 request: RequestWrapper<PostCommentRequest> ): k_2<ResponseWrapper<BlogComment>>

    /**
     * Fetch returns a list, while post and edit return the single affected comment.
     */
    @o_2("mail/chatter_fetch")
    fun getComments(@a_2 request: RequestWrapper<CommentRequest> ): k_2<ResponseWrapper<List<BlogComment>>>

    @o_2("mail/chatter_edit")
    fun editComment(@a_2 request: RequestWrapper<EditCommentRequest> ): k_2<ResponseWrapper<BlogComment>>

    @o_2("mail/chatter_delete")
    fun deleteComment(@a_2 request: RequestWrapper<DeleteCommentRequest> ): k_2<ResponseWrapper<h_2>>

    @o_2("event_event/list")
    fun getEventList(@a_2 request: RequestWrapper<RawPagingRequest> ): k_2<ResponseWrapper<PageBlogModel>>

    @o_2("event_event/detail")
    fun getEventDetail(@a_2 request: RequestWrapper<DetailEventRequest> ): k_2<ResponseWrapper<DetailEvent>>

    /**
     * Event registration has its own response model, unlike the list and detail calls.
     */
    @o_2("event_event/register_participation")
    fun registerEvent(@a_2 request: RequestWrapper<RegisterEventRequest> ): k_2<ResponseWrapper<RegisterEventResponse>>

    @o_2("menu/list")
    fun getMenuList(@a_2 request: RequestWrapper<r_2> ): k_2<ResponseWrapper<MenuResponse>>

    @o_2("menu/get_data")
    fun getMenuData(@a_2 request: RequestWrapper<RawPagingRequest> ): k_2<ResponseWrapper<PageBlogModel>>

    @o_2("notification/list")
    fun getNotificationList(@a_2 request: RequestWrapper<RawPagingRequest> ): k_2<ResponseWrapper<PageNotificationModel>>

    /**
     * Suspend call, so it can run from a coroutine without the caller subscribing to a wrapper.
     */
    @o_2("users/device_token")
    suspend fun syncCloudMessagingToken(
        @a_2 request: RequestWrapper<SyncCloudMessagingTokenRequest>
    ): ResponseWrapper<h_2>

    /**
     * Same path as getContactUs; the request model decides what the server returns.
     */
    @o_2("form")
    suspend fun getUserProfile(
        @a_2 request: RequestWrapper<UserProfileRequest>
    ): ResponseWrapper<UserProfile>
}
