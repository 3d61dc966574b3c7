/*
 * Gson body for sign-up, which sends the username under the login key.
 */
package vn.com.solleno.base.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SignUpRequest(
    @Expose @SerializedName("login") val username: String
)
