/*
 * Carries the user id from a login reply, or null when it is absent.
 */
package vn.com.solleno.base.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AuthenticationResult(@Expose @SerializedName("id") val userId: Int? = null)
