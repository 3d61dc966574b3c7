/*
 * Declares the authentication HTTP endpoints as a Retrofit interface, where each call returns an
 * RxJava Single and sends its payload inside a RequestWrapper. Sign-in, OAuth sign-in and the
 * three OTP verification calls return the full Retrofit Response, so callers can read the status
 * code and headers even for error replies. The rest return only the parsed ResponseWrapper, so a
 * non-2xx reply reaches the caller as an error in the Single.
 */
package app.api

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import okhttp3.ResponseBody
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import vn.com.solleno.base.model.AuthenticationRequest
import vn.com.solleno.base.model.ChangePasswordRequest
import vn.com.solleno.base.model.OAuthConfiguration
import vn.com.solleno.base.model.OAuthConfigurationRequest
import vn.com.solleno.base.model.RequestWrapper
import vn.com.solleno.base.model.ResendOtpRequest
import vn.com.solleno.base.model.ResponseWrapper
import vn.com.solleno.base.model.SignUpRequest
import vn.com.solleno.base.model.SignUpResponse
import vn.com.solleno.base.model.VerifySignInOtpRequest
import vn.com.solleno.base.model.VerifySignUpOtpRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Streaming

interface AuthService {
    @GET("signup/policy")
    @Streaming
    fun getSignupPolicy(): Single<ResponseBody>

    @POST("signin")
    fun signIn(@Body request: RequestWrapper<AuthenticationRequest.ByUserNamePassword>): Single<Response<ResponseWrapper<JsonObject>>>

    @POST("providers/signin")
    fun signInWithOAuth(@Body request: RequestWrapper<AuthenticationRequest.ByOAuth>): Single<Response<ResponseWrapper<JsonObject>>>

    /**
     * JsonElement rather than JsonObject lets the data field be any JSON shape, such as an array,
     * a primitive or null.
     */
    @POST("signin/totp")
    fun verifySignInOtp(@Body request: RequestWrapper<VerifySignInOtpRequest>): Single<Response<ResponseWrapper<JsonElement>>>

    /**
     * Because this returns the body directly, an HTTP error fails the Single instead of emitting a
     * Response.
     */
    @POST("signup")
    fun signUp(@Body request: RequestWrapper<SignUpRequest>): Single<ResponseWrapper<SignUpResponse>>

    @POST("signup/totp")
    fun verifySignUpOtp(@Body request: RequestWrapper<VerifySignUpOtpRequest>): Single<Response<ResponseWrapper<JsonElement>>>

    /**
     * Unit means the reply's data field is not read.
     */
    @POST("resend_otp")
    fun resendOtp(@Body request: RequestWrapper<ResendOtpRequest>): Single<ResponseWrapper<Unit>>

    @POST("change_password")
    fun changePassword(@Body request: RequestWrapper<ChangePasswordRequest>): Single<ResponseWrapper<JsonObject>>

    /**
     * Password reset uses the same request and response types as sign-up.
     */
    @POST("reset_password")
    fun resetPassword(@Body request: RequestWrapper<SignUpRequest>): Single<ResponseWrapper<SignUpResponse>>

    /**
     * Verification of a reset OTP takes the same request type as sign-up verification.
     */
    @POST("reset_password/totp")
    fun verifyResetPasswordOtp(@Body request: RequestWrapper<VerifySignUpOtpRequest>): Single<Response<ResponseWrapper<JsonElement>>>

    /**
     * The wrapper carries no payload, so only whatever the wrapper itself holds is sent.
     */
    @POST("session/logout")
    fun logout(@Body request: RequestWrapper<Unit>): Single<ResponseWrapper<JsonObject>>

    /**
     * Although it only fetches the list of OAuth configurations, this is a POST, so the filter
     * travels in the body.
     */
    @POST("providers")
    fun getProviders(@Body request: RequestWrapper<OAuthConfigurationRequest>): Single<ResponseWrapper<List<OAuthConfiguration>>>
}
