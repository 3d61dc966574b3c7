package app.api

import com.google.gson.JsonElement
import com.google.gson.JsonObject as h_2
import okhttp3.ResponseBody as h0_2
import io.reactivex.rxjava3.core.Single as k_2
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
import kotlin.Unit as r_2
import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.POST as o_2
import retrofit2.http.Streaming as w_2

/**
 * Only sign-in and the OTP verification calls wrap their body in Response, so callers can read the
 * HTTP status and headers as well as the body.
 */
interface AuthService {
    /**
     * The one call here that sends no request body.
     */
    @f_2("signup/policy")
    @w_2
    fun getSignupPolicy(): k_2<h0_2>

    @o_2("signin")
    fun signIn(@a_2 request: RequestWrapper<AuthenticationRequest.ByUserNamePassword>): k_2<Response<ResponseWrapper<h_2>>>

    @o_2("providers/signin")
    fun signInWithOAuth(@a_2 request: RequestWrapper<AuthenticationRequest.ByOAuth>): k_2<Response<ResponseWrapper<h_2>>>

    /**
     * The sign-in, sign-up and reset-password OTP checks share the same response body shape.
     */
    @o_2("signin/totp")
    fun verifySignInOtp(@a_2 request: RequestWrapper<VerifySignInOtpRequest>): k_2<Response<ResponseWrapper<JsonElement>>>

    @o_2("signup")
    fun signUp(@a_2 request: RequestWrapper<SignUpRequest>): k_2<ResponseWrapper<SignUpResponse>>

    @o_2("signup/totp")
    fun verifySignUpOtp(@a_2 request: RequestWrapper<VerifySignUpOtpRequest>): k_2<Response<ResponseWrapper<JsonElement>>>

    @o_2("resend_otp")
    fun resendOtp(@a_2 request: RequestWrapper<ResendOtpRequest>): k_2<ResponseWrapper<r_2>>

    @o_2("change_password")
    fun changePassword(@a_2 request: RequestWrapper<ChangePasswordRequest>): k_2<ResponseWrapper<h_2>>

    /**
     * Reset password reuses the sign-up request and response models, and its OTP check reuses the
     * sign-up OTP request.
     */
    @o_2("reset_password")
    fun resetPassword(@a_2 request: RequestWrapper<SignUpRequest>): k_2<ResponseWrapper<SignUpResponse>>

    @o_2("reset_password/totp")
    fun verifyResetPasswordOtp(@a_2 request: RequestWrapper<VerifySignUpOtpRequest>): k_2<Response<ResponseWrapper<JsonElement>>>

    @o_2("session/logout")
    fun logout(@a_2 request: RequestWrapper<r_2>): k_2<ResponseWrapper<h_2>>

    @o_2("providers")
    fun getProviders(@a_2 request: RequestWrapper<OAuthConfigurationRequest>): k_2<ResponseWrapper<List<OAuthConfiguration>>>
}
