/*
 * ViewHolder that remembers the last bound model and turns view clicks into ItemClickDelegate
 * calls carrying the adapter position, the clicked view and that model.
 */
package adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BindableHolder<MODEL>(view: View) : RecyclerView.ViewHolder(view) {

    var item: MODEL? = null

    open fun initialize() {
    }

    open fun bind(position: Int, item: MODEL) {
        // The click listener reads this field, so overrides of bind must set it themselves.
        this.item = item
    }

    /**
     * Clears the click listener of the item view and forwards clicks on [view] to [delegate].
     */
    fun bindClickListener(view: View, delegate: ItemClickDelegate<MODEL>) {
        itemView.setOnClickListener(null)
        view.setOnClickListener(ItemClickListener(delegate))
    }

    fun bindItemClick(delegate: ItemClickDelegate<MODEL>?) {
        // A null delegate clears the item view's click listener.
        itemView.setOnClickListener(delegate?.run { ItemClickListener(this) })
    }

    inner class ItemClickListener(val delegate: ItemClickDelegate<MODEL>) : View.OnClickListener {
        @Suppress("UNCHECKED_CAST")
        override fun onClick(view: View) {
            // Position and item are read when the click happens, so they reflect the latest bind
            // rather than the data present when the listener was created.
            delegate.onItemClick(adapterPosition, view, item as MODEL)
        }
    }
}
