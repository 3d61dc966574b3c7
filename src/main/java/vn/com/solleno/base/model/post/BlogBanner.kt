/*
 * Blog menu banner settings parsed from JSON: whether to show it, its title and an optional banner
 * URL.
 */
package vn.com.solleno.base.model.post

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BlogBanner(
    @Expose
    @SerializedName("show_menu_banner")
    val showBanner: Boolean,
    @Expose
    @SerializedName("menu_title")
    val title: String = "",
    @Expose
    @SerializedName("banner_url")
    val url: String? = null
)
