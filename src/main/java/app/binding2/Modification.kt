/*
 * Base for list changes that an adapter replays onto itself.
 */
package app.binding2

sealed class Modification {
    abstract suspend fun apply(adapter: SnapshotBindingArrayAdapter<*>): Any
}
