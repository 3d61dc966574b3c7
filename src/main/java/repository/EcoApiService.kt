/*
 * Declares the remote calls the app makes, covering sign-in and sign-up with OTP checks, password
 * changes, menus, posts and comments, events, notifications, search, profile, push tokens and
 * contact messages. The Rx-returning members produce deferred Single or Completable values. A
 * Single carries one decoded result, while a Completable only reports success or failure. The five
 * suspend members instead return their result directly to a calling coroutine and report failure
 * by throwing.
 */
package repository

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import vn.com.solleno.base.model.AuthenticationRequest
import vn.com.solleno.base.model.AuthenticationResult
import vn.com.solleno.base.model.ChangePasswordRequest
import vn.com.solleno.base.model.OAuthConfiguration
import vn.com.solleno.base.model.OAuthConfigurationRequest
import vn.com.solleno.base.model.ResendOtpRequest
import vn.com.solleno.base.model.SignUpRequest
import vn.com.solleno.base.model.SignUpResponse
import vn.com.solleno.base.model.VerifySignInOtpRequest
import vn.com.solleno.base.model.VerifySignUpOtpRequest
import vn.com.solleno.base.model.comment.BlogComment
import vn.com.solleno.base.model.comment.CommentRequest
import vn.com.solleno.base.model.comment.DeleteCommentRequest
import vn.com.solleno.base.model.comment.EditCommentRequest
import vn.com.solleno.base.model.comment.PostCommentRequest
import vn.com.solleno.base.model.contact.ContactUsModel
import vn.com.solleno.base.model.contact.SendContactMessageRequest
import vn.com.solleno.base.model.menu.MenuResponse
import vn.com.solleno.base.model.notification.PageNotificationModel
import vn.com.solleno.base.model.notification.SyncCloudMessagingTokenRequest
import vn.com.solleno.base.model.post.CommonPagingRequest
import vn.com.solleno.base.model.post.DetailEvent
import vn.com.solleno.base.model.post.DetailEventRequest
import vn.com.solleno.base.model.post.DetailNews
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

interface EcoApiService {

    /**
     * Yields the raw OkHttp ResponseBody instead of a decoded model, so the caller reads the
     * content itself and must close the body.
     */
    fun getSignupPolicy(): Single<ResponseBody>

    fun getMenu(): Single<MenuResponse>

    fun logout(): Completable

    /**
     * Takes the same VerifySignUpOtpRequest type as verifySignUpOtp, so both OTP checks share one
     * request shape.
     */
    fun verifyResetPasswordOtp(request: VerifySignUpOtpRequest): Completable

    fun verifySignUpOtp(request: VerifySignUpOtpRequest): Completable

    fun resendOtp(request: ResendOtpRequest): Completable

    fun changePassword(request: ChangePasswordRequest): Completable

    fun verifySignInOtp(request: VerifySignInOtpRequest): Completable

    /**
     * Comment deletion, like the OTP and password calls above, completes without data; only
     * success or failure reaches the subscriber.
     */
    fun deleteComment(request: DeleteCommentRequest): Completable

    fun resetPassword(request: SignUpRequest): Single<SignUpResponse>

    /**
     * Takes the same SignUpRequest and yields the same response type as resetPassword, so callers
     * can reuse one request object for both.
     */
    fun signUp(request: SignUpRequest): Single<SignUpResponse>

    fun likePost(request: PostLikeRequest): Single<PostLikeResult>

    fun postComment(request: PostCommentRequest): Single<BlogComment>

    fun editComment(request: EditCommentRequest): Single<BlogComment>

    /**
     * Returns all comments for the request as one list rather than as a paged model.
     */
    fun getComments(request: CommentRequest): Single<List<BlogComment>>

    /**
     * The event, blog and menu lists share CommonPagingRequest and PageBlogModel; notifications
     * take the same paging request but return their own page type.
     */
    fun getEventList(request: CommonPagingRequest): Single<PageBlogModel>

    fun getBlogList(request: CommonPagingRequest): Single<PageBlogModel>

    fun getMenuData(request: CommonPagingRequest): Single<PageBlogModel>

    fun getNotifications(request: CommonPagingRequest): Single<PageNotificationModel>

    fun getEventDetail(request: DetailEventRequest): Single<DetailEvent>

    fun registerEvent(request: RegisterEventRequest): Single<RegisterEventResponse>

    /**
     * Takes a bare id instead of a request object, unlike the event detail call.
     */
    fun getNewsDetail(id: Int): Single<DetailNews>

    fun login(authenticationRequest: AuthenticationRequest): Single<AuthenticationResult>

    fun getOAuthConfigs(request: OAuthConfigurationRequest): Single<List<OAuthConfiguration>>

    fun search(request: SearchRequest): Single<List<SearchResult>>

    /**
     * From here on the members are suspend functions. syncPushToken and sendContactMessage return
     * Unit, so completing without an exception is their only success signal.
     */
    suspend fun getHomeContent(): HomeContent

    suspend fun getUserProfile(request: UserProfileRequest): UserProfile

    suspend fun syncPushToken(request: SyncCloudMessagingTokenRequest)

    suspend fun getContactUs(id: Int): ContactUsModel

    suspend fun sendContactMessage(request: SendContactMessageRequest)
}
