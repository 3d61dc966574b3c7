/*
 * Reports inserted rows to the adapter; counts of one or less use the single-item call.
 */
package app.binding2

data class AddModification(val index: Int, val count: Int) : Modification() {
    override suspend fun apply(target: SnapshotBindingArrayAdapter<*>) {
        if (count > 1) target.notifyItemRangeInserted(index, count) else target.notifyItemInserted(index)
    }
}
