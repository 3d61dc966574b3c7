/*
 * Declares the content endpoints for home, blog posts, events, comments, menus, notifications,
 * forms and device tokens as a Retrofit interface. Every call is a POST whose payload is wrapped
 * in RequestWrapper. Some calls are suspend functions that return the ResponseWrapper directly and
 * throw on an HTTP error, so they must be called from a coroutine. The others return an RxJava
 * Single that emits that error instead. Blog, event and menu-data listings share RawPagingRequest
 * and all deserialize into PageBlogModel, so one paging model serves all three.
 */
package app.api

import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single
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
import retrofit2.http.Body
import retrofit2.http.POST

interface ContentApi {

    /**
     * The same "form" path is also used by getUserProfile, and only the request body type tells
     * the server which form to return.
     */
    @POST("form")
    suspend fun getContactUs(@Body request: RequestWrapper<ContactUsRequest> ): ResponseWrapper<ContactUsModel>

    @POST("form/contact_us")
    suspend fun sendContactMessage(@Body request: RequestWrapper<SendContactMessageRequest> ): ResponseWrapper<JsonObject>

    @POST("blog_post/list")
    fun getBlogPostList(@Body request: RequestWrapper<RawPagingRequest> ): Single<ResponseWrapper<PageBlogModel>>

    @POST("blog_post/detail")
    fun getBlogDetail(@Body request: RequestWrapper<DetailNewsRequest>): Single<ResponseWrapper<DetailNews>>

    /**
     * Home content needs no parameters, so the wrapper carries Unit.
     */
    @POST("home")
    suspend fun getHomeContent(@Body request: RequestWrapper<Unit> ): ResponseWrapper<HomeContent>

    @POST("post_like")
    fun likePost(@Body request: RequestWrapper<PostLikeRequest> ): Single<ResponseWrapper<PostLikeResult>>

    @POST("search")
    fun search(@Body request: RequestWrapper<SearchRequest> ): Single<ResponseWrapper<List<SearchResult>>>

    /**
     * The mail/chatter_* endpoints together cover posting, fetching, editing and deleting
     * comments, and post and edit both return the resulting BlogComment.
     */
    @POST("mail/chatter_post")
    fun postComment(@Body request: RequestWrapper<PostCommentRequest> ): Single<ResponseWrapper<BlogComment>>

    @POST("mail/chatter_fetch")
    fun getComments(@Body request: RequestWrapper<CommentRequest> ): Single<ResponseWrapper<List<BlogComment>>>

    @POST("mail/chatter_edit")
    fun editComment(@Body request: RequestWrapper<EditCommentRequest> ): Single<ResponseWrapper<BlogComment>>

    @POST("mail/chatter_delete")
    fun deleteComment(@Body request: RequestWrapper<DeleteCommentRequest> ): Single<ResponseWrapper<JsonObject>>

    /**
     * Events come back as PageBlogModel, the same type as blog posts, so one list model renders
     * both.
     */
    @POST("event_event/list")
    fun getEventList(@Body request: RequestWrapper<RawPagingRequest> ): Single<ResponseWrapper<PageBlogModel>>

    @POST("event_event/detail")
    fun getEventDetail(@Body request: RequestWrapper<DetailEventRequest> ): Single<ResponseWrapper<DetailEvent>>

    /**
     * The registration outcome is returned as its own typed response rather than raw JSON.
     */
    @POST("event_event/register_participation")
    fun registerEvent(@Body request: RequestWrapper<RegisterEventRequest> ): Single<ResponseWrapper<RegisterEventResponse>>

    @POST("menu/list")
    fun getMenuList(@Body request: RequestWrapper<Unit> ): Single<ResponseWrapper<MenuResponse>>

    /**
     * Menu data is paged with RawPagingRequest and parsed as PageBlogModel, the same as the blog
     * list.
     */
    @POST("menu/get_data")
    fun getMenuData(@Body request: RequestWrapper<RawPagingRequest> ): Single<ResponseWrapper<PageBlogModel>>

    @POST("notification/list")
    fun getNotificationList(@Body request: RequestWrapper<RawPagingRequest> ): Single<ResponseWrapper<PageNotificationModel>>

    /**
     * The reply is read only as a JsonObject, and the caller must be in a coroutine to send the
     * token.
     */
    @POST("users/device_token")
    suspend fun syncCloudMessagingToken(
        @Body request: RequestWrapper<SyncCloudMessagingTokenRequest>
    ): ResponseWrapper<JsonObject>

    /**
     * This posts to "form" like getContactUs, but with a UserProfileRequest body, and the reply is
     * parsed as a UserProfile.
     */
    @POST("form")
    suspend fun getUserProfile(
        @Body request: RequestWrapper<UserProfileRequest>
    ): ResponseWrapper<UserProfile>
}
