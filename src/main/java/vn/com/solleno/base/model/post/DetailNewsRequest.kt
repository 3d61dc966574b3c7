/*
 * Gson request body asking for one post by id; fields lists the thirteen attributes requested
 * unless the caller passes its own list.
 */
package vn.com.solleno.base.model.post

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DetailNewsRequest(
    @Expose @SerializedName("id") val id: Int,
    @Expose @SerializedName("fields") val fields: List<String> = listOf("id", "name", "teaser", "subtitle",
        "cover_url", "visits", "likes", "liked", "website_message_count", "blog_id", "approver_ids",
        "tag_ids", "content_url")
)
