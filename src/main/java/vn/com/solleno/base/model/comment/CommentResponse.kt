/*
 * Wraps a parsed comment list and exposes it as IListModel items.
 */
package vn.com.solleno.base.model.comment

import vn.com.solleno.base.model.IListModel

data class CommentResponse(
    val comments: List<BlogComment>
) : IListModel<BlogComment> {
    override val items: List<BlogComment>
        get() = comments
}
