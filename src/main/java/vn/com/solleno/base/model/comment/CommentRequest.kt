/*
 * Builds the paged request for one record's comments: offset and limit go to PagingRequest, and
 * res_id names the record, which by default belongs to blog.post.
 */
package vn.com.solleno.base.model.comment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import vn.com.solleno.base.model.DEFAULT_PAGE_SIZE
import vn.com.solleno.base.model.DEFAULT_START_OFFSET
import vn.com.solleno.base.model.PagingRequest

class CommentRequest(
    offset: Int = DEFAULT_START_OFFSET,
    limit: Int = DEFAULT_PAGE_SIZE,
    @Expose
    @SerializedName("res_id")
    var id: Int,
    @Expose
    @SerializedName("model")
    val model: String = "blog.post",
    @Expose
    @SerializedName("order")
    val order: String = "create_date desc",
    @Expose
    @SerializedName("fields")
    val fields: List<String> = listOf(
        "id",
        "author_id",
        "avatar_src",
        "body",
        "comment_state",
        "date",
        "create_uid"
    ),
) : PagingRequest(offset, limit)
