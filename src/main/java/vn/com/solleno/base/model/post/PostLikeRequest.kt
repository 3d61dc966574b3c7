/*
 * Gson body naming a model and a record id for a like.
 */
package vn.com.solleno.base.model.post

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PostLikeRequest(
    @Expose @SerializedName("model") val model: String,
    @Expose @SerializedName("id") val id: Int = 0
)
