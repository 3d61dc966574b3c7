/*
 * Describes a one-item change at index and notifies the adapter of it; equality covers index and
 * count.
 */
package app.binding2

class UpdateModification(val index: Int) : Modification() {

    val count: Int = 1

    override suspend fun apply(adapter: SnapshotBindingArrayAdapter<*>): Any {
        if (count > 1) {
            adapter.notifyItemRangeChanged(this.index, this.count)
        } else {
            adapter.notifyItemChanged(this.index)
        }
        return Unit
    }

    override fun toString(): String {
        return "UpdateModification(index=$index, count=$count)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateModification) return false

        if (index != other.index) return false
        if (count != other.count) return false

        return true
    }

    /**
     * Each Int hashes to itself, so index 2 and count 1 give 31 * 2 + 1 = 63.
     */
    override fun hashCode(): Int {
        var result = index.hashCode()
        result = 31 * result + count.hashCode()
        return result
    }

}
