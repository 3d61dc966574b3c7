package app.binding2

data class RemoveModification(val index: Int, val count: Int = 1) : Modification() {
    override suspend fun apply(target: SnapshotBindingArrayAdapter<*>) {
        // Count defaults to one; anything below two notifies a single removal.
        if (count > 1) target.notifyItemRangeRemoved(index, count) else target.notifyItemRemoved(index)
    }
}
