/*
 * Search options; domain is sent under the app_show_on_tab key.
 */
package vn.com.solleno.base.model.search

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SearchOption(
    @Expose @SerializedName("app_show_on_tab") val domain: String? = null
)
