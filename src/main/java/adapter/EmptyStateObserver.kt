/*
 * Turns adapter change notifications into onEmpty or onNotEmpty calls on the adapter's empty-state
 * listener. The listener is read fresh on every event, so replacing or clearing it takes effect
 * immediately.
 */
package adapter

import androidx.recyclerview.widget.RecyclerView

class EmptyStateObserver(val adapter: BaseHolderAdapter<*>) : RecyclerView.AdapterDataObserver() {

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        val emptyStateListener = adapter.emptyStateListener
        if (emptyStateListener != null)
            // An insert of one or more items always means non-empty. A zero-count insert falls
            // back to checking the adapter total, for example itemCount 0 with 0 items reports
            // onEmpty.
            if (itemCount > 0)
                emptyStateListener.onNotEmpty()
            else {
                val itemCount = adapter.itemCount
                if (itemCount == 0) {
                    emptyStateListener.onEmpty()
                }
            }
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        val emptyStateListener = adapter.emptyStateListener
        if (emptyStateListener != null) {
            // Removals can only report onEmpty, when the total reaches 0; removing 2 of 5 items
            // reports nothing.
            val itemCount = adapter.itemCount
            if (itemCount == 0) {
                emptyStateListener.onEmpty()
            }
        }
    }

    override fun onChanged() {
        val emptyStateListener = adapter.emptyStateListener
        if (emptyStateListener != null)
            // A full data-set change re-evaluates from scratch and can report either state.
            if (adapter.itemCount == 0) {
                emptyStateListener.onEmpty()
            } else {
                emptyStateListener.onNotEmpty()
            }
    }
}
