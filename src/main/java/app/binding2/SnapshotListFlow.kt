package app.binding2

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex

open class SnapshotListFlow<E>(list: List<E>?) {
    /**
     * Copies the given list into an ArrayList, so later changes to the caller's list never reach
     * the state and commits can change the backing list in place; null gives an empty list.
     */
    val stateFlow: MutableStateFlow<List<E>> = MutableStateFlow(ArrayList(list ?: emptyList()))
    /**
     * With rendezvous capacity and DROP_OLDEST, send never suspends and an unread modification is
     * replaced by the next one.
     */
    val events: Channel<Modification> = Channel(
        capacity = 0, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val mutex: Mutex = Mutex()
}
