/*
 * Gson result of sign-up: the user id arrives under uid, and password_type keeps its wire name.
 */
package vn.com.solleno.base.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SignUpResponse(
    @Expose @SerializedName("uid") val userId: Int, //UserId not uid
    @Expose @SerializedName("password_type") val password_type: String
)
