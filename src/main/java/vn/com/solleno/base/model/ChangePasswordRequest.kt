/*
 * Request body with a new password and its confirmation, sent under the Gson keys password and
 * confirm_password.
 */
package vn.com.solleno.base.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChangePasswordRequest(
    @Expose
    @SerializedName("password")
    val password: String,
    @Expose
    @SerializedName("confirm_password")
    val verifyPassword: String,
)
