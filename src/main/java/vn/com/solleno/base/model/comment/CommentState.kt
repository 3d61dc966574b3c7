/*
 * Lists the three comment states; each @SerializedName equals its value string, so Gson maps
 * comment_state text to these constants.
 */
package vn.com.solleno.base.model.comment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class CommentState(val value: String) {
    @Expose
    @SerializedName("unpublished")
    UNPUBLISHED("unpublished"),

    @Expose
    @SerializedName("published")
    PUBLISHED("published"),

    @Expose
    @SerializedName("rejected")
    REJECTED("rejected")
}
