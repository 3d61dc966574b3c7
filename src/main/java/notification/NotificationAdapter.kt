/*
 * Shows notifications as rows of a RecyclerView: on attach the list gets default setup and a thin
 * light-gray divider, createHolder builds one NotificationViewHolder per row, and bind fills its
 * avatar, title, body and time from a NotificationModel. Clicks reach the adapter's listener
 * through bindItemClick.
 */
package notification

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import ca.setupDefaults
import adapter.BindableHolder
import app.binding2.BindingViewHolder
import app.binding2.ListAdapter
import app.decor.DividerItemDecoration
import image.loadImage
import app.binding6.PostItemBinding
import vn.com.solleno.base.model.notification.NotificationModel
import vn.com.solleno.hoya.R

class NotificationAdapter : ListAdapter<NotificationModel>() {
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.setupDefaults()
        // A flat 1 dp divider between the rows, full width.
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                recyclerView.context, 0,
                recyclerView.resources.displayMetrics.density.toInt().coerceAtLeast(1),
                Color.LTGRAY, false
            )
        )
    }

    override fun createHolder(parent: ViewGroup, viewType: Int): BindableHolder<NotificationModel> {
        return NotificationViewHolder(parent)
    }

    /**
     * Declared inner so the holder can pass the enclosing adapter's listener into bindItemClick.
     */
    inner class NotificationViewHolder(parent: ViewGroup) :
        BindingViewHolder<PostItemBinding, NotificationModel>(parent, R.layout.item_notification) {

        override fun initialize() {
            // Click wiring happens here, in initialize, and not in bind.
            bindItemClick(listener)
        }

        override fun bind(position: Int, data: NotificationModel) {
            // The holder's item is set to the bound model before its views are filled.
            item = data
            data.let {
                binding.apply {
                    loadImage(avatarView, it.avatar, R.drawable.img_placeholder)
                    titleView.text = it.title
                    contentView.text = it.body

                // The time text is built from the view's context by getDisplayTime.
                timeView.text = it.getDisplayTime(itemView.context)
                }

            }
        }
    }
}
