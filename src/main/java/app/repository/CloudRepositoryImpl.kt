/*
 * Serves the app's authentication and content calls: each typed request is wrapped by the
 * inherited wrapRequest, or replaced by defaultRequest when there is no payload, and sent to
 * either the inherited authentication service or the content API. The reply is then unwrapped into
 * a Single or Completable by unwrapFlow or unwrapCompletable, or through singleOf or apiCall for
 * suspend methods. Sign-in takes two steps: login either hands the response to CredentialSaver or
 * returns a user id, after which verifySignInOtp reaches the same saver through wrapResponse. HTTP
 * error statuses in these paths go through checked, which calls mapError.
 */
package app.repository

import app.api.AuthService
import app.api.ContentApi
import auth.AuthController
import app.settings.LanguageSettingManager
import app.serialization.Serializer
import com.google.gson.JsonElement
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import repository.EcoApiService
import repository.EcoRepository
import retrofit2.HttpException
import retrofit2.Response
import vn.com.solleno.base.model.AuthenticationRequest
import vn.com.solleno.base.model.AuthenticationResult
import vn.com.solleno.base.model.ChangePasswordRequest
import vn.com.solleno.base.model.OAuthConfiguration
import vn.com.solleno.base.model.OAuthConfigurationRequest
import vn.com.solleno.base.model.ResendOtpRequest
import vn.com.solleno.base.model.ResponseWrapper
import vn.com.solleno.base.model.successOrThrows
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
 * The two endpoint strings are applied to replies only, redirectOAuthEndpoint to each OAuth
 * provider and imageHostEndpoint to the user profile, while the other four arguments go straight
 * to EcoRepository.
 */
