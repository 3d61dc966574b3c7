/*
 * Drives a list adapter from a SnapshotListFlow. applySnapshot swaps in the whole current list
 * with a remove/insert notification pair, and connectWith then replays queued Modification objects
 * against the adapter.
 */
package app.binding2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import delegates.nullableVar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class SnapshotBindingArrayAdapter<M : Any>: ClickableAdapter<M>() {

    private var snapshotSource: SnapshotListFlow<M>? by nullableVar()

    private var items: List<M> = emptyList()

    private var connectedJob: Job? by nullableVar()

    fun applySnapshot() {
        // Without a connected source, nothing changes and the adapter keeps its current items.
        val source = this.snapshotSource?.stateFlow?.value ?: return

        // Removal is reported against the old size before items is replaced; for example, 5 old
        // items give notifyItemRangeRemoved(0, 5).
        if (itemCount > 0) {
            notifyItemRangeRemoved(0, itemCount)
        }
        // This keeps a reference to the state's list, not a copy, so in-place changes to that list
        // show through getItem and getItemCount.
        items = source

        if (itemCount > 0) {
            notifyItemRangeInserted(0, itemCount)
        }
    }

    final override fun getItemCount(): Int {
        return items.size
    }

    final override fun getItem(position: Int): M {
        return items[position]
    }

    /**
     * Cancels any previous connection, then applies the snapshot and replays its
     * modifications on the main thread while the owner is started.
     */
    fun connectWith(lifecycleOwner: LifecycleOwner, snapshot: SnapshotListFlow<M>) : Unit {
        lifecycleOwner.lifecycleScope.launch {

            // An earlier connection is cancelled and awaited before the new job is stored.
            this@SnapshotBindingArrayAdapter.connectedJob?.let {
                if (it.isActive) {
                    it.cancelAndJoin()
                }
            }

            this@SnapshotBindingArrayAdapter.connectedJob = launch {
                // Each return to STARTED reruns this block, re-reading the full snapshot before
                // collecting further modifications.
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    snapshotSource = snapshot
                    applySnapshot()

                    snapshot.events.receiveAsFlow().collect { modification ->
                        withContext(Dispatchers.Main) {
                            // Adapter notifications run on the main thread whatever dispatcher
                            // collects.
                            modification.apply(this@SnapshotBindingArrayAdapter)
                        }
                    }
                }
            }
        }

    }
}
