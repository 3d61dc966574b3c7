/*
 * Shows blog comments in a RecyclerView, with one row at a time switched from a read-only layout
 * to an editable one. The shared selectedPosition decides this: getItemViewType passes "is this
 * row selected" to the item, and createBindingHolder turns the resulting type into one of the two
 * holders. setSelectedPosition stores the new row and redraws both the old and new rows, so each
 * rebinds with its other layout. The editable holder's cancel and update buttons clear the
 * selection. Update also writes the typed text into the comment and posts an EditCommentEvent on
 * the bus.
 */
package comment

import android.text.Html
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import adapter.BindableHolder
import adapter.ItemClickDelegate
import app.binding2.BindingViewHolder
import app.binding2.SnapshotBindingArrayAdapter
import app.binding5.TextViewBindings
import app.binding5.ViewCompatBindings
import app.binding6.AbstractCommentItemBinding
import app.binding6.CommentEditBinding
import app.datastore.setOnSafeClick
import app.util.date.DateFormatter
import utils.KeyboardManager
import image.loadImage
import vn.com.solleno.base.model.comment.BlogComment
import vn.com.solleno.base.model.comment.EditCommentEvent
import vn.com.solleno.common.util.bus.postBusEvent
import vn.com.solleno.hoya.R
import vn.com.solleno.hoya.ui.post.detail.base.contract.DetailItem

abstract class CommentAdapter(
    private val onRequestPostLike: (pos: Int, postId: Int) -> Unit,
    private val onRequestLoadmoreComment: () -> Unit,
    private val commentListener: ItemClickDelegate<BlogComment>
) : SnapshotBindingArrayAdapter<DetailItem>() {
    /**
     * Row currently in edit mode, or NO_POSITION when no row is being edited; at most one row
     * holds it.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // The view type depends on whether the row is selected. A null item gives 0, which
        // createBindingHolder rejects.
        return item?.getViewType(selectedPosition == position) ?: 0
    }

    override fun createHolder(group: ViewGroup, viewType: Int): BindableHolder<DetailItem> {
        return createBindingHolder(group, viewType)
    }

    open fun createBindingHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<out ViewDataBinding, DetailItem> {
        // Subclasses can override this to add view types. Type 3 builds the read-only holder, type
        // 4 the editable one, and anything else throws.
        return when (viewType) {
            3 -> CommentViewHolder(parent)
            4 -> EditableCommentViewHolder(parent)
            else -> throw UnsupportedOperationException("Not supported view-holder for view-type=$viewType")
        }
    }

    /**
     * The field is updated before notifying, so the rebind already sees the new selection.
     * Example: the selection is 2 and this is called with 5; the field becomes 5, then rows 5 and
     * 2 are redrawn as editable and read-only. Calling it with the current value does nothing, and
     * negative positions are not notified.
     */
    fun setSelectedPosition(position: Int) {
        // This local keeps the previous selection after the field is overwritten, so that row can
        // still be redrawn.
        val selectedPosition = selectedPosition
        if (position == selectedPosition) {
            return
        }
        this.selectedPosition = position
        if (position >= 0) {
            notifyItemChanged(position)
        }
        if (selectedPosition >= 0) {
            notifyItemChanged(selectedPosition)
        }
    }

    private inner class CommentViewHolder(parent: ViewGroup) :
        BindingViewHolder<ViewDataBinding, DetailItem>(parent, R.layout.item_comment_view) {
        override fun bind(position: Int, model: DetailItem) {
            // The bound model is kept in item so click handlers set up once in initialize read the
            // row's current data.
            item = model
            val comment = (model as? DetailItem.CommentItem)?.model
            if (comment != null) {
                val binder = binding as AbstractCommentItemBinding
                val body = Html.fromHtml(comment.body, Html.FROM_HTML_MODE_COMPACT)
                // The options button shows only for comments where isOwner is true and isPublished
                // is false.
                ViewCompatBindings.bindVisibility(binder.options, !comment.isPublished && comment.isOwner)
                loadImage(binder.avatar, comment.avatar, R.drawable.ic_avatar_placeholder)
                binder.author.text = comment.author?.value
                TextViewBindings.bindPrecomputedText(binder.comment, body)
                binder.time.text = DateFormatter.formatMillis(
                    comment.date.timeInMillis,
                    "MMM dd yyyy, hh:mm:ss a"
                )
                binder.executePendingBindings()
            }
        }

        /**
         * Non-comment items are dropped here, so commentListener only receives the unwrapped
         * BlogComment.
         */
        override fun initialize() {
            val binding = binding as AbstractCommentItemBinding
            val optionView = binding.options
            optionView.setOnClickListener(ItemClickListener(object :
                ItemClickDelegate<DetailItem> {
                override fun onItemClick(position: Int, view: View, item: DetailItem) {
                    val model = (item as? DetailItem.CommentItem)?.model
                    if (model != null) {
                        commentListener.onItemClick(position, view, model)
                    }
                }
            }))
        }
    }

    private inner class EditableCommentViewHolder(parent: ViewGroup) :
        BindingViewHolder<ViewDataBinding, DetailItem>(parent, R.layout.item_comment_editable) {
        override fun bind(position: Int, model: DetailItem) {
            item = model
            val comment = (model as? DetailItem.CommentItem)?.model
            if (comment != null) {
                val binder = binding as CommentEditBinding
                val body = Html.fromHtml(comment.body, Html.FROM_HTML_MODE_COMPACT)
                loadImage(binder.avatarImage, comment.avatar, R.drawable.ic_avatar_placeholder)
                // The editor starts with the same HTML-parsed body the read-only row shows.
                binder.commentEdit.setText(body)
                binder.executePendingBindings()
            }
        }

        override fun initialize() {
            val binding = binding as CommentEditBinding
            // Cancel changes no data; clearing the selection makes this row rebind read-only.
            binding.cancelButton.setOnSafeClick { view ->
                KeyboardManager.hideKeyboard(view)
                setSelectedPosition(RecyclerView.NO_POSITION)
            }
            binding.updateButton.setOnSafeClick { view ->
                KeyboardManager.hideKeyboard(view)
                // If the bound item is not a comment, nothing is posted and the row stays in edit
                // mode, because the return comes before the selection is cleared.
                val comment = (item as? DetailItem.CommentItem)?.model ?: return@setOnSafeClick
                comment.editedComment = binding.commentEdit.text.toString()
                // The event carries the holder's current adapter position and the comment, whose
                // editedComment now holds the typed text.
                postBusEvent(EditCommentEvent(adapterPosition, comment))
                setSelectedPosition(RecyclerView.NO_POSITION)
            }

        }
    }
}
