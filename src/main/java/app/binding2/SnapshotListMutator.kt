/*
 * Edits the list and, after each edit, sends a matching Modification so a connected adapter can
 * notify the same change.
 */
package app.binding2

import kotlinx.coroutines.channels.SendChannel

class SnapshotListMutator<E>(val mutableList: MutableList<E>, val events: SendChannel<Modification>) {

    suspend fun removeAt(index: Int) {
        mutableList.removeAt(index)
        events.send(RemoveModification(index))
    }

    suspend fun add(element: E) {
        mutableList.add(element)
        events.send(AddModification(mutableList.lastIndex.coerceAtLeast(0), 1))
    }

}
