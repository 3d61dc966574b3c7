/*
 * A no-argument callback that marks the stored position as selected in the binding's list adapter;
 * it does nothing if that adapter is not a PostDetailAdapter.
 */
package vn.com.solleno.hoya.ui.post.detail.event

import app.binding6.FragmentEventDetailBinding
import postdetail.PostDetailAdapter

/**
 * Gọi [PostDetailAdapter.setSelectedPosition] trên adapter của danh sách
 */
class EditCommentAction(
    private val binding: FragmentEventDetailBinding,
    private val position: Int
) : Function0<Unit> {
    override fun invoke() {
        (binding.adapter as? PostDetailAdapter)?.setSelectedPosition(position)
    }
}
