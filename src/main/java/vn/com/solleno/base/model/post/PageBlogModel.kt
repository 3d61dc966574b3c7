/*
 * One page of posts with its tags, sub-menus, dates and banner, offered to list code through
 * IListModel. Gson fills blogs from either the news key or the events key, so one model serves
 * both kinds of page.
 */
package vn.com.solleno.base.model.post

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import vn.com.solleno.base.model.IListModel
import vn.com.solleno.base.model.KeyValue

data class PageBlogModel(
    @Expose @SerializedName(value = "news", alternate = ["events"]) val blogs: List<SimpleBlog>?,
    @Expose @SerializedName("tags") val tags: List<KeyValue>?,
    @Expose @SerializedName("sub_menus") val subMenus: List<KeyValue>?,
    @Expose @SerializedName("dates") val dates: List<KeyValue>?,
    @Expose @SerializedName("banner") val banner: BlogBanner
) : IListModel<SimpleBlog> {

    /**
     * A null blogs list becomes an empty list, so consumers never need a null check.
     */
    override val items: List<SimpleBlog>
        get() = blogs ?: emptyList()
}
