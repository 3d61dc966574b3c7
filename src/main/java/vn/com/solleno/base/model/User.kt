/*
 * Parcelable user record that Gson reads by exact key names, with the full name taken from
 * fullName. Every field is nullable and defaults to null, so absent keys stay null.
 */
package vn.com.solleno.base.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class User(
    @Expose @SerializedName("id") val id: Long? = null,
    @Expose @SerializedName("email") val email: String? = null,
    @Expose @SerializedName("username") val username: String? = null,
    @Expose @SerializedName("fullName") val fullname: String? = null
) : Parcelable
