package app.repository

import app.api.AuthService
import app.api.ContentApi
import auth.AuthController
import com.google.gson.JsonElement
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import repository.EcoApiService
import repository.EcoRepository
import retrofit2.Response
import serialization.Serializer
import settings.NetworkClient
import vn.com.solleno.base.model.AuthenticationRequest
import vn.com.solleno.base.model.AuthenticationResult
import vn.com.solleno.base.model.ChangePasswordRequest
import vn.com.solleno.base.model.OAuthConfiguration
import vn.com.solleno.base.model.OAuthConfigurationRequest
import vn.com.solleno.base.model.ResendOtpRequest
import vn.com.solleno.base.model.ResponseWrapper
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
import vn.com.solleno.base.model.contact.ContactUsRequest
import vn.com.solleno.base.model.contact.SendContactMessageRequest
import vn.com.solleno.base.model.menu.MenuResponse
import vn.com.solleno.base.model.notification.PageNotificationModel
import vn.com.solleno.base.model.notification.SyncCloudMessagingTokenRequest
import vn.com.solleno.base.model.post.CommonPagingRequest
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

/**
 * authenticationService and credential are inherited from EcoRepository. Both endpoints are fixed
 * for the life of the instance.
 */
class CloudRepositoryImpl(
    authService: AuthService,
    private val contentService: ContentApi,
    credentialManager: AuthController,
    settingManager: NetworkClient,
    serializer: Serializer,
    private val redirectOAuthEndpoint: String,
    private val imageHostEndpoint: String,
) : EcoRepository(authService, credentialManager, settingManager, serializer), EcoApiService {
    
    override fun login(info: AuthenticationRequest): Observable<AuthenticationResult> {
        // The sign-in endpoint is chosen by the kind of request. Both paths share the mapping
        // below.
        val observable = when (info) {
            is AuthenticationRequest.ByUserNamePassword -> authenticationService.signIn(
                request = wrapRequest(request = info)
            )
            is AuthenticationRequest.ByOAuth -> authenticationService.signInWithOAuth(
                request = wrapRequest(request = info)
            )
        }
        
        return observable.map { response ->
            // Keeps the credential of the signed-in user
            val result = response.data ?: throw IllegalStateException("Response data is null")
            // This runs only after the null check, so a response without data fails the stream and
            // leaves any earlier credential in place. Every successful emission overwrites it.
            credential = result
            result
        }
    }
    
    override fun logout(): Completable = authenticationService.logout(defaultRequest()).unwrapCompletable()
    
    override fun search(request: SearchRequest): Observable<List<SearchResult>> = contentService.search(request = wrapRequest(request)).unwrapFlow()
    
    /**
     * The redirect URI sent by the server is replaced for every provider. An empty list stays
     * empty.
     */
    override fun getOAuthConfigs(request: OAuthConfigurationRequest): Observable<List<OAuthConfiguration>> = authenticationService.getProviders(
        request = wrapRequest(request)
    ).unwrapFlow().map { configs ->
        // Points each provider back to the app's redirect endpoint
        configs.map { it.copy(redirectUri = redirectOAuthEndpoint) }
    }
    
    /**
     * Passing true also requires the data's own "status" field to be true, not just the wrapper's
     * status.
     */
    override fun verifySignInOtp(request: VerifySignInOtpRequest): Completable = authenticationService.verifySignInOtp(
        request = wrapRequest(request)
    ).flatMapCompletable { response -> wrapResponse(response, true) }
    
    override fun getNewsDetail(newsId: Int): Observable<DetailNews> = contentService.getBlogDetail(
        request = wrapRequest(
            request = DetailNewsRequest(postId = newsId)
        )
    ).unwrapFlow()
    
    /**
     * Success here also needs a true "status" inside the data.
     */
    override fun confirmSignUpOtp(request: VerifySignUpOtpRequest): Completable = authenticationService.verifySignUpOtp(
        request = wrapRequest(request)
    ).flatMapCompletable { response -> wrapResponse(response, true) }
    
    override fun signUp(request: SignUpRequest):
            Observable<SignUpResponse> = authenticationService.resetPassword(
        request = wrapRequest(request)
    ).unwrapFlow()
    
    override fun signUpAgain(request: SignUpRequest):
            Observable<SignUpResponse> = authenticationService.signUp(
        request = wrapRequest(request)
    ).unwrapFlow()
    
    override fun changePassword(request: ChangePasswordRequest): Completable = authenticationService.changePassword(
        request = wrapRequest(request)
    ).unwrapCompletable()
    
    /**
     * Success here also needs a true "status" inside the data.
     */
    override fun verifySignUpOtp(request: VerifySignUpOtpRequest): Completable = authenticationService.verifyResetPasswordOtp(
        request = wrapRequest(request)
    ).flatMapCompletable { response -> wrapResponse(response, true) }
    
    override suspend fun getHomePosts(): HomeContent = singleOf {
        contentService.getHomeContent(
            request = defaultRequest()
        )
    }
    
    /**
     * The host always ends up as imageHostEndpoint, whatever the server returned.
     */
    override suspend fun fetchUserProfile(
        request: UserProfileRequest,
    ): UserProfile = singleOf(false) {
        contentService.getUserProfile(
            request = wrapRequest(request)
        )
    }.copy(host = imageHostEndpoint)
    
    override fun editComment(request: EditCommentRequest): Observable<BlogComment> = contentService.editComment(
        request = wrapRequest(request)
    ).unwrapFlow()
    
    override fun getMenu(): Observable<MenuResponse> = contentService.getMenuData(
        request = defaultRequest()
    ).unwrapFlow()
    
    override fun getEventDetail(request: DetailEventRequest): Observable<DetailEvent> = contentService.getEventDetail(
        request = wrapRequest(request)
    ).unwrapFlow()
    
    override fun likePost(
        request: PostLikeRequest,
    ): Observable<PostLikeResult> = contentService.likePost(
        request = wrapRequest(request)
    ).unwrapFlow()
    
    /**
     * The raw body is returned without unwrapping, so no wrapper status check applies here, unlike
     * the other calls.
     */
    override fun getConfig(): Observable<ResponseBody> = authenticationService.getSignupPolicy()
    
    override fun getComments(request: CommentRequest): Observable<List<BlogComment>> = contentService.getComments(
        request = wrapRequest(request)
    ).unwrapFlow()
    
    override fun deleteComment(request: DeleteCommentRequest): Completable = contentService.deleteComment(
        request = wrapRequest(request)
    ).unwrapCompletable()
    
    /**
     * Paging requests go through toRawRequest before wrapping. The other paged lists below do the
     * same.
     */
    override fun getBlogList(request: CommonPagingRequest): Observable<PageBlogModel> = contentService.getBlogPostList(
        request = wrapRequest(request.toRawRequest())
    ).unwrapFlow()
    
    override fun postComment(request: PostCommentRequest): Observable<BlogComment> = contentService.postComment(
        request = wrapRequest(request)
    ).unwrapFlow()
    
    override fun getBlogHistory(request: CommonPagingRequest): Observable<PageBlogModel> = contentService.getMenuList(
        request = wrapRequest(request.toRawRequest())
    ).unwrapFlow()
    
    override fun getPostList(request: CommonPagingRequest): Observable<PageBlogModel> = contentService.getPostList(
        request = wrapRequest(request.toRawRequest())
    ).unwrapFlow()
    
    override fun getNotifications(request: CommonPagingRequest): Observable<PageNotificationModel> = contentService.getNotifications(
        request = wrapRequest(request.toRawRequest())
    ).unwrapFlow()
    
    /**
     * Nothing is returned, and the response is only awaited inside apiCall.
     */
    override suspend fun syncCloudMessagingToken(request: SyncCloudMessagingTokenRequest) {
        apiCall {
            contentService.syncCloudMessagingToken(
                request = wrapRequest(request)
            )
        }
    }
    
    override suspend fun getContactUsInformation(userId: Int): ContactUsModel = singleOf(false) {
        contentService.getContactUs(
            request = wrapRequest(
                request = ContactUsRequest(userId = userId)
            )
        )
    }
    
    override fun registerEvent(request: RegisterEventRequest): Observable<RegisterEventResponse> = contentService.registerEvent(
        request = wrapRequest(request)
    ).unwrapFlow()
    
    /**
     * Nothing is returned, and the response is only awaited inside apiCall.
     */
    override suspend fun sendContactUsMessage(request: SendContactMessageRequest) {
        apiCall {
            contentService.sendContactMessage(
                request = wrapRequest(request)
            )
        }
    }
    
    override fun resendOtp(request: ResendOtpRequest): Completable = authenticationService.resendOtp(
        request = wrapRequest(request)
    ).unwrapCompletable()
    
    /**
     * The checks run only on subscribe, and each throw becomes the Completable's error rather than
     * reaching the caller. A missing body is reported before the status is looked at.
     */
    fun wrapResponse(
        response: Response<out ResponseWrapper<JsonElement>>,
        shouldFailOnFalse: Boolean,
    ): Completable = Completable.fromAction {
        // Fails on a missing body, a false status or, if asked, a false data status
        val wrapper = response.body() ?: throw IllegalStateException("Response body is null")
        
        if (!wrapper.status) throw IllegalStateException("Response body is false")
        
        // Null data, a missing "status" or any value other than true all fail. asJsonObject itself
        // throws on non-object data. A string "true" still parses as true.
        if (shouldFailOnFalse && wrapper.data?.asJsonObject?.get("status")?.asBoolean != true) {
            throw IllegalStateException("Response data status is false")
        }
    }
}
