/*
 * Comment list adapter that adds a blog header row. View type 0 builds a header holder from the
 * news details header layout, and every other type falls back to the parent adapter's binding
 * holders. Both holder factories make the same choice, so either creation path yields the header
 * for type 0.
 */
package app.blog

import adapter.BindableHolder
import adapter.ItemClickDelegate
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.binding2.BindingViewHolder
import comment.CommentAdapter
import app.common.applyHorizontalPadding
import vn.com.solleno.base.model.comment.BlogComment
import vn.com.solleno.hoya.R
import vn.com.solleno.hoya.ui.post.detail.base.contract.DetailItem

class BlogCommentAdapter(
    onItemSelected: (Int, Int) -> Unit,
    emptyStateListener: () -> Unit,
    itemClickDelegate: ItemClickDelegate<BlogComment>
) :
    CommentAdapter(onItemSelected, emptyStateListener, itemClickDelegate) {

  companion object {
    private const val HEADER = 0
  }

  override fun createHolder(parent: ViewGroup, viewType: Int): BindableHolder<DetailItem> {
    return if (viewType == HEADER) CommentHeaderViewHolder(parent) else super.createBindingHolder(parent, viewType)
  }

  override fun createBindingHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<out ViewDataBinding, DetailItem> {
    return if (viewType == HEADER) CommentHeaderViewHolder(parent) else super.createBindingHolder(parent, viewType)
  }

  inner class CommentHeaderViewHolder(parent: ViewGroup) : BindingViewHolder<ViewDataBinding, DetailItem>(
      parent, R.layout.item_news_details_header) {

    /**
     * Stores the item and applies horizontal padding; the header takes no data from the item.
     */
    override fun bind(position: Int, item: DetailItem) {
      this.item = item
      if (item is DetailItem.HeaderNews) {
        // Header items need no extra binding.
      }
      binding.applyHorizontalPadding()
    }
  }
}
