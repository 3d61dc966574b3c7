/*
 * Gson body sending an event id and its register_action string.
 */
package vn.com.solleno.base.model.post

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RegisterEventRequest(
    @Expose @SerializedName("id") val id: Int,
    @Expose @SerializedName("register_action") val action: String)
