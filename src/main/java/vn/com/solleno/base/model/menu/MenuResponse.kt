/*
 * Response body pairing an AuthenticationModel with the list of top-level menu entries.
 */
package vn.com.solleno.base.model.menu

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import vn.com.solleno.base.model.user.AuthenticationModel

data class MenuResponse(
    @Expose
    @SerializedName("user")
    val user: AuthenticationModel,
    @Expose
    @SerializedName("menu")
    val menu: List<MenuItem>
)
