/*
 * Comment adapter extended with two detail-page rows: view type 1 builds a header holder and view
 * type 2 an info holder. The like, load-more and comment-click callbacks are passed up to
 * CommentAdapter. The registration, directions and calendar callbacks are kept as properties. The
 * holders are inner classes, so they can reach those callbacks.
 */
package postdetail

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import adapter.ItemClickDelegate
import app.binding2.BindingViewHolder
import app.binding6.RadioOptionsBinding
import comment.CommentAdapter
import vn.com.solleno.base.model.comment.BlogComment
import vn.com.solleno.base.model.post.DetailEvent
import vn.com.solleno.base.model.post.RegisterAction
import vn.com.solleno.hoya.R
import vn.com.solleno.hoya.ui.post.detail.base.contract.DetailItem

class PostDetailAdapter(
    onRequestPostLike: (Int, Int) -> Unit,
    onRequestLoadmoreComment: () -> Unit,
    commentClickDelegate: ItemClickDelegate<BlogComment>,
    val onRequestRegister: ((registerId: Int, registerAction: RegisterAction) -> Unit)?,
    val onRequestGetDirection: (venue: String) -> Unit,
    val onRequestAddToCalendar: (event: DetailEvent, calStartMillis: Long, calEndMillis: Long) -> Unit
) : CommentAdapter(onRequestPostLike, onRequestLoadmoreComment, commentClickDelegate) {


    override fun createBindingHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<out ViewDataBinding, DetailItem> =
        when (viewType) {
            // Only types 1 and 2 are handled here; every other value, including comment rows, goes
            // to CommentAdapter's own holder creation.
            1 -> HeaderViewHolder(parent)
            2 -> InfoViewHolder(parent)
            else -> super.createBindingHolder(parent, viewType)
        }


    inner class HeaderViewHolder(parent: ViewGroup) :
        BindingViewHolder<ViewDataBinding, DetailItem>(parent, R.layout.item_event_detail_header) {

        override fun bind(position: Int, item: DetailItem) {
            // The item is stored before binding, so click listeners created in initialize read
            // this row's current data.
            this.item = item
            if (item is DetailItem.HeaderEvent) {

            }
            // executePendingBindings applies pending data-binding changes immediately instead of
            // on the next frame, so the row is laid out with its bound values.
            binding.executePendingBindings()
        }

        /**
         * This runs once per holder, so the like-count listener is attached once and serves every
         * later bind through the stored item.
         */
        override fun initialize() {

            (binding as RadioOptionsBinding).viewInteraction.swLikeCount.setOnClickListener(
                ItemClickListener(
                    object : ItemClickDelegate<DetailItem> {
                        override fun onItemClick(position: Int, view: View, item: DetailItem) {
                            if (item is DetailItem.HeaderEvent) {
                            }
                        }
                    }
                )

            )
        }

    }

    inner class InfoViewHolder(parent: ViewGroup) :
        BindingViewHolder<ViewDataBinding, DetailItem>(parent, R.layout.item_event_detail_info) {

        override fun bind(position: Int, item: DetailItem) {
            this.item = item
            if (item is DetailItem.HeaderInfo) {
            }
            // Flushes the bindings now so the info row is laid out with its bound values.
            binding.executePendingBindings()
        }

    }
}
