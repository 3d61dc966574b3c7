package vn.com.solleno.base.model.post

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import json.model.JsonArrayKeyValue
import vn.com.solleno.base.model.user.UserProfile

/**
 * Keys missing from the response fall back to these defaults. tags defaults to an empty list, but
 * approver defaults to null. blog_id is read as category, and website_message_count as commentCount.
 * contentUrl defaults to "about:blank".
 */
data class DetailNews(
        @Expose
        @SerializedName("id")
        val id: Int = 0,
        @Expose
        @SerializedName("name")
        val name: String = "",
        @Expose
        @SerializedName("teaser")
        val teaser: String? = null,
        @Expose
        @SerializedName("subtitle")
        val subtitle: String? = null,
        @Expose
        @SerializedName("cover_url")
        val coverUrl: String? = null,
        @Expose
        @SerializedName("content")
        val content: String? = null,
        @Expose
        @SerializedName("visits")
        val visits: Int = 0,
        @Expose
        @SerializedName("likes")
        val likes: Int = 0,
        @Expose
        @SerializedName("liked")
        val liked: Boolean = false,
        @Expose
        @SerializedName("website_message_count")
        val commentCount: Int = 0,
        @Expose
        @SerializedName("blog_id")
        val category: JsonArrayKeyValue? = null,
        @Expose
        @SerializedName("approver_ids")
        val approver: List<UserProfile>? = null,
        @Expose
        @SerializedName("tag_ids")
        val tags: List<CustomTags>? = listOf(),
        @Expose
        @SerializedName("content_url")
        val contentUrl: String = "about:blank",
)
