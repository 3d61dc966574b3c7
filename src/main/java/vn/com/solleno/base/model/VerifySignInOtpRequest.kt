/*
 * Gson body for checking a sign-in one-time code: the user id goes as uid, pinCode goes as
 * totp_token, and the remember flag is added.
 */
package vn.com.solleno.base.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VerifySignInOtpRequest(
    @Expose @SerializedName("uid") val uid: Int,
    @Expose @SerializedName("totp_token") val pinCode: String,
    @Expose @SerializedName("remember") val remember: Boolean
)
