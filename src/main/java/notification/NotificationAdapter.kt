package notification

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import ca.setupDefaults
import adapter.BindableHolder
import app.binding2.BaseMenuViewHolder
import app.binding2.ListAdapter
import image.loadImage
import app.binding6.PostItemBinding
import ud.createDecoration
import vn.com.solleno.base.model.notification.NotificationModel
import vn.com.solleno.hoya.R

class NotificationAdapter : ListAdapter() {
    override fun configureRecyclerView(recyclerView: RecyclerView) {
        super.configureRecyclerView(recyclerView)
        recyclerView.setupDefaults()
        recyclerView.g(
            createDecoration(recyclerView.context)
        )
    }

    override fun createHolder(parent: ViewGroup, viewType: Int): BindableHolder {
        return NotificationViewHolder(parent)
    }

    /**
     * Inner so the holder can reach the adapter's listener.
     */
    inner class NotificationViewHolder(parent: ViewGroup) :
        BaseMenuViewHolder(parent, R.layout.item_notification) {

        override fun initialize() {
            bindItemClick(listener)
        }

        override fun bindModel(position: Int, data: Any?) {
            // The nullable cast lets null data through, but any other non-null type throws
            // ClassCastException.
            val model = data as NotificationModel?
            currentItem = model
            // A null model clears currentItem but leaves the views showing whatever they were last
            // bound to.
            model?.let {
                (binding as PostItemBinding).apply {
                    imgPost.loadImage(it.avatar, R.drawable.img_placeholder)
                    titleView.text = it.title
                    contentView.text = it.body

                timeView.text = it.getDisplayTime(itemView.context)
                }

            }
        }
    }
}
