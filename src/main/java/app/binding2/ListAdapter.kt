/*
 * Holds models in an ArrayList and pairs each change with a matching range notification, keeping
 * the item count equal to the list size.
 */
package app.binding2

abstract class ListAdapter<M: Any> : ClickableAdapter<M>() {

    val items = ArrayList<M>()


    /**
     * Empty input still sends a zero-length insert at the end. Otherwise the old last row is
     * refreshed too: size 3 plus 2 items changes row 2 and inserts 2 at 3.
     */
    fun append(data: Collection<M>) {
        val size = itemCount
        if (data.isEmpty()) {
            notifyItemRangeInserted(size, 0)
        } else {
            if (size > 0) notifyItemChanged(size - 1)
            items.addAll(data)
            notifyItemRangeInserted(size, data.size)
        }
    }


    final override fun getItemCount(): Int = items.size

    final override fun getItem(position: Int): M {
        return items[position]
    }

    fun clear() {
        val count = itemCount
        items.clear()
        notifyItemRangeRemoved(0, count)
    }

    /**
     * Null or empty input only clears. Removal is notified before the new rows are inserted.
     */
    open fun setItems(list: Collection<M>?) {
        val oldSize = items.size
        if (items.size > 0) {
            items.clear()
            notifyItemRangeRemoved(0, oldSize)
        }
        if (list != null && list.isNotEmpty()) {
            items.addAll(list)
            notifyItemRangeInserted(0, items.size)
        }
    }
}
