package app.binding2

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.withLock

//  Represents a mutable ordered snapshot view of a collection backed by a shared flow
class MutableSnapshotListFlow<E:Any> : SnapshotListFlow<E>(emptyList()) {

    //  Actualiza el data backing el snapshote usando bloque y ejecuta las modificaciones
    // al compartir el flow
    suspend fun commit(block: suspend (SnapshotListFlow<E>) -> Unit) {
        // The lock keeps commits from running at the same time.
        mutex.withLock {
            block(this)
        }
    }
    //  Se comitea al backup ArrayList por refmoe y se manda un commit
    // a los observables
    suspend fun commitAll(block: suspend (List<E>) -> Unit) {
        mutex.withLock {
            val list = stateFlow.value
            val oldcount = list.size
            // Size is read after block and its child coroutines finish; growing 3 to 5 emits
            // AllModification(3, 5).
            val newCount = coroutineScope {
                block(list)
                list.size
            }
            val modification = AllModification(oldcount, newCount)
            events.send(modification)
        }
    }

    //  Reemplaza los datos y notifica a los observables con ClearModification
    suspend fun setData(data: List<E>) {
        mutex.withLock {
            // Data is copied, so later changes to the caller's list are not seen.
            stateFlow.value = ArrayList(data)
            val modification = ClearModification
            events.send(modification)
        }
    }
}
