package app.binding2

/**
 * Reports a full replacement: the old count is removed from position zero, then the new count
 * inserted.
 */
data class AllModification(val oldCount: Int, val newCount: Int) : Modification() {
    override suspend fun apply(target: SnapshotBindingArrayAdapter<*>) {
        target.notifyItemRangeRemoved(0, oldCount)
        target.notifyItemRangeInserted(0, newCount)
    }
}
