/*
 * Carries only the id of the comment to delete.
 */
package vn.com.solleno.base.model.comment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeleteCommentRequest(
    @Expose
    @SerializedName("id")
    val id: Int
)