class CloudRepositoryImpl(
    authService: AuthService,
    private val contentService: ContentApi,
    credentialManager: AuthController,
    settingManager: LanguageSettingManager,
    serializer: Serializer,
    private val redirectOAuthEndpoint: String,
    private val imageHostEndpoint: String,
) : EcoRepository(authService, credentialManager, settingManager, serializer), EcoApiService {
    
    /**
     * Because the when is an expression with no else, it must cover every request variant; each
     * variant gets its own sign-in endpoint but shares the reply handling below.
     */
    override fun login(info: AuthenticationRequest): Single<AuthenticationResult> {
        val observable = when (info) {
            is AuthenticationRequest.ByUserNamePassword -> authenticationService.signIn(
                request = wrapRequest(request = info)
            )
            is AuthenticationRequest.ByOAuth -> authenticationService.signInWithOAuth(
                request = wrapRequest(request = info)
            )
        }
        
        // Nothing is parsed until subscription, so an HTTP error, a failed wrapper or null data
        // throws inside flatMap and becomes the Single's error.
        return observable.flatMap { response ->
            // A user id means a one-time code is still due; without one the response signs the
            // user in, and its session cookie and user are kept (see CredentialSaver).
            val data = response.checked().body()?.successOrThrows()?.data
                ?: throw IllegalStateException("Response data is null")
            // A missing or JSON-null id yields a null userId; for example {"id": 7} gives 7 and
            // returns at once, while {"id": null} goes on to save.
            val result = AuthenticationResult(data.get("id")?.takeUnless { it.isJsonNull }?.asInt)
            // The result is emitted only after CredentialSaver completes, with rememberMe false,
            // so a failure while saving fails the whole login.
            if (result.userId != null) Single.just(result)
            else Completable.fromAction(CredentialSaver(this, response, false)).toSingleDefault(result)
        }
    }
    
    /**
     * Logout carries no payload, so only the default wrapper is sent.
     */
    override fun logout(): Completable = authenticationService.logout(defaultRequest()).unwrapCompletable()
    
    override fun search(request: SearchRequest): Single<List<SearchResult>> = contentService.search(request = wrapRequest(request)).unwrapFlow()
    
    /**
     * onEach returns the same list, so callers get the provider objects changed in place.
     */
    override fun getOAuthConfigs(request: OAuthConfigurationRequest): Single<List<OAuthConfiguration>> = authenticationService.getProviders(
        request = wrapRequest(request)
    ).unwrapFlow().map { configs ->
        // Points each provider back to the app's redirect endpoint
        configs.onEach { it.setDomainUrl(redirectOAuthEndpoint) }
    }
    
    /**
     * Success here also needs a true "status" inside the data; the session is then kept, with the
     * remember-me cookie when asked.
     */
    override fun verifySignInOtp(request: VerifySignInOtpRequest): Completable = authenticationService.verifySignInOtp(
        request = wrapRequest(request)
    ).flatMapCompletable { response -> wrapResponse(response, request.remember) }
    
    /**
     * The bare id is wrapped in a DetailNewsRequest, and news details come from the blog detail
     * endpoint.
     */
    override fun getNewsDetail(newsId: Int): Single<DetailNews> = contentService.getBlogDetail(
        request = wrapRequest(
            request = DetailNewsRequest(id = newsId)
        )
    ).unwrapFlow()
    
    /**
     * This uses the same mapper as verifyResetPasswordOtp; the two differ only in the last
     * argument, which is 1 here and 0 there.
     */
    override fun verifySignUpOtp(request: VerifySignUpOtpRequest): Completable = authenticationService.verifySignUpOtp(
        request = wrapRequest(request)
    ).flatMapCompletable(OtpVerifyMapper(this, request, 1))
    
    /**
     * It takes the same request and response types as signUp but calls the reset endpoint.
     */
    override fun resetPassword(request: SignUpRequest):
            Single<SignUpResponse> = authenticationService.resetPassword(
        request = wrapRequest(request)
    ).unwrapFlow()
    
    override fun signUp(request: SignUpRequest):
            Single<SignUpResponse> = authenticationService.signUp(
        request = wrapRequest(request)
    ).unwrapFlow()
    
    override fun changePassword(request: ChangePasswordRequest): Completable = authenticationService.changePassword(
        request = wrapRequest(request)
    ).unwrapCompletable()
    
    override fun verifyResetPasswordOtp(request: VerifySignUpOtpRequest): Completable = authenticationService.verifyResetPasswordOtp(
        request = wrapRequest(request)
    ).flatMapCompletable(OtpVerifyMapper(this, request, 0))
    
    /**
     * This method suspends instead of returning an Rx type; singleOf runs with its default first
     * argument, where getUserProfile and getContactUs pass false.
     */
    override suspend fun getHomeContent(): HomeContent = singleOf {
        contentService.getHomeContent(
            request = defaultRequest()
        )
    }
    
    /**
     * The profile is copied with host set to imageHostEndpoint, so any host the reply carried is
     * replaced.
     */
    override suspend fun getUserProfile(
        request: UserProfileRequest,
    ): UserProfile = singleOf(false) {
        contentService.getUserProfile(
            request = wrapRequest(request)
        )
    }.copy(host = imageHostEndpoint)
    
    override fun editComment(request: EditCommentRequest): Single<BlogComment> = contentService.editComment(
        request = wrapRequest(request)
    ).unwrapFlow()
    
    override fun getMenu(): Single<MenuResponse> = contentService.getMenuList(
        request = defaultRequest()
    ).unwrapFlow()
    
    override fun getEventDetail(request: DetailEventRequest): Single<DetailEvent> = contentService.getEventDetail(
        request = wrapRequest(request)
    ).unwrapFlow()
    
    override fun likePost(
        request: PostLikeRequest,
    ): Single<PostLikeResult> = contentService.likePost(
        request = wrapRequest(request)
    ).unwrapFlow()
    
    /**
     * The raw body is returned straight from the service, with no request wrapper and none of the
     * unwrapping the other calls apply.
     */
    override fun getSignupPolicy(): Single<ResponseBody> = authenticationService.getSignupPolicy()
    
    override fun getComments(request: CommentRequest): Single<List<BlogComment>> = contentService.getComments(
        request = wrapRequest(request)
    ).unwrapFlow()
    
    override fun deleteComment(request: DeleteCommentRequest): Completable = contentService.deleteComment(
        request = wrapRequest(request)
    ).unwrapCompletable()
    
    /**
     * toRawRequest reshapes the paging request before wrapping, and getMenuData, getEventList and
     * getNotifications repeat this step against their own endpoints.
     */
    override fun getBlogList(request: CommonPagingRequest): Single<PageBlogModel> = contentService.getBlogPostList(
        request = wrapRequest(request.toRawRequest())
    ).unwrapFlow()
    
    override fun postComment(request: PostCommentRequest): Single<BlogComment> = contentService.postComment(
        request = wrapRequest(request)
    ).unwrapFlow()
    
    override fun getMenuData(request: CommonPagingRequest): Single<PageBlogModel> = contentService.getMenuData(
        request = wrapRequest(request.toRawRequest())
    ).unwrapFlow()
    
    override fun getEventList(request: CommonPagingRequest): Single<PageBlogModel> = contentService.getEventList(
        request = wrapRequest(request.toRawRequest())
    ).unwrapFlow()
    
    override fun getNotifications(request: CommonPagingRequest): Single<PageNotificationModel> = contentService.getNotificationList(
        request = wrapRequest(request.toRawRequest())
    ).unwrapFlow()
    
    /**
     * The reply is not returned; the function only waits for apiCall to finish.
     */
    override suspend fun syncPushToken(request: SyncCloudMessagingTokenRequest) {
        apiCall {
            contentService.syncCloudMessagingToken(
                request = wrapRequest(request)
            )
        }
    }
    
    /**
     * Only the user id is sent, inside a ContactUsRequest.
     */
    override suspend fun getContactUs(userId: Int): ContactUsModel = singleOf(false) {
        contentService.getContactUs(
            request = wrapRequest(
                request = ContactUsRequest(userId = userId)
            )
        )
    }
    
    override fun registerEvent(request: RegisterEventRequest): Single<RegisterEventResponse> = contentService.registerEvent(
        request = wrapRequest(request)
    ).unwrapFlow()
    
    /**
     * As with syncPushToken, nothing from the reply is returned.
     */
    override suspend fun sendContactMessage(request: SendContactMessageRequest) {
        apiCall {
            contentService.sendContactMessage(
                request = wrapRequest(request)
            )
        }
    }
    
    /**
     * Only success or failure matters here, so the reply is reduced to a Completable.
     */
    override fun resendOtp(request: ResendOtpRequest): Completable = authenticationService.resendOtp(
        request = wrapRequest(request)
    ).unwrapCompletable()
    
    /**
     * The checks run only on subscribe, and each throw becomes the Completable's error rather than
     * reaching the caller. A missing body is reported before the status is looked at. Once all
     * pass, CredentialSaver keeps the session (and the remember-me cookie if [rememberMe]).
     */
    fun wrapResponse(
        response: Response<out ResponseWrapper<JsonElement>>,
        rememberMe: Boolean,
    ): Completable = Completable.fromAction {
        // Fails on a missing body, a failed result or a false data status
        val wrapper = response.checked().body() ?: throw IllegalStateException("Response body is null")
        
        // This runs before the status check, so a failed result raises its own error instead of
        // the status message.
        wrapper.successOrThrows()
        
        // Null data, a missing status and a false status all fail, since the null-safe chain
        // yields null and only true passes; data that is not a JSON object throws from
        // asJsonObject instead.
        if (wrapper.result.data?.asJsonObject?.get("status")?.asBoolean != true) {
            throw IllegalStateException("Response data status is false")
        }
    }.andThen(Completable.fromAction(CredentialSaver(this, response, rememberMe)))

    /**
     * A response with an HTTP error status fails as the other calls do (see mapError).
     */
    private fun <T> Response<T>.checked(): Response<T> =
        if (isSuccessful) this else throw (mapError(HttpException(this)) ?: HttpException(this))
}
