/*
 * Gson model of the home payload; the JSON banners key fills headlines, and any of the three lists
 * may be null when absent.
 */
package vn.com.solleno.base.model.post

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HomeContent(
    @Expose @SerializedName("banners") val headlines: List<SimpleBlog>?,
    @Expose @SerializedName("news") val news: List<SimpleBlog>?,
    @Expose @SerializedName("events") val events: List<SimpleBlog>?
)
