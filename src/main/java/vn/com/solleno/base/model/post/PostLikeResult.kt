/*
 * Gson result of a like: the record id, its like count and whether it is liked.
 */
package vn.com.solleno.base.model.post

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PostLikeResult(
    @Expose @SerializedName("id") val id: Int = 0,
    @Expose @SerializedName("likes") val likes: Int = 0,
    @Expose @SerializedName("liked") val liked: Boolean = false
)
