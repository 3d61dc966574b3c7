/*
 * Gson body that completes sign-up: it sends the user id under uid, the key SignUpResponse reads,
 * along with the one-time code as totp_token, the new password and its confirmation, and the
 * remember flag.
 */
package vn.com.solleno.base.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VerifySignUpOtpRequest(
    @Expose @SerializedName("uid") val userId: Int,
    @Expose @SerializedName("totp_token") val otp: String,
    @Expose @SerializedName("password") val password: String,
    @Expose @SerializedName("confirm_password") val verifyPassword: String,
    @Expose @SerializedName("remember") val remember: Boolean
)
