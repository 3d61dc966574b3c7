package app.repository

import app.api.AuthService
import app.api.ContentApi
import vn.com.solleno.base.model.AuthenticationRequest
import vn.com.solleno.base.model.ChangePasswordRequest
import vn.com.solleno.base.model.OAuthConfigurationRequest
import vn.com.solleno.base.model.RawPagingRequest
import vn.com.solleno.base.model.RequestWrapper
import vn.com.solleno.base.model.ResendOtpRequest
import vn.com.solleno.base.model.SignUpRequest
import vn.com.solleno.base.model.VerifySignInOtpRequest
import vn.com.solleno.base.model.VerifySignUpOtpRequest
import vn.com.solleno.base.model.comment.CommentRequest
import vn.com.solleno.base.model.comment.DeleteCommentRequest
import vn.com.solleno.base.model.comment.EditCommentRequest
import vn.com.solleno.base.model.comment.PostCommentRequest
import vn.com.solleno.base.model.contact.ContactUsRequest
import vn.com.solleno.base.model.contact.SendContactMessageRequest
import vn.com.solleno.base.model.notification.SyncCloudMessagingTokenRequest
import vn.com.solleno.base.model.post.DetailEventRequest
import vn.com.solleno.base.model.post.DetailNewsRequest
import vn.com.solleno.base.model.post.PostLikeRequest
import vn.com.solleno.base.model.post.RegisterEventRequest
import vn.com.solleno.base.model.search.SearchRequest
import vn.com.solleno.base.model.user.UserProfileRequest

/*
 * CloudRepositoryImpl names the body of each service call `request`; the service interfaces name it
 * `data`. Each call below takes the repository's name and hands the body on unchanged.
 */

internal fun AuthService.signIn(request: RequestWrapper<AuthenticationRequest.ByUserNamePassword>) = signIn(data = request)
internal fun AuthService.signInWithOAuth(request: RequestWrapper<AuthenticationRequest.ByOAuth>) = signInWithOAuth(data = request)
internal fun AuthService.verifySignInOtp(request: RequestWrapper<VerifySignInOtpRequest>) = verifySignInOtp(data = request)
internal fun AuthService.signUp(request: RequestWrapper<SignUpRequest>) = signUp(data = request)
internal fun AuthService.verifySignUpOtp(request: RequestWrapper<VerifySignUpOtpRequest>) = verifySignUpOtp(data = request)
internal fun AuthService.resendOtp(request: RequestWrapper<ResendOtpRequest>) = resendOtp(data = request)
internal fun AuthService.changePassword(request: RequestWrapper<ChangePasswordRequest>) = changePassword(data = request)
internal fun AuthService.resetPassword(request: RequestWrapper<SignUpRequest>) = resetPassword(data = request)
internal fun AuthService.verifyResetPasswordOtp(request: RequestWrapper<VerifySignUpOtpRequest>) = verifyResetPasswordOtp(data = request)
internal fun AuthService.getProviders(request: RequestWrapper<OAuthConfigurationRequest>) = getProviders(data = request)

internal suspend fun ContentApi.getContactUs(request: RequestWrapper<ContactUsRequest>) = getContactUs(data = request)
internal suspend fun ContentApi.sendContactMessage(request: RequestWrapper<SendContactMessageRequest>) = sendContactMessage(data = request)
internal suspend fun ContentApi.getHomeContent(request: RequestWrapper<Unit>) = getHomeContent(data = request)
internal suspend fun ContentApi.syncCloudMessagingToken(request: RequestWrapper<SyncCloudMessagingTokenRequest>) = syncCloudMessagingToken(data = request)
internal suspend fun ContentApi.getUserProfile(request: RequestWrapper<UserProfileRequest>) = getUserProfile(data = request)
internal fun ContentApi.getBlogPostList(request: RequestWrapper<RawPagingRequest>) = getBlogPostList(data = request)
internal fun ContentApi.getBlogDetail(request: RequestWrapper<DetailNewsRequest>) = getBlogDetail(data = request)
internal fun ContentApi.likePost(request: RequestWrapper<PostLikeRequest>) = likePost(data = request)
internal fun ContentApi.search(request: RequestWrapper<SearchRequest>) = search(data = request)
internal fun ContentApi.postComment(request: RequestWrapper<PostCommentRequest>) = postComment(data = request)
internal fun ContentApi.getComments(request: RequestWrapper<CommentRequest>) = getComments(data = request)
internal fun ContentApi.editComment(request: RequestWrapper<EditCommentRequest>) = editComment(data = request)
internal fun ContentApi.deleteComment(request: RequestWrapper<DeleteCommentRequest>) = deleteComment(data = request)
internal fun ContentApi.getEventList(request: RequestWrapper<RawPagingRequest>) = getEventList(data = request)
internal fun ContentApi.getEventDetail(request: RequestWrapper<DetailEventRequest>) = getEventDetail(data = request)
internal fun ContentApi.registerEvent(request: RequestWrapper<RegisterEventRequest>) = registerEvent(data = request)
internal fun ContentApi.getMenuList(request: RequestWrapper<Unit>) = getMenuList(data = request)
internal fun ContentApi.getMenuData(request: RequestWrapper<RawPagingRequest>) = getMenuData(data = request)
internal fun ContentApi.getNotificationList(request: RequestWrapper<RawPagingRequest>) = getNotificationList(data = request)
