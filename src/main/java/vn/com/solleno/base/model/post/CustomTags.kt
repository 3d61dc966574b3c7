/*
 * A tag with its id and name, parsed from JSON by Gson.
 */
package vn.com.solleno.base.model.post

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CustomTags(
    @Expose
    @SerializedName("id")
    val id: Int,
    @Expose
    @SerializedName("name")
    val name: String
)
