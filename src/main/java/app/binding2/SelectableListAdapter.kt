/*
 * Tracks one selected model in a state flow, exposed read-only as selectedFlow, and refreshes the
 * rows a selection change touches.
 */
package app.binding2

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

//  Selectable List Adapter
abstract class SelectableListAdapter<M : Any> : ListAdapter<M>() {

    val selectedItem: MutableStateFlow<M?> = MutableStateFlow(null)
    val selectedFlow: StateFlow<M?> by lazy { selectedItem.asStateFlow() }

    /**
     * The old row is found by indexOf, so a model no longer listed gives -1. Returns false when
     * the index is unchanged; otherwise refreshes the old row and, if asked, the new one.
     */
    fun select(index: Int, notifySelectedPosition: Boolean): Boolean {
        val oldIndex = when (selectedItem.value) {
            null -> -1
            else -> items.indexOf(selectedItem.value!!)
        }

        if (oldIndex == index) return false
        selectedItem.value = items[index]

        if (notifySelectedPosition) notifyItemChanged(index)

        if (oldIndex < 0) return true
        notifyItemChanged(oldIndex)
        return true
    }
}
