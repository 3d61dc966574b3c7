/*
 * One search hit parsed by Gson, with keys shared with SimpleBlog. Model, teaser, date_begin and
 * cover_url are nullable, while id and name are not.
 */
package vn.com.solleno.base.model.search

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import json.model.JsonTimeStamp

data class SearchResult(
    @Expose @SerializedName("model") val model: String?,
    @Expose @SerializedName("id") val id: Int,
    @Expose @SerializedName("name") val name: String,
    @Expose @SerializedName("teaser") val teaser: String?,
    @Expose @SerializedName("date_begin") val dateBegin: JsonTimeStamp?,
    @Expose @SerializedName("cover_url") val coverUrl: String?
)
