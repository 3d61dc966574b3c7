package app.binding2

/**
 * One list change, replayed on an adapter through its notify methods.
 */
sealed class Modification {
    abstract fun apply(adapter: SnapshotBindingArrayAdapter<*>): Any
}
