/*
 * Sends the replacement text of an existing comment under message, keyed by its id.
 */
package vn.com.solleno.base.model.comment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EditCommentRequest(
    @Expose
    @SerializedName("id")
    val id: Int,
    @Expose
    @SerializedName("message")
    val message: String,
)
