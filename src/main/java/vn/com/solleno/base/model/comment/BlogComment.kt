/*
 * Holds one blog comment parsed by Gson from the keys CommentRequest asks for. Keys missing from
 * the reply keep the primary constructor's defaults, reached through the no-argument constructor:
 * id Int.MIN_VALUE, state UNPUBLISHED and date the parse time. isPublished is derived from
 * commentState, while editedComment and isOwner hold local state.
 */
package vn.com.solleno.base.model.comment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import json.model.JsonArrayKeyValue
import json.model.JsonTimeStamp

data class BlogComment(
    @Expose
    @SerializedName("id")
    val id: Int = Int.MIN_VALUE,
    @Expose
    @SerializedName("author_id")
    val author: JsonArrayKeyValue?,
    @Expose
    @SerializedName("avatar_src")
    val avatar: String? = null,
    @Expose
    @SerializedName("body")
    val body: String,
    @Expose
    @SerializedName("comment_state")
    val commentState: CommentState = CommentState.UNPUBLISHED,
    @Expose
    @SerializedName("date")
    val date: JsonTimeStamp = JsonTimeStamp(System.currentTimeMillis()),
    @Expose
    @SerializedName("create_uid")
    val creator: JsonArrayKeyValue?,
) {
    /** For Gson, which otherwise builds the comment without running the initializers below (isOwner would read false). */
    constructor() : this(author = null, body = "", creator = null)

    /**
     * True only for PUBLISHED, so both UNPUBLISHED and REJECTED read false.
     */
    val isPublished: Boolean
        get() = commentState == CommentState.PUBLISHED

    var editedComment: String = ""
    var isOwner: Boolean = true
}
