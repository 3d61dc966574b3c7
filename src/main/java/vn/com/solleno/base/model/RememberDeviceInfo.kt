/*
 * Gson model of a remembered-device entry with cookie-like key, value, max age, HttpOnly and
 * SameSite values. Every field has to be supplied.
 */
package vn.com.solleno.base.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RememberDeviceInfo(
    @Expose @SerializedName("key") val key: String
    , @Expose @SerializedName("value") val value: String
    , @Expose @SerializedName("max_age") val maxAge: Long
    , @Expose @SerializedName("httponly") val httpOnly: Boolean
    , @Expose @SerializedName("samesite") val sameSite: String
)
