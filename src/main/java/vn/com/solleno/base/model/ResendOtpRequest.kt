/*
 * Request body that carries the user id, which Gson writes under uid.
 */
package vn.com.solleno.base.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResendOtpRequest(
    @Expose @SerializedName("uid") val userId: Int
)
