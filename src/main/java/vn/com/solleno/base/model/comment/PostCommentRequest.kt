/*
 * Posts a new comment, where res_id and model name the record, as in CommentRequest.
 */
package vn.com.solleno.base.model.comment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PostCommentRequest(
    @Expose
    @SerializedName("res_id")
    val id: Int,
    @Expose
    @SerializedName("model")
    val model: String,
    @Expose
    @SerializedName("message")
    val message: String,
)
