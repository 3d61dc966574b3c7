/*
 * Hands the adapter over to its applySnapshot instead of sending row-range notifications.
 */
package app.binding2

object ClearModification : Modification() {
    override suspend fun apply(target: SnapshotBindingArrayAdapter<*>) {
        target.applySnapshot()
    }
}
