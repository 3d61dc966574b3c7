/*
 * Captures a comment and its row position in a callback that takes no arguments.
 * fragment.viewModel is read only when the callback runs, not when it is built.
 */
package vn.com.solleno.hoya.ui.post.detail.event

import vn.com.solleno.base.model.comment.BlogComment

/**
 * Chuyển id bình luận và vị trí cho view model của fragment
 */
class DeleteCommentAction(
    private val fragment: DetailEventFragment,
    private val comment: BlogComment,
    private val position: Int
) : Function0<Unit> {

    override fun invoke() {
        // Only the comment id and list position are passed on.
        fragment.viewModel.onRequestDeleteComment(comment.id, position)
    }
}
